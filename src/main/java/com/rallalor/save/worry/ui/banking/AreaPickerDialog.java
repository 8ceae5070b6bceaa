/*
 * Shows three linked wheels for province, city and district in a dialog anchored to the bottom of
 * the screen. The constructor builds the view and asks BankAreaCache for provinces.
 * ProvinceLoadCallback fills the first wheel and calls onWheelChanged(0, 0), which cascades into
 * the city and district wheels. Tapping the content view hands the selection array to the
 * listener.
 */
package com.rallalor.save.worry.ui.banking;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.area.Area;
import com.rallalor.save.worry.entity.area.City;
import com.rallalor.save.worry.entity.area.City.Province;
import com.rallalor.save.worry.ui.views.WheelChangeListener;
import com.rallalor.save.worry.ui.views.WheelsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址选择
 */
public class AreaPickerDialog extends Dialog implements WheelChangeListener {
  private View contentView;

  public AreaPickerDialog(Context context) {
    super(context, R.style.dialog);
    initView(context);
  }

  @SuppressLint("InflateParams")
  public void initView(Context context) {
    LayoutInflater inflater =
        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    LinearLayout root = (LinearLayout) inflater.inflate(R.layout.dialog_area_picker, null);
    View cancel = root.findViewById(R.id.cancel);
    contentView = root.findViewById(R.id.rl_content);
    cancel.setOnClickListener(new DismissClickListener(this));
    contentView.setOnClickListener(new ConfirmClickListener(this));
    wheels = (WheelsView) root.findViewById(R.id.wheels);
    wheels.setInterface(this);

    WindowManager.LayoutParams attributes = getWindow().getAttributes();
    attributes.x = 0;
    attributes.y = -1000;
    attributes.gravity = Gravity.BOTTOM;
    onWindowAttributesChanged(attributes);
    setCanceledOnTouchOutside(true);

    this.setContentView(root);

    // Loading runs after wheels is assigned, because a cached list makes the callback run at once,
    // and it writes into wheels.
    loadProvinces();
  }

  WheelsView wheels;
  SelectionListener listener;
  /**
   * When 1, toNames puts a 不限 entry before the names.
   */
  int type;

  public void setListener(SelectionListener l) {
    listener = l;
  }

  List<Province> provinces;
  /**
   * Wheel indexes for province, city and district in that order; ConfirmClickListener passes this
   * same array to the listener.
   */
  int[] selection = new int[3];

  public void loadProvinces() {
    BankAreaCache.loadAreas(null, new ProvinceLoadCallback(this));
  }

  @Override
  public void onWheelChanged(int wheelId, int itemId) {
    selection[wheelId] = itemId;
    List<City> citys = provinces.get(selection[0]).getCitys();
    // A province with fewer cities clamps the city index to its last city, e.g. index 4 with three
    // cities becomes 2.
    if (citys.size() - 1 < selection[1]) {
      selection[1] = citys.size() - 1;
    }
    List districts = citys.get(selection[1]).getDistricts();

    switch (wheelId) {
      // No break: a province change refreshes the city wheel and falls through to the district
      // wheel, while a city change refreshes only districts.
      case 0:
        wheels.setDataToWheel(1, toNames(citys));
      case 1:
        wheels.setDataToWheel(2, toNames(districts));
        break;
    }
  }

  <T extends Area> List<String> toNames(List<T> list) {
    List<String> names = new ArrayList<String>();
    if (type == 1) {
      names.add("不限");
    }
    if (list != null) {
      for (T item : list) {
        names.add(item.getName());
      }
    }
    return names;
  }

}
