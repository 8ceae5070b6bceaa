package com.rallalor.save.worry.ui.banking;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one application row, and is stored as the row tag.
 */
class MyApplyViewHolder {
	final MyApplyAdapter adapter;

	MyApplyViewHolder(MyApplyAdapter adapter) {
		this.adapter = adapter;
	}

	TextView productNameText;
	TextView carBrandText;
	TextView carCategoryText;
	TextView loanPriceText;
	TextView repaymentNameText;
	TextView submitTimeText;
	TextView reUploadText;
	TextView statusText;
	ImageView statusIcon;
}
