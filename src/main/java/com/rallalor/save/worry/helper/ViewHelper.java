/*
 * Static view helpers: pull-to-refresh labels, a delayed callback, a countdown, background and
 * visibility setters, and a weight setter.
 */
package com.rallalor.save.worry.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.b_2;
import com.rallalor.save.worry.R;

public class ViewHelper {

    /**
     * 设置下拉刷新中文
     *
     * @param context
     * @param listview
     */
    public static void setupLabels(final Context context, PullToRefreshListView listview) {
        // The first proxy gets the pull-down strings and the listener below. The second gets the
        // load-more pull label and the shared refreshing and release labels.
        ILoadingLayout startLabels = listview
                .getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel(context.getString(R.string.pull_to_refresh_pull_label));
        startLabels.setRefreshingLabel(context
                .getString(R.string.pull_to_refresh_refreshing_label));
        startLabels.setReleaseLabel(context
                .getString(R.string.pull_to_refresh_release_label));

        ILoadingLayout endLabels = listview
                .getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel(context.getString(R.string.pull_up_to_refresh_load_more));
        endLabels.setRefreshingLabel(context.getString(R.string.pull_to_refresh_refreshing_label));
        endLabels.setReleaseLabel(context
                .getString(R.string.pull_to_refresh_release_label));

        // 设置时间
        listview.setOnPullEventListener(new PullEventListener(startLabels, context));

        ((ListView) listview.l()).setSelector(android.R.color
                .transparent);
    }

    /**
     * 延时回调
     *
     * @param callback
     */
    public static void scheduleCallback(b_2 callback) {
        // A new Handler is created on each call, bound to the calling thread's Looper. The
        // caller's thread must therefore have a Looper.
        DelayedCallbackHandler delayed = new DelayedCallbackHandler(callback);
        // The callback runs about 500 ms later; the message's what value is ignored.
        delayed.sendEmptyMessageDelayed(0, 500);
    }

    /**
     * 启动倒计时
     *
     * @param countdownView 显示倒计时的组件
     * @param actionView    在倒计时显示期间暂时被禁用的组件
     */
    public static void startCountdown(Context context, TextView countdownView,
                                      TextView actionView, int countdown) {
        // Both views are disabled even when countdown is 0 or less. In that case no handler is
        // started, so nothing here re-enables them.
        if (countdownView != null) {
            countdownView.setEnabled(false);
        }
        if (actionView != null) {
            actionView.setEnabled(false);
        }

        if (countdown > 0) {
            countdownHandler = new CountdownHandler(countdownView, context,
                    actionView);
            Message msg = new Message();
            msg.what = countdown;
            // The first tick is sent at once. For example, 60 shows 60 immediately and re-enables
            // the views about 60 seconds later.
            countdownHandler.sendMessage(msg);
        }
    }

    private static Handler countdownHandler = null;

    /**
     * 设置背景
     *
     * @param view
     */
    @SuppressLint("NewApi")
    public static void setBackground(View view, Drawable drawable) {
        // View.setBackground exists from API 16, so older versions use setBackgroundDrawable; the
        // SuppressLint annotation covers the newer call.
        if (Build.VERSION.SDK_INT < 16) {
            view.setBackgroundDrawable(drawable);
        } else {
            view.setBackground(drawable);
        }
    }

    /**
     * 设置 可见性 visible gone
     *
     * @param view
     * @param visible
     */
    public static void setVisible(View view, boolean visible) {
        // false gives GONE, not INVISIBLE, so the view also gives up its space in the layout.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 给权重属性赋值 利用线性布局 android:layout_width="0dp" use
     *
     * @param view
     */
    public static void setWeight(View view, float weight) {
        // The view's layout params must be LinearLayout.LayoutParams, or the cast throws. The
        // weight is changed in place without calling setLayoutParams.
        LinearLayout.LayoutParams layoutparams = (LinearLayout.LayoutParams) view
                .getLayoutParams();
        layoutparams.weight = weight;
    }
}
