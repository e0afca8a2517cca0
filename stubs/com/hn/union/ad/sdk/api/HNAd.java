// Stand-in for the ad SDK (not the real SDK): no ad network is reached. A load with an id makes
// the ad ready; a banner, feed or infeed ad is shown once ready, and an interstitial, full-screen
// or reward video plays out at once. Every callback is posted to the main thread.
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;

public class HNAd {
    private static final String TAG = "HNAd";
    private final Handler main = new Handler(Looper.getMainLooper());
    private final IHNAdListener listener;
    private final HNAdType type;
    private volatile boolean ready;

    public HNAd(Activity activity, IHNAdListener listener, HNAdType type) {
        this.listener = listener;
        this.type = type;
    }

    public void loadAd(final String id) {
        Log.d(TAG, this + " " + type + " loadAd(" + id + ")");
        if (TextUtils.isEmpty(id)) {
            main.post(() -> listener.onAdFailed(new HNAdError(-1, "no ad id")));
            return;
        }
        main.post(() -> {
            ready = true;
            listener.onAdReady();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd(String id) {
        Log.d(TAG, this + " " + type + " showAd(" + id + ")");
        if (type == HNAdType.BANNER || type == HNAdType.FEED || type == HNAdType.INFEED) {
            if (!ready) {
                loadAd(id);
                if (TextUtils.isEmpty(id)) {
                    return;
                }
            }
            main.post(listener::onAdShow);
        } else if (ready) {
            ready = false;
            main.post(listener::onAdShow);
            if (type == HNAdType.REWARDVIDEO) {
                main.post(listener::onAdReward);
            }
            main.post(listener::onAdDismissed);
        } else {
            main.post(() -> listener.onAdFailed(new HNAdError(-2, "ad not ready")));
        }
    }

    public void setVisibility(boolean visible) {
        Log.d(TAG, this + " " + type + " setVisibility(" + visible + ")");
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }
}
