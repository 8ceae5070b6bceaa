/*
 * Handles a tap on the product list. It fills the detail screen's intent with the tapped product's
 * ID, accessory type and update date, then starts that screen for a result from the owning
 * activity.
 */
package com.rallalor.save.worry.ui.banking;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class BankEntranceItemClickListener implements AdapterView.OnItemClickListener {
	final BankEntranceActivity owner;

	BankEntranceItemClickListener(BankEntranceActivity act) {
		owner = act;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// getItemAtPosition goes through ProductListAdapter.getItem, which returns an entry of the
		// owner's products list, so this cast holds.
		EntityEntranceBank.Product pro = (EntityEntranceBank.Product) parent
				.getItemAtPosition(position);
		ProductDetailActivity productDetailActivity = new ProductDetailActivity();
		Intent intent = productDetailActivity.getIntent();
		intent.putExtra("productId", pro.getProductID());
		intent.putExtra("productType",
				pro.getAcceProductType());
		intent.putExtra("updateDate", pro.getUpdateDate());
		// Request code 256. ProductDetailActivity reads these extras back as productId,
		// productType and updateDate.
		productDetailActivity.startActivityForResult(owner.activity,
				256);
	}

}
