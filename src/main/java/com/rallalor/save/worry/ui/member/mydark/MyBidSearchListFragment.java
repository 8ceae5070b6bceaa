/*
 * Lists the user's blind bid searches with pull-to-refresh paging. Pulling down reloads from the
 * start, and pulling up fetches the next 20 after the saved cursor. ItemListCallback merges each
 * page into items and updates cursor.
 */
package com.rallalor.save.worry.ui.member.mydark;

import android.widget.ListView;

import com.rallalor.save.worry.entity.SearchCarBo;
import com.rallalor.save.worry.helper.AppPrefs;
import com.rallalor.save.worry.sup.activityhelper.PullToRefreshListHelper;
import com.rallalor.save.worry.ui.searchcar.dark.BlindSearchcarQuoteApi;

import java.util.ArrayList;
import java.util.List;

public class MyBidSearchListFragment extends PullToRefreshListHelper {

    /**
     * Replaced only when a page comes back non-empty; a refresh ignores it and sends the empty
     * cursor used for the first load.
     */
    String cursor = "";

    SearchCarAdapter adapter;

    List<SearchCarBo> items;

    /**
     * Lets the refresh listener reach the private loader.
     */
    static void reload(MyBidSearchListFragment fragment, boolean cleanAll) {
        // Static entry point so RefreshListener can reach the private loadData.
        fragment.loadData(cleanAll);
    }

    @Override
    protected void initViews() {
        super.initViews();
        listView.setOnItemClickListener(new ItemClickListener(this));
        listView.setOnRefreshListener(new RefreshListener(this));
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        header.setTitle("我的竞价寻车");
        // items and adapter must exist before loadData runs, because the callback appends to items
        // and notifies adapter.
        items = new ArrayList<SearchCarBo>();
        adapter = new SearchCarAdapter(this, activity, items);
        listView.setAdapter(adapter);

        ((ListView) listView.getRefreshableView()).setDividerHeight(
                AppPrefs.dip2px(activity, 5.0F));

        // load data
        loadData(true);
    }

    /**
     * Load my blind auction searchcar list.
     */
    private void loadData(final boolean cleanAll) {
        // Example: after a page returns cursor c, a pull-up sends c with size 20, while a
        // pull-down sends the empty cursor, and its callback clears items before adding the reply.
        BlindSearchcarQuoteApi.getMyBlindSearchcarList(
                cleanAll ? "" : cursor,
                20,
                new ItemListCallback(this, listView, cleanAll));
    }
}
