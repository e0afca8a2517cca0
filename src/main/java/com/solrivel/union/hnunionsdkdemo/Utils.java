package com.solrivel.union.hnunionsdkdemo;

import android.app.ActionBar;
import android.app.Activity;
import android.view.WindowManager;

public class Utils {
    /**
     * true hides the title (action) bar and sets the window's full-screen flag; false clears the
     * flag.
     */
    public static void changeFullScreen(Activity activity, boolean isFull) {
        if (isFull) {
            ActionBar actionBar = activity.getActionBar();
            // getActionBar() is null when the theme has no action bar; the hide is then skipped.
            if (actionBar != null) {
                actionBar.hide();
            }
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            // Only the flag is cleared: an action bar hidden before stays hidden.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
