/*
 * Keeps MyOrderActivity's second tab row in step with its ViewPager. When a page is selected, the
 * index is stored in currentPage and the matching radio button is checked: 0 pay, 1 stock, 2
 * deliver, 3 finished. The scroll callbacks do nothing.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import android.support.v4.view.ViewPager;

import com.rallalor.save.worry.R;

//ViewPager切换监听
class OrderPageChangeListener implements ViewPager.OnPageChangeListener {
    final MyOrderActivity activity;

    OrderPageChangeListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    /**
     * An index outside 0 to 3 updates currentPage but checks no button.
     */
    @Override
    public void onPageSelected(int position) {
        activity.currentPage = position;

        switch(position) {
        case 0:
            activity.tabGroupSecond.check(R.id.order_tab_pay);
            break;
        case 1:
            activity.tabGroupSecond.check(R.id.order_tab_stock);
            break;
        case 2:
            activity.tabGroupSecond.check(R.id.order_tab_deliver);
            break;
        case 3:
            activity.tabGroupSecond.check(R.id.order_tab_finished);
            break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
