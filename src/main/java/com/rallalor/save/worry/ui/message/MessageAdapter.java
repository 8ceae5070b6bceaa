/*
 * Binds each announcement to an item row: the title is colored by read state, the content is
 * hidden when blank, and the creation date is shown.
 */
package com.rallalor.save.worry.ui.message;

import android.content.Context;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.entity.AnnouncementBo;
import com.solsarix.base.adapter.SingleTypeAdapter;

class MessageAdapter extends SingleTypeAdapter<AnnouncementBo> {
	final MessageActivity activity;

	public MessageAdapter(MessageActivity activity, Context context) {
		super(context, R.layout.item_message);
		this.activity = activity;
	}

	@Override
	protected int[] getChildViewIds() {
		// The order of this array sets the indexes that fillItem passes to textView: 0 is the
		// title, 1 the content and 2 the date.
		return new int[] { R.id.titleView, R.id.contentView, R.id.dateView };
	}

	@Override
	protected void update(int position, AnnouncementBo item) {
		fillItem(position, item);
	}

	protected void fillItem(int position, AnnouncementBo news) {
		textView(0).setText(news.getTitle());

		int readColor = activity.getResources().getColor(R.color.text_color2), unreadColor = activity.getResources()
				.getColor(R.color.deep_orange);
		// Read notices use text_color2 and unread ones deep_orange. Both colors are looked up
		// again on every bind.
		int color = news.isRead() ? readColor : unreadColor;
		textView(0).setTextColor(color);
		textView(1).setText(news.getContent());
		textView(2).setText(news.getCreateDate());

		ViewHelper.setVisible(textView(1),
				!StringUtils2.isBlank(news.getContent()));
	}
}
