// Stand-in for the obfuscated Umeng analytics agent (MobclickAgent): records calls for tests to read.
package com.umeng.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Nothing is sent. Page and session calls are appended to calls as "pageStart NAME",
 * "pageEnd NAME", "resume CLASS" and "pause CLASS"; reported errors go to errors. Online
 * configuration values come from the System property "umeng.KEY".
 */
public class g {

    public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
    public static final List<Throwable> errors = Collections.synchronizedList(new ArrayList<Throwable>());
    /** Whether activities are tracked automatically (the app turns this off and tracks pages). */
    public static boolean activityDurationTrack = true;

    public static void a(boolean track) {
        activityDurationTrack = track;
    }

    /**
     * Page start.
     */
    public static void a(String page) {
        calls.add("pageStart " + page);
    }

    /**
     * Page end.
     */
    public static void b(String page) {
        calls.add("pageEnd " + page);
    }

    /**
     * Session resume.
     */
    public static void b(Context context) {
        calls.add("resume " + context.getClass().getName());
    }

    /**
     * Session pause.
     */
    public static void a(Context context) {
        calls.add("pause " + context.getClass().getName());
    }

    /**
     * Error report.
     */
    public static void a(Context context, Throwable error) {
        errors.add(error);
    }

    /**
     * The online configuration value of key, "" when it is not set.
     */
    public static String a(Context context, String key) {
        return System.getProperty("umeng." + key, "");
    }
}
