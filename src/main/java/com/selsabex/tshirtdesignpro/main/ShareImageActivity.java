package com.selsabex.tshirtdesignpro.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selsabex.tshirtdesignpro.AdsLib.AdsHelper;
import com.selsabex.tshirtdesignpro.R;
import com.selsabex.tshirtdesignpro.constant_value;

/**
 * Shows a saved image, given as a Uri string under "uri", and shares it through the chooser.
 */
public class ShareImageActivity extends AppCompatActivity {
    Uri uri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_image);
        new AdsHelper(this).showBanner(constant_value.fb_share, constant_value.bnr_share);
        uri = Uri.parse(getIntent().getStringExtra("uri"));
        // The app's image loader reads content and file Uris alike, off the main thread.
        ImageLoader.getInstance().displayImage(uri.toString(), (ImageView) findViewById(R.id.share_image));
    }

    public void shareBtn(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Share Image"));
    }
}
