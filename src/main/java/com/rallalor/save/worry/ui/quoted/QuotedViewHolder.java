/*
 * Caches one quote row's views plus the bound position; the adapter stores it as the tag of the
 * row and its clickable views and updates position on every bind.
 */
package com.rallalor.save.worry.ui.quoted;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallalor.save.worry.base.BaseHolder;

class QuotedViewHolder extends BaseHolder {

    final QuotedPriceActivity activity;

    QuotedViewHolder(QuotedPriceActivity activity){
        this.activity = activity;
    }

    View root;
    TextView timeView,expiredView;
    ImageView avatarView;
    TextView nameView,creditView;
    TextView priceView,freightView,extraView;

    View orderButton;
    View optionsLayout;
    View callButton;
}
