package com.rallalor.save.worry.ui.member.mydark;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.rallalor.save.worry.entity.SearchCarBo;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;

import java.util.List;

class ItemListCallback extends RequestCallback {

    final MyBidSearchListFragment parent;

    final boolean clearBeforeLoad;

    ItemListCallback(MyBidSearchListFragment parent,
                     PullToRefreshBase listView,
                     boolean clearBeforeLoad) {
        super(listView);
        this.parent = parent;
        this.clearBeforeLoad = clearBeforeLoad;
    }

    @Override
    public void onCommit(ResponseData data) {
        List<SearchCarBo> list = data.getList(SearchCarBo.class);
        // An empty page only matters on a refresh, where it clears the items; the cursor stays as
        // it was, so a later pull-up reuses the old cursor.
        if (list.size() > 0) {
            parent.cursor = data.getCursor();
        }
        if (list.size() > 0 || clearBeforeLoad) {
            // Clearing only after data has arrived keeps the old rows on screen while the request
            // runs.
            if (clearBeforeLoad) {
                parent.items.clear();
            }
            parent.items.addAll(list);
            parent.adapter.notifyDataSetChanged();

            parent.loadingView.setVisibility(parent.items.size() > 0 ? View.GONE
                    : View.VISIBLE);
        }
    }
}
