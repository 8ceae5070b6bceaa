/*
 * Shows the factories and series of one brand in an expandable list and passes the final choice
 * back to its caller. onCreate sets up the header, loads factories for brandId through CarDao with
 * SeriesLoadCallback, and attaches the group, child and item click listeners, which read the
 * package-private fields directly. onActivityResult turns the results of its own child screens
 * into this screen's result.
 */
package com.rallalor.save.worry.ui.chooser;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ExpandableListView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.car.CarDao;
import com.rallalor.save.worry.entity.car.CarFactory;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.widget.LoadingController;
import com.rallalor.save.worry.widget.SimpleHeader;

import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_car_series)
public class CarSeriesActivity extends UmenAnalyticsActivity {
	
	@InjectExtra(value = "brandId",optional = true)
	String brandId;
	
	@InjectExtra(value = "isInput",optional = true)
	boolean inputMode;
	
	@InjectExtra(value = "isOnlySeries",optional = true)
	boolean onlySeries;
	
	/**
	 * Both start as null; whatever they hold when a 803 RESULT_OK arrives is what gets added to
	 * the returned data.
	 */
	String chosenFactory = null;
	String chosenSeries = null;
	
	List<CarFactory> factories;
	List<CarFactory> allFactories;
	
	SeriesExpandableAdapter adapter;
	
	@InjectFragment(R.id.title_bar_car_series)
	private SimpleHeader header;
	
	@InjectView(R.id.list_cars_series)
	ExpandableListView seriesList;
	
	private LoadingController loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews5();
	}

	@SuppressLint("InflateParams") private void initViews5() {
		header.setTitle(R.string.txt_car_series);
		// The right button reads "all" when only a series is wanted, and "cancel" otherwise.
		header.setRightButton(onlySeries?R.string.txt_all:R.string.txt_filter_cancel,null, new SeriesCancelClickListener(this));
		loadingDialog = new LoadingController(mContext);
		// In input mode a config row is added as a list header, which shifts item positions by
		// one.
		if(inputMode) {
			seriesList.addHeaderView((LayoutInflater.from(mContext).inflate(R.layout.layout_config_row,null)));
		}
		adapter = new SeriesExpandableAdapter(this);
		CarDao.ForFactores(brandId, loadingDialog, new SeriesLoadCallback(this));
		seriesList.setOnGroupClickListener(new SeriesGroupClickListener(this));
		seriesList.setOnChildClickListener(new SeriesChildClickListener(this));
		seriesList.setOnItemClickListener(new SeriesInputItemClickListener(this));
	}
	
	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// For request 803, RESULT_OK (-1) is passed up with the chosen factory and series
		// attached, and -2 is passed up as -2; other codes leave this screen open.
		if(requestCode == 803) {
			if(resultCode == -1) {
				data.putExtra("choose_factory", chosenFactory);
				data.putExtra("choose_series", chosenSeries);
				this.setResult(-1, data);
				this.finish();
			} else if(resultCode == -2) {
				this.setResult(-2);
				this.finish();
			}
		} else if(requestCode == 341 && resultCode == -1) {
			final String str = data.getStringExtra("INPUTINFO");
			Intent result = new Intent();
			result.putExtra("choose_series_name", str);
			result.putExtra("is_input_series_name", true);
			this.setResult(-1, result);
			this.finish();
		}
	}
}
