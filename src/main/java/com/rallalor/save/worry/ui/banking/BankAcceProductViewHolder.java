/*
 * Caches the name, fee and pay-method text views of one add-on product row, stored in the row's
 * tag.
 */
package com.rallalor.save.worry.ui.banking;

import android.widget.TextView;

class BankAcceProductViewHolder {
	final BankAcceProductAdapter adapter;

	BankAcceProductViewHolder(BankAcceProductAdapter adapter) {
		this.adapter = adapter;
	}

	TextView nameText;
	TextView feeText;
	TextView payMethodText;
}
