/*
 * Base activity that, in onCreate, keeps itself as mContext, builds a LayoutInflater and
 * ViewFinder from it, fetches the shared AppManager instance and passes itself to that manager's
 * addActivity; onDestroy later passes the same instance to finishActivity. Subclasses read launch
 * parameters through typed helpers that wrap getIntent() extras with fixed defaults, and every
 * startActivity call is routed into startActivityForResult.
 */
package com.solsarix.base.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.solsarix.base.adapter.ViewFinder;

import java.io.Serializable;

import roboguice.activity.RoboFragmentActivity;

/**
 * Activity基类
 */
public class ActivitySupport extends RoboFragmentActivity {
	    /** 上下文 */
        public Context mContext;
   
	    /** View查询器*/
        protected ViewFinder finder;
    
	    /** Activity管理器 */
        protected AppManager appManager;

	    /** 布局加载器 */
        protected LayoutInflater mInflater;

	    /** {@inheritDoc} */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	        // mContext is assigned before the inflater and finder because both are built from it;
	        // subclasses can rely on these fields only after super.onCreate has returned.
	        mContext = this;
	        mInflater = LayoutInflater.from(mContext);
	        finder = new ViewFinder(this);
	        appManager = AppManager.getInstance();
	        // Each created instance is handed to addActivity once here and to finishActivity once
	        // in onDestroy, so the two calls pair up over the activity's lifetime.
	        appManager.addActivity(this);
	    }

	    /** {@inheritDoc} */
        @Override
        protected void onStart() {
        super.onStart();
	        if (isEnabledGoogleAnalytics()) {
            }
	    }

	    /** {@inheritDoc} */
        @Override
        protected void onStop() {
        super.onStop();
	        if (isEnabledGoogleAnalytics()) {
            }
	    }

	    /**  获得{@link Serializable} */
        protected <V extends Serializable> V getSerializableExtra(String key) {
	        // The cast to V is unchecked, so a stored value of another type fails with
	        // ClassCastException at the caller's assignment, not here; an absent key gives null.
	        return (V) getIntent().getSerializableExtra(key);
	    }

	    /**  获得 int */
        protected int getIntExtra(String key) {
	        // An absent key yields -1, which cannot be told apart from a stored -1; use the
	        // two-argument overload when -1 is a valid value.
	        return getIntent().getIntExtra(key, -1);
	    }

	    /**  获得 int */
        protected int getIntExtra(String key, int defaultValue) {
	        return getIntent().getIntExtra(key, defaultValue);
	    }

	    /**  获得{@link String} */
        protected String getStringExtra(String key) {
	        return getIntent().getStringExtra(key);
	    }

	    /**  获得 boolean */
        protected boolean getBooleanExtra(String key) {
	        // An absent key yields false.
	        return getIntent().getBooleanExtra(key, false);
	    }

	    /**  获得{@link String[]} */
        protected String[] getStringArrayExtra(String key) {
	        return getIntent().getStringArrayExtra(key);
	    }

	    /** 是否开启Google分析 */
        protected boolean isEnabledGoogleAnalytics() {
	        return true;
	    }

	    /** {@inheritDoc} */
	    @Override
	    public Resources getResources() {
	        return super.getResources();
	    }

	    /** {@inheritDoc} */
	    @Override
	    public void startActivity(Intent intent) {
	        // A negative request code means no result is delivered back, so this behaves like a
	        // plain launch while letting a subclass intercept every launch by overriding
	        // startActivityForResult alone.
	        startActivityForResult(intent, -1);
	    }

	    /** {@inheritDoc} */
	    @Override
	    public void startActivityForResult(Intent intent, int requestCode) {
	        super.startActivityForResult(intent, requestCode);
	    }

	    /** {@inheritDoc} */
	    @Override
	    public void finishFromChild(Activity child) {
	        // When a child activity finishes, this activity finishes itself as well.
	        finish();
	    }

	    /**
	     * {@inheritDoc}
	     */
	    @Override
	    public void finish() {
	        super.finish();
	    }

	    /** {@inheritDoc} */
	    @Override
	    public void finishActivity(int requestCode) {
	        super.finishActivity(requestCode);
	    }

	    /** {@inheritDoc} */
	    @Override
	    public void finishActivityFromChild(Activity child, int requestCode) {
	        super.finishActivityFromChild(child, requestCode);
	    }

	    /** {@inheritDoc} */
	    @Override
	    protected void onDestroy() {
	        super.onDestroy();
	        // Runs after super.onDestroy, so the manager is told about this instance at the very
	        // end of its lifecycle.
	        appManager.finishActivity(this);
	    }
}
