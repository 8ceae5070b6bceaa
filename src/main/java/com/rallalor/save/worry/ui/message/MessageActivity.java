/*
 * Lists the user's notices in a pull-to-refresh list. setupViews builds the adapter and listeners,
 * then starts the first load. MessageLoadCallback writes pageCursor and the announcements list
 * back into this activity and gives the list to the adapter. MessageRefreshListener calls
 * loadMessages for every later load.
 */
package com.rallalor.save.worry.ui.message;

import android.os.Bundle;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.entity.AnnouncementBo;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.widget.SimpleHeader;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_car_list)
public class MessageActivity extends UmenAnalyticsActivity {
	@InjectFragment(R.id.header)
	private SimpleHeader header;

	@InjectView(R.id.carListView)
	PullToRefreshListView listView;

	@InjectView(R.id.emptyView)
	ImageView emptyView;

	/**
	 * Owned here but filled by MessageLoadCallback, which prepends to it or replaces its contents,
	 * then hands this same list to the adapter.
	 */
	List<AnnouncementBo> announcements;

	MessageAdapter adapter;
	/**
	 * Overwritten with the cursor from every load response, including responses that carry no
	 * items.
	 */
	String pageCursor = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupViews();
	}

	private void setupViews() {
		header.setTitle(R.string.title_message);
		announcements = new ArrayList<AnnouncementBo>();
		adapter = new MessageAdapter(this, mContext);
		listView.setAdapter(adapter);

		ViewHelper.setupLabels(mContext, listView);
		listView.setOnRefreshListener(new MessageRefreshListener(this));
		listView.setOnItemClickListener(new MessageItemClickListener(this));

		// The first load is not forward, so its result fills the list from scratch.
		loadMessages(false);
	}

	/**
	 * A forward load sends the stored cursor. Any other load sends "" instead, and its result
	 * replaces the whole list.
	 */
	final void loadMessages(boolean isForward) {
		CarWebApi.getMyNoticeList(isForward ? pageCursor : "",
				new MessageLoadCallback(this, null, listView, isForward));
	}
}
