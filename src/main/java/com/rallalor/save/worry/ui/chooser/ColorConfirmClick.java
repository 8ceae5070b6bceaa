/*
 * Surcharge notice button that confirms the color ColorItemClick already stored in selectedColor
 * before showing the notice.
 */
package com.rallalor.save.worry.ui.chooser;

import android.view.View;

class ColorConfirmClick implements View.OnClickListener {
	final ColorItemClick listener;
	ColorConfirmClick(ColorItemClick listener) {
		this.listener = listener;
	}
	@Override public void onClick(View v) {
		listener.colorActivity.confirmSelection();
	}
}
