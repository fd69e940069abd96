/*
 * Shows a swipeable pager of idea images handed over in the "IDEA_KEY" bundle, opening on the item
 * that was tapped, and lets the user save the visible image and share it. onCreate reads the item
 * array and start position, builds the pager adapter and keeps currentPosition in step with the
 * selected page. downloadFunc uses that position to find the cached image, flattens it onto white
 * and passes it to SaveRasterImage. onSaveCompleted then receives the saved Uri and opens the
 * share screen.
 */
package com.selsabex.tshirtdesignpro.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selsabex.tshirtdesignpro.AdsLib.AdsHelper;
import com.selsabex.tshirtdesignpro.AppAdapters.RecyclerItemClickListener;
import com.selsabex.tshirtdesignpro.R;
import com.selsabex.tshirtdesignpro.Utility.AppConstants;
import com.selsabex.tshirtdesignpro.Utility.HttpDownloaderManager;
import com.selsabex.tshirtdesignpro.Utility.SaveRasterImage;
import com.selsabex.tshirtdesignpro.constant_value;

import java.io.File;

public class IdeaSliderActivity extends AppCompatActivity implements SaveRasterImage.OnSaveComplete {
    Bundle bundle;
    String[] items;
    int currentPosition;
    ViewPager viewPager;
    HttpDownloaderManager mHttpDownloaderManager;
    RecyclerItemClickListener.IdeaPagerAdapter pagerAdapter;
    /**
     * Counts onPageScrolled calls made at or past the free limit: the first call shows one message
     * and every later call shows the other.
     */
    int scrollCounter = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idea_slider);
        new AdsHelper(this).showBanner(constant_value.fb_idea, constant_value.bnr_idea);

        mHttpDownloaderManager = HttpDownloaderManager.init(this);
        // If the bundle is missing, items stays null and currentPosition stays 0.
        bundle = getIntent().getBundleExtra("IDEA_KEY");

        if (bundle != null) {
            items = bundle.getStringArray("SLIDER_ITEMS");
            currentPosition = bundle.getInt("CURRENT_ITEM");
        }

        // The comparison is strict, so a start position equal to FREE_ITEMS_NUM takes the else
        // branch and gets IDEA_ADAPTER_LENGTH rather than 1 as the third argument.
        if (currentPosition > AppConstants.FREE_ITEMS_NUM) {
            pagerAdapter = new RecyclerItemClickListener.IdeaPagerAdapter(this, items, 1, currentPosition);
        } else {
            pagerAdapter = new RecyclerItemClickListener.IdeaPagerAdapter(this, items, AppConstants.IDEA_ADAPTER_LENGTH, currentPosition);
        }

        viewPager = findViewById(R.id.idea_pager);
        viewPager.setAdapter(pagerAdapter);
        // Set after the adapter is attached so the pager opens on the tapped item instead of the
        // first.
        viewPager.setCurrentItem(currentPosition);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled fires many times during one drag, so the counter and the toasts
                // can pile up quickly.
                if (position >= AppConstants.FREE_ITEMS_NUM) {
                    String msg = (scrollCounter == 0) ? "Next Item Open With Ad Only" : "Go Back to Watch Ad,Just Click on Item";
                    Toast.makeText(IdeaSliderActivity.this, msg, Toast.LENGTH_SHORT).show();
                    scrollCounter++;

                }
            }

            @Override
            public void onPageSelected(int position) {
                // downloadFunc reads this field, so the saved image is always the page currently
                // shown.
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    /**
     * Click handler from the layout: the bitmap is built at once, and the listener is attached so
     * onSaveCompleted gets the result.
     */
    public void downloadFunc(View view) {
        SaveRasterImage downloader = new SaveRasterImage(IdeaSliderActivity.this,
                getWhiteBackgroundBitmap(),
                SaveRasterImage.SHARE_STATES.YES_SHARE,
                ".JPEG");
        downloader.setOnSaveComplete(this);
    }

    // Draws the cached image of the current item onto a white background.
    public Bitmap getWhiteBackgroundBitmap() {
        DiskCache diskCache = ImageLoader.getInstance().getDiskCache();
        // The item string itself is the disk-cache key, so the image must already have been loaded
        // through ImageLoader, for example by the pager.
        File cacheFile = diskCache.get(items[currentPosition]);
        Bitmap bitmap = BitmapFactory.decodeFile(cacheFile.getPath());
        // The copy keeps the source size and config, is filled with white, and then has the source
        // drawn at 0,0. Transparent pixels therefore become white, which suits the ".JPEG" output
        // since JPEG has no alpha.
        Bitmap whiteBgBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        whiteBgBitmap.eraseColor(Color.WHITE);
        new Canvas(whiteBgBitmap).drawBitmap(bitmap, 0f, 0f, null);
        return whiteBgBitmap;
    }


    @Override
    public void onSaveCompleted(Uri uri, Enum SHARE_STATE) {
        // Only the YES_SHARE state opens the share screen; the Uri is passed as a string extra
        // named "uri".
        if (SHARE_STATE.equals(SaveRasterImage.SHARE_STATES.YES_SHARE))
        {
            Intent intent = new Intent(this, ShareImageActivity.class);
            intent.putExtra("uri", uri.toString());
            startActivity(intent);
        }
    }
}
