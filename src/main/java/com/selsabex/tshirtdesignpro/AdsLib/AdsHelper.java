/*
 * Gives an activity one entry point to its ads. Each banner call builds a new chain object and
 * keeps no reference to it. The two interstitial wrappers are created once in the constructor and
 * reused, so every load and show call on one helper reaches the same interstitial instance.
 */
package com.selsabex.tshirtdesignpro.AdsLib;

import androidx.appcompat.app.AppCompatActivity;

public class AdsHelper {

    private AppCompatActivity context;
    private FbInterstitialAd fbLibInterstitialAd;
    private FbInterstitialLogo fbInterstitialLogo;

    public AdsHelper(AppCompatActivity context) {
        this.context = context;
        fbLibInterstitialAd = new FbInterstitialAd(context);
        fbInterstitialLogo = new FbInterstitialLogo(context);
    }

    public void showBanner(String fbId, String admobId) {
        new BannerFb(context, fbId, admobId);
    }

    public void showBannerAdmob(String fbId, String admobId) {
        new BannerAdmob(context, fbId, admobId);
    }

    /**
     * Takes no IDs: the rectangle chain reads its container and placement IDs from the layout and
     * from constant_value.
     */
    public void showRecBanner() {
        new BannerRecAd(context);
    }

    public void loadFbInterstitialAd() {
        fbLibInterstitialAd.loadAd();
    }

    public void showFbInterstitialAd() {
        fbLibInterstitialAd.showLoadedInterstitial();
    }

    public void loadfbInterstitialAdlogo() {
        fbInterstitialLogo.loadAd();
    }

    public void showfbInterstitialAdlogo() {
        fbInterstitialLogo.showLoadedInterstitial();
    }


}
