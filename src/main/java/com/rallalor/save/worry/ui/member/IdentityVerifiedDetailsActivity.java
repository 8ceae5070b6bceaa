/*
 * Read-only view of one verification record passed in through the record extra, showing its
 * photos, remark and feedback. initDetailViews closes the screen at once if no record was
 * supplied, fills the grid only when the record has images, and renders the feedback as HTML.
 */
package com.rallalor.save.worry.ui.member;

import android.os.Bundle;
import android.text.Html;
import android.widget.GridView;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.VerifiedRecord;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.ui.adapter.PhotoGridAdapter;
import com.rallalor.save.worry.widget.SimpleHeader;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

/**
 * 身份认证反馈详情
 */
@ContentView(R.layout.activity_verified_details)
public class IdentityVerifiedDetailsActivity extends UmenAnalyticsActivity {

	@InjectFragment(R.id.header)
	private SimpleHeader header;
	@InjectExtra("record")
	private VerifiedRecord record;
	@InjectView(R.id.gv_image)
	GridView photoGrid;
	@InjectView(R.id.tv_val_remark)
	TextView remarkText;
	@InjectView(R.id.tv_val_feedback)
	TextView feedbackText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initDetailViews();
	}

	/**
	 * 初始化视图
	 */
	private void initDetailViews() {
		// Without the record extra there is nothing to show, so the activity finishes before
		// touching any view.
		if (record == null) {
			finish();
			return;
		}
		header.setTitle(R.string.title_verification_details);

		// 图片
		if (record.getImages() != null && record.getImages().size() > 0) {
			// With a null or empty image list the grid gets no adapter and stays empty.
			PhotoGridAdapter ad = new PhotoGridAdapter(this, record.getImages(), false);
			ad.setGridView(photoGrid);
			photoGrid.setAdapter(ad);
		}
		// 备注
		remarkText.setText(record.getRemark());
		// 反馈意见
		String f = record.getFeedback();
		// Feedback is parsed with Html.fromHtml; a null feedback becomes empty text instead of
		// being passed in.
		if (f != null) {
			feedbackText.setText(Html.fromHtml(f));
		} else {
			feedbackText.setText("");
		}
	}

}
