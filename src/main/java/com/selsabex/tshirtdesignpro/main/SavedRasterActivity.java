/*
 * Shows the app's saved images in a three-column grid and opens SliderActivity at the tapped
 * index. GetSavedFiles supplies the list of URIs. When SliderActivity returns, onActivityResult
 * reads the files again and swaps in a new adapter so the grid matches what is saved. The "no
 * image" label is hidden when the list has entries and shown again when a reload finds it empty.
 */
package com.selsabex.tshirtdesignpro.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selsabex.tshirtdesignpro.AdsLib.AdsHelper;
import com.selsabex.tshirtdesignpro.AppAdapters.LibraryAdapter;
import com.selsabex.tshirtdesignpro.AppAdapters.RecyclerItemClickListener;
import com.selsabex.tshirtdesignpro.R;
import com.selsabex.tshirtdesignpro.Utility.GetSavedFiles;
import com.selsabex.tshirtdesignpro.constant_value;

import java.util.ArrayList;

public class SavedRasterActivity extends AppCompatActivity {

    /**
     * Can be null; onCreate checks for this before hiding the label.
     */
    ArrayList<Uri> libraryFiles;
    RecyclerView mRecyclerView;
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_raster);

        AdsHelper adsHelper = new AdsHelper(this);
        adsHelper.showBanner(constant_value.fb_save, constant_value.bnr_save);

        textView = findViewById(R.id.no_image);

        GetSavedFiles getSavedFiles = new GetSavedFiles(this);
        libraryFiles = getSavedFiles.GetAllSavedFiles();
        // The label is only hidden here, so a null or empty list leaves it as the layout inflated
        // it.
        if (libraryFiles != null && libraryFiles.size() > 0) {
            textView.setVisibility(View.GONE);
        }

        mRecyclerView = findViewById(R.id.recycleView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        LibraryAdapter adapter = new LibraryAdapter(libraryFiles, this);
        mRecyclerView.setAdapter(adapter);

        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                openShareActivity(position);
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            // Runs for every request code and result, not just 444, so the grid always reflects
            // the current files after any child screen closes.
            GetSavedFiles getSavedFiles = new GetSavedFiles(this);
            libraryFiles = getSavedFiles.GetAllSavedFiles();
            LibraryAdapter adapter = new LibraryAdapter(libraryFiles, this);
            mRecyclerView.setAdapter(adapter);
            if( libraryFiles.size() < 1) {
                textView.setVisibility(View.VISIBLE);
            }
    }


    /**
     * The position is the index in libraryFiles, passed as "IMG_ID". Request code 444 is not
     * checked when the result comes back.
     */
    public void openShareActivity(int position) {

        Intent intent = new Intent(this, SliderActivity.class);
        intent.putExtra("IMG_ID", position);
        startActivityForResult(intent, 444);

    }
}
