/*
 * Checks the saved-designs screen under Robolectric: two blank 40x40 bitmaps are saved, a fresh
 * SavedRasterActivity must list them, and the slider opened from each tile shares one and deletes
 * both in turn. Every assertion goes through the grid field, which is replaced after the saves and
 * is told of each deletion by feeding it the slider's result.
 */
package com.selsabex.tshirtdesignpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selsabex.tshirtdesignpro.Utility.GetSavedFiles;
import com.selsabex.tshirtdesignpro.Utility.SaveRasterImage;
import com.selsabex.tshirtdesignpro.main.SavedRasterActivity;
import com.selsabex.tshirtdesignpro.main.SliderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SavedTest {

    SavedRasterActivity grid;

    /**
     * count is the wanted adapter item count and label the wanted visibility of the no_image view,
     * e.g. check(0, View.VISIBLE) for an empty list.
     */
    void check(int count, int label) {
        assertEquals(count, ((RecyclerView) grid.findViewById(R.id.recycleView)).getAdapter().getItemCount());
        assertEquals(label, grid.findViewById(R.id.no_image).getVisibility());
    }

    // Opens the slider on the design tapped in the grid.
    SliderActivity open(int position) {
        IdeasTest.tap(grid.findViewById(R.id.recycleView), position);
        SliderActivity slider = IdeasTest.next(grid, SliderActivity.class);
        assertEquals(position, ((ViewPager) slider.findViewById(R.id.slider_pager)).getCurrentItem());
        return slider;
    }

    // Deletes the shown design and hands the result back, so the grid reloads.
    void delete(SliderActivity slider) {
        slider.deleteBtn(null);
        assertTrue(slider.isFinishing());
        // receiveResult matches the slider's starting intent to find the request code, then
        // delivers RESULT_CANCELED with no data.
        shadowOf(grid).receiveResult(slider.getIntent(), Activity.RESULT_CANCELED, null);
    }

    @Test
    public void savedGridSlidesSharesAndDeletes() {
        grid = Robolectric.buildActivity(SavedRasterActivity.class).setup().get();
        check(0, View.VISIBLE);
        // A one-element array lets the save callbacks count completions from inside the lambda.
        int[] saved = {0};
        for (int n = 0; n < 2; n++)
            new SaveRasterImage(grid, Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888),
                    SaveRasterImage.SHARE_STATES.NO_SHARE, ".PNG").setOnSaveComplete((uri, state) -> saved[0]++);
        Served.waitFor(() -> saved[0] == 2);
        // The first grid was built before the saves, so a new one is built to see them.
        grid = Robolectric.buildActivity(SavedRasterActivity.class).setup().get();
        check(2, View.GONE);
        List<Uri> files = new GetSavedFiles(grid).GetAllSavedFiles();

        SliderActivity slider = open(1);
        slider.shareBtn(null);
        Intent chooser = shadowOf(slider).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Position 1 of the grid and index 1 of GetAllSavedFiles must name the same file.
        assertEquals(files.get(1), send.getParcelableExtra(Intent.EXTRA_STREAM));
        delete(slider);
        check(1, View.GONE);
        assertEquals(files.subList(0, 1), new GetSavedFiles(grid).GetAllSavedFiles());

        delete(open(0));
        check(0, View.VISIBLE);
    }
}
