package com.rallalor.save.worry.entity;

/**
 * One row of the user's points history (pointsObtainRecordList.json): when and what for.
 */
public class Score {

    // 获得时间
    private String time;
    // 积分说明
    private String details;

    public String getTime() {
        return time;
    }

    public String getDetails() {
        return details;
    }
}
