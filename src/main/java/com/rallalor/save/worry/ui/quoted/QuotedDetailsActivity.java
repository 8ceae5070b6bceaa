/*
 * Shows one quote's details. initListeners requests the full quote by the id in the quotedPrice
 * extra, and QuotedDetailsCallback stores the response in quotedPrice and calls bindQuoteDetails,
 * which fills the publisher card, times, price panels, freight, remark and photos. A phone button
 * is offered only to logged-in viewers who did not publish the quote.
 */
package com.rallalor.save.worry.ui.quoted;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.QuotedPrice;
import com.rallalor.save.worry.entity.UserBo;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.ui.PublisherFragment;
import com.rallalor.save.worry.ui.adapter.PhotoGridAdapter;
import com.rallalor.save.worry.widget.LoadingController;
import com.rallalor.save.worry.widget.SimpleHeader;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_quoted_details)
public class QuotedDetailsActivity extends UmenAnalyticsActivity {
	@InjectFragment(R.id.header)
	private SimpleHeader header;
	@InjectFragment(R.id.publisherFragment)
	private PublisherFragment publisherFragment;

	@InjectView(R.id.updateTimeView)
	private TextView updateTimeView;
	@InjectView(R.id.expiredTimeView)
	private TextView expiredTimeView;

	@InjectView(R.id.detailPriceLayout)
	private View inputCarPanel;
	@InjectView(R.id.quotePriceView)
	private TextView quotePriceView;

	@InjectView(R.id.notifyPanel)
	private View notifyPanel;
	@InjectView(R.id.noAccessoriesHint)
	private View noAccessoriesHint;
	@InjectView(R.id.accessoriesLayout)
	private View accessoriesLayout;
	@InjectView(R.id.accessoriesMoneyView)
	private TextView accessoriesMoneyView;
	@InjectView(R.id.accessoriesDescriptionView)
	private TextView accessoriesDescriptionView;

	@InjectView(R.id.quotePricePanel)
	private View quotePricePanel;
	@InjectView(R.id.inputCarPriceView)
	private TextView inputCarPriceView;
	@InjectView(R.id.preferentialView)
	private TextView preferentialView;
	@InjectView(R.id.configurationView)
	private TextView configurationView;
	@InjectView(R.id.freightCostView)
	private TextView freightCostView;

	@InjectView(R.id.remarkView)
	private TextView remarkView;
	@InjectView(R.id.detailImageGrid)
	private GridView imageGrid;
	@InjectView(R.id.imageHint)
	TextView imageHint;
	private PhotoGridAdapter imageAdapter;

	/**
	 * Starts as the extra passed in and is replaced by the fetched quote; listeners read this
	 * field at click time, so they see the latest value.
	 */
	@InjectExtra("quotedPrice")
	QuotedPrice quotedPrice;
	private LoadingController loadingDialog;

	@Override
	protected void initListeners() {
		super.initListeners();
		header.setTitle(R.string.title_quoted_detail);
		// The phone button appears only when logged in and the current user's id differs from the
		// quote's user id, so the quote's owner gets no button to call themselves.
		if (appContext.isLogin()
				&& appContext.getUser_2().getUserID() != quotedPrice.getQuoteUserId()) {
			header.setRightButton(getString(R.string.text_phone_call), 0,
					new PhoneCallClickListener(this));
		}

		loadingDialog = new LoadingController(mContext);
		// On success the callback rebinds the screen; on null data or failure it closes this
		// activity.
		CarWebApi.getSingleQuoteDetail(quotedPrice.getQuoteID(), new QuotedDetailsCallback(
				this, loadingDialog));
	}

	/**
	 * Builds every view from quotedPrice, so it must run after that field holds the fetched quote.
	 */
	final void bindQuoteDetails() {
		// A UserBo is assembled from the quote's publisher fields so PublisherFragment can show it
		// like any user; authentication maps true to 1 and false to 0.
		UserBo user = new UserBo();
		user.setUserName(quotedPrice.getQuoteUserName());
		user.setUserID(quotedPrice.getQuoteUserId());
		user.setAuthStatus(quotedPrice.isQuoteUserIsAuthenticate() ? 1 : 0);
		user.setVip(quotedPrice.isQuoteUserIsVip());
		user.setAddress(quotedPrice.getQuoteUserAddress());
		user.setUserHead(quotedPrice.getQuoteUserHeadUrl());
		user.setCredibility(quotedPrice.getQuoteUserCredibility());
		user.setContactPhone(quotedPrice.getQuoteUserConnectPhone());

		publisherFragment.setShowDetail(true);
		publisherFragment.bindUser(user);

		// 更新/过期时间
		updateTimeView.setText(quotedPrice.getUpdateTime());
		// Expired quotes show a fixed text; otherwise the formatted expiry time is followed by a
		// suffix string.
		expiredTimeView
				.setText((quotedPrice.isQuoteIsExpired()) ? getString(R.string.text_had_expired)
						: quotedPrice.getFormatExpiredTime()
								+ getString(R.string.text_expired_after));

		// Input-car quotes fill the input price, preferential and configuration views; other
		// quotes fill the quote price and the accessories section.
		if (quotedPrice.isInputCar()) {
			inputCarPanel.setVisibility(View.GONE);
			inputCarPriceView.setText(quotedPrice.getQuoteFormatePrice());
			preferentialView.setText(quotedPrice.getInputPreferential());
			configurationView.setText(quotedPrice.getInputConfiguration());
		} else {
			quotePricePanel.setVisibility(View.GONE);
			quotePriceView.setText(quotedPrice.getQuoteFormatePrice());

			// 附送配件
			if (quotedPrice.isHaveAccessories()) {
				// With accessories the no-accessories hint hides and money plus description are
				// shown; without them the whole accessories layout hides.
				noAccessoriesHint.setVisibility(View.GONE);
				accessoriesMoneyView.setText(StringUtils2.formatNumber(quotedPrice
						.getAccessoriesMoney()));
				accessoriesDescriptionView.setText(quotedPrice
						.getAccessoriesDescrption());
			} else {
				accessoriesLayout.setVisibility(View.GONE);
			}
		}

		freightCostView.setText(StringUtils2.formatNumber(quotedPrice
				.getQuoteFreightCost()));
		remarkView.setText(quotedPrice.getRemark());

		// A null or empty image list hides the grid and returns early, leaving imageHint visible;
		// with at least one image the hint hides and the grid gets an adapter.
		if (quotedPrice.getImages() == null
				|| quotedPrice.getImages().size() < 1) {
			imageGrid.setVisibility(View.GONE);
			return;
		}

		imageHint.setVisibility(View.GONE);
		imageAdapter = new PhotoGridAdapter(this, quotedPrice.getImages(), false);
		imageGrid.setAdapter(imageAdapter);
	}
}
