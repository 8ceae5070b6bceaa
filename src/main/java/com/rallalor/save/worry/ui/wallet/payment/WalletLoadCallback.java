/*
 * Handles the wallet reply for WalletManager.getWallet and fetchWallet outside the payment flow.
 * Success and failure both update the shared cache, then pass the cached value, possibly null, to
 * the WalletCallback if one was given. isShowToast returns false, and failures show their own
 * message here instead. That message is the set-password prompt for code 10088, the server message
 * for other codes, or a no-network text when no reply arrived.
 */
package com.rallalor.save.worry.ui.wallet.payment;

import android.content.Context;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.ui.wallet.EntityWallet;

import java.util.Date;
import java.util.List;

final class WalletLoadCallback extends RequestCallback {

	final WalletCallback callback;
	final Context context;

	WalletLoadCallback(WalletCallback callback, Context context) {

		this.callback = callback;
		this.context = context;

	}


	@Override
	public boolean isShowToast() {
		return false;
	}



	@Override
	public void onCommit(ResponseData data) {

		List<EntityWallet> walletList = data.getList(EntityWallet.class);

		if (walletList.size() > 0) {

			WalletManager.cachedWallet = walletList.get(0);

		} else {

			WalletManager.cachedWallet = null;

		}
		
		WalletManager.lastLoadTime = (new Date()).getTime();

		// The callback is optional; a null one only refreshes the cache.
		if (callback != null) {
			callback.onWalletLoaded(WalletManager.cachedWallet);
		}

	}

	@Override
	public void onFailure(ResponseData data) {

		super.onFailure();

		WalletManager.cachedWallet = null;

		if (data != null) {

			if (data.getCode() == 10088) {

				ToastUtil
						.showConfirmDialog(context,"您的省心宝袋没有密码，是否去设置？",
								
								new SetPasswordFromLoadListener(this));
				
			} else {
				
				ToastUtil.showToast(data.getMessage());
				
			}
			
		} else {
			
			ToastUtil.showToast(R.string.has_not_net_work);
			
		}

		// Callers are notified even on failure, with the cache now cleared, so they always get an
		// answer.
		if (callback != null) {
			callback.onWalletLoaded(WalletManager.cachedWallet);
		}

	}

}
