/*
 * Returns the confirmed brand names to whoever opened the picker, under the "selected_brands"
 * extra, and closes the picker; both member activities read that extra for request code 345.
 */
package com.rallalor.save.worry.ui.member.info;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class BrandResultClickListener implements View.OnClickListener{
	
	final ConfirmBrandClickListener confirmListener;
	final String brandsText;

	BrandResultClickListener(ConfirmBrandClickListener confirmListener,
			String brandsText) {
		this.confirmListener = confirmListener;
		this.brandsText = brandsText;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent();
		i.putExtra("selected_brands", brandsText);
		confirmListener.picker.setResult(Activity.RESULT_OK, i);
		confirmListener.picker.finish();
	}
}
