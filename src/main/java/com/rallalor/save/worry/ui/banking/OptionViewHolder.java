/*
 * Holds an option row's title view, stored as the row's tag by PartsExpandableAdapter for reuse.
 */
package com.rallalor.save.worry.ui.banking;

import android.widget.TextView;

class OptionViewHolder {
  final PartsExpandableAdapter adapter;
  TextView title;

  OptionViewHolder(PartsExpandableAdapter adapter) {
    this.adapter = adapter;
  }
}
