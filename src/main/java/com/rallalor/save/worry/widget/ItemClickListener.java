/*
 * Click listener that also receives the position of the item that was clicked.
 */
package com.rallalor.save.worry.widget;

import android.view.View;

public interface ItemClickListener extends View.OnClickListener {
	/** 当Item对应点击的开发事件。 */
	public void onItemClick(View view, int position);
}
