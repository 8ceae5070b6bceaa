/*
 * Routes the list's two callbacks to MessageActivity.loadMessages. a asks for a forward load with
 * the stored cursor, while b reloads without it, so the reply replaces the list.
 */
package com.rallalor.save.worry.ui.message;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.o;

class MessageRefreshListener implements o<ListView> {
	final MessageActivity activity;

	MessageRefreshListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(PullToRefreshBase<ListView> refreshView) {
		activity.loadMessages(true);
	}

	@Override
	public void b(PullToRefreshBase<ListView> refreshView) {
		activity.loadMessages(false);
	}
}
