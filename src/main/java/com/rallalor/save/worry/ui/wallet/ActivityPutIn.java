/*
 * Top-up hub that shows two bank account numbers from Info.a() and copies them, or the seller
 * account, to the clipboard with a confirming toast. The alipay and wechat rows both start the
 * same ActivityHPutInWithAlipy helper with request code 437, differing only in the "type" extra, 1
 * or 3. Those are the remitType values the record detail screen labels as those two top-up kinds.
 * The worker row opens the voucher upload screen, and the header's right button is handled by
 * PutInClickListener.
 */
package com.rallalor.save.worry.ui.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.widget.SimpleHeader;
import com.sckiven.basenative.Info;

import roboguice.inject.ContentView;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

/**
 * <h1>充值首页、支付宝充值和微信充值</h1>
 */
@ContentView(R.layout.activity_put_in)
public class ActivityPutIn extends UmenAnalyticsActivity implements
		View.OnClickListener {
	@InjectFragment(R.id.header)
	private SimpleHeader header;
	@InjectView(R.id.alipay_layout)
	private View alipayLayout;
	@InjectView(R.id.wechat_layout)
	private View wechatLayout;
	@InjectView(R.id.worker_layout)
	private View workerLayout;
	@InjectView(R.id.bank_code_text)
	private TextView bankCodeText;
	@InjectView(R.id.bank_code_copy_button)
	private TextView bankCodeCopyButton;
	@InjectView(R.id.bank_code_2_text)
	private TextView bankCode2Text;
	@InjectView(R.id.bank_code_2_copy_button)
	private TextView bankCode2CopyButton;

	@Override
	protected void initData() {
		super.initData();
		alipayLayout.setOnClickListener(this);
		wechatLayout.setOnClickListener(this);
		workerLayout.setOnClickListener(this);
		bankCodeCopyButton.setOnClickListener(this);
		bankCode2CopyButton.setOnClickListener(this);
		// This copy button is not injected, so it is looked up here and must exist in
		// activity_put_in, or findViewById returns null.
		findViewById(R.id.alipay_code_copy_button).setOnClickListener(this);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		header.setTitle("充值");
		header.setRightButton("充值记录", null, new PutInClickListener(this));
		// Both numbers are displayed exactly as Info.a() returns them, spaces included.
		bankCodeText.setText(Info.a().getBANKCODE());
		bankCode2Text.setText(Info.a().getBANKCODE2());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bank_code_copy_button:
			StringUtils2.copyToClipboard(this, Info.a().getBANKCODE());
			ToastUtil.show("复制民生银行账号成功");
			break;
		case R.id.bank_code_2_copy_button:
			// Only the second number has its spaces stripped before copying, so a displayed "1234
			// 5678" is copied as "12345678"; the first number is copied exactly as shown.
			StringUtils2.copyToClipboard(this, Info.a().getBANKCODE2().replace(" ", ""));
			ToastUtil.show("复制工商银行账号成功");
			break;
		case R.id.alipay_code_copy_button:
			StringUtils2.copyToClipboard(this, Info.a().getSELLER());
			ToastUtil.show("复制支付宝账号成功");
			break;
		case R.id.alipay_layout:
			ActivityHPutInWithAlipy h = new ActivityHPutInWithAlipy();
			// Type 1 here, and type 3 in the wechat branch, is the only difference between the two
			// launches.
			h.getIntent().putExtra("type", 1);
			h.startActivityForResult(this, 437);
			break;
		case R.id.wechat_layout:
			ActivityHPutInWithAlipy h1 = new ActivityHPutInWithAlipy();
			h1.getIntent().putExtra("type", 3);
			h1.startActivityForResult(this, 437);
			break;
		case R.id.worker_layout:
			startActivity(new Intent(mContext, ActivityPutInUp.class));
			break;
		default:
			break;
		}
	}
}
