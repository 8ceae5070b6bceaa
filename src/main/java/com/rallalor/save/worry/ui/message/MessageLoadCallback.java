/*
 * Applies a notice-list response to MessageActivity. It stores the new cursor and reverses the
 * received order. It then either prepends the items (forward load) or replaces the list, and
 * scrolls the list. Last, it shows or hides the empty placeholder.
 */
package com.rallalor.save.worry.ui.message;

import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.entity.AnnouncementBo;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

import java.util.ArrayList;
import java.util.List;

class MessageLoadCallback extends RequestCallback {
	final MessageActivity activity;
	final boolean isForward;

	MessageLoadCallback(MessageActivity activity,
			LoadingController loadingController,
			PullToRefreshBase pullToRefreshBase, boolean isForward) {
		super(loadingController, pullToRefreshBase);
		this.activity = activity;
		this.isForward = isForward;
	}

	@Override
	public void onCommit(ResponseData data) {
		activity.pageCursor = data.getPageCursor();
		List<AnnouncementBo> news = data.getList(AnnouncementBo.class);
		if (news.size() > 0) {
			List<AnnouncementBo> reverses = new ArrayList<AnnouncementBo>();
			// Copies the items back to front, so a response of [A, B, C] becomes [C, B, A].
			for (int i = news.size(); i-- > 0;) {
				reverses.add(news.get(i));
			}
			if (isForward) {
				// Prepending keeps the entries already shown after the new ones. With [D, E] shown
				// and [C, B, A] received, the list becomes [C, B, A, D, E], and the scroll target
				// is 3 + 1 = 4.
				activity.announcements.addAll(0, reverses);
				activity.adapter.setItems(activity.announcements);
				((ListView) activity.listView.l()).smoothScrollToPosition(reverses.size() + 1);
			} else {
				activity.announcements.clear();
				activity.announcements.addAll(reverses);
				activity.adapter.setItems(activity.announcements);
				((ListView) activity.listView.l()).smoothScrollToPosition(activity.announcements.size());
			}
		}
		// Runs even when the response held no items, so an empty first load still shows the
		// placeholder.
		activity.emptyView.setVisibility(activity.announcements.size() > 0 ? View.GONE
				: View.VISIBLE);
	}
}
