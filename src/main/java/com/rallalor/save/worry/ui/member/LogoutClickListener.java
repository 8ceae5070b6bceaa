/*
 * Logs the user out through the shared AppContext. It then sends them to the login screen and
 * finishes the settings activity, in that order.
 */
package com.rallalor.save.worry.ui.member;

import android.view.View;

import com.rallalor.save.worry.core.AppContext;

class LogoutClickListener implements View.OnClickListener {

    final ActivitySetting setting;

    LogoutClickListener(ActivitySetting setting) {
        this.setting = setting;
    }

    @Override
    public void onClick(View view) {
        AppContext.getInstance().logout();

        setting.goLogin();
        setting.finish();
    }

}
