package com.rallalor.save.worry.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.widget.dialog.MessageDialog;

/**
 * Toasts, message and confirm dialogs, the call dialog and the network check the screens share.
 */
public class ToastUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    // ---- toasts

    public static void showToast(final Context context, final String text, final int duration) {
        if (text == null || text.length() == 0) {
            return;
        }
        final Context appContext = context == null ? AppContext.getInstance() : context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, text, duration).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(appContext, text, duration).show();
                }
            });
        }
    }

    public static void showToast(Context context, String text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, int resId) {
        showToast(context, AppContext.getInstance().getString(resId));
    }

    public static void showToast(String text) {
        showToast(null, text);
    }

    public static void showToast(int resId) {
        showToast(null, resId);
    }

    public static void show(String text) {
        showToast(text);
    }

    public static void show(int resId) {
        showToast(resId);
    }

    public static void show(Context context, String text) {
        showToast(context, text);
    }

    public static void showLongToast(Context context, String text) {
        showToast(context, text, Toast.LENGTH_LONG);
    }

    public static void showMessage(int resId) {
        showToast(resId);
    }

    public static void showMessage(Context context, String text) {
        showToast(context, text);
    }

    // ---- dialogs

    public static void showMessageDialog(Context context, String message) {
        showMessageDialog(context, message, null);
    }

    /** A message with one button; listener, when given, runs on it. */
    public static void showMessageDialog(Context context, String message, View.OnClickListener listener) {
        MessageDialog dialog = new MessageDialog(context);
        dialog.setMessage(message);
        if (listener == null) {
            dialog.setPositiveButton("确定");
        } else {
            dialog.setPositiveButton("确定", listener);
        }
        dialog.show();
    }

    /** Asks to confirm; listener runs on 确定, 取消 only closes. */
    public static void showConfirm(Context context, String message, View.OnClickListener listener) {
        showConfirmDialog(context, "确定", "取消", message, listener, null);
    }

    public static void showConfirmDialog(Context context, String ok, String cancel, String message,
                                         View.OnClickListener okListener, View.OnClickListener cancelListener) {
        MessageDialog dialog = new MessageDialog(context);
        dialog.setMessage(message);
        dialog.setPositiveButton(ok, okListener);
        if (cancelListener == null) {
            dialog.setNegativeButton(cancel);
        } else {
            dialog.setNegativeButton(cancel, cancelListener);
        }
        dialog.show();
    }

    public static void showDialog(Context context, String ok, String cancel, String message,
                                  View.OnClickListener okListener, View.OnClickListener cancelListener) {
        showConfirmDialog(context, ok, cancel, message, okListener, cancelListener);
    }

    public static void showDialog(Context context, int messageId, View.OnClickListener okListener) {
        showConfirm(context, context.getString(messageId), okListener);
    }

    // ---- phone

    /** Shows the number with the message; 呼叫 dials it. */
    public static void showCallDialog(final Context context, final String phone, String message) {
        showConfirmDialog(context, "呼叫", "取消", message + "\n" + phone, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(context, phone);
            }
        }, null);
    }

    public static void show(Context context, String phone, String title) {
        showCallDialog(context, phone, title);
    }

    public static void callService(Context context) {
        showCallDialog(context, AppContext.getInstance().getPhoneService(), "拨打客服电话");
    }

    private static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // ---- checks

    public static boolean isNetworkAvailable(Context context) {
        return AppContext.isNetworkConnected(context);
    }

    /** True with a network; otherwise says so. */
    public static boolean checkNetwork(Context context) {
        if (isNetworkAvailable(context)) {
            return true;
        }
        showToast(context, "网络不可用，请检查网络设置");
        return false;
    }

    public static boolean checkAvailable(Context context) {
        return checkNetwork(context);
    }
}
