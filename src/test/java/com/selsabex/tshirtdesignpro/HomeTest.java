/*
 * Tests MainActivity: the splash timing, the server lists that Start and Ideas hand on, the
 * connection dialog with retry and exit, the exit dialog of promoted apps, and how back presses
 * are counted. Served.start runs before each test, and Served.down and Served.up make the server
 * unreachable or reachable again. home() builds the activity without waiting, while loadedHome
 * also waits for the background list load.
 */
package com.selsabex.tshirtdesignpro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsabex.tshirtdesignpro.Utility.ADialogs;
import com.selsabex.tshirtdesignpro.Utility.GetServerItems;
import com.selsabex.tshirtdesignpro.main.Editor;
import com.selsabex.tshirtdesignpro.main.IdeaActivity;
import com.selsabex.tshirtdesignpro.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void setUp() {
        Served.start();
    }

    private static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    // Home once its background load of the server lists has answered.
    private static MainActivity loadedHome() {
        MainActivity home = home();
        // A non-null category list is taken as the sign that the private getServerItems has its
        // answer.
        Served.waitFor(() -> ReflectionHelpers.<GetServerItems>getField(home, "getServerItems")
                .getCategoryNameList() != null);
        return home;
    }

    private static Intent started(Activity activity) {
        // Starting may follow a background step, so it waits for an intent, then consumes it so
        // the next call sees the following one.
        Served.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static View view(Dialog dialog, String name) {
        // Ids are looked up by name at runtime so the loop below can build title_1 to title_4 and
        // so on.
        return dialog.findViewById(dialog.getContext().getResources()
                .getIdentifier(name, "id", dialog.getContext().getPackageName()));
    }

    @Test
    public void splashGoesThenStartAndIdeasOpenWithTheServerLists() {
        MainActivity home = loadedHome();
        View splash = home.findViewById(R.id.splash);
        // Loading the lists does not hide the splash; five virtual seconds do.
        assertEquals(View.VISIBLE, splash.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertEquals(View.GONE, splash.getVisibility());

        EditorTest.click(home, "Start");
        Intent editor = started(home);
        assertEquals(Editor.class.getName(), editor.getComponent().getClassName());
        // The server's data: categories basic and sport with 3 and 2 shirts, logos emoji and badge
        // with 3 and 2, and 14 ideas.
        assertArrayEquals(new String[]{"basic", "sport"}, editor.getStringArrayExtra("CATEGORY_NAMES"));
        assertArrayEquals(new int[]{3, 2}, editor.getIntArrayExtra("CATEGORY_LENGTHS"));
        assertArrayEquals(new String[]{"emoji", "badge"}, editor.getStringArrayExtra("EMOS_NAME"));
        assertArrayEquals(new int[]{3, 2}, editor.getIntArrayExtra("EMOS_LENGTH"));
        assertEquals("idea", editor.getStringExtra("IDEAS_NAME"));
        assertEquals(14, editor.getIntExtra("IDEAS_LENGTH", 0));

        EditorTest.click(home, "Ideas");
        Intent ideas = started(home);
        assertEquals(IdeaActivity.class.getName(), ideas.getComponent().getClassName());
        assertEquals("idea", ideas.getStringExtra("IDEAS_NAME"));
    }

    @Test
    public void unreachableServerOffersRetryAndExit() {
        // The server is down before the activity is built, so the list load fails and Ideas shows
        // the connection dialog.
        Served.down();
        MainActivity home = home();
        EditorTest.click(home, "Ideas");
        Dialog connection = ShadowDialog.getLatestDialog();
        assertTrue(connection.isShowing());
        // Exit closes the dialog but leaves home open.
        view(connection, "exit_btn").performClick();
        assertFalse(connection.isShowing());

        // The second click reshows the same dialog object, which is why retry_btn is looked up on
        // connection.
        EditorTest.click(home, "Ideas");
        view(connection, "retry_btn").performClick();
        Dialog connecting = ShadowDialog.getLatestDialog();
        assertTrue(connecting instanceof ADialogs.ServerConnectionDialog && connecting.isShowing());
        // A failed retry toasts "Not connected", closes the connecting dialog and brings the
        // connection dialog back.
        Served.waitFor(() -> "Not connected".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(connecting.isShowing());
        assertTrue(connection.isShowing());

        // With the server reachable, retry loads the lists, opens IdeaActivity and closes the
        // connecting dialog.
        Served.up();
        view(connection, "retry_btn").performClick();
        assertEquals(IdeaActivity.class.getName(), started(home).getComponent().getClassName());
        assertFalse(connecting.isShowing());
    }

    @Test
    public void backShowsFourPromotedAppsThatOpenTheirStorePage() {
        MainActivity home = loadedHome();
        // A server with just four ads rows: all four show.
        GetServerItems items = ReflectionHelpers.getField(home, "getServerItems");
        // Trims mAdsData to its first four rows so exactly four apps are on offer.
        ReflectionHelpers.setField(items, "mAdsData", Arrays.copyOf(items.getmAdsData(), 4));
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        String[] titles = {"Color Notes", "Step Counter", "Photo Frames", "Quick Sketch"};
        String[] des = {"Notes in colours", "Count your walks", "Frame your photos", "Draw with a finger"};
        // Row n fills title_n, des_n and logo_n in order; the logos load asynchronously, hence the
        // wait.
        for (int n = 1; n <= 4; n++) {
            assertEquals(titles[n - 1], ((TextView) view(exit, "title_" + n)).getText().toString());
            assertEquals(des[n - 1], ((TextView) view(exit, "des_" + n)).getText().toString());
            ImageView logo = (ImageView) view(exit, "logo_" + n);
            Served.waitFor(() -> logo.getDrawable() != null);
        }

        // ad_3 is the third row, Photo Frames, so its store page opens through ACTION_VIEW.
        view(exit, "ad_3").performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.photoframes", store.getDataString());

        // Back on the exit dialog finishes home.
        exit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }

    @Test
    public void everySixthBackExitsAndWithoutServerListsBackExitsAtOnce() {
        MainActivity home = loadedHome();
        // Each of the first five backs shows one more dialog, so the shown count runs 1 to 5 and
        // only the sixth finishes.
        for (int i = 1; i <= 5; i++) {
            home.onBackPressed();
            assertEquals(i, ShadowDialog.getShownDialogs().size());
            assertFalse(home.isFinishing());
        }
        home.onBackPressed();
        assertTrue(home.isFinishing());

        // Offline, the lists never load and a single back finishes the activity.
        Served.down();
        MainActivity offline = home();
        offline.onBackPressed();
        assertTrue(offline.isFinishing());
    }
}
