/*
 * Walks the user through expired search-car requests one at a time, using a list taken from the
 * activity stack. The screen closes at once if that list is missing or empty. Each of the three
 * buttons sends an action code with the current car's number. On success that car is removed and
 * the one now at the same index (or the new last one) is shown. The screen finishes when none
 * remain. The back key never simply leaves: a first press warns, and a second press within 5
 * seconds exits the app.
 */
package com.rallalor.save.worry.ui.searchcar;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.api.AbstractWebCallback;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.entity.SearchCarBo;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.widget.LoadingController;
import com.rallalor.save.worry.widget.SimpleHeader;
import com.solsarix.base.common.Toaster;

import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_expired_find_car)
public class SearchCarOverTimeActivity extends UmenAnalyticsActivity 
		implements View.OnClickListener {
	@InjectFragment(R.id.fragmentHeader)
	private SimpleHeader headerView;
	@InjectView(R.id.brandText)
	private TextView brandText;
	@InjectView(R.id.modelText)
	private TextView categoryText;
	@InjectView(R.id.carColorText)
	private TextView colorText;

	@InjectView(R.id.fillAgainText)
	private TextView actionOneText;
	@InjectView(R.id.renewText)
	private TextView actionTwoText;
	@InjectView(R.id.cancelText)
	private TextView actionThreeText;

	private LoadingController loadingDialog;

	List<SearchCarBo> carList = null;
	/**
	 * Index into carList of the car on screen; it is kept within bounds after each removal.
	 */
	int currentIndex = 0;

	/**
	 * True between a first back press and the 5-second reset.
	 */
	boolean exitPending = false;
	@SuppressWarnings("unchecked")
	@Override protected void initListeners() {
		super.initListeners();
		headerView.hideLeftButton(true);
		headerView.setTitle("寻车过期啦");
		loadingDialog = new LoadingController(mContext);
		carList = (List<SearchCarBo>) getStackObject();
		if (carList == null || carList.size() < 1) {
			finish();
		} else {
			showCurrentCar();
		}
	}
	final void showCurrentCar() {
		// The header shows the position as a one-based count, for example "2/5".
		headerView.setRightButton((currentIndex + 1) + "/" + carList.size(), null, null);
		SearchCarBo car = carList.get(currentIndex);
		brandText.setText(car.getCarBrand() + " " + car.getCarSeries());
		categoryText.setText(car.getCarCategory());
		colorText.setText("颜色：(" + car.getOutColor() + "/" + car.getInnerColor() + ")");
	}
	@Override protected void initData() {
		super.initData();
		actionOneText.setOnClickListener(this);
		actionTwoText.setOnClickListener(this);
		actionThreeText.setOnClickListener(this);
	}
	@Override public void onClick(View v) {
		// Codes sent: fill again 4, renew 3, cancel 1. An unlisted view id leaves 0.
		int action = 0;
		switch (v.getId()) {
		case R.id.fillAgainText:
			action = 4;
			break;
		case R.id.renewText:
			action = 3;
			break;
		case R.id.cancelText:
			action = 1;
			break;
		}
		CarWebApi.dealOverdueSearchCar(action, carList.get(currentIndex).getCarNumber(),
				new AbstractWebCallback(loadingDialog){
			@Override protected void onSuccess() {
				carList.remove(currentIndex);
				if (carList.size() == 0) {
					finish();
				} else {
					// Clamps after removing the last entry. Example: index 2 of three removed
					// leaves size 2, so the index becomes 1.
					if (currentIndex >= carList.size()) {
						currentIndex = carList.size() - 1;
					}
					showCurrentCar();
				}
			}});
	}

	private Handler handler = new Handler();
	private Runnable exitResetTask = new Runnable() {
		@Override public void run() {
			exitPending = false;
		}
	};
	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		// A repeat count of 0 ignores auto-repeat while the key is held.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			if (!exitPending) {
				exitPending = true;
				Toaster.showShort(this, R.string.uc_confirm_to_exit);
				// The pending flag clears after 5000 ms, so a later press warns again.
				handler.postDelayed(exitResetTask, 5000L);
			} else {
				appManager.AppExit(this);
			}
			// Back presses are always consumed, so the default back action never runs.
			return true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}
}
