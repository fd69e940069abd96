// Stand-in for StartApp's BannerListener.
package com.startapp.sdk.ads.banner;

import android.view.View;

public interface BannerListener {
    void onReceiveAd(View view);
    void onFailedToReceiveAd(View view);
    void onImpression(View view);
    void onClick(View view);
}
