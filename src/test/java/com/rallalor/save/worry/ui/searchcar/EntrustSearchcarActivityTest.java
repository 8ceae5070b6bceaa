/*
 * Tests publishing wanted cars through the entrust form and editing them afterwards, against the
 * in-memory backend store. It opens the form from the wanted-car tab and publishes once as 二手车 and
 * once as 新车. No deposit is asked for either. The 二手车 reply leads to a finished screen, and the 新车
 * reply goes straight to the publish-again question. Both cars are then edited to check which
 * stored fields change and which are kept. `fillIn` fills the form through the brand picker, the
 * two colour screens of `pickColors`, the area dialog and the status dialog.
 */
package com.rallalor.save.worry.ui.searchcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TabHost;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.AppTestBase;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.area.AreaDao;
import com.rallalor.save.worry.ui.chooser.ActivityColor;
import com.rallalor.save.worry.ui.main.MainActivity2;
import com.rallalor.save.worry.ui.order.OrderFinishedActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.solsarix.external.alipay.Alipay;

import java.util.List;

import backend.Store;

public class EntrustSearchcarActivityTest extends AppTestBase {

    /**
     * The question shown after each publish, matched exactly against the dialog text.
     */
    private static final String PUBLISH_AGAIN = "您的寻车已经提交成功，还要继续发布寻车吗？";

    @Test
    public void publishAWantedCarWithEachSearchStatusWithoutADepositAndEditIt() {
        // Cleared first so that the null check later shows that no Alipay payment was started by
        // these publishes.
        Alipay.lastOrderInfo = null;
        Store.Account me = SearchcarDetailActivityTest.checkedAccount("13500000091");
        logInAs(me);
        MainActivity2 main = start(MainActivity2.class, new Intent());
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("searchcar_fragment") != null);
        SearchCarFragment tab = (SearchCarFragment) main.getSupportFragmentManager().findFragmentByTag("searchcar_fragment");
        tab.getView().findViewById(R.id.header_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSellEntrust).performClick();
        ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
        // The form is started from a fragment, so the support library puts extra bits above the
        // low 16; masking leaves the 567 code the fragment used.
        assertEquals(567, open.requestCode & 0xffff);
        EntrustSearchcarActivity form = start(EntrustSearchcarActivity.class, open.intent);

        click(form, R.id.header_right);
        // Saving an empty form stops at the first missing field, the brand.
        assertEquals(form.getString(R.string.search_car_pick_brand), ShadowToast.getTextOfLatestToast());

        // 二手车, the second row: the reply carries no deposit, so the finished screen opens.
        fillIn(form, "二手车");
        click(form, R.id.header_right);
        // The save reply arrives asynchronously, so the wait ends only once the next screen has
        // been requested.
        waitFor(() -> shadowOf(form).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult done = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(786, done.requestCode);
        assertEquals(OrderFinishedActivity.class.getName(), done.intent.getComponent().getClassName());
        start(OrderFinishedActivity.class, done.intent);
        List<Store.SearchCar> mine = backend.store().searchCars(me.userID);
        assertEquals(1, mine.size());
        Store.SearchCar car = mine.get(0);
        // Status 2 is the 二手车 row of the status dialog, and no deposit was paid.
        assertEquals(2, car.carSearchStatus);
        assertEquals(form.carCategory.getCategoryName(), car.carCategory);
        assertEquals(form.outColor.getColorName(), car.outColor);
        assertEquals(form.addressText.getText().toString(), car.sellAddress);
        assertFalse(car.carIsPay);
        // Returning from the finished screen, even cancelled, brings up the publish-again
        // question.
        shadowOf(form).callOnActivityResult(786, Activity.RESULT_CANCELED, null);
        assertEquals(PUBLISH_AGAIN, messageOf(messageDialog()));
        // 继续发布 finishes this form and starts a fresh one, which the next step opens.
        clickText(messageDialog().getWindow().getDecorView(), "继续发布");
        assertTrue(form.isFinishing());

        // 新车, the first row: no finished screen, the question comes at once.
        EntrustSearchcarActivity again = start(EntrustSearchcarActivity.class,
                shadowOf(form).getNextStartedActivityForResult().intent);
        fillIn(again, "新车");
        click(again, R.id.header_right);
        waitFor(() -> backend.store().searchCars(me.userID).size() == 2);
        waitFor(() -> messageDialog() != null && PUBLISH_AGAIN.equals(messageOf(messageDialog())));
        // This time no finished screen is requested.
        assertNull(shadowOf(again).peekNextStartedActivityForResult());
        Store.SearchCar newCar = backend.store().searchCars(me.userID).stream()
                .filter(c -> c != car).findFirst().get();
        assertEquals(1, newCar.carSearchStatus);
        assertNull(Alipay.lastOrderInfo);
        // The detail screen shows status 1 as 新车.
        assertEquals("新车", text(SearchcarDetailActivityTest.open(newCar.carNumber), R.id.sc_searchstatus));

        // Set only in the store, so the edit below is shown to keep a field the form does not
        // change.
        car.carStatus = "期货";
        SearchcarDetailActivity detail = SearchcarDetailActivityTest.open(car.carNumber);
        assertEquals("二手车", text(detail, R.id.sc_searchstatus));
        click(detail, R.id.edit_btn);
        EntrustSearchcarActivity edit = start(EntrustSearchcarActivity.class,
                shadowOf(detail).getNextStartedActivityForResult().intent);
        assertEquals(car.sellAddress, edit.addressText.getText().toString());
        click(edit, R.id.availableDaysText);
        // The validity dialog is answered by its text; 30天 is stored as 30 days.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "30天");
        type(edit, R.id.carRemarkInput, "要现车，尽快");
        click(edit, R.id.header_right);
        waitFor(edit::isFinishing);
        assertEquals(30, car.validTime);
        assertEquals("要现车，尽快", car.carRemark);
        assertEquals("期货", car.carStatus);

        // Saved without touching the validity, the stored 15 days stay.
        newCar.validTime = 15;
        SearchcarDetailActivity newDetail = SearchcarDetailActivityTest.open(newCar.carNumber);
        click(newDetail, R.id.edit_btn);
        EntrustSearchcarActivity keep = start(EntrustSearchcarActivity.class,
                shadowOf(newDetail).getNextStartedActivityForResult().intent);
        type(keep, R.id.carRemarkInput, "颜色可商量");
        click(keep, R.id.header_right);
        waitFor(keep::isFinishing);
        assertEquals("颜色可商量", newCar.carRemark);
        assertEquals(15, newCar.validTime);
    }

    /** The first model, its first colours, the first area, and the 寻车身份 row that shows status. */
    private static void fillIn(EntrustSearchcarActivity form, String status) {
        // The brand picker's result is built by `pickFirstModel` from its own intent and handed
        // straight back to the form.
        click(form, R.id.carBrandText);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, pickFirstModel(pick.intent));
        // The form sets its category when it handles the result, so the wait guards the colour
        // step that follows.
        waitFor(() -> form.carCategory != null);
        click(form, R.id.carColorText);
        pickColors(form, shadowOf(form).getNextStartedActivityForResult());
        click(form, R.id.addressText);
        Dialog areas = ShadowDialog.getLatestDialog();
        waitFor(() -> AreaDao.ForProvinces() != null);
        areas.findViewById(R.id.action_layout_confirm).performClick();
        // The address text is filled only after the area dialog is confirmed and its data has
        // loaded.
        waitFor(() -> form.addressText.getText().length() > 0);
        click(form, R.id.carStatusText);
        // The status row is picked by its text, so `status` must match a row label exactly.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), status);
    }

    /** The first listed outside colour, then the first inside one. */
    private static void pickColors(Activity form, ShadowActivity.IntentForResult pick) {
        ActivityColor outside = start(ActivityColor.class, pick.intent);
        ListView outList = ((PullToRefreshListView) outside.findViewById(R.id.pull_listview)).l();
        // Waits until the row at header count + 1 exists, since that position is the one clicked.
        waitFor(() -> outList.getAdapter().getCount() > outList.getHeaderViewsCount() + 1);
        int row = outList.getHeaderViewsCount() + 1;
        outList.performItemClick(null, row, outList.getItemIdAtPosition(row));
        // A message dialog may appear after the outside pick; button `one` dismisses it when
        // present.
        if (messageDialog() != null) {
            messageDialog().findViewById(R.id.one).performClick();
        }
        ShadowActivity.IntentForResult innerStart = shadowOf(outside).getNextStartedActivityForResult();
        ActivityColor inside = start(ActivityColor.class, innerStart.intent);
        ListView inList = ((PullToRefreshListView) inside.findViewById(R.id.pull_listview)).l();
        waitFor(() -> inList.getAdapter().getCount() > inList.getHeaderViewsCount() + 1);
        // The same adapter position is clicked on the inside list, which uses the same header
        // layout.
        inList.performItemClick(null, row, inList.getItemIdAtPosition(row));
        // The inside screen's result goes back to the outside screen, which then sets its own
        // result for the form.
        shadowOf(outside).receiveResult(innerStart.intent, Activity.RESULT_OK, shadowOf(inside).getResultIntent());
        // Both colour screens are the same Activity class, so the result is handed back by its code.
        shadowOf(form).callOnActivityResult(pick.requestCode, Activity.RESULT_OK, shadowOf(outside).getResultIntent());
    }
}
