/*
 * Holds the ad slot IDs that the ad SDK calls are given. The splash screen shows SPLASH_ID. The
 * page-triggered preload loads INTERSTITIAL_ID through INTERSTITIAL_ID4, one slot per call, in
 * that order.
 */
package com.solrivel.union.hnunionsdkdemo;

public class AdConstant {
    /**
     * REWARDVIDEO_ID and REWARDVIDEO_ID2 hold the same value, so both reward-video paths request
     * the same slot.
     */
    public static final String REWARDVIDEO_ID = "1000004022";
    public static final String REWARDVIDEO_ID2 = "1000004022";
    public static final String SPLASH_ID = "1000004020";
    public static final String BANNER_ID = "1000004019";
    public static final String BANNER_ID2 = "";
    public static final String FEED_ID = "1000004018";
    public static final String FEED_ID2 = "1000004021";
    public static final String FEED_ID3 = "";
    public static final String INTERSTITIAL_ID = "1000004023";
    public static final String INTERSTITIAL_ID2 = "1000004024";
    public static final String INTERSTITIAL_ID3 = "1000004025";
    public static final String INTERSTITIAL_ID4 = "";
    public static final String FULLVIDEO_ID = "1000004017";
    public static final String INFEED_ID = "";
}
