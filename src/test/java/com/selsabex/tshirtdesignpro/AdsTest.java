/*
 * Robolectric tests of MainActivity's ad chain, run on the paused main looper so each delay fires
 * only when pass() moves virtual time forward. The banner test checks which network's view fills
 * banner_container after each 100 ms step and when the StartApp view is shown. The interstitial
 * test reads the "Ads" log tag for the order of loads, then checks that the splash is gone, that
 * no activity was started and that MainActivity keeps running.
 */
package com.selsabex.tshirtdesignpro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.selsabex.tshirtdesignpro.main.MainActivity;
import com.unity3d.services.banners.BannerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    MainActivity activity;

    @Before
    public void setUp() {
        Served.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * idleFor advances the main looper clock and runs every task due within that span, so the ad
     * code's scheduled retries fire at exact, repeatable times.
     */
    static void pass(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void bannerChainGoesAdmobFacebookUnityStartAppAndRoundAgain() {
        LinearLayout box = activity.findViewById(R.id.banner_container);
        View startApp = activity.findViewById(R.id.startAppBanner);
        // AdMob is asked first; its view joins the container only once it has loaded.
        assertEquals(0, box.getChildCount());
        assertEquals(View.GONE, startApp.getVisibility());
        // Trace of the steps: at 100 ms a Facebook AdView fills the box, at 200 ms a Unity
        // BannerView, at 300 ms the box empties and the StartApp view shows.
        pass(100);
        assertTrue(box.getChildAt(0) instanceof com.facebook.ads.AdView);
        pass(100);
        assertTrue(box.getChildAt(0) instanceof BannerView);
        pass(100);
        assertEquals(0, box.getChildCount());
        assertEquals(View.VISIBLE, startApp.getVisibility());
        // The 400 ms step leaves the box empty; at 500 ms the round starts over with Facebook.
        pass(100);
        assertEquals(0, box.getChildCount());
        pass(100);
        assertTrue(box.getChildAt(0) instanceof com.facebook.ads.AdView);
    }

    @Test
    public void interstitialFallsBackToAdmobThenUnityAndShowsNothingWhenAllFail() {
        // Five virtual seconds cover the whole fallback: the log then holds exactly two loads,
        // int_main and then unity_int.
        pass(5000);
        List<String> loads = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads"))
            loads.add(item.msg);
        assertEquals(Arrays.asList("load " + constant_value.int_main, "load " + constant_value.unity_int), loads);
        assertEquals(View.GONE, activity.findViewById(R.id.splash).getVisibility());
        // Null means nothing was started once every interstitial had failed.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
