/*
 * Opens ActivityBankScanProgress for the tapped application, passing its order ID as the "orderId"
 * extra.
 */
package com.rallalor.save.worry.ui.banking;

import android.view.View;
import android.widget.AdapterView;

class MyApplyItemClickListener implements AdapterView.OnItemClickListener {

	final MyApplyFragment owner;

	MyApplyItemClickListener(MyApplyFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		EntityMyApplyList apply = (EntityMyApplyList) parent
				.getItemAtPosition(position);
		ActivityBankScanProgress act = new ActivityBankScanProgress();
		act.getIntent().putExtra("orderId",
				apply.getOderID());
		// Started from the fragment's activity without asking for a result, unlike the product
		// screens.
		act.startActivity(owner.activity);
	}

}
