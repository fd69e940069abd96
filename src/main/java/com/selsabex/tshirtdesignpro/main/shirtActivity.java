/*
 * Lets the user pick a shirt image from remote categories and returns the chosen image URL to the
 * caller. The caller passes parallel arrays of category names and image counts as intent extras. A
 * horizontal tab list shows the names, and a three-column grid shows the images of the selected
 * category. Tapping a tab calls settingAdapter, which refills the grid and updates adpCtName and
 * adpLength. The grid's click handler reads those two fields when a cell is tapped, builds the
 * same URL the cell displays, returns it with result code 2002 and finishes.
 */
package com.selsabex.tshirtdesignpro.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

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

public class shirtActivity extends AppCompatActivity {

    RecyclerView cardsRV, cardsIconRV;
    ImageView imageView;
    CatAdapter catAdapter;
    String adpCtName;
    int adpLength;
    /**
     * Parallel to cardsNameList: index i holds the image count of category i.
     */
    int cardsLengthList[];
    String cardsNameList[];
    /**
     * Public so the caller can read this activity's result with the same keys.
     */
    public static final String ADDRESS_KEY = "I_T_K";
    public static final String POS_KEY = "I_L_K";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shirt);
        AdsHelper adsHelper = new AdsHelper(this);
        adsHelper.showBannerAdmob(constant_value.fb_logo, constant_value.bnr_logo);
        cardsRV = findViewById(R.id.recycleViewshirt);
        cardsIconRV = findViewById(R.id.tab_recyclerViewshirt);
        cardsRV.setLayoutManager(new GridLayoutManager(this,3));
        catAdapter = new CatAdapter(this,true,3);
        imageView = findViewById(R.id.back_space);
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is set up and the grid stays empty. With extras, both arrays must
        // be present and hold at least one category, because index 0 is read directly.
        if(bundle!= null ) {
            cardsNameList = bundle.getStringArray("CATEGORY_NAMES");
            cardsLengthList = bundle.getIntArray("CATEGORY_LENGTHS");
            settingAdapter(cardsNameList[0], cardsLengthList[0]);
            addTabs();
            adapterInitilizer();
        }

    }

    /**
     * Registered only once; it reads adpCtName and adpLength at tap time, so it follows whichever
     * tab was chosen last.
     */
    public void adapterInitilizer(){
        cardsRV.addOnItemTouchListener(new RecyclerItemClickListener(this, (view, position) -> {
            // Reverses the position to match the numbering in settingAdapter. With 20 images,
            // position 0 gives 20 and position 19 gives 1, the same number the tapped cell shows.
            int rePosition = adpLength- position ;
            String adress = "http://assets.example/TShirt_Hand/t_shirt/"+adpCtName+"/" + adpCtName + rePosition + ".webp";

            Intent intent = new Intent();
            intent.putExtra(ADDRESS_KEY, adress);
            // This is the grid index, not the image number in the URL.
            intent.putExtra(POS_KEY, position);
            setResult(2002, intent);
            finish();

        }));
    }
    /**
     * Reuses the single catAdapter and only swaps its URL array, then sets it on the grid again so
     * the new category is shown.
     */
    private void settingAdapter(String name, int length) {

        adpCtName = name;
        adpLength = length;
        String[] lLogos = new String[length];
        // Items are listed in reverse order: the first cell shows number "length", the last shows 1
        int k = length;
        for (int i = 0; i < length; i++) {
            lLogos[i] = "http://assets.example/TShirt_Hand/t_shirt/" + name + "/" + name + k + ".webp";
            k--;
        }

        catAdapter.setmLogos(lLogos);
        cardsRV.setAdapter(catAdapter);

    }

    private void addTabs() {

        TabItemsAdapter tabAdapter;
        ArrayList<String> mLogos = new ArrayList<>(Arrays.asList(cardsNameList));
        cardsIconRV.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        tabAdapter = new TabItemsAdapter(this, mLogos, 0);
        cardsIconRV.setAdapter(tabAdapter);
        // A tab position indexes both parallel arrays, so the name and count always belong to the
        // same category.
        cardsIconRV.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                settingAdapter(cardsNameList[position], cardsLengthList[position]);
            }
        }));
    }
    @Override
    public void onBackPressed() {
        // Closes without calling setResult, so the caller receives the default cancelled result
        // and no URL.
        finish();

    }
}
