/*
 * Feedback form with a text field and a grid of picked photos. initViews runs from onCreate; it
 * wires the header's submit button to FeedbackSubmitListener and gives the imagePaths list to a
 * PhotoGridAdapter. Photos returned from the two picking request codes are merged into imagePaths
 * with duplicates dropped, and the grid is refreshed whenever something was added.
 */
package com.rallalor.save.worry.ui.member;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.GridView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.PhotoHelper;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.ui.adapter.PhotoGridAdapter;
import com.rallalor.save.worry.widget.LoadingController;
import com.rallalor.save.worry.widget.SimpleHeader;
import com.solsarix.base.core.ActivitySupport;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_feedback)
public class FeedbackActivity extends ActivitySupport {
	@InjectFragment(R.id.header)
	SimpleHeader header;
	@InjectView(R.id.et_feedback)
	EditText contentInput;
	@InjectView(R.id.grid_image)
	private GridView imageGrid;
	private PhotoGridAdapter imageAdapter;
	/**
	 * The adapter is given this list, and the list is only ever added to in place, each time
	 * followed by notifyDataSetChanged.
	 */
	List<String> imagePaths;
	LoadingController loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

	/**
	 * 初始化组件
	 */
	private void initViews() {
		loadingDialog = new LoadingController(mContext);
		header.setRightButton(R.string.submit, 0, new FeedbackSubmitListener(this));
		header.setTitle("意见反馈");

		// 照片
		imagePaths = new ArrayList<String>();
		imageAdapter = new PhotoGridAdapter(this, imagePaths);
		imageGrid.setAdapter(imageAdapter);
		imageAdapter.setGridView(imageGrid);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results for either picking request code are turned into a path list by PhotoHelper;
		// other request codes are ignored.
		if (requestCode == 1330
				|| requestCode == 2437) {
			List<String> paths = PhotoHelper.getPickedPaths(requestCode, resultCode, data);
			if (!paths.isEmpty()) {
				List<String> duplicates = new ArrayList<String>(); // 重复项
				for (String s : paths) {
					// Example: with existing [a, b] and picked [b, c], b is a duplicate, so only c
					// is added and the duplicate toast shows. Picking [a] adds nothing but still
					// shows the toast.
					if (imagePaths.contains(s)) {
						duplicates.add(s);
					}
				}
				// 提示重复照片
				if (duplicates.isEmpty()) {
					imagePaths.addAll(paths);
					imageAdapter.notifyDataSetChanged();
				} else {
					paths.removeAll(duplicates);
					if (!paths.isEmpty()) {
						imagePaths.addAll(paths);
						imageAdapter.notifyDataSetChanged();
					}
					ToastUtil.showToast(R.string.photo_duplicate);
				}
			}
		}
	}
}
