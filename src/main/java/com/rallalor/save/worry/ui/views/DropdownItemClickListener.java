/*
 * Closes the popup on a row tap, then passes the row position, which is also the index into the
 * popup's items, to its listener.
 */
package com.rallalor.save.worry.ui.views;

import android.view.View;
import android.widget.AdapterView;

/*
 * 下拉项点击监听器
 */
class DropdownItemClickListener implements AdapterView.OnItemClickListener {

    final DropdownPopup popup;


    DropdownItemClickListener(DropdownPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {

        popup.dismiss();

        if (popup.itemSelectedListener != null) {
            popup.itemSelectedListener.onItemSelected(position);
        }
    }
}
