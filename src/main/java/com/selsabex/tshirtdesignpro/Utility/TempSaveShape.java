package com.selsabex.tshirtdesignpro.Utility;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the masked shape as a PNG to the temp file in the cache folder in the background, then
 * hands its file Uri to the listener on the main thread.
 */
public class TempSaveShape {

    private OnSaveComplete onSaveComplete;

    public interface OnSaveComplete {
        void onSaveCompleted(Uri file);
    }

    public TempSaveShape(final Activity activity, final Bitmap bitmap) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File file = new File(activity.getCacheDir(), AppConstants.TEMP_FILE);
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    Log.e("TempSaveShape", "save failed", e);
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        onSaveComplete.onSaveCompleted(Uri.fromFile(file));
                    }
                });
            }
        }).start();
    }

    public void setOnSaveComplete(OnSaveComplete onSaveComplete) {
        this.onSaveComplete = onSaveComplete;
    }
}
