/*
 * An activity base that calls initViews, initData and initListeners in that order right after
 * super.onCreate, then passes the window's root view to ViewUtils2.applyFont. The intent extra
 * "STUTS_KEY" links the activity to an object held in AppContext: getStackObject looks it up and
 * finish removes it. While resumed, the activity keeps a LoginReceiver registered for the
 * "NOTIFY_TO_LOGIN" broadcast.
 */
package com.rallalor.save.worry.sup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.google.inject.Inject;
import com.rallalor.save.worry.helper.ViewUtils2;
import com.rallalor.save.worry.core.AppContext;
import com.solsarix.base.core.ActivitySupport;
import com.umeng.a.g;

public class UmenAnalyticsActivity extends ActivitySupport {
    /**
     * Created on the first onResume and kept afterwards, so each resume and pause pair registers
     * and unregisters the same instance.
     */
    private BroadcastReceiver loginReceiver = null;
    @Inject
    public AppContext appContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initData();
        initListeners();
        ViewUtils2.applyFont(this, findViewById(android.R.id.content).getRootView());
    }
    protected void initViews(){}
    protected void initData(){}
    protected void initListeners(){}
    /**
     * 从intent取得暂存对象的key，并从AppContext中取出该对象
     */
    protected Object getStackObject() {
        String key = getStringExtra("STUTS_KEY");
        Object obj = key == null ? null : AppContext.getInstance().getStackValue(key);
        return obj;
    }

    @Override
    public void finish() {
        super.finish();
        /**从stack中删除该项目**/
        String key = getStringExtra("STUTS_KEY");
        // A null key means no object was linked to this activity, so nothing is removed.
        if (key != null) {
            AppContext.getInstance().removeStack(key);
        }
    }
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }
    @Override
    public void onResume() {
        super.onResume();
        g.a(this.getClass().getName());
        g.b(this);
        JPushInterface.onResume(this);

        if (loginReceiver == null){
            loginReceiver = new LoginReceiver(this);
        }
        registerReceiver(loginReceiver, new IntentFilter("NOTIFY_TO_LOGIN"));

    }
    @Override
    public void onPause() {
        super.onPause();
        g.b(this.getClass().getName());
        g.a(this);
        JPushInterface.onPause(this);

        // Balances the registration made in onResume, so the receiver is only registered while the
        // activity is resumed.
        unregisterReceiver(loginReceiver);
    }
}
