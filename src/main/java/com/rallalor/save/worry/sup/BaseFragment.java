/*
 * A fragment base that builds its view once through the overridable createView and hands that same
 * view back on later onCreateView calls. Subclasses supply createView, initViews and initData; the
 * last two run only in the first onViewCreated, followed by ViewUtils2.applyFont on the view. The
 * host activity is captured in onCreate, and createView's fallback TextView and the resume and
 * pause calls rely on it.
 */
package com.rallalor.save.worry.sup;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.inject.Inject;
import com.rallalor.save.worry.helper.ViewUtils2;
import com.rallalor.save.worry.core.AppContext;
import com.umeng.a.g;

import roboguice.fragment.RoboFragment;

public class BaseFragment extends RoboFragment{
    public Activity activity;
    protected View rootView;
    /**
     * Set on the first onViewCreated, so a rebuilt fragment view that reuses rootView does not run
     * initViews and initData a second time.
     */
    private boolean initialized = false;

    @Inject
    public AppContext appContext;

    /**
     * Fragment创建时调用，保存所依附的Activity
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this.getActivity();
    }

    /**
     * 创建View，已创建过的View会从原父布局中移除后复用
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = createView(inflater, container);
        } else {
            // Android will not add a view that already has a parent, so the cached view is
            // detached from its old container before it is returned again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    /**
     * View创建完成后调用，仅首次初始化视图和数据
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!initialized) {
            initialized = true;
            initViews();
            initData();
            ViewUtils2.applyFont(activity, view);
        }
    }

    //由子类重写以创建视图
    public View createView(LayoutInflater inflater, ViewGroup container){
        TextView textView = new TextView(activity);
        textView.setText("未初始化");
        return textView;
    }
    //初始化数据
    protected void initData(){

    }
    //初始化视图
    protected void initViews(){

    }
    //统计
    @Override
    public void onResume() {
        super.onResume();
        //统计
        g.b(activity);
    }

    @Override
    public void onPause() {
        super.onPause();
        //统计
        g.a(activity);
    }
}
