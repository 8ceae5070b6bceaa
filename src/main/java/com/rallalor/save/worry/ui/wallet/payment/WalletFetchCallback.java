/*
 * Handles the wallet reply in the payment flow started by WalletManager.showPasswordDialog. A
 * successful reply refreshes the shared WalletManager cache and its time stamp, then
 * checkAndShowDialog chooses between a failure result, a low-balance recharge prompt and the
 * PasswordDialog. A failure clears the cache and then either offers to set a password or falls
 * through to the same check, which then reports FALID.
 */
package com.rallalor.save.worry.ui.wallet.payment;

import android.app.Activity;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.ui.wallet.EntityWallet;
import com.rallalor.save.worry.widget.LoadingController;

import java.util.Date;
import java.util.List;

final class WalletFetchCallback extends RequestCallback {

	final Activity activity;
	final PayInfo payInfo;

	WalletFetchCallback(LoadingController loadingController,
			Activity activity, PayInfo payInfo) {

		super(loadingController);
		this.activity = activity;
		this.payInfo = payInfo;

	}


	@Override
	public void onCommit(ResponseData data) {
	
		// Only the first wallet in the list is kept; an empty list clears the cache.
		List<EntityWallet> walletList = data.getList(EntityWallet.class);

		if (walletList.size() > 0) {

			WalletManager.cachedWallet = walletList.get(0);

		} else {

			WalletManager.cachedWallet = null;

		}
		
		WalletManager.lastLoadTime = (new Date()).getTime();

		checkAndShowDialog();

	}

	@Override
	public void onFailure(ResponseData data) {

		super.onFailure();

		WalletManager.cachedWallet = null;

		// Code 10088 shows the set-password prompt instead of running the check.
		if (data != null&&(data.getCode()==10088)) {


			ToastUtil.showConfirmDialog(activity,"您的省心宝袋没有密码，是否去设置？" , 

					new SetPasswordClickListener(this), new NoPasswordListener(this));
			
		} else {
			
			checkAndShowDialog();
			
		}

		
	}

	private void checkAndShowDialog() {

		if (WalletManager.cachedWallet == null) {
			payInfo.getListener().onPayResult(PayStatus.FALID, "请求数据失败",null);
		} else if (payInfo.getAmount() > WalletManager.cachedWallet.getUsableMoney()) {
			// Example: an amount of 50.0 against a usable 30.0 shows the recharge prompt and
			// reports FALID right after it, whichever button is later pressed; an amount equal to
			// the balance goes on to the dialog.
			ToastUtil.showConfirmDialog(
					activity,"钱包余额不足, 是否前去充值？",
					
					new GoRechargeListener(this),

					new CancelRechargeListener(this));
			payInfo.getListener()
					.onPayResult(PayStatus.FALID, "钱包余额不足", null);
		} else {
			// PasswordDialog's constructor reads the wallet, so it must be set before the dialog
			// is built.
			payInfo.setWallet(WalletManager.cachedWallet);
			new PasswordDialog(activity, payInfo).show();
		}
	}
}
