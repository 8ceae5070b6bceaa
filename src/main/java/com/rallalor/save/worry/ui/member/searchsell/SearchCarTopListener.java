/*
 * Right header button in edit mode: it collects the ids of the checked search cars and sends them
 * in one top request. Edit mode ends before the request is sent. SearchCarTopCallback handles the
 * reply and reloads the list.
 */
package com.rallalor.save.worry.ui.member.searchsell;

import android.view.View;

import com.rallalor.save.worry.entity.SearchCarBo;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.widget.LoadingController;

import java.util.ArrayList;
import java.util.List;

class SearchCarTopListener implements View.OnClickListener {

    final MySearchcarActivity activity;

    SearchCarTopListener(MySearchcarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        List<Integer> selected = new ArrayList<>();
        for (SearchCarBo car : activity.carList) {
            if (car.isChecked()) {
                selected.add(car.getCarID());
            }
        }
        // With nothing checked, the screen stays in edit mode and a toast asks the user to pick
        // items.
        if (selected.size() > 0) {
            // The ids are already copied into selected, so clearing the checks and leaving edit
            // mode here does not change what is sent.
            activity.resetSelection();
            activity.showTopButton();
            CarWebApi.refreshSearchCarInfo(selected, new SearchCarTopCallback(this, activity.header.getRightButton(),
                    new LoadingController(activity.mContext)));
        } else {
            ToastUtil.showMessage(activity.mContext, "请选择指定项置顶！");
        }
    }
}
