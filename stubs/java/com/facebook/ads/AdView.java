// Stand-in for Facebook Audience Network's AdView (never fills).
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig(this);
    }

    /**
     * Empty here; the real AdView requests an ad.
     */
    public void loadAd() {}

    public void loadAd(LoadAdConfig config) {
        config.load();
    }
}
