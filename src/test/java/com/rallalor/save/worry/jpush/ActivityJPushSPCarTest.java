/*
 * Checks that opening a pushed notification of type 13 naming a special car starts
 * ActivityJPushSPCar. Its list is expected to show the store's two special cars plus one extra
 * row, and tapping the first car opens SPSellDetailActivity for the pushed car.
 */
package com.rallalor.save.worry.jpush;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.AppTestBase;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.SpecialSalesCar;
import com.rallalor.save.worry.ui.sp.SPSellDetailActivity;

import org.junit.Test;

import backend.Store;
import cn.jpush.android.api.JPushInterface;

public class ActivityJPushSPCarTest extends AppTestBase {

    @Test
    public void aPushedSpecialCarListOpensItsCars() {
        Store.SpecialCar pushed = backend.store().addSpecialCar("丰田", "卡罗拉", "2024款", 119800, 109800, 3);
        backend.store().addSpecialCar("本田", "雅阁", "2024款", 179800, 169800, 3);
        // Clearing earlier starts means the wait below sees only the activity started by this
        // broadcast.
        shadowOf(app()).clearNextStartedActivities();
        app().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(app().getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":13,\"content\":\"" + pushed.carNumber + "\"}"));
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        ActivityJPushSPCar list = start(ActivityJPushSPCar.class, shadowOf(app()).getNextStartedActivity());
        ListView cars = ((PullToRefreshListView) list.findViewById(R.id.listView)).l();
        // Two cars plus one extra row: position 0 is that row, so position 1 is the first car,
        // expected to be the pushed one.
        waitFor(() -> cars.getCount() == 1 + 2);
        cars.performItemClick(null, 1, 1);
        Intent detail = nextStarted(list);
        assertEquals(SPSellDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(pushed.carNumber, ((SpecialSalesCar) detail.getSerializableExtra("car")).getCarNumber());
    }
}
