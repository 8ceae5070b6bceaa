/*
 * Receives the position of the row tapped in a DropdownPopup.
 */
package com.rallalor.save.worry.ui.views;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
