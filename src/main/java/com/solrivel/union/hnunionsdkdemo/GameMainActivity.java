/*
 * Hosts a local HTML game page in a WebView and connects it to an ad and account SDK. onCreate
 * registers the activity with HNCUnionSDK, builds thirteen HNAd slots with their listeners, starts
 * login and finally sets up the WebView, where a JavaToJs object is both exposed to the page and
 * used to push numeric codes back: 10 and 11 after reward videos, 100 on back. Public static
 * helpers reach the single live activity through mGameMainActivity, so they only work after
 * onCreate has assigned it. Showing an ad follows one pattern: show if isReady, otherwise load or
 * request it. Banner, feed and infeed slots also remember the last requested visibility so
 * onAdReady can apply it later.
 */
package com.solrivel.union.hnunionsdkdemo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.obnelor.union.ecunionsdkdemo.R;

import com.hn.union.ad.sdk.api.HNAd;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.pub.HNCUnionSDK;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNEPayResultListener;
import com.hn.union.hnu.spg.intface.IHNQuerySubsResultListener;
import com.hn.union.hnu.spg.intface.IHNQuitResultListener;
import com.hn.union.hnu.spg.intface.IMissingRewardResultListener;
import com.hn.union.hnu.spg.model.EPSubscriptionInfo;
import com.hn.union.hnu.spg.model.PayInfo;
import com.hn.union.hnu.spg.model.PaymentResultInfo;
import com.hn.union.hnu.spg.model.UserInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class GameMainActivity extends Activity {
    /**
     * The thirteen ad slots, each built once in initAd with its own listener. The null checks
     * there mean a repeated initAd call keeps existing instances and their listeners.
     */
    public HNAd bannerAd;
    public HNAd bannerAd2;
    public HNAd interstitialAd;
    public HNAd interstitialAd2;
    public HNAd interstitialAd3;
    public HNAd interstitialAd4;
    public HNAd fullVideoAd;
    public HNAd rewardVideoAd;
    public HNAd rewardVideoAd2;
    public HNAd feedAd;
    public HNAd feedAd2;
    public HNAd feedAd3;
    public HNAd infeedAd;
    /**
     * Log tag taken from the class name, so renaming the class changes every log line filtered on
     * it.
     */
    public static final String TAG = GameMainActivity.class.getSimpleName();
    /**
     * The single instance the static helpers act on. It is assigned early in onCreate and never
     * cleared, so after a recreate it points at the newest activity.
     */
    public static GameMainActivity mGameMainActivity;
    /**
     * Last requested visibility per slot. The set*Show methods store it before acting, onAdReady
     * reapplies it once a slot finishes loading, and onAdDismissed resets it to false.
     */
    public boolean mInfeedIsShow;
    public boolean mBannerIsShow;
    public boolean mBannerIsShow2;
    public boolean mFeedIsShow;
    public boolean mFeedIsShow2;
    public boolean mFeedIsShow3;
    /**
     * Time in milliseconds of the last accepted show request for each video slot, used for a 3000
     * ms throttle. A value of 0 means no request yet, which always passes.
     */
    public static long mRewardVideoTime = 0;
    public static long mRewardVideoTime2 = 0;
    /**
     * Static and shared by all listeners. onExit sets it back to false before asking the SDK to
     * quit, so later ad callbacks do not start a second quit.
     */
    public static boolean isClickBack = false;
    public static long mFullVideoTime = 0;
    /**
     * True from fullVideoAd's onAdShow until its onAdDismissed. A show that fails never sets it.
     */
    public static boolean isFull = false;

    /**
     * Assigned at the end of webview(); it stays null until that method has run.
     */
    public static WebView webview;
    /**
     * Created in webview(). Reward listeners and both back handlers call send on it, so those
     * paths rely on webview() having completed.
     */
    public static JavaToJs j2j;
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_DOWN of the back key is consumed, and it never reaches super. The page is
        // told with code 100, and isClickBack is set. After that, the first fail, dismiss or reward
        // on rewardVideoAd2 or fullVideoAd calls onExit, which clears isClickBack.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                Log.i(TAG,"调用退出接口---->");
                isClickBack = true;
                j2j.send(100);
                return true;
            }
        }
        // Every other key, and the back key's ACTION_UP, take the normal dispatch path.
        return super.dispatchKeyEvent(event);
    }

    /**
     * The order of steps matters: the SDK sees the activity first, then ads and login start, and
     * the WebView comes last. Until webview() returns, j2j is still null.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity_main);
        // Must come before any SDK or ad call, because initAd's load helpers and login() read this
        // static field rather than this.
        mGameMainActivity = this;
        Log.d("[AdManager]", "initSdk");
        // SDK Init
        HNCUnionSDK.onMainActivityCreate(this);

        // The result is only logged; no state in this class depends on the custom data.
        requestCustomData(this, new IHNCustomListener() {
            @Override
            public void onSuccess(String str) {
                Log.i(TAG, "custom data str : "+str);
            }

            @Override
            public void onFail(String msg) {
                Log.i(TAG, msg);
            }
        });

        // 广告初始化
        initAd();

        // 登录操作
        login();
        // 去除标题栏
        Utils.changeFullScreen(this, true);
        // Creates j2j and loads the page. Anything that sends codes to the page needs this step to
        // have run.
        webview();


    }

    /**
     * Thin static wrapper so callers without an activity reference can pass one in; the listener
     * is handed straight to the SDK.
     */
    public static void requestCustomData(Activity context, IHNCustomListener listener) {
        HNCUnionSDK.requestCustomData(context, listener);
    }

    public void onTestClick(View view) {

    }

    /**
     * Builds each slot only when its field is null. Interstitial, reward and full video slots
     * start loading at once. Banner and feed slots stay idle until a set*Show or load* call
     * requests them.
     */
    public void initAd(){
        if(bannerAd == null) {
            //banner广告初始化1
            bannerAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "banner onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "banner onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "banner onAdReady");
                    // Applies the last requested state. If the page asked to show before the
                    // banner was ready, it appears now; if it asked to hide, setBannerShow(false)
                    // keeps it hidden.
                    setBannerShow(mBannerIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "banner onAdClick");
                    // Re-shows the banner 30 000 ms after a click. The task runs on this Timer's
                    // own thread, and each click creates a new Timer.
                    Timer timer = new Timer();
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            setBannerShow(true);
                        }
                    };
                    timer.schedule(task, 30000);
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "banner onAdDismissed");
                    // Cleared first, so the banner counts as hidden until the timer below calls
                    // setBannerShow(true) 30 s later, which shows it or requests it again.
                    mBannerIsShow = false;
                    Timer timer = new Timer();
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            setBannerShow(true);
                        }
                    };
                    timer.schedule(task, 30000);
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "banner onAdReward");
                }

            }, HNAdType.BANNER);

        }

        // Second banner slot, with the same ready, click and dismiss handling as the first but a
        // 15 000 ms re-show delay.
        if(bannerAd2 == null) {
            //banner广告初始化
            bannerAd2 = new HNAd(this , new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG , "banner onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG , "banner onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG , "banner onAdReady");
                    // Reapplies mBannerIsShow2, the state last requested through setBannerShow2.
                    setBannerShow2(mBannerIsShow2);
               }

                @Override
                public void onAdClick() {
                    Log.i(TAG , "banner onAdClick");
                    Timer timer = new Timer();
                    TimerTask task = new TimerTask() {
                        @Override
                        public void  run() {
                            setBannerShow2(true);
                        }
                    };
                    // 15 s after a click, setBannerShow2(true) shows the banner if it is ready, or
                    // calls loadBanner2 if not.
                    timer.schedule (task, 15000);
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG , "banner onAdDismissed");
                    // Marks the slot hidden before the timer brings it back after 15 s.
                    mBannerIsShow2 = false;
                    Timer timer = new Timer();
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            setBannerShow2(true);
                        }
                    };
                    timer.schedule(task, 15000);
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG , "banner onAdReward");
                }

            }, HNAdType.BANNER);

        }

        // Interstitial slots preload when created and reload after each dismissal, so a show call
        // usually finds them ready.
        if (interstitialAd == null) {
            //插屏广告
            interstitialAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "interstitial onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                    // Starts the next load as soon as one is closed. Without this, the next
                    // showInterstitialAd would only trigger a load and show nothing.
                    if (interstitialAd != null) {
                        interstitialAd.loadAd(AdConstant.INTERSTITIAL_ID);
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward");
                }

            }, HNAdType.INTERSTITIAL);
            // Preload, so the first showInterstitialAd call can show instead of only loading.
            interstitialAd.loadAd(AdConstant.INTERSTITIAL_ID);

        }

        // Same preload-and-reload cycle as the first interstitial, using INTERSTITIAL_ID2.
        if (interstitialAd2 == null) {
            // 插屏2
            interstitialAd2 = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "interstitial onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                    if (interstitialAd2 != null) {
                        interstitialAd2.loadAd(AdConstant.INTERSTITIAL_ID2);
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward");
                }

            }, HNAdType.INTERSTITIAL);
            interstitialAd2.loadAd(AdConstant.INTERSTITIAL_ID2);
        }


        // Third interstitial slot, cycling on INTERSTITIAL_ID3.
        if (interstitialAd3 == null) {
            // 插屏3
            interstitialAd3 = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "interstitial onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                    if (interstitialAd3 != null) {
                        interstitialAd3.loadAd(AdConstant.INTERSTITIAL_ID3);
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward3");
                }

            }, HNAdType.INTERSTITIAL);
            interstitialAd3.loadAd(AdConstant.INTERSTITIAL_ID3);
        }

        // Fourth interstitial slot, cycling on INTERSTITIAL_ID4.
        if (interstitialAd4 == null) {
            // 插屏4
            interstitialAd4 = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "interstitial onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                    if (interstitialAd4 != null) {
                        interstitialAd4.loadAd(AdConstant.INTERSTITIAL_ID4);
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward4");
                }

            }, HNAdType.INTERSTITIAL);
            interstitialAd4.loadAd(AdConstant.INTERSTITIAL_ID4);
        }

        // The first reward video reports its close (10) and reward (11) to the page, but never
        // triggers the back-key quit.
        if(rewardVideoAd == null) {
           // 激励视频广告
            rewardVideoAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "rewardVideo onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "rewardVideo onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "rewardVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "rewardVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "rewardVideo onAdDismissed");
                    // Code 10 tells the page the video was closed; the reward itself is reported
                    // separately through code 11.
                    j2j.send(10);
                    if (rewardVideoAd != null){
                        // Reloads right after closing, so the next showRewardVideoAd has a ready
                        // ad.
                        rewardVideoAd.loadAd(AdConstant.REWARDVIDEO_ID);
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                    j2j.send(11);
                }

            }, HNAdType.REWARDVIDEO);

            // Goes through the static helper, which reads mGameMainActivity. That field is already
            // set because onCreate assigns it before calling initAd.
            loadRewardVideoAd();
        }

        // The second reward video also ends the back-key flow: when isClickBack is set, its fail,
        // dismiss or reward callback calls onExit.
        if(rewardVideoAd2 == null) {
            //激励视频广告
            rewardVideoAd2 = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "rewardVideo onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    // A failed load still lets a pending back-key quit go ahead, so the app is not
                    // left waiting on an ad that will not show.
                    if (isClickBack){
                        mGameMainActivity.onExit();
                    }
                    Log.i(TAG, "rewardVideo onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "rewardVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "rewardVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "rewardVideo onAdDismissed");
                    // The page hears code 10 before onExit runs, so it is told of the close even
                    // when the app then quits.
                    j2j.send(10);
                    if (isClickBack){
                        mGameMainActivity.onExit();
                    }
                    if (rewardVideoAd2 != null){
                        // The reload request is issued even after onExit has started the quit
                        // dialog.
                        rewardVideoAd2.loadAd(AdConstant.REWARDVIDEO_ID2);
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                    // In this callback onExit runs before code 11 is sent, unlike the dismiss
                    // path.
                    if (isClickBack){
                        mGameMainActivity.onExit();
                    }
                    j2j.send(11);
                }

            }, HNAdType.REWARDVIDEO);
            loadRewardVideoAd2();
        }


        // The full-screen video slot preloads, marks isFull while it is on screen, and on fail,
        // dismiss or reward finishes a pending back-key quit.
        if(fullVideoAd == null) {
            // 全屏视频广告
            fullVideoAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG , "fullVideo onAdShow");
                    // Set only when the video is actually shown. onAdDismissed clears it again.
                    isFull = true;
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    // Same quit rule as rewardVideoAd2: a load failure does not block exit once
                    // back has been pressed.
                    if (isClickBack){
                        mGameMainActivity.onExit();
                    }
                    Log.i(TAG , "fullVideo onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG , "fullVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG , "fullVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG , "fullVideo onAdDismissed");
                    if (isClickBack){
                        mGameMainActivity.onExit();
                    }
                    // Reloads before isFull is cleared, so the next show request can find the slot
                    // ready.
                    if (fullVideoAd != null) {
                        fullVideoAd.loadAd(AdConstant.FULLVIDEO_ID);
                    }
                    isFull = false;
                }

                @Override
                public void onAdReward() {
                    if (isClickBack){
                        mGameMainActivity.onExit();
                    }
                    Log.i(TAG , "rewardVideo onAdReward");
                }

            }, HNAdType.FULLVIDEO);
            // Preload, so showFullVideoAd can show on its first accepted call.
            fullVideoAd.loadAd(AdConstant.FULLVIDEO_ID);
        }

        // The first feed slot is not loaded here; setFeedShow1(true) requests it through
        // loadFeedAd.
        if(feedAd == null) {
            // feed广告
            feedAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "feed onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed onAdReady");
                    // mGameMainActivity is the same object as this activity, so this reapplies the
                    // flag last stored by setFeedShow1.
                    setFeedShow1(mGameMainActivity.mFeedIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed onAdDismissed");
                    // Marks the feed hidden and requests a fresh ad. It is shown again only when
                    // the page calls setFeedShow1(true).
                    mGameMainActivity.mFeedIsShow = false;
                    feedAd.loadAd(AdConstant.FEED_ID);
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed onAdReward");
                }

            }, HNAdType.FEED);

        }

        if(feedAd2 == null) {
            // feed广告
            feedAd2 = new HNAd(this , new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG , "feed onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG , "feed onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG , "feed onAdReady");
                    // Reapplies mFeedIsShow2 once the second feed slot becomes ready.
                    setFeedShow2(mGameMainActivity.mFeedIsShow2);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG , "feed onAdClick");
                    // The second feed slot comes back by itself 45 000 ms after a click, through
                    // setFeedShow2(true).
                    Timer timer = new Timer();
                    TimerTask task = new TimerTask() {
                        @Override
                        public void  run() {
                            setFeedShow2(true);
                        }
                    };
                    timer.schedule (task , 45000);
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG , "feed onAdDismissed");
                    // Clears the flag, reloads, then schedules setFeedShow2(true) after 45 s. That
                    // call shows the ad if the reload is ready by then, or requests it again if
                    // not.
                    mGameMainActivity.mFeedIsShow2 = false;
                    feedAd2.loadAd(AdConstant.FEED_ID2);
                    Timer timer = new Timer();
                    TimerTask task = new TimerTask() {
                        @Override
                        public void  run() {
                            setFeedShow2(true);
                        }
                    };
                    timer.schedule (task , 45000);
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG , "feed onAdReward");
                }

            }, HNAdType.FEED);

        }

        // The infeed slot is also idle until setInfeedShow(true). Unlike the banners, nothing
        // re-shows it after a dismissal.
        if(infeedAd == null) {
            //信息流广告
            infeedAd = new HNAd(this , new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG , "infeed onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG , "infeed onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG , "infeed onAdReady");
                    // Shows or keeps hidden according to the last setInfeedShow call.
                    setInfeedShow(mInfeedIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG , "infeed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG , "infeed onAdDismissed");
                    // Once dismissed, it stays hidden until setInfeedShow(true) is called again.
                    mInfeedIsShow = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG , "infeed onAdReward");
                }
            }, HNAdType.INFEED);
        }
    }

    // js要调用feed的方法---------------------
    public static void loadFeedAd() {
        // Calls showAd, not loadAd. setFeedShow1 uses it when the slot is not ready, and
        // visibility is then applied in onAdReady.
        Log.i(TAG,"加载feed广告---->");
        if (mGameMainActivity.feedAd != null) {
            mGameMainActivity.feedAd.showAd(AdConstant.FEED_ID);
        }
    }

    public static void loadFeedAd2() {
        Log.i(TAG,"加载feed广告---->");
        if (mGameMainActivity.feedAd2 != null) {
            mGameMainActivity.feedAd2.showAd(AdConstant.FEED_ID2);
        }
    }

    /**
     * Stores the request first, then acts on it. For example, setFeedShow1(true) on a slot that is
     * not ready sets mFeedIsShow to true and calls showAd; when onAdReady fires, it calls
     * setFeedShow1(true) again, and this time isReady makes the ad visible. A false request hides
     * the ad at once, whatever its state.
     */
    public static void setFeedShow1(boolean isShow) {
        mGameMainActivity.mFeedIsShow = isShow;
        if (mGameMainActivity.feedAd != null) {
            Log.i(TAG,"设置feed广告Visibility："+ isShow);
            if (isShow) {
                if (mGameMainActivity.feedAd.isReady()) {
                    mGameMainActivity.feedAd.setVisibility(isShow);
                } else {
                    loadFeedAd();
                }
            } else {
                mGameMainActivity.feedAd.setVisibility(isShow);
            }
        }
    }

    /**
     * Same show-or-request logic as setFeedShow1, applied to feedAd2 and mFeedIsShow2. The click
     * and dismiss timers also call it.
     */
    public static void setFeedShow2(boolean isShow) {
        mGameMainActivity.mFeedIsShow2 = isShow;
        if (mGameMainActivity.feedAd2 != null) {
            Log.i(TAG,"设置feed广告Visibility："+ isShow);
            if (isShow) {
                if (mGameMainActivity.feedAd2.isReady()) {
                    mGameMainActivity.feedAd2.setVisibility(isShow);
                } else {
                    loadFeedAd2();
                }
            } else {
                mGameMainActivity.feedAd2.setVisibility(isShow);
            }
        }
    }
    // js要调用feed的方法----------------------  end

    // js要调用全屏视频的方法----------------------
    public static void loadFullVideoAd() {
        // Requests a load without showing. The null check guards only the slot; mGameMainActivity
        // itself must already be set.
        if (mGameMainActivity.fullVideoAd != null) {
            Log.i(TAG,"加载全屏视频广告---->");
            mGameMainActivity.fullVideoAd.loadAd(AdConstant.FULLVIDEO_ID);
        }
    }


    /**
     * Throttled: requests within 3000 ms of the last accepted one are ignored. Example: an
     * accepted call at t=10 000 stores that time; a call at 12 000 (diff 2000) does nothing; a
     * call at 13 500 (diff 3500) is accepted and stores 13 500.
     */
    public static void showFullVideoAd() {
        long curTime = System.currentTimeMillis();
        boolean isLoad = (0 == mFullVideoTime) || ((curTime - mFullVideoTime) > 3000);
        if (isLoad) {
            // The time is stored before the readiness check, so a call that only triggers a load
            // still starts a new 3 s window.
            mFullVideoTime  = curTime;
            if (mGameMainActivity.fullVideoAd != null) {
                if (mGameMainActivity.fullVideoAd.isReady()) {
                    Log.i(TAG,"展示全屏视频广告...");
                    mGameMainActivity.fullVideoAd.showAd(AdConstant.FULLVIDEO_ID);
                } else {
                    Log.i(TAG, "full video ad is not ready");
                    mGameMainActivity.fullVideoAd.loadAd(AdConstant.FULLVIDEO_ID);
                }
            }
        }
    }
    // js要调用全屏视频的方法----------------------  end

    // js要调用激励视频的方法----------------------
    public static void loadRewardVideoAd() {
        // Load-only helper. initAd also uses it to preload the first reward slot.
        if (mGameMainActivity.rewardVideoAd != null) {
            Log.i(TAG,"加载激励视频广告---->");
            mGameMainActivity.rewardVideoAd.loadAd(AdConstant.REWARDVIDEO_ID);
        }
    }

    public static void loadRewardVideoAd2() {
        if (mGameMainActivity.rewardVideoAd2 != null) {
            Log.i(TAG,"加载激励视频广告---->");
            mGameMainActivity.rewardVideoAd2.loadAd(AdConstant.REWARDVIDEO_ID2);
        }
    }


    /**
     * Same 3000 ms throttle as showFullVideoAd, with its own timestamp, so the two video types do
     * not block each other.
     */
    public static void showRewardVideoAd() {
        long curTime = System.currentTimeMillis();
        boolean isLoad = (0 == mRewardVideoTime) || ((curTime - mRewardVideoTime) > 3000);
        if (isLoad) {
            mRewardVideoTime  = curTime;
            if (mGameMainActivity.rewardVideoAd != null) {
                if (mGameMainActivity.rewardVideoAd.isReady()) {
                    Log.i(TAG,"展示激励视频广告...");
                    mGameMainActivity.rewardVideoAd.showAd(AdConstant.REWARDVIDEO_ID);
                } else {
                    Log.i(TAG, "reward video ad is not ready");
                    mGameMainActivity.rewardVideoAd.loadAd(AdConstant.REWARDVIDEO_ID);
                }
            }
        }
    }

    /**
     * Throttled separately through mRewardVideoTime2. Showing this slot is what lets the back-key
     * flow end in onExit.
     */
    public static void showRewardVideoAd2() {
        long curTime = System.currentTimeMillis();
        boolean isLoad = (0 == mRewardVideoTime2) || ((curTime - mRewardVideoTime2) > 3000);
        if (isLoad) {
            mRewardVideoTime2  = curTime;
            if (mGameMainActivity.rewardVideoAd2 != null) {
                if (mGameMainActivity.rewardVideoAd2.isReady()) {
                    Log.i(TAG,"展示激励视频广告...");
                    mGameMainActivity.rewardVideoAd2.showAd(AdConstant.REWARDVIDEO_ID2);
                } else {
                    Log.i(TAG, "reward video ad is not ready");
                    mGameMainActivity.rewardVideoAd2.loadAd(AdConstant.REWARDVIDEO_ID2);
                }
            }
        }
    }
    // js要调用激励视频的方法----------------------  end

    // js要调用插屏1的方法---------------------
    public static void showInterstitialAd() {
        // No throttle here. If the slot is not ready, the call only loads it and nothing is shown
        // until a later call.
        if (mGameMainActivity.interstitialAd != null) {
            if (mGameMainActivity.interstitialAd.isReady()) {
                Log.i(TAG,"展示插屏---->");
                mGameMainActivity.interstitialAd.showAd(AdConstant.INTERSTITIAL_ID);
            } else {
                Log.i(TAG,"加载插屏---->");
                mGameMainActivity.interstitialAd.loadAd(AdConstant.INTERSTITIAL_ID);
            }
        }
    }
    // js要调用插屏1的方法----------------------  end

    // 插屏2
    public static void showInterstitialAd2() {
        // Same show-or-load step for the second interstitial slot.
        if (mGameMainActivity.interstitialAd2 != null) {
            if (mGameMainActivity.interstitialAd2.isReady()) {
                Log.i(TAG,"展示插屏---->");
                mGameMainActivity.interstitialAd2.showAd(AdConstant.INTERSTITIAL_ID2);
            } else {
                Log.i(TAG,"加载插屏---->");
                mGameMainActivity.interstitialAd2.loadAd(AdConstant.INTERSTITIAL_ID2);
            }
        }
    }

    // 插屏3
    public static void showInterstitialAd3() {
        // Same show-or-load step for the third interstitial slot.
        if (mGameMainActivity.interstitialAd3 != null) {
            if (mGameMainActivity.interstitialAd3.isReady()) {
                Log.i(TAG,"展示插屏---->");
                mGameMainActivity.interstitialAd3.showAd(AdConstant.INTERSTITIAL_ID3);
            } else {
                Log.i(TAG,"加载插屏---->");
                mGameMainActivity.interstitialAd3.loadAd(AdConstant.INTERSTITIAL_ID3);
            }
        }
    }

    // 插屏4
    public static void showInterstitialAd4() {
        // Same show-or-load step for the fourth interstitial slot.
        if (mGameMainActivity.interstitialAd4 != null) {
            if (mGameMainActivity.interstitialAd4.isReady()) {
                Log.i(TAG,"展示插屏---->");
                mGameMainActivity.interstitialAd4.showAd(AdConstant.INTERSTITIAL_ID4);
            } else {
                Log.i(TAG,"加载插屏---->");
                mGameMainActivity.interstitialAd4.loadAd(AdConstant.INTERSTITIAL_ID4);
            }
        }
    }

    // js要调用banner的方法----------------------
    public static void loadBanner() {
        // Calls showAd with BANNER_ID. setBannerShow uses it when the banner is not ready yet.
        if (mGameMainActivity.bannerAd != null) {
            Log.i(TAG,"展示banner---->");
            mGameMainActivity.bannerAd.showAd(AdConstant.BANNER_ID);
        }
    }

    /**
     * Records the request, then shows the banner if ready, requests it if not, or hides it.
     * onAdReady and the 30 s timers call this too, so it can run off the main thread.
     */
    public static void setBannerShow(boolean isShow) {
        mGameMainActivity.mBannerIsShow = isShow;
        if (mGameMainActivity.bannerAd != null) {
            Log.i(TAG,"设置banner广告Visibility："+ isShow);
            if (isShow) {
                if (mGameMainActivity.bannerAd.isReady()) {
                    mGameMainActivity.bannerAd.setVisibility(true);
                } else {
                    loadBanner();
                }
            } else {
                mGameMainActivity.bannerAd.setVisibility(false);
            }
        }
    }

    /**
     * Request step for bannerAd2, used by setBannerShow2 when that slot is not ready.
     */
    public static void loadBanner2() {
        if (mGameMainActivity.bannerAd2 != null) {
            Log.i(TAG,"展示banner---->");
            mGameMainActivity.bannerAd2.showAd(AdConstant.BANNER_ID);
        }
    }

    /**
     * Same logic as setBannerShow, for bannerAd2 and its flag.
     */
    public static void setBannerShow2(boolean isShow) {
        mGameMainActivity.mBannerIsShow2 = isShow;
        if (mGameMainActivity.bannerAd2 != null) {
            Log.i(TAG,"设置banner广告Visibility："+ isShow);
            if (isShow) {
                if (mGameMainActivity.bannerAd2.isReady()) {
                    mGameMainActivity.bannerAd2.setVisibility(true);
                } else {
                    loadBanner2();
                }
            } else {
                mGameMainActivity.bannerAd2.setVisibility(false);
            }
        }
    }

    /**
     * Request step for the infeed slot, used by setInfeedShow when it is not ready.
     */
    public static void loadInfeedAd() {
        if (mGameMainActivity.infeedAd != null) {
            Log.i(TAG,"展示贴片广告---->");
            mGameMainActivity.infeedAd.showAd(AdConstant.INFEED_ID);
        }
    }


    /**
     * Records mInfeedIsShow first, so onAdReady can apply it after a load that this method
     * started.
     */
    public static void setInfeedShow(boolean isShow) {
        mGameMainActivity.mInfeedIsShow = isShow;
        if (mGameMainActivity.infeedAd != null) {
            Log.i(TAG,"设置infeed广告Visibility："+ isShow);
            if (isShow) {
                if (mGameMainActivity.infeedAd.isReady()) {
                    mGameMainActivity.infeedAd.setVisibility(true);
                } else {
                    loadInfeedAd();
                }
            } else {
                mGameMainActivity.infeedAd.setVisibility(false);
            }
        }
    }

    /**
     * UNION callback
     */
    // js要调用支付的方法----------------------
    public static void pay() {
        // Each order gets a fresh id from getOrderIdByTime; the pay code is fixed at test1.
        PayInfo payInfo = new PayInfo();
        payInfo.setCpOrderId(getOrderIdByTime());
        payInfo.setPayCode("test1");
        HNCUnionSDK.pay(mGameMainActivity, payInfo, new IHNEPayResultListener() {
            @Override
            public void onSuccess(PaymentResultInfo paymentResultInfo) {
                Log.i(TAG, "pay onSuccess " + paymentResultInfo.toString());
            }

            @Override
            public void onFailure(String s) {
                Log.i(TAG, "pay onFailure errMsg=" + s);
            }

            // Cancellation is ignored, so the page gets no signal for it.
            @Override
            public void onCancel() {
            }

        });
    }

    /**
     * Builds a 22-character order id: 17 digits of local time down to milliseconds, then 5 random
     * digits.
     */
    public static String getOrderIdByTime() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        SecureRandom secureRandom = new SecureRandom();
        // The remainder lies in -99999..99999, even for Integer.MIN_VALUE (which gives -83648), so
        // negating it below cannot overflow.
        int randomInt = secureRandom.nextInt() % 100000;
        // Folds negatives into 0..99999. For example, -42 becomes 42.
        randomInt = randomInt < 0 ? -randomInt : randomInt;
        String requestId = format.format(new Date());
        // %05d zero-pads the suffix, so 42 becomes 00042 and the id length is always 17+5.
        return String.format("%s%05d", requestId, randomInt);
    }

    // js要调用订单检验的方法----------------------
    public static void checkMissingOrders() {
        // Asks the SDK for paid orders that were not yet delivered. Results are only logged here.
        HNCUnionSDK.checkMissingOrders(mGameMainActivity, new IMissingRewardResultListener() {
            @Override
            public void onSuccess(PaymentResultInfo paymentResultInfo) {
                Log.i(TAG, "checkMissingOrders onSuccess " + paymentResultInfo.toString());
            }

            @Override
            public void onFailure(String msg) {
                Log.i(TAG, "checkMissingOrders onFailure errMsg=" + msg);
            }
        });
    }
    // js要调用订单检验的方法----------------------  end

    // 游戏角色登录相关----------------------
    public static void login() {
        // Called from onCreate after initAd. The success handler only reads and logs user info.
        HNCUnionSDK.login(mGameMainActivity, new IHNELoginResultListener() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.i(TAG, "login onSuccess ");
                // Guards against a null UserInfo before any getter is called on it.
                if (userInfo != null) {
                    Log.i(TAG, userInfo.toString());
                    String userId = "";
                    String userName = "";
                    if (!TextUtils.isEmpty(userInfo.getUserId())) {
                        userId = userInfo.getUserId();
                    }

                    if (!TextUtils.isEmpty(userInfo.getUserId())) {
                        userName = userInfo.getUserName();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                Log.i(TAG, "login onFailure errMsg=" + msg);
            }
        });
    }
    // 游戏角色登录相关----------------------  end

    // 跳转到联合运营特色功能页面相关----------------------
    public static void jumpSpecialArea() {
        // Opens the SDK's own special-area screen on top of this activity.
        HNCUnionSDK.jumpSpecialArea(mGameMainActivity);
    }

    // 用户游戏数据上报
    public static void reportUserGameInfoData() {
        // Sends eight role and area keys, all with empty values. The SDK receives the keys but no
        // data.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("roleId", "");
        paramMap.put("roleName", "");
        paramMap.put("roleLevel", "");
        paramMap.put("areaId", "");
        paramMap.put("areaName", "");
        paramMap.put("chapter", "");
        paramMap.put("combatValue", "");
        paramMap.put("pointValue", "");
        HNCUnionSDK.reportUserGameInfoData(mGameMainActivity, paramMap);
    }

    // 数据分析相关接口
    public static void onEvent(String eventType) {
            // Passes the event type straight through, with no extra attributes.
            HNCUnionSDK.onEvent(mGameMainActivity, eventType);
    }

    public static void onEventObject(String eventType) {
        Map <String, Object> params = new HashMap<>();//【可选】添加自定义属性
        // Attaches one fixed attribute, ss=1, to every event sent through this method.
        params.put("ss", "1");
        HNCUnionSDK.onEventObject(mGameMainActivity, eventType, params);
    }

    public static void onEventValue(String eventType, int du) {

        Map <String, Object> params = new HashMap<>();//【可选】添加自定义属性
        // Sends an empty attribute map together with the numeric value du.
        HNCUnionSDK.onEventValue(mGameMainActivity, eventType, params, du);
    }

    public static void querySubscriptionStatus() {
        HNCUnionSDK.querySubscriptionStatus(mGameMainActivity, new IHNQuerySubsResultListener() {
            @Override
            public void onSuccess(List<EPSubscriptionInfo> list) {
                // A null list means nothing to read. Each entry exposes its pay code, validity and
                // dates.
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        EPSubscriptionInfo info = list.get(i);
                        String payCode = info.getPayCode();
                        boolean isValid = info.isSubsValid();
                        String purchaseTime = info.getPurchaseTime();
                        String expirationDate = info.getExpirationDate();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                Log.i(TAG, msg);
            }
        });
    }

    public static void querySubscriptionRecords() {
        HNCUnionSDK.querySubscriptionRecords(mGameMainActivity, new IHNQuerySubsResultListener() {
            @Override
            public void onSuccess(List<EPSubscriptionInfo> list) {
                // Same null guard as querySubscriptionStatus; records carry no validity flag.
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        EPSubscriptionInfo info = list.get(i);
                        String payCode = info.getPayCode();
                        String purchaseTime = info.getPurchaseTime();
                        String expirationDate = info.getExpirationDate();
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                Log.i(TAG, msg);
            }
        });
    }

    // 退出的接口
    public void onExit() {
        // Called by rewardVideoAd2 and fullVideoAd listeners once the back key has set
        // isClickBack.
        Log.d(TAG , "onExit");
        // Cleared before the quit dialog, so any further ad callback cannot call quit again while
        // it is open.
        isClickBack = false;
        HNCUnionSDK.quit(this, new IHNQuitResultListener() {
            @Override
            public void onQuit() {
                // The quit is confirmed: finish the activity, then end the process both through
                // Process.killProcess and System.exit.
                GameMainActivity.this.finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * SDK LifeCycle
     */

    @Override
    protected void onStart() {
        // Lifecycle events go to the SDK first and then to six slots: bannerAd, interstitialAd,
        // rewardVideoAd, fullVideoAd, feedAd and infeedAd. Any other slot that needs them has to
        // be added to every lifecycle method here.
        super.onStart();

        HNCUnionSDK.onStart(this);
        if (bannerAd != null){
            bannerAd.onStart();
        }

        if (interstitialAd != null) {
            interstitialAd.onStart();
        }

        if (rewardVideoAd != null){
            rewardVideoAd.onStart();
        }

        if (fullVideoAd != null) {
            fullVideoAd.onStart();
        }

        if (feedAd != null) {
            feedAd.onStart();
        }

        if (infeedAd != null) {
            infeedAd.onStart();
        }

    }

    @Override
    protected void onRestart() {
        // Same six slots as onStart, after the SDK.
        super.onRestart();
        HNCUnionSDK.onRestart(this);
        if (bannerAd != null){
            bannerAd.onRestart();
        }

        if (interstitialAd != null) {
            interstitialAd.onRestart();
        }

        if (rewardVideoAd != null){
            rewardVideoAd.onRestart();
        }

        if (fullVideoAd != null) {
            fullVideoAd.onRestart();
        }

        if (feedAd != null) {
            feedAd.onRestart();
        }

        if (infeedAd != null) {
            infeedAd.onRestart();
        }
    }

    @Override
    protected void onResume() {
        // The platform call comes first, then the SDK, then the six slots.
        super.onResume();
        HNCUnionSDK.onResume(this);
        if (bannerAd != null){
            bannerAd.onResume();
        }

        if (interstitialAd != null) {
            interstitialAd.onResume();
        }

        if (rewardVideoAd != null){
            rewardVideoAd.onResume();
        }

        if (fullVideoAd != null) {
            fullVideoAd.onResume();
        }

        if (feedAd != null) {
            feedAd.onResume();
        }

        if (infeedAd != null) {
            infeedAd.onResume();
        }
    }

    @Override
    protected void onPause() {
        // Same order as onResume: platform, SDK, then the six slots.
        super.onPause();
        HNCUnionSDK.onPause(this);
        if (bannerAd != null){
            bannerAd.onPause();
        }

        if (interstitialAd != null) {
            interstitialAd.onPause();
        }

        if (rewardVideoAd != null){
            rewardVideoAd.onPause();
        }

        if (fullVideoAd != null) {
            fullVideoAd.onPause();
        }

        if (feedAd != null) {
            feedAd.onPause();
        }

        if (infeedAd != null) {
            infeedAd.onPause();
        }
    }

    @Override
    protected void onStop() {
        // Stop is forwarded to the SDK and then the same six slots.
        super.onStop();
        HNCUnionSDK.onStop(this);
        if (bannerAd != null){
            bannerAd.onStop();
        }

        if (interstitialAd != null) {
            interstitialAd.onStop();
        }

        if (rewardVideoAd != null){
            rewardVideoAd.onStop();
        }

        if (fullVideoAd != null) {
            fullVideoAd.onStop();
        }

        if (feedAd != null) {
            feedAd.onStop();
        }

        if (infeedAd != null) {
            infeedAd.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        // Unlike the other lifecycle methods, the SDK and slots are torn down before
        // super.onDestroy, while the activity is still fully valid.
        HNCUnionSDK.onDestroy(this);
        if (bannerAd != null){
            bannerAd.onDestroy();
        }

        if (interstitialAd != null) {
            interstitialAd.onDestroy();
        }

        if (rewardVideoAd != null){
            rewardVideoAd.onDestroy();
        }

        if (fullVideoAd != null) {
            fullVideoAd.onDestroy();
        }

        if (feedAd != null) {
            feedAd.onDestroy();
        }

        if (infeedAd != null) {
            infeedAd.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The SDK and the six slots receive each new intent delivered to this activity.
        super.onNewIntent(intent);
        HNCUnionSDK.onNewIntent(this, intent);
        if (bannerAd != null){
            bannerAd.onNewIntent(intent);
        }

        if (interstitialAd != null) {
            interstitialAd.onNewIntent(intent);
        }

        if (rewardVideoAd != null){
            rewardVideoAd.onNewIntent(intent);
        }

        if (fullVideoAd != null) {
            fullVideoAd.onNewIntent(intent);
        }

        if (feedAd != null) {
            feedAd.onNewIntent(intent);
        }

        if (infeedAd != null) {
            infeedAd.onNewIntent(intent);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The bundle is passed to the six slots after the platform has saved its own state.
        super.onSaveInstanceState(outState);
        if (bannerAd != null){
            bannerAd.onSaveInstanceState(outState);
        }

        if (interstitialAd != null) {
            interstitialAd.onSaveInstanceState(outState);
        }

        if (rewardVideoAd != null){
            rewardVideoAd.onSaveInstanceState(outState);
        }

        if (fullVideoAd != null) {
            fullVideoAd.onSaveInstanceState(outState);
        }

        if (feedAd != null) {
            feedAd.onSaveInstanceState(outState);
        }

        if (infeedAd != null) {
            infeedAd.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Configuration changes go to the SDK and the six slots after the platform handles them.
        super.onConfigurationChanged(newConfig);
        HNCUnionSDK.onConfigurationChanged(this, newConfig);
        if (bannerAd != null){
            bannerAd.onConfigurationChanged(newConfig);
        }

        if (interstitialAd != null) {
            interstitialAd.onConfigurationChanged(newConfig);
        }

        if (rewardVideoAd != null){
            rewardVideoAd.onConfigurationChanged(newConfig);
        }

        if (fullVideoAd != null) {
            fullVideoAd.onConfigurationChanged(newConfig);
        }

        if (feedAd != null) {
            feedAd.onConfigurationChanged(newConfig);
        }

        if (infeedAd != null) {
            infeedAd.onConfigurationChanged(newConfig);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results of activities the SDK starts, such as payment or login, come back through this
        // call.
        super.onActivityResult(requestCode, resultCode, data);
        HNCUnionSDK.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are handed to the SDK after the platform call.
        HNCUnionSDK.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Returns "" if context is null, key is empty, or the lookup throws. Returns defaultValue if
     * the key is absent or maps to an empty string. Any other value is returned via
     * String.valueOf, e.g. an int 5 gives "5".
     */
    public static String getMetaDataFromApplication(Context context, String key, String defaultValue) {
        String rlt = "";
        if (context == null || TextUtils.isEmpty(key)) {
            return rlt;
        }
        try {
            // Reads the manifest meta-data of this app's own package.
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (appInfo != null) {
                Bundle metaData = appInfo.metaData;
                // When the app declares no meta-data, metaData is null, so get throws; the catch
                // then leaves the result as the empty string.
                Object obj = metaData.get(key);
                if (obj == null) {
                    rlt = defaultValue;
                } else {
                    if (obj instanceof String) {
                        String temp = (String) obj;
                        if (temp.isEmpty()) {
                            rlt = defaultValue;
                        } else {
                            // A non-empty string is returned unchanged.
                            rlt = String.valueOf(obj);
                        }
                    } else {
                        // Non-string values such as booleans or numbers are turned into their text
                        // form.
                        rlt = String.valueOf(obj);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rlt;
    }

    /**
     * Configures the WebView, loads the bundled page and registers j2j. onCreate calls it last.
     */
    public void webview() {
        WebView wv = findViewById(R.id.wv);
        WebSettings webSettings = wv.getSettings();
        // JavaScript and DOM storage are needed for the page's scripts and for it to reach the
        // registered interface.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //JS回调Android之跨域问题解决（针对SDK版本的不同,区分低版本和高版本）
        //此方法可解决，webview跨域问题
        try {
            // On API 16 and above, setAllowUniversalAccessFromFileURLs is called through
            // reflection, so a page loaded from a file URL can reach other origins.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Class<?> clazz = wv.getSettings().getClass();
                Method method = clazz.getMethod(
                        "setAllowUniversalAccessFromFileURLs", boolean.class);
                if(method != null) {
                    method.invoke(wv.getSettings(), true);
                }
            }else{
                // Below API 16 nothing is changed, and only a toast is shown.
                Toast.makeText(mGameMainActivity, "sdk版本太低", Toast.LENGTH_LONG).show();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // Loads the page from the app's assets/web folder.
        wv.loadUrl("file:///android_asset/web/index.html");
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest
                    request) {
                // With a WebViewClient set, returning the default false keeps link navigation
                // inside this WebView instead of handing it to another app.
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        j2j = new JavaToJs();
        Log.d("[AdManager]", "initJavatoJS");
        // Exposes j2j to page scripts under the global name JavaToJs. On API 17 and above, only
        // its methods annotated with @JavascriptInterface are reachable.
        wv.addJavascriptInterface(j2j, "JavaToJs");
        // Only now does the static webview field become non-null.
        webview = wv;
    }

    @Override
    public void onBackPressed() {
        // Sends the same code 100 as dispatchKeyEvent. Because super is not called, back never
        // finishes the activity by default.
        Log.d("[AdManager]", "onBackPressed");
        j2j.send(100);
    }
}
