/*
 * Merges a list response into the owning car fragment: it saves the response keyword, picks the
 * sales or search list by the fragment's list type, appends the parsed items, refreshes that
 * list's adapter and toggles the empty view.
 */
package com.rallalor.save.worry.ui;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.rallalor.save.worry.entity.SalesCarBo;
import com.rallalor.save.worry.entity.SearchCarBo;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;

import java.util.ArrayList;

class CarCommitCallback extends RequestCallback {

	final CarListFragment owner;

	/**
	 * When true the existing rows are dropped before the new ones are added, so the list holds
	 * only this response; when false, rows accumulate.
	 */
	final boolean clearBeforeAdd;

	CarCommitCallback(CarListFragment owner, PullToRefreshBase<?> pullView, boolean clearBeforeAdd) {
		super(pullView);
		this.owner = owner;
		this.clearBeforeAdd = clearBeforeAdd;
	}

	@Override
	public void onCommit(ResponseData response) {
		owner.keyword = response.getKeyword();
		// 0: cars for sale, 1: cars searched for
		switch (owner.listType) {
		case 0:
			ArrayList<SalesCarBo> sbos = response.getList(SalesCarBo.class);
			if (clearBeforeAdd) {
				owner.salesCars.clear();
			}
			owner.salesCars.addAll(sbos);
			owner.salesAdapter.notifyDataSetChanged();
			// The empty view shows only if the list is still empty after the merge, so an empty
			// response appended to earlier rows keeps it hidden.
			owner.emptyView.setVisibility(owner.salesCars.size() > 0 ? View.GONE : View.VISIBLE);
			break;
		case 1:
			ArrayList<SearchCarBo> cbos = response.getList(SearchCarBo.class);
			if (clearBeforeAdd) {
				owner.searchCars.clear();
			}
			owner.searchCars.addAll(cbos);
			owner.searchAdapter.notifyDataSetChanged();
			owner.emptyView.setVisibility(owner.searchCars.size() > 0 ? View.GONE : View.VISIBLE);
			break;
		}
	}
}
