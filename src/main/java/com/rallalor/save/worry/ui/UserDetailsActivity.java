/*
 * Shows a merchant's details. initListeners sets the title, creates the loading dialog and
 * requests the merchant for the userId extra. ShopperCallback stores the result in shopper and
 * calls showShopper. showShopper binds the publisher card and collect button, then builds the two
 * car-list tabs and hands them to the pager. initData wires the collect button, the tabs and the
 * pager to their listeners. shopper stays null until the response arrives, which is why
 * CollectClickListener checks it.
 */
package com.rallalor.save.worry.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.Shoper;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.widget.LoadingController;
import com.rallalor.save.worry.widget.SimpleHeader;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_user)
public class UserDetailsActivity extends UmenAnalyticsActivity {
	@InjectFragment(R.id.header)
	private SimpleHeader header;
	@InjectFragment(R.id.fragment_publisher)
	private PublisherFragment publisherFragment;
	@InjectView(R.id.tabGroup)
	RadioGroup tabGroup;
	@InjectView(R.id.viewPager)
	ViewPager viewPager;
	@InjectView(R.id.collect)
	private View collectButton;
	@InjectView(R.id.collectIcon)
	ImageView collectIcon;
	@InjectView(R.id.collectText)
	TextView collectText;

	@InjectExtra("userId")
	private String userId;
	/**
	 * Optional; when absent, false makes the publisher card mask the merchant's details.
	 */
	@InjectExtra(optional = true, value = "isShow")
	private boolean show = false;
	/**
	 * Set only by ShopperCallback from the detail response.
	 */
	Shoper shopper;
	/**
	 * Read by UserPagerAdapter by index, so it must hold the two tabs before the adapter is set.
	 */
	List<CarListFragment> tabFragments;

	/**
	 * Shared by the detail request and every collect toggle.
	 */
	private LoadingController loadingDialog;

	@Override
	protected void initListeners() {
		super.initListeners();
		header.setTitle("商家信息");
		loadingDialog = new LoadingController(mContext);
		loadShopper();
	}

	final void showShopper() {
		// Set before bindUser, because bindUser reads it while binding.
		publisherFragment.setShowDetail(show);
		// Bound as not clickable, so the avatar here gets no listener that would reopen this
		// screen.
		publisherFragment.bindUser(shopper.toUserBo(), false);
		collectIcon.setImageResource(shopper.isCollect() ?
				R.drawable.bt_collection_red : R.drawable.bt_collection_red2);
		collectText.setText(shopper.isCollect() ?
				R.string.collect_cancel : R.string.collect_add);
		tabFragments = new ArrayList<CarListFragment>();
		CarListFragment fragment0 = new CarListFragment();
		// Both tabs filter by the merchant's id and differ only in list type, 0 for sales and 1
		// for search; this must happen before their views are created.
		fragment0.setTypeAndFilter(shopper.getUserId(), 0);
		CarListFragment fragment1 = new CarListFragment();
		fragment1.setTypeAndFilter(shopper.getUserId(), 1);
		tabFragments.add(fragment0);
		tabFragments.add(fragment1);
		// The adapter is created only after tabFragments is filled, because getItem reads from it.
		viewPager.setAdapter(new UserPagerAdapter(this, getSupportFragmentManager()));
	}

	@Override
	protected void initData() {
		super.initData();
		collectButton.setOnClickListener(new CollectClickListener(this));
		tabGroup.setOnCheckedChangeListener(new TabCheckListener(this));
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
	}

	private void loadShopper() {
		CarWebApi.getMerchantInfoDetail(userId, new ShopperCallback(this, loadingDialog));
	}

	/**
	 * isCollect is the state being requested; CollectCallback applies it once the request
	 * succeeds.
	 */
	final void toggleCollect(boolean isCollect) {
		CollectCallback callback = new CollectCallback(this, loadingDialog, isCollect);
		if (isCollect) {
			CarWebApi.collectBusiness(shopper.getUserId() + "", callback);
		} else {
			CarWebApi.cancelCollect(
					shopper.getUserId()+ "", 3, callback);
		}
	}

}
