/*
 * Wallet card screen that loads the bound card info during setup and offers add-Alipay,
 * add-bank-card, set-password and reset-password actions. Adding runs as a chain of results. An
 * add button starts a WalletPasswordActivity step under 345 or 346; a good result opens
 * ActivityAddCard with the matching cardType under 567; a good result from that reloads the cards.
 * The password buttons open WalletManager's password dialog with a PayInfo whose listener receives
 * this activity.
 */
package com.rallalor.save.worry.ui.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.helper.ViewUtils2;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.ui.wallet.payment.PayInfo;
import com.rallalor.save.worry.ui.wallet.payment.WalletManager;
import com.rallalor.save.worry.widget.LoadingController;
import com.rallalor.save.worry.widget.SimpleHeader;

import roboguice.inject.ContentView;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_cards_mine)
public class ActivityMyCards extends UmenAnalyticsActivity implements View.OnClickListener {
	@InjectFragment(R.id.header)
	private SimpleHeader header;

	@InjectView(R.id.view_switcher)
	ViewSwitcher viewSwitcher;

	@InjectView(R.id.lyt_empty)
	View emptyView;

	@InjectView(R.id.et_bank_name)
	TextView cardNumberText;
	@InjectView(R.id.et_mobile)
	TextView bankNameText;
	@InjectView(R.id.btn_set_password)
	TextView setupButton;
	@InjectView(R.id.btn_reset_password)
	private TextView resetPasswordButton;
	@InjectView(R.id.btn_add_alipay)
	private TextView addAlipayButton;
	@InjectView(R.id.btn_add_card)
	private TextView addBankCardButton;

	LoadingController progressDialog;

	/**
	 * Reset to null at the start of every loadCards.
	 */
	EntityCard selectedCard;

	@Override
	protected void initListeners() {
		header.setTitle("银行卡");

		this.progressDialog = new LoadingController(mContext);

		ViewUtils2.applyFont(this, viewSwitcher);

		loadCards();
	}

	@Override
	protected void initData() {
		super.initData();

		addAlipayButton.setOnClickListener(this);
		addBankCardButton.setOnClickListener(this);
		setupButton.setOnClickListener(this);
		resetPasswordButton.setOnClickListener(this);

	}

	/**
	 * Requests the bound card info; the callback receives this activity and the loading
	 * controller.
	 */
	final void loadCards() {
		selectedCard = null;

		WalletApi.getBindCardInfo(new CardsLoadCallback(ActivityMyCards.this,
				progressDialog));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_top_left:
			ToastUtil.goBack(mContext);
			break;
		case R.id.btn_add_alipay:
		case R.id.btn_add_card:
			// Alipay maps to request code 345 and bank card to 346, and onActivityResult turns
			// these into cardType 1 and 2.
			buildPickerOption().startActivityForResult(
					this, v.getId() == R.id.btn_add_alipay ? 345 : 346);
			break;
		case R.id.btn_set_password:
			WalletManager.showPasswordDialog(
					ActivityMyCards.this, new PayInfo(
							0,
							getString(R.string.pwd_bind_card_reason), "", 0,
							null, new CardBindListener(ActivityMyCards.this)));
			break;
		case R.id.btn_reset_password:
			WalletManager.showPasswordDialog(
					ActivityMyCards.this, new PayInfo(
							0,
							"请输入钱包支付密码，验证身份", "", 0,
							null, new CardRebindListener(ActivityMyCards.this)));
			break;
		default:
			break;
		}
	}

	/**
	 * Returns a WalletPasswordActivity object set to mode 0 and requestType 4, and onClick calls
	 * its startActivityForResult with this activity and a request code.
	 */
	private WalletPasswordActivity buildPickerOption() {
		WalletPasswordActivity activity = new WalletPasswordActivity();
		activity.mode = 0;
		activity.requestType = 4;
		return activity;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Any result other than RESULT_OK, such as a back press, leaves the screen unchanged.
		if (resultCode == RESULT_OK) {
			if (requestCode == 345) {
				Intent intent = new Intent(this, ActivityAddCard.class);
				intent.putExtra("cardType", 1);

				startActivityForResult(intent, 567);
			}
			if (requestCode == 346) {
				Intent intent = new Intent(this, ActivityAddCard.class);
				intent.putExtra("cardType", 2);

				startActivityForResult(intent, 567);
			}

			// 567 comes back from ActivityAddCard, so a completed binding refreshes the card info.
			if (requestCode == 567) {
				loadCards();
			}
		}
	}
}
