/*
 * Opens a full-screen layout and registers a listener with the ad SDK's splash manager; that
 * listener only logs. After a one-off 3-second delay, it asks the manager to show the splash ad.
 * It then passes GameMainActivity's class name to setSplashEntryClsNm. The listener is registered
 * in onCreate, before the timer is scheduled, so it is in place before showSplash runs.
 */
package com.solrivel.union.hnunionsdkdemo;

import android.os.Bundle;
import android.util.Log;

import com.obnelor.union.ecunionsdkdemo.R;

import com.hn.union.ad.sdk.api.HNSplashActivity;
import com.hn.union.ad.sdk.api.HNSplashMgr;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;

import java.util.Timer;
import java.util.TimerTask;

public class GameSplashActivity extends HNSplashActivity{
    private static final String TAG = GameSplashActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first);
        // 定义全屏参数
        Utils.changeFullScreen(GameSplashActivity.this,true);
        // 开屏广告回调
        HNSplashMgr.getInstance().createSplash(new IHNAdListener() {

            // None of these callbacks acts on the event; each one only logs it, so no splash
            // outcome changes the screen from this class.
            @Override
            public void onAdShow() {
                Log.i(TAG, "splash onAdShow");
            }

            @Override
            public void onAdFailed(HNAdError error) {
                Log.i(TAG, "splash onAdFailed: "+error.toString());
            }

            @Override
            public void onAdReady() {
                Log.i(TAG, "splash onAdReady");
            }

            @Override
            public void onAdClick() {
                Log.i(TAG, "splash onAdClick");
            }

            @Override
            public void onAdDismissed() {
                Log.i(TAG, "splash onAdDismissed");
            }

            @Override
            public void onAdReward() {
                Log.i(TAG, "splash onAdReward");
            }
        });

        //定时器
        Timer timer = new Timer();
        // run() executes on the Timer's background thread, not the UI thread. The Timer is cancelled
        // once its task has run, not when the activity closes, so the task still fires if the
        // activity closes within 3 seconds.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                showSplash();//启动
                // This runs on the Timer thread straight after the show request, so the entry
                // class name is passed after showSplash has been called.
                HNSplashMgr.getInstance().setSplashEntryClsNm(GameMainActivity.class.getName());
                timer.cancel();
            }
        };
        // A delay with no period runs the task only once, 3000 ms after onCreate.
        timer.schedule(timerTask, 3000);
    }

    /**
     * Called from the Timer's background thread, not the UI thread.
     */
    private void showSplash() {
        HNSplashMgr.getInstance().showSplash(AdConstant.SPLASH_ID);
    }
}
