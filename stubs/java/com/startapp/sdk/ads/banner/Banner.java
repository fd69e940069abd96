// Stand-in for StartApp's Banner: showBanner shows it, then no fill after 100 ms.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class Banner extends FrameLayout {
    private BannerListener listener;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    public void showBanner() {
        setVisibility(VISIBLE);
        // Always fails, never onReceiveAd as the SDK gives when an ad loads.
        new Handler(Looper.getMainLooper()).postDelayed(() -> listener.onFailedToReceiveAd(this), 100);
    }

    public void hideBanner() {
        setVisibility(GONE);
    }
}
