/*
 * Focusable popup showing a list of strings below an anchor view, with its x position taken from
 * the screen width rather than the anchor. addItem only records items and flags the data as
 * changed; the list's adapter is rebuilt on the next showBelow. A tapped row closes the popup and
 * reports its index to the OnItemSelectedListener.
 */
package com.rallalor.save.worry.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.AppPrefs;

import java.util.ArrayList;

public class DropdownPopup extends PopupWindow {

    /**
     * Pixels subtracted from the screen width when computing the popup's x position.
     */
    protected final int horizontalOffset = 10;
    private int screenWidth;

    OnItemSelectedListener itemSelectedListener;
    private Rect anchorRect = new Rect();
    private final int[] location = new int[2];
    private int gravity = Gravity.NO_GRAVITY;

    private ListView listView;

    Context context;
    /**
     * Rows in the order added; the adapter reads this list directly.
     */
    ArrayList<String> items = new ArrayList<>();
    private boolean dataChanged;


    @SuppressLint("InflateParams")
    public DropdownPopup(Context context, int width, int height) {
        super();
        this.context = context;
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);

        // 获取屏幕的宽度
        screenWidth = AppPrefs.getScreenWidth(this.context);
        this.setWidth(width);
        this.setHeight(height);

        this.setBackgroundDrawable(new BitmapDrawable());
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View rootView = inflater.inflate(R.layout.dropdown_layout, null);
        this.setContentView(rootView);
        initListView();
    }

    private void initListView() {
        listView = (ListView) getContentView().findViewById(R.id.dropdown_list);
        listView.setOnItemClickListener(new DropdownItemClickListener(this));
    }


    public void showBelow(View anchor) {
        // 获取锚点视图在屏幕上的位置
        anchor.getLocationOnScreen(location);
        anchorRect.set(location[0], location[1], location[0] + anchor.getWidth(), location[1]
                + anchor.getHeight());

        if (dataChanged) refreshAdapter();

        // With NO_GRAVITY, x and y are screen coordinates and only the anchor's bottom is used;
        // e.g. a 1080-wide screen and a 300-wide popup give x = 1080 - 10 - 150 = 920.
        showAtLocation(anchor, gravity, screenWidth - horizontalOffset - getWidth() / 2, anchorRect.bottom);
    }

    private void refreshAdapter() {
        this.dataChanged = false;
        listView.setAdapter(new DropdownAdapter(this));
    }


    public void addItem(String item) {
        // Null items are ignored; items added while the popup is showing appear only after the
        // next showBelow.
        if (item != null) {
            items.add(item);
            dataChanged = true;
        }
    }

    public void setOnItemSelectedListener(
            OnItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

}
