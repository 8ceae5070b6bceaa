/*
 * Paged list of top-up records. initListeners builds an empty list and adapter, binds them to the
 * pull-to-refresh list, and requests the first page. Pull-to-refresh and item taps are delegated
 * to listener classes that receive this activity. Each request asks for 20 records and gives
 * PutInRecordListCallback the list view, the loading controller and the refresh flag.
 */
package com.rallalor.save.worry.ui.wallet;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.widget.LoadingController;
import com.rallalor.save.worry.widget.SimpleHeader;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

/**
 * <h1>我的钱包-充值记录</h1>
 */
@ContentView(R.layout.activity_put_in_record)
public class ActivityPutInRecord extends UmenAnalyticsActivity {

	@InjectFragment(R.id.header)
	private SimpleHeader header;
	@InjectView(R.id.listView)
	private PullToRefreshListView listView;
	@InjectView(R.id.empty_view)
	View emptyView;

	private LoadingController loadingDialog;

	@Override
	protected void initData() {
		super.initData();
		listView.setOnItemClickListener(new PutInRecordItemClickListener(this));
		listView.setOnRefreshListener(new PutInRecordRefreshListener(this));
	}

	@Override
	protected void initListeners() {
		header.setTitle("充值记录");
		loadingDialog = new LoadingController(mContext);
		// records, adapter and loadingDialog must all exist before loadRecords runs, since the
		// callback is built with loadingDialog and the adapter is bound to records.
		records = new ArrayList<EntityRemit>();
		adapter = new PutInRecordAdapter(this, this, records);
		listView.setAdapter(adapter);
		ViewHelper.setupLabels(mContext, listView);
		loadRecords(true);
	}

	List<EntityRemit> records;
	PutInRecordAdapter adapter;
	String lastId = "";

	final void loadRecords(boolean refresh) {
		// A refresh always restarts from an empty cursor, while a load-more sends lastId. lastId
		// starts empty and is never changed in this class, so until it is updated elsewhere a
		// load-more asks for the same first page.
		String nextId = refresh ? "" : lastId;
		WalletApi.getRechargeRecord(nextId, 20, new PutInRecordListCallback(
				this, loadingDialog, listView, refresh));
	}

}
