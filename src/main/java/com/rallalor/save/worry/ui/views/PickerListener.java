/*
 * Picker callback contract for a selected text, a selected index, or a cancel.
 */
package com.rallalor.save.worry.ui.views;

public interface PickerListener {
	public void onSelectedText(String text);

	public void onSelectedIndex(int index);

	void onCancel();
}
