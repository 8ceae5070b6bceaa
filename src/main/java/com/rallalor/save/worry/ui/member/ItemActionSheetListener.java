/*
 * Handles the choice made in the action sheet shown for a row of the favorite list. Position 1
 * opens a detail screen for the item, and tabType picks which screen. Any other position asks the
 * server to cancel the favorite through CarWebApi.cancelCollect, and FavoriteDeleteCallback
 * removes the item locally on success. The item is held as Object and cast according to tabType,
 * so its real class must match that tab's list.
 */
package com.rallalor.save.worry.ui.member;

import android.content.Intent;
import android.view.View;

import com.rallalor.save.worry.entity.SalesCarBo;
import com.rallalor.save.worry.entity.SearchCarBo;
import com.rallalor.save.worry.entity.Shoper;
import com.rallalor.save.worry.entity.SpecialSalesCar;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.ui.UserDetailsActivity;
import com.rallalor.save.worry.ui.searchcar.SearchcarDetailActivity;
import com.rallalor.save.worry.ui.sellcar.SellcarDetailActivity;
import com.rallalor.save.worry.ui.sp.SPSellDetailActivity;
import com.solsarix.base.view.ActionSheet;

class ItemActionSheetListener implements ActionSheet.OnActionSheetSelected {
    final ListItemClickListener parent;
    /**
     * The row object taken from the adapter; its class depends on the tab and is one of
     * SalesCarBo, SearchCarBo, SpecialSalesCar or Shoper.
     */
    final Object item;

    ItemActionSheetListener(ListItemClickListener clickListener, Object object) {
        parent = clickListener;
        item = object;
    }

    @Override
    public void onClickContentSheet(View view, int position) {
        if (position == 1) {
            // Stays null when tabType is outside 0 to 3, in which case no activity is started
            // below.
            Intent intent = null;
            switch (parent.fragment.tabType) {
                case 0:
                    intent = new Intent(parent.fragment.activity, SellcarDetailActivity.class);
                    intent.putExtra("car", (SalesCarBo) item);
                    break;
                case 1:
                    intent = new Intent(parent.fragment.activity, SearchcarDetailActivity.class);
                    intent.putExtra("car", (SearchCarBo) item);
                    break;
                case 2:
                    intent = new Intent(parent.fragment.activity, SPSellDetailActivity.class);
                    intent.putExtra("car", (SpecialSalesCar) item);
                    break;
                case 3:
                    intent = new Intent(parent.fragment.activity, UserDetailsActivity.class);
                    // The shoper tab passes only the user id, converted to a String, rather than
                    // the whole object.
                    intent.putExtra("userId", String.valueOf(((Shoper) item).getUserId()));
                    break;
            }
            if (intent != null) {
                // Started from the fragment rather than the activity, so the result for request
                // code 22 is delivered to the fragment's onActivityResult.
                parent.fragment.startActivityForResult(intent, 22);
            }
        } else {
            // The callback shares the fragment's loading dialog and keeps this listener, which
            // lets it find the item to remove once the server confirms.
            FavoriteDeleteCallback callback = new FavoriteDeleteCallback(this, parent.fragment.loadingDialog);
            String id = null;
            switch (parent.fragment.tabType) {
                case 0:
                    // Concatenating with an empty string turns the id into a String whatever its
                    // type; for example, an id of 57 is sent as "57".
                    id = "" + ((SalesCarBo) item).getCarID();
                    break;
                case 1:
                    id = "" + ((SearchCarBo) item).getCarID();
                    break;
                case 2:
                    id = "" + ((SpecialSalesCar) item).getCarId();
                    break;
                case 3:
                    id = "" + ((Shoper) item).getUserId();
                    break;
            }
            // id is null only when tabType is outside 0 to 3, and then no request is sent.
            if (id != null) {
                CarWebApi.cancelCollect(id, parent.fragment.tabType, callback);
            }
        }
    }

    @Override
    public void onClickCancelSheet(View view) {

    }
}
