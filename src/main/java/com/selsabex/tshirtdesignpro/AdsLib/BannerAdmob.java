/*
 * Fills the activity's banner_container with a banner from one network at a time, moving on when
 * the current one reports a failure: AdMob, then Facebook, then Unity, then the StartApp banner
 * view, and back to AdMob. The constructor builds all four banner objects once and starts the
 * chain. Each step installs a listener whose failure callback calls the next step. The listeners
 * keep the instance alive, and the chain repeats for as long as every network keeps failing.
 */
package com.selsabex.tshirtdesignpro.AdsLib;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;
import com.selsabex.tshirtdesignpro.R;
import com.selsabex.tshirtdesignpro.constant_value;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

// Banner fallback chain: AdMob -> Facebook -> Unity -> StartApp -> AdMob
public class BannerAdmob {
    /**
     * The activity's layout must contain banner_container, a LinearLayout, and startAppBanner;
     * both are looked up by ID.
     */
    private final AppCompatActivity context;

    private AdView fbAdView;
    private com.google.android.gms.ads.AdView gAdView;
    private BannerView unityBannerView;
    private Banner startAppBanner;
    private LinearLayout adContainer;

    public BannerAdmob(AppCompatActivity context, String fbId, String admobId) {
        this.context = context;
        getContainer(fbId, admobId);
    }

    /**
     * The views are created once, so every lap of the chain reuses the same objects. The StartApp
     * view belongs to the layout and stays hidden until its turn. Clearing the container first
     * drops any banner left by an earlier chain on the same activity.
     */
    private void getContainer(String fbId, String admobId) {
        adContainer = context.findViewById(R.id.banner_container);
        adContainer.removeAllViews();

        fbAdView = new AdView(context, fbId, AdSize.BANNER_HEIGHT_50);
        gAdView = new com.google.android.gms.ads.AdView(context);
        gAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        gAdView.setAdUnitId(admobId);

        unityBannerView = new BannerView(context, constant_value.unity_bnr, new UnityBannerSize(320, 50));

        startAppBanner = context.findViewById(R.id.startAppBanner);
        startAppBanner.hideBanner();

        setAdmobBanner();
    }

    /**
     * The AdMob view joins the container only after a successful load. removeAllViews first drops
     * whatever an earlier step left there, such as the Facebook view on a later lap.
     */
    private void setAdmobBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        gAdView.loadAd(adRequest);
        gAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adContainer.removeAllViews();
                adContainer.addView(gAdView);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                setFbBanner();
            }
        });

    }

    private void setFbBanner() {
        // addView fails for a view that already has a parent, so removing it first lets this step
        // run again on a later lap without error.
        adContainer.removeView(fbAdView);
        adContainer.addView(fbAdView);
        fbAdView.loadAd(fbAdView.buildLoadAdConfig().withAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                setUnityBanner();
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

    private void setUnityBanner() {
        unityBannerView.setListener(new BannerView.IListener() {
            @Override
            public void onBannerLoaded(BannerView bannerView) {

            }

            @Override
            public void onBannerClick(BannerView bannerView) {

            }

            @Override
            public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo) {
                adContainer.removeAllViews();
                setStartAppBanner();
            }

            @Override
            public void onBannerLeftApplication(BannerView bannerView) {

            }
        });
        // Unlike the AdMob step, the Unity view goes into the container right after load is
        // called, before any result. A failure clears it and hands over to StartApp.
        unityBannerView.load();
        adContainer.removeAllViews();
        adContainer.addView(unityBannerView);
    }

    private void setStartAppBanner() {
        // The StartApp banner is a separate layout view, not a child of adContainer, so showing it
        // leaves the container as it is. Its failure restarts the chain at AdMob.
        startAppBanner.setBannerListener(new BannerListener() {
            @Override
            public void onReceiveAd(View view) {

            }

            @Override
            public void onFailedToReceiveAd(View view) {
                setAdmobBanner();
            }

            @Override
            public void onImpression(View view) {

            }

            @Override
            public void onClick(View view) {

            }
        });
        startAppBanner.showBanner();

    }

}
