package com.selsabex.tshirtdesignpro.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selsabex.tshirtdesignpro.AdsLib.AdsHelper;
import com.selsabex.tshirtdesignpro.AppAdapters.CatAdapter;
import com.selsabex.tshirtdesignpro.AppAdapters.RecyclerItemClickListener;
import com.selsabex.tshirtdesignpro.R;
import com.selsabex.tshirtdesignpro.Utility.AppConstants;
import com.selsabex.tshirtdesignpro.constant_value;

/**
 * Shows the idea images in a grid. A tap opens IdeaSliderActivity at that item, and items past
 * the free ones show the interstitial first.
 */
public class IdeaActivity extends AppCompatActivity {

    RecyclerView ideaRV;
    CatAdapter catAdapter;
    AdsHelper adsHelper;
    String[] ideaItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idea);
        adsHelper = new AdsHelper(this);
        adsHelper.showBanner(constant_value.fb_idea, constant_value.bnr_idea);
        adsHelper.loadFbInterstitialAd();
        ideaRV = findViewById(R.id.ideaRv);
        ideaRV.setLayoutManager(new GridLayoutManager(this, 2));
        catAdapter = new CatAdapter(this, true, 2);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String name = bundle.getString(AppConstants.IDEAS_NAMES);
            int length = bundle.getInt(AppConstants.IDEAS_LENGTHS);
            ideaItems = new String[length];
            // Position p shows idea number p + 1.
            for (int i = 0; i < length; i++) {
                ideaItems[i] = AppConstants.WEB_PREFIX + name + "/" + name + (i + 1) + AppConstants.WEB_EXE;
            }
            catAdapter.setmLogos(ideaItems);
            ideaRV.setAdapter(catAdapter);
            ideaRV.addOnItemTouchListener(new RecyclerItemClickListener(this, (view, position) -> {
                // Items past the free ones open only after the interstitial.
                if (position > AppConstants.FREE_ITEMS_NUM)
                    adsHelper.showFbInterstitialAd();
                openSlider(position);
            }));
        }
    }

    public void openSlider(int position) {
        // IdeaSliderActivity reads all the addresses and the start item from this bundle.
        Bundle bundle = new Bundle();
        bundle.putStringArray(AppConstants.IDEA_SLIDER_ITEMS, ideaItems);
        bundle.putInt(AppConstants.IDEA_CURRENT_ITEM, position);
        Intent intent = new Intent(this, IdeaSliderActivity.class);
        intent.putExtra(AppConstants.IDEA_BUNDE_KEY, bundle);
        startActivity(intent);
    }
}
