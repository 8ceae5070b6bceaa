/*
 * Wheel adapter over a list of strings, held as given rather than copied, that shows each entry as
 * a sans-serif TextView with vertical padding taken from AppPrefs.dip2px for 5.0F.
 */
package com.rallalor.save.worry.ui.views;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import com.rallalor.save.worry.helper.AppPrefs;

import kankan.wheel.widget.a.c_2;

/*
 * 轮文本适配器
 */
class WheelTextAdapter extends c_2<String> {

    // Text settings
    private int padding = 0;

    // Items
    private List<String> items = null;

    final WheelsView wheels;


    public WheelTextAdapter(WheelsView wheels, Context context, List<String> items) {
        super(context, null);
        this.wheels = wheels;
        this.items = items;
        padding = AppPrefs.dip2px(context, 5.0F);
    }


    @Override
    public CharSequence a(int index) {
        // Out-of-range indexes and a null list give null instead of throwing.
        if (items != null && index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return null;
    }

    @Override
    public int a() {
        // A null list counts as empty, so the wheel shows no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public View a(int index, View convertView, ViewGroup parent) {

        TextView textView;
        View itemView;

        // Rows are styled only when first created; recycled views keep their style and only get
        // new text.
        if (convertView == null) {
            itemView = new TextView(b);

            textView = (TextView) itemView;
            a(textView);
            textView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
            textView.setPadding(0, padding, 0, padding);

        } else {
            textView = (TextView) convertView;
            itemView = convertView;
        }

        textView.setText(a(index));
        return itemView;
    }
}
