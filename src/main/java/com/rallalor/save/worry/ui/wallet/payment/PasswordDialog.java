/*
 * Shows the payment confirmation dialog with the order title and description, the amount, the
 * wallet's usable balance and a grid for the payment password. WalletFetchCallback builds it only
 * after it has stored a wallet in payInfo, and the constructor needs that wallet because it reads
 * getWallet().getUsableMoney(). The entered string is encoded, then either handed straight back to
 * the listener or sent to the server. The server's reply arrives in DarkPayCallback or
 * PayCallback, which reach back into payInfo and passwordView; that is why both fields are
 * package-visible.
 */
package com.rallalor.save.worry.ui.wallet.payment;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.core.AppConstants;
import com.rallalor.save.worry.helper.Logger;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.ui.wallet.WalletApi;
import com.rallalor.save.worry.ui.wuliu.LogisticsApi;
import com.rallalor.save.worry.widget.LoadingController;
import com.jungly.gridpasswordview.GridPasswordView;
import com.jungly.gridpasswordview.h;

public class PasswordDialog extends Dialog implements View.OnClickListener, h {

	PayInfo payInfo;

	private TextView infoView;

	private TextView moneyView;
	private TextView balanceView;

	private ImageView closeButton;

	GridPasswordView passwordView;
	
	private String typeCode;
	private String typeName;
	
	public PasswordDialog(Context context, PayInfo payInfo) {

		super(context, R.style.Dialog);
		this.payInfo = payInfo;

		// Touching outside does not close the dialog, so the user leaves through the back key or
		// the close button, and both call cancel() and report CANCEL.
		setCanceledOnTouchOutside(false);

		setContentView(R.layout.dialog_pay);

		// Centre the dialog, stretch it to full width and dim the backdrop by half.
		LayoutParams lp = getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		lp.width = LayoutParams.MATCH_PARENT;
		lp.dimAmount = 0.5f;
		lp.alpha = 1.0f;
		getWindow().setAttributes(lp);

		closeButton = (ImageView) findViewById(R.id.iv_close);
		infoView = (TextView) findViewById(R.id.tv_payment_title);
		moneyView = (TextView) findViewById(R.id.tv_pay_money);
		passwordView = (GridPasswordView) findViewById(R.id.gpv_pay_password);
		balanceView = (TextView) findViewById(R.id.tv_balance);

		closeButton.setOnClickListener(this);

		passwordView.setOnPasswordChangedListener(this);

		infoView.setText(payInfo.getTitle() + "\n"
				+ payInfo.getDescription());

		// A zero or negative amount hides the price line entirely.
		if (payInfo.getAmount() <= 0) {
			moneyView.setVisibility(View.GONE);
		} else {
			moneyView.setVisibility(View.VISIBLE);
			moneyView.setText("￥" + StringUtils2.formatMoney(payInfo.getAmount()));
		}

		balanceView.setText(Html.fromHtml("省心宝袋余额支付，可用余额 <font color=\"#ff0000\">"
				+ StringUtils2.formatMoney(payInfo.getWallet().getUsableMoney()) + "</font> 元"));

		getWindow().setSoftInputMode(21);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The back key is consumed and routed through cancel(), so the listener hears CANCEL
		// instead of the dialog closing silently.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			cancel();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}

	/**
	 * Only the close button is registered with this handler.
	 */
	@Override
	public void onClick(View view) {

		cancel();

	}

	@Override
	public void a(String str) {

	}

	/**
	 * Encodes the received string with StringUtils2.encodePassword; if encoding throws, FALID is
	 * reported and the dialog stays open.
	 */
	@Override
	public void b(String str) {

		String password;

		try {

			password = StringUtils2.encodePassword(str);

		} catch (Exception ex) {

			Logger.logException(ex);
			payInfo.getListener().onPayResult(PayStatus.FALID, "读取密码失败",
					null);
			return;

		}

		// getMode2 is PayInfo's int mode. 0 hands the encoded password back to the caller and
		// closes the dialog, 1 pays from the wallet here, and any other value closes without
		// reporting a result.
		switch (payInfo.getMode2()) {

		case 0:

			payInfo.getListener().onPayResult(PayStatus.SUCCESS, "",
					password);
			dismiss();
			break;

		case 1:

			// getMode returns the ProjectType, DARK unless set, and it picks the payment endpoint.
			if (payInfo.getMode() == AppConstants.ProjectType.DARK) {

				WalletApi.payCarorderByPurse(payInfo.getOrderId(), password, new DarkPayCallback(this,
						new LoadingController(getContext())));

			} else {
				
				// LOGISTICS sends LogisticsApi's notify URL as typeCode; FINANCE sends an empty
				// one.
				if(payInfo.getMode()==AppConstants.ProjectType.LOGISTICS){
					typeCode = LogisticsApi.sxbNotifyUrl;
					typeName = "LOGISTICS";
				}else if (payInfo.getMode()==AppConstants.ProjectType.FINANCE) {
					typeCode = "";
					typeName = "FINANCE";
				}
				
				// Integer.parseInt throws NumberFormatException if the order id is not a decimal
				// integer, for example "A12"; the DARK branch passes the id as a string instead.
				WalletApi.sxbPay(Integer.parseInt(payInfo.getOrderId()), password, typeCode, payInfo.getAmount(), payInfo.getTitle(),
						typeName, new PayCallback(this,
								new LoadingController(getContext())));

			}

			break;

		default:
			dismiss();
			break;

		}

	}

	@Override
	public void show() {

		super.show();
		// Clear any earlier input each time the dialog is shown.
		passwordView.setPassword("");

	}

	@Override
	public void cancel() {

		// Dialog.cancel() ends in the overridden dismiss(), so the window closes before CANCEL is
		// reported; the success paths call dismiss() directly and so never also report CANCEL.
		super.cancel();

		payInfo.getListener().onPayResult(PayStatus.CANCEL, "您已取消支付", null);

	}

	@Override
	public void dismiss() {

		passwordView.b();
		super.dismiss();

	}

}
