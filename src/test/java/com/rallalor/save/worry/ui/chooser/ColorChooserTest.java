/*
 * Tests the colour chooser, which runs twice. The first copy picks the outer colour and starts a
 * second copy for result with request code 2332 to pick the inner colour. The outer screen then
 * finishes with both picks as serializable CarColor extras. Without a model the colours are
 * loaded; when a CarCategory is passed in, both lists come from that model, and a colour with a
 * surcharge is confirmed in a dialog before the inner chooser opens. The helpers reach the list
 * inside the pull-to-refresh view and read or click its rows by position.
 */
package com.rallalor.save.worry.ui.chooser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.AppTestBase;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.car.CarCategory;
import com.rallalor.save.worry.entity.car.CarColor;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class ColorChooserTest extends AppTestBase {

    @Test
    public void pickOuterThenInnerColourFromTheServersListsAndHandBothBack() {
        ActivityColor outer = start(ActivityColor.class, new Intent(app(), ActivityColor.class));
        ListView outerList = list(outer);
        // Rows 0 to 2 hold the header, the typed-in row and 不限颜色, so the loaded colours start at
        // row 3.
        waitFor(() -> outerList.getAdapter().getCount() > 4);
        assertEquals("不限颜色", rowText(outerList, 2));
        assertEquals("冰川白", rowText(outerList, 3));
        clickRow(outerList, 3);

        ShadowActivity.IntentForResult innerStart = shadowOf(outer).getNextStartedActivityForResult();
        // 2332 is the request code for the inner-colour step.
        assertEquals(2332, innerStart.requestCode);
        ActivityColor inner = start(ActivityColor.class, innerStart.intent);
        ListView innerList = list(inner);
        waitFor(() -> innerList.getAdapter().getCount() > 4);
        assertEquals("黑色", rowText(innerList, 3));
        assertEquals("棕色", rowText(innerList, 4));
        clickRow(innerList, 4);
        // Picking an inner colour finishes the inner screen at once.
        assertTrue(inner.isFinishing());

        shadowOf(outer).receiveResult(innerStart.intent, Activity.RESULT_OK, shadowOf(inner).getResultIntent());
        // The outer screen finishes only once the inner result arrives, and it returns both
        // colours.
        assertTrue(outer.isFinishing());
        Intent result = shadowOf(outer).getResultIntent();
        assertEquals("冰川白", ((CarColor) result.getSerializableExtra("outSideColor")).getColorName());
        assertEquals("棕色", ((CarColor) result.getSerializableExtra("innerSideColor")).getColorName());
    }

    @Test
    public void aModelsColourWithASurchargeIsConfirmedFirstAndTheInnerColoursComeFromTheModel() {
        CarCategory model = new CarCategory();
        model.setCategoryName("2024款 40 TFSI 时尚动感型");
        // The inner colours are given as a comma-separated string, and the outer ones as JSON with
        // an addMoney each.
        model.setInnerColor("黑色,棕色");
        model.setOutColorJson("[{\"colorName\":\"冰川白\",\"addMoney\":0},{\"colorName\":\"星辰蓝\",\"addMoney\":6000}]");
        Intent asked = new Intent(app(), ActivityColor.class);
        asked.putExtra("mCarCategory", model);
        ActivityColor outer = start(ActivityColor.class, asked);
        ListView outerList = list(outer);
        assertEquals(6, outerList.getAdapter().getCount());
        // Row 4 is 星辰蓝, the colour with addMoney 6000, so its surcharge is shown beside its name.
        assertEquals("(加配6000元)", ((TextView) outerList.getAdapter().getView(4, null, outerList)
                .findViewById(R.id.tv_car_type_price)).getText().toString());

        clickRow(outerList, 4);
        Dialog surcharge = messageDialog();
        assertEquals("该颜色官方加配6000元,\n程序将自动加在车辆官方指导价上", messageOf(surcharge));
        // No inner chooser has been started while the dialog is waiting for confirmation.
        assertEquals(null, shadowOf(outer).peekNextStartedActivityForResult());
        surcharge.findViewById(R.id.one).performClick();

        // The inner list then shows the model's own inner colours, with 棕色 second at row 4.
        ActivityColor inner = start(ActivityColor.class, shadowOf(outer).getNextStartedActivityForResult().intent);
        ListView innerList = list(inner);
        assertEquals(6, innerList.getAdapter().getCount());
        assertEquals("棕色", rowText(innerList, 4));
    }

    /** The list below the pull-to-refresh header (position 0): the typed-in row, "不限颜色", the colours. */
    static ListView list(ActivityColor screen) {
        // getRefreshableView returns the ListView inside the pull-to-refresh wrapper, so positions
        // count its header as row 0.
        return ((PullToRefreshListView) screen.findViewById(R.id.pull_listview)).getRefreshableView();
    }

    /**
     * Builds a fresh row view for the position and reads its name text.
     */
    static String rowText(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.tv_car_type_name))
                .getText().toString();
    }

    static void clickRow(ListView list, int position) {
        // Passes the adapter's own id for the row, so the click carries the same id as a real tap.
        list.performItemClick(list.getAdapter().getView(position, null, list), position,
                list.getAdapter().getItemId(position));
    }
}
