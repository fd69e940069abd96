// Stand-in for Unity Ads' UnityAds: no-op init; load gets no fill after 100 ms.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class UnityAds {
    public enum UnityAdsLoadError { NO_FILL }

    public static void initialize(Context context, String gameId, boolean testMode) {}

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        Log.d("Ads", "load " + placementId);
        new Handler(Looper.getMainLooper()).postDelayed(() ->
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill"), 100);
    }

    /**
     * Does nothing, where the SDK would play the placement's ad.
     */
    public static void show(Activity activity, String placementId) {}
}
