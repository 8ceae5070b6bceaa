/*
 * Holds a part row's title and selected-option views, kept as the row's tag by
 * PartsExpandableAdapter for recycling.
 */
package com.rallalor.save.worry.ui.banking;

import android.widget.TextView;

class PartViewHolder {
  final PartsExpandableAdapter adapter;
  TextView titleView;
  TextView selectedView;

  PartViewHolder(PartsExpandableAdapter adapter) {
    this.adapter = adapter;
  }
}
