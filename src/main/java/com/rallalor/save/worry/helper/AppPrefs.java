package com.rallalor.save.worry.helper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.rallalor.save.worry.core.AppContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;

/**
 * The app's one preferences file, its folders and screen measures.
 */
public class AppPrefs {

    /** Told when a file scanned with notify=true has been added to the media store. */
    static Handler scanHandler = new SaveCompleteHandler();

    public static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(AppContext.getInstance());
    }

    public static SharedPreferences getPrefs() {
        return getPreferences();
    }

    public static String getString(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    /** The stored text, or null when none is stored. */
    public static String getString(String key) {
        return getString(key, null);
    }

    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).commit();
    }

    public static void saveString(String key, String value) {
        putString(key, value);
    }

    public static int getInt(String key, int defaultValue) {
        return getPreferences().getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).commit();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).commit();
    }

    /** Records whether the file at path has been saved. */
    public static void setSaved(String path, boolean saved) {
        putBoolean(path, saved);
    }

    public static String getCacheDir() {
        return AppContext.getInstance().getCacheDir().getAbsolutePath();
    }

    public static String getDataDir() {
        return AppContext.getInstance().getFilesDir().getAbsolutePath();
    }

    /** Pictures taken or saved by the app; made on first use. */
    public static String getImageDir() {
        File root = AppContext.getInstance().getExternalFilesDir(null);
        File dir = new File(root == null ? AppContext.getInstance().getFilesDir() : root, "images");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** The whole text of a file, or null when it can't be read. */
    public static String readFile(String path) {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            Logger.logException(e);
            return null;
        }
    }

    /** Adds the file to the media store; with notify the user is told when it is saved. */
    public static void scanFile(String path, boolean notify) {
        MediaScannerConnection.scanFile(AppContext.getInstance(), new String[]{path}, null,
                new MediaScanListener(notify));
    }

    // ---- the app

    /** android:versionCode of the installed app. */
    public static int getVersionCode() {
        return AppContext.getVersionCode(AppContext.getInstance());
    }

    /** android:versionName of the installed app. */
    public static String getVersionName() {
        return AppContext.getVersionName(AppContext.getInstance());
    }

    /** Hands the downloaded apk at path to the package installer. */
    public static void installApk(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // ---- screen

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    /** Pixels per dp: 0.75, 1.0, 1.5, 2.0 ... */
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /** Dots per inch: 120, 160, 240, 320 ... */
    public static int getDensityDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
