/*
 * Caches the seven text views of one bill row, so RecordAdapter can reuse them without repeated
 * findViewById calls.
 */
package com.rallalor.save.worry.ui.wallet;

import android.widget.TextView;

import com.rallalor.save.worry.base.BaseHolder;

class RecordViewHolder extends BaseHolder {
	
	final RecordListFragment owner;
	
	RecordViewHolder(RecordListFragment owner) {
		this.owner = owner;
	}
	
	TextView title;
	TextView time;
	TextView usableMoneyView, blockedMoneyView;
	TextView usableView, blockedView;
	TextView description;
}
