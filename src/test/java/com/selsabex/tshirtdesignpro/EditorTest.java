/*
 * Tests Editor as a user reaches it: MainActivity is built, its server lists load, Start is
 * clicked and IdeasTest.next builds the started intent into a live Editor. Each test clicks a
 * button by its text, catches the activity started for result and answers it with receiveResult as
 * the picker would. The checks land on the shirt image, the number of stickers and the saved PNG
 * with its share intent.
 */
package com.selsabex.tshirtdesignpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.selsabex.tshirtdesignpro.AppDialogs.AppDialogs;
import com.selsabex.tshirtdesignpro.Utility.AppConstants;
import com.selsabex.tshirtdesignpro.Utility.GetSavedFiles;
import com.selsabex.tshirtdesignpro.Utility.GetServerItems;
import com.selsabex.tshirtdesignpro.main.Editor;
import com.selsabex.tshirtdesignpro.main.Logos;
import com.selsabex.tshirtdesignpro.main.MainActivity;
import com.selsabex.tshirtdesignpro.main.PicSetter;
import com.selsabex.tshirtdesignpro.main.ShareImageActivity;
import com.selsabex.tshirtdesignpro.main.shirtActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    private Editor editor;

    // Opens the editor as the home screen's Start button does.
    @Before
    public void setUp() {
        Served.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // getServerItems is private and read by reflection; Start is clicked only once its
        // category list exists, so the lists ride along in the editor's intent.
        GetServerItems lists = ReflectionHelpers.getField(main, "getServerItems");
        Served.waitFor(() -> lists.getCategoryNameList() != null);
        click(main, "Start");
        editor = IdeasTest.next(main, Editor.class);
    }

    static void click(android.app.Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The action bar's title can hold the word too: only buttons count.
        found.removeIf(v -> !(v instanceof Button));
        // findViewsWithText matches a case-insensitive substring, so the first Button whose text
        // contains the word wins and the words used must be distinctive.
        found.get(0).performClick();
    }

    /**
     * Clicks the button, asserts the next activity started for result targets cls, and returns it
     * so receiveResult can answer that same request.
     */
    private ShadowActivity.IntentForResult started(String button, Class<?> cls) {
        click(editor, button);
        ShadowActivity.IntentForResult next = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(cls.getName(), next.intent.getComponent().getClassName());
        return next;
    }

    private int stickers() {
        // Each added sticker is one child of sticker_layout.
        return ((ViewGroup) editor.findViewById(R.id.sticker_layout)).getChildCount();
    }

    @Test
    public void shirtPickerAndCardsSetTheShirt() {
        ShadowActivity.IntentForResult pick = started("Shirt", shirtActivity.class);
        // Index 1 is "sport": Editor forwards the category names it got from the home screen to
        // the shirt picker.
        assertEquals("sport", pick.intent.getStringArrayExtra("CATEGORY_NAMES")[1]);
        // 2002 is the result code shirtActivity finishes with, as PickersTest asserts.
        shadowOf(editor).receiveResult(pick.intent, 2002, new Intent().putExtra(shirtActivity.ADDRESS_KEY,
                AppConstants.WEB_PREFIX + "t_shirt/sport/sport2.webp"));
        ImageView shirt = editor.findViewById(R.id.shirt_view);
        // The shirt comes from a server URL and loads asynchronously, so the test waits for a
        // drawable.
        Served.waitFor(() -> shirt.getDrawable() != null);

        // Keeping the first drawable lets the card tap be proven by a different one.
        Drawable first = shirt.getDrawable();
        click(editor, "Cards");
        AppDialogs.AddCardsDialog cards = (AppDialogs.AddCardsDialog) ShadowDialog.getLatestDialog();
        RecyclerView grid = cards.findViewById(R.id.cardsRv);
        // Three cards, the length of the first category.
        Served.waitFor(() -> grid.getChildCount() == 3);
        IdeasTest.tap(grid, 0);
        Served.waitFor(() -> shirt.getDrawable() != null && shirt.getDrawable() != first);
    }

    @Test
    public void logoAndPhotoBecomeStickers() throws Exception {
        ShadowActivity.IntentForResult pick = started("Logo", Logos.class);
        // The second logo category, "badge", reaches Logos too; 2003 below is Logos' result code.
        assertEquals("badge", pick.intent.getStringArrayExtra("EMOS_NAME")[1]);
        shadowOf(editor).receiveResult(pick.intent, 2003, new Intent().putExtra(Logos.LogoAddressKey,
                AppConstants.WEB_PREFIX + "emoji/emoji1.webp"));
        // The logo sticker is added only once its image has loaded.
        Served.waitFor(() -> stickers() == 1);

        pick = started("Photo", PicSetter.class);
        assertEquals(AppConstants.MASKING_REQUEST_CODE, pick.requestCode);
        // Writes a real 40x40 PNG at the cache temp file and passes its file Uri under IMAGE_URI,
        // as PicSetter returns it.
        File png = new File(editor.getCacheDir(), AppConstants.TEMP_FILE);
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(editor).receiveResult(pick.intent, AppConstants.MASKING_RESULT_CODE,
                new Intent().putExtra("IMAGE_URI", Uri.fromFile(png).toString()));
        // No wait here: the photo sticker is added within receiveResult.
        assertEquals(2, stickers());
    }

    @Test
    public void saveStoresThePngAndShareSendsIt() {
        click(editor, "Save");
        // Saving finishes in the background; the wait holds until ShareImageActivity has been
        // started.
        Served.waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        ShareImageActivity share = IdeasTest.next(editor, ShareImageActivity.class);
        Uri uri = Uri.parse(share.getIntent().getStringExtra("uri"));
        // The bracketed form is the toString of a one-element list: exactly one saved file, and it
        // is the shared Uri.
        assertEquals("[" + uri + "]", new GetSavedFiles(editor).GetAllSavedFiles().toString());
        assertEquals("image/png", editor.getContentResolver().getType(uri));
        ImageView shown = share.findViewById(R.id.share_image);
        Served.waitFor(() -> shown.getDrawable() != null);

        click(share, "Share");
        Intent chooser = shadowOf(share).getNextStartedActivity();
        // The chooser wraps the real send intent under EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(send.getType().startsWith("image/"));
    }
}
