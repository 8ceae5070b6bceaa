/*
 * A ScrollView that inflates R.layout.piece_view into itself, sizes a grid from the display, and
 * forwards scroll events to an OnScrollListener. Each constructor runs initView, which inflates
 * the layout, binds PieceTouchListener if a first child exists, computes column and row sizes, and
 * resets items to four zeros. setAdpater links an adapter back to this view through a
 * PieceViewCallback observer. PieceTouchListener reads contentView and scrollListener directly,
 * which is why they have package access.
 */
package com.dodola.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.solsarix.base.R;

import java.util.ArrayList;
import java.util.List;

public class PieceView extends ScrollView {

    private ArrayList<Integer> items;
    private RelativeLayout rootView;
    private int columnWidth = 250;
    private int rowHeight = 0;
    private int columnCount = 3;
    private LayoutInflater inflater;
    private int pieceCount = 4;
    List<Point> points = new ArrayList<Point>();
    View contentView;
    private int selectedIndex;
    /**
     * 监听ScrollView滚动到底部
     */
    OnScrollListener scrollListener;
    private OnItemClickListener itemClickListener;
    View.OnTouchListener touchListener = new PieceTouchListener(this);
    private PieceAdapter adapter;

    public PieceView(Context context) {
        super(context);
        initView(context);
    }

    public PieceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PieceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Passing this as the root attaches the layout as a child of this view, so findViewById
        // and getChildAt(0) below can find it.
        inflater.inflate(R.layout.piece_view, this);

        rootView = (RelativeLayout) findViewById(R.id.rootView);

        rootView.setPersistentDrawingCache(ViewGroup.PERSISTENT_ANIMATION_CACHE);
        // Must run after inflation; if getChildAt(0) were null, no touch listener would be bound
        // and reaching the bottom would never be reported.
        getView();
        final WindowManager manager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        final Display display = manager.getDefaultDisplay();
        final int width = display.getWidth();
        final int height = display.getHeight();
        // Landscape keeps 3 columns; portrait doubles the initial 3 to 6.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            columnCount = 3;
        } else {
            columnCount *= 2;
        }
        // Width is split into four whatever columnCount is; a 1080 by 1920 portrait display gives
        // columnWidth 270 and rowHeight 1920 / 6 = 320.
        columnWidth = width / 4;
        rowHeight = height / columnCount;

        resetPieces();
    }

    public <V> void setAdpater(PieceAdapter<V> pieceAdapter) {
        // A null adapter is ignored, leaving any earlier adapter in place.
        if (pieceAdapter == null) {
            return;
        }
        this.adapter = pieceAdapter;
        // The callback keeps a reference to this view, so the adapter can reach it through its
        // observer.
        pieceAdapter.setObserver(new PieceViewCallback(this));
    }

    /**
     * Removes every view from rootView, refills items with exactly four zeros, creating the list
     * on the first call, and resets the selection to 0.
     */
    private void resetPieces() {
        if (rootView != null) {
            rootView.removeAllViews();
        }
        if (items != null) {
            items.clear();
        } else {
            items = new ArrayList<Integer>();
        }
        for (int i = 0; i < 4; i++) {
            items.add(0);
        }
        selectedIndex = 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public void getView() {
        contentView = getChildAt(0);
        if (contentView != null) {
            bindTouchListener();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Reports each position change after ScrollView has handled it.
        if (scrollListener != null) {
            scrollListener.onScrolled(l, t, oldl, oldt);
        }
    }

    private void bindTouchListener() {
        setOnTouchListener(touchListener);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.scrollListener = onScrollListener;
    }
}
