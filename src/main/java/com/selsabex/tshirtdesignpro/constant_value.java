/*
 * Holds the identifiers the ad code reads: AdMob ad unit IDs, Facebook placement IDs, the Unity
 * game ID and placement names, the StartApp app ID and the Unity test flag. The fields are public
 * static and not final, so any class can change them at runtime, and readers see the value current
 * at the time they read. BannerRecAd, for example, reads fb_rectangle and bnr_rectangle each time
 * it builds a view.
 */
package com.selsabex.tshirtdesignpro;

public class constant_value {

    public static String bnr_main="YOUR_ADMOB_BANNER_MAIN_ID";
    public static String bnr_artboard="YOUR_ADMOB_BANNER_ARTBOARD_ID";
    public static String bnr_logo="YOUR_ADMOB_BANNER_LOGO_ID";
    public static String bnr_rectangle="YOUR_ADMOB_BANNER_RECTANGLE_ID";
    public static String bnr_share="YOUR_ADMOB_BANNER_SHARE_ID";
    public static String bnr_save="YOUR_ADMOB_BANNER_SAVE_ID";
    public static String int_main="YOUR_ADMOB_INTERSTITIAL_MAIN_ID";
    public static String int_logo="YOUR_ADMOB_INTERSTITIAL_LOGO_ID";
    public static String bnr_idea="YOUR_ADMOB_BANNER_IDEA_ID";
    public static String bnr_mask="YOUR_ADMOB_BANNER_MASK_ID";
    public static String fb_idea="YOUR_FB_PLACEMENT_IDEA_ID";
    public static String fb_background="YOUR_FB_PLACEMENT_BACKGROUND_ID";
    public static String fb_design="YOUR_FB_PLACEMENT_DESIGN_ID";
    public static String fb_artboard="YOUR_FB_PLACEMENT_ARTBOARD_ID";
    public static String fb_logo="YOUR_FB_PLACEMENT_LOGO_ID";
    public static String fb_int="YOUR_FB_PLACEMENT_INTERSTITIAL_ID";
    public static String fb_int_logo="YOUR_FB_PLACEMENT_INTERSTITIAL_LOGO_ID";
    public static String fb_share="YOUR_FB_PLACEMENT_SHARE_ID";
    public static String fb_save="YOUR_FB_PLACEMENT_SAVE_ID";
    public static String fb_rectangle="YOUR_FB_PLACEMENT_RECTANGLE_ID";
    public static String unityGameID="YOUR_UNITY_GAME_ID";
    /**
     * Used for the 320 by 250 rectangle banner in BannerRecAd as well as the 320 by 50 banners.
     */
    public static String unity_bnr="Banner_Android";
    public static String unity_int="Interstitial_Android";
    /**
     * Passed to UnityAds.initialize in App.onCreate.
     */
    public static boolean testMode=false;
    public static String startApp_id="YOUR_STARTAPP_APP_ID";
}
