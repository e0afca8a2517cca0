// Stand-in for the ad SDK (not the real SDK): the kinds of ad.
package com.hn.union.ad.sdk.api;

public enum HNAdType {
    BANNER, INTERSTITIAL, FULLVIDEO, REWARDVIDEO, FEED, INFEED
}
