/*
 * Lists the quotes made for one search car. With isRequest set, onCreate first fetches the car by
 * number and QuotedPriceCarCallback swaps it in before setupView; otherwise setupView runs at
 * once. setupView sets the buttons from whether the logged-in user owns the search car, wires the
 * adapter and pull-to-refresh, then loads the list.
 */
package com.rallalor.save.worry.ui.quoted;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.entity.QuotedPrice;
import com.rallalor.save.worry.entity.SearchCarBo;
import com.rallalor.save.worry.entity.UserBo;
import com.rallalor.save.worry.helper.AppPrefs;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.widget.SimpleHeader;

import java.util.ArrayList;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_quoted_price)
public class QuotedPriceActivity extends UmenAnalyticsActivity {
	@Inject
	AppContext appContext5;

	@InjectFragment(R.id.header)
	private SimpleHeader header;
	@InjectView(R.id.hintImage)
	private ImageView hintImage;

	@InjectView(R.id.priceList)
	private PullToRefreshListView priceList;

	/**
	 * Defaults to false when the extra is absent, so onCreate skips the car lookup.
	 */
	@InjectExtra(optional = true, value = "isRequest")
	private boolean isRequest = false;

	@InjectView(R.id.reportButton)
	private TextView reportButton;
	@InjectView(R.id.contactButton)
	private TextView contactButton;
	@InjectView(R.id.modifyButton)
	private TextView modifyButton;

	@InjectExtra("searchCar")
	SearchCarBo searchCar;
	QuotedPriceAdapter quotedPriceAdapter;

	ArrayList<QuotedPrice> quotes;
	private UserBo currentUser;
	/**
	 * Cursor sent when loading further pages; a refresh ignores it.
	 */
	String cursor = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without the required search car there is nothing to list, so the activity closes before
		// any view setup.
		if (searchCar == null) {
			finish();
			return;
		}

		if (isRequest) {
			CarWebApi.getSearchCarDetails(searchCar
					.getCarNumber(), new QuotedPriceCarCallback(this));
			return;
		}

		setupView();
	}

	/**
	 * Runs once searchCar is final, called either from onCreate or from QuotedPriceCarCallback;
	 * everything below reads searchCar.
	 */
	final void setupView() {
		if (appContext5.isLogin()) {
			currentUser = appContext5.getLoginSession().getUser();
		}

		// Only a logged-in user changes the contact button and the title; with no user the button
		// keeps its layout state.
		if (currentUser != null) {
			contactButton.setEnabled(currentUser.getUserID() != searchCar
					.getSearchCarUserId());
			// The isPush value is applied last, so a push also disables the contact button.
			boolean isPush = getIntent().getBooleanExtra("isPush", false);
			contactButton.setEnabled(!isPush && contactButton.isEnabled());
			header.setTitle(R.string.title_quote_price);
		}

		// The publisher of the search car gets a customer-service call button; the same ownership
		// test goes to the adapter as its last argument.
		if (appContext5.isLogin() && searchCar != null
				&& currentUser != null
				&& currentUser.getUserID() == searchCar.getSearchCarUserId()) {
			header.setRightButton(R.string.text_service_call,
					R.drawable.ic_call, new CallServiceClickListener(this));
		}
		quotes = new ArrayList<>();
		quotedPriceAdapter = new QuotedPriceAdapter(this, this, quotes,
				appContext5.isLogin() && appContext5.getUser_2().getUserID() == searchCar.getSearchCarUserId());
		priceList.setAdapter(quotedPriceAdapter);
		((ListView) priceList.getRefreshableView()).setDividerHeight(AppPrefs.dip2px(
				mContext, 5.0F));
		ViewHelper.setupLabels(mContext, priceList);
		priceList.setOnRefreshListener(new PullRefreshListener(this));

		reportButton.setOnClickListener(new QuotedEmptyClickListener(this));
		contactButton.setOnClickListener(new SubmitCarClickListener(this));
		modifyButton.setOnClickListener(new QuotedNoopClickListener(this));

		loadQuotes(true);
	}

	/**
	 * isRefresh true sends an empty cursor in place of the stored one; the callback also receives
	 * priceList and the flag.
	 */
	final void loadQuotes(boolean isRefresh) {
		CarWebApi.getQuotePersonList(searchCar.getCarNumber(),
				isRefresh ? "" : cursor,
				new QuotedLoadCallback(this, null, priceList, isRefresh));
	}

	/**
	 * Any returning activity triggers a refreshed load, whatever the request or result code.
	 */
	@Override
	protected void onActivityResult(int arg0, int arg1, Intent data) {
		loadQuotes(true);
	}
}
