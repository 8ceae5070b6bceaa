/*
 * Lets the user pick a self-pickup distance and returns it to the caller. The three fixed choices
 * of 500, 1000 and 2000 return at once. The custom choice opens a numeric input screen for 1 to
 * 10000 kilometres and returns whatever positive value comes back.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.rallalor.save.worry.ui.ActivityInput;

public class DistanceChooseActivity extends ActivityHelper {
    @Override
    protected void prepare() {
        super.prepare();
        setContentLayout(R.layout.activity_distance_choose);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        header.setTitle("请选择提车方式");
        // The hosting activity hands the clicks to onClick.
        findViewById(R.id.tvSelfPick_500).setOnClickListener(activity);
        findViewById(R.id.tvSelfPick_1000).setOnClickListener(activity);
        findViewById(R.id.tvSelfPick_2000).setOnClickListener(activity);
        findViewById(R.id.tvSelfPick_custom).setOnClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tvSelfPick_500:
                // The fixed choices finish straight away with their own value, so no input screen
                // is shown for them.
                finishWithDistance(500);
                break;
            case R.id.tvSelfPick_1000:
                finishWithDistance(1000);
                break;
            case R.id.tvSelfPick_2000:
                finishWithDistance(2000);
                break;
            case R.id.tvSelfPick_custom:
                // Request code 556 ties this launch to the check in onActivityResult. The hint's
                // range matches the min and max extras passed alongside it.
                Intent intent = new Intent(activity, ActivityInput.class);
                intent.putExtra("INPUT_TITLE", "输入距离");
                intent.putExtra("INPUT_HINT", String.format("请输入您接受自提距离(%d~%d,单位:公里)", Integer.valueOf(1), Integer.valueOf(10000)));
                intent.putExtra("INPUT_TYPE", 1);
                intent.putExtra("INPUT_MIN_VALUE", 1);
                intent.putExtra("INPUT_MAX_VALUE", 10000);
                activity.startActivityForResult(intent, 556);
                break;
        }
    }

    /**
     * Always finishes with RESULT_OK. The "take_wap_distance" extra is added only for a positive
     * value, so a caller reading it gets no value for zero or less.
     */
    private void finishWithDistance(int distance) {
        Intent intent = new Intent();
        if (distance > 0) {
            intent.putExtra("take_wap_distance", distance);
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 556) {
            // Unparsable or missing text becomes 0. For example, "abc" gives 0 and the screen
            // stays open, while "350" finishes with 350.
            int distance = StringUtils2.parseInt(data.getStringExtra("INPUTINFO"), 0);
            if (distance > 0) {
                finishWithDistance(distance);
            }
        }
    }
}
