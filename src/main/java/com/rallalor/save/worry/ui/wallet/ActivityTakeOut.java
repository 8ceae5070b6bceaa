/*
 * Withdrawal form. Every resume refetches the withdrawable limit through CashOutLimitCallback.
 * Submit checks the entered amount against a 1000 minimum and availableMoney, then opens
 * WithdrawActivity with request code 783. A RESULT_OK coming back closes this screen.
 */
package com.rallalor.save.worry.ui.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.helper.ViewUtils2;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.widget.LoadingController;
import com.rallalor.save.worry.widget.SimpleHeader;

import roboguice.inject.ContentView;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

/**
 * <h1>提现</h1>
 */
@ContentView(R.layout.activity_take_out)
public class ActivityTakeOut extends UmenAnalyticsActivity implements
		View.OnClickListener {

	@InjectFragment(R.id.header)
	private SimpleHeader header;
	@InjectView(R.id.available_text)
	TextView availableText;
	@InjectView(R.id.money_text)
	private TextView amountInput;
	@InjectView(R.id.confirm_button)
	private TextView submitButton;

	private LoadingController loadingDialog;

	@Override
	protected void initData() {
		super.initData();
		submitButton.setOnClickListener(this);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		header.setTitle("提现");
		loadingDialog = new LoadingController(this);
		header.setRightButton("提现记录", null, new TakeOutClickListener(this));
	}

	/**
	 * Starts at 0.0 and is not assigned in this class. While it stays 0, every amount of 1000 or
	 * more fails the upper-limit check.
	 */
	double availableMoney;

	@Override
	public void onResume() {
		super.onResume();
		loadBalance();
	}

	private void loadBalance() {
		WalletApi.getBiggestCashOutMoney(new CashOutLimitCallback(this,
				loadingDialog));
	}

	@Override
	public void onClick(View v) {
		int amount = StringUtils2.parseInt(ViewUtils2
				.getTrimmedText(amountInput), 0);
		// Example: 1500 with availableMoney 1200.5 passes the minimum but fails the limit, 1200 is
		// accepted, and 999 fails the minimum.
		if (amount < 1000) {
			ToastUtil.show(mContext, "请输入不少于1000的提现金额");
		} else if (amount > availableMoney) {
			ToastUtil.show(mContext, "输入金额不能大于可用金额");
		} else {
			WithdrawActivity activity = new WithdrawActivity();
			// The chosen amount reaches WithdrawActivity through its selectedCardType field.
			activity.selectedCardType = amount;
			activity.startActivityForResult(this, 783);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request code is not checked, so a RESULT_OK from any screen launched for a result
		// finishes this one.
		if(resultCode == RESULT_OK) {
			finish();
		}
	}
}
