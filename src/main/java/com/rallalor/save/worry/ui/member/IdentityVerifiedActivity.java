/*
 * Identity verification form: a real name, an ID number and at least two photos, sent to the
 * server through CarWebApi.applyAuth. onCreate builds the photo grid over photoPaths, and the list
 * also survives activity recreation through the saved instance state. Picked photos arrive in
 * onActivityResult and are merged without duplicates. The submit button is wired to
 * IdentitySubmitListener, and submitVerification validates the input before uploading.
 */
package com.rallalor.save.worry.ui.member;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.PhotoHelper;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.helper.ViewUtils2;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.helper.Logger;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.ui.adapter.PhotoGridAdapter;
import com.rallalor.save.worry.widget.LoadingController;
import com.rallalor.save.worry.widget.SimpleHeader;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

/**
 * 身份认证
 */
@ContentView(R.layout.activity_identity_verified)
public class IdentityVerifiedActivity extends UmenAnalyticsActivity {
	@InjectFragment(R.id.header)
	private SimpleHeader header;
	@InjectView(R.id.grid_identity_image)
	private GridView photoGrid;
	@InjectView(R.id.et_real_name)
	private EditText nameInput;
	@InjectView(R.id.et_ID_card)
	private EditText idNumberInput;

	@InjectView(R.id.btn_submit)
	private Button submitButton;

	private LoadingController loadingDialog;
	private PhotoGridAdapter imageAdapter;
	private ArrayList<String> photoPaths;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initVerifyViews();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the picked paths under the key paths so that a recreated activity can restore
		// them.
		outState.putStringArrayList("paths", photoPaths);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// onRestoreInstanceState runs after onCreate, so photoPaths already exists here and the
		// restored paths are appended to the same list the adapter holds.
		photoPaths.addAll(savedInstanceState.getStringArrayList("paths"));
	}

	/**
	 * 初始化
	 */
	private void initVerifyViews() {
		loadingDialog = new LoadingController(mContext);
		// photoPaths is assigned only here, so the adapter, the restore step and onActivityResult
		// all work on this one list.
		photoPaths = new ArrayList<String>();
		imageAdapter = new PhotoGridAdapter(this, photoPaths);
		imageAdapter.setGridView(photoGrid);
		photoGrid.setAdapter(imageAdapter);
		header.setTitle(R.string.title_identity_verified);

		submitButton.setOnClickListener(new IdentitySubmitListener(this));
	}

	/**
	 * Checks the network, then a non-empty name, then at least two photos, showing a toast or
	 * dialog and returning at the first failure. The ID number is sent trimmed but is not checked
	 * here. Example: a name with one photo shows the incomplete-photos dialog.
	 */
	final void submitVerification() {
		if (!ToastUtil.checkNetwork(this)) {
			return;
		}

		if (ViewUtils2.isEmpty(nameInput)) {
			ToastUtil.showToast(R.string.prompt_wrong_name);
			return;
		} else if (photoPaths.size() < 2) {
			ToastUtil.showMessageDialog(mContext, "请确认图片资料是否完整");
			return;
		}

		if (!ToastUtil.checkNetwork(mContext)) {
			return;
		}
		// applyAuth may throw FileNotFoundException for the photo files. The error is logged and
		// the user is asked to apply again.
		try {
			CarWebApi.applyAuth(
					ViewUtils2.getTrimmedText(nameInput),
					ViewUtils2.getTrimmedText(idNumberInput),
					photoPaths,
					new IdentitySubmitCallback(this, header.getRightButton(), loadingDialog));
		} catch (FileNotFoundException e) {
			Logger.logException(e);
			ToastUtil.showToast("图片读取失败，请重新申请认证");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1330
				|| requestCode == 2437) {
			List<String> paths = PhotoHelper.getPickedPaths(requestCode, resultCode, data);
			if (!paths.isEmpty()) {
				List<String> duplicates = new ArrayList<String>(); // 重复项
				// Same merge as the feedback form: picked paths already in photoPaths are dropped
				// with a duplicate toast, and the grid refreshes only when something new was
				// added.
				for (String s : paths) {
					if (photoPaths.contains(s)) {
						duplicates.add(s);
					}
				}
				// 提示重复照片
				if (duplicates.isEmpty()) {
					photoPaths.addAll(paths);
					imageAdapter.notifyDataSetChanged();
				} else {
					paths.removeAll(duplicates);
					if (!paths.isEmpty()) {
						photoPaths.addAll(paths);
						imageAdapter.notifyDataSetChanged();
					}
					ToastUtil.showToast(R.string.photo_duplicate);
				}
			}
		}
	}
}
