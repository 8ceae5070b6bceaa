/*
 * Decides whether a tap on an accessory group in ProductAccessoryActivity is consumed.
 */
package com.rallalor.save.worry.ui.banking;

import android.view.View;
import android.widget.ExpandableListView;

class GroupClickListener implements ExpandableListView.OnGroupClickListener {
  final ProductAccessoryActivity owner;

  GroupClickListener(ProductAccessoryActivity owner) {
    this.owner = owner;
  }

  @Override
  public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
    EntityAccessoryProduct$AcceProducts$AcceParts parts =
        owner.editingAccessories.get(owner.selectedIndex).getAcceParts().get(groupPosition);
    // Returning true for parts flagged 1 consumes the click, so the list does not expand or
    // collapse that group.
    return parts.getPartsFlag() == 1;
  }
}
