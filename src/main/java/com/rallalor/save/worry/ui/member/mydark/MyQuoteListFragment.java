/*
 * Shows the user's paged list of bid quotes. initViews wires the refresh and item-click listeners.
 * initListeners sets the title, binds MyQuoteAdapter to quoteList and starts the first load.
 * loadList requests 20 rows from the saved cursor, or from an empty cursor on refresh.
 * QuoteListLoadCallback writes cursor, quoteList and adapter directly, which is why these fields
 * are package-visible.
 */
package com.rallalor.save.worry.ui.member.mydark;

import android.content.Intent;
import android.widget.ListView;

import com.rallalor.save.worry.helper.AppPrefs;
import com.rallalor.save.worry.sup.activityhelper.PullToRefreshListHelper;
import com.rallalor.save.worry.ui.searchcar.dark.BlindSearchcarApi;

import java.util.ArrayList;

/**
 * 用户竞价报价列表
 */
public class MyQuoteListFragment extends PullToRefreshListHelper {

    @Override
    protected void initViews() {
        super.initViews();
        listView.setOnRefreshListener(new QuoteListRefreshListener(this));
        listView.setOnItemClickListener(new QuoteItemClickListener(this));
    }

    String cursor = "";
    ArrayList<EntityDarkMyQuoteList> quoteList = new ArrayList<EntityDarkMyQuoteList>();
    MyQuoteAdapter adapter;

    @Override
    protected void initListeners() {
        super.initListeners();
        header.setTitle("竞价报价列表");
        ((ListView) listView.l()).setDividerHeight(AppPrefs.dpToPx(activity, 5.0F));
        adapter = new MyQuoteAdapter(activity, quoteList);
        listView.setAdapter(adapter);
        loadList(true);
    }

    void loadList(boolean refresh) {
        BlindSearchcarApi.getMyBlindQuoteList(refresh ? "" : cursor, 20,
                new QuoteListLoadCallback(this, listView, refresh));
    }

    /**
     * Any returning activity result, whatever its request or result code, triggers a full reload
     * from the first page.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        loadList(true);
    }

}
