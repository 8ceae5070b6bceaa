/*
 * Row data that BrandAdapter needs: a display name, pinyin for the letter index, and a logo.
 */
package com.rallalor.save.worry.ui.chooser;

public interface IndexableItem {

	String getItemName();

	String getItemPinYin();

	String getItemLogo();
}
