/*
 * Screen for entering an account to bind, showing the Alipay layout when cardType is 1 and the
 * bank layout for any other cardType. initListeners picks the title, the visible panel and the
 * submit text from cardType. The submit and cancel views get listeners that receive this activity.
 * submitCard sends the trimmed inputs to WalletApi either as a new binding (type 1) or as a change
 * to an existing one (any other type), and a callback holding the loading controller handles the
 * result.
 */
package com.rallalor.save.worry.ui.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.ViewUtils2;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.widget.LoadingController;
import com.rallalor.save.worry.widget.SimpleHeader;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_add_card)
public class ActivityAddCard extends UmenAnalyticsActivity {
	@InjectFragment(R.id.header)
	private SimpleHeader header;

	@InjectView(R.id.et_card_number)
	EditText cardNumberInput;
	@InjectView(R.id.lyt_alipay)
	private View alipayPanel;

	@InjectView(R.id.et_name)
	EditText nameInput;
	@InjectView(R.id.lyt_bank)
	private View bankPanel;
	@InjectView(R.id.et_bank_name)
	EditText bankInput;
	@InjectView(R.id.et_bank_city)
	EditText branchInput;
	@InjectView(R.id.et_mobile)
	EditText phoneInput;

	@InjectView(R.id.btn_submit)
	private TextView submitButton;
	@InjectView(R.id.btn_cancel)
	private TextView cancelButton;

	private LoadingController progressDialog;

	/**
	 * Only the change path reads this, passing it to modifyBindCard as it is.
	 */
	@InjectExtra(optional = true, value = "pwd")
	private String payPassword;
	/**
	 * A required extra; ActivityMyCards sends 1 or 2.
	 */
	@InjectExtra(optional = false, value = "cardType")
	int cardType = 1;
	@InjectExtra(optional = true, value = "type")
	private int type = 1;

	@Override
	protected void initListeners() {
		super.initListeners();

		this.progressDialog = new LoadingController(mContext);

		if (cardType == 1) {
			header.setTitle("绑定支付宝账号");
			bankPanel.setVisibility(View.GONE);
			alipayPanel.setVisibility(View.VISIBLE);
			submitButton.setText(R.string.add_alipay_text);
		} else {
			header.setTitle("绑定银行卡");
			bankPanel.setVisibility(View.VISIBLE);
			alipayPanel.setVisibility(View.GONE);
			submitButton.setText(R.string.add_card_text);
		}
	}

	@Override
	protected void initData() {
		super.initData();

		cancelButton.setOnClickListener(new AddCardClickListener(this));

		submitButton.setOnClickListener(new CardTypeToggleListener(this));

	}

	final void submitCard() {
		// The add call sends all five inputs whatever the card type, so fields on the hidden panel
		// go as their current trimmed text.
		if (type == 1) {
			WalletApi.addBindCard(cardType, ViewUtils2.getTrimmedText(cardNumberInput),
					ViewUtils2.getTrimmedText(nameInput), ViewUtils2.getTrimmedText(bankInput),
					ViewUtils2.getTrimmedText(branchInput), ViewUtils2.getTrimmedText(phoneInput),
					new AddCardCallback(this, progressDialog));
		} else {
			// For cardType 1 the call sends the name input, a fixed label and a null branch;
			// otherwise it sends the phone, bank and branch inputs.
			WalletApi.modifyBindCard(2, payPassword, cardType,
					ViewUtils2.getTrimmedText(cardNumberInput),
					cardType == 1 ? ViewUtils2.getTrimmedText(nameInput) : ViewUtils2.getTrimmedText(phoneInput),
					cardType == 1 ? "支付宝" : ViewUtils2.getTrimmedText(bankInput),
					cardType == 1 ? null : ViewUtils2.getTrimmedText(branchInput),
					new ModifyCardCommitCallback(this, progressDialog));
		}
	}
}
