/*
 * Gathers the toasts, dialogs and gate checks that the screens run before an action. Toasts use
 * the application context and are posted to the main thread when called from another thread. Every
 * dialog goes through MessageDialog: showMessageDialog builds the one-button dialog and the
 * six-argument showConfirmDialog builds the two-button one, and the call dialog wraps that builder
 * so that its first button dials. The gate methods return true to let the action go on; otherwise
 * they show the reason. checkAccount runs checkLogin first, so a logged-out user is sent to login
 * before the account state is read. isClickAllowed keeps the last click time per context in a weak
 * map, under that map's own lock.
 */
package com.rallalor.save.worry.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.ui.account.LoginActivity;
import com.rallalor.save.worry.widget.dialog.MessageDialog;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Toasts, message and confirm dialogs, the call dialog, the update check and the checks the screens
 * run before an action: logged in, account enabled, network, screen alive, click throttle.
 */
public class ToastUtil {

    /**
     * This handler runs on the main looper; toasts requested from background threads are posted
     * through it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Clicks on one screen closer together than this are dropped by isClickAllowed. */
    private static final long CLICK_INTERVAL = 500;

    /** The time of the last allowed click, per screen. */
    private static final Map<Context, Long> lastClicks = new WeakHashMap<Context, Long>();

    /**
     * A dialog button action written as one method; it runs when the button is clicked.
     */
    public abstract static class Callback implements View.OnClickListener {

        /**
         * Subclasses put the button action here; onClick ignores the clicked view and only
         * forwards to it.
         */
        public abstract void invokeCallback();

        @Override
        public void onClick(View v) {
            invokeCallback();
        }
    }

    /**
     * Runs once at start: a silent check for a newer version (with showToast, "up to date" is said
     * too).
     */
    public static void init(Context context, boolean showToast) {
        checkUpdate(context, showToast);
    }

    /** Asks for the latest apk; a newer one opens the update dialog. */
    public static void checkUpdate(Context context, boolean showToast) {
        // The answer is handled by UpdateCheckCallback, which is built with the same context and
        // showToast flag.
        CarWebApi.getLastApkUpdate(new UpdateCheckCallback(context, showToast));
    }

    // ---- toasts

    public static void showToast(final Context context, final String text, final int duration) {
        // Null or empty text shows nothing, so a caller can pass a server message without checking
        // it first.
        if (text == null || text.length() == 0) {
            return;
        }
        // The application context keeps the toast from holding the screen. A null context falls
        // back to the AppContext instance, which lets the overloads without a context work.
        final Context appContext = context == null ? AppContext.getInstance() : context.getApplicationContext();
        // Toast.makeText needs a looper thread. Other threads post the same call to MAIN, so the
        // method returns before the toast appears.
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
        // The resource is resolved through AppContext, not through the context passed in, so a
        // null context is accepted here too.
        showToast(context, AppContext.getInstance().getString(resId));
    }

    public static void showToast(String text) {
        showToast(null, text);
    }

    public static void showToast(int resId) {
        showToast(null, resId);
    }

    /** Called with a phone number and a title: the call dialog. */
    public static void showToast(Context context, String phone, String title) {
        // Despite its name, this String-String overload opens the call dialog and never a toast;
        // the first string is the phone number.
        showCallDialog(context, phone, title);
    }

    /**
     * The show, showMessage, showText, toast, showAppToast, showWarning, showTip and showNotice
     * one- and two-argument forms down to showNotice all end in showToast. Only showLongToast and
     * showLong use Toast.LENGTH_LONG.
     */
    public static void show(String text) {
        showToast(text);
    }

    public static void show(int resId) {
        showToast(resId);
    }

    public static void show(Context context, String text) {
        showToast(context, text);
    }

    public static void show(Context context, int resId) {
        showToast(context, resId);
    }

    public static void showLongToast(Context context, String text) {
        showToast(context, text, Toast.LENGTH_LONG);
    }

    public static void showLong(Context context, String text) {
        showLongToast(context, text);
    }

    public static void showShort(Context context, String text) {
        showToast(context, text);
    }

    public static void showMessage(String text) {
        showToast(text);
    }

    public static void showMessage(int resId) {
        showToast(resId);
    }

    public static void showMessage(Context context, String text) {
        showToast(context, text);
    }

    public static void showMessageRes(Context context, int resId) {
        showToast(context, resId);
    }

    public static void showText(String text) {
        showToast(text);
    }

    public static void showTextRes(int resId) {
        showToast(resId);
    }

    public static void toastText(String text) {
        showToast(text);
    }

    public static void toast(int resId) {
        showToast(resId);
    }

    public static void showAppToast(String text) {
        showToast(text);
    }

    public static void showAppToast(int resId) {
        showToast(resId);
    }

    public static void showWarning(Context context, String text) {
        showToast(context, text);
    }

    public static void showTip(Context context, String text) {
        showToast(context, text);
    }

    public static void showNotice(Context context, String text) {
        showToast(context, text);
    }

    // ---- dialogs

    public static void showMessageDialog(Context context, String message) {
        // With no listener, the single 确定 button only closes the dialog.
        showMessageDialog(context, message, null);
    }

    /** A message with one button; listener, when given, runs on it. */
    public static void showMessageDialog(Context context, String message, View.OnClickListener listener) {
        MessageDialog dialog = new MessageDialog(context);
        dialog.setMessage(message);
        // The label-only button overload is used when there is nothing to run.
        if (listener == null) {
            dialog.setPositiveButton("确定");
        } else {
            dialog.setPositiveButton("确定", listener);
        }
        dialog.show();
    }

    /** The ok button is labelled ok and runs okListener; 取消 only closes. */
    public static void showMessageDialog(Context context, String ok, String message, View.OnClickListener okListener) {
        // The ok label comes before the message here, so this four-argument form makes a
        // two-button confirm, while the three-argument form makes a one-button message.
        showConfirmDialog(context, ok, message, okListener);
    }

    public static void showMessage(Context context, String message, View.OnClickListener listener) {
        showMessageDialog(context, message, listener);
    }

    public static void showAlert(Context context, String message) {
        showMessageDialog(context, message);
    }

    public static void showAlert(Context context, String message, View.OnClickListener listener) {
        showMessageDialog(context, message, listener);
    }

    public static void showAlert(Context context, String ok, String message, View.OnClickListener okListener) {
        showConfirmDialog(context, ok, message, okListener);
    }

    public static void showTipDialog(Context context, String message, View.OnClickListener listener) {
        showMessageDialog(context, message, listener);
    }

    public static void showResultDialog(Context context, String message, View.OnClickListener listener) {
        showMessageDialog(context, message, listener);
    }

    public static void showToastWithListener(Context context, String message, View.OnClickListener listener) {
        showMessageDialog(context, message, listener);
    }

    /** Asks to confirm; listener runs on 确定, 取消 only closes. */
    public static void showConfirm(Context context, String message, View.OnClickListener listener) {
        showConfirmDialog(context, "确定", "取消", message, listener, null);
    }

    /** Asks to confirm; the ok button is labelled ok and runs listener, 取消 only closes. */
    public static void showConfirm(Context context, String message, String ok, View.OnClickListener listener) {
        // The order here is message then ok, which is the reverse of showConfirmDialog(context,
        // ok, message, okListener). Swapping the two strings shows the label as the message.
        showConfirmDialog(context, ok, message, listener);
    }

    public static void showConfirmMessage(Context context, String message, View.OnClickListener listener) {
        showConfirm(context, message, listener);
    }

    public static void showConfirmDialog(Context context, String message, View.OnClickListener okListener) {
        showConfirm(context, message, okListener);
    }

    public static void showConfirmDialog(Context context, int messageId, View.OnClickListener okListener) {
        // The resource goes through showDialog, which resolves it with context.getString, so
        // unlike showToast(int) this form needs a non-null context.
        showDialog(context, messageId, okListener);
    }

    /** The ok button is labelled ok and runs okListener; 取消 only closes. */
    public static void showConfirmDialog(Context context, String ok, String message, View.OnClickListener okListener) {
        showConfirmDialog(context, ok, "取消", message, okListener, null);
    }

    /** 确定 runs okListener, 取消 runs cancelListener. */
    public static void showConfirmDialog(Context context, String message, View.OnClickListener okListener,
                                         View.OnClickListener cancelListener) {
        showConfirmDialog(context, "确定", "取消", message, okListener, cancelListener);
    }

    /** The ok button is labelled ok and runs okListener; 取消 runs cancelListener. */
    public static void showConfirmDialog(Context context, String ok, String message, View.OnClickListener okListener,
                                         View.OnClickListener cancelListener) {
        showConfirmDialog(context, ok, "取消", message, okListener, cancelListener);
    }

    /**
     * Every two-button dialog is built here. okListener is handed on as given, while a null
     * cancelListener selects the label-only negative button.
     */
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

    public static void showNoticeDialog(Context context, String ok, String message, View.OnClickListener okListener,
                                        View.OnClickListener cancelListener) {
        // showNoticeDialog has the five-argument order (ok, message, okListener, cancelListener)
        // and a fixed 取消 label. The next four methods take exactly the builder's six arguments in
        // the same order.
        showConfirmDialog(context, ok, message, okListener, cancelListener);
    }

    public static void showDialog(Context context, String ok, String cancel, String message,
                                  View.OnClickListener okListener, View.OnClickListener cancelListener) {
        showConfirmDialog(context, ok, cancel, message, okListener, cancelListener);
    }

    public static void showConfirmDialogWithButtons(Context context, String ok, String cancel, String message,
                                                    View.OnClickListener okListener,
                                                    View.OnClickListener cancelListener) {
        showConfirmDialog(context, ok, cancel, message, okListener, cancelListener);
    }

    public static void showChoiceDialog(Context context, String ok, String cancel, String message,
                                        View.OnClickListener okListener, View.OnClickListener cancelListener) {
        showConfirmDialog(context, ok, cancel, message, okListener, cancelListener);
    }

    public static void showTwoButtonDialog(Context context, String ok, String cancel, String message,
                                           View.OnClickListener okListener, View.OnClickListener cancelListener) {
        showConfirmDialog(context, ok, cancel, message, okListener, cancelListener);
    }

    public static void showDialog(Context context, int messageId, View.OnClickListener okListener) {
        // context.getString is called on the context passed in, so a null context throws here.
        showConfirm(context, context.getString(messageId), okListener);
    }

    /** The customer service call dialog. */
    public static void showDialog(Context context) {
        // This opens the customer service call dialog, not a message dialog.
        callService(context);
    }

    // ---- phone

    /** Shows the number with the message; 呼叫 dials it. */
    public static void showCallDialog(Context context, String phone, String message) {
        showCallDialog(context, phone, message, null);
    }

    /** Shows the number with the message; 呼叫 runs listener (when given), then dials. */
    public static void showCallDialog(final Context context, final String phone, String message,
                                      final View.OnClickListener listener) {
        // The number is shown on its own line under the message. The 取消 button gets no listener
        // and only closes.
        showConfirmDialog(context, "呼叫", "取消", message + "\n" + phone, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs before dialing, so an exception thrown from it stops
                // the call.
                if (listener != null) {
                    listener.onClick(v);
                }
                callPhone(context, phone);
            }
        }, null);
    }

    public static void show(Context context, String phone, String title) {
        showCallDialog(context, phone, title);
    }

    /**
     * This public three-argument callPhone only opens the dialog; the private two-argument
     * callPhone below is the one that dials.
     */
    public static void callPhone(Context context, String phone, String message) {
        showCallDialog(context, phone, message);
    }

    public static void showContactDialog(Context context, String phone, String message) {
        showCallDialog(context, phone, message);
    }

    public static void showPhoneMessage(Context context, String phone, String message) {
        showCallDialog(context, phone, message);
    }

    public static void showServiceDialog(Context context, String phone, String message) {
        showCallDialog(context, phone, message);
    }

    public static void showServiceError(Context context, String phone, String message) {
        showCallDialog(context, phone, message);
    }

    public static void showPhoneConfirm(Context context, String phone, String message,
                                        View.OnClickListener listener) {
        showCallDialog(context, phone, message, listener);
    }

    public static void showPhoneConfirmDialog(Context context, String phone, String message,
                                              View.OnClickListener listener) {
        showCallDialog(context, phone, message, listener);
    }

    public static void callService(Context context) {
        // The number comes from AppContext.getPhoneService, and the message is a fixed prompt.
        showCallDialog(context, AppContext.getInstance().getPhoneService(), "拨打客服电话");
    }

    private static void callPhone(Context context, String phone) {
        // ACTION_CALL dials at once without the dialer's own confirmation, and Android requires
        // the CALL_PHONE permission for it.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        // NEW_TASK is always added, so dialing also works when the context is the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // ---- login

    /** True when a user is logged in; otherwise says so and opens the login screen. */
    public static boolean checkLogin(AppContext appContext, Context context) {
        if (appContext.isLogin()) {
            return true;
        }
        // A logged-out user gets the toast and the login screen, and the caller gets false and
        // should stop its action.
        showToast(context, "请先登录");
        Intent intent = new Intent(context, LoginActivity.class);
        // Only a non-Activity context needs a new task to start LoginActivity; an Activity keeps
        // the login screen in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return false;
    }

    public static boolean checkLogin(Context context) {
        return checkLogin(AppContext.getInstance(), context);
    }

    /** Whether a user is logged in; nothing is shown. */
    public static boolean isLoggedIn(Context context) {
        return AppContext.getInstance().isLogin();
    }

    public static boolean isLogin(Context context) {
        return isLoggedIn(context);
    }

    /**
     * check and the can methods down to checkPushAvailable all forward to checkLogin. They test
     * only the login, not whether the account is enabled, and on failure they open the login
     * screen.
     */
    public static boolean check(Context context) {
        return checkLogin(context);
    }

    public static boolean canProceed(Context context) {
        return checkLogin(context);
    }

    public static boolean isActive(Context context) {
        return checkLogin(context);
    }

    public static boolean canBid(Context context) {
        return checkLogin(context);
    }

    public static boolean canPay(Context context) {
        return checkLogin(context);
    }

    public static boolean canSubmit(Context context) {
        return checkLogin(context);
    }

    public static boolean canShowDialog(Context context) {
        return checkLogin(context);
    }

    public static boolean canSendRequest(Context context) {
        return checkLogin(context);
    }

    public static boolean checkPushAvailable(Context context) {
        return checkLogin(context);
    }

    // ---- account enabled (checked by the service staff)

    /**
     * True when the logged-in account is enabled. Logged out goes as checkLogin; otherwise a dialog
     * tells why the account can't be used yet and offers the way on: fill in the profile (status 3),
     * wait for the review or call the service (status 2), call the service (status 0, disabled).
     */
    public static boolean checkAccount(AppContext appContext, Context context) {
        // The login check must come first, because getUser_2 is only read for a logged-in user.
        if (!checkLogin(appContext, context)) {
            return false;
        }
        // An enabled account passes at once, and the check status is read only for an account that
        // is not enabled.
        if (appContext.isEnable()) {
            return true;
        }
        // Only 3 and 2 have their own cases, and every other status falls to the disabled dialog.
        // For example, a not-enabled account with status 1 is told it has been stopped.
        switch (appContext.getUser_2().getCheckStatus()) {
            case 3:
                // 去完善 runs MemberInfoClickListener, and 取消 only closes.
                showConfirmDialog(context, "去完善", "您还没有完善资料，资料审核通过后才能使用此功能",
                        new MemberInfoClickListener(context));
                break;
            case 2:
                // The six-argument form is used so that the second button reads 确定. Because its
                // listener is null it only closes, and 联系客服 runs ServiceCallClickListener.
                showConfirmDialog(context, "联系客服", "确定", "您的资料正在审核中，审核通过后才能使用此功能",
                        new ServiceCallClickListener(context), null);
                break;
            default:
                // 联系客服 runs ServiceCallClickListenerAlt, and 取消 only closes.
                showConfirmDialog(context, "联系客服", "您的账号已被停用，请联系客服",
                        new ServiceCallClickListenerAlt(context));
                break;
        }
        // Every status that is not enabled ends here, after its dialog is shown.
        return false;
    }

    public static boolean checkAccount(Context context) {
        return checkAccount(AppContext.getInstance(), context);
    }

    /**
     * checkAccess through canBuy forward to checkAccount, so each runs the login check and then
     * the enablement check with its dialogs.
     */
    public static boolean checkAccess(AppContext appContext, Context context) {
        return checkAccount(appContext, context);
    }

    public static boolean checkCanQuote(AppContext appContext, Context context) {
        return checkAccount(appContext, context);
    }

    public static boolean checkCertified(Context context) {
        return checkAccount(context);
    }

    public static boolean checkAuthorized(Context context) {
        return checkAccount(context);
    }

    public static boolean checkBuyAccess(Context context) {
        return checkAccount(context);
    }

    public static boolean checkCallAccess(Context context) {
        return checkAccount(context);
    }

    public static boolean checkFollowAccess(Context context) {
        return checkAccount(context);
    }

    public static boolean checkCanContact(Context context) {
        return checkAccount(context);
    }

    public static boolean checkCanViewUser(Context context) {
        return checkAccount(context);
    }

    public static boolean canCall(Context context) {
        return checkAccount(context);
    }

    public static boolean canBuy(Context context) {
        return checkAccount(context);
    }

    // ---- network

    public static boolean isNetworkAvailable(Context context) {
        // The check is delegated to the static AppContext.isNetworkConnected.
        return AppContext.isNetworkConnected(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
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

    // ---- screen state

    /** False once the screen is finishing or gone. */
    public static boolean isActivityAlive(Context context) {
        // An Activity counts as alive until it starts finishing or is destroyed.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        // Any other non-null context counts as alive, and a null one does not.
        return context != null;
    }

    /** Drops a click that comes within CLICK_INTERVAL of the last allowed one on the same screen. */
    public static boolean isClickAllowed(Context context) {
        // elapsedRealtime does not jump when the wall clock is changed, so a clock change cannot
        // block or free clicks.
        long now = SystemClock.elapsedRealtime();
        // WeakHashMap is not thread-safe, so each read and write of it holds this lock.
        synchronized (lastClicks) {
            Long last = lastClicks.get(context);
            // For example, with the last allowed click at 1000 ms, a click at 1300 ms is dropped
            // because 300 < 500, and 1000 is kept. A click at 1500 ms is allowed, because 500 is
            // not below 500, and it is recorded.
            if (last != null && now - last < CLICK_INTERVAL) {
                return false;
            }
            // Only allowed clicks are recorded. The weak key lets an entry go once its screen is
            // collected.
            lastClicks.put(context, now);
        }
        return true;
    }

    /**
     * isItemClickAllowed and isReady share the same per-context timing, so a click on an item and
     * one on a button within 500 ms count as one.
     */
    public static boolean isItemClickAllowed(Context context) {
        return isClickAllowed(context);
    }

    public static boolean isReady(Context context) {
        return isClickAllowed(context);
    }

    /** Closes the screen. */
    public static void goBack(Context context) {
        // A context that is not an Activity is left as it is.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public static void cancel(Activity activity) {
        goBack(activity);
    }

    /** Whether value matches the regular expression rule as a whole. */
    public static boolean matchesRule(String rule, String value) {
        // String.matches needs the whole value to match and compiles the rule on each call. A null
        // value gives false, and a malformed rule throws PatternSyntaxException.
        return value != null && value.matches(rule);
    }
}
