// Stand-in for the obfuscated android-wheel library: a vertical wheel picker.
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.a.e;

/**
 * Draws the adapter's item views stacked around the current item, which sits in the middle under
 * the foreground drawable, with shadows fading the top and bottom. Dragging moves the items and
 * changes the current item as they pass the middle; on release the wheel flings and then settles
 * on the nearest item. Tapping a resting wheel reports the tapped item to the click listeners.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;
    private static final int FRAME_MS = 16;
    private static final int SETTLE_MS = 300;

    private final List<b_2> changingListeners = new ArrayList<b_2>();
    private final List<c_2> clickingListeners = new ArrayList<c_2>();
    private final List<d> scrollingListeners = new ArrayList<d>();
    private final SparseArray<View> itemViews = new SparseArray<View>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Scroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;

    private GradientDrawable topShadow;
    private GradientDrawable bottomShadow;
    private Drawable centerDrawable;
    private e adapter;
    private int currentItem;
    private int itemHeight;
    /** How far, in pixels, the items are drawn below their resting place. */
    private int offset;
    private float downY;
    private float lastY;
    private VelocityTracker velocityTracker;
    private boolean dragging;
    private boolean scrolling;
    private boolean flinging;
    private int lastScrollerY;

    private final Runnable animationStep = new Runnable() {
        @Override
        public void run() {
            boolean running = scroller.computeScrollOffset();
            int y = scroller.getCurrY();
            if (flinging) {
                if (!scrollBy(y - lastScrollerY)) {
                    running = false;
                }
                lastScrollerY = y;
            } else {
                offset = y;
                invalidate();
            }
            if (running && !scroller.isFinished()) {
                handler.postDelayed(this, FRAME_MS);
            } else if (flinging) {
                flinging = false;
                settle();
            } else {
                offset = 0;
                invalidate();
                finishScrolling();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        setShadowColor(0xFF111111, 0x00AAAAAA, 0x00AAAAAA);
    }

    public void setWheelBackground(int resource) {
        setBackgroundResource(resource);
    }

    /**
     * The drawable laid over the middle (current) item.
     */
    public void setWheelForeground(int resource) {
        centerDrawable = getResources().getDrawable(resource);
        invalidate();
    }

    /**
     * The colours of the top and bottom shadows, from the edge towards the middle.
     */
    public void setShadowColor(int start, int middle, int end) {
        int[] colors = {start, middle, end};
        topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
        invalidate();
    }

    public void a(c_2 listener) {
        clickingListeners.add(listener);
    }

    public void a(b_2 listener) {
        changingListeners.add(listener);
    }

    public void a(d listener) {
        scrollingListeners.add(listener);
    }

    /**
     * Sets the adapter; the current item is kept as it is.
     */
    public void setViewAdapter(e adapter) {
        this.adapter = adapter;
        itemViews.clear();
        itemHeight = 0;
        requestLayout();
        invalidate();
    }

    public e a() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * Makes index (ignored outside the items) the current item at once, telling the changed
     * listeners; when animated, the items then slide from the old position to the new one.
     */
    public void setCurrentItem(int index, boolean animated) {
        if (index < 0 || index >= itemsCount() || index == currentItem) {
            return;
        }
        stopAnimation();
        int old = currentItem;
        changeCurrentItem(index);
        offset = animated ? (index - old) * itemHeight() : 0;
        if (offset == 0) {
            invalidate();
        } else {
            scroller.startScroll(0, offset, 0, -offset, SETTLE_MS);
            handler.postDelayed(animationStep, FRAME_MS);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = Math.max(itemHeight() * VISIBLE_ITEMS, getSuggestedMinimumHeight());
        // Under wrap_content the width is only the suggested minimum width, not the width of the
        // item views, unlike the android-wheel library, which measures its item layout to find the
        // wheel's width.
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = itemHeight();
        int center = getHeight() / 2;
        int count = itemsCount();
        int middle = currentItem - offset / height;
        int range = getHeight() / height / 2 + 2;
        for (int i = Math.max(0, middle - range); i <= Math.min(count - 1, middle + range); i++) {
            View view = itemView(i);
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            view.layout(0, 0, width, height);
            int saved = canvas.save();
            canvas.translate(0, center - height / 2 + (i - currentItem) * height + offset);
            view.draw(canvas);
            canvas.restoreToCount(saved);
        }
        if (centerDrawable != null) {
            centerDrawable.setBounds(0, center - height / 2, width, center + height / 2);
            centerDrawable.draw(canvas);
        }
        int shadowHeight = height * 3 / 2;
        topShadow.setBounds(0, 0, width, shadowHeight);
        topShadow.draw(canvas);
        bottomShadow.setBounds(0, getHeight() - shadowHeight, width, getHeight());
        bottomShadow.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || itemsCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAnimation();
                downY = y;
                lastY = y;
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(y - downY) > touchSlop) {
                    dragging = true;
                    startScrolling();
                }
                if (dragging) {
                    scrollBy((int) y - (int) lastY);
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    int velocity = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        fling(velocity);
                    } else {
                        settle();
                    }
                } else if (offset != 0) {
                    // A tap on a moving wheel only stops it.
                    settle();
                } else {
                    finishScrolling();
                    // The tap's distance from the middle is rounded to whole items, so a tap 1.4
                    // item heights below the middle gives currentItem + 1. A tap on the middle
                    // item itself gives currentItem, and this stub reports that tap too, unlike
                    // the android-wheel library, which tells its click listeners only about a tap
                    // on an item other than the current one.
                    int index = currentItem + Math.round((y - getHeight() / 2f) / itemHeight());
                    if (index >= 0 && index < itemsCount()) {
                        for (c_2 listener : new ArrayList<c_2>(clickingListeners)) {
                            listener.a(this, index);
                        }
                    }
                }
                releaseTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    settle();
                }
                releaseTracker();
                break;
            default:
                break;
        }
        return true;
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.a();
    }

    /**
     * The height of one item, measured from the first item's view.
     */
    private int itemHeight() {
        if (itemHeight == 0 && itemsCount() > 0) {
            View view = itemView(0);
            view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = view.getMeasuredHeight();
        }
        return itemHeight > 0 ? itemHeight : Math.max(1, getHeight() / VISIBLE_ITEMS);
    }

    private View itemView(int index) {
        View view = adapter.a(index, itemViews.get(index), null);
        if (view.getLayoutParams() == null) {
            // A TextView needs layout params to take new text once it has been laid out.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        itemViews.put(index, view);
        return view;
    }

    private void changeCurrentItem(int index) {
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (b_2 listener : new ArrayList<b_2>(changingListeners)) {
                listener.a(this, old, index);
            }
        }
    }

    /**
     * Moves the items by delta pixels, changing the current item as they pass the middle. Returns
     * false when the first or last item stopped the movement.
     */
    private boolean scrollBy(int delta) {
        int height = itemHeight();
        int last = itemsCount() - 1;
        offset += delta;
        int index = Math.max(0, Math.min(last, currentItem - offset / height));
        offset -= (currentItem - index) * height;
        boolean free = true;
        if ((index == 0 && offset > 0) || (index == last && offset < 0)) {
            offset = 0;
            free = false;
        }
        changeCurrentItem(index);
        invalidate();
        return free;
    }

    private void fling(int velocity) {
        flinging = true;
        lastScrollerY = 0;
        scroller.fling(0, 0, 0, velocity, 0, 0, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2);
        handler.postDelayed(animationStep, FRAME_MS);
    }

    /**
     * Slides the items to rest on the item nearest the middle.
     */
    private void settle() {
        int height = itemHeight();
        if (Math.abs(offset) > height / 2) {
            int step = offset > 0 ? 1 : -1;
            int index = currentItem - step;
            if (index >= 0 && index < itemsCount()) {
                offset -= step * height;
                changeCurrentItem(index);
            }
        }
        if (offset == 0) {
            invalidate();
            finishScrolling();
        } else {
            scroller.startScroll(0, offset, 0, -offset, SETTLE_MS);
            handler.postDelayed(animationStep, FRAME_MS);
        }
    }

    private void stopAnimation() {
        handler.removeCallbacks(animationStep);
        scroller.forceFinished(true);
        flinging = false;
    }

    private void startScrolling() {
        if (!scrolling) {
            scrolling = true;
            for (d listener : new ArrayList<d>(scrollingListeners)) {
                listener.a(this);
            }
        }
    }

    private void finishScrolling() {
        if (scrolling) {
            scrolling = false;
            for (d listener : new ArrayList<d>(scrollingListeners)) {
                listener.b(this);
            }
        }
    }

    private void releaseTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
