/*
 * Merges one page of the applications list into MyApplyFragment's shared applies list and
 * nextPageKey. It then shows the fragment's loading view only when the list ends up empty. The
 * flags fixed at construction choose the merge: isRefresh replaces everything; otherwise a
 * non-empty page replaces the list if isLoadMore is set, or is appended if not.
 */
package com.rallalor.save.worry.ui.banking;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

import java.util.ArrayList;

class MyApplyCallback extends RequestCallback {

	final MyApplyFragment owner;
	final boolean isRefresh;
	final boolean isLoadMore;

	MyApplyCallback(MyApplyFragment owner, LoadingController loadingDialog,
			PullToRefreshBase view,
			boolean isRefresh, boolean isLoadMore) {
		super(loadingDialog, view);
		this.owner = owner;
		this.isRefresh = isRefresh;
		this.isLoadMore = isLoadMore;
	}

	@Override
	public void onCommit(ResponseData response) {
		ArrayList<EntityMyApplyList> newDatas = response
				.getList(EntityMyApplyList.class);

		// 列表仅仅作为正在刷新的过场效果，不直接改变原始数据，而是直到返回数据后才对列表数据进行修改
		if (isRefresh) {
			// A refresh always replaces the key and the rows, so an empty first page leaves the
			// list empty.
			owner.nextPageKey = response.getNextPageKey();
			owner.applies.clear();
			owner.applies.addAll(newDatas);
			owner.adapter.notifyDataSetChanged();
		} else {
			// Outside a refresh, an empty or null page changes nothing, and both the rows and
			// nextPageKey stay as they were. For example, asking for a page past the end keeps the
			// rows already shown.
			if (newDatas != null && newDatas.size() > 0) {
				owner.nextPageKey = response.getNextPageKey();
				if (isLoadMore) {
					owner.applies.clear();
				}
				owner.applies.addAll(newDatas);
				owner.adapter.notifyDataSetChanged();
			}
		}
		owner.loadingView.setVisibility(owner.applies.size() > 0 ? View.GONE
				: View.VISIBLE);
	}

}
