/*
 * Shows one announcement passed in the "message" extra by filling its title, date and content
 * views. It then sends a mark-read request, and the reply goes to MessageDetailCallback.
 */
package com.rallalor.save.worry.ui.message;

import android.os.Bundle;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.AnnouncementBo;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.widget.SimpleHeader;
import com.solsarix.base.core.ActivitySupport;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_message_detail)
public class MessageDetailActivity extends ActivitySupport {
	@InjectFragment(R.id.fragment_header)
	private SimpleHeader header;

	@InjectView(R.id.titleView)
	private TextView titleView;
	@InjectView(R.id.dateView)
	private TextView dateView;
	@InjectView(R.id.contentView)
	private TextView contentView;

	/**
	 * Declared optional, so the injector leaves the field untouched when the extra is missing.
	 */
	@InjectExtra(value = "message", optional = true)
	private AnnouncementBo announcement;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bindData();
	}

	private void bindData() {
		// Uses the same title string as the notice list screen.
		header.setTitle(R.string.title_message);

		titleView.setText(announcement.getTitle());
		dateView.setText(announcement.getCreateDate());
		contentView.setText(announcement.getContent());
		// Fields are filled from the passed object first. The notice is then marked read on the
		// server, keyed by its msg ID.
		CarWebApi.setNoticeRead(announcement.getMsgID(),
				new MessageDetailCallback(this));
	}
}
