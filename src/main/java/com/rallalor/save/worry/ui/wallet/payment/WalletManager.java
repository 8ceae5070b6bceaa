/*
 * Entry point for wallet access. It holds the last loaded wallet and its load time in static
 * fields that both reply callbacks write. showPasswordDialog fetches the wallet fresh before every
 * payment, while getWallet returns the cache when it is recent.
 */
package com.rallalor.save.worry.ui.wallet.payment;

import android.app.Activity;
import android.content.Context;

import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.ui.wallet.EntityWallet;
import com.rallalor.save.worry.ui.wallet.WalletApi;
import com.rallalor.save.worry.widget.LoadingController;

import java.util.Date;

public class WalletManager {

	static EntityWallet cachedWallet = null;

	static long lastLoadTime;

	public static void showPasswordDialog(Activity activity, PayInfo payInfo) {

		// When checkNetwork fails no request is made and no pay result is reported.
		if (!ToastUtil.checkNetwork(activity)) {
			return;
		}

		WalletApi.getPurseMoney(new WalletFetchCallback(new LoadingController(
				activity), activity, payInfo));

	}

	public static void getWallet(Context context, WalletCallback callback) {

		// the cached wallet is reused for 15 seconds
		if (cachedWallet == null) {
			fetchWallet(context, callback);
		} else if (lastLoadTime < new Date().getTime() - 15 * 1000) {
			fetchWallet(context, callback);
		} else {

			if (callback != null) {
				callback.onWalletLoaded(cachedWallet);
			}
		}

	}

	public static void fetchWallet(Context context, WalletCallback callback) {
		WalletApi.getPurseMoney(new WalletLoadCallback(callback, context));
	}
}
