/*
 * Opens ActivityAddCard once the commit request succeeds. It passes the selected card's type, a
 * "type" extra of 2 and the entered password. Request code 23 sends the result back to the
 * activity reached through owner.owner.
 */
package com.rallalor.save.worry.ui.wallet;

import android.content.Intent;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;

class CardAddCommit extends RequestCallback {
	
	final PasswordResultListener owner;
	final String password;
	
	CardAddCommit(PasswordResultListener owner, String password) {
		this.owner = owner;
		this.password = password;
	}

	@Override
	public void onCommit(ResponseData data) {
		Intent intent = new Intent(owner.owner.activity, ActivityAddCard.class);
		intent.putExtra("cardType", owner.owner.selectedCard.getCardType());
		intent.putExtra("type", 2);
		intent.putExtra("pwd",password);
		owner.owner.activity.startActivityForResult(intent, 23);
	}
}
