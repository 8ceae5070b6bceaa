package com.rallalor.save.worry.ui.sellcar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.AppTestBase;

import org.robolectric.shadows.ShadowActivity;

import backend.Store;

/** Helpers of the sale-car tests: sellers with cars on the stand-in, and pulling a list. */
abstract class SellcarTestBase extends AppTestBase {

    /** A seller account with count cars of one model for sale; returns the seller. */
    static Store.Account sellerWith(String account, int count, String brand, String series, String category) {
        Store.Account seller = backend.store().addAccount(account, "seller2024pw", null);
        for (int i = 0; i < count; i++) {
            backend.store().addSaleCar(seller, brand, series, category, 349900, "矿石白", "黑色");
        }
        return seller;
    }

    /**
     * Hands the result of the screen started for result back to its starter under the start's
     * request code (a shadow's receiveResult looks the code up by intent, and two starts of one
     * screen share it).
     */
    static void answer(Activity starter, ShadowActivity.IntentForResult start, Activity started) {
        shadowOf(starter).callOnActivityResult(start.requestCode, shadowOf(started).getResultCode(),
                shadowOf(started).getResultIntent());
    }

    /** The rows of a pull-to-refresh list, without its loading header and footer. */
    static int rows(PullToRefreshListView view) {
        ListView list = view.l();
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - 2;
    }

    /** Scrolls to the last row (the footer can't be selected) and pulls up past the loading height, as a finger does. */
    static void pullUp(PullToRefreshListView view) {
        ListView list = view.l();
        list.setSelection(list.getCount() - 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        long now = SystemClock.uptimeMillis();
        float y = 600;
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int step = 1; step <= 10; step++) {
            view.onTouchEvent(MotionEvent.obtain(now, now + step * 10, MotionEvent.ACTION_MOVE, 100, y - step * 60, 0));
        }
        view.onTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 100, y - 600, 0));
    }
}
