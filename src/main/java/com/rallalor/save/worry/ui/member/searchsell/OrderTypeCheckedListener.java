/*
 * One listener serves both of MyOrderActivity's tab rows and tells them apart by the group's ID.
 * In the first row, near and over set currentTab to 0 and 1. In the second row, pay, stock,
 * deliver and finished set currentPage to 0 through 3.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import android.widget.RadioGroup;

import com.rallalor.save.worry.R;

// 切换监听器
class OrderTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final MyOrderActivity activity;

    OrderTypeCheckedListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int rId) {
        switch(radioGroup.getId()) {
        case R.id.order_tab_first:
            switch(rId) {
            case R.id.order_tab_near:
                activity.currentTab = 0;
                break;
            case R.id.order_tab_over:
                activity.currentTab = 1;
                break;
            }
            break;
        case R.id.order_tab_second:
            switch(rId) {
            case R.id.order_tab_pay:
                activity.currentPage = 0;
                break;
            case R.id.order_tab_stock:
                activity.currentPage = 1;
                break;
            case R.id.order_tab_deliver:
                activity.currentPage = 2;
                break;
            case R.id.order_tab_finished:
                activity.currentPage = 3;
                break;
            }
            break;
        }

        // These two calls run after every change. For an unknown group or button, both indexes
        // keep their earlier values.
        activity.switchTab();
        activity.refreshTabTitles();
    }
}
