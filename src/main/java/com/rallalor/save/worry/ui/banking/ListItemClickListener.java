/*
 * Opens the ProductAccessoryActivity accessory drawer on any item tap; the tapped position is not
 * read.
 */
package com.rallalor.save.worry.ui.banking;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {
  final ProductAccessoryActivity owner;

  ListItemClickListener(ProductAccessoryActivity owner) {
    this.owner = owner;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    owner.openAccessoryDrawer();
  }
}
