// Stand-in for the JPush SDK: records what the app asks of the push service, for tests to read.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * No push connection is made. Each call records its request in the public static fields, and an
 * alias or tags request answers its callback at once with code 0.
 */
public class JPushInterface {

    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    public static boolean debugMode;
    public static boolean initialized;
    /** How many times resumePush was called. */
    public static int resumeCount;
    /** The last alias set; null until one is set. */
    public static String alias;
    /** The last tags set (unmodifiable); null until tags are set. */
    public static Set<String> tags;
    /** The class name of the activity between onResume and onPause, else null. */
    public static String resumedActivity;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static void resumePush(Context context) {
        resumeCount++;
    }

    public static void onResume(Context context) {
        resumedActivity = context.getClass().getName();
    }

    public static void onPause(Context context) {
        resumedActivity = null;
    }

    public static void setAlias(Context context, String newAlias, TagAliasCallback callback) {
        alias = newAlias;
        answer(callback);
    }

    public static void setAliasAndTags(Context context, String newAlias, Set<String> newTags) {
        setAliasAndTags(context, newAlias, newTags, null);
    }

    public static void setAliasAndTags(Context context, String newAlias, Set<String> newTags,
                                       TagAliasCallback callback) {
        alias = newAlias;
        tags = Collections.unmodifiableSet(new LinkedHashSet<String>(newTags));
        answer(callback);
    }

    private static void answer(TagAliasCallback callback) {
        if (callback != null) {
            callback.gotResult(0, alias, tags);
        }
    }
}
