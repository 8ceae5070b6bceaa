package com.solsarix.base.common;

import android.app.Activity;
import android.widget.Toast;

/**
 * Shows toasts from any thread; the toast itself is always made on the activity's UI thread.
 */
public class Toaster {

    public static void showShort(Activity activity, int messageResId) {
        show(activity, activity.getString(messageResId), Toast.LENGTH_SHORT);
    }

    public static void showLong(Activity activity, String message) {
        show(activity, message, Toast.LENGTH_LONG);
    }

    private static void show(final Activity activity, final CharSequence message,
            final int duration) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, message, duration).show();
            }
        });
    }
}
