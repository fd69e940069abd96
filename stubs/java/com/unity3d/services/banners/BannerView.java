// Stand-in for Unity Ads' BannerView: load gets no fill after 100 ms.
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    private IListener listener;

    public interface IListener {
        void onBannerLoaded(BannerView bannerView);
        void onBannerClick(BannerView bannerView);
        void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo bannerErrorInfo);
        void onBannerLeftApplication(BannerView bannerView);
    }

    /**
     * Placement and size are dropped; the SDK sizes the banner from them.
     */
    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).postDelayed(() ->
                listener.onBannerFailedToLoad(this, new BannerErrorInfo()), 100);
    }
}
