/*
 * A click listener for the debug banner that calls startActivity on a new DebugMenuActivity,
 * reading helper.activity at click time rather than at construction.
 */
package com.rallalor.save.worry.sup.activityhelper;

import android.view.View;

import com.rallalor.save.worry.ui.debug.DebugMenuActivity;

/**
 * 点击打开调试菜单
 */
class HelperClickListener implements View.OnClickListener {
    final ActivityHelper helper;
    HelperClickListener(ActivityHelper helper) {
        this.helper = helper;
    }
    @Override
    public void onClick(View v) {
        new DebugMenuActivity().startActivity(helper.activity);
    }
}
