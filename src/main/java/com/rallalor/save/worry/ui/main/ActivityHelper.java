/*
 * Shows the helper list screen with a fixed set of five empty Helper entries. Pull to refresh is
 * turned off, and a tap on an entry goes to MainHelperItemClickListener.
 */
package com.rallalor.save.worry.ui.main;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entities.Helper;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.widget.SimpleHeader;

import java.util.ArrayList;

import roboguice.inject.ContentView;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_helper)
public class ActivityHelper extends UmenAnalyticsActivity {

	@InjectView(R.id.common_list_view)
	private PullToRefreshListView listView;

	@InjectFragment(R.id.common_header)
	private SimpleHeader header;

	private HelperAdapter adapter;
	private ArrayList<Helper> helpers;

	@Override
	protected void initData() {
		super.initData();
		// The click listener is attached in initData, while the list, adapter and data are set up
		// in initListeners.
		listView.setOnItemClickListener(new MainHelperItemClickListener(this));
	}

	@Override
	protected void initListeners() {
		super.initListeners();

		header.setTitle(R.string.hostpage_wanzhuan);
		// Pull to refresh is turned off, so the list is never reloaded by a drag.
		listView.setMode(com.handmark.pulltorefresh.library.k.DISABLED);

		helpers = new ArrayList<Helper>();
		// The adapter holds the same helpers list that loadHelpers fills, so notifyDataSetChanged
		// shows the new entries.
		adapter = new HelperAdapter(this, this, helpers);
		listView.setAdapter(adapter);
		loadHelpers();
	}

	private void loadHelpers() {

		// Each call appends five new Helper objects. Calling it twice would show ten.
		for (int i = 0; i < 5; i++) {
			helpers.add(new Helper());
		}

		adapter.notifyDataSetChanged();
	}
}
