/*
 * Holds the views of one remit row and fills them in bindRemit from an EntityRemit. It sets the
 * state color, the money with a yuan sign, an image grid, a type label and the cause line. Rows
 * are recycled, so each branch sets its view's state both ways.
 */
package com.rallalor.save.worry.ui.wallet;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.base.BaseHolder;
import com.rallalor.save.worry.ui.adapter.PhotoGridAdapter;

class PutInRecordViewHolder extends BaseHolder {
	
	final ActivityPutInRecord owner;
	
	PutInRecordViewHolder(ActivityPutInRecord owner) {
		this.owner = owner;
	}
	
	TextView title;
	TextView time;
	TextView stateView;
	TextView moneyView;
	GridView imagesGrid;
	TextView typeView;
	View causeLayout;
	TextView causeView;
	
	void bindRemit(EntityRemit remit) {
		title.setText(remit.getRemitNumber());
		time.setText(remit.getRemitTime());
		stateView.setText(remit.getRemitStateS());
		
		// State 2 is shown in gray21, state 3 in red, and any other state in gray1.
		switch (remit.getRemitState()) {
		case 2:
			stateView.setTextColor(owner.getResources().getColor(R.color.gray21));
			break;
			
		case 3:
			stateView.setTextColor(owner.getResources().getColor(R.color.red));
			break;
			
		default:
			stateView.setTextColor(owner.getResources().getColor(R.color.gray1));
			break;
		}
		
		moneyView.setText("￥" + remit.getRemitMoney());
		// A null or empty image list hides the grid. Otherwise a new PhotoGridAdapter is built for
		// this remit.
		if (remit.getImages() != null && remit.getImages().size() > 0) {
			imagesGrid.setVisibility(View.VISIBLE);
			imagesGrid.setAdapter(new PhotoGridAdapter(owner, remit.getImages(), false));
		} else {
			imagesGrid.setVisibility(View.GONE);
		}
		
		// Types 1 and 3 get their own labels, and every other type falls back to a third label.
		switch (remit.getRemitType()) {
		case 1:
			typeView.setText("支付宝充值");
			break;
		case 3:
			typeView.setText("微信充值");
			break;
		default:
			typeView.setText("凭证充值");
			break;
		}
		
		// the cause is only shown for remits in state 3
		if (remit.getRemitState() == 3) {
			causeLayout.setVisibility(View.VISIBLE);
			causeView.setText(remit.getRemitCause());
		} else {
			causeLayout.setVisibility(View.GONE);
		}
	}
}
