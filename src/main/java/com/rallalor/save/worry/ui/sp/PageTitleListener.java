/*
 * Updates the image counter text when the photo pager changes page, showing the pager adapter's
 * title for the selected page; the scroll callbacks do nothing.
 */
package com.rallalor.save.worry.ui.sp;

import android.support.v4.view.ViewPager;

class PageTitleListener implements ViewPager.OnPageChangeListener {
    final SPSellDetailActivity detailActivity;

    PageTitleListener(SPSellDetailActivity activity) {
        this.detailActivity = activity;
    }

    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    public void onPageSelected(int arg0) {
        CharSequence title = detailActivity.imagePager.getAdapter().getPageTitle(arg0);
        detailActivity.imageCountText.setText(title);
    }

    public void onPageScrollStateChanged(int arg0) {
    }
}
