/*
 * Scrolls the brand list to the position the adapter reports for a letter; the letter is
 * lower-cased in the English locale first, and letters with no position are ignored.
 */
package com.rallalor.save.worry.ui.sp;

import android.annotation.SuppressLint;

import com.rallalor.save.worry.widget.StringCallback;

import java.util.Locale;

class BrandSearchListener implements StringCallback {
    final SPSellFilterConfig config;

    BrandSearchListener(SPSellFilterConfig config) {
        this.config = config;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void accept(String letter) {
        Integer position = config.brandAdapter.indexPosition(letter.toLowerCase(Locale.ENGLISH));
        if (position != null) {
            config.listView.setSelection(position);
        }
    }
}
