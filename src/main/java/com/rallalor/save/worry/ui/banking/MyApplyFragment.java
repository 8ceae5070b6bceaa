/*
 * Shows the user's applications in a pull-to-refresh list, with a status filter in a dropdown
 * opened from the header's right button. The first load runs from onNotifyLogin. loadApplies sends
 * each request, and MyApplyCallback writes the results into applies and nextPageKey, which the
 * adapter sees through the same list object. The refresh listener, the filter listener and the
 * callback all work on this fragment's package-level fields.
 */
package com.rallalor.save.worry.ui.banking;

import android.view.View;
import android.widget.LinearLayout;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.sup.activityhelper.PullToRefreshListHelper;
import com.rallalor.save.worry.ui.views.DropdownPopup;
import com.rallalor.save.worry.widget.LoadingController;

import java.util.ArrayList;
import java.util.List;

public class MyApplyFragment extends PullToRefreshListHelper implements
		View.OnClickListener {

	MyApplyAdapter adapter;

	private LoadingController loadingDialog;
	/**
	 * The adapter wraps this exact list instance, so it must be changed in place with clear and
	 * addAll, never reassigned, or the list view would stop seeing updates.
	 */
	List<EntityMyApplyList> applies = new ArrayList<EntityMyApplyList>();

	private DropdownPopup statusFilter;

	/**
	 * An empty key requests the first page. A non-empty page sets it, and so does a status
	 * filter's first page, even an empty one.
	 */
	String nextPageKey = "";
	/**
	 * The position picked in the status dropdown, 0 for the first item. It is sent as the status
	 * argument of every list request.
	 */
	int statusIndex = 0;

	@Override
	protected void prepare() {
		super.prepare();
		header.setTitle("我的申请");
		header.setRightButton("", R.drawable.icon_header_search, this);
		loadingDialog = new LoadingController(activity);
	}

	@Override
	protected void initViews() {
		super.initViews();
		listView.setOnRefreshListener(new MyApplyRefreshListener(this));
		listView.setOnItemClickListener(new MyApplyItemClickListener(this));
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		showFilterPopup();
		// The adapter is built on applies itself, so callbacks only need to call
		// notifyDataSetChanged after changing the list.
		adapter = new MyApplyAdapter(this, activity, applies);
		listView.setAdapter(adapter);
	}

	@Override
	public void onNotifyLogin() {
		super.onNotifyLogin();
		loadApplies(true, false);
	}

	void loadApplies(boolean isRefresh, boolean isLoadMore) {
		String keyStr = "";
		// A refresh sends an empty key to get the first page. Otherwise the stored nextPageKey
		// continues from the last page received. The page size is fixed at 20.
		if (!isRefresh) {// 不是先开始加载时
			keyStr = nextPageKey;
		}
		FinanceApi.getMyOrderList(keyStr, 20, statusIndex, new MyApplyCallback(
				this, loadingDialog, listView, isRefresh, isLoadMore));
	}

	private void showFilterPopup() {
		statusFilter = new DropdownPopup(activity,
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Each label's position becomes statusIndex, so 全部 is 0 and 缺材料 is 4. Reordering these
		// lines changes what each index requests.
		statusFilter.addItem("全部");
		statusFilter.addItem("进行中");
		statusFilter.addItem("已完成");
		statusFilter.addItem("未通过");
		statusFilter.addItem("缺材料");
		statusFilter.setOnItemSelectedListener(new StatusFilterListener(this));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		// Only the header's right button is handled here, and it opens the dropdown anchored
		// beneath the button.
		case R.id.header_right:
			statusFilter.showBelow(v);
			break;
		}
	}
}
