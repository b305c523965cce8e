package com.lib.common.util;

/**
 * The app's settings. Defaults: ads off, no permission explanation screen, at least
 * {@link #JLVideoAD_Time} minutes between two reward video ads.
 */
public class AppUtils {
    /** Base address of the video API. */
    public static String BaseUrl = "http://127.0.0.1:8866/";

    /**
     * Public mutable statics: AppRule saves every one before a test and restores it afterwards.
     */
    public static int AdType = 0;
    public static int Auditing = 0;
    public static int VideoType = 0;

    /** Interstitial ad on the search screen: on when 1; searchcpadtype 1 GDT, 2 Pangle, 3 Kuaishou, 4-7 rotate. */
    public static int searchCPAd = 0;
    public static int searchcpadtype = 0;

    /** Ask for phone and location permission before a search; lctShow 1 explains why first. */
    public static boolean checkPermision = true;
    public static int lctShow = 0;

    /** Reward video ad before the details: on when 1, once hasPlayerCount reaches bfPlayerAdCount. */
    public static int bfPlayerAdStatu = 0;
    public static int bfPlayerAdCount = 3;
    /**
     * Compared with bfPlayerAdCount; example: with a count of 3, the ad is due once this reaches
     * 3.
     */
    public static int hasPlayerCount = 0;
    /** Minutes between two reward video ads, and minutes added after a reward is earned. */
    public static int JLVideoAD_Time = 30;
    public static int bfPlayerAdComplete = 0;
}
