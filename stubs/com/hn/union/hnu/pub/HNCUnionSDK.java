// Stand-in for the sign-in, billing and data SDK (not the real SDK): no server is reached.
// Custom data and the signed-in user come from the system properties hn.customData, hn.userId
// and hn.userName; a payment is never made; quit asks in a dialog. Every callback is posted to
// the main thread.
package com.hn.union.hnu.pub;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNEPayResultListener;
import com.hn.union.hnu.spg.intface.IHNQuerySubsResultListener;
import com.hn.union.hnu.spg.intface.IHNQuitResultListener;
import com.hn.union.hnu.spg.intface.IMissingRewardResultListener;
import com.hn.union.hnu.spg.model.PayInfo;
import com.hn.union.hnu.spg.model.UserInfo;

import java.util.ArrayList;
import java.util.Map;

public class HNCUnionSDK {
    private static final String TAG = "HNCUnionSDK";

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void onMainActivityCreate(Activity activity) {
    }

    public static void requestCustomData(Activity activity, final IHNCustomListener listener) {
        final String data = System.getProperty("hn.customData");
        if (TextUtils.isEmpty(data)) {
            post(() -> listener.onFail("no custom data"));
        } else {
            post(() -> listener.onSuccess(data));
        }
    }

    public static void login(Activity activity, final IHNELoginResultListener listener) {
        final String userId = System.getProperty("hn.userId");
        if (TextUtils.isEmpty(userId)) {
            post(() -> listener.onFailure("not signed in"));
        } else {
            post(() -> listener.onSuccess(new UserInfo(userId, System.getProperty("hn.userName"))));
        }
    }

    public static void pay(Activity activity, PayInfo payInfo, final IHNEPayResultListener listener) {
        final String msg = "unpaid: payCode=" + payInfo.getPayCode() + " cpOrderId=" + payInfo.getCpOrderId();
        post(() -> listener.onFailure(msg));
    }

    public static void checkMissingOrders(Activity activity, final IMissingRewardResultListener listener) {
        post(() -> listener.onFailure("no missing orders"));
    }

    public static void querySubscriptionStatus(Activity activity, final IHNQuerySubsResultListener listener) {
        post(() -> listener.onSuccess(new ArrayList<>()));
    }

    public static void querySubscriptionRecords(Activity activity, final IHNQuerySubsResultListener listener) {
        post(() -> listener.onSuccess(new ArrayList<>()));
    }

    public static void quit(final Activity activity, final IHNQuitResultListener listener) {
        post(() -> new AlertDialog.Builder(activity)
                .setMessage("Quit the game?")
                .setPositiveButton("Quit", (dialog, which) -> listener.onQuit())
                .setNegativeButton("Cancel", (dialog, which) -> listener.onCancel())
                .show());
    }

    public static void jumpSpecialArea(Activity activity) {
        Log.d(TAG, "jumpSpecialArea");
    }

    public static void reportUserGameInfoData(Activity activity, Map<String, String> params) {
        Log.d(TAG, "reportUserGameInfoData " + params);
    }

    public static void onEvent(Activity activity, String eventType) {
        Log.d(TAG, "onEvent " + eventType);
    }

    public static void onEventObject(Activity activity, String eventType, Map<String, Object> params) {
        Log.d(TAG, "onEventObject " + eventType + " " + params);
    }

    public static void onEventValue(Activity activity, String eventType, Map<String, Object> params, int value) {
        Log.d(TAG, "onEventValue " + eventType + " " + params + " " + value);
    }

    public static void onStart(Activity activity) {
    }

    public static void onRestart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static void onNewIntent(Activity activity, Intent intent) {
    }

    public static void onConfigurationChanged(Activity activity, Configuration newConfig) {
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
    }
}
