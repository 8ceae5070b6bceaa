package com.rallalor.save.worry.sup.activityhelper;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;

import com.rallalor.save.worry.core.AppContext;

/**
 * The Activity that hosts one ActivityHelper screen: it takes the helper stashed under the
 * intent's "BaseActivityHelper" extra, starts it once the activity exists and hands it the
 * lifecycle, results, keys and clicks. While the screen is in front its helper hears of an
 * expired login; it is told once that the user is logged in (onNotifyLogin).
 */
public class BaseActivity extends FragmentActivity implements View.OnClickListener {
    protected ActivityHelper helper;
    private String helperKey;
    private boolean loginNotified;

    /** The helper named by the launching intent, or null when there is none. */
    protected ActivityHelper createHelper(Bundle savedInstanceState) {
        helperKey = getIntent().getStringExtra("BaseActivityHelper");
        helper = (ActivityHelper) ActivityHelper.getObject(helperKey);
        return helper;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseRoboActivity, which every helper start targets, has called createHelper already.
        if (helper != null) {
            helper.init(this, savedInstanceState);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (helper != null) {
            helper.registerLoginReceiver();
            if (!loginNotified && AppContext.getInstance().isLogin()) {
                loginNotified = true;
                helper.onNotifyLogin();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (helper != null) helper.unregisterLoginReceiver();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (helper != null) helper.onStartCallback();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (helper != null) helper.onStopCallback();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            ActivityHelper.removeObject(helperKey);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (helper != null) helper.onDisplayChanged(hasFocus);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (helper != null) helper.onActivityResult(requestCode, resultCode, data);
    }

    /** The helper answers false to keep the key from the default handling. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (helper != null && !helper.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (helper != null) helper.onSaveState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (helper != null) helper.onRestoreState(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        if (helper != null) helper.onClick(v);
    }
}
