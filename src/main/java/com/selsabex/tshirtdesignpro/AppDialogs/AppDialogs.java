/*
 * Builds two pop-up dialogs: an exit dialog that fills four ad cards from server ad data and
 * finishes the host Activity on Back, and a picker that shows remote T-shirt card images by
 * category. Both request a title-less window with a transparent background before inflating their
 * layout. The picker reports the chosen image URL through AppDialogsListener, which the caller
 * registers with setDialogsListener before the user taps an item. Category names and image counts
 * reach the picker through a Bundle as two parallel arrays.
 */
package com.selsabex.tshirtdesignpro.AppDialogs;

import static com.selsabex.tshirtdesignpro.Utility.AppConstants.CATEGORY_LENGTHS;
import static com.selsabex.tshirtdesignpro.Utility.AppConstants.CATEGORY_NAMES;
import static com.selsabex.tshirtdesignpro.Utility.AppConstants.WEB_EXE;
import static com.selsabex.tshirtdesignpro.Utility.AppConstants.WEB_PREFIX;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selsabex.tshirtdesignpro.AppAdapters.CatAdapter;
import com.selsabex.tshirtdesignpro.AppAdapters.RecyclerItemClickListener;
import com.selsabex.tshirtdesignpro.AppAdapters.TabItemsAdapter;
import com.selsabex.tshirtdesignpro.R;
import com.selsabex.tshirtdesignpro.Utility.AppConstants;
import com.selsabex.tshirtdesignpro.Utility.GetServerItems;
import com.selsabex.tshirtdesignpro.Utility.HttpDownloaderManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.Random;

public class AppDialogs {
    /**
     * Callbacks the host implements to receive picked items; AddCardsDialog calls cardAdded with
     * the image URL and the tapped grid position.
     */
    public interface AppDialogsListener{
        void emosAdded(String link,int item);
        void cardAdded(String url,int item);
        void galleryImageAdded(int imgId);
    }

    public interface AppExitListener{
        void exitNow();
    }

    /**
     * Exit dialog showing four consecutive ad rows from a random start row; tapping a card opens
     * that app's store page.
     */
    public static class AdExitDialog extends Dialog implements View.OnClickListener {
        Context mContext;
        ImageView logo;
        TextView title,des;
        /**
         * Package ids for the four slots; index i belongs to card ad_(i+1), which is how onClick
         * finds them.
         */
        String[] adLinks;
        /**
         * Rows of ad fields: column 0 is an image file name under the ads folder, 1 the title, 2
         * the description and 3 the package id used in the store link.
         */
        String[][] adsData;
        /**
         * View ids for the four slots, index-aligned with titleViews, desViews and adLinks.
         */
        int [] logoViews = new int[]{R.id.logo_1,R.id.logo_2,R.id.logo_3,R.id.logo_4};
        int [] titleViews = new int[]{R.id.title_1,R.id.title_2,R.id.title_3,R.id.title_4};
        int [] desViews = new int[]{R.id.des_1,R.id.des_2,R.id.des_3,R.id.des_4};
        CardView adView_1,adView_2,adView_3,adView_4;
        /**
         * Row of adsData feeding the current slot; it starts at a random offset and advances once
         * per slot.
         */
        int dynamicPosition =0;


        /**
         * context has to be an Activity, because the Back handler casts it in order to finish it.
         * serverItems has to hold at least four ad rows, or randInt gets a max below min.
         */
        public AdExitDialog(Context context, GetServerItems serverItems) {
            super(context);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            mContext = context;
            setContentView(R.layout.ad_exit_dialog_layout);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            adsData = serverItems.getmAdsData();
            adLinks = new String[4];
            // Chooses a start row so four consecutive rows fit: with 10 rows the start is 0 to 6,
            // and a start of 6 shows rows 6 to 9.
            dynamicPosition = randInt(0,adsData.length-4);

            adView_1 = findViewById(R.id.ad_1);
            adView_2 = findViewById(R.id.ad_2);
            adView_3 = findViewById(R.id.ad_3);
            adView_4 = findViewById(R.id.ad_4);

            adView_1.setOnClickListener(this);
            adView_2.setOnClickListener(this);
            adView_3.setOnClickListener(this);
            adView_4.setOnClickListener(this);

            for(int i=0;i<4;i++){
                // Walks the columns and routes each one, by its index j, to the slot's logo,
                // title, description or link.
                for(int j = 0;j<adsData[i].length;j++){
                    logo = findViewById(logoViews[i]);
                    title = findViewById(titleViews[i]);
                    des  = findViewById(desViews[i]);

                    if(dynamicPosition<adsData.length){
                        if(j==0) {
                            // The logo URL is the server base, then ads/, then the file name from
                            // column 0.
                            String img_url = AppConstants.WEB_PREFIX+"ads/"+adsData[dynamicPosition][j];
                            HttpDownloaderManager.init(getContext()).displayImage(img_url, logo, new ProgressBar(getContext()));
                        }
                        if(j==1)
                            title.setText(adsData[dynamicPosition][j]);
                        if(j==2)
                            des.setText(adsData[dynamicPosition][j]);
                        if(j==3)
                            adLinks[i] = adsData[dynamicPosition][j];
                    }
                }
                // Advances once per slot, not once per column, so slot i shows row start+i.
                dynamicPosition++;
            }

            // Consumes every key by returning true. Back finishes the host Activity, and because
            // the key is consumed, Back does not simply cancel the dialog.
            setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        ((Activity) context).finish();
                    }
                    return true;
                }
            });

            // Shown as soon as the dialog is built; the next Back press reaches the key listener
            // and finishes the Activity.
            Toast.makeText(getContext(), "Press Again to Exit...", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onClick(View view) {
            // Maps the tapped card's id to its slot's package id.
            switch(view.getId()){
                case R.id.ad_1:
                    adOpener(adLinks[0]);
                    break;
                case R.id.ad_2:
                    adOpener(adLinks[1]);
                    break;
                case R.id.ad_3:
                    adOpener(adLinks[2]);
                    break;
                case R.id.ad_4:
                    adOpener(adLinks[3]);
                    break;
            }
        }

        /**
         * Returns a uniform int from min to max inclusive: randInt(0, 6) calls nextInt(7) and
         * yields 0 to 6. max must be at least min, or nextInt throws IllegalArgumentException.
         */
        public static int randInt(int min, int max) {
            Random rand = new Random();
            return rand.nextInt((max - min) + 1) + min;
        }

        private void adOpener(String adLink){
            // The package id is appended to the Play Store details address, and the system picks
            // which app handles the ACTION_VIEW intent.
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="+adLink);
            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
            mContext.startActivity(intent);
        }
    }

    /*Cards Addition Dialog*/
    public static class AddCardsDialog extends Dialog {
        Context context;
        AppDialogsListener dialogsListener;
        RecyclerView cardsRV,cardsIconRV;
        /**
         * One adapter is reused for every category; settingAdapter swaps in the new URL list.
         */
        CatAdapter catAdapter;
        /**
         * Parallel arrays from the Bundle: cardsNameList[k] is a category folder, and
         * cardsLengthList[k] is the number of images in it.
         */
        int[] cardsLengthList;
        String[] cardsNameList;
        /**
         * Category currently shown and its image count. The grid tap handler reads these at tap
         * time, so they must always reflect the last settingAdapter call.
         */
        String adpCtName;
        int adpLength;

        /**
         * With a null bundle the grid and tabs stay empty. Otherwise the first category is shown
         * at start, so both arrays need at least one entry.
         */
        public AddCardsDialog(Context context, Bundle bundle) {
            super(context);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setContentView(R.layout.cards_layout);
            this.context = context;

            cardsRV = findViewById(R.id.cardsRv);
            cardsIconRV = findViewById(R.id.cardsIconRv);

            cardsRV.setLayoutManager(new GridLayoutManager(context,3));
            catAdapter = new CatAdapter(context,true,3);

            if(bundle != null){
                cardsNameList = bundle.getStringArray(CATEGORY_NAMES);
                cardsLengthList = bundle.getIntArray(CATEGORY_LENGTHS);

                settingAdapter(cardsNameList[0],cardsLengthList[0]);
                addTabs();
                adapterInilizer();
            }
        }

        /**
         * Registers the grid tap handler only once. Because it reads the current fields on each
         * tap, switching tabs needs no new handler.
         */
        private void adapterInilizer(){
            cardsRV.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // logos are listed in reverse order, so map the position back to the file number
                    int number = adpLength - position;
                    // Rebuilds the URL that settingAdapter placed at this position: with 5 images,
                    // position 0 gives file 5 and position 4 gives file 1.
                    String mLogo = WEB_PREFIX+"t_shirt/"+adpCtName+"/"+adpCtName+number+WEB_EXE;
                    // dialogsListener has to be set before this tap. The callback receives the
                    // grid position, not the file number.
                    dialogsListener.cardAdded(mLogo,position);
                    dismiss();
                }
            }));
        }

        /**
         * Lists a category's image URLs from the highest number down: name x with length 3 gives
         * x3, x2, x1, each under t_shirt/x/ with the .webp suffix. A length of 0 gives an empty
         * grid.
         */
        private void settingAdapter(String ctName,int length){
            this.adpCtName = ctName;
            this.adpLength = length;
            int number = length;
            String[] logoList = new String[length];
            for(int i=0;i<length;i++){
                String mLogo = WEB_PREFIX+"t_shirt/"+ctName+"/"+ctName+number+WEB_EXE;
                logoList[i] = mLogo;
                number--;
            }
            // Setting the adapter again makes the grid rebind and show the new list.
            catAdapter.setmLogos(logoList);
            cardsRV.setAdapter(catAdapter);
        }

        /**
         * Horizontal strip of category names; tapping tab k reloads the grid with category k and
         * its image count.
         */
        private void addTabs(){
            ArrayList<String> namesList = new ArrayList<>(Arrays.asList(cardsNameList));

            cardsIconRV.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
            TabItemsAdapter tabItemsAdapter = new TabItemsAdapter(context,namesList,0);
            cardsIconRV.setAdapter(tabItemsAdapter);

            cardsIconRV.addOnItemTouchListener(new RecyclerItemClickListener(context, (view, position) -> {
                settingAdapter(cardsNameList[position],cardsLengthList[position]);
            }));
        }

        /**
         * Only one listener is kept; a later call replaces the earlier one.
         */
        public void setDialogsListener(AppDialogsListener dialogsListener){
            this.dialogsListener = dialogsListener;
        }
    }
}
