/*
 * Shows a product's details in a WebView. Tapping relativeLayout moves to the next step chosen by
 * productType: 0 goes straight to LoanApplyActivity, and 1 goes to ProductAccessoryActivity first.
 * The three extras come from the product list and are forwarded unchanged. A result code of 16
 * from either next screen is returned to the list and this screen closes.
 */
package com.rallalor.save.worry.ui.banking;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.helper.Logger;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.rallalor.save.worry.widget.LoadingController;

import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

/**
 * 确认产品界面
 */
public class ProductDetailActivity extends ActivityHelper implements
		View.OnClickListener {

	/**
	 * Optional extras keep their field defaults when absent, so a missing productType is 0 and
	 * takes the direct loan-application route.
	 */
	@InjectExtra(optional = true, value = "productId")
	protected int productId;

	@InjectExtra(optional = true, value = "productType")
	protected int productType;

	@InjectExtra(optional = true, value = "updateDate")
	protected String updateDate;

	@InjectView(R.id.relativeLayout)
	private RelativeLayout rootLayout2;

	@InjectView(R.id.tv_button)
	private TextView titleView;

	@InjectView(R.id.wv_product_detail)
	private WebView webView;

	LoadingController loadingDialog;

	@Override
	protected void prepare() {
		super.prepare();
		setContentLayout(R.layout.activity_banking_product_detail);
	}

	@Override
	protected void initViews() {
		super.initViews();
		rootLayout2.setOnClickListener(this);
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void initListeners() {
		super.initListeners();
		header.setTitle("产品详情");
		loadingDialog = new LoadingController(activity);
		loadingDialog.showDialog();
		// The button text follows the same type rule as the click handler. Any other type keeps
		// the layout's text, and tapping then does nothing.
		if (productType == 0) {
			titleView.setText("确认申请");
		} else if (productType == 1) {
			titleView.setText("附属产品");
		}
		webView.getSettings().setSupportMultipleWindows(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.setWebViewClient(new ProductDetailWebViewClient(this));
		// The page URL is FinanceApi.productUrl with the parameters appended, e.g.
		// "userID=12&productID=34". productUrl therefore has to end where the first parameter
		// begins.
		String url = FinanceApi.productUrl + "userID="
				+ AppContext.getInstance().getUser_2().getUserID()
				+ "&productID=" + productId;
		Logger.error(url);
		webView.loadUrl(url);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.relativeLayout:
			if (productType == 0) {
				LoanApplyActivity loanApply = new LoanApplyActivity();
				Intent intent = loanApply.getIntent();
				intent.putExtra("productId", productId);
				intent.putExtra("updateDate", updateDate);
				// Request code 256 is used for the direct loan application and 257 for the
				// accessory route. Both results come back to onActivityResult below.
				loanApply.startActivityForResult(activity, 256);
			} else if (productType == 1) {
				ProductAccessoryActivity productAccessoryActivity = new ProductAccessoryActivity();
				productAccessoryActivity.getIntent().putExtra(
						"productId", productId);
				productAccessoryActivity.getIntent().putExtra(
						"updateDate", updateDate);
				productAccessoryActivity.startActivityForResult(activity,
						257);
			}
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the result code is checked; requestCode and data are ignored.
		if (resultCode == 16) {
			setResult(16);
			finish();
		}
	}

}
