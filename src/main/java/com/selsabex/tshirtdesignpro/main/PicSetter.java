/*
 * Lets the user pick a photo, crop it to a square, place it as a sticker, choose a mask shape, and
 * return a snapshot of the masked view to the caller. onActivityResult sends a pick result to
 * beginCrop and a crop result to handleCrop, which adds the decoded image to the sticker layout.
 * Tapping an item in the shape list calls onShapeMaskAdded, which applies that drawable as the
 * mask of drawing_mask. saveNextBtn and onBackPressed both capture drawing_mask into a bitmap and
 * give it to TempSaveShape. onSaveCompleted receives the resulting URI, returns it to the caller
 * and closes the screen.
 */
package com.selsabex.tshirtdesignpro.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.christophesmet.android.views.maskableframelayout.MaskableFrameLayout;
import com.soundcloud.android.crop.Crop;
import com.selsabex.tshirtdesignpro.AdsLib.AdsHelper;
import com.selsabex.tshirtdesignpro.AppAdapters.MyAdapter;
import com.selsabex.tshirtdesignpro.AppAdapters.RecyclerItemClickListener;
import com.selsabex.tshirtdesignpro.AppInterface.OnComponentAddedListener;
import com.selsabex.tshirtdesignpro.R;
import com.selsabex.tshirtdesignpro.Utility.AppConstants;
import com.selsabex.tshirtdesignpro.Utility.TempSaveShape;
import com.selsabex.tshirtdesignpro.constant_value;
import com.xiaopo.flying.sticker.StickerLayout;

import java.io.File;
import java.io.IOException;

public class PicSetter extends AppCompatActivity implements OnComponentAddedListener, TempSaveShape.OnSaveComplete {

    /**
     * Set only in onSaveCompleted, from the URI that TempSaveShape reports.
     */
    Uri tempUri = null;
    /**
     * Looked up again on every shape selection rather than once in onCreate.
     */
    MaskableFrameLayout maskableFrameLayout;
    View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_setter);
        shapeRec();
        // The picker opens as soon as the screen first starts, not when it is recreated. shapeRec
        // runs first so the shape list is already in place when the user comes back.
        if (savedInstanceState == null)
            Crop.pickImage(this);

        AdsHelper adsHelper = new AdsHelper(this);
        adsHelper.showBanner(constant_value.fb_background, constant_value.bnr_mask);
    }

    /**
     * The list and the click handler index the same AppConstants.shapemasks array, so a tapped
     * position always maps to the drawable resource ID shown in that cell.
     */
    public void shapeRec() {
        RecyclerView shapeRv = findViewById(R.id.shape_rv);
        shapeRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        MyAdapter sAdapter = new MyAdapter(AppConstants.shapemasks, this);
        shapeRv.setAdapter(sAdapter);

        shapeRv.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                onShapeMaskAdded(AppConstants.shapemasks[position], position);


            }
        }));

    }

    /**
     * Turns on the drawing cache of drawing_mask and builds it, so getDrawingCache returns the
     * view exactly as it is drawn, with the mask applied. This activity is registered as the
     * listener so onSaveCompleted can hand back the result.
     */
    public void saveNextBtn(View view) {
        View maskView = findViewById(R.id.drawing_mask);
        maskView.setDrawingCacheEnabled(true);
        maskView.buildDrawingCache();
        Bitmap bitmap = maskView.getDrawingCache();
        TempSaveShape tempSaveShape = new TempSaveShape(this, bitmap);
        tempSaveShape.setOnSaveComplete(this);

    }

    /**
     * Left empty: OnComponentAddedListener requires it, but this screen has no text input.
     */
    @Override
    public void onTextSelected(String text, Boolean isChanged) {

    }

    /**
     * Opens the picker again. The result follows the same path as the first pick, so each new
     * image is added as another sticker rather than replacing the earlier one.
     */
    public void shapeMaskBtn(View view) {
        Crop.pickImage(this);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

        // Only the crop library's request codes are handled. A pick counts only with RESULT_OK, so
        // cancelling the picker does nothing. A crop result is always passed on so handleCrop can
        // tell success from an error; a cancelled crop matches neither of its branches.
        if ((requestCode == Crop.REQUEST_PICK) || (requestCode == Crop.REQUEST_CROP)) {
            if ((requestCode == Crop.REQUEST_PICK) && (resultCode == RESULT_OK)) {
                beginCrop(result.getData());
            } else if (requestCode == Crop.REQUEST_CROP) {
                handleCrop(resultCode, result);
            }

        }

    }

    private void beginCrop(Uri source) {
        // Every crop writes to the same cache file, "cropped", overwriting the previous one.
        // handleCrop decodes it right away, so the old contents are never needed. asSquare fixes
        // the crop to a 1:1 ratio.
        Uri outputUri = Uri.fromFile(new File(getCacheDir(), "cropped"));
        Crop.of(source, outputUri).asSquare().start(this);
    }

    private void handleCrop(int resultCode, Intent result) {
        if (resultCode == RESULT_OK) {
            Uri uri = Crop.getOutput(result);
            StickerLayout stickerLayout = findViewById(R.id.mask_layout);
            // Decoding by uri.getPath works because beginCrop built the output URI with
            // Uri.fromFile.
            stickerLayout.addImageSticker(BitmapFactory.decodeFile(uri.getPath()));
        } else if (resultCode == Crop.RESULT_ERROR) {
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();

        }


    }

    @Override
    public void onShapeMaskAdded(int resId, int position) {
        maskableFrameLayout = findViewById(R.id.drawing_mask);
        maskableFrameLayout.setMask(resId);

    }


    private Uri getTempUri() {
        return Uri.fromFile(getTempFile());
    }

    /**
     * createNewFile returns false if temp.PNG already exists, and an IOException is swallowed, so
     * the File object is returned whether or not the file was created.
     */
    private File getTempFile() {

        File file = new File(Environment.getExternalStorageDirectory(), "temp.PNG");
        try {
            file.createNewFile();
        } catch (IOException e) {

        }
        return file;
    }


    @Override
    public void onSaveCompleted(Uri file) {
        tempUri = file;
        Intent intent = new Intent();
        // The URI goes back as a string under "IMAGE_URI" with MASKING_RESULT_CODE instead of
        // RESULT_OK, so the caller must check for that code.
        intent.putExtra("IMAGE_URI", tempUri.toString());
        setResult(AppConstants.MASKING_RESULT_CODE, intent);
        finish();
    }
    @Override
    public void onBackPressed() {
        // super is not called, so Back does not close the screen directly. It takes the same
        // snapshot-and-save path as saveNextBtn, and the activity closes only when onSaveCompleted
        // runs.
        View maskView = findViewById(R.id.drawing_mask);
        maskView.setDrawingCacheEnabled(true);
        maskView.buildDrawingCache();
        Bitmap bitmap = maskView.getDrawingCache();
        TempSaveShape tempSaveShape = new TempSaveShape(this, bitmap);
        tempSaveShape.setOnSaveComplete(this);

    }


}
