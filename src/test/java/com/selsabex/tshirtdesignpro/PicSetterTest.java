/*
 * Tests PicSetter on its own. Launching starts a pick for result at once; pick() answers it with a
 * content Uri and checks that a square crop follows, and cropDone writes a real PNG to the crop's
 * output path and returns it. Stickers are counted in mask_layout, and both Save and back finish
 * with result 1002 and a temp.PNG file.
 */
package com.selsabex.tshirtdesignpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selsabex.tshirtdesignpro.main.PicSetter;
import com.soundcloud.android.crop.Crop;
import com.soundcloud.android.crop.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class PicSetterTest {
    private PicSetter a;
    private ShadowActivity s;

    @Before
    public void setUp() {
        // setUp builds a fresh activity and shadow, and the last test calls it again to start
        // over.
        a = Robolectric.buildActivity(PicSetter.class).setup().get();
        s = shadowOf(a);
    }

    private int stickers() {
        return ((ViewGroup) a.findViewById(R.id.mask_layout)).getChildCount();
    }

    /**
     * Unlike EditorTest.click there is no Button filter: the first view whose text contains the
     * word is clicked.
     */
    private void click(String text) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    // Answers the pick the screen started with a photo; returns the square crop it starts.
    private Intent pick() {
        ShadowActivity.IntentForResult pick = s.getNextStartedActivityForResult();
        // Both request codes belong to the crop library, which runs the pick and then the crop.
        assertEquals(Crop.REQUEST_PICK, pick.requestCode);
        Uri photo = Uri.parse("content://media/external/images/media/7");
        s.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));
        ShadowActivity.IntentForResult crop = s.getNextStartedActivityForResult();
        assertEquals(Crop.REQUEST_CROP, crop.requestCode);
        assertEquals(CropImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(photo, crop.intent.getData());
        // An aspect of 1 by 1 makes the crop square.
        assertEquals(1, crop.intent.getIntExtra("aspect_x", 0));
        assertEquals(1, crop.intent.getIntExtra("aspect_y", 0));
        return crop.intent;
    }

    // The crop succeeds: its output is a PNG.
    private void cropDone(Intent crop) throws Exception {
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output is a file Uri, so plain Java ImageIO can write a real 40x40 PNG there for the
        // activity to decode.
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_ARGB), "png", new File(out.getPath()));
        s.receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, out));
    }

    @Test
    public void pickedPhotosAreCroppedSquareAndBecomeStickers() throws Exception {
        // The first pick is started on launch; later ones come from the Photo button.
        cropDone(pick());
        assertEquals(1, stickers());
        click("Photo");
        cropDone(pick());
        assertEquals(2, stickers());
    }

    @Test
    public void cancelledPickChangesNothingAndCropErrorToasts() {
        // Cancelling the launch pick starts no crop.
        s.receiveResult(s.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(s.getNextStartedActivityForResult());
        click("Photo");
        // The crop error carries its exception under "error"; its message is toasted and no
        // sticker is added.
        s.receiveResult(pick(), Crop.RESULT_ERROR, new Intent().putExtra("error", new RuntimeException("Bad image")));
        assertEquals("Bad image", ShadowToast.getTextOfLatestToast());
        assertEquals(0, stickers());
    }

    // Save (and back) store the frame, masked by the tapped shape, as the temp PNG and return its Uri.
    @Test
    public void saveAndBackReturnTheMaskedFrameAsPngFile() throws Exception {
        cropDone(pick());
        RecyclerView shapes = a.findViewById(R.id.shape_rv);
        // The third shape cell, index 2, whose frame drawable is frm3.
        View c = shapes.getChildAt(2);
        float x = c.getX() + c.getWidth() / 2f, y = c.getY() + c.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        shapes.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shapes.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        click("Save");
        Served.waitFor(a::isFinishing);
        // 1002 is the result code PicSetter finishes with; the Uri under IMAGE_URI points to the
        // saved file.
        assertEquals(1002, s.getResultCode());
        File file = new File(Uri.parse(s.getResultIntent().getStringExtra("IMAGE_URI")).getPath());
        assertEquals("temp.PNG", file.getName());
        assertTrue(file.length() > 0);
        View frame = a.findViewById(R.id.drawing_mask);
        // The drawing cache's description names the drawable the frame was drawn from, proving the
        // tapped shape was used.
        assertTrue(shadowOf(frame.getDrawingCache()).getDescription().contains("drawable/frm3"));

        // Deletes the file and starts over without picking a photo; back alone must still write
        // it.
        file.delete();
        setUp();
        a.onBackPressed();
        Served.waitFor(a::isFinishing);
        assertEquals(1002, s.getResultCode());
        assertTrue(file.exists());
    }
}
