/*
 * Receives the detail response for MyBidSearchDetailFragment. When the response parses into an
 * EntityDarkMySearch, it stores it on the page, fills the fields, rebuilds the action buttons and
 * hides the state view.
 */
package com.rallalor.save.worry.ui.member.mydark;

import android.view.View;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class DetailCallback extends RequestCallback {

    final MyBidSearchDetailFragment parent;

    DetailCallback(MyBidSearchDetailFragment parent, LoadingController loadingView) {

        super(loadingView);
        this.parent = parent;
    }

    @Override
    public void onCommit(ResponseData data) {
        EntityDarkMySearch search = data.getObject(EntityDarkMySearch.class);
        // If parsing yields null, nothing changes, so the state view made visible in initListeners
        // stays shown.
        if (search != null) {
            // search must be assigned first, because fillDetail and updateActionButtons both read
            // it.
            parent.search = search;
            parent.fillDetail();

            // update status and action buttons
            parent.updateActionButtons();

            parent.stateView.setVisibility(View.GONE);
        }
    }

}
