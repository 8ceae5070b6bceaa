/*
 * Shows a list of products decoded with Gson from the JSON string in the launching intent's
 * "STUTS_KEY" extra. initListeners fills entrance and products, and ProductListAdapter reads both
 * fields straight from this activity, so they must be set before the adapter is attached. Tapping
 * a row opens the product detail screen for a result. A result code of 16 coming back from that
 * chain closes this list.
 */
package com.rallalor.save.worry.ui.banking;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;

import java.util.List;

import roboguice.inject.InjectView;

/**
 * 产品列表界面
 */
public class BankEntranceActivity extends ActivityHelper implements
		View.OnClickListener {
	@InjectView(R.id.photo)
	private ListView listView;

	@InjectView(R.id.g_image)
	private ImageView imageView;

	@InjectView(R.id.txv_subtitle)
	private TextView titleView;

	EntityEntranceBank entrance;

	List<EntityEntranceBank.Product> products;

	@Override
	protected void prepare() {
		super.prepare();
		setContentLayout(R.layout.activity_banking_product_list);
	}

	@Override
	protected void initListeners() {
		super.initListeners();
		header.setTitle("产品");
		// Gson returns null for a null string, so this screen needs the extra to be present before
		// entrance is used on the next line.
		entrance = new Gson().fromJson(activity.getIntent().getStringExtra(
				"STUTS_KEY"), EntityEntranceBank.class);
		products = entrance.getProducts();
		listView.setAdapter(new ProductListAdapter(this));
		// Type 1 reveals the subtitle and the header image, which is loaded from entrance's image
		// URL. Any other type leaves both with the visibility set in the layout.
		if (entrance.getType() == 1) {
			titleView.setVisibility(View.VISIBLE);
			imageView.setVisibility(View.VISIBLE);
			CarWebApi.showImageView(imageView, entrance.getImgUrl());
		}
	}

	@Override
	protected void initViews() {
		super.initViews();
		listView.setOnItemClickListener(new BankEntranceItemClickListener(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 16) {
			finish();
		}
	}
}
