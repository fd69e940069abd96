/*
 * Walks the ideas path: the home screen's Ideas handler opens IdeaActivity, a grid tap opens
 * IdeaSliderActivity, and its download saves the image and opens ShareImageActivity. It also holds
 * the tap and next helpers that the other tests reuse, and both are needed because Robolectric
 * runs no real gestures and builds no started activity by itself.
 */
package com.selsabex.tshirtdesignpro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selsabex.tshirtdesignpro.Utility.GetSavedFiles;
import com.selsabex.tshirtdesignpro.Utility.GetServerItems;
import com.selsabex.tshirtdesignpro.main.IdeaActivity;
import com.selsabex.tshirtdesignpro.main.IdeaSliderActivity;
import com.selsabex.tshirtdesignpro.main.MainActivity;
import com.selsabex.tshirtdesignpro.main.ShareImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class IdeasTest {

    @Before
    public void setUp() {
        Served.start();
    }

    // Taps the cell at this position; a second tap too soon after the last would be a double tap.
    static void tap(RecyclerView rv, int position) {
        // One virtual second between taps keeps two taps in a row from counting as a double tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        rv.scrollToPosition(position);
        // The scrolled-to cell is laid out on a later pass, so it waits until the layout manager
        // has a view at that position.
        Served.waitFor(() -> rv.getLayoutManager().findViewByPosition(position) != null);
        View cell = rv.getLayoutManager().findViewByPosition(position);
        // getLeft and getTop are relative to the RecyclerView, the same frame the touch events
        // use, so this is the cell's centre.
        float x = cell.getLeft() + cell.getWidth() / 2f, y = cell.getTop() + cell.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point 20 ms apart read as a single tap.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
    }

    // Builds the activity the last one started, checking its class.
    static <T> T next(android.app.Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // The raw Class cast lets buildActivity take the generic type; setup runs create, start
        // and resume.
        return (T) Robolectric.buildActivity((Class) cls, intent).setup().get();
    }

    @Test
    public void gridOpensSliderAndDownloadShares() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GetServerItems lists = ReflectionHelpers.getField(main, "getServerItems");
        Served.waitFor(() -> lists.getIdeasNameList() != null);
        // Calls the Ideas button's handler directly with a null view once the idea list is in.
        main.idea(null);
        IdeaActivity ideas = next(main, IdeaActivity.class);
        RecyclerView grid = ideas.findViewById(R.id.ideaRv);
        assertEquals(14, grid.getAdapter().getItemCount());

        tap(grid, 3);
        ViewPager pager = next(ideas, IdeaSliderActivity.class).findViewById(R.id.idea_pager);
        // The slider for an ordinary cell has 13 pages and opens on the tapped index, 3 here.
        assertEquals(13, pager.getAdapter().getCount());
        assertEquals(3, pager.getCurrentItem());

        // The 14th item: the interstitial first, then the slider on that idea alone.
        tap(grid, 13);
        IdeaSliderActivity slider = next(ideas, IdeaSliderActivity.class);
        assertEquals(1, ((ViewPager) slider.findViewById(R.id.idea_pager)).getAdapter().getCount());

        String url = "http://designassets.example/TShirt_Hand/idea/idea14.webp";
        // Holds the download until the idea14 image is in ImageLoader's disk cache.
        Served.waitFor(() -> ImageLoader.getInstance().getDiskCache().get(url).exists());
        slider.downloadFunc(null);
        Served.waitFor(() -> shadowOf(slider).peekNextStartedActivity() != null);
        Intent share = shadowOf(slider).getNextStartedActivity();
        assertEquals(ShareImageActivity.class.getName(), share.getComponent().getClassName());
        String uri = share.getStringExtra("uri");
        // Exactly one saved file, the shared Uri, stored as JPEG.
        assertEquals("[" + uri + "]", new GetSavedFiles(slider).GetAllSavedFiles().toString());
        assertEquals("image/jpeg", slider.getContentResolver().getType(Uri.parse(uri)));
    }
}
