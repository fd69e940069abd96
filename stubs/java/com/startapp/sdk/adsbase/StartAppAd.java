// Stand-in for StartApp's StartAppAd.
package com.startapp.sdk.adsbase;

public class StartAppAd {
    public static void disableSplash() {}
}
