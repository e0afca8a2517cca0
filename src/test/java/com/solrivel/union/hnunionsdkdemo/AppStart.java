/*
 * Runs the app end to end under Robolectric from a plain main method: JUnitCore runs the single
 * start test. That test opens the splash screen and waits for it to hand over to the main screen.
 * It then feeds each word of the messages property in turn. After each word it drains the main
 * looper and prints the last URL the web view loaded and any dialog still showing, so the output
 * reads as a transcript.
 */
package com.solrivel.union.hnunionsdkdemo;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.obnelor.union.ecunionsdkdemo.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start (see README): runs the app under Robolectric and plays the host's and the page's
 * part. Not a test: surefire does not pick it up. The page messages come in the system property
 * "messages"; "back" presses the back key, "quit" and "cancel" press the quit dialog's buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    public static void main(String[] args) {
        // Prints each failure's stack trace and exits with 0 only when every test passed, so a
        // shell can check the status.
        Result result = JUnitCore.runClasses(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws InterruptedException {
        ShadowLog.stream = System.out;
        GameSplashActivity splash = Robolectric.buildActivity(GameSplashActivity.class).setup().get();
        Intent next = null;
        // Polls at most 100 times, 100 ms apart, about ten seconds in all. The sleep lets
        // wall-clock time pass, and idle runs what was posted to the main looper, after which the
        // splash may have started its next activity.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        // The main screen is built from the intent the splash started, so whatever that intent
        // carries reaches GameMainActivity.
        GameMainActivity main = Robolectric.buildActivity(GameMainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = main.findViewById(R.id.wv);
        // The object the activity registered under the JavaScript name JavaToJs, so messages can
        // be injected as if the page had called it.
        JavaToJs page = (JavaToJs) shadowOf(webView).getJavascriptInterface("JavaToJs");
        // An absent or blank property trims to an empty string, whose split yields one empty word
        // that is skipped below; for example " back  quit " gives back, then quit.
        for (String message : System.getProperty("messages", "").trim().split("\\s+")) {
            if (message.isEmpty()) {
                continue;
            }
            System.out.println(">>> " + message);
            // Read before acting so quit and cancel press a dialog already on screen.
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            if (message.equals("back")) {
                main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            } else if ((message.equals("quit") || message.equals("cancel")) && dialog != null && dialog.isShowing()) {
                dialog.getButton(message.equals("quit") ? DialogInterface.BUTTON_POSITIVE
                        : DialogInterface.BUTTON_NEGATIVE).performClick();
            } else {
                page.onMessage(message);
            }
            // Results are posted to the main looper, so it is drained before the URL and the
            // dialog are read.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("<<< page was sent: " + shadowOf(webView).getLastLoadedUrl());
            // Read again, since the message may have opened or closed a dialog.
            dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("<<< a dialog is showing: " + shadowOf(dialog).getMessage()
                        + " (quit / cancel)");
            }
        }
    }
}
