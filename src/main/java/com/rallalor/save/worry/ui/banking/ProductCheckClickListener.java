/*
 * Handles taps on an accessory row's checkbox. In both handled cases the tap's own toggle is
 * undone, so the box only changes when the adapter rebinds: flag 0 stores the position as
 * selectedIndex and calls openAccessoryDrawer, while flag 2 resets the flag to 0 and calls
 * refreshCyclePayment and refreshOncePayment. Other flags leave the toggle as it is.
 */
package com.rallalor.save.worry.ui.banking;

import android.view.View;
import android.widget.CheckBox;

class ProductCheckClickListener implements View.OnClickListener {
  final ProductAdapter adapter;
  final EntityAccessoryProduct$AcceProducts acce;
  final int position;

  ProductCheckClickListener(ProductAdapter adapter, EntityAccessoryProduct$AcceProducts acce, int position) {
    this.adapter = adapter;
    this.acce = acce;
    this.position = position;
  }

  @Override public void onClick(View v) {
    switch (acce.getAcceFlag()) {
      case 0:
        ((CheckBox) v).setChecked(false);
        adapter.activity.selectedIndex = position;
        adapter.activity.openAccessoryDrawer();
        break;
      case 2:
        ((CheckBox) v).setChecked(false);
        adapter.activity.accessories.get(position).setAcceFlag(0);
        adapter.activity.refreshCyclePayment();
        adapter.activity.refreshOncePayment();
        break;
    }
  }
}
