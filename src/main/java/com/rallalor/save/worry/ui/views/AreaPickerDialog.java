/*
 * Bottom-anchored dialog with three cascading wheels for picking an area: big area, province and
 * city when type is 0, or province, city and district when type is 1. loadBigAreas starts the
 * load, and AreaLoadCallback fills wheel 0 and calls onWheelChanged. onWheelChanged refills the
 * wheels below whichever one moved and keeps the stored indexes inside the new lists. Confirm
 * passes the selected array to the AreaSelectListener; cancel only dismisses.
 */
package com.rallalor.save.worry.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.area.Area;
import com.rallalor.save.worry.entity.area.AreaDao;
import com.rallalor.save.worry.entity.area.City;

import java.util.ArrayList;
import java.util.List;

public class AreaPickerDialog extends Dialog implements WheelChangeListener {

    private View confirmView;

    WheelsView wheels;

    /* 区域类型,0--大区域,1--行政区域 */
    int type;

    /**
     * When 1, every wheel starts with an extra "不限" entry, so wheel index i maps to list item i -
     * 1 and index 0 means no choice.
     */
    int withAny;
    /**
     * One index per wheel, counted as wheel positions, so any leading "不限" entry is included.
     */
    int[] selected = new int[3];

    /**
     * Filled by AreaLoadCallback: bigAreas for type 0, provinces for type 1; onWheelChanged reads
     * only the one matching type.
     */
    List<City.BigArea> bigAreas;
    List<City.Province> provinces;

    AreaSelectListener listener;


    public AreaPickerDialog(Context context) {
        super(context, R.style.dialog_untran);
        init(context);
    }

    public void init(Context context) {
        LinearLayout layout = (LinearLayout) ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.dialog_wheels, null);
        View cancel = layout.findViewById(R.id.action_layout_cancel);
        confirmView = layout.findViewById(R.id.action_layout_confirm);
        cancel.setOnClickListener(new AreaCancelListener(this));
        confirmView.setOnClickListener(new AreaConfirmListener(this));

        wheels = (WheelsView) layout.findViewById(R.id.wheels);
        wheels.setInterface(this);

        // Anchors the window to the bottom of the screen; tapping outside the dialog cancels it.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = 0;
        params.y = -1000;
        params.gravity = Gravity.BOTTOM;
        onWindowAttributesChanged(params);
        setCanceledOnTouchOutside(true);
        setContentView(layout);
    }


    //  设置选择监听
    public void setListener(AreaSelectListener listener) {
        this.listener = listener;
    }


    //  加载大区域
    public void loadBigAreas(int type) {
        // type is stored before the load starts, since onWheelChanged branches on it and the
        // callback's level is set from it.
        this.type = type;
        AreaDao.ForBigAreas(null, new AreaLoadCallback(this, type));
    }

    public void setWithAny(int arg) {
        this.withAny = arg;
    }


    @Override
    public void onWheelChanged(int wheel, int index) {
        // Wheel 2 only records its index here; a move on wheel 0 or 1 also rebuilds the wheels
        // below it.
        selected[wheel] = index;

        if (type == 0) {
            List<City.Province> thePros = null;
            List<City> theCts = null;

            if (withAny == 1) {
                // An index of 0 is the "不限" entry, so the lower lists stay null and toStrings
                // turns null into a list holding only "不限".
                if (selected[0] > 0) {
                    thePros = bigAreas.get(selected[0] - 1).getProvince();
                    // Clamps to the last real item, which sits at wheel index size because of the
                    // leading "不限"; e.g. 4 provinces and selected[1] = 6 gives 4, the fourth
                    // province.
                    if (thePros.size() < selected[1])
                        selected[1] = thePros.size();

                    if (selected[1] > 0)
                        theCts = thePros.get(selected[1] - 1).getCitys();
                }
            } else {
                thePros = bigAreas.get(selected[0]).getProvince();
                // Without "不限" the last item is at size - 1; e.g. 4 provinces and selected[1] = 6
                // gives 3.
                if (thePros.size() - 1 < selected[1])
                    selected[1] = thePros.size() - 1;

                theCts = thePros.get(selected[1]).getCitys();
            }

            // Moving wheel 0 refills both lower wheels; moving wheel 1 refills only wheel 2.
            switch (wheel) {
                case 0:
                    wheels.setDataToWheel(1, toStrings(thePros));
                    wheels.setDataToWheel(2, toStrings(theCts));
                    break;
                case 1:
                    wheels.setDataToWheel(2, toStrings(theCts));
                    break;
            }
        }

        if (type == 1) {
            List<City> theCts = null;
            List<? extends Area> theDts = null;

            if (withAny == 1) {
                if (selected[0] > 0) {
                    theCts = provinces.get(selected[0] - 1).getCitys();
                    if (theCts.size() < selected[1])
                        selected[1] = theCts.size();

                    if (selected[1] > 0)
                        theDts = theCts.get(selected[1] - 1).getDistricts();
                }
            } else {
                theCts = provinces.get(selected[0]).getCitys();
                if (theCts.size() - 1 < selected[1])
                    selected[1] = theCts.size() - 1;

                theDts = theCts.get(selected[1]).getDistricts();
            }
            // Case 0 falls through, so moving wheel 0 refills wheel 1 and then wheel 2.
            switch (wheel) {
                case 0:
                    wheels.setDataToWheel(1, toStrings(theCts));
                case 1:
                    wheels.setDataToWheel(2, toStrings(theDts));
                    break;
            }
        }
    }


    <T extends Area> List<String> toStrings(List<T> areas) {
        // withAny is read on each call, so wheels filled before it changes keep their old entries;
        // a null list yields only the optional "不限" entry, or an empty list.
        List<String> strings = new ArrayList<>();
        if (withAny == 1)
            strings.add("不限");

        if (areas != null) {
            String name;
            for (T area : areas) {
                name = area.getName();
                strings.add(name);
            }
        }

        return strings;
    }

}
