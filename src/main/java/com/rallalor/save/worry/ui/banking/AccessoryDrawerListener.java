package com.rallalor.save.worry.ui.banking;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Closing the accessory drawer without the select button drops the premium quoted for the edited
 * accessory, so it cannot attach to the accessory opened next.
 */
class AccessoryDrawerListener extends DrawerLayout.SimpleDrawerListener {
    final ProductAccessoryActivity activity;

    AccessoryDrawerListener(ProductAccessoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        activity.pendingPremium = null;
    }
}
