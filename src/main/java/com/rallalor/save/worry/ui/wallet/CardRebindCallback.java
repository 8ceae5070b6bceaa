/*
 * Opens ActivityAddCard once step 1 of the card change succeeds. It passes the selected card's
 * type, a "type" extra of 2 and the password. Request code 567 returns the result to
 * ActivityMyCards.
 */
package com.rallalor.save.worry.ui.wallet;

import android.content.Intent;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;

class CardRebindCallback extends RequestCallback {
	
	final CardRebindListener owner;
	final String password;
	
	CardRebindCallback(CardRebindListener owner, String password) {
		this.owner = owner;
		this.password = password;
	}

	@Override
	public void onCommit(ResponseData data) {
		Intent intent = new Intent(owner.activity.mContext, ActivityAddCard.class);
		intent.putExtra("cardType", owner.activity.selectedCard.getCardType());
		intent.putExtra("type", 2);
		intent.putExtra("pwd", password);
		owner.activity.startActivityForResult(intent, 567);
	}
}
