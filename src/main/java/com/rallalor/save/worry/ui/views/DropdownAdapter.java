/*
 * Supplies the popup's list with one white, centred, single-line text row for each string in
 * DropdownPopup.items, in order.
 */
package com.rallalor.save.worry.ui.views;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/*
 * 下拉弹出适配器
 */
class DropdownAdapter extends BaseAdapter {

    final DropdownPopup popup;

    DropdownAdapter(DropdownPopup popup) {
        this.popup = popup;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView text;
        // New rows are built only when no recycled view is given; recycled ones are cast to
        // TextView and only get new text.
        if (convertView == null) {
            text = new TextView(popup.context);
            text.setTextColor(popup.context.getResources().getColor(android.R.color.white));
            // Size 16 uses the TextView default unit, sp; the padding values are raw pixels.
            text.setTextSize(16);
            text.setGravity(Gravity.CENTER);
            text.setPadding(10, 20, 10, 20);
            text.setSingleLine(true);

        } else {
            text = (TextView) convertView;
        }
        text.setText(popup.items.get(position));
        return text;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return popup.items.get(position);
    }

    @Override
    public int getCount() {
        return popup.items.size();
    }

}
