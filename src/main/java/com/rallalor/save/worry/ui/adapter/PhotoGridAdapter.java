/*
 * Grid adapter over a list of photo paths or URLs that builds each square cell in code. It keeps
 * the list passed in and changes it in place, so deletes remove entries from the caller's list.
 * canAdd decides whether an add cell follows the photos. setGridView must be called before taps on
 * that cell reach onItemClick.
 */
package com.rallalor.save.worry.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.AppPrefs;
import com.rallalor.save.worry.helper.PhotoHelper;

import org.xutils.x;

import java.util.List;

/**
 * A grid of photos (local paths or URLs). When editable each photo has a delete button, and the
 * grid ends with an add cell that opens the photo picker while fewer than maxCount photos are in.
 */
public class PhotoGridAdapter extends BaseAdapter implements AdapterView.OnItemClickListener,
        View.OnClickListener {
    private final Activity activity;
    private final List<String> paths;
    private final boolean editable;
    private final int maxCount;

    /**
     * Editable with no limit; Integer.MAX_VALUE also serves as the no-limit marker that
     * onItemClick checks.
     */
    public PhotoGridAdapter(Activity activity, List<String> paths) {
        this(activity, paths, true, Integer.MAX_VALUE);
    }

    public PhotoGridAdapter(Activity activity, List<String> paths, boolean editable) {
        this(activity, paths, editable, Integer.MAX_VALUE);
    }

    /**
     * Editable with a cap; the add cell goes away once paths reaches maxCount.
     */
    public PhotoGridAdapter(Activity activity, List<String> paths, int maxCount) {
        this(activity, paths, true, maxCount);
    }

    private PhotoGridAdapter(Activity activity, List<String> paths, boolean editable, int maxCount) {
        this.activity = activity;
        this.paths = paths;
        this.editable = editable;
        this.maxCount = maxCount;
    }

    public void setGridView(GridView grid) {
        grid.setOnItemClickListener(this);
    }

    /**
     * False for read-only grids and once the cap is reached.
     */
    private boolean canAdd() {
        return editable && paths.size() < maxCount;
    }

    @Override
    public int getCount() {
        // For example, 3 photos with maxCount 5 give 4 cells, and with maxCount 3 they give 3.
        return paths.size() + (canAdd() ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no item and returns null.
        return position < paths.size() ? paths.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhotoGridHolder holder;
        if (convertView == null) {
            // Cells are square: 72dp converted to pixels for this device.
            int size = AppPrefs.dip2px(activity, 72);
            FrameLayout cell = new FrameLayout(activity);
            cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
            holder = new PhotoGridHolder();
            holder.image = new ImageView(activity);
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(holder.image, new FrameLayout.LayoutParams(size, size));
            holder.deleteButton = new TextView(activity);
            holder.deleteButton.setId(R.id.shape_image_btn);
            holder.deleteButton.setText("删除");
            holder.deleteButton.setTextColor(Color.WHITE);
            holder.deleteButton.setBackgroundColor(Color.parseColor("#CC3333"));
            // Holding the holder as a tag lets onClick find which photo the button belongs to.
            holder.deleteButton.setTag(holder);
            holder.deleteButton.setOnClickListener(this);
            cell.addView(holder.deleteButton, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            cell.setTag(holder);
            convertView = cell;
        } else {
            holder = (PhotoGridHolder) convertView.getTag();
        }
        // Set on every bind, because a recycled cell may now show a different position.
        holder.position = position;
        if (position < paths.size()) {
            holder.image.setBackgroundColor(Color.LTGRAY);
            x.image().bind(holder.image, paths.get(position));
            holder.deleteButton.setVisibility(editable ? View.VISIBLE : View.GONE);
        } else {
            // Clears any photo left over from recycling before the add icon is shown.
            holder.image.setImageDrawable(null);
            holder.image.setBackgroundResource(android.R.drawable.ic_menu_add);
            holder.deleteButton.setVisibility(View.GONE);
        }
        return convertView;
    }

    /** A tap on the add cell opens the picker. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps on photos, and every tap in a read-only grid, do nothing.
        if (!editable || position < paths.size()) {
            return;
        }
        // Only a capped grid asks for the remaining room; for example, maxCount 9 with 4 photos
        // allows 5 more.
        if (maxCount == Integer.MAX_VALUE) {
            PhotoHelper.showPicker(activity);
        } else {
            // The sheet hands the selector !singleMode as its single_image_mode, as showPicker's
            // one-image (false, 1) shows, so several photos at once take true here.
            PhotoHelper.showPickerSheet(activity, true, maxCount - paths.size());
        }
    }

    /** A photo's delete button takes it out. */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.shape_image_btn) {
            // position is an int, so this removes by index, not by value; the grid then redraws
            // without that photo.
            paths.remove(((PhotoGridHolder) v.getTag()).position);
            notifyDataSetChanged();
        }
    }
}
