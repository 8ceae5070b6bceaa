/*
 * Supplies the favorite screen's ViewPager with the fragments held in the activity's tabs list,
 * one page per entry.
 */
package com.rallalor.save.worry.ui.member;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class FavoritePagerAdapter extends FragmentPagerAdapter {
    final MyFavoriteActivity activity;

    FavoritePagerAdapter(MyFavoriteActivity host, FragmentManager fm) {
        super(fm);
        activity = host;
    }

    @Override
    public int getCount() {
        // The page count is fixed at four, so activity.tabs must hold at least four fragments for
        // getItem to succeed.
        return 4;
    }

    @Override
    public Fragment getItem(int position) {
        return activity.tabs.get(position);
    }
}
