/*
 * Holds a product row's six child views, so ProductListAdapter looks them up once per inflated row
 * and reuses them through the view tag.
 */
package com.rallalor.save.worry.ui.banking;

import android.widget.ImageView;
import android.widget.TextView;

import com.rallalor.save.worry.base.BaseHolder;

public class ProductViewHolder extends BaseHolder{
	ImageView icon;
	ImageView typeIcon;
	TextView nameView;
	TextView descView;
	TextView bankView;
	TextView costView;
	final BankEntranceActivity owner;
	public ProductViewHolder(BankEntranceActivity bankEntranceActivity) {
		super();
		owner = bankEntranceActivity;
	}
	
}
