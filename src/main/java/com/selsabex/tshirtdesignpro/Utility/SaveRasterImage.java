/*
 * Writes a bitmap on a new thread and reports the resulting Uri on the main thread. On Android 10
 * (API 29) and later it inserts a MediaStore row and streams the image into it, which gives a
 * content Uri. Earlier versions write a plain file and get a file Uri. A null Uri shows a toast
 * instead of calling the listener, and the listener must be set before the save finishes.
 */
package com.selsabex.tshirtdesignpro.Utility;

import static com.selsabex.tshirtdesignpro.Utility.AppConstants.FOLDER_NAME;
import static com.selsabex.tshirtdesignpro.Utility.AppConstants.IMG_JPEG_EXE;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves a bitmap into the gallery folder (DCIM + FOLDER_NAME) that GetSavedFiles reads, as JPEG or
 * PNG by the extension. The save runs in the background and answers on the main thread.
 */
public class SaveRasterImage {
    public enum SHARE_STATES {YES_SHARE, NO_SHARE}

    public interface OnSaveComplete {
        /**
         * The state given to the constructor comes back unchanged, so the caller can decide
         * whether to share.
         */
        void onSaveCompleted(Uri uri, Enum SHARE_STATE);
    }

    private OnSaveComplete onSaveComplete;

    public SaveRasterImage(Activity activity, Bitmap bitmap, SHARE_STATES shareState, String extension) {
        // Only the application context is captured by the worker thread.
        Context context = activity.getApplicationContext();
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Uri uri = save(context, bitmap, extension);
            handler.post(() -> {
                if (uri == null)
                    Toast.makeText(context, "Image not saved", Toast.LENGTH_SHORT).show();
                else if (onSaveComplete != null)
                    onSaveComplete.onSaveCompleted(uri, shareState);
            });
        }).start();
    }

    private static Uri save(Context context, Bitmap bitmap, String extension) {
        // Any extension other than IMG_JPEG_EXE, ignoring case, is saved as PNG.
        boolean jpeg = extension.equalsIgnoreCase(IMG_JPEG_EXE);
        Bitmap.CompressFormat format = jpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
        // The name is Shirt_ plus the current time in milliseconds, so two saves in the same
        // millisecond get the same name.
        String name = "Shirt_" + System.currentTimeMillis() + extension;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                values.put(MediaStore.MediaColumns.MIME_TYPE, jpeg ? "image/jpeg" : "image/png");
                // FOLDER_NAME is joined straight after DCIM here and in the file path below, so
                // any separator must be part of FOLDER_NAME.
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + FOLDER_NAME);
                ContentResolver resolver = context.getContentResolver();
                // The MediaStore row is created before any bytes are written to it.
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    // Quality 100; the PNG format ignores the quality value.
                    bitmap.compress(format, 100, out);
                }
                return uri;
            }
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + FOLDER_NAME);
            // If the folder cannot be made, the FileOutputStream below throws and the save returns
            // null.
            folder.mkdirs();
            File file = new File(folder, name);
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(format, 100, out);
            }
            return Uri.fromFile(file);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void setOnSaveComplete(OnSaveComplete onSaveComplete) {
        this.onSaveComplete = onSaveComplete;
    }
}
