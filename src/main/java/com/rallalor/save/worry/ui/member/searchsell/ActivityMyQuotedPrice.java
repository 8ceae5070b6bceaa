/*
 * Shows the user's own quote history in a pull-to-refresh list. onCreate builds the list view,
 * adapter and listeners around one quotedPrices list, then requests the first load from CarWebApi.
 * Results go to a QuotedPriceListCallback, and refresh and item clicks go to listener objects that
 * are handed this activity. Coming back from another screen with RESULT_OK reloads from scratch.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.QuotedPrice;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.widget.LoadingController;
import com.rallalor.save.worry.widget.SimpleHeader;
import com.solsarix.base.view.ActionSheet;

import java.util.ArrayList;

import roboguice.inject.ContentView;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

/**
 * 历史报价
 * 
 */
@ContentView(R.layout.activtiy_quoted_price)
public class ActivityMyQuotedPrice extends UmenAnalyticsActivity {

	@InjectFragment(R.id.header)
	private SimpleHeader header;

	@InjectView(R.id.listView)
	PullToRefreshListView listView;

	@InjectView(R.id.emptyImage)
	ImageView emptyImage;

	QuotedPriceAdapter adapter;
	LoadingController loadingDialog;
	/**
	 * This list instance is passed to the adapter at setup, so the adapter is built over this list
	 * rather than over a copy made here.
	 */
	ArrayList<QuotedPrice> quotedPrices;
	ActionSheet actionSheet;
	/**
	 * Starts empty and is sent as the search keyword only when loadData is called with clear set
	 * to false.
	 */
	String keyword = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews11();
	}

	private void initViews11() {
		header.setTitle(R.string.quoted_price_title);
		loadingDialog = new LoadingController(mContext);
		quotedPrices = new ArrayList<QuotedPrice>();
		adapter = new QuotedPriceAdapter(this, this, quotedPrices);
		listView.setAdapter(adapter);
		ViewHelper.setupLabels(mContext, listView);
		listView.setOnRefreshListener(new QuotedPriceRefreshListener(this));
		listView.setOnItemClickListener(new QuotedPriceItemClickListener(this));
		loadData(true);
	}

	/** 加载数据 */
	final void loadData(boolean clear) {
		// A clear load always sends an empty keyword, so keyword is ignored on a full reload. The
		// flag also goes to the callback together with the list view.
		CarWebApi.getMyQuoteList(clear ? "" : keyword, new QuotedPriceListCallback(this, listView, clear));

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any RESULT_OK triggers a full reload, whatever the requestCode. Other results leave the
		// list as it is.
		if (resultCode == RESULT_OK) {
			this.loadData(true);
		}
	}

}
