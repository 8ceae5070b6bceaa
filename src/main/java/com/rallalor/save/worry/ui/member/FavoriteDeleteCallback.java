/*
 * Request callback for removing one favorite. On success it shows the server's message, then
 * removes the chosen item from the fragment list that tabType selects and refreshes that list's
 * adapter. It reaches the fragment through the action-sheet listener and that listener's
 * ListItemClickListener parent.
 */
package com.rallalor.save.worry.ui.member;

import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class FavoriteDeleteCallback extends RequestCallback {
    final ItemActionSheetListener parent;

    FavoriteDeleteCallback(ItemActionSheetListener sheetListener, LoadingController loadingController) {
        super(loadingController);
        parent = sheetListener;
    }

    @Override
    public void onCommit(ResponseData responseData) {
        ToastUtil.show(responseData.getMessage());
        // tabType picks the list: 0 is sales cars, 1 search cars, 2 special cars and 3 shopers;
        // other values change nothing. remove(Object) drops the first equal element and leaves the
        // list unchanged if the item is no longer there.
        switch (parent.parent.fragment.tabType) {
            case 0:
                parent.parent.fragment.salesCars.remove(parent.item);
                parent.parent.fragment.salesCarAdapter.notifyDataSetChanged();
                break;
            case 1:
                parent.parent.fragment.searchCars.remove(parent.item);
                parent.parent.fragment.searchCarAdapter.notifyDataSetChanged();
                break;
            case 2:
                parent.parent.fragment.specialCars.remove(parent.item);
                // The special-car adapter is given the list again through setItems instead of
                // getting a change notification.
                parent.parent.fragment.specialCarAdapter.setItems(parent.parent.fragment.specialCars);
                break;
            case 3:
                parent.parent.fragment.shopers.remove(parent.item);
                parent.parent.fragment.shoperAdapter.notifyDataSetChanged();
                break;
        }
    }
}
