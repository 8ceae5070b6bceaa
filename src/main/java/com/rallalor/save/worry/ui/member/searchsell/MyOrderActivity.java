/*
 * Hosts the user's order lists as two tab sets. Each set is a ViewPager of four OrderListFragment
 * pages, and a ViewSwitcher shows one set at a time. initListeners builds both page lists and
 * their adapters. initData wires one checked-change listener to both radio groups and one
 * page-change listener to both pagers, each handed this activity. Those listeners share currentTab
 * and currentPage, which switchTab applies. Each onResume reloads the per-status order counts
 * through PayNumberCallback, and refreshTabTitles writes the current tab set's counts into the
 * four radio labels.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_my_order)
public class MyOrderActivity extends UmenAnalyticsActivity {

	@InjectView(R.id.actionButton)
	private Button actionButton;

	@InjectView(R.id.order_tab_first)
	private RadioGroup tabGroup;

	@InjectView(R.id.moreText)
	private TextView moreText;

	@InjectView(R.id.order_tab_second)
	RadioGroup tabGroupSecond;

	@InjectView(R.id.order_tab_pay)
	private RadioButton tabNotPay;

	@InjectView(R.id.order_tab_stock)
	private RadioButton tabHavePay;

	@InjectView(R.id.order_tab_deliver)
	private RadioButton tabDeal;

	@InjectView(R.id.order_tab_finished)
	private RadioButton tabCancel;

	@InjectView(R.id.viewSwitcher)
	private ViewSwitcher viewSwitcher;

	@InjectView(R.id.pagerFirst)
	private ViewPager pagerFirst;
	@InjectView(R.id.pagerSecond)
	private ViewPager pagerSecond;

	/**
	 * Each list holds four fragments, and the fragment at index i is given order type i.
	 */
	private List<OrderListFragment> firstPageItems;
	private List<OrderListFragment> secondPageItems;
	/**
	 * Count holders for tab set 0 and tab set 1. While the one for the current tab is null,
	 * refreshTabTitles leaves the labels unchanged.
	 */
	PayNumber firstPayNumber;
	PayNumber secondPayNumber;
	// 当前页面
	int currentTab = 0;
	/**
	 * Page index, 0 to 3, within the current tab set's pager.
	 */
	int currentPage = 0;

	@Override
	public void onResume() {
		super.onResume();
		// Reloading on every resume refreshes the counts after returning from any other screen.
		this.loadPayNumbers();
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		firstPageItems = this.buildPages(0);
		secondPageItems = this.buildPages(1);
		FragmentManager fragmentManager = this.getSupportFragmentManager();
		pagerFirst.setAdapter(new OrderPagerAdapter(this, fragmentManager, firstPageItems));
		pagerSecond.setAdapter(new OrderPagerAdapter(this, fragmentManager, secondPageItems));
	}

	@Override
	protected void initData() {
		super.initData();
		actionButton.setOnClickListener(new FinishClickListener(this));
		moreText.setOnClickListener(new CallPhoneClickListener(this));
		OrderTypeCheckedListener checkedListener = new OrderTypeCheckedListener(this);
		tabGroup.setOnCheckedChangeListener(checkedListener);
		tabGroupSecond.setOnCheckedChangeListener(checkedListener);

		OrderPageChangeListener changeListener = new OrderPageChangeListener(this);
		pagerFirst.setOnPageChangeListener(changeListener);
		pagerSecond.setOnPageChangeListener(changeListener);
	}

	/**
	 * 加载各状态订单数量
	 */
	private void loadPayNumbers() {
		CarWebApi.getMyPurchasedOrderStatusCount(new PayNumberCallback(this));
	}

	final void refreshTabTitles() {
		// The labels use the counts of whichever tab set is shown. For example, with currentTab 1
		// and secondPayNumber.notPay 3, the first label ends in "(3)".
		PayNumber number = currentTab == 0 ? firstPayNumber : secondPayNumber;
		if (number != null) {
			tabNotPay.setText("未付订金(" + number.notPay + ")");
			tabHavePay.setText("已付订金(" + number.havePay + ")");
			tabDeal.setText("已成交(" + number.haveDeal + ")");
			tabCancel.setText("已取消(" + number.haveCancel + ")");
		}
	}

	/**
	 * 切换不同的tab和pageItem
	 */
	final void switchTab() {
		// currentTab is used directly as the switcher's child index and also picks which pager
		// moves. A value other than 0 or 1 moves no pager.
		viewSwitcher.setDisplayedChild(currentTab);
		switch (currentTab) {
		case 0:
			pagerFirst.setCurrentItem(currentPage, true);
			break;
		case 1:
			pagerSecond.setCurrentItem(currentPage, true);
			break;
		}
	}

	private List<OrderListFragment> buildPages(int tabIndex) {
		List<OrderListFragment> pages = new ArrayList<OrderListFragment>();
		// Four pages, one for each status radio button. setOrderType receives the tab set index
		// and the page index.
		for (int i = 0; i < 4; i++) {
			OrderListFragment item = new OrderListFragment();
			item.setOrderType(tabIndex, i);
			pages.add(item);
		}
		return pages;
	}
}
