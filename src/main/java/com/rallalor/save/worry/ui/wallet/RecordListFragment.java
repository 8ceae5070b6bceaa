/*
 * Pull-to-refresh list of bill records, fetched 20 at a time through WalletApi.getBillRecord. A
 * refresh sends an empty cursor, and a page load sends lastId. RecordListCallback updates records,
 * lastId and the adapter.
 */
package com.rallalor.save.worry.ui.wallet;

import android.widget.ListView;

import com.rallalor.save.worry.helper.AppPrefs;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.sup.activityhelper.PullToRefreshListHelper;

import java.util.ArrayList;
import java.util.List;

public class RecordListFragment extends PullToRefreshListHelper {
	
	List<EntityRecord> records;
	RecordAdapter adapter;
	
	/**
	 * The cursor starts empty, so the first load begins from the start.
	 */
	String lastId = "";
	
	/**
	 * This is a package-visible entry point for RecordRefreshListener, because loadRecords is
	 * private.
	 */
	void loadRecordsFromRefresh(boolean newVersion) {
		loadRecords(newVersion);
	}
	
	@Override
	protected void initViews() {
		super.initViews();
		
		listView.setOnRefreshListener(new RecordRefreshListener(this));
		listView.setOnItemClickListener(new RecordItemClickListener(this));
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		
		header.setTitle("账单明细");
		
		// records and adapter must exist before loadRecords, since the callback writes into them.
		records = new ArrayList<EntityRecord>();
		adapter = new RecordAdapter(this, activity, records);
		listView.setAdapter(adapter);
		
		ViewHelper.setupLabels(activity, listView);
		((ListView) listView.l()).setDividerHeight(AppPrefs.dip2px(activity, 5.0F));
		
		// The first load is a refresh.
		loadRecords(true);
	}

	private void loadRecords(boolean newVersion) {
		WalletApi.getBillRecord(newVersion ? "" : lastId, 20, new RecordListCallback(this, listView, newVersion));
	}
}
