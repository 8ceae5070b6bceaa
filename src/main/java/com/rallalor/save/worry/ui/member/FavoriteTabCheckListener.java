/*
 * Moves the favorite screen's ViewPager to the page that matches the radio tab the user checks,
 * mirroring FavoritePageChangeListener.
 */
package com.rallalor.save.worry.ui.member;

import android.widget.RadioGroup;

import com.rallalor.save.worry.R;

class FavoriteTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final MyFavoriteActivity activity;

    FavoriteTabCheckListener(MyFavoriteActivity favoriteActivity) {
        activity = favoriteActivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // rb_tab1 to rb_tab4 map to pages 0 to 3; any other checked id is ignored.
        switch (checkedId) {
            case R.id.rb_tab1:
                activity.viewPager.setCurrentItem(0);
                break;
            case R.id.rb_tab2:
                activity.viewPager.setCurrentItem(1);
                break;
            case R.id.rb_tab3:
                activity.viewPager.setCurrentItem(2);
                break;
            case R.id.rb_tab4:
                activity.viewPager.setCurrentItem(3);
                break;
        }
    }
}
