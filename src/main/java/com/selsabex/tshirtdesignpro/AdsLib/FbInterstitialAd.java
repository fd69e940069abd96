/*
 * Each network is tried only from the previous one's failure callback: loadAd starts Facebook, its
 * onError starts AdMob, and an AdMob failure starts Unity. Success is recorded in shared fields:
 * the Facebook ad object, the AdMob ad, or the unityLoaded flag. showLoadedInterstitial reads
 * those fields in the same order and shows the first ready one. loadAd must run, and a load must
 * finish, before a show can do anything.
 */
package com.selsabex.tshirtdesignpro.AdsLib;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.selsabex.tshirtdesignpro.constant_value;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

// Interstitial fallback chain: Facebook -> AdMob -> Unity
public class FbInterstitialAd {
    /**
     * Used by all three networks: AdMob loads with it and shows into it, and Unity shows from it.
     */
    private final AppCompatActivity context;
    /**
     * Placement ids for the first two steps only; the Unity step uses constant_value.unity_int
     * whatever the constructor was given.
     */
    private final String fbId;
    private final String admobId;

    /**
     * Replaced on each loadAd and kept after an error, so a non-null value does not mean an ad is
     * ready.
     */
    private com.facebook.ads.InterstitialAd fbInterstitialAd;
    private InterstitialAd gInterstitialAd;
    /**
     * Set only by the Unity load callback and cleared after a Unity show.
     */
    private boolean unityLoaded;

    public FbInterstitialAd(AppCompatActivity context) {
        // Main-screen placements; the package-private constructor lets subclasses such as
        // FbInterstitialLogo pass other ids.
        this(context, constant_value.fb_int, constant_value.int_main);
    }

    FbInterstitialAd(AppCompatActivity context, String fbId, String admobId) {
        this.context = context;
        this.fbId = fbId;
        this.admobId = admobId;
    }

    public void loadAd() {
        // A new Facebook ad object on every call, so a second loadAd replaces the first one's
        // object.
        fbInterstitialAd = new com.facebook.ads.InterstitialAd(context, fbId);
        fbInterstitialAd.loadAd(fbInterstitialAd.buildLoadAdConfig().withAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // A Facebook failure is the only way into the AdMob step; a Facebook success ends
                // the chain here.
                setAdmobInterstitial();
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        }).build());
    }

    private void setAdmobInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, admobId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // Kept until showLoadedInterstitial shows it and clears the field.
                gInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // An AdMob failure is the only way into the Unity step.
                setUnityInterstitial();
            }
        });
    }

    private void setUnityInterstitial() {
        UnityAds.load(constant_value.unity_int, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                unityLoaded = true;
            }

            // On a Unity failure nothing is set and the chain ends, so a later show finds nothing
            // to display.
            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

            }
        });
    }

    // Shows the first network that loaded; an interstitial shows once, so it is dropped after.
    public void showLoadedInterstitial() {
        // isAdLoaded is checked besides null because loadAd sets the field before the load
        // finishes, and the field stays set after an error.
        if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
            fbInterstitialAd.show();
        } else if (gInterstitialAd != null) {
            gInterstitialAd.show(context);
            gInterstitialAd = null;
        } else if (unityLoaded) {
            UnityAds.show(context, constant_value.unity_int);
            unityLoaded = false;
        }
    }

}
