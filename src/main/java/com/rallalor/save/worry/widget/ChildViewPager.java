/*
 * ViewPager meant to sit inside scrolling parents. A nested ViewPager child keeps a horizontal
 * drag while it still has a page in that direction; otherwise the drag goes to this pager. Each
 * intercept check also asks the parent not to steal the gesture.
 */
package com.rallalor.save.worry.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ChildViewPager extends ViewPager {

    public ChildViewPager(Context context) {
        this(context, null);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        super.onPageScrolled(position, offset, offsetPixels);
    }

    @Override
    protected boolean canScroll(View view, boolean flag, int value, int deltaX, int deltaY) {
        // Only other ViewPagers get the edge check; any other view falls through to the default
        // scroll test.
        if (view != this && (view instanceof ViewPager)) {
            ViewPager _viewPager = (ViewPager) view;
            // Returning true lets the inner pager take the drag. For example, on the inner pager's
            // first page (index 0) with a positive delta, the method returns false and this pager
            // turns instead. The inner adapter must not be null.
            int _currentItem = _viewPager.getCurrentItem();
            // 内层ViewPager在该方向还能翻页时交给它滚动
            return !(_currentItem == _viewPager.getAdapter().getCount() - 1 && value < 0
                    || _currentItem == 0 && value > 0);
        }
        return super.canScroll(view, flag, value, deltaX, deltaY);
    }

    /**
     * Runs on each intercept pass, so the parent is told again during every gesture.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 不让父视图拦截触摸事件
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(ev);
    }
}
