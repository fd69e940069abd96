/*
 * Sets up process-wide services when the application starts. It first configures and initializes
 * the shared Universal Image Loader singleton, then initializes the AdMob, Facebook Audience
 * Network, Unity Ads and StartApp SDKs with IDs from constant_value. The loader and its default
 * display options are kept in fields so activities can reach them through the getters once
 * onCreate has run.
 */
package com.selsabex.tshirtdesignpro;

import android.graphics.Bitmap;

import androidx.multidex.MultiDexApplication;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.UnityAds;

import java.io.File;

public class App extends MultiDexApplication {
    /**
     * Null until imageLoadingHelper runs, which onCreate does before anything else.
     */
    private ImageLoader imgLoader;
    private DisplayImageOptions options;

    public ImageLoader getImgLoader() {
        return imgLoader;
    }

    public DisplayImageOptions getOptions() {
        return options;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        imageLoadingHelper();
        MobileAds.initialize(this);
        AudienceNetworkAds.initialize(this);
        UnityAds.initialize(this, constant_value.unityGameID, constant_value.testMode);
        StartAppSDK.init(this, constant_value.startApp_id, false);
        // Turns off StartApp's own splash ad.
        StartAppAd.disableSplash();

    }

    public void imageLoadingHelper() {
        File cacheDir = StorageUtils.getCacheDirectory(this.getApplicationContext());

        // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888. That halves decoded bitmap
        // memory but drops alpha. EXIF orientation is applied while decoding.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .resetViewBeforeLoading(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        // Twelve download threads run at priority NORM_PRIORITY - 1, that is 4, and take tasks in
        // arrival order. The memory cache is an LRU of 2 * 1024 * 1024 = 2,097,152 bytes that
        // keeps each image at a single size. Disk entries go under the app cache directory with
        // hash-code file names.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this.getApplicationContext())
                .threadPoolSize(12)
                .threadPriority(Thread.NORM_PRIORITY - 1)
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024)
                .memoryCacheSizePercentage(13)
                .diskCache(new UnlimitedDiskCache(cacheDir))
                .diskCacheSize(50 * 1024 * 1024)
                .diskCacheFileCount(500)
                .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                .imageDownloader(new BaseImageDownloader(this.getApplicationContext()))
                .imageDecoder(new BaseImageDecoder(true))
                .defaultDisplayImageOptions(options)
                .writeDebugLogs()
                .build();

        // init configures the singleton, so later ImageLoader.getInstance() calls anywhere in the
        // app use this configuration.
        imgLoader = ImageLoader.getInstance();
        imgLoader.init(config);

    }
}
