/*
 * Calls refreshUserInfo on MainActivity2 each time the selected tab changes, whatever the tab id.
 */
package com.rallalor.save.worry.ui.main;

import android.widget.TabHost;

class TabChangeListener implements TabHost.OnTabChangeListener {

    final MainActivity2 activity;

    TabChangeListener(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onTabChanged(String tabId) {
        activity.refreshUserInfo();
    }
}
