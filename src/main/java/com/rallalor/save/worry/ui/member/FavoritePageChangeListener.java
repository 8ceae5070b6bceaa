/*
 * Keeps the favorite screen's radio tabs in step with its ViewPager: when a page is selected, the
 * matching rb_tab radio button is checked. FavoriteTabCheckListener handles the other direction,
 * moving the pager when a tab is checked.
 */
package com.rallalor.save.worry.ui.member;

import android.support.v4.view.ViewPager;

import com.rallalor.save.worry.R;

class FavoritePageChangeListener implements ViewPager.OnPageChangeListener {
    final MyFavoriteActivity activity;

    FavoritePageChangeListener(MyFavoriteActivity favoriteActivity) {
        activity = favoriteActivity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageSelected(int position) {
        // Pages 0 to 3 map to rb_tab1 to rb_tab4; any other position leaves the tabs unchanged.
        switch (position) {
            case 0:
                activity.tabGroup.check(R.id.rb_tab1);
                break;
            case 1:
                activity.tabGroup.check(R.id.rb_tab2);
                break;
            case 2:
                activity.tabGroup.check(R.id.rb_tab3);
                break;
            case 3:
                activity.tabGroup.check(R.id.rb_tab4);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
