/*
 * Fills banner_container_rec with a rectangle ad 250 high, trying Facebook, then AdMob, then
 * Unity, then the StartApp Mrec view from the layout, and returning to Facebook when StartApp
 * fails. Only the Unity view and the Mrec view are kept in fields; the Facebook and AdMob views
 * are created anew each time their step runs. Each step's failure callback calls the next, so
 * those callbacks fix the order, and the order repeats while every network keeps failing.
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
import com.startapp.sdk.ads.banner.BannerListener;
import com.startapp.sdk.ads.banner.Mrec;
import com.selsabex.tshirtdesignpro.R;
import com.selsabex.tshirtdesignpro.constant_value;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

// Rectangle banner fallback chain: Facebook -> AdMob -> Unity -> StartApp -> Facebook
public class BannerRecAd {
    private AppCompatActivity context;

    private BannerView unityBannerView;
    private Mrec startAppBanner;
    private LinearLayout adContainer;

    public BannerRecAd(AppCompatActivity context) {
        this.context = context;
        getContainer();
    }

    /**
     * Unlike the standard banner chains, this does not clear the container, so the first Facebook
     * view is added next to anything it already holds. The Unity size of 320 by 250 matches the
     * rectangle height used by the other steps.
     */
    private void getContainer() {
        adContainer = context.findViewById(R.id.banner_container_rec);

        unityBannerView = new BannerView(context, constant_value.unity_bnr, new UnityBannerSize(320, 250));

        startAppBanner = context.findViewById(R.id.startAppBannerRec);
        startAppBanner.hideBanner();

        fbRectangleBanner();
    }

    private void fbRectangleBanner() {
        // A new view is built on each pass, so a restart from the StartApp step adds a fresh
        // Facebook view. The Unity failure step has already emptied the container by then.
        AdView bannerView = new AdView(context, constant_value.fb_rectangle, AdSize.RECTANGLE_HEIGHT_250);
        adContainer.addView(bannerView);
        bannerView.loadAd();
        bannerView.loadAd(bannerView.buildLoadAdConfig().withAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                admobRectangleBanner();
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

    private void admobRectangleBanner() {
        // MEDIUM_RECTANGLE is the 300 by 250 AdMob size. The view is placed only on success, after
        // removeAllViews drops the Facebook view left in the container.
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(context);
        adView.setAdSize(com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(constant_value.bnr_rectangle);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adContainer.removeAllViews();
                adContainer.addView(adView);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                setUnityBanner();
            }
        });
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
        // The Unity view is shown as soon as loading starts. A failure empties the container
        // before StartApp gets its turn.
        unityBannerView.load();
        adContainer.removeAllViews();
        adContainer.addView(unityBannerView);
    }

    private void setStartAppBanner() {
        // A failure here restarts the chain at the Facebook step, which builds a new Facebook view
        // rather than reusing the first one.
        startAppBanner.setBannerListener(new BannerListener() {
            @Override
            public void onReceiveAd(View view) {

            }

            @Override
            public void onFailedToReceiveAd(View view) {
                fbRectangleBanner();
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
