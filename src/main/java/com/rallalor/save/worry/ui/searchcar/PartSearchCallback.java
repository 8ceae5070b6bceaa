/*
 * Receives keyword part search results for the search fragment, switches the list to the part
 * adapter, and completes the searchStep handshake with SearchCarFragment.onCancel.
 */
package com.rallalor.save.worry.ui.searchcar;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.ui.adapter.SearchPartAdapter;
import com.rallalor.save.worry.ui.adapter.SearchPartAdapter.SearchInfo;

class PartSearchCallback extends RequestCallback {
    final SearchCarFragment fragment;

    PartSearchCallback(SearchCarFragment fragment, PullToRefreshBase listView ) {
        super( listView);
        this.fragment = fragment;
    }

    @Override
    public void onCommit(ResponseData resp) {
        SearchInfo info = resp.getObject(SearchInfo.class);
        fragment.partAdapter.updateList(info);
        fragment.listView.setAdapter(fragment.partAdapter);
        // searchStep 2 means a confirm came while this search ran: the waiting dialog is hidden
        // and the first result, if any, is opened.
        if (fragment.searchStep == 2) {
            fragment.loadingDialog.hide();
            if (fragment.partAdapter.getCount() > 0) {
                SearchPartAdapter.SearchInfoDetail bo = (SearchPartAdapter.SearchInfoDetail) fragment.partAdapter.getItem(0);
                fragment.openPartDetail( bo);
            }
        }
        // searchStep goes back to 0 on success and on failure, so the next confirm acts on the
        // results now shown.
        fragment.searchStep = 0;
    }

    @Override
    public void onFailure() {
        super.onFailure();
        if (fragment.searchStep == 2) {
            // On failure during a pending confirm the part list is emptied, so no stale result
            // stays in view.
            fragment.partAdapter.updateList(null);
            fragment.partAdapter.notifyDataSetChanged();
            fragment.loadingDialog.hide();
        }
        fragment.searchStep = 0;
    }
}
