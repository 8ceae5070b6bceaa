/*
 * Screen helper that shows the pictures uploaded for one finance order in a read-only photo grid.
 * prepare sets the layout. initListeners then titles the header, binds the adapter over imageList
 * and asks FinanceApi for the order's pictures.
 */
package com.rallalor.save.worry.ui.banking;

import android.view.View;
import android.widget.GridView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.base.BaseEntity;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.rallalor.save.worry.ui.adapter.PhotoGridAdapter;
import com.rallalor.save.worry.widget.LoadingController;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

/**
 * 已上传资料: shows the pictures already uploaded for one finance order, or an empty view when
 * there are none.
 */
public class ActivityBankScanIdCard extends ActivityHelper {

	/**
	 * The extra key is spelled oderId; since it is optional, a missing extra leaves orderId at 0.
	 */
	@InjectExtra(value = "oderId", optional = true)
	protected int orderId;

	@InjectView(R.id.lyt_empty)
	View emptyView;

	@InjectView(R.id.photo_grid)
	GridView contentView;

	/**
	 * Shared with the adapter by reference, so filling it and notifying the adapter shows the
	 * pictures.
	 */
	List<String> imageList = new ArrayList<String>();
	PhotoGridAdapter imageAdapter;
	private LoadingController loadingDialog;

	@Override
	protected void prepare() {
		super.prepare();
		setContentLayout(R.layout.activity_bank_scan_idcard);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		header.setTitle("已上传资料");
		loadingDialog = new LoadingController(activity);
		// Read-only: no delete buttons and no add cell.
		imageAdapter = new PhotoGridAdapter(activity, imageList, false);
		contentView.setAdapter(imageAdapter);
		// Sent after the adapter is set; the callback gets this helper and the loading dialog.
		FinanceApi.getUploadPics(orderId, new IdCardUploadCallback(this, loadingDialog));
	}

	/**
	 * The picture addresses of one order.
	 */
	public static class EntitiyUploadPic extends BaseEntity {
		private String[] images;

		public String[] getImages() {
			return images;
		}
	}
}
