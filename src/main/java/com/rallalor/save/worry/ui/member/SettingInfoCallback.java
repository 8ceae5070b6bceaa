/*
 * Callback for loading the settings screen's values. When at least one SettingInfo comes back, the
 * first one sets the phone-message switch; an empty list or a failed request closes the activity.
 */
package com.rallalor.save.worry.ui.member;

import java.util.List;

import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class SettingInfoCallback extends RequestCallback {
    final ActivitySetting activity;

    SettingInfoCallback(ActivitySetting setting, LoadingController loadingController) {
        super(loadingController);
        activity = setting;
    }

    @Override
    public void onCommit(ResponseData responseData) {
        List<ActivitySetting.SettingInfo> settingInfos = responseData.getList(ActivitySetting.SettingInfo.class);
        if (settingInfos.size() > 0) {
            // Only the first entry is used, and any later entries are ignored.
            activity.phoneMessageSwitch.setChecked(settingInfos.get(0).isPushPhoneMessage, false);
        } else {
            activity.finish();
        }
    }

    @Override
    public void onFailure() {
        // Runs the base failure handling first and then closes the screen.
        super.onFailure();
        activity.finish();
    }
}
