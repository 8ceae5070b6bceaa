/*
 * Opens the detail for a tapped freeze record by passing the row's EntityDie to a new
 * FreezeDetailFragment, which is started from ActivityWalletDie.
 */
package com.rallalor.save.worry.ui.wallet;

import android.view.View;
import android.widget.AdapterView;

class WalletItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityWalletDie activity;

    WalletItemClickListener(ActivityWalletDie thisArg) {
        activity = thisArg;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EntityDie die = (EntityDie) parent.getItemAtPosition(position);
        FreezeDetailFragment fragment = new FreezeDetailFragment(die);
        fragment.startActivity(activity);
    }
}
