/*
 * Fills the activity's banner_container with a banner, trying Facebook first, then AdMob, then
 * Unity, then the StartApp banner view, and returning to Facebook when StartApp fails. All four
 * banner objects are built once in the constructor, and each later step is reached only from the
 * failure callback of the step before it. The chain therefore restarts on its own for as long as
 * every network keeps failing.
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

// Banner fallback chain: Facebook -> AdMob -> Unity -> StartApp -> Facebook
public class BannerFb {

    /**
     * Its layout has to provide banner_container as a LinearLayout and a StartApp Banner with the
     * id startAppBanner.
     */
    private final AppCompatActivity context;

    private AdView fbAdView;
    private com.google.android.gms.ads.AdView gAdView;
    private BannerView unityBannerView;
    private Banner startAppBanner;
    private LinearLayout adContainer;

    public BannerFb(AppCompatActivity context, String fbId, String admobId) {
        this.context = context;
        getContainer(fbId, admobId);
    }

    /**
     * The Facebook, AdMob and Unity views are built here once and reused on every lap. The
     * StartApp banner is taken from the layout and hidden so it stays out of sight until the last
     * step. Emptying the container first removes a banner from any earlier chain on this activity.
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

        setFbBanner();
    }

    private void setFbBanner() {
        // The view has to be detached before addView, which rejects a view that already has a
        // parent. This happens when StartApp fails and the chain comes back here.
        adContainer.removeView(fbAdView);
        adContainer.addView(fbAdView);
        fbAdView.loadAd(fbAdView.buildLoadAdConfig().withAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                setAdmobBanner();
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

    /**
     * Runs only after Facebook has reported an error. On success the container is emptied, which
     * removes the Facebook view added earlier, and only the AdMob view is shown.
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
        // The Unity view is placed in the container as soon as loading starts, without waiting for
        // a result. Its failure callback empties the container before StartApp is tried.
        unityBannerView.load();
        adContainer.removeAllViews();
        adContainer.addView(unityBannerView);
    }

    private void setStartAppBanner() {
        // StartApp shows its own layout view rather than adding anything to adContainer. When it
        // receives no ad, the chain starts over at Facebook.
        startAppBanner.setBannerListener(new BannerListener() {
            @Override
            public void onReceiveAd(View view) {

            }

            @Override
            public void onFailedToReceiveAd(View view) {
                setFbBanner();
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
