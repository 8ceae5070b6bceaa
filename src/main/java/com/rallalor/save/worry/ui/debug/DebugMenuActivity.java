/*
 * Debug screen that lists the logger's history in a pull-to-refresh list. Tapping an entry hands
 * it to the copy listener, and a header button opens the IP setting screen. prepare sets the
 * layout that holds the two injected views.
 */
package com.rallalor.save.worry.ui.debug;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.Logger;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;

import java.util.ArrayList;

import roboguice.inject.InjectView;

public class DebugMenuActivity extends ActivityHelper {

	@InjectView(R.id.sys_empty_list_view)
	private View emptyView;

	@InjectView(R.id.sys_pull_to_refresh_listView)
	private PullToRefreshListView listView;

	@Override
	protected void prepare() {
		super.prepare();
		setContentLayout(R.layout.layout_for_pull_to_refresh_listview);
	}

	@Override
	protected void initViews() {
		super.initViews();
		listView.setOnItemClickListener(new ItemCopyClickListener(this));
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		header.setTitle("日志");
		header.setRightButton("修改IP", null, new ChangeIpClickListener(this));
		// The adapter gets a copy of the history taken now, so later logging doesn't change this
		// list.
		listView.setAdapter(new MenuAdapter(this, activity, new ArrayList<String>(Logger.getHistory())));
		ViewHelper.setupLabels(activity, listView);
	}
}
