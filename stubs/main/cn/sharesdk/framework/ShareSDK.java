// Stand-in for ShareSDK: records its set-up; sharing itself is done by OnekeyShare.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    public static boolean initialized;
    /** Timeouts in milliseconds; 0 until set. */
    public static int connTimeout;
    public static int readTimeout;

    public static void initSDK(Context context) {
        initialized = true;
    }

    public static void setConnTimeout(int timeout) {
        connTimeout = timeout;
    }

    public static void setReadTimeout(int timeout) {
        readTimeout = timeout;
    }
}
