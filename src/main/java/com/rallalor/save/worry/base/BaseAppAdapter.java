/*
 * Keeps the activity, its application context, an inflater and the backing list for subclass
 * getView code; count, item and id all read straight from that list.
 */
package com.rallalor.save.worry.base;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over mList; subclasses write getView.
 */
public abstract class BaseAppAdapter<T> extends BaseAdapter {
    public Activity mActivity;
    protected Context mApplication;
    protected LayoutInflater mInflater;
    protected List<T> mList;

    public BaseAppAdapter(Activity activity, List<T> list) {
        mActivity = activity;
        mApplication = activity.getApplicationContext();
        mInflater = LayoutInflater.from(activity);
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are asked for.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position itself, so it shifts when rows move.
        return position;
    }
}
