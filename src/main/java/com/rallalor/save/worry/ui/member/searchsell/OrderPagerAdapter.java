/*
 * Supplies MyOrderActivity's ViewPager with order list fragments by position. The page count is
 * fixed at 4, so the list passed in must hold at least four fragments; otherwise getItem throws
 * IndexOutOfBoundsException. Any entries past the fourth are never shown.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

//ViewPager适配器
class OrderPagerAdapter extends FragmentPagerAdapter {
    private List<OrderListFragment> fragments;
    final MyOrderActivity activity;

    public OrderPagerAdapter(MyOrderActivity activity, FragmentManager fm, List<OrderListFragment> fragments) {
        super(fm);
        this.activity = activity;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return 4;
    }
}
