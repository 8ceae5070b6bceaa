/*
 * Receives one page of the current user's favorites and merges it into the fragment list that
 * tabType selects. On a refresh the list is cleared first, so the page replaces the old contents;
 * otherwise the page is appended to the rows already shown. Each branch stores the server cursor
 * for the next load-more request, updates the matching adapter and shows the empty icon only when
 * the list ends up empty. The pull-to-refresh view is passed to the base callback.
 */
package com.rallalor.save.worry.ui.member;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.rallalor.save.worry.entity.SalesCarBo;
import com.rallalor.save.worry.entity.SearchCarBo;
import com.rallalor.save.worry.entity.Shoper;
import com.rallalor.save.worry.entity.SpecialSalesCar;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;

import java.util.ArrayList;

class ListLoadCallback extends RequestCallback {
    final MemberListFragment fragment;
    /**
     * True for the first load or a pull-down reload, false for loading the next page;
     * MemberListFragment.loadData sets it.
     */
    final boolean refresh;

    ListLoadCallback(MemberListFragment f, PullToRefreshBase<?> listView, boolean isRefresh) {
        super(listView);
        fragment = f;
        refresh = isRefresh;
    }

    @Override
    public void onCommit(ResponseData responseData) {
        // initViews creates only the list and adapter for the fragment's own tabType, so only the
        // matching branch here can run without null fields.
        switch (fragment.tabType) {
            case 0:
                ArrayList<SalesCarBo> salesCarBos = responseData.getList(SalesCarBo.class);
                // Saved even when the page is empty; loadData sends this value back when refresh
                // is false.
                fragment.cursor = responseData.getCursor();
                // Clearing only after the response arrives keeps the old rows on screen while the
                // request is pending.
                if (refresh) {
                    fragment.salesCars.clear();
                }
                fragment.salesCars.addAll(salesCarBos);
                fragment.salesCarAdapter.notifyDataSetChanged();
                // For example, a refresh that returns 0 rows leaves the list empty and shows the
                // icon, while a load-more that returns 0 rows keeps the earlier rows and the icon
                // stays hidden.
                fragment.emptyView.setVisibility(fragment.salesCars.size() > 0 ? View.GONE : View.VISIBLE);
                break;
            case 1:
                ArrayList<SearchCarBo> searchCarBos = responseData.getList(SearchCarBo.class);
                fragment.cursor = responseData.getCursor();
                if (refresh) {
                    fragment.searchCars.clear();
                }
                fragment.searchCars.addAll(searchCarBos);
                fragment.searchCarAdapter.notifyDataSetChanged();
                fragment.emptyView.setVisibility(fragment.searchCars.size() > 0 ? View.GONE : View.VISIBLE);
                break;
            case 2:
                ArrayList<SpecialSalesCar> specialCars = responseData.getList(SpecialSalesCar.class);
                fragment.cursor = responseData.getCursor();
                if (refresh) {
                    fragment.specialCars.clear();
                }
                fragment.specialCars.addAll(specialCars);
                // The special-car adapter receives the whole list through setItems, because
                // initViews built it without a list.
                fragment.specialCarAdapter.setItems(fragment.specialCars);
                fragment.emptyView.setVisibility(fragment.specialCars.size() > 0 ? View.GONE : View.VISIBLE);
                break;
            case 3:
                ArrayList<Shoper> shopers = responseData.getList(Shoper.class);
                fragment.cursor = responseData.getCursor();
                if (refresh) {
                    fragment.shopers.clear();
                }
                fragment.shopers.addAll(shopers);
                fragment.shoperAdapter.notifyDataSetChanged();
                fragment.emptyView.setVisibility(fragment.shopers.size() > 0 ? View.GONE : View.VISIBLE);
                break;
        }
    }
}
