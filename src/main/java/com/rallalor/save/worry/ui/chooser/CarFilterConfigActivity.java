/*
 * Filter form that collects brand, series, category, area and status choices, then starts
 * SearchCarFilterActivity or SellcarFilterActivity with them as extras. The REQUEST_CODE extra
 * controls it. With 0, no listeners are attached and no reset happens. With 69, the licence-place
 * row and the search-status row are hidden. With 71, the search screen is the target and search
 * status counts as a condition. Brand, series and category are picked in other activities under
 * request codes 1, 2 and 3, and each level depends on the one above it. Area and status come from
 * a dialog and two action sheets, each built on first use, whose listener classes receive this
 * activity.
 */
package com.rallalor.save.worry.ui.chooser;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.entity.car.CarBrand;
import com.rallalor.save.worry.entity.car.CarCategory;
import com.rallalor.save.worry.entity.car.CarDao;
import com.rallalor.save.worry.entity.car.CarFactory;
import com.rallalor.save.worry.entity.car.CarSeries;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.ui.searchcar.SearchCarFilterActivity;
import com.rallalor.save.worry.ui.sellcar.SellcarFilterActivity;
import com.rallalor.save.worry.ui.views.AreaPickerDialog;
import com.rallalor.save.worry.widget.SimpleHeader;
import com.solsarix.base.view.ActionSheet;

import roboguice.inject.ContentView;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

/**
 * 车型筛选器
 */
@ContentView(R.layout.activity_car_filter_config)
public class CarFilterConfigActivity extends UmenAnalyticsActivity implements View.OnClickListener {
	@InjectFragment(R.id.simple_header)
	private SimpleHeader header;

	@InjectView(R.id.ll_brand)
	private View brandRow;
	@InjectView(R.id.tv_brand)
	TextView brandText;

	@InjectView(R.id.ll_series)
	private View seriesRow;
	@InjectView(R.id.tv_series)
	TextView seriesText;

	@InjectView(R.id.ll_catage)
	View categoryRow;
	@InjectView(R.id.tv_catage)
	TextView categoryText;

	@InjectView(R.id.ll_licence_place)
	private View dialogRowA;
	@InjectView(R.id.tv_licence_place)
	TextView dialogTextA;

	@InjectView(R.id.ll_shop_place)
	private View dialogRowB;
	@InjectView(R.id.tv_shop_place)
	TextView dialogTextB;

	@InjectView(R.id.tv_car_status)
	TextView sheetTextA;

	@InjectView(R.id.ll_search_status)
	private View sheetRowB;

	@InjectView(R.id.tv_search_status)
	TextView sheetTextB;
	@InjectView(R.id.tv_filter_btn)
	private TextView searchButton;
	/**
	 * This value is sent on with every search. Inside onActivityResult, the parameter of the same
	 * name shadows this field.
	 */
	public int requestCode = 0;

	private AreaPickerDialog optionDialog = null;

	int carStatus = 0;
	/**
	 * These are the car-status sheet's button labels, in display order.
	 */
	int[] statusChoices = { R.string.bu_xian, R.string.status_0, R.string.status_1 };
	private ActionSheet statusSheet = null;

	int searchStatus = 0;
	int[] searchChoices = { R.string.bu_xian, R.string.search_car_state_0, R.string.search_car_state_1,
			R.string.search_car_state_3 };
	private ActionSheet searchSheet = null;

	CarBrand selectedBrand = null;
	/**
	 * Set only from a series result. openCategoryPicker reads its factory name.
	 */
	private CarFactory selectedFactory = null;
	CarSeries selectedSeries = null;
	CarCategory selectedCategory = null;
	/**
	 * resetFilters clears pathId and addressName, and each is sent only when non-null. A non-null
	 * pathId also counts as a chosen condition in the search check.
	 */
	String pathId = null;
	String addressName = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The code is 0 when the extra is missing. In that case no row gets a listener and the
		// texts keep their layout values.
		requestCode = getIntent().getIntExtra("REQUEST_CODE", 0);
		if (requestCode != 0) {
			// Code 69 hides licence place and search status, and every other non-zero code hides
			// shop place.
			if (requestCode == 69) {
				dialogRowA.setVisibility(View.GONE);
				sheetRowB.setVisibility(View.GONE);
			} else {
				dialogRowB.setVisibility(View.GONE);
			}

			header.setTitle("高级筛选");
			header.setRightButton("清除条件", null, new FilterConfigClick(this));

			brandRow.setOnClickListener(this);
			seriesRow.setOnClickListener(this);
			categoryRow.setOnClickListener(this);

			dialogRowA.setOnClickListener(this);
			dialogRowB.setOnClickListener(this);
			sheetTextA.setOnClickListener(this);
			searchButton.setOnClickListener(this);
			sheetTextB.setOnClickListener(this);
			// The reset sets every choice to empty and every status to 0, and every field shows
			// bu_xian.
			this.resetFilters();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {
			if (requestCode == 1) {
				String brandId = data.getStringExtra("choose_brand");
				// The brand object is resolved from the returned id through FilterBrandCallBack.
				// The second argument to ForBrand is passed as null.
				CarDao.ForBrand(brandId, null, new FilterBrandCallBack(this));

			} else if (requestCode == 2) {
				String factoryId = data.getStringExtra("choose_factory");
				String seriesId = data.getStringExtra("choose_series");

				// This step needs selectedBrand from an earlier brand result. The factory is found
				// among the brand's factories, and then the series among that factory's series, by
				// the returned ids.
				this.selectedFactory = CarDao.ForFactory(selectedBrand.getFactories(), factoryId);

				this.selectedSeries = CarDao.ForSerie(selectedFactory.getSeries(), seriesId);
				seriesText.setText(selectedSeries.getSeriesName());
				// A new series makes the old category stale, so it is cleared.
				this.selectedCategory = null;
				categoryText.setText(R.string.bu_xian);

				// 如果是有车型选择的品牌, 直接进入车型选择器
				if (!this.selectedBrand.isInput()) {
					// When the brand's isInput() is false, the category picker opens right after
					// the series is chosen.
					openCategoryPicker();
				}
			} else if (requestCode == 3) {
				String categoryId = data.getStringExtra("choose_cotegory");
				// The category is handed over through the AppContext stack and removed once read.
				// If the entry is missing, selectedCategory stays null and the text is left
				// unchanged.
				selectedCategory = (CarCategory) AppContext.getInstance().getStackValue(categoryId);
				AppContext.getInstance().removeStack(categoryId);

				if (selectedCategory != null) {
					categoryText.setText(selectedCategory.getCategoryName());
				}
			}
			// 清除筛选
		} else if (resultCode == -4) {
			// For result -4, the cases fall through, so clearing a level also clears every level
			// below it. Code 1 clears brand, series and category, and code 2 clears series and
			// category. selectedFactory is not touched here.
			switch (requestCode) {
			case 1:
				this.selectedBrand = null;
				brandText.setText(R.string.bu_xian);
			case 2:
				this.selectedSeries = null;
				seriesText.setText(R.string.bu_xian);
			case 3:
				this.selectedCategory = null;
				categoryText.setText(R.string.bu_xian);
				break;

			default:
				break;
			}
		}

	}

	/**
	 * 重置筛选器
	 */
	final void resetFilters() {
		this.selectedBrand = null;
		selectedFactory = null;
		selectedSeries = null;
		selectedCategory = null;
		pathId = null;
		addressName = null;
		searchStatus = 0;
		carStatus = 0;

		brandText.setText(R.string.bu_xian);
		seriesText.setText(R.string.bu_xian);
		categoryText.setText(R.string.bu_xian);

		dialogTextA.setText(R.string.bu_xian);
		dialogTextB.setText(R.string.bu_xian);
		sheetTextA.setText(R.string.bu_xian);
		sheetTextB.setText(R.string.bu_xian);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 未选车系时退回车系选择, 未选品牌时退回品牌选择
		case R.id.ll_catage:
			// Because each break sits inside its if, a tap whose condition fails runs on into the
			// next case down.
			if (selectedSeries != null) {
				openCategoryPicker();
				break;
			}
		case R.id.ll_series:
			if (selectedBrand != null) {
				openSeriesPicker();
				break;
			}
		case R.id.ll_brand:
			this.openBrandPicker();
			break;

		// dialog A
		case R.id.ll_licence_place:
		case R.id.ll_shop_place:
			// Both area rows share one dialog, configured on the first tap and reused afterwards.
			if (optionDialog == null) {
				optionDialog = new AreaPickerDialog(mContext);
				optionDialog.setWithAny(1);
				optionDialog.loadBigAreas(0);
				optionDialog.setListener(new CarFilterAreaListener(this));
			}
			optionDialog.show();

			break;
		// sheet A
		case R.id.tv_car_status:
			// The sheet is built once: a header text, one button per statusChoices entry, then
			// submit() before the listener is attached. Later taps only show it again.
			if (statusSheet == null) {
				statusSheet = new ActionSheet(mContext);
				statusSheet.addTextSheets(new CharSequence[] { "请选择" });
				statusSheet.addButtonSheets(statusChoices);
				statusSheet.submit();
				statusSheet.setOnActionSheetSelected(new FilterItemSheetListener(this));
			}

			statusSheet.show();
			break;
		// sheet B
		case R.id.tv_search_status:
			if (searchSheet == null) {
				searchSheet = new ActionSheet(mContext);
				searchSheet.addTextSheets(new CharSequence[] { "请选择" });
				searchSheet.addButtonSheets(searchChoices);
				searchSheet.submit();
				searchSheet.setOnActionSheetSelected(new FilterLevelSheetListener(this));
			}
			searchSheet.show();
			break;

		// confirm search
		case R.id.tv_filter_btn:
			Intent intent = null;
			// 检查条件
			if (requestCode == 71) {
				// Search mode (71) needs at least one of brand, series, area, car status or search
				// status. The other modes skip the search-status test. If nothing is chosen, a
				// toast is shown and nothing starts.
				if (selectedBrand == null && selectedSeries == null && pathId == null && carStatus == 0 && searchStatus == 0) {
					ToastUtil.showToast(R.string.search_more_one);
					break;
				}
				// 索标车
				intent = new Intent(mContext, SearchCarFilterActivity.class);
			} else {
				if (selectedBrand == null && selectedSeries == null && pathId == null && carStatus == 0) {
					ToastUtil.showToast(R.string.search_more_one);
					break;
				}
				// 我要卖车
				intent = new Intent(mContext, SellcarFilterActivity.class);
			}
			// The series name is sent only under a chosen brand, and the category name only under
			// a chosen series.
			if (selectedBrand != null) {
				if (selectedSeries != null) {
					intent.putExtra("seriesName", selectedSeries.getSeriesName());
					if (selectedCategory != null) {
						intent.putExtra("catageName", selectedCategory.getCategoryName());
					}
				}
				intent.putExtra("brandName", selectedBrand.getBardName());
			}
			if (pathId != null) {
				intent.putExtra("pathId", pathId);
			}
			if (addressName != null) {
				intent.putExtra("addressName", addressName);
			}
			// Both statuses are sent even when 0, which is the reset value.
			intent.putExtra("carStatus", carStatus);
			intent.putExtra("searchStatus", searchStatus);

			// The receiving screen gets the same mode code that opened this form.
			intent.putExtra("REQUEST_CODE", requestCode);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	// 选择品牌
	private void openBrandPicker() {
		Intent intent = new Intent(mContext, CarBrandActivity.class);
		intent.putExtra("isOnlyBrand", true);
		// The brand picker is opened in brand-only mode, and its answer comes back as request 1.
		startActivityForResult(intent, 1);
	}

	// 选择车系
	final void openSeriesPicker() {
		Intent intent = new Intent(mContext, CarSeriesActivity.class);
		// Needs selectedBrand to be set, and its answer comes back as request 2.
		intent.putExtra("brandId", selectedBrand.getBardID());
		intent.putExtra("isOnlySeries", true);
		startActivityForResult(intent, 2);
	}

	// 选择车型
	private void openCategoryPicker() {
		Intent intent = new Intent(mContext, CategoryActivity.class);
		// Needs brand, factory and series all to be set, and the factory exists only after a
		// series result.
		intent.putExtra("brandId", selectedBrand.getBardID());
		intent.putExtra("factoryName", selectedFactory.getFactoryName());
		intent.putExtra("seriesId", selectedSeries.getSeriesID());
		intent.putExtra("isOnlyCategory", true);
		startActivityForResult(intent, 3);
	}
}
