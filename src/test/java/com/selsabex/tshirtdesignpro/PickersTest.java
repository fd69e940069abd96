/*
 * Tests the three pickers Editor uses: shirtActivity, Logos and AddCardsDialog, each fed the same
 * kind of bundle Editor passes, with two categories of lengths 3 and 2. A tapped cell must come
 * back as the result code and address extras, or as a listener callback for the dialog. The image
 * addresses show the grid runs from a category's highest number down, so cell i shows image length
 * − i.
 */
package com.selsabex.tshirtdesignpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.selsabex.tshirtdesignpro.AppDialogs.AppDialogs;
import com.selsabex.tshirtdesignpro.main.Logos;
import com.selsabex.tshirtdesignpro.main.shirtActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    private static Bundle shirts() {
        return bundle("CATEGORY_NAMES", "CATEGORY_LENGTHS", "basic", "sport");
    }

    @Before
    public void setUp() {
        Served.start();
    }

    /**
     * The lengths are always {3, 2}, whichever names are passed.
     */
    private static Bundle bundle(String names, String lengths, String... cats) {
        Bundle b = new Bundle();
        b.putStringArray(names, cats);
        b.putIntArray(lengths, new int[]{3, 2});
        return b;
    }

    private static <T extends Activity> T open(Class<T> c, Bundle b) {
        // The extras go into the launch intent; setup runs the activity up to resumed.
        return Robolectric.buildActivity(c, new Intent().putExtras(b)).setup().get();
    }

    @Test
    public void shirtPickerShowsCategoriesAndReturnsTheTappedShirt() {
        shirtActivity a = open(shirtActivity.class, shirts());
        RecyclerView grid = a.findViewById(R.id.recycleViewshirt);
        // Three cells: the first category has length 3.
        assertEquals(3, grid.getChildCount());
        ImageView cell = grid.getChildAt(0).findViewById(R.id.cat_image);
        Served.waitFor(() -> cell.getDrawable() != null);
        IdeasTest.tap(grid, 0);
        ShadowActivity s = shadowOf(a);
        assertEquals(2002, s.getResultCode());
        // Cell 0 of basic, length 3, is basic3; its position comes back under POS_KEY.
        assertTrue(s.getResultIntent().getStringExtra(shirtActivity.ADDRESS_KEY).endsWith("/t_shirt/basic/basic3.webp"));
        assertEquals(0, s.getResultIntent().getIntExtra(shirtActivity.POS_KEY, -1));
        assertTrue(a.isFinishing());

        // A tab switches the category; the last cell is that category's first image.
        a = open(shirtActivity.class, shirts());
        RecyclerView grid2 = a.findViewById(R.id.recycleViewshirt);
        IdeasTest.tap(a.findViewById(R.id.tab_recyclerViewshirt), 1);
        // Idles so the tab's category change reaches the grid's layout before it is counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, grid2.getChildCount());
        IdeasTest.tap(grid2, 1);
        assertTrue(shadowOf(a).getResultIntent().getStringExtra(shirtActivity.ADDRESS_KEY).endsWith("/t_shirt/sport/sport1.webp"));
        assertEquals(1, shadowOf(a).getResultIntent().getIntExtra(shirtActivity.POS_KEY, -1));

        a = open(shirtActivity.class, shirts());
        a.onBackPressed();
        // Back without a tap gives RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void logoPickerReturnsTheTappedLogo() {
        Logos a = open(Logos.class, bundle("EMOS_NAME", "EMOS_LENGTH", "emoji", "badge"));
        RecyclerView grid = a.findViewById(R.id.emosRv);
        // Four columns: the three logos share one row.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(2).getTop());
        IdeasTest.tap(grid, 1);
        assertEquals(2003, shadowOf(a).getResultCode());
        // Cell 1 of emoji, length 3, is emoji2.
        assertTrue(shadowOf(a).getResultIntent().getStringExtra(Logos.LogoAddressKey).endsWith("/emoji/emoji2.webp"));
    }

    @Test
    public void cardsDialogHandsTheTappedCardToTheEditor() {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The dialog is built directly on a bare AppCompatActivity, with the shirt bundle.
        AppDialogs.AddCardsDialog d = new AppDialogs.AddCardsDialog(a, shirts());
        String[] got = new String[1];
        d.setDialogsListener(new AppDialogs.AppDialogsListener() {
            public void emosAdded(String link, int item) { }
            // A one-slot array lets the anonymous listener record the url and position the dialog
            // reports.
            public void cardAdded(String url, int item) { got[0] = url + " " + item; }
            public void galleryImageAdded(int imgId) { }
        });
        d.show();
        RecyclerView grid = d.findViewById(R.id.cardsRv);
        Served.waitFor(() -> grid.getChildCount() == 3);
        IdeasTest.tap(grid, 0);
        // Cell 0 reports basic3 with position 0, and the dialog closes after the tap.
        assertTrue(got[0].endsWith("/t_shirt/basic/basic3.webp 0"));
        assertFalse(d.isShowing());
    }
}
