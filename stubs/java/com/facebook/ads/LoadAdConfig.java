// Stand-in for Facebook Audience Network's load config/builder: no fill after 100 ms.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdConfig {
    private final Ad ad;
    private AdListener listener;

    LoadAdConfig(Ad ad) {
        this.ad = ad;
    }

    public LoadAdConfig withAdListener(AdListener listener) {
        this.listener = listener;
        return this;
    }

    public LoadAdConfig build() {
        return this;
    }

    void load() {
        // Unlike the SDK's, this AdError carries no code or message.
        new Handler(Looper.getMainLooper()).postDelayed(() -> listener.onError(ad, new AdError()), 100);
    }
}
