/*
 * Lists the car models of one brand, factory and series, with a last row for entering a custom
 * model, and returns the pick to the caller. initViews6 hides the letter bar, gives the adapter an
 * empty categories list, requests models through CarDao with CategoryLoadCallback, and attaches
 * CategoryItemClick. A listed model leaves through returnCategory. A custom model comes back from
 * ActivityCategoryInput through request 456 and is passed on as received.
 */
package com.rallalor.save.worry.ui.chooser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.car.CarCategory;
import com.rallalor.save.worry.entity.car.CarDao;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.widget.LetterListView;
import com.rallalor.save.worry.widget.LoadingController;
import com.rallalor.save.worry.widget.SimpleHeader;
import com.solsarix.base.adapter.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_car_category)
public class CategoryActivity extends UmenAnalyticsActivity {
	
	@InjectExtra(value = "brandId",optional = true)
	private String brandId;
	
	@InjectExtra(value = "seriesId",optional = true)
	private String seriesId;
	
	@InjectExtra(value = "factoryName",optional = true)
	private String factoryName;
	
	/**
	 * When set, taps skip the extra-config notice and the header button reads "all".
	 */
	@InjectExtra(value = "isOnlyCategory",optional = true)
	boolean onlyCategory;

	CategoryAdapter adapter;
	
	@InjectFragment(R.id.title_bar_car_series)
	private SimpleHeader header;
	
	@InjectView(R.id.letter_index)
	private LetterListView letterView;
	
	@InjectView(R.id.list_cars_category)
	private ListView listView;
	
	@InjectView(R.id.img_top_view)
	ImageView topImage;
	
	private LoadingController loadingDialog;

	/**
	 * CategoryItemClick compares tap positions with this list's size, so that size must equal the
	 * adapter's count minus the custom row.
	 */
	List<CarCategory> categories;
	
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews6();
	}

	private void initViews6() {
		header.setTitle(R.string.txt_select_model);
		header.setRightButton(onlyCategory?R.string.txt_all:R.string.txt_filter_cancel,null, new CategoryCancelClickListener(this));
		ViewUtils.setGone(letterView, true);
		categories = new ArrayList<CarCategory>();
		adapter = new CategoryAdapter(this, this, categories);
		loadingDialog = new LoadingController(mContext);
		CarDao.ForCategories(brandId, factoryName, seriesId, loadingDialog,new CategoryLoadCallback(this));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CategoryItemClick(this));
	}
	
	/**
	 * The category goes through appContext.putStack, and the extra holds what that returns.
	 * CategoryInputConfirm uses the same key, so readers must match its spelling.
	 */
	final void returnCategory(CarCategory category) {
		Intent i = new Intent();
		i.putExtra("choose_cotegory", appContext.putStack(category));
		this.setResult(Activity.RESULT_OK, i);
		this.finish();
	}
	
	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK from the custom-model screen is relayed. Its data already carries
		// choose_cotegory, so it is forwarded untouched; any other result leaves this list open.
		if(requestCode == 456 && resultCode == -1) {
			this.setResult(-1, data);
			this.finish();
		}
	}	
}
