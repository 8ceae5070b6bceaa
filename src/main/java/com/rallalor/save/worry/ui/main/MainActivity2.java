/*
 * Main screen with four fragment tabs. It also listens for account changes, handles a back press
 * to exit, and opens detail screens from VIEW intents. onCreate builds the tabs, logs in, fetches
 * an activity popup and registers the badge receiver; onDestroy unregisters it. The latest intent
 * is kept in pendingIntent and acted on in onStart, which clears it so it runs once. Every
 * onResume asks for the base data update time.
 */
package com.rallalor.save.worry.ui.main;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.widget.TabHost;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.helper.AppPrefs;
import com.rallalor.save.worry.helper.Logger;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.ui.banking.ActivityBankScanProgress;
import com.rallalor.save.worry.ui.member.MemberFragment;
import com.rallalor.save.worry.ui.searchcar.SearchCarFragment;
import com.rallalor.save.worry.ui.sellcar.SellcarListFragment;
import com.rallalor.save.worry.ui.wuliu.LogisticsDetailActivity;
import com.sckiven.basenative.Info;
import com.solsarix.base.common.Toaster;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.main_activity2)
public class MainActivity2 extends UmenAnalyticsActivity {

    @InjectView(android.R.id.tabhost)
    FragmentTabHost tabHost;

    /**
     * Set by the first back press. While it is true, the next back press exits.
     */
    boolean exitPending = false;
    private Handler handler = new Handler();
    /**
     * Posted on handler 5000 ms after the first back press.
     */
    private Runnable exitTask = new ResetFlagRunnable(this);
    private UnreadBadgeReceiver accountReceiver;

    /**
     * The intent still waiting to be handled. It is set in onCreate and onNewIntent, and cleared
     * once its URI has been read.
     */
    private Intent pendingIntent;

    @Override
    public void onResume() {
        super.onResume();

        // This request runs on every resume, not only the first.
        CarWebApi.getBaseDataLatestUpdateTime(new UpdateTimeCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.info("----------onCreate-------------");

        pendingIntent = getIntent();

        setupTabs(savedInstanceState);
        ToastUtil.init(mContext, false);
        AppContext.getInstance().login(this);

        CarWebApi.getActivity(new ActivityerPopupCallback(this));
        // The receiver is created once and registered for the account info change broadcast. It
        // must be unregistered in onDestroy.
        if (accountReceiver == null)
            accountReceiver = new UnreadBadgeReceiver(this);
        mContext.registerReceiver(accountReceiver, new IntentFilter("ACCOUNT_INFO_CHANGE_BROADCAST"));

        if (Info.isDebug()) {
            StringBuilder sb = new StringBuilder();
            sb.append("屏幕密度（0.75 / 1.0 / 1.5）:" + AppPrefs.getDensity(mContext)).
                    append(",屏幕密度DPI（120 / 160 / 240）:" + AppPrefs.getDensityDpi(mContext)).
                    append(",屏幕宽高:" + AppPrefs.getScreenWidth(mContext)).
                    append(",屏幕高度:" + AppPrefs.getScreenHeight(mContext));
            Logger.info(sb.toString());
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver that onCreate registered. Without this, the receiver would
        // leak.
        mContext.unregisterReceiver(accountReceiver);
        super.onDestroy();
    }

    private void setupTabs(Bundle savedInstanceState) {

        tabHost.setup(getBaseContext(), getSupportFragmentManager(),
                android.R.id.tabcontent);

        // Each tab gets a TabItemView with its index, 0 to 3. The tag strings are also used to
        // find fragments later, for example "searchcar_fragment" in onActivityResult.
        TabHost.TabSpec spec1 = tabHost.newTabSpec("hostpage_fragment").setIndicator(
                new TabItemView(this, this, 0));
        TabHost.TabSpec spec2 = tabHost.newTabSpec("sell_fragment").setIndicator(
                new TabItemView(this, this, 1));
        TabHost.TabSpec spec3 = tabHost.newTabSpec("searchcar_fragment").setIndicator(
                new TabItemView(this, this, 2));
        TabHost.TabSpec spec4 = tabHost.newTabSpec("member_fragment").setIndicator(
                new TabItemView(this, this, 3));
        // The order in which tabs are added sets their index. Index 2 is the search tab that
        // onActivityResult switches to.
        tabHost.addTab(spec1, HomeFragment.class, savedInstanceState);
        tabHost.addTab(spec2, SellcarListFragment.class, savedInstanceState);
        tabHost.addTab(spec3, SearchCarFragment.class, savedInstanceState);
        tabHost.addTab(spec4, MemberFragment.class, savedInstanceState);

        tabHost.setOnTabChangedListener(new TabChangeListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result for request 567 moves to the search tab and asks it to refresh.
        if (requestCode == 567 && resultCode == RESULT_OK) {

            tabHost.setCurrentTab(2);
            // The fragment is found by its tab tag. It is null if that tab was never created, and
            // then no refresh happens.
            SearchCarFragment fragment = (SearchCarFragment)
                    getSupportFragmentManager().
                            findFragmentByTag("searchcar_fragment");
            if (fragment != null)
                fragment.refreshOnResume();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean handled = true;
        // Only the first event of a back key press counts, so holding the key does not trigger
        // exit.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            if (!exitPending) {
                exitPending = true;
                Toaster.showShort(this, R.string.exit_msg);
                // The first press only shows the exit toast and starts the 5 second task.
                handler.postDelayed(exitTask, 5000L);
            } else {
                appManager.AppExit(this);
            }
        } else {
            // Other keys and repeated back events go to the default handling.
            handled = super.onKeyDown(keyCode, event);
        }

        return handled;
    }

    /**
     * Reloads user info only when logged in. When logged out it does nothing.
     */
    final void refreshUserInfo() {

        if (appContext.isLogin()) {
            appContext.reLoadUserInfo();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // VIEW intents are handled here, so both the launch intent and intents from onNewIntent
        // are acted on when the activity starts.
        handleViewIntent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is only stored here. It is not handled until the next onStart.
        this.pendingIntent = intent;
    }

    private void handleViewIntent() {
        if (pendingIntent != null && Intent.ACTION_VIEW.equals(pendingIntent.getAction())) {
            Uri data = pendingIntent.getData();
            if (data != null) {
                // pendingIntent is cleared before parsing, so a URI with a bad type is still
                // dropped and not tried again.
                pendingIntent = null;

                // A missing or non-numeric "type" is ignored, as are unknown numeric types.
                int type;
                try {
                    type = Integer.parseInt(data.getQueryParameter("type"));
                } catch (NumberFormatException e) {
                    return;
                }
                switch (type) {
                    case 1:
                        // 跳转到物流详情
                        String logNumber = data.getQueryParameter("logNumber");
                        new LogisticsDetailActivity(logNumber).startActivity(this);
                        break;
                    case 2:
                        // 跳转到银行扫描进度页面
                        String oderID = data.getQueryParameter("oderID");
                        ActivityBankScanProgress progress = new ActivityBankScanProgress();
                        int orderId;
                        // A missing or non-numeric order id skips opening the progress screen.
                        try {
                            orderId = Integer.parseInt(oderID);
                        } catch (NumberFormatException e) {
                            break;
                        }
                        progress.getIntent().putExtra("orderId", orderId);
                        progress.startActivity(this);
                        break;
                }
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

}
