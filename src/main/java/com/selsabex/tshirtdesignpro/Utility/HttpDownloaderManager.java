/*
 * Wraps the App object's image loader and display options so a view can load a URL into an
 * ImageView while a ProgressBar tracks it. init builds a new wrapper from the application context
 * on every call. displayImage shows the bar when loading starts and hides it on completion,
 * failure or cancel.
 */
package com.selsabex.tshirtdesignpro.Utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.selsabex.tshirtdesignpro.App;

/** Shows web images through the app's image loader, with a progress bar while one loads. */
public class HttpDownloaderManager {
    private final ImageLoader imageLoader;
    private final DisplayImageOptions options;

    /**
     * The application context must be the App class; otherwise the cast in init throws
     * ClassCastException.
     */
    private HttpDownloaderManager(App app) {
        imageLoader = app.getImgLoader();
        options = app.getOptions();
    }

    public static HttpDownloaderManager init(Context context) {
        return new HttpDownloaderManager((App) context.getApplicationContext());
    }

    public void displayImage(String url, ImageView view, ProgressBar bar) {
        // The listener captures the bar passed in, so each call toggles its own progress bar.
        imageLoader.displayImage(url, view, options, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                bar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // Each of the three end states hides the bar, so it does not stay visible after a
                // failure or a cancel.
                bar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                bar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                bar.setVisibility(View.GONE);
            }
        });
    }
}
