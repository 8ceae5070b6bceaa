/*
 * Stores the tapped row's position as the activity's selectedIndex before calling
 * openAccessoryDrawer, so code reading selectedIndex, such as AccessoryPartClickListener, works on
 * this row's accessory.
 */
package com.rallalor.save.worry.ui.banking;

import android.view.View;

class ProductRowClickListener implements View.OnClickListener {
  final ProductAdapter adapter;
  final int position;

  ProductRowClickListener(ProductAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override public void onClick(View v) {
    adapter.activity.selectedIndex = position;
    adapter.activity.openAccessoryDrawer();
  }
}
