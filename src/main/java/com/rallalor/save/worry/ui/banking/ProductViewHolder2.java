/*
 * Holds the checkbox, title and icon views of an accessory row, stored as the row's tag by
 * ProductAdapter so recycled rows skip the view lookups.
 */
package com.rallalor.save.worry.ui.banking;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallalor.save.worry.base.BaseHolder;

class ProductViewHolder2 extends BaseHolder {
  final ProductAdapter adapter;
  CheckBox checkBox;
  TextView titleView;
  ImageView icon;

  ProductViewHolder2(ProductAdapter adapter) {
    this.adapter = adapter;
  }
}
