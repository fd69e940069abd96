/*
 * Launcher screen: it shows a splash for five seconds, loads ads and creates GetServerItems to
 * obtain category, logo and idea lists. The editor and idea buttons bundle those lists into the
 * next activity. If no lists are present, they show a connection dialog instead; its retry builds
 * a new GetServerItems with this activity as listener. OnConnected then uses reconnectState to
 * resume whichever screen was asked for. Back presses are counted in shared preferences to decide
 * between the exit dialog and an immediate finish.
 */
package com.selsabex.tshirtdesignpro.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.selsabex.tshirtdesignpro.AdsLib.AdsHelper;
import com.selsabex.tshirtdesignpro.AppDialogs.AppDialogs;
import com.selsabex.tshirtdesignpro.R;
import com.selsabex.tshirtdesignpro.Utility.ADialogs;
import com.selsabex.tshirtdesignpro.Utility.ADialogs.ConnectionDialog;
import com.selsabex.tshirtdesignpro.Utility.GetServerItems;
import com.selsabex.tshirtdesignpro.constant_value;

public class MainActivity extends AppCompatActivity implements GetServerItems.ServerListener,
        ADialogs.ConnectionListener, AppDialogs.AppExitListener {
    AdsHelper adsHelper;
    RelativeLayout splashLayout;
    GetServerItems getServerItems;
    ConnectionDialog connectionDialog;
    /**
     * 1 means the editor was requested, 2 means ideas, and 0 means not yet set. OnConnected treats
     * any value other than 1 as ideas.
     */
    int reconnectState = 0;
    SharedPreferences dialog_prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        connectionDialog = new ConnectionDialog(this);
        // The preferences file and the counter key in onBackPressed share the same string.
        dialog_prefs = getSharedPreferences("MY_DIALOG_KEY", MODE_PRIVATE);
        try {
            // Replaces the process VM policy with one built from an empty builder, so no VM
            // violations are configured by this call.
            StrictMode.VmPolicy.Builder builder  = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
                builder.detectFileUriExposure();
        } catch (Exception e){
            e.printStackTrace();
        }

        new AdsHelper(this).showRecBanner();
        new AdsHelper(this).showBannerAdmob(constant_value.fb_design, constant_value.bnr_main);

        adsHelper = new AdsHelper(this);
        adsHelper.loadFbInterstitialAd();
        splashLayout = findViewById(R.id.splash);
        // No listener is set on this first instance; only the one made in retryListener reports
        // through OnConnected and OnServerError.
        getServerItems = new GetServerItems(this, false);

        splashFunc();

    }

    // Hides the splash screen after a delay and shows the interstitial ad.
    public void splashFunc() {
        // Created on the main thread in onCreate, so the runnable runs on the UI thread and may
        // touch views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                splashLayout.setVisibility(View.GONE);
                adsHelper.showFbInterstitialAd();
            }
        }, 5000);
    }

    public void startBtn(View view) {
        reconnectState = 1;
        openEditor();
    }

    public void idea(View view) {
        reconnectState = 2;
        openIdeas();
    }

    public void libBtn(View view) {
        startActivity(new Intent(this, SavedRasterActivity.class));
    }

    public void openEditor() {
        Intent intent;
        Bundle bundle = new Bundle();

        // openIdeas() builds the same bundle keys, so keep the two in step.
        bundle.putStringArray("CATEGORY_NAMES", getServerItems.getCategoryNameList());
        bundle.putIntArray("CATEGORY_LENGTHS", getServerItems.getCategoryLengthList());
        bundle.putStringArray("EMOS_NAME", getServerItems.getEmosNameList());
        bundle.putIntArray("EMOS_LENGTH", getServerItems.getEmosLengthList());
        bundle.putString("IDEAS_NAME", getServerItems.getIdeasNameList());
        bundle.putInt("IDEAS_LENGTH", getServerItems.getIdeasLengthList());

        // The dialog appears only when both lists are null; if just one is null, the editor still
        // opens.
        if (getServerItems.getCategoryLengthList() == null &&
                getServerItems.getCategoryNameList() == null) {
            connectionDialog.setConnectionListener(this);
            connectionDialog.show();
        } else {
            intent = new Intent(MainActivity.this, Editor.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    public void openIdeas() {
        Intent intent;
        Bundle bundle = new Bundle();
        bundle.putStringArray("CATEGORY_NAMES", getServerItems.getCategoryNameList());
        bundle.putIntArray("CATEGORY_LENGTHS", getServerItems.getCategoryLengthList());
        bundle.putStringArray("EMOS_NAME", getServerItems.getEmosNameList());
        bundle.putIntArray("EMOS_LENGTH", getServerItems.getEmosLengthList());
        bundle.putString("IDEAS_NAME", getServerItems.getIdeasNameList());
        bundle.putInt("IDEAS_LENGTH", getServerItems.getIdeasLengthList());

        if (getServerItems.getCategoryLengthList() == null &&
                getServerItems.getCategoryNameList() == null) {
            connectionDialog.setConnectionListener(this);
            // Avoids showing a dialog on an activity that is closing, since this path can be
            // reached from the OnConnected callback.
            if (!isFinishing()) {
                connectionDialog.show();
            }
        } else {
            // The interstitial is shown just before the ideas screen, not before the editor.
            adsHelper.showFbInterstitialAd();
            intent = new Intent(MainActivity.this, IdeaActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // The counter persists across launches.
        int counter = dialog_prefs.getInt("MY_DIALOG_KEY", 0);
        // Without server data there is nothing to offer, so back exits directly without touching
        // the counter.
        if (getServerItems.getCategoryLengthList() == null &&
                getServerItems.getCategoryNameList() == null) {
            finish();
        } else {
            // Trace: counts 0 to 4 each show the exit dialog and store count+1, so five dialogs
            // appear. At 5, the counter resets to 0 and the app finishes.
            if (counter >= 5) {
                SharedPreferences.Editor editor = dialog_prefs.edit();
                editor.putInt("MY_DIALOG_KEY", 0);
                editor.apply();
                finish();
            } else {
                counter++;
                SharedPreferences.Editor editor = dialog_prefs.edit();
                editor.putInt("MY_DIALOG_KEY", counter);
                editor.apply();
                AppDialogs.AdExitDialog adExitDialog = new AppDialogs.AdExitDialog(MainActivity.this,
                        getServerItems);
                adExitDialog.show();
            }
        }
    }

    @Override
    public void retryListener() {
        connectionDialog.dismiss();
        // Replaces the field, so openEditor and openIdeas read from the new instance once
        // OnConnected fires.
        getServerItems = new GetServerItems(this, true);
        getServerItems.setServerListener(this);
    }

    @Override
    public void closeListener() {
        connectionDialog.dismiss();
    }

    @Override
    public void OnServerError() {
        Toast.makeText(this, "Not connected", Toast.LENGTH_SHORT).show();
        // Showing the dialog again lets the user retry as often as needed.
        connectionDialog.show();
    }

    @Override
    public void OnConnected() {
        if (reconnectState == 1)
            openEditor();
        else
            openIdeas();
    }

    @Override
    public void exitNow() {
        MainActivity.this.finish();
    }

    /**
     * Tap handler for the splash overlay while it is still visible.
     */
    public void splashBtn(View view) {
        Toast.makeText(this, "Loading App", Toast.LENGTH_SHORT).show();
    }
}
