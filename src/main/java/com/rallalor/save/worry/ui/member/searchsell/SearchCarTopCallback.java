/*
 * When the top request succeeds, shows the message returned in the response and puts the
 * search-car list into its refreshing state. The clicked header button and a new loading
 * controller are passed to the base callback.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import android.view.View;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class SearchCarTopCallback extends RequestCallback {

    final SearchCarTopListener clickListener;

    SearchCarTopCallback(SearchCarTopListener clickListener, View clickedView, LoadingController dialog) {
        super(clickedView, dialog);
        this.clickListener = clickListener;
    }

    @Override
    public void onCommit(ResponseData response) {
        ToastUtil.showToast(response.getMessage());
        clickListener.activity.listView.setRefreshing();
    }
}
