package com.rallalor.save.worry.ui.member.searchsell;

import com.rallalor.save.worry.base.BaseEntity;

/**
 * Order counts for the four states shown in MyOrderActivity's tab titles.
 */
class PayNumber extends BaseEntity {

	int notPay;
	int havePay;
	int haveDeal;
	int haveCancel;

	// Transient, as the outer-instance link of an inner class is to Gson: the counts are read from JSON.
	final transient MyOrderActivity owner;

	PayNumber(MyOrderActivity activity) {
		this.owner = activity;
	}

}
