/*
 * Lets the user pick a logo from a categorised grid and returns its address to the calling screen
 * as an activity result. onCreate reads category names and image counts from "EMOS_NAME" and
 * "EMOS_LENGTH", fills a four-column grid for the first category and builds a horizontal tab
 * strip. Tapping a tab calls settingAdapter, which refills the grid and stores adpCtName and
 * adpLength. The grid's click handler reads those two fields, so settingAdapter must run before
 * any grid tap.
 */
package com.selsabex.tshirtdesignpro.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selsabex.tshirtdesignpro.AdsLib.AdsHelper;
import com.selsabex.tshirtdesignpro.AppAdapters.CatAdapter;
import com.selsabex.tshirtdesignpro.AppAdapters.RecyclerItemClickListener;
import com.selsabex.tshirtdesignpro.AppAdapters.TabItemsAdapter;
import com.selsabex.tshirtdesignpro.R;
import com.selsabex.tshirtdesignpro.constant_value;

import java.util.ArrayList;
import java.util.Arrays;

public class Logos extends AppCompatActivity {

    RecyclerView emosRV, emosIconRV;
    String adpCtName;
    String[] emosNameList;
    int[] emosLengthList;
    int  adpLength;
    CatAdapter catAdapter;
    /**
     * Extra keys the caller reads from the result intent: the chosen image address and its grid
     * position.
     */
    public static final String LogoAddressKey = "I_J_K";
    public static final String LogoPosKey = "L_M_N";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logos);
        new AdsHelper(this).showBannerAdmob(constant_value.fb_logo, constant_value.bnr_logo);
        Bundle bundle = getIntent().getExtras();
        emosRV = findViewById(R.id.emosRv);
        emosIconRV = findViewById(R.id.emosIconRv);
        emosRV.setLayoutManager(new GridLayoutManager(this, 4));
        catAdapter = new CatAdapter(Logos.this, true, 4);
        if (bundle != null){
            emosNameList = bundle.getStringArray("EMOS_NAME");
            emosLengthList = bundle.getIntArray("EMOS_LENGTH");

            // Assumes both arrays are non-empty and aligned by index: entry k of the names belongs
            // with entry k of the lengths.
            settingAdapter(emosNameList[0], emosLengthList[0]);
            addTabs();
            adapterInitilizer();
        }
    }

    public void adapterInitilizer() {
        // Registered once; it reads the current adpCtName and adpLength, so it stays correct after
        // tab switches.
        emosRV.addOnItemTouchListener(new RecyclerItemClickListener(Logos.this,
                (view, position) -> {
                    // Images are listed in reverse order of their file numbers.
                    int emosPos = adpLength - position;


                    // Same pattern as settingAdapter, so the address matches the tapped cell: with
                    // adpLength 10, position 0 gives file 10 and position 9 gives file 1.
                    String logoAddress = "http://assets.example/TShirt_Hand/"+ adpCtName+"/" +adpCtName+ emosPos+".webp";
                    Intent intent = new Intent();
                    intent.putExtra(LogoAddressKey,logoAddress);
                    // This is the grid position, not the file number.
                    intent.putExtra(LogoPosKey, position);
                    // Result code 2003 marks a chosen logo; the caller has to check for it.
                    setResult(2003, intent);
                    finish();

                }));
    }

    private void settingAdapter(String childName, int length) {
        adpCtName = childName;
        adpLength = length;
        // The numbers count down from length to 1, e.g. length 3 gives files 3, 2, 1. A length of
        // 0 leaves the array empty.
        String[] emo_url_array = new String[length];
        int i = length;
        for (int num=0; num<length; num++) {
            emo_url_array[num] = "http://assets.example/TShirt_Hand/"+ childName+"/" +childName+ i+".webp";
            i--;
        }


        catAdapter.setmLogos(emo_url_array);
        // The same catAdapter instance is reused for every category and reattached after its data
        // changes.
        emosRV.setAdapter(catAdapter);
    }

    private void addTabs() {
        ArrayList<String> emosName = new ArrayList<>(Arrays.asList(emosNameList));
        emosIconRV.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        TabItemsAdapter tabItemsAdapter = new TabItemsAdapter(Logos.this, emosName, 0);
        emosIconRV.setAdapter(tabItemsAdapter);

        // The tab position indexes both the name and length arrays.
        emosIconRV.addOnItemTouchListener(new RecyclerItemClickListener(Logos.this,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        settingAdapter(emosNameList[position],
                                emosLengthList[position]);
                    }
                }));
    }
}
