/*
 * Runs the parent's Facebook, AdMob, Unity interstitial chain, but with the logo-screen Facebook
 * and AdMob placement ids.
 */
package com.selsabex.tshirtdesignpro.AdsLib;

import androidx.appcompat.app.AppCompatActivity;

import com.selsabex.tshirtdesignpro.constant_value;

// The FbInterstitialAd chain with the logo placements.
public class FbInterstitialLogo extends FbInterstitialAd {

    public FbInterstitialLogo(AppCompatActivity context) {
        super(context, constant_value.fb_int_logo, constant_value.int_logo);
    }

}
