/*
 * Loads the listing into the price screen. On a successful reply it parses EntityDarkSearch, and
 * only when the result is non-null does it store it in darkSearch, refresh the price view and hide
 * the state view.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.view.View;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class SearchLoadCallback extends RequestCallback {

    final ActivityHDarkAlterSearchPrice activity;
    SearchLoadCallback(final ActivityHDarkAlterSearchPrice activity, final LoadingController dialog) {
        super(dialog);
        this.activity = activity;
    }

    @Override
    public void onCommit(ResponseData e) {
        EntityDarkSearch entityDarkSearch = e.getData(EntityDarkSearch.class);
        // On a null result nothing changes: the state view stays visible and darkSearch keeps its
        // old value. Other listeners read darkSearch for the ID and the official price.
        if (entityDarkSearch != null) {
            activity.darkSearch = entityDarkSearch;
            activity.refreshPriceView();
            activity.stateView.setVisibility(View.GONE);
        }
    }
}
