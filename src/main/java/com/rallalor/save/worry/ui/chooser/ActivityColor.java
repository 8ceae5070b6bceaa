/*
 * Colour picker that lists car colours under a leading all-colours entry. It uses the CarCategory
 * extra's colours for the requested side when there are any, and otherwise calls
 * CarWebApi.getCarColor. Cancel, item clicks, pull-to-refresh and the network result are handled
 * by helper classes that are given this activity. Picking takes two instances: the outer-side one
 * starts an inner-side one with request 2332. When that returns OK, the outer instance adds its
 * own colour to the returned intent and finishes with it.
 */
package com.rallalor.save.worry.ui.chooser;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.car.CarCategory;
import com.rallalor.save.worry.entity.car.CarColor;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.widget.SimpleHeader;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

@ContentView(R.layout.base_board)
@SuppressLint("InflateParams")
public class ActivityColor extends UmenAnalyticsActivity {

	@InjectFragment(R.id.f_header)
	private SimpleHeader header;

	/**
	 * This flag selects the title, which CarCategory list is read, the API argument (1 or 0), and
	 * whether confirming returns a result or starts the inner-side step.
	 */
	@InjectExtra(value = "isInnerSide", optional = true)
	boolean innerSide;
	@InjectExtra(value = "isOnlyColor", optional = true)
	boolean onlyColor;
	@InjectExtra(value = "mCarCategory", optional = true)
	private CarCategory carCategory = null;

	@InjectView(R.id.pull_listview)
	private PullToRefreshListView colorList;

	/**
	 * 列表适配器
	 */
	private ColorAdapter colorAdapter;

	/**
	 * This list is shared with colorAdapter, so it is changed in place and the adapter is
	 * notified. Its first entry is the all-colours item.
	 */
	List<CarColor> colors = null;
	CarColor selectedColor = null;

	@Override
	protected void initListeners() {
		super.initListeners();

		header.setTitle(innerSide ? R.string.inside_color : R.string.outside_color);
		header.setRightButton(R.string.cancel, null, new ColorCancelClick(this));

		View headerView = LayoutInflater.from(mContext).inflate(R.layout.item_simple, null);
		colorList.getRefreshableView().addHeaderView(headerView);

		colors = new ArrayList<CarColor>();
		// The all-colours entry is visible on its own until loadColors provides more.
		colors.add(new CarColor(getString(R.string.all_color)));

		colorAdapter = new ColorAdapter(this, this, colors);
		colorList.setAdapter(colorAdapter);
		colorList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

		loadColors();
	}

	@Override
	protected void initData() {
		super.initData();

		colorList.setOnItemClickListener(new ColorItemClick(this));
		colorList.setOnRefreshListener(new ColorRefreshListener(this));
	}

	final void loadColors() {
		if (carCategory == null) {
			fetchColors();
		} else {
			ViewHelper.setupLabels(mContext, colorList);
			// The inner side reads getInnerColors and the outer side reads getOutColorAddMoney. A
			// null or empty list falls back to the network.
			List<CarColor> cColors = innerSide ? carCategory.getInnerColors() : carCategory.getOutColorAddMoney();

			if (cColors == null || cColors.size() == 0) {
				fetchColors();
			} else {
				showColors(cColors);
			}
		}
	}

	/**
	 * 网络获取颜色
	 */
	private void fetchColors() {

		CarWebApi.getCarColor(innerSide ? 1 : 0, new ColorListCallback(this, colorList));
	}

	final void showColors(List<CarColor> cColors) {
		// A null or empty result leaves the current list on screen. Otherwise the list is rebuilt
		// as all-colours followed by the given colours.
		if (cColors != null && cColors.size() > 0) {
			this.colors.clear();
			this.colors.add(new CarColor(getString(R.string.all_color)));
			this.colors.addAll(cColors);
			colorAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * On the inner side the selection is returned as innerSideColor. On the outer side the inner
	 * picker is started instead, and the CarCategory is passed along when present so it can reuse
	 * its colours.
	 */
	final void confirmSelection() {
		if (innerSide) {
			Intent intent = new Intent();
			intent.putExtra("innerSideColor", selectedColor);
			setResult(RESULT_OK, intent);
			finish();
		} else {
			Intent intent = new Intent(mContext, ActivityColor.class);
			intent.putExtra("isInnerSide", true);
			if (carCategory != null) {
				intent.putExtra("mCarCategory", carCategory);
			}
			startActivityForResult(intent, 2332);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case 2332:
			if (resultCode == RESULT_OK) {
				// The inner picker's intent already carries innerSideColor. Adding outSideColor to
				// it returns both colours in one intent.
				data.putExtra("outSideColor", selectedColor);
				setResult(RESULT_OK, data);
				finish();
			} else if (resultCode == -2) {
				// A -2 result from the inner picker also closes this screen, without setting a
				// result.
				finish();
			}
			break;

		// A colour name typed in arrives under INPUTINFO and becomes the selection. It then goes
		// through confirmSelection, so on the outer side it still leads to the inner picker.
		case 341:
			if (resultCode == RESULT_OK) {
				this.selectedColor = new CarColor(data.getStringExtra("INPUTINFO"));
				confirmSelection();
			}
			break;
		default:
			break;
		}
	}

}
