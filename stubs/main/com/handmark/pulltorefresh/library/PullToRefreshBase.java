// Stand-in for the obfuscated pull-to-refresh library: the pull handling shared by its views.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.internal.CarRunLoadingLayout;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A LinearLayout holding the refreshable view T. Dragging down while T is at its start (or up while
 * at its end, as the mode allows) opens a loading layout by half the finger's travel; releasing it
 * once fully open starts a refresh, which keeps it open and calls the refresh listener until a()
 * ends the refresh. The header and footer frames are placed inside T by the subclass.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    private static final float FRICTION = 2.0f;

    private final T refreshableView;
    private final LoadingLayout headerLayout;
    private final LoadingLayout footerLayout;
    private final FrameLayout headerFrame;
    private final FrameLayout footerFrame;
    private final int loadingHeight;
    private final int touchSlop;

    private k mode;
    private k currentMode = k.PULL_FROM_START;
    private t state = t.RESET;
    private float initialY;
    private boolean dragging;
    private n<T> refreshListener;
    private o<T> refreshListener2;
    private m<T> pullEventListener;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        loadingHeight = Math.round(60 * getResources().getDisplayMetrics().density);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
        mode = k.values()[a.getInt(R.styleable.PullToRefresh_ptrMode, k.PULL_FROM_START.ordinal())];
        headerLayout = new CarRunLoadingLayout(context, k.PULL_FROM_START, q.VERTICAL, a);
        footerLayout = new CarRunLoadingLayout(context, k.PULL_FROM_END, q.VERTICAL, a);
        a.recycle();

        headerFrame = new FrameLayout(context);
        headerFrame.addView(headerLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, loadingHeight, android.view.Gravity.BOTTOM));
        footerFrame = new FrameLayout(context);
        footerFrame.addView(footerLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, loadingHeight, android.view.Gravity.TOP));

        refreshableView = createRefreshableView(context, attrs, headerFrame, footerFrame);
        addView(refreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setFrameHeight(headerFrame, 0);
        setFrameHeight(footerFrame, 0);
    }

    /**
     * Creates T and places the header frame at its start and the footer frame at its end. The
     * frames must be given layout params of T's kind; their heights are managed here.
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs, View header,
                                               View footer);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    /**
     * Scrolls T so the loading layout of the given end is in view.
     */
    protected abstract void showLoadingEnd(k direction);

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final T l() {
        return getRefreshableView();
    }

    public final void setMode(k mode) {
        this.mode = mode;
    }

    public final void setMode(Mode mode) {
        setMode(k.valueOf(mode.name()));
    }

    public final void setOnRefreshListener(n<T> listener) {
        refreshListener = listener;
    }

    public final void setOnRefreshListener(o<T> listener) {
        refreshListener2 = listener;
    }

    public final void setOnPullEventListener(m<T> listener) {
        pullEventListener = listener;
    }

    /**
     * Starts a refresh as if pulled down: opens the header and calls the refresh listener.
     */
    public final void setRefreshing() {
        if (state != t.REFRESHING) {
            currentMode = k.PULL_FROM_START;
            setState(t.REFRESHING);
        }
    }

    /**
     * Ends the refresh in progress, closing the loading layout.
     */
    public final void a() {
        if (state == t.REFRESHING) {
            setState(t.RESET);
        }
    }

    public final void onRefreshComplete() {
        a();
    }

    /**
     * The labels of the start layout, the end layout or both.
     */
    public final ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        final List<ILoadingLayout> layouts = new ArrayList<ILoadingLayout>();
        if (includeStart) {
            layouts.add(headerLayout);
        }
        if (includeEnd) {
            layouts.add(footerLayout);
        }
        return new ILoadingLayout() {
            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                for (ILoadingLayout layout : layouts) {
                    layout.setLastUpdatedLabel(label);
                }
            }

            @Override
            public void setPullLabel(CharSequence label) {
                for (ILoadingLayout layout : layouts) {
                    layout.setPullLabel(label);
                }
            }

            @Override
            public void setRefreshingLabel(CharSequence label) {
                for (ILoadingLayout layout : layouts) {
                    layout.setRefreshingLabel(label);
                }
            }

            @Override
            public void setReleaseLabel(CharSequence label) {
                for (ILoadingLayout layout : layouts) {
                    layout.setReleaseLabel(label);
                }
            }
        };
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mode == k.DISABLED || state == t.REFRESHING) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(event.getY());
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mode == k.DISABLED || state == t.REFRESHING) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(event.getY());
                if (dragging) {
                    pull(event.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    setState(state == t.RELEASE_TO_REFRESH ? t.REFRESHING : t.RESET);
                }
                return true;
            default:
                return false;
        }
    }

    private void startDragIfPulled(float y) {
        if (dragging) {
            return;
        }
        float dy = y - initialY;
        if (dy > touchSlop && mode.permits(k.PULL_FROM_START) && isReadyForPullStart()) {
            currentMode = k.PULL_FROM_START;
            dragging = true;
        } else if (dy < -touchSlop && mode.permits(k.PULL_FROM_END) && isReadyForPullEnd()) {
            currentMode = k.PULL_FROM_END;
            dragging = true;
        }
    }

    private void pull(float y) {
        float travel = currentMode == k.PULL_FROM_START ? y - initialY : initialY - y;
        int distance = Math.max(0, Math.round(travel / FRICTION));
        boolean start = currentMode == k.PULL_FROM_START;
        setFrameHeight(start ? headerFrame : footerFrame, distance);
        showLoadingEnd(currentMode);
        (start ? headerLayout : footerLayout).onPull(distance / (float) loadingHeight);
        t next = distance >= loadingHeight ? t.RELEASE_TO_REFRESH : t.PULL_TO_REFRESH;
        if (state != next) {
            setState(next);
        }
    }

    private void setState(t newState) {
        state = newState;
        boolean start = currentMode == k.PULL_FROM_START;
        if (newState == t.RESET) {
            headerLayout.setState(t.RESET);
            footerLayout.setState(t.RESET);
            setFrameHeight(headerFrame, 0);
            setFrameHeight(footerFrame, 0);
        } else {
            (start ? headerLayout : footerLayout).setState(newState);
        }
        if (newState == t.REFRESHING) {
            setFrameHeight(start ? headerFrame : footerFrame, loadingHeight);
            showLoadingEnd(currentMode);
        }
        if (pullEventListener != null) {
            pullEventListener.a(this, newState, currentMode);
        }
        if (newState == t.REFRESHING) {
            if (refreshListener != null) {
                refreshListener.a(this);
            } else if (refreshListener2 != null) {
                if (start) {
                    refreshListener2.a(this);
                } else {
                    refreshListener2.b(this);
                }
            }
        }
    }

    /**
     * A list measures a zero-height child as unspecified, so a closed frame hides its layout too.
     */
    private static void setFrameHeight(FrameLayout frame, int height) {
        ViewGroup.LayoutParams params = frame.getLayoutParams();
        params.height = height;
        frame.setLayoutParams(params);
        frame.getChildAt(0).setVisibility(height > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The named form of k.
     */
    public enum Mode {
        PULL_FROM_START,
        PULL_FROM_END,
        BOTH
    }

    /**
     * The named form of t.
     */
    public enum State {
        RESET,
        PULL_TO_REFRESH,
        RELEASE_TO_REFRESH,
        REFRESHING
    }

    /**
     * The named form of n.
     */
    public interface OnRefreshListener<V extends View> extends n<V> {

        void onRefresh(PullToRefreshBase<V> refreshView);

        @Override
        default void a(PullToRefreshBase<V> refreshView) {
            onRefresh(refreshView);
        }
    }

    /**
     * The named form of o. The app implements it either by the names (onPullDownToRefresh and
     * onPullUpToRefresh) or by o's a and b; each pair forwards to the other, so an implementation
     * must override one of the two pairs.
     */
    public interface OnRefreshListener2<V extends View> extends o<V> {

        default void onPullDownToRefresh(PullToRefreshBase<V> refreshView) {
            a(refreshView);
        }

        default void onPullUpToRefresh(PullToRefreshBase<V> refreshView) {
            b(refreshView);
        }

        @Override
        default void a(PullToRefreshBase<V> refreshView) {
            onPullDownToRefresh(refreshView);
        }

        @Override
        default void b(PullToRefreshBase<V> refreshView) {
            onPullUpToRefresh(refreshView);
        }
    }

    /**
     * The named form of m.
     */
    public interface OnPullEventListener<V extends View> extends m<V> {

        void onPullEvent(PullToRefreshBase<V> refreshView, State state, Mode direction);

        @Override
        default void a(PullToRefreshBase<V> refreshView, t state, k direction) {
            onPullEvent(refreshView, State.valueOf(state.name()), Mode.valueOf(direction.name()));
        }
    }
}
