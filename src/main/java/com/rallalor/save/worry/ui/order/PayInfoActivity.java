/*
 * Shows the payee account details read from Info, which are two bank account numbers and the
 * Alipay seller account, and lets the user copy each one to the clipboard with a confirming toast.
 * initViews registers this activity as the click listener for the three copy buttons and the left
 * action, and initListeners fills the text views.
 */
package com.rallalor.save.worry.ui.order;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.sckiven.basenative.Info;

import roboguice.inject.InjectView;

public class PayInfoActivity extends ActivityHelper implements OnClickListener {

	@InjectView(R.id.tvBankCode)				private TextView bankCodeView;
	@InjectView(R.id.tvBankCode2)				private TextView bankCode2View;
	@InjectView(R.id.tvSeller)					private TextView sellerView;
	
	@InjectView(R.id.tvCopyBank)				private TextView copyBankView;
	@InjectView(R.id.tvCopyIcbc)				private TextView copyIcbcView;
	@InjectView(R.id.tvCopyAlipay)				private TextView copyAlipayView;
	@InjectView(R.id.action_left)				private TextView cancelView;
	
	@Override
	protected void prepare() {
		super.prepare();
		setContentLayout(R.layout.activity_order_pay_info);
	}

	@Override
	protected void initViews() {
		super.initViews();
		copyAlipayView.setOnClickListener(this);
		copyBankView.setOnClickListener(this);
		copyIcbcView.setOnClickListener(this);
		cancelView.setOnClickListener(this);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		header.setTitle("支付订金");
		bankCodeView.setText(Info.a().getBANKCODE());
		bankCode2View.setText(Info.a().getBANKCODE2());
		sellerView.setText(Info.a().getSELLER());
	}

	@Override
	public void onClick(View v) {
		// The base class handler runs first on every click, and only then are the copy buttons
		// matched by id.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tvCopyBank:
			StringUtils2.copyToClipboard(activity, Info.a().getBANKCODE());
			ToastUtil.show("复制民生银行账号成功");
			break;
		case R.id.tvCopyIcbc:
			// Spaces are stripped from the second bank number before copying, while the first
			// number and the seller account are copied exactly as returned.
			StringUtils2.copyToClipboard(activity, Info.a().getBANKCODE2().replace(" ", ""));
			ToastUtil.show("复制工商银行账号成功");
			break;
		case R.id.tvCopyAlipay:
			StringUtils2.copyToClipboard(activity, Info.a().getSELLER());
			ToastUtil.show("复制支付宝账号成功");
			break;
		case R.id.action_left:
			// The left action passes the activity to ToastUtil.cancel and copies nothing.
			ToastUtil.cancel(activity);
			break;
		}
	}

}
