/*
 * Handles a successful detail fetch. It parses the response into the activity's darkSearch and
 * records the bid number and status as the activity's result. It then binds the text fields, sets
 * up the action buttons and hides the loading state view, in that order.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.widget.LoadingController;

class SearchCallback extends RequestCallback {
    final DarkSearchCarActivity searchActivity;

    SearchCallback(DarkSearchCarActivity searchActivity, LoadingController progressDialog) {
        super(progressDialog);
        this.searchActivity = searchActivity;
    }

    @Override
    public void onCommit(ResponseData responseData) {
        // This must come first, because the result extras, bindData and updateActionButtons all
        // read the newly parsed entity.
        searchActivity.darkSearch = responseData.parse(EntityDarkSearch.class);

        //把数据回传给上一个页面
        Intent returnIntent = new Intent();
        returnIntent.putExtra("DarkNumber", searchActivity.darkSearch.getDarkPoolNumber());
        returnIntent.putExtra("DarkState", searchActivity.darkSearch.getDarkPoolBiddingStatus());
        // Set again on every successful load so the latest values replace earlier ones. The code
        // is RESULT_CANCELED, so a caller that only accepts RESULT_OK would ignore these extras.
        searchActivity.setResult(Activity.RESULT_CANCELED, returnIntent);

        searchActivity.bindData();
        searchActivity.updateActionButtons();

        searchActivity.stateView.setVisibility(View.GONE);
    }
}
