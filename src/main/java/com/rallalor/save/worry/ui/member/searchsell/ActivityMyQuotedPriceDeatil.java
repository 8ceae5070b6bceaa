/*
 * Shows one of the user's quotes next to the car request it answers. The QuotedPrice arrives as
 * the "quotedPrice" intent extra. initListeners shows a loading dialog and fetches the car details
 * by the quote's search car number, and DetailCarCallback is handed this activity. fillCarInfo
 * stores the fetched SearchCarBo, which onClick later reads to call the requester, contact
 * customer service or open the full car page. fillQuoteInfo writes the quote's times, prices,
 * accessories, freight, remark and photos, and switches layouts on by the quote's flags.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.QuotedPrice;
import com.rallalor.save.worry.entity.SearchCarBo;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.ui.adapter.PhotoGridAdapter;
import com.rallalor.save.worry.ui.searchcar.SearchcarDetailActivity;
import com.rallalor.save.worry.widget.LoadingController;
import com.rallalor.save.worry.widget.SimpleHeader;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_quoted_price_detail)
public class ActivityMyQuotedPriceDeatil extends UmenAnalyticsActivity implements View.OnClickListener {

	@InjectFragment(R.id.quoteHeader)
	private SimpleHeader header;

	@InjectView(R.id.brandSeriesView)
	private TextView brandSeriesView;

	@InjectView(R.id.categoryView)
	private TextView categoryView;

	@InjectView(R.id.outColorView)
	private TextView outColorView;

	@InjectView(R.id.innerColorView)
	private TextView innerColorView;

	@InjectView(R.id.carNumberView)
	private TextView carNumberView;

	@InjectView(R.id.carStatusView)
	private TextView carStatusView;

	@InjectView(R.id.contactView)
	private View contactView;

	@InjectView(R.id.detailView)
	private View detailView;

	@InjectView(R.id.updateTimeView)
	private TextView updateTimeView;

	@InjectView(R.id.expiredTimeView)
	private TextView expiredTimeView;

	@InjectView(R.id.inputCarLayout)
	private View inputCarLayout;

	@InjectView(R.id.quotePriceView)
	private TextView quotePriceView;

	@InjectView(R.id.priceLayout)
	private View priceLayout;

	@InjectView(R.id.noAccessoriesView)
	private View noAccessoriesView;

	@InjectView(R.id.accessoriesLayout)
	private View accessoriesLayout;

	@InjectView(R.id.accessoriesMoneyView)
	private TextView accessoriesMoneyView;

	@InjectView(R.id.accessoriesDescView)
	private TextView accessoriesDescView;

	@InjectView(R.id.freightCostView)
	private TextView freightCostView;

	@InjectView(R.id.remarkView)
	private TextView remarkView;

	@InjectView(R.id.imageGrid)
	private GridView imageGrid;

	@InjectView(R.id.noImageView)
	TextView noImageView;

	@InjectView(R.id.nakedCarLayout)
	private View nakedCarLayout;

	@InjectView(R.id.inputPriceView)
	private TextView inputPriceView;

	@InjectView(R.id.preferentialView)
	private TextView preferentialView;

	@InjectView(R.id.inputConfigView)
	private TextView inputConfigView;

	@InjectExtra("quotedPrice")
	QuotedPrice quotedPrice;
	/**
	 * Set only in fillCarInfo. Both click actions in onClick read it, so they depend on the car
	 * detail having arrived.
	 */
	SearchCarBo searchCarBo;

	LoadingController loadingDialog;

	@Override
	protected void initListeners() {
		super.initListeners();
		loadingDialog = new LoadingController(mContext);
		header.setTitle(R.string.quoted_price_detail_title);
		// The dialog is shown before the request is sent, so it covers the whole wait for the car
		// details.
		loadingDialog.showDialog();
		CarWebApi.getSearchCarDetails(quotedPrice.getSearchCarNumber(), new DetailCarCallback(this));
	}

	@Override
	protected void initData() {
		super.initData();
		// Both clickable rows use this activity as their listener. onClick tells them apart by
		// view id.
		contactView.setOnClickListener(this);
		detailView.setOnClickListener(this);
	}

	/** 填充车况信息 */
	void fillCarInfo(SearchCarBo searchCarBo) {
		this.searchCarBo = searchCarBo;
		carNumberView.setText(searchCarBo.getCarNumber());
		carStatusView.setText(searchCarBo.getCarStatus());
		brandSeriesView.setText(searchCarBo.getCarBrand() + " " + searchCarBo.getCarSeries());
		categoryView.setText(searchCarBo.getCarCategory());
		// The colour labels are format resources that take the colour value as their argument.
		outColorView.setText(getString(R.string.carinfo_out_color, searchCarBo.getOutColor()));
		innerColorView.setText(getString(R.string.carinfo_inner_color, searchCarBo.getInnerColor()));
	}

	void fillQuoteInfo(QuotedPrice price) {
		updateTimeView.setText(price.getUpdateTime());
		// An expired quote shows a fixed expired label. Otherwise the label is the formatted
		// expiry time followed by a suffix string.
		expiredTimeView.setText(price.isQuoteIsExpired() ? getString(R.string.quoted_arealdy_expire) : price
				.getFormatExpiredTime() + getString(R.string.quoted_expire));
		// For an input car, inputCarLayout is hidden and the input price, preferential and
		// configuration fields are filled. Any other car has nakedCarLayout hidden and the quote
		// price and accessories block filled.
		if (price.isInputCar()) {
			inputCarLayout.setVisibility(View.GONE);
			inputPriceView.setText(price.getQuoteFormatePrice());
			preferentialView.setText(price.getInputPreferential());
			inputConfigView.setText(price.getInputConfiguration());
		} else {
			nakedCarLayout.setVisibility(View.GONE);
			quotePriceView.setText(price.getQuoteFormatePrice());
			// With accessories, the no-accessories placeholder is hidden and the money is
			// formatted with StringUtils2.formatPrice. Without them, the whole accessories layout
			// is hidden.
			if (price.isHaveAccessories()) {
				noAccessoriesView.setVisibility(View.GONE);
				accessoriesMoneyView.setText(StringUtils2.formatPrice(price.getAccessoriesMoney()));
				accessoriesDescView.setText(price.getAccessoriesDescrption());
			} else {
				accessoriesLayout.setVisibility(View.GONE);
			}
		}

		// The freight cost is joined to the yuan sign as is, not passed through formatPrice.
		freightCostView.setText("￥" + price.getQuoteFreightCost());
		remarkView.setText(price.getRemark());
		// A null or empty image list hides the grid and leaves the no-image text showing.
		// Otherwise the text is hidden and the grid gets a PhotoGridAdapter over the images.
		if (price.getImages() == null || price.getImages().size() < 1) {
			imageGrid.setVisibility(View.GONE);
		} else {
			noImageView.setVisibility(View.GONE);
			PhotoGridAdapter adapter = new PhotoGridAdapter(this, price.getImages(), false);
			imageGrid.setAdapter(adapter);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.contactView:
			// The contact action runs only when ToastUtil.isNetworkAvailable returns true.
			if (ToastUtil.isNetworkAvailable(mContext)) {
				// Quote status 1 shows a toast if the requester hides their number, and otherwise
				// opens a call dialog for the connect phone. Status 2 asks to contact customer
				// service. Any other status does nothing.
				switch (searchCarBo.getQuoteStatus()) {
				case 1:
					if (searchCarBo.isHidePhoneNumber()) {
						ToastUtil.showToast(mContext, getString(R.string.hide_phonenumber));
					} else {
						ToastUtil.showCallDialog(mContext, searchCarBo.getSearchCarUserConnectPhone(),
								getString(R.string.make_call), new CarNumberClickListener(this));
					}
					break;
				case 2:
					ToastUtil.showConfirmDialog(mContext, getString(R.string.customer_service),
							getString(R.string.expire_call_service), new ContactClickListener(this));
					break;
				}
			}
			break;
		case R.id.detailView:
			Intent intent = new Intent(mContext, SearchcarDetailActivity.class);
			// The whole SearchCarBo goes in as the "car" extra. putExtra accepts it only as a
			// Serializable or Parcelable object.
			intent.putExtra("car", searchCarBo);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

}
