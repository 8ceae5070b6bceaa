/*
 * Forwards two list callbacks to MyApplyFragment.loadApplies. a reloads from the first page, and b
 * fetches the page that follows the stored nextPageKey.
 */
package com.rallalor.save.worry.ui.banking;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MyApplyRefreshListener implements
		com.handmark.pulltorefresh.library.o<ListView> {

	final MyApplyFragment owner;

	MyApplyRefreshListener(MyApplyFragment owner) {
		this.owner = owner;
	}

	@Override
	public void a(PullToRefreshBase<ListView> refreshView) {
		owner.loadApplies(true,false);
	}

	@Override
	public void b(PullToRefreshBase<ListView> refreshView) {
		owner.loadApplies(false,false);
	}

}
