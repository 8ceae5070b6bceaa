/*
 * Shows one paged list of the user's bid orders: purchases or sales, chosen by the ListType given
 * to the constructor. initViews attaches the refresh and item-click listeners. initListeners sets
 * the title, binds MyBuyAdapter to buyList and starts the first load. loadList asks the API for 20
 * rows, and the matching callback hands the page to applyList, which updates the cursor, the rows
 * and the loading view.
 */
package com.rallalor.save.worry.ui.member.mydark;

import android.view.View;
import android.widget.ListView;

import com.rallalor.save.worry.helper.AppPrefs;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.sup.activityhelper.PullToRefreshListHelper;
import com.rallalor.save.worry.ui.searchcar.dark.BlindSearchcarApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑市交易单列表
 */
public class BuyBidListFragment extends PullToRefreshListHelper {

    /**
     * Read on every load and when setting the title; any value other than buy is treated as sell.
     */
    private ListType type;

    public BuyBidListFragment(ListType type) {
        this.type = type;
    }

    @Override
    protected void prepare() {
        super.prepare();
    }

    @Override
    protected void initViews() {
        super.initViews();
        listView.setOnRefreshListener(new BuyListRefreshListener(this));
        listView.setOnItemClickListener(new BuyItemClickListener(this));
    }

    /**
     * Cursor from the last page that was applied; a refresh ignores it and sends an empty string.
     */
    private String cursor = "";
    private List<EntityDarkMyBuyList> buyList;
    private MyBuyAdapter adapter;

    @Override
    protected void initListeners() {
        super.initListeners();
        if (type == ListType.buy) {
            header.setTitle("我的竞价购买列表");
        } else {
            header.setTitle("我的竞价销售列表");
        }
        ((ListView) listView.l()).setDividerHeight(AppPrefs.dpToPx(activity, 5.0F));
        // applyList reads buyList and adapter, so no load may complete before these are created
        // here.
        buyList = new ArrayList<EntityDarkMyBuyList>();
        adapter = new MyBuyAdapter(activity, buyList, type);
        listView.setAdapter(adapter);

        loadList(true);
    }

    void loadList(boolean refresh) {
        if (type == ListType.buy) {
            // Both branches fetch 20 rows per page; either callback type reports back through
            // applyList.
            BlindSearchcarApi.getMyBuyOrderList(refresh ? "" : cursor, 20,
                    new BuyListLoadCallback(this, listView, refresh));
        } else {
            BlindSearchcarApi.getMySellOrderList(refresh ? "" : cursor, 20,
                    new SellListLoadCallback(this, listView, refresh));
        }
    }

    void applyList(boolean refresh, ResponseData res, List<EntityDarkMyBuyList> list) {
        // An empty page changes nothing unless it answers a refresh: old rows and the cursor stay
        // as they were. The next load-more then sends the same cursor again.
        if (refresh || list.size() > 0) {
            cursor = res.getCursor();
            if (refresh) buyList.clear();
            buyList.addAll(list);
            adapter.notifyDataSetChanged();
        }
        // Runs for every page, empty or not: loadingView is shown while buyList holds no rows and
        // hidden otherwise.
        loadingView.setVisibility(buyList.size() > 0 ? View.GONE : View.VISIBLE);
    }

}
