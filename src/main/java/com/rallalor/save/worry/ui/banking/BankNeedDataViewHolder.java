/*
 * Caches the single text view of one material grid cell, stored in that cell's tag.
 */
package com.rallalor.save.worry.ui.banking;

import android.widget.TextView;

class BankNeedDataViewHolder {
	final BankNeedDataAdapter adapter;

	BankNeedDataViewHolder(BankNeedDataAdapter adapter) {
		this.adapter = adapter;
	}

	TextView contentText;
}
