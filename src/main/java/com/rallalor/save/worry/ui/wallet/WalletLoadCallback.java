/*
 * Fills ActivityMyWallet from the first EntityWallet in the response, formatting two amounts with
 * StringUtils2.formatMoney into its two text views.
 */
package com.rallalor.save.worry.ui.wallet;

import java.util.List;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class WalletLoadCallback extends RequestCallback {
	
	final ActivityMyWallet owner;
	
	WalletLoadCallback(ActivityMyWallet owner, LoadingController loadingController) {
		super(loadingController);
		this.owner = owner;
	}

	@Override
	public void onCommit(ResponseData data) {
		List<EntityWallet> walletList = data.getList(EntityWallet.class);
		// An empty list leaves both texts as they were.
		if (walletList.size() > 0) {
			EntityWallet wallet = walletList.get(0);
			owner.totalAssetsText.setText(StringUtils2.formatMoney(wallet.getUsableMoney()));
			owner.usableMoneyText.setText(StringUtils2.formatMoney(wallet.getBlockedMoney()));
		}
	}
}
