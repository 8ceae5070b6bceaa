/*
 * Detail screen for one top-up record. initListeners reads the record id from the launching intent
 * and asks WalletApi for its detail, passing this activity to PutInRecordInfoCallback. bindRemit
 * then fills the views from the remit field, choosing the state colour, the shared cause row and
 * the type label from numeric state and type codes. bindRemit reads remit without a null check and
 * nothing in this class assigns it, so remit must be set before bindRemit is called.
 */
package com.rallalor.save.worry.ui.wallet;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.ui.adapter.PhotoGridAdapter;
import com.rallalor.save.worry.widget.LoadingController;
import com.rallalor.save.worry.widget.SimpleHeader;

import roboguice.inject.ContentView;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

/**
 * <h1>充值记录详情</h1>
 */
@ContentView(R.layout.activity_put_in_record_info)
public class ActivityPutInRecordInfo extends UmenAnalyticsActivity {

	@InjectFragment(R.id.header)
	private SimpleHeader header;
	@InjectView(R.id.remit_time_text)
	private TextView remitTimeText;
	@InjectView(R.id.remit_state_text)
	private TextView remitStateText;
	@InjectView(R.id.available_text)
	private TextView remitBillText;
	@InjectView(R.id.remit_cause_layout)
	private View causeLayout;
	@InjectView(R.id.remit_cause_label)
	private TextView causeLabel;
	@InjectView(R.id.remit_cause_text)
	private TextView causeText;
	@InjectView(R.id.remit_number_text)
	private TextView remitNumberText;
	@InjectView(R.id.remit_type_text)
	private TextView remitTypeText;
	@InjectView(R.id.remit_alipay_layout)
	private View alipayInfoLayout;
	@InjectView(R.id.remit_alipay_amount_text)
	private TextView alipayMoneyText;
	@InjectView(R.id.remit_alipay_users_text)
	private TextView alipayUserText;
	@InjectView(R.id.remit_wechat_layout)
	private View wechatInfoLayout;
	@InjectView(R.id.money_text)
	private TextView wechatMoneyText;
	@InjectView(R.id.remit_wechat_users_text)
	private TextView wechatUserText;
	@InjectView(R.id.remit_remark_text)
	private TextView remarkText;
	@InjectView(R.id.image_grid)
	private GridView imageGrid;
	@InjectView(R.id.type_row)
	private View typeRowView;

	private LoadingController loadingDialog;

	@Override
	protected void initData() {
		super.initData();

	}

	@Override
	protected void initListeners() {
		super.initListeners();
		header.setTitle("充值详情");
		loadingDialog = new LoadingController(mContext);

		// A missing "id" extra falls back to 0, which is still sent as the record id.
		WalletApi.getRechargeDetail(getIntent().getIntExtra("id", 0),
				new PutInRecordInfoCallback(this, loadingDialog));
	}

	EntityRemit remit;

	final void bindRemit() {
		remitNumberText.setText(remit.getRemitNumber());
		remitTimeText.setText(remit.getRemitTime());

		// The type row is hidden for every record, even though the type label below is still
		// filled in.
		typeRowView.setVisibility(View.GONE);
		remitStateText.setText(remit.getRemitStateS());
		// State 2 uses color_6cb11a, state 3 color_e25536, and every other state color_abab93; the
		// text itself always comes from getRemitStateS.
		switch (remit.getRemitState()) {
		case 2:
			remitStateText.setTextColor(this.getResources().getColor(R.color.color_6cb11a));
			break;
		case 3:
			remitStateText.setTextColor(this.getResources().getColor(R.color.color_e25536));
			break;
		default:
			remitStateText.setTextColor(this.getResources().getColor(R.color.color_abab93));
			break;
		}

		// One row serves two meanings. State 3 labels it as the failure reason and shows
		// getRemitCause, state 2 labels it as a serial number and shows getRemitBillNumber, and
		// any other state hides it.
		if (remit.getRemitState() == 3) {
			causeLayout.setVisibility(View.VISIBLE);
			causeLabel.setText("失败原因");
			causeText.setText(remit.getRemitCause());
		} else if (remit.getRemitState() == 2) {
			causeLayout.setVisibility(View.VISIBLE);
			causeLabel.setText("流水号");
			causeText.setText(remit.getRemitBillNumber());
		} else {
			causeLayout.setVisibility(View.GONE);
		}

		// Only types 1 and 3 get their own label. Any other value, including the 2 that
		// ActivityPutInUp uploads, falls to the voucher label.
		switch (remit.getRemitType()) {
		case 1:
			remitTypeText.setText("支付宝充值");
			break;
		case 3:
			remitTypeText.setText("微信充值");
			break;
		default:
			remitTypeText.setText("凭证充值");
			break;
		}

		// The two panels are exclusive. Type 1 shows the alipay panel, while every other type,
		// vouchers included, shows the wechat panel. For example, a type 2 record shows the wechat
		// panel with its amount, payer, remark and photos.
		ViewHelper.setVisible(alipayInfoLayout, remit.getRemitType() == 1);
		ViewHelper.setVisible(wechatInfoLayout, remit.getRemitType() != 1);

		if (remit.getRemitType() == 1) {
			alipayMoneyText.setText(StringUtils2.formatMoney(remit.getRemitMoney()));
			alipayUserText.setText(remit.getRemitUserName());
		} else {
			wechatMoneyText.setText(StringUtils2.formatMoney(remit.getRemitMoney()));
			wechatUserText.setText(remit.getRemitUserName());
			remarkText.setText(remit.getRemark());
			// Only records that are not type 1 bind the photo grid, so an alipay record never
			// fills imageGrid.
			PhotoGridAdapter adapter = new PhotoGridAdapter(this,
					remit.getImages(), false);
			imageGrid.setAdapter(adapter);
		}
	}

}
