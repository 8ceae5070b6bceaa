/*
 * Handles a tap on an option in ProductAccessoryActivity's parts list: it marks the tapped option
 * as the only chosen one in its part and refreshes the list. Once every part of the accessory
 * being edited has a choice, it builds a request from each part's title and chosen option title
 * and sends it to FinanceApi.calculateAccessoryFee. The submitting flag is shared with
 * PartSelectCallback, which clears it when that request succeeds or fails, so taps are ignored
 * while a request is outstanding.
 */
package com.rallalor.save.worry.ui.banking;

import android.view.View;
import android.widget.ExpandableListView;

import com.rallalor.save.worry.helper.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

class AccessoryPartClickListener implements ExpandableListView.OnChildClickListener {
  final ProductAccessoryActivity activity;
  /**
   * Set while a fee request is in flight; cleared here when no request is needed, otherwise by
   * PartSelectCallback.
   */
  boolean submitting;

  AccessoryPartClickListener(ProductAccessoryActivity activity) {
    this.activity = activity;
    submitting = false;
  }

  @Override public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
    if (NetworkUtils.isNetworkAvailable(activity.activity)) {
      // A tap during an outstanding request is consumed without changing the selection.
      if (submitting) {
        return true;
      }
      submitting = true;
      // Clear every option of this part, then mark the clicked one as selected
      for (int i = 0; i < activity.editingAccessories.get(activity.selectedIndex).getAcceParts().get(groupPosition).getPartsOptions().size(); i++) {
        ((EntityAccessoryProduct$AcceProducts$AcceParts$PartsOptions) activity.accessoryList.getExpandableListAdapter()
            .getChild(groupPosition, i))
            .setOptionFlag(0);
      }
      ((EntityAccessoryProduct$AcceProducts$AcceParts$PartsOptions) activity.accessoryList.getExpandableListAdapter()
          .getChild(groupPosition, childPosition))
          .setOptionFlag(2);
      ((PartsExpandableAdapter) activity.accessoryList.getExpandableListAdapter()).updateParts(activity.editingAccessories.get(activity.selectedIndex).getAcceParts());
      // Only a fully chosen accessory is priced; each part contributes its title and selected
      // option title in list order.
      if (activity.editingAccessories.get(activity.selectedIndex).isAllSelected()) {
        EntityPremiumsToService premiumToService = new EntityPremiumsToService();
        premiumToService.setAcceType(activity.editingAccessories.get(activity.selectedIndex).getAcceType());
        List<EntityPremiumsToService$AcceParts> partsList = new ArrayList<>();
        for (int i = 0; i < activity.editingAccessories.get(activity.selectedIndex).getAcceParts().size(); i++) {
          EntityPremiumsToService$AcceParts item = new EntityPremiumsToService$AcceParts();
          item.setPartsTitle(activity.editingAccessories.get(activity.selectedIndex).getAcceParts().get(i).getPartsTitle());
          item.setOptionTitle(activity.editingAccessories.get(activity.selectedIndex).getAcceParts().get(i).getSelectedOptionTitle());
          partsList.add(item);
        }
        premiumToService.setAcceParts(partsList);
        FinanceApi.calculateAccessoryFee(premiumToService, new PartSelectCallback(this, activity.selectButton, activity.loadingDialog));
      } else {
        // No request was sent, so the guard is released at once and the next tap is handled.
        submitting = false;
      }
    }
    // Returning true marks the click as handled in every case, including when the network check
    // fails and nothing changes.
    return true;
  }
}
