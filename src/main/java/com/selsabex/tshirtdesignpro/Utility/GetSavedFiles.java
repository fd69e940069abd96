/*
 * Collects URIs of images saved in the app's folder. On Android 10 and later it queries MediaStore
 * for images whose stored path contains FOLDER_NAME and returns content URIs. On older versions it
 * lists the DCIM subfolder directly and returns plain path URIs. Each call builds a new list and
 * also keeps it in libraryFiles.
 */
package com.selsabex.tshirtdesignpro.Utility;

import static com.selsabex.tshirtdesignpro.Utility.AppConstants.FOLDER_NAME;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

public class GetSavedFiles {
    private Context context;
    private ArrayList<Uri> libraryFiles;

    public GetSavedFiles(Context context) {
        this.context = context;
        libraryFiles = new ArrayList<>();
    }

    /**
     * The two branches return different URI forms: content URIs on Q and later, and scheme-less
     * absolute paths before that, so consumers have to accept both.
     */
    public ArrayList<Uri> GetAllSavedFiles(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            return libraryFiles = getImagesFromDevice(context);
        }
        File f = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + FOLDER_NAME);
        // listFiles returns null when the folder is missing or unreadable, which gives an empty
        // list. Any subfolders or non-image files in the folder are included as well.
        File[] files = f.listFiles();
        libraryFiles = new ArrayList<>();
        if (files != null) {
            for (File inFile : files) {
                //Create Uri Path
                libraryFiles.add(Uri.parse(inFile.getAbsolutePath()));
            }
        }
        return libraryFiles;
    }

    private ArrayList<Uri> getImagesFromDevice(Context context) {
        ArrayList<Uri> arrayList = new ArrayList<>();
        Uri collection;
        String[] projection;
        Cursor cursor;
            collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            projection = new String[]{MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media._ID};
            // The LIKE pattern surrounds FOLDER_NAME with wildcards, so it matches the folder
            // anywhere in the path. No sort order is passed, so the provider's default order
            // applies.
            cursor = context.getContentResolver().query(collection, projection, MediaStore.Images.Media.DATA + " like ? ", new String[]{"%" + FOLDER_NAME + "%"}, null);


        if (cursor != null) {
            while (cursor.moveToNext()) {
                int idIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                // _ID is in the projection, so its column index is always found. The content URI
                // is the images collection URI with this id appended.
                int id = cursor.getInt(idIndex);
                Uri contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);


                Log.e("Path :", contentUri + "");
                arrayList.add(contentUri);


            }
            // Closed after all rows are read; a null cursor skips the loop and returns the empty
            // list.
            cursor.close();
        }
        return arrayList;
    }
}
