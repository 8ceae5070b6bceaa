/*
 * Shows the user's card on ActivityMyCards from the first entry of the card list. It picks either
 * the card page or the empty page of the view switcher and records the shown card as selectedCard.
 * A failed request closes the activity.
 */
package com.rallalor.save.worry.ui.wallet;

import android.view.View;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

import java.util.List;

class CardsLoadCallback extends RequestCallback {
	
	final ActivityMyCards activity;
	
	CardsLoadCallback(ActivityMyCards activity, LoadingController loading) {
		super(loading);
		this.activity = activity;
	}

	@Override
	public void onCommit(ResponseData data) {
		List<EntityCard> cards = data.getList(EntityCard.class);
		
		activity.viewSwitcher.setVisibility(View.VISIBLE);
		if (cards.size() > 0) {
			
			// A first entry of type -1 is treated like an empty list and gets the empty page, so
			// selectedCard is left untouched.
			if (cards.get(0).getCardType() == -1) {
				activity.viewSwitcher.setDisplayedChild(1);
				return;
			}
			
			activity.viewSwitcher.setDisplayedChild(0);
			
			// Type 1 gets its own drawable, a fixed label and the number from getAlipyNumber.
			// Every other type shows the bank name and bank number.
			if (cards.get(0).getCardType() == 1) {
				activity.emptyView.setBackgroundResource(R.drawable.ic_card_alipy);
				activity.cardNumberText.setText("支付宝");
				activity.bankNameText.setText(cards.get(0).getAlipyNumber());
			} else {
				activity.emptyView.setBackgroundResource(R.drawable.ic_card_bank);
				activity.cardNumberText.setText(cards.get(0).getBankName());
				activity.bankNameText.setText(cards.get(0).getBankNumber());
			}
			
			// selectedCard is set here only when a real card is shown.
			activity.selectedCard = cards.get(0);
			
		} else {
			activity.viewSwitcher.setDisplayedChild(1);
		}
	}
	
	@Override
	public void onFailure() {
		super.onFailure();
		// The screen cannot work without its card list, so it closes after the base failure
		// handling.
		activity.finish();
	}
}
