package com.rallalor.save.worry.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.rallalor.save.worry.helper.AppPrefs;
import com.rallalor.save.worry.helper.PhotoHelper;

import org.xutils.x;

import java.util.List;

/**
 * A grid of photos (local paths or URLs). When editable it ends with an add cell that opens the
 * photo picker (while fewer than maxCount photos are in), and a tap on a photo takes it out.
 */
public class PhotoGridAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    private final Activity activity;
    private final List<String> paths;
    private final boolean editable;
    private final int maxCount;

    public PhotoGridAdapter(Activity activity, List<String> paths) {
        this(activity, paths, true, Integer.MAX_VALUE);
    }

    public PhotoGridAdapter(Activity activity, List<String> paths, boolean editable) {
        this(activity, paths, editable, Integer.MAX_VALUE);
    }

    public PhotoGridAdapter(Activity activity, List<String> paths, int maxCount) {
        this(activity, paths, true, maxCount);
    }

    private PhotoGridAdapter(Activity activity, List<String> paths, boolean editable, int maxCount) {
        this.activity = activity;
        this.paths = paths;
        this.editable = editable;
        this.maxCount = maxCount;
    }

    private boolean canAdd() {
        return editable && paths.size() < maxCount;
    }

    public void setGridView(GridView grid) {
        grid.setOnItemClickListener(this);
    }

    @Override
    public int getCount() {
        return paths.size() + (canAdd() ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        return position < paths.size() ? paths.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = (ImageView) convertView;
        if (view == null) {
            int size = AppPrefs.dip2px(activity, 72);
            view = new ImageView(activity);
            view.setLayoutParams(new AbsListView.LayoutParams(size, size));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (position < paths.size()) {
            view.setBackgroundColor(Color.LTGRAY);
            x.image().bind(view, paths.get(position));
        } else {
            view.setImageDrawable(null);
            view.setBackgroundResource(android.R.drawable.ic_menu_add);
        }
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (!editable) {
            return;
        }
        if (position < paths.size()) {
            paths.remove(position);
            notifyDataSetChanged();
        } else if (maxCount == Integer.MAX_VALUE) {
            PhotoHelper.showPicker(activity);
        } else {
            PhotoHelper.showPickerSheet(activity, false, maxCount - paths.size());
        }
    }
}
