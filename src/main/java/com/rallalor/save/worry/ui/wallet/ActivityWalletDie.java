/*
 * Paged list of frozen-money records that reuses the top-up record layout. initListeners builds an
 * empty EntityDie list and WalletDieAdapter and loads the first page. initData wires
 * pull-to-refresh and item taps to listener classes that receive this activity.
 */
package com.rallalor.save.worry.ui.wallet;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.widget.SimpleHeader;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_put_in_record)
public class ActivityWalletDie extends UmenAnalyticsActivity {

	@InjectFragment(R.id.header)
	private SimpleHeader header;
	@InjectView(R.id.listView)
	private PullToRefreshListView listView;
	@InjectView(R.id.empty_view)
	View emptyView;
	@Override
	protected void initListeners() {
		super.initListeners();
		header.setTitle("冻结金额");
		records = new ArrayList<EntityDie>();
		adapter = new WalletDieAdapter(this, this, records);
		listView.setAdapter(adapter);
		ViewHelper.setupLabels(mContext, listView);
		loadRecords(true);
	}

	List<EntityDie> records;
	WalletDieAdapter adapter;
	String lastId = "";

	/**
	 * Same paging as the top-up records: a refresh sends an empty cursor, a load-more sends
	 * lastId, and each page holds 20 records. Unlike that screen, no loading controller is passed
	 * to WalletListCallback.
	 */
	final void loadRecords(boolean refresh) {
		String nextId = refresh ? "" : lastId;
		WalletApi.getFreezeMoneyRecord(nextId, 20, 
				new WalletListCallback(this, listView, refresh));
	}

	@Override
	protected void initData() {
		super.initData();
		listView.setOnRefreshListener(new WalletListRefreshListener(this));
		listView.setOnItemClickListener(new WalletItemClickListener(this));
	}
	
}
