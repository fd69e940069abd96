/*
 * Runs the shirt design screen. onCreate shows a banner and keeps the launching intent's extras.
 * The buttons start picker activities or a dialog and pass those extras on; onActivityResult then
 * routes each answer by its result code to set the shirt image or add a sticker. saveBtn draws the
 * design area into a bitmap and saves it as PNG in the background, and onSaveCompleted opens
 * ShareImageActivity with the saved Uri.
 */
package com.selsabex.tshirtdesignpro.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.selsabex.tshirtdesignpro.AdsLib.AdsHelper;
import com.selsabex.tshirtdesignpro.AppDialogs.AppDialogs;
import com.selsabex.tshirtdesignpro.R;
import com.selsabex.tshirtdesignpro.Utility.AppConstants;
import com.selsabex.tshirtdesignpro.Utility.HttpDownloaderManager;
import com.selsabex.tshirtdesignpro.Utility.SaveRasterImage;
import com.selsabex.tshirtdesignpro.constant_value;
import com.xiaopo.flying.sticker.StickerLayout;

/**
 * The design screen: a shirt with stickers over it. Shirts come from shirtActivity or the cards
 * dialog, stickers from Logos and PicSetter; Save stores the design area and opens the share screen.
 */
public class Editor extends AppCompatActivity implements AppDialogs.AppDialogsListener,
        SaveRasterImage.OnSaveComplete {
    /**
     * Extras from the launching intent; shirtBtn, cardsBtn and logoBtn hand it on to the pickers.
     */
    Bundle bundle;
    ImageView shirtView;
    ProgressBar progressBar;
    StickerLayout stickerLayout;
    /**
     * Created once in onCreate and reused for every shirt image.
     */
    HttpDownloaderManager mHttpDownloaderManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        new AdsHelper(this).showBanner(constant_value.fb_artboard, constant_value.bnr_artboard);
        mHttpDownloaderManager = HttpDownloaderManager.init(this);
        // The server lists from MainActivity, handed on to the pickers.
        bundle = getIntent().getExtras();
        shirtView = findViewById(R.id.shirt_view);
        progressBar = findViewById(R.id.shirt_progress);
        stickerLayout = findViewById(R.id.sticker_layout);
    }

    public void shirtBtn(View view) {
        Intent intent = new Intent(this, shirtActivity.class);
        intent.putExtras(bundle);
        // Answered in onActivityResult under result code 2002.
        startActivityForResult(intent, 2002);
    }

    public void cardsBtn(View view) {
        AppDialogs.AddCardsDialog cardsDialog = new AppDialogs.AddCardsDialog(this, bundle);
        cardsDialog.setDialogsListener(this);
        cardsDialog.show();
    }

    public void logoBtn(View view) {
        Intent intent = new Intent(this, Logos.class);
        intent.putExtras(bundle);
        // Answered under result code 2003.
        startActivityForResult(intent, 2003);
    }

    public void photoBtn(View view) {
        // Answered under MASKING_RESULT_CODE, with a file Uri string in the IMAGE_URI extra.
        startActivityForResult(new Intent(this, PicSetter.class), AppConstants.MASKING_REQUEST_CODE);
    }

    public void saveBtn(View view) {
        View designArea = findViewById(R.id.design_area);
        // Needs a laid-out view, because a width or height of 0 makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(designArea.getWidth(), designArea.getHeight(), Bitmap.Config.ARGB_8888);
        // draw renders the shirt and every sticker inside the design area at its on-screen size.
        designArea.draw(new Canvas(bitmap));
        // This runs on the main thread, so the posted answer cannot run before saveBtn returns and
        // the listener is set.
        SaveRasterImage saveRasterImage = new SaveRasterImage(this, bitmap,
                SaveRasterImage.SHARE_STATES.YES_SHARE, AppConstants.IMG_PNG_EXE);
        saveRasterImage.setOnSaveComplete(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pickers answer with their own result codes, which also tell them apart.
        if (resultCode == 2002) {
            // A missing POS_KEY extra reads as 0.
            cardAdded(data.getStringExtra(shirtActivity.ADDRESS_KEY), data.getIntExtra(shirtActivity.POS_KEY, 0));
        } else if (resultCode == 2003) {
            emosAdded(data.getStringExtra(Logos.LogoAddressKey), data.getIntExtra(Logos.LogoPosKey, 0));
        } else if (resultCode == AppConstants.MASKING_RESULT_CODE) {
            // PicSetter answers with a file Uri of the masked photo.
            Uri uri = Uri.parse(data.getStringExtra("IMAGE_URI"));
            // The file is decoded at full size straight from the Uri's path.
            stickerLayout.addImageSticker(BitmapFactory.decodeFile(uri.getPath()));
        }
    }

    @Override
    public void emosAdded(String link, int item) {
        // Uses the shared ImageLoader singleton without a view, because the result becomes a
        // sticker; a sticker is added only when loading succeeds.
        ImageLoader.getInstance().loadImage(link, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                stickerLayout.addImageSticker(loadedImage);
            }
        });
    }

    @Override
    public void cardAdded(String url, int item) {
        // The shirt loads into shirtView, with the progress bar shown until loading ends.
        mHttpDownloaderManager.displayImage(url, shirtView, progressBar);
    }

    @Override
    public void galleryImageAdded(int imgId) {

    }

    @Override
    public void onSaveCompleted(Uri uri, Enum SHARE_STATE) {
        // Only YES_SHARE opens the share screen, and saveBtn always passes YES_SHARE.
        if (SHARE_STATE.equals(SaveRasterImage.SHARE_STATES.YES_SHARE)) {
            Intent intent = new Intent(this, ShareImageActivity.class);
            // The Uri goes under the "uri" extra as a string; it is a content Uri or a file Uri
            // depending on the Android version.
            intent.putExtra("uri", uri.toString());
            startActivity(intent);
        }
    }
}
