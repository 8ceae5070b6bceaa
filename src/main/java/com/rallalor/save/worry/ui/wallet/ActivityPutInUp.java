/*
 * Voucher top-up form: the user enters an amount, the payer's name and an optional remark, and
 * picks at least one photo. Submit then sends these through WalletApi.uploadRechargeEvidence with
 * type 2. Picked photo paths arrive in onActivityResult, are deduplicated against imagePaths, and
 * the PhotoGridAdapter built from that list is notified. imagePaths survives recreation by being
 * saved under "paths" and read back before super.onCreate.
 */
package com.rallalor.save.worry.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.PhotoHelper;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.helper.Logger;
import com.rallalor.save.worry.helper.ViewUtils2;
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
 * <h1>远程汇款(凭证充值)</h1>
 */
@ContentView(R.layout.activity_put_in_remit_worker)
public class ActivityPutInUp extends UmenAnalyticsActivity implements
		View.OnClickListener {

	@InjectFragment(R.id.header)
	private SimpleHeader header;
	@InjectView(R.id.amount_input)
	private EditText amountInput;
	@InjectView(R.id.payee_input)
	private EditText payerInput;
	@InjectView(R.id.remark_input)
	private EditText remarkInput;
	@InjectView(R.id.image_grid)
	private GridView imageGrid;
	@InjectView(R.id.submit_button)
	private TextView submitButton;

	private LoadingController loadingDialog;
	private ArrayList<String> imagePaths;
	private PhotoGridAdapter imageAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Restored before super.onCreate so the list is already in place for any setup the base
		// class runs there; initListeners creates a new list only while imagePaths is still null.
		if (savedInstanceState != null) {
			imagePaths = savedInstanceState
					.getStringArrayList(PHOTO_PATHS_EXTRA_NAME);
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved under the same key onCreate reads, so photos already chosen are kept across
		// recreation.
		outState.putStringArrayList(PHOTO_PATHS_EXTRA_NAME, imagePaths);
	}

	@Override
	protected void initData() {
		super.initData();
		submitButton.setOnClickListener(this);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		header.setTitle("上传凭证");
		loadingDialog = new LoadingController(mContext);
		if (imagePaths == null) {
			imagePaths = new ArrayList<String>();
		}
		imageAdapter = new PhotoGridAdapter(this, imagePaths);
		imageGrid.setAdapter(imageAdapter);
		imageAdapter.setGridView(imageGrid);
	}

	@Override
	public void onClick(View v) {
		// Without a network nothing is submitted. After that, checks run in the order amount,
		// payer name, photo count, and the first failure shows its toast and returns.
		if (ToastUtil.checkNetwork(mContext)) {
			int amount = StringUtils2.toInt((Object) ViewUtils2
					.getTextOrEmpty(amountInput));
			// Zero or negative amounts are rejected here, for example a field reading "0" or
			// "-50".
			if (amount <= 0) {
				ToastUtil.show("请输入汇款金额");
				return;
			} else if (StringUtils2.isEmpty(ViewUtils2
					.getTrimmedText(payerInput))) {
				ToastUtil.show("请输入汇款人(单位)姓名");
				return;
			} else if (imagePaths.size() < 1) {
				ToastUtil.show("请上传汇款凭证照片");
				return;
			} else {
				try {
					// Type 2 is the value the record detail screen files under its voucher label.
					// The tapped view and loadingDialog go to PutInUpCallback.
					WalletApi.uploadRechargeEvidence(2, amount, ViewUtils2.getTrimmedText(payerInput), ViewUtils2.getTrimmedText(remarkInput), imagePaths, new PutInUpCallback(this, v, loadingDialog));
				} catch (FileNotFoundException e) {
					Logger.logException(e);
					ToastUtil.show(mContext, "提交凭证失败，请确保汇款凭证照片选自正确");
				}
			}
		}
	}

	private static final String PHOTO_PATHS_EXTRA_NAME = "paths";

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 从相册或相机选取照片后返回
		if (requestCode == 1330
				|| requestCode == 2437) {
			List<String> paths = PhotoHelper.getPickedPaths(requestCode,
					resultCode, data);
			if (paths.isEmpty()) {
				return;
			}
			// Example: with imagePaths [a, b] and picked [b, c], b is a duplicate, paths shrinks
			// to [c], imagePaths becomes [a, b, c] and the duplicate toast shows. Picking only [b]
			// adds nothing but still shows the toast.
			List<String> theDuplicates = new ArrayList<String>();
			for (String p : paths) {
				if (imagePaths.contains(p)) {
					theDuplicates.add(p);
				}
			}
			if (theDuplicates.isEmpty()) {
				imagePaths.addAll(paths);
				imageAdapter.notifyDataSetChanged();
			} else {
				paths.removeAll(theDuplicates);
				if (!paths.isEmpty()) {
					imagePaths.addAll(paths);
					imageAdapter.notifyDataSetChanged();
				}
				ToastUtil
						.show(R.string.activity_photo_message_ignore_duplicate_paths);
			}
		}
	}
}
