/*
 * Decides whether to show the promotional dialog after the activity list arrives. Only the first
 * item counts, and only while the current time lies strictly between its begin and end times. A
 * SHA-1 of the begin time, end time and content URL identifies the activity. With the stored day
 * of year and show count in AppPrefs, that hash limits how many times a day the dialog appears to
 * the item's repeat count.
 */
package com.rallalor.save.worry.ui.main;

import android.content.SharedPreferences;

import com.rallalor.save.worry.entities.ActivityerInfo;
import com.rallalor.save.worry.helper.AppPrefs;
import com.rallalor.save.worry.helper.Logger;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.net.RequestCallback;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

class ActivityerPopupCallback extends RequestCallback {
    final MainActivity2 activity;

    ActivityerPopupCallback(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onCommit(ResponseData data) {
        List<ActivityerInfo> infos = data.parseList(ActivityerInfo.class);
        if (infos.size() > 0) {
            ActivityerInfo info = infos.get(0);
            Date fromDate = StringUtils2.parseDate(info.getActivityBeginTime());
            Date toDate = StringUtils2.parseDate(info.getActivityEndTime());
            Date nowDate = new Date();
            if (nowDate.before(toDate) && nowDate.after(fromDate)) {
                String saveShaCode = AppPrefs.getPreferences().getString(
                        "ActivityerInfoSha1", "");
                // Day of year of the last show, compared with today's to detect a new day.
                int lastha = AppPrefs.getInt("ActivityerInfoDate", 0);
                int hasCount = AppPrefs.getInt("ActivityerInfoCount", 0);
                String nowha = null;
                try {
                    // If hashing throws, the exception is logged and nothing is shown or stored.
                    nowha = StringUtils2.sha1(info.getActivityBeginTime()
                            + info.getActivityEndTime() + info.getContentUrl());
                } catch (Exception e) {
                    Logger.logException(e);
                    return;
                }
                boolean isShow = true;
                final Calendar today = Calendar.getInstance();
                final int nowday = today.get(Calendar.DAY_OF_YEAR);
                // Example with repeat count 2, same hash and same day: a stored count of 0 shows
                // and stores 1, a count of 1 shows and stores 2, and a count of 2 is suppressed.
                if (!saveShaCode.equals(nowha)) {
                    // a different activity: start counting again
                    hasCount = 0;
                    SharedPreferences.Editor sedit = AppPrefs.getPreferences().edit();
                    sedit.putString("ActivityerInfoSha1", nowha);
                    // Only the hash is saved here; the date and count are written below, and only
                    // when the dialog is shown.
                    sedit.commit();
                } else if (lastha != nowday) {
                    // a new day: start counting again
                    hasCount = 0;
                } else if (hasCount >= info.getRepeatCount()) {
                    isShow = false;
                }

                if (isShow) {
                    // The count is raised only after a show, so a suppressed call leaves the
                    // stored day and count as they were.
                    new ActivityerDialog(activity.mContext, info).show();
                    AppPrefs.putInt("ActivityerInfoDate", nowday);
                    AppPrefs.putInt("ActivityerInfoCount", hasCount + 1);
                }

            }

        }
    }

    @Override
    public boolean isShowToast() {
        return false;
    }

}
