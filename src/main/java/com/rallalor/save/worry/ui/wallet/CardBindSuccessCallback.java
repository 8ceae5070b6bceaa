/*
 * Runs after WalletApi removes the bound card. It shows the unbind tip and then reloads the cards
 * so ActivityMyCards reflects the change.
 */
package com.rallalor.save.worry.ui.wallet;

import android.view.View;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class CardBindSuccessCallback extends RequestCallback {
	
	final CardBindListener owner;
	
	CardBindSuccessCallback(CardBindListener owner, View progressView, LoadingController loadingController) {
		// The progress view and loading controller are handed to the base class rather than kept
		// here.
		super(progressView, loadingController);
		this.owner = owner;
	}
	
	@Override
	public void onCommit(ResponseData data) {
		ToastUtil.showToast(owner.activity.mContext, R.string.tip_message_bind_card_unbind);
		
		owner.activity.loadCards();
	}
}
