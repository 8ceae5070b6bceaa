/*
 * Favorites screen: a radio-button tab bar over a ViewPager with four MemberListFragment pages.
 * initListeners sets the title, builds the tabs list and sets a FavoritePagerAdapter that receives
 * this activity. initData then links the radio group and the pager through two listeners, each
 * holding this activity.
 */
package com.rallalor.save.worry.ui.member;

import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.widget.SimpleHeader;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_favorite)
public class MyFavoriteActivity extends UmenAnalyticsActivity {
	@InjectFragment(R.id.header)
	private SimpleHeader header;
	@InjectView(R.id.tab_group)
	RadioGroup tabGroup;
	@InjectView(R.id.view_pager)
	ViewPager viewPager;
	List<MemberListFragment> tabs;

	@Override
	protected void initListeners() {
		super.initListeners();
		header.setTitle(R.string.text_title_favorite);
		tabs = new ArrayList<MemberListFragment>();
		// The tab type equals the list position, so page i holds a fragment of type i, from 0 to
		// 3.
		for (int i = 0; i < 4; i++) {
			MemberListFragment fragment = new MemberListFragment();
			fragment.setTabType(i);
			tabs.add(fragment);
		}
		viewPager.setAdapter(new FavoritePagerAdapter(this,
				getSupportFragmentManager()));
	}

	@Override
	protected void initData() {
		super.initData();
		tabGroup.setOnCheckedChangeListener(new FavoriteTabCheckListener(this));
		viewPager
				.setOnPageChangeListener(new FavoritePageChangeListener(this));
	}

}
