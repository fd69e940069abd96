/*
 * Loads the saved image Uris once in onCreate and shows them in a ViewPager whose anonymous
 * adapter builds one ImageView per page; the pager opens at the IMG_ID position, or 0 when the
 * extra is absent. The share and delete buttons both turn the pager's current index into an entry
 * of that same list, so pages and list stay index-aligned. Before SDK 29 entries are handled as
 * plain file paths; from SDK 29 on deletion goes through the content resolver.
 */
package com.selsabex.tshirtdesignpro.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selsabex.tshirtdesignpro.R;
import com.selsabex.tshirtdesignpro.Utility.AppConstants;
import com.selsabex.tshirtdesignpro.Utility.GetSavedFiles;

import java.io.File;
import java.util.ArrayList;

/**
 * Pages through the saved images from the IMG_ID index. The shown image can be shared or deleted,
 * and a delete closes the screen so the caller reloads its grid.
 */
public class SliderActivity extends AppCompatActivity {

    /**
     * Pager position n shows entry n; getCount is this list's size, so the list must not change
     * while the adapter is attached.
     */
    ArrayList<Uri> savedFiles;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider);
        savedFiles = new GetSavedFiles(this).GetAllSavedFiles();
        viewPager = findViewById(R.id.slider_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return savedFiles.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // check is enough to match a view to its page.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(SliderActivity.this);
                imageView.setImageURI(savedFiles.get(position));
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the same ImageView instantiateItem added, so the container holds only
                // the pages the pager keeps alive around the current one.
                container.removeView((View) object);
            }
        });
        // Runs after setAdapter, because ViewPager clamps the index to the adapter's range: with
        // three images an IMG_ID of 5 lands on index 2.
        viewPager.setCurrentItem(getIntent().getIntExtra(AppConstants.IMG_ID, 0));
    }

    public void shareBtn(View view) {
        // The current page index maps straight to savedFiles, as the adapter set it up.
        Uri uri = savedFiles.get(viewPager.getCurrentItem());
        // Before SDK 29 GetSavedFiles lists plain file paths.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            uri = Uri.fromFile(new File(uri.getPath()));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "Share Image"));
    }

    public void deleteBtn(View view) {
        Uri uri = savedFiles.get(viewPager.getCurrentItem());
        // Removes the entry the same way it was listed: through the content resolver from SDK 29,
        // otherwise as a file on disk.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            getContentResolver().delete(uri, null, null);
        else
            new File(uri.getPath()).delete();
        // Neither savedFiles nor the adapter drop the deleted entry, so the screen closes instead
        // of paging on to a stale item.
        finish();
    }
}
