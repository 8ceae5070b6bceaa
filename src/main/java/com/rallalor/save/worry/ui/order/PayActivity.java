/*
 * Payment screen for an order. The caller's extras supply the titles, order number and ID, project
 * type and amount, which initListeners displays and uses to choose the Alipay notify URL. Tapping
 * pay builds an Alipay order, tapping the wallet row opens a password dialog, and tapping the info
 * row opens the account details screen. Alipay results, wallet success or missing-password
 * results, the header cancel button and the back key set RESULT_OK or RESULT_CANCELED and finish
 * the screen.
 */
package com.rallalor.save.worry.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.core.AppConstants;
import com.rallalor.save.worry.core.AppConstants.ProjectType;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.rallalor.save.worry.ui.wallet.payment.PayInfo;
import com.rallalor.save.worry.ui.wallet.payment.WalletManager;
import com.rallalor.save.worry.ui.wuliu.LogisticsApi;
import com.sckiven.basenative.Info;
import com.solsarix.external.alipay.Alipay;
import com.solsarix.external.alipay.AlipayOrder;

import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

/**
 * 订单支付页面
 */
public class PayActivity extends ActivityHelper {
	
	/**
	 * Every extra is optional, so an absent one leaves its field at the default: null for the
	 * strings and projectType, and 0 for money.
	 */
	@InjectExtra(value = "title", optional = true)
	private String title;
	@InjectExtra(value = "subTitle", optional = true)
	private String subTitle;
	@InjectExtra(value = "payTitle", optional = true)
	private String payTitle;
	@InjectExtra(value = "payDetail", optional = true)
	private String payDetail;
	@InjectExtra(value = "orderNumber", optional = true)
	private String orderNumber;
	@InjectExtra(value = "orderId", optional = true)
	private String orderId;
	@InjectExtra(value = "projectType", optional = true)
	private ProjectType projectType;
	@InjectExtra(value = "money", optional = true)
	private double money;
	
	@InjectView(R.id.tvSubTitle)				private TextView subTitleView;
	@InjectView(R.id.tvAmount)					private TextView amountView;
	@InjectView(R.id.walletPayRow)				private RelativeLayout walletPayRow;
	/**
	 * Set from projectType in initListeners and passed to the Alipay order in pay, so pay depends
	 * on initListeners having run first.
	 */
	private String notifyUrl;

	@Override
	protected void prepare() {
		super.prepare();
		setContentLayout(R.layout.activity_order_pay);
	}


	/**
	 * @param subTitle 副标题
	 * @param payTitle 支付标题
	 * @param payDetail 支付详细介绍
	 * @param orderNumber 订单号
	 * @param projectType 项目类型
	 * @param money 支付总金额
	 */
	public PayActivity(String title, String subTitle, String payTitle,
			String payDetail, String orderNumber, String orderId, ProjectType projectType,
			double money) {
		// Writes the arguments into the intent under the same keys that the @InjectExtra fields
		// above read.
		Intent intent = getIntent();
		intent.putExtra("title", title);
		intent.putExtra("subTitle", subTitle);
		intent.putExtra("payTitle", payTitle);
		intent.putExtra("payDetail", payDetail);
		intent.putExtra("orderNumber", orderNumber);
		intent.putExtra("orderId", orderId);
		intent.putExtra("projectType", projectType);
		intent.putExtra("money", money);
	}

	@Override
	protected void initViews() {
		super.initViews();
		header.getRightButton().setOnClickListener(new CancelClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret;
		// Only the first back press cancels and closes the screen; repeats from holding the key,
		// and all other keys, go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			setResult(Activity.RESULT_CANCELED);
			finish();
			ret = true;
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		// A blank title or subtitle falls back to the default deposit-payment wording.
		header.setTitle(StringUtils2.isEmpty(title) ? "订金支付" : title);
		subTitleView.setText(StringUtils2.isEmpty(subTitle) ? "你需要支付订金" : subTitle);
		amountView.setText("￥" + StringUtils2.formatMoney(money) + "元");
		
		// When com.a.a.a.a.h.a returns true for orderId, orderId takes the value of orderNumber.
		// The wallet payment sends orderId, while Alipay sends orderNumber.
		if (com.a.a.a.a.h.a(orderId)) orderId = orderNumber;
		
		// Picks the Alipay notify URL by project type; a type with no case here leaves notifyUrl
		// unchanged.
		switch (projectType) {
		case DARK:
			notifyUrl = AppConstants.ALIPAY_NOTIFY_URL;
			break;
		case LOGISTICS:
			notifyUrl = LogisticsApi.notifyUrl;
			break;
		case FINANCE:
			notifyUrl = "";
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvPay:
			pay();
			break;
		case R.id.llPayInfo:
			PayInfoActivity payInfoActivity = new PayInfoActivity();
			payInfoActivity.startActivityForResult(activity, 567);
			break;
		case R.id.walletPayRow:
			// The wallet payment carries orderId rather than orderNumber, and its result comes
			// back through WalletPayCallback.
			PayInfo payInfo = new PayInfo(1, payTitle, payDetail, money, orderId, projectType, new WalletPayCallback(this));
			WalletManager.showPasswordDialog(activity, payInfo);
			break;
		}
	}
	
	/**
	 * 使用支付宝进行支付
	 */
	private void pay() {
		AlipayOrder order = new AlipayOrder(Info.a().getPARTNER(), Info.a().getSELLER());
		order.setSubject(payTitle);
		order.setBody(payDetail);
		order.setNotifyUrl(notifyUrl);
		order.setOrderNumber(orderNumber);
		// Under Info.isDebug the money field itself is set to 0.01, so both the Alipay price and
		// any later wallet payment from this screen use 0.01.
		if (Info.isDebug()) money = 0.01d;
		// String.valueOf on the double gives text such as "1500.0" for 1500.
		order.setPrice(String.valueOf(money));
		// The result arrives in AlipayResultHandler, which sets the activity result and finishes
		// this screen.
		Alipay alipay = new Alipay(activity, new AlipayResultHandler(this), Info.a().getMoreStrInfo(activity, 2341));
		alipay.pay(order);
	}
}
