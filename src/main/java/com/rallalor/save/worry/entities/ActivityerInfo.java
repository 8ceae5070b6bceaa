package com.rallalor.save.worry.entities;

/**
 * A promotion shown as a full-screen popup at start (getActivity.json), filled by Gson. It is
 * shown between activityBeginTime and activityEndTime ("yyyy-MM-dd HH:mm:ss"), at most
 * repeatCount times a day. activityType 1 opens the special-sale list, any other type opens
 * contentUrl in the web view.
 */
public class ActivityerInfo {

    private String title;
    private String coverImage;
    private String contentUrl;
    private int activityType;
    private String activityBeginTime;
    private String activityEndTime;
    private int repeatCount;

    public String getTitle() {
        return title;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public int getActivityType() {
        return activityType;
    }

    public String getActivityBeginTime() {
        return activityBeginTime;
    }

    public String getActivityEndTime() {
        return activityEndTime;
    }

    public int getRepeatCount() {
        return repeatCount;
    }
}
