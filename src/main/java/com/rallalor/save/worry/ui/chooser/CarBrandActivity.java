/*
 * Brand picker that loads every brand through CarDao.ForBrands while a loading controller is
 * shown. Recently used brands are listed ahead of the full list. BrandCallBack, BrandItemClick,
 * LetterSelectListener and BrandCancelClick each receive this activity. loadRecentBrands rebuilds
 * the recent list from ids saved in AppPrefs under gensl_car_brand, saveRecentBrands writes it
 * back, and refreshBrandList puts both lists into the adapter. A request-32 result is passed back
 * to the caller with the chosen brand id added.
 */
package com.rallalor.save.worry.ui.chooser;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.car.CarBrand;
import com.rallalor.save.worry.entity.car.CarDao;
import com.rallalor.save.worry.helper.AppPrefs;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.widget.LetterListView;
import com.rallalor.save.worry.widget.LoadingController;
import com.rallalor.save.worry.widget.SimpleHeader;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

@ContentView(R.layout.brand_activity)
public class CarBrandActivity extends UmenAnalyticsActivity {
	@InjectFragment(R.id.simple_header)
	private SimpleHeader header;
	@InjectExtra(value = "isOnlyBrand", optional = true)
	boolean onlyBrand;
	@InjectView(R.id.brand_listview)
	ListView brandList;
	@InjectView(R.id.letter_listview)
	private LetterListView letterList;
	@InjectView(R.id.none_data)
	private ImageView loadingIcon;
	BrandAdapter brandAdapter;
	private LoadingController loadingDialog;
	String selectedBrandId = null;
	/**
	 * loadRecentBrands matches saved ids against this list, and refreshBrandList needs both this
	 * list and recentBrands to be set.
	 */
	List<CarBrand> allBrands = null;
	ArrayList<CarBrand> recentBrands = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setupViews();
	}

	private void setupViews() {
		header.setTitle(R.string.brand);

		brandAdapter = new BrandAdapter(mContext);
		loadingDialog = new LoadingController(mContext);

		// The bu_xian right button appears only when the caller sets isOnlyBrand.
		if (onlyBrand) {
			header.setRightButton(R.string.bu_xian, null, new BrandCancelClick(this));
		}
		CarDao.ForBrands(loadingDialog, new BrandCallBack(this));

		brandList.setAdapter(brandAdapter);
		brandList.setOnItemClickListener(new BrandItemClick(this));
		letterList.setOnTouchLetterChangeLister(new LetterSelectListener(this));
	}

	final void refreshBrandList() {
		// Because recent brands come first, a recent brand appears twice: once as its copy_noPy
		// result at the top, and again in its place in the full list.
		List<CarBrand> brands = new ArrayList<CarBrand>();
		brands.addAll(recentBrands);
		brands.addAll(allBrands);
		brandAdapter.setItems(brands);
		loadingIcon.setVisibility(View.GONE);
	}

	final void loadRecentBrands() {
		String preJson = AppPrefs.getPrefs().getString("gensl_car_brand", null);
		// 最近使用的品牌
		recentBrands = new ArrayList<CarBrand>();

		// With nothing saved, the recent list stays empty. Saved ids are kept in their saved
		// order. Each id takes the first brand that matches it, and ids with no match are skipped.
		if (preJson != null) {
			// StringListToken supplies the type Gson parses into, and the loop reads the result as
			// a list of id strings.
			List<String> recentBrandIds = new Gson().fromJson(preJson, new StringListToken(this).getType());

			for (String recentId : recentBrandIds) {
				for (CarBrand brand : allBrands) {
					if (brand.getBardID().equals(recentId)) {
						recentBrands.add(brand.copy_noPy());
						break;
					}
				}
			}
		}
	}

	final void saveRecentBrands() {

		// A null or empty recent list writes nothing, so the last saved ids stay in the prefs.
		if (recentBrands != null && recentBrands.size() > 0) {
			List<String> ids = new ArrayList<String>();
			for (CarBrand brand : recentBrands) {
				ids.add(brand.getBardID());
			}

			AppPrefs.saveString("gensl_car_brand", new Gson().toJson(ids));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		// On OK, choose_brand is set to selectedBrandId on the returned intent, which is passed
		// back as the result. A -2 result closes the picker without a result.
		case 32:
			if (resultCode == RESULT_OK) {
				data.putExtra("choose_brand", selectedBrandId);
				setResult(RESULT_OK, data);
				finish();

			} else if (resultCode == -2) {
				finish();
			}
			break;

		default:
			break;
		}
	}
}
