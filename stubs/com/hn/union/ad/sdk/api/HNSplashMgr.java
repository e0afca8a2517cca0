// Stand-in for the ad SDK (not the real SDK): the splash ad plays out at once, then the entry
// activity opens from the splash activity. Every callback is posted to the main thread.
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;

public class HNSplashMgr {
    private static final HNSplashMgr INSTANCE = new HNSplashMgr();
    private volatile Activity host;
    private volatile IHNAdListener listener;
    private volatile String entryClsNm;

    public static HNSplashMgr getInstance() {
        return INSTANCE;
    }

    void setHost(Activity activity) {
        host = activity;
    }

    public void createSplash(IHNAdListener splashListener) {
        listener = splashListener;
    }

    public void setSplashEntryClsNm(String clsNm) {
        entryClsNm = clsNm;
    }

    public void showSplash(final String id) {
        Log.d("HNSplashMgr", "showSplash(" + id + ")");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(id)) {
                listener.onAdFailed(new HNAdError(-1, "no splash id"));
            } else {
                listener.onAdReady();
                listener.onAdShow();
                listener.onAdDismissed();
            }
            // The entry class is read now: the app may name it after calling showSplash.
            host.startActivity(new Intent().setClassName(host, entryClsNm));
            host.finish();
        });
    }
}
