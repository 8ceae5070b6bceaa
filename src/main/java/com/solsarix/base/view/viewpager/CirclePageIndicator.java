package com.solsarix.base.view.viewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.solsarix.base.utils.BaseUtils;

/**
 * Row of dots, one per page of a ViewPager, centered in the view. Every page gets a ring in the
 * stroke color and a filled dot in the fill color marks the current page, sliding between rings
 * while the pager is dragged. The dot count follows the adapter's changes.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private static final int DEFAULT_FILL_COLOR = 0xFFFFFFFF;
    private static final int DEFAULT_STROKE_COLOR = 0xFFBBBBBB;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Dot radius in pixels.
     */
    private final float radius;

    /**
     * Distance between the centers of neighbouring dots, in pixels.
     */
    private final float spacing;

    private ViewPager viewPager;

    /**
     * The adapter this view listens to, kept so it can be released when the pager is set again.
     */
    private PagerAdapter adapter;

    private ViewPager.OnPageChangeListener listener;

    private int currentPage;

    private float pageOffset;

    private int scrollState = ViewPager.SCROLL_STATE_IDLE;

    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            int count = adapter.getCount();
            if (currentPage >= count) {
                currentPage = Math.max(0, count - 1);
                pageOffset = 0;
            }
            requestLayout();
            invalidate();
        }
    };

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = BaseUtils.dip2px(context, 3);
        spacing = radius * 4;
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(DEFAULT_FILL_COLOR);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(Math.max(1, BaseUtils.dip2px(context, 1)));
        strokePaint.setColor(DEFAULT_STROKE_COLOR);
    }

    /**
     * Follows the pager from its current page. The pager must already have its adapter; setting a
     * new adapter on the pager later needs another call here.
     */
    public void setViewPager(ViewPager pager) {
        PagerAdapter pagerAdapter = pager.getAdapter();
        if (pagerAdapter == null) {
            throw new IllegalStateException("ViewPager does not have an adapter instance.");
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        if (adapter != null) {
            adapter.unregisterDataSetObserver(adapterObserver);
        }
        viewPager = pager;
        adapter = pagerAdapter;
        viewPager.addOnPageChangeListener(this);
        adapter.registerDataSetObserver(adapterObserver);
        currentPage = pager.getCurrentItem();
        pageOffset = 0;
        requestLayout();
        invalidate();
    }

    /**
     * The listener gets every page change of the followed pager after this view has handled it.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    public void setFillColor(int fillColor) {
        fillPaint.setColor(fillColor);
        invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        strokePaint.setColor(strokeColor);
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPage = position;
        pageOffset = positionOffset;
        invalidate();
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // While dragging or settling, onPageScrolled moves the dot; at rest it jumps here.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            currentPage = position;
            pageOffset = 0;
            invalidate();
        }
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }

    private int pageCount() {
        return adapter != null ? adapter.getCount() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pageCount();
        int dotsWidth = count > 0 ? (int) Math.ceil((count - 1) * spacing + 2 * radius) : 0;
        int width = getPaddingLeft() + getPaddingRight() + dotsWidth;
        int height = getPaddingTop() + getPaddingBottom() + (int) Math.ceil(2 * radius);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        if (count == 0) {
            return;
        }
        float innerWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float innerHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float dotsWidth = (count - 1) * spacing + 2 * radius;
        float firstX = getPaddingLeft() + (innerWidth - dotsWidth) / 2 + radius;
        float centerY = getPaddingTop() + innerHeight / 2;

        // Rings sit inside the dot's outline, so a ring and the filled dot have the same size.
        float ringRadius = radius - strokePaint.getStrokeWidth() / 2;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(firstX + i * spacing, centerY, ringRadius, strokePaint);
        }
        canvas.drawCircle(firstX + (currentPage + pageOffset) * spacing, centerY, radius,
                fillPaint);
    }
}
