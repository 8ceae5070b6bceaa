package com.rallalor.save.worry.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaScannerConnection;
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

    public static void putString(String key, String value) {
        getPreferences().edit().putString(key, value).commit();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).commit();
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

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }
}
