/*
 * A list screen for choosing several car brands. It loads the brands and pre-checks those named in
 * the user's main-brand string. The header's OK button then confirms the choice.
 */
package com.rallalor.save.worry.ui.member.info;

import android.view.View;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.entity.car.CarBrand;
import com.rallalor.save.worry.entity.car.CarDao;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.sup.activityhelper.PullToRefreshListHelper;
import com.rallalor.save.worry.ui.chooser.BrandAdapter;
import com.rallalor.save.worry.widget.LoadingController;

import java.util.List;

public class CarBrandPicker extends PullToRefreshListHelper {
	
	private LoadingController loadingDialog;
	List<CarBrand> brands = null;
	/**
	 * Created in initListeners and read by the listeners and by applyMainBrands.
	 */
	BrandAdapter adapter;

	@Override
	protected void initListeners() {
		super.initListeners();
		header.setTitle(R.string.title_brand_picker);
		header.setRightButton(R.string.ok, null, new ConfirmBrandClickListener(this));
		loadingDialog = new LoadingController(activity);
		// The adapter is built before the load starts because the load callback calls
		// applyMainBrands, which uses it.
		adapter = new BrandCheckAdapter(this, activity);
		CarDao.ForBrands(loadingDialog, new BrandsLoadCallback(this));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new BrandItemClickListener(this));
		letterListView.setVisibility(View.VISIBLE);
		letterListView.setOnTouchLetterChangeLister(new BrandLetterChangeListener(this));
	}
	
	/**
	 * Clears every selection, then marks each brand whose name equals one of the comma-separated
	 * entries; "A,B" checks A, B and every duplicate of either.
	 */
	final void applyMainBrands(){
		for(CarBrand b:brands){
			b.setSelected(false);
		}
		String mainBrands = AppContext.getInstance().getUser_2().getMainBrand();
		if(!StringUtils2.isEmpty(mainBrands)){
			String [] selectedBrands = mainBrands.split(",");
			if(selectedBrands != null && selectedBrands.length > 0)
				for(String brandName:selectedBrands){
					for(CarBrand b: brands){
						if(StringUtils2.isEqual(brandName, b.getBardName())){
							b.setSelected(true);
						}
					}
				}
		}
		// Shows the list and hides the loading view once marking is done.
		adapter.setItems(brands);
		loadingView.setVisibility(View.GONE);
	}
}
