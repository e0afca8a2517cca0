/*
 * Checks GameMainActivity's behaviour under Robolectric, mostly by sending page messages through
 * its registered JavaToJs object. After each message the tests read the ad objects' readiness, the
 * log lines the SDK classes write, the web view's last loaded URL and the dialog on screen. Each
 * test starts from a freshly built main screen, with the activity's static timers and flags zeroed
 * and the log cleared. Each test ends with the SDK system properties removed. SDK callbacks are
 * posted to the main looper, so most steps drain it before asserting, and a few run single tasks
 * to look between callbacks.
 */
package com.solrivel.union.hnunionsdkdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.WebView;

import com.obnelor.union.ecunionsdkdemo.R;

import com.hn.union.ad.sdk.platform.IHNCustomListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameMainActivityTest {
    private ActivityController<GameMainActivity> controller;
    private GameMainActivity activity;
    private WebView webView;
    private JavaToJs page;

    @Before
    public void openMainScreen() {
        // These are statics and outlive each activity, so zeroing them keeps one test's timestamps
        // and flags from refusing ads or changing the back and full-video handling in the next.
        GameMainActivity.mFullVideoTime = 0;
        GameMainActivity.mRewardVideoTime = 0;
        GameMainActivity.mRewardVideoTime2 = 0;
        GameMainActivity.isClickBack = false;
        GameMainActivity.isFull = false;
        // setup runs create, start and resume; the idle after it delivers the readiness and other
        // callbacks posted during creation.
        controller = Robolectric.buildActivity(GameMainActivity.class).setup();
        activity = controller.get();
        idle();
        webView = activity.findViewById(R.id.wv);
        page = (JavaToJs) shadowOf(webView).getJavascriptInterface("JavaToJs");
        // Cleared so logged() sees only lines written by the test itself, not start-up noise.
        ShadowLog.clear();
    }

    @After
    public void clearProperties() {
        // The SDK reads these at each call, so one left set would change later tests, for example
        // config answering with data instead of a failure.
        System.clearProperty("hn.customData");
        System.clearProperty("hn.userId");
        System.clearProperty("hn.userName");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The same entry the page uses, followed by a drain so every posted callback has run before
     * the test asserts.
     */
    private void send(String message) {
        page.onMessage(message);
        idle();
    }

    private static boolean logged(String message) {
        // Exact match against the whole message; loggedLike takes a regular expression that, as
        // String.matches requires, must match the whole message.
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.equals(message));
    }

    private static boolean loggedLike(String regex) {
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.matches(regex));
    }

    private String lastUrl() {
        return shadowOf(webView).getLastLoadedUrl();
    }

    private static AlertDialog shownDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Null when no dialog was ever shown or the latest one is no longer showing, so tests can
        // assert whether a prompt is up.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    // Job 2
    @Test
    public void mainScreenLoadsPageWithJavaToJsAndPreparesAds() {
        assertEquals("file:///android_asset/web/index.html", lastUrl());
        assertNotNull(page);
        // The window is expected in full-screen with no visible action bar.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertFalse(activity.getActionBar() != null && activity.getActionBar().isShowing());
        // Ready here means each load carried an id. The fourth interstitial is expected not ready,
        // since the in&4 case shows its load carrying an empty id, which fails.
        assertTrue(activity.interstitialAd.isReady() && activity.interstitialAd2.isReady()
                && activity.interstitialAd3.isReady() && activity.rewardVideoAd.isReady()
                && activity.rewardVideoAd2.isReady() && activity.fullVideoAd.isReady());
        assertFalse(activity.interstitialAd4.isReady());
        assertNotNull(activity.bannerAd2);
        assertNotNull(activity.infeedAd);
    }

    // Job 2: custom data asked for and logged, and the sign-in at start (job 16)
    @Test
    public void startAsksForCustomDataAndSignsIn() {
        // Set before building a second activity so its start-up requests find them.
        System.setProperty("hn.customData", "{level:3}");
        System.setProperty("hn.userId", "u42");
        System.setProperty("hn.userName", "Ann");
        Robolectric.buildActivity(GameMainActivity.class).setup();
        idle();
        assertTrue(logged("custom data str : {level:3}"));
        assertTrue(logged("login onSuccess "));
        assertTrue(logged("UserInfo{userId=u42, userName=Ann}"));
        // With the user id removed a later login must fail, showing the answer is taken from the
        // property at call time.
        System.clearProperty("hn.userId");
        GameMainActivity.login();
        idle();
        assertTrue(logged("login onFailure errMsg=not signed in"));
    }

    // Job 3
    @Test
    public void bannerOneShownFromNotReadyThenHidden() {
        // Banner one starts not ready; showing it loads it with its id first, so it is ready and
        // shown after the drain.
        send("banner&1&1");
        assertTrue(activity.bannerAd.isReady());
        assertTrue(logged(activity.bannerAd + " BANNER setVisibility(true)"));
        send("banner&1&0");
        assertTrue(logged(activity.bannerAd + " BANNER setVisibility(false)"));
        assertFalse(activity.mBannerIsShow);
    }

    // Job 4
    @Test
    public void bannerTwoShownFromNotReadyThenHiddenOnItsOwnFlag() {
        send("banner&2&1");
        assertTrue(activity.bannerAd2.isReady());
        assertTrue(logged(activity.bannerAd2 + " BANNER setVisibility(true)"));
        assertTrue(activity.mBannerIsShow2);
        // Banner two must leave banner one's ad and flag untouched.
        assertFalse(activity.bannerAd.isReady());
        assertFalse(activity.mBannerIsShow);
        send("banner&2&0");
        assertTrue(logged(activity.bannerAd2 + " BANNER setVisibility(false)"));
        assertFalse(activity.mBannerIsShow2);
    }

    // Job 5
    @Test
    public void interstitialShownHidesTheOtherAndReloads() {
        // A ready interstitial plays out at once and is expected to hide the other interstitial
        // while showing; being ready after dismissal means it was loaded again.
        send("in&1");
        assertTrue(logged("interstitial onAdShow"));
        assertTrue(logged(activity.interstitialAd2 + " INTERSTITIAL setVisibility(false)"));
        assertTrue(logged("interstitial onAdDismissed"));
        assertTrue(activity.interstitialAd.isReady());
        ShadowLog.clear();
        send("in&2");
        assertTrue(logged(activity.interstitialAd + " INTERSTITIAL setVisibility(false)"));
        ShadowLog.clear();
        // The bare loadAd() line shows the fourth slot loads with an empty id.
        send("in&4");
        assertTrue(logged(activity.interstitialAd4 + " INTERSTITIAL loadAd()"));
    }

    // Job 6, and job 5's drop while the video shows
    @Test
    public void fullVideoThrottledAndBlocksInterstitials() {
        page.onMessage("full");
        // Only one main-looper task runs, leaving the rest queued so isFull can be seen set before
        // the video is dismissed.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(GameMainActivity.isFull);
        // An interstitial asked for while the full video counts as showing is expected to be
        // dropped; the drain then finishes the video and clears isFull.
        send("in&1");
        assertFalse(logged("interstitial onAdShow"));
        assertFalse(GameMainActivity.isFull);
        assertTrue(activity.fullVideoAd.isReady());
        ShadowLog.clear();
        // A second full video straight away is refused; moving the stored time 3001 ms earlier is
        // enough for the third attempt to show.
        send("full");
        assertFalse(logged("fullVideo onAdShow"));
        GameMainActivity.mFullVideoTime -= 3001;
        send("full");
        assertTrue(logged("fullVideo onAdShow"));
    }

    // Job 7
    @Test
    public void rewardVideoTellsPageRewardThenCloseAndThrottles() throws InterruptedException {
        page.onMessage("reward&1");
        // Two single tasks reach the reward, at which point the page has been sent 11; draining
        // the rest delivers the dismissal, which sends 10.
        shadowOf(Looper.getMainLooper()).runOneTask();
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals("javascript:onMessage(11)", lastUrl());
        idle();
        assertEquals("javascript:onMessage(10)", lastUrl());
        assertTrue(activity.rewardVideoAd.isReady());
        ShadowLog.clear();
        // A second reward&1 straight away does not show, while reward&9 still shows an ad.
        send("reward&1");
        assertFalse(logged("rewardVideo onAdShow"));
        send("reward&9");
        assertTrue(logged("rewardVideo onAdShow"));
        assertTrue(activity.rewardVideoAd2.isReady());
        // page.send from a thread other than main must not load the URL there: it stays at 10
        // until the looper is drained, then becomes 7.
        Thread bridge = new Thread(() -> page.send(7));
        bridge.start();
        bridge.join();
        assertEquals("javascript:onMessage(10)", lastUrl());
        idle();
        assertEquals("javascript:onMessage(7)", lastUrl());
    }

    // Job 8
    @Test
    public void feedsShownFromNotReadyThenHidden() {
        send("feed&1&1");
        assertTrue(logged(activity.feedAd + " FEED setVisibility(true)"));
        send("feed&2&1");
        assertTrue(logged(activity.feedAd2 + " FEED setVisibility(true)"));
        send("feed&1&0");
        send("feed&2&0");
        assertTrue(logged(activity.feedAd + " FEED setVisibility(false)"));
        assertTrue(logged(activity.feedAd2 + " FEED setVisibility(false)"));
        assertFalse(activity.mFeedIsShow || activity.mFeedIsShow2);
    }

    // Job 9
    @Test
    public void configHandsCustomDataOrFailureToPage() {
        // Without the property the page gets the failure text as a quoted JavaScript string; with
        // it the data goes into the call unquoted.
        send("config");
        assertEquals("javascript:Listener(\"no custom data\")", lastUrl());
        System.setProperty("hn.customData", "{level:3}");
        send("config");
        assertEquals("javascript:Listener({level:3})", lastUrl());
    }

    // Job 10
    @Test
    public void preloadLoadsFirstNotReadySlotOnly() {
        // Showing interstitial two uses up its readiness, making it the first slot not ready.
        // Preloading must load only that slot, checked before the idle that runs the show's
        // callbacks.
        activity.interstitialAd2.showAd(AdConstant.INTERSTITIAL_ID2);
        page.onMessage("yujiazai");
        assertTrue(logged(activity.interstitialAd2 + " INTERSTITIAL loadAd(1000004024)"));
        assertFalse(loggedLike(".*loadAd\\((1000004025|)\\)"));
        idle();
        ShadowLog.clear();
        // After the drain every slot with an id is ready again, so this preload falls to the
        // fourth interstitial, and no slot with a numeric id is loaded.
        send("yujiazai");
        assertTrue(logged(activity.interstitialAd4 + " INTERSTITIAL loadAd()"));
        assertFalse(loggedLike(".*loadAd\\(\\d+\\)"));
    }

    // Jobs 11 and 12
    @Test
    public void exitAsksAndCancelKeepsRunning() {
        // exit raises the quit prompt; pressing Cancel must leave the activity running.
        send("exit");
        AlertDialog dialog = shownDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());
        // The back key must be consumed and reported to the page as 100, with no prompt.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("javascript:onMessage(100)", lastUrl());
        assertNull(shownDialog());
        ShadowLog.clear();
        // After that back press, reward&2 is expected to bring up the quit prompt and log onExit.
        send("reward&2");
        assertNotNull(shownDialog());
        assertTrue(logged("onExit"));
    }

    // Job 13
    @Test
    public void lifecycleIsHandedOn() {
        // Walks the activity through pause, save, stop, restart, start, resume, new intent,
        // configuration change and destruction; the test only requires that none of it throws.
        controller.pause().saveInstanceState(new Bundle()).stop().restart().start().resume();
        controller.newIntent(new Intent());
        controller.configurationChange(new Configuration(activity.getResources().getConfiguration()));
        controller.pause().stop().destroy();
        assertTrue(activity.isDestroyed());
    }

    // Jobs 14 and 15
    @Test
    public void payIsUnpaidAndNoOrdersAreMissing() {
        // The subscription queries are only required not to throw.
        GameMainActivity.pay();
        GameMainActivity.checkMissingOrders();
        GameMainActivity.querySubscriptionStatus();
        GameMainActivity.querySubscriptionRecords();
        idle();
        // cpOrderId must be 22 digits, the shape getOrderIdByTime is tested for below.
        assertTrue(loggedLike("pay onFailure errMsg=unpaid: payCode=test1 cpOrderId=\\d{22}"));
        assertTrue(logged("checkMissingOrders onFailure errMsg=no missing orders"));
    }

    // Job 17
    @Test
    public void reportsAndEventsReachSdk() {
        GameMainActivity.reportUserGameInfoData();
        GameMainActivity.onEventObject("level");
        GameMainActivity.onEventValue("coins", 7);
        GameMainActivity.onEvent("start");
        GameMainActivity.jumpSpecialArea();
        // The report is matched loosely, as any map containing a roleId key.
        assertTrue(loggedLike("reportUserGameInfoData \\{.*roleId=.*\\}"));
        assertTrue(logged("onEventObject level {ss=1}"));
        // onEventValue is expected to pass an empty map along with the value.
        assertTrue(logged("onEventValue coins {} 7"));
        assertTrue(logged("onEvent start"));
        assertTrue(logged("jumpSpecialArea"));
    }

    // Job 18
    @Test
    public void hostCallsWork() {
        // A one-slot array lets the anonymous listener hand back its answer, since it can only
        // capture effectively final locals.
        final String[] answer = new String[1];
        GameMainActivity.requestCustomData(activity, new IHNCustomListener() {
            @Override
            public void onSuccess(String data) {
                answer[0] = data;
            }

            @Override
            public void onFail(String error) {
                answer[0] = error;
            }
        });
        GameMainActivity.setInfeedShow(true);
        GameMainActivity.loadFullVideoAd();
        idle();
        // With no custom data property the failure text arrives through onFail.
        assertEquals("no custom data", answer[0]);
        assertTrue(activity.mInfeedIsShow);
        // setInfeedShow(true) is expected to try the infeed, whose load has an empty id and so
        // fails with code -1.
        assertTrue(logged("infeed onAdFailed: HNAdError{code=-1, message=no ad id}"));
        assertTrue(logged(activity.fullVideoAd + " FULLVIDEO loadAd(1000004017)"));
    }

    @Test
    public void metaDataRules() {
        // A null activity or an empty key give an empty string rather than the default.
        assertEquals("", GameMainActivity.getMetaDataFromApplication(null, "k", "d"));
        assertEquals("", GameMainActivity.getMetaDataFromApplication(activity, "", "d"));
        // Robolectric hands back the package info it keeps for this package, so the bundle set on
        // it is what the next meta-data lookups read.
        PackageInfo info = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName());
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString("empty", "");
        info.applicationInfo.metaData.putInt("number", 5);
        // An absent or empty value gives the default, and a non-string value comes back as its
        // text.
        assertEquals("d", GameMainActivity.getMetaDataFromApplication(activity, "absent", "d"));
        assertEquals("d", GameMainActivity.getMetaDataFromApplication(activity, "empty", "d"));
        assertEquals("5", GameMainActivity.getMetaDataFromApplication(activity, "number", "d"));
    }

    @Test
    public void orderIdIsTimeAndFiveDigits() {
        // Together the two quantifiers require exactly 22 digits and nothing else.
        assertTrue(GameMainActivity.getOrderIdByTime().matches("\\d{17}\\d{5}"));
    }
}
