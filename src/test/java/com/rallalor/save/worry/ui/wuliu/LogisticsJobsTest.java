/*
 * Runs the logistics (car shipping) features end to end as a logged-in dealer against the test
 * backend. The tests cover getting a quote, confirming it into an order and payment, listing
 * orders, and moving an order through its states from its detail screen. Those states are payment,
 * cancelling, re-inspection, tracking, signing for it and rating. Most tests seed orders straight
 * into the backend store, set their status fields, and then check both the screen and the stored
 * order after each action. Private helpers log in, open an order's detail through a launcher link,
 * build a ready-made quote intent and walk the three-level car chooser.
 */
package com.rallalor.save.worry.ui.wuliu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TabHost;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.AppTestBase;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.car.CarBrand;
import com.rallalor.save.worry.entity.car.CarCategory;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.rallalor.save.worry.sup.activityhelper.BaseRoboActivity;
import com.rallalor.save.worry.ui.account.LoginActivity;
import com.rallalor.save.worry.ui.chooser.CarBrandActivity;
import com.rallalor.save.worry.ui.chooser.CarSeriesActivity;
import com.rallalor.save.worry.ui.chooser.CategoryActivity;
import com.rallalor.save.worry.ui.main.MainActivity2;
import com.rallalor.save.worry.ui.views.CityPickerDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Store;

public class LogisticsJobsTest extends AppTestBase {

    @Test
    public void quoteFromTheHomeTileForPickedCitiesAndCar() {
        // A certified account is needed, so each test creates and logs in its own phone number
        // before any logistics screen opens.
        certifiedLogIn("13500000011");
        MainActivity2 main = start(MainActivity2.class, new Intent());
        waitFor(() -> main.findViewById(R.id.logistics) != null);
        click(main, R.id.logistics);
        ActivityLogisticsEntrance entrance = start(ActivityLogisticsEntrance.class, nextStarted(main));
        // The entrance loads its default route, 北京市 to 上海市, asynchronously, so the test waits for
        // the from-city before checking both ends.
        waitFor(() -> "北京市".equals(text(entrance, R.id.from_city_text)));
        assertEquals("上海市", text(entrance, R.id.to_city_text));

        // The first check on submit is the special-terms agreement, which is refused before the
        // car is even looked at.
        click(entrance, R.id.submit_button);
        assertEquals("请仔细阅读并同意特殊情况说明", ShadowToast.getTextOfLatestToast());
        click(entrance, R.id.agreement_text);
        // Tapping the agreement text opens a web page whose url extra is built on the backend's
        // host.
        assertEquals("http://" + backend.httpHost() + "/specialAgreement", nextStarted(entrance).getStringExtra("url"));
        // Tapping the agreement row marks it agreed. The next submit then fails on the missing car
        // instead.
        click(entrance, R.id.agreement_layout);
        click(entrance, R.id.submit_button);
        assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());

        // Destinations leave out the origin-only city of 河北省, so the third province is 浙江省.
        click(entrance, R.id.to_city_layout);
        CityPickerDialog toPicker = (CityPickerDialog) ShadowDialog.getLatestDialog();
        toPicker.onWheelChanged(0, 2);
        toPicker.findViewById(R.id.layout_confirm).performClick();
        assertEquals("杭州市", text(entrance, R.id.to_city_text));

        // Picks the first factory, series and model under 奥迪. Its guide price of 321800 shows as
        // 32.18万.
        pickCar(entrance, "奥迪", 0, 0, 0);
        assertTrue(text(entrance, R.id.brand_text).contains("指导价:32.18万"));
        // The insurance option only shows once a car with a guide price is chosen.
        assertEquals(View.VISIBLE, entrance.findViewById(R.id.insurance_radio).getVisibility());

        // Earlier clicks queued started intents, such as the agreement page. Clearing them makes
        // the intent read after submit the confirm screen's.
        shadowOf(entrance).clearNextStartedActivities();
        click(entrance, R.id.submit_button);
        waitFor(() -> shadowOf(entrance).peekNextStartedActivity() != null);
        Intent confirm = nextStarted(entrance);
        // The quote travels to the confirm screen as a serializable extra.
        EntityLogisticsQuote quote = (EntityLogisticsQuote) confirm.getSerializableExtra("logisticsQuote");
        // 1273.9 km from 北京 to 杭州: 300 + 1.2 yuan a km, and 3 per mille of 321800 for insurance.
        assertEquals(2794.0, quote.getQuote(), 0);
        assertEquals("杭州市", quote.getToCityName());
        assertEquals(2, quote.getbType());
    }

    @Test
    public void confirmTheQuoteWithAddressAndPickUpTimeSavesTheOrderAndOpensItsPayment() {
        certifiedLogIn("13500000012");
        // The ready-made quote is 2717 for one car, which lets this test skip the entrance and
        // chooser.
        ActivityLogisticsConfirmApply confirm = start(ActivityLogisticsConfirmApply.class, quoteIntent());
        // Quantity 2 doubles the quote: 2717 × 2 = 5434.0.
        type(confirm, R.id.quantity_input, "2");
        assertEquals("5434.0元", text(confirm, R.id.total_text));

        // Without a pick-up time the submit is refused first.
        click(confirm, R.id.submit_button);
        assertEquals("请选择起运时间", ShadowToast.getTextOfLatestToast());
        // Confirming the time picker at once keeps its default, and the shown text is kept to
        // compare with the saved order.
        click(confirm, R.id.date_time_text);
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_confirm).performClick();
        String pickUp = text(confirm, R.id.date_time_text);

        // The address screen is started for a result. Its result intent carries the address back
        // to the confirm screen.
        click(confirm, R.id.address_text);
        ShadowActivity.IntentForResult addressPick = shadowOf(confirm).getNextStartedActivityForResult();
        assertEquals(16, addressPick.requestCode);
        BaseRoboActivity address = start(BaseRoboActivity.class, addressPick.intent);
        // Saving an empty address is refused. Once an address is typed, saving finishes the screen
        // with a result.
        click(address, R.id.header_right);
        assertEquals("请输入起运地址", ShadowToast.getTextOfLatestToast());
        type(address, R.id.input_start_address, "朝阳区建国路1号");
        click(address, R.id.header_right);
        assertTrue(address.isFinishing());
        shadowOf(confirm).receiveResult(addressPick.intent, Activity.RESULT_OK, shadowOf(address).getResultIntent());
        assertEquals("朝阳区建国路1号", text(confirm, R.id.address_text));

        // The sender phone, receiver name and receiver phone are the last fields the submit needs.
        type(confirm, R.id.from_phone_input, "13500000012");
        type(confirm, R.id.real_name_input, "王收车");
        type(confirm, R.id.to_phone_input, "13900000099");
        click(confirm, R.id.submit_button);
        waitFor(() -> messageDialog() != null);
        // Confirming the dialog saves the order and opens its payment.
        messageDialog().findViewById(R.id.one).performClick();

        // The new order is the first stored for this phone, in status 1.
        Store.LogisticsOrder order = backend.store().logisticsOrders("13500000012").get(0);
        assertEquals(1, order.orderStatus);
        assertEquals(2, order.carNum);
        // The shown pick-up time is stored split into a date and a half-day part, joined here by
        // one space.
        assertEquals(pickUp, order.startDate + " " + order.amOrPm);
        assertEquals("朝阳区建国路1号", order.fromAddress);
        assertEquals("王收车", order.realName);
        // Payment is started for a result and carries the order number and the order's total as
        // extras.
        ShadowActivity.IntentForResult payment = shadowOf(confirm).getNextStartedActivityForResult();
        assertEquals(17, payment.requestCode);
        assertEquals(order.orderNumber, payment.intent.getStringExtra("orderNumber"));
        assertEquals(order.totalPrice, payment.intent.getDoubleExtra("money", 0), 0);
        // A cancelled payment still closes the confirm screen, and the order stays saved.
        shadowOf(confirm).receiveResult(payment.intent, Activity.RESULT_CANCELED, null);
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void myOrdersFromTheMemberTabListThisPhonesOrdersNewestFirstAndOpenOne() {
        certifiedLogIn("13500000013");
        // An older order for this phone, set to status 4, which the list shows as 已签收.
        backend.store().addLogisticsOrder("13500000013", "北京市", "广州市", "奥迪", "奥迪A6L", "2024款", 3100, 1)
                .orderStatus = 4;
        // Added second, this order has the default status and two cars at 2717 each.
        Store.LogisticsOrder unpaid = backend.store().addLogisticsOrder("13500000013", "北京市", "上海市", "奥迪",
                "奥迪A4L", "2024款 40 TFSI", 2717, 2);
        // An order under another phone must not appear in this account's list.
        backend.store().addLogisticsOrder("13500000099", "上海市", "深圳市", "奥迪", "奥迪Q7", "2024款", 2900, 1);

        MainActivity2 main = start(MainActivity2.class, new Intent());
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        waitFor(() -> main.findViewById(R.id.ll_wulu_btn) != null);
        click(main, R.id.ll_wulu_btn);
        ActivityLogisticsOrderList list = start(ActivityLogisticsOrderList.class, nextStarted(main));
        // Only this phone's two orders load, not the third.
        waitFor(() -> list.adapter.getCount() == 2);
        // Position 0 holds the order added last, so the list runs newest first.
        View newest = list.adapter.getView(0, null, null);
        assertEquals("北京市 - 上海市", ((TextView) newest.findViewById(R.id.wuliu_route)).getText().toString());
        assertEquals("未付款", ((TextView) newest.findViewById(R.id.wuliu_status)).getText().toString());
        // The total is the unit quote times the car count: 2717 × 2 = 5434.
        assertEquals("合计：5434元", ((TextView) newest.findViewById(R.id.wuliu_order_total)).getText().toString());
        View older = list.adapter.getView(1, null, null);
        assertEquals("已签收", ((TextView) older.findViewById(R.id.wuliu_status)).getText().toString());

        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.list_view)).l();
        // The pull-to-refresh list may add header rows, so the first order's position is offset by
        // their count.
        int first = rows.getHeaderViewsCount();
        rows.performItemClick(null, first, first);
        ShadowActivity.IntentForResult detail = shadowOf(list).getNextStartedActivityForResult();
        // The detail is started for a result. Its screen object is passed by a key in the
        // BaseActivityHelper extra, and ActivityHelper.getObject looks it up.
        assertEquals(257, detail.requestCode);
        LogisticsDetailActivity helper = (LogisticsDetailActivity) ActivityHelper.getObject(
                detail.intent.getStringExtra("BaseActivityHelper"));
        // The detail opens for the tapped order, found by its log number.
        assertEquals(unpaid.logNumber, helper.orderId);
    }

    @Test
    public void anUnpaidOrderOpenedByItsLinkIsLeftUnpaidByAlipayThenCancelledWithAReason() {
        certifiedLogIn("13500000014");
        Store.LogisticsOrder order = backend.store().addLogisticsOrder("13500000014", "北京市", "上海市", "奥迪",
                "奥迪A4L", "2024款 40 TFSI", 2717, 2);
        // The order holds two cars at 2717, so its detail total is 5434.
        BaseRoboActivity detail = openDetail(order.logNumber);
        assertEquals("￥5434元", text(detail, R.id.logistics_orderDetail_totalPrice));
        // An unpaid order offers 付款 (pay) as its primary action.
        assertEquals("付款", text(detail, R.id.footer_primaryAction));

        click(detail, R.id.footer_primaryAction);
        ShadowActivity.IntentForResult payment = shadowOf(detail).getNextStartedActivityForResult();
        BaseRoboActivity pay = start(BaseRoboActivity.class, payment.intent);
        assertEquals("￥5434.00元", text(pay, R.id.tvAmount));
        click(pay, R.id.tvPay);
        // The pay screen finishes without paying and returns RESULT_CANCELED.
        waitFor(pay::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());
        // The cancelled payment is fed back to the detail. The order stays in status 1.
        shadowOf(detail).receiveResult(payment.intent, shadowOf(pay).getResultCode(), null);
        assertEquals(1, order.orderStatus);

        // The left action opens the cancel screen.
        click(detail, R.id.footer_leftAction);
        ShadowActivity.IntentForResult cancelling = shadowOf(detail).getNextStartedActivityForResult();
        BaseRoboActivity cancel = start(BaseRoboActivity.class, cancelling.intent);
        ((RadioButton) cancel.findViewById(R.id.activity_logistics_cancel_reason_choose_other)).setChecked(true);
        click(cancel, R.id.activity_logistics_cancel_reason_submit);
        assertEquals("请填写原因", ShadowToast.getTextOfLatestToast());
        type(cancel, R.id.activity_logistics_cancel_reason_other, "买家改为自提");
        click(cancel, R.id.activity_logistics_cancel_reason_submit);
        // The cancel sets status 0 and stores the typed reason as the order's remarks.
        waitFor(cancel::isFinishing);
        assertEquals(0, order.orderStatus);
        assertEquals("买家改为自提", order.remarks);
        shadowOf(detail).receiveResult(cancelling.intent, shadowOf(cancel).getResultCode(), null);
        // Once the cancel result returns, the cancelled order shows no footer actions.
        waitFor(() -> detail.findViewById(R.id.footer_actionContent).getVisibility() == View.GONE);
    }

    @Test
    public void anInspectedOrderIsSentBackForANewInspectionThenPassed() {
        certifiedLogIn("13500000015");
        Store.LogisticsOrder order = backend.store().addLogisticsOrder("13500000015", "北京市", "上海市", "奥迪",
                "奥迪A4L", "2024款 40 TFSI", 2717, 1);
        // Status 12 with one check image makes the detail show the inspection photos and offer a
        // re-inspection.
        order.orderStatus = 12;
        order.checkCarImages.add("http://" + backend.httpHost() + "/deal/1.html");
        BaseRoboActivity detail = openDetail(order.logNumber);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.logistics_orderDetail_checkCarImages).getVisibility());

        click(detail, R.id.footer_leftAction);
        ShadowActivity.IntentForResult again = shadowOf(detail).getNextStartedActivityForResult();
        BaseRoboActivity reinspect = start(BaseRoboActivity.class, again.intent);
        // Asking again with no reason is refused.
        click(reinspect, R.id.header_right);
        assertEquals("请输入原因", ShadowToast.getTextOfLatestToast());
        type(reinspect, R.id.wuliu_et_reinspectreason, "左后门划痕未拍到");
        click(reinspect, R.id.header_right);
        waitFor(reinspect::isFinishing);
        // A re-inspection request moves the order to status 11 and stores the reason in remarks.
        assertEquals(11, order.orderStatus);
        assertEquals("左后门划痕未拍到", order.remarks);

        // The test plays the inspector's part: it puts the order back to status 12 with a second
        // photo before the detail reloads on the result.
        order.orderStatus = 12;
        order.checkCarImages.add("http://" + backend.httpHost() + "/deal/2.html");
        shadowOf(detail).receiveResult(again.intent, shadowOf(reinspect).getResultCode(), null);
        // After the reload the primary action offers 通过验车 (pass inspection).
        waitFor(() -> "通过验车".equals(text(detail, R.id.footer_primaryAction)));
        click(detail, R.id.footer_primaryAction);
        messageDialog().findViewById(R.id.one).performClick();
        waitFor(() -> "验车成功".equals(ShadowToast.getTextOfLatestToast()));
        // Passing the inspection moves the order to status 2.
        assertEquals(2, order.orderStatus);
    }

    @Test
    public void anOrderOnItsWayShowsItsTrackAndPhotosIsSignedForAndRated() {
        certifiedLogIn("13500000016");
        Store.LogisticsOrder order = backend.store().addLogisticsOrder("13500000016", "北京市", "广州市", "奥迪",
                "奥迪A6L", "2024款 45 TFSI", 3100, 1);
        order.checkCarImages.add("http://" + backend.httpHost() + "/deal/1.html");
        // Two track entries are seeded. The status line shows the most recent, 武汉市.
        backend.store().addLogisticsTrack(order.logNumber, "1", "北京市");
        backend.store().addLogisticsTrack(order.logNumber, "2", "武汉市");
        BaseRoboActivity detail = openDetail(order.logNumber);
        assertEquals("[武汉市] 已到达", text(detail, R.id.logistics_track_status));

        click(detail, R.id.logistics_trackContainer);
        BaseRoboActivity track = start(BaseRoboActivity.class, shadowOf(detail).getNextStartedActivityForResult().intent);
        ListView steps = track.findViewById(R.id.wuliu_lv_logistics_track);
        // Both track entries are listed, and the shipment-started title sits at position 1.
        assertEquals(2, steps.getAdapter().getCount());
        View last = steps.getAdapter().getView(1, null, steps);
        assertEquals("您的订单已开始起运", ((TextView) last.findViewById(R.id.wuliu_track_title)).getText().toString());

        // With the order on its way, the left action opens the inspection photos, one per check
        // image.
        click(detail, R.id.footer_leftAction);
        BaseRoboActivity photos = start(BaseRoboActivity.class, shadowOf(detail).getNextStartedActivityForResult().intent);
        assertEquals(1, ((GridView) photos.findViewById(R.id.activity_inspection_photo_grid_photo)).getAdapter().getCount());

        // The primary action signs for the order after the dialog confirms it. The order moves to
        // status 4 and the button turns to 评价 (rate).
        click(detail, R.id.footer_primaryAction);
        messageDialog().findViewById(R.id.one).performClick();
        waitFor(() -> "评价".equals(text(detail, R.id.footer_primaryAction)));
        assertEquals(4, order.orderStatus);
        assertEquals("用户已签收订单", text(detail, R.id.logistics_track_status));

        click(detail, R.id.footer_primaryAction);
        // Only the second rating bar is changed, to 3.
        BaseRoboActivity rating = start(BaseRoboActivity.class, shadowOf(detail).getNextStartedActivityForResult().intent);
        ((RatingBar) rating.findViewById(R.id.rating_bar_2)).setRating(3);
        click(rating, R.id.rating_submit_button);
        waitFor(rating::isFinishing);
        assertEquals(5, order.orderStatus);
        // The two untouched bars are stored as 5, and rating moves the order to status 5.
        assertArrayEquals(new int[] {5, 3, 5}, order.scores);
    }

    @Test
    public void feedbackFromTheQuoteScreenIsSentWithTheAccount() {
        certifiedLogIn("13500000017");
        ActivityLogisticsEntrance entrance = start(ActivityLogisticsEntrance.class,
                new Intent(app(), ActivityLogisticsEntrance.class));
        click(entrance, R.id.feedback_layout);
        ActivityLogisticsFeedback feedback = start(ActivityLogisticsFeedback.class, nextStarted(entrance));
        // Empty feedback is refused with a toast.
        click(feedback, R.id.submit_button);
        assertEquals("请输入您要的线路", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.content_edittext, "  希望开通成都到重庆  ");
        click(feedback, R.id.submit_button);
        waitFor(() -> messageDialog() != null);
        assertEquals("您的反馈已提交成功。", messageOf(messageDialog()));
        messageDialog().findViewById(R.id.one).performClick();
        assertTrue(feedback.isFinishing());
        // The feedback is stored trimmed and prefixed with the account's phone, so "  希望开通成都到重庆  "
        // becomes "13500000017: 希望开通成都到重庆".
        assertEquals(List.of("13500000017: 希望开通成都到重庆"), backend.store().logisticsFeedback());
    }

    @Test
    public void theQuoteScreenGivesTheContactNumberAndClosesWhenItsCitiesCannotBeHad() {
        certifiedLogIn("13500000018");
        ActivityLogisticsEntrance entrance = start(ActivityLogisticsEntrance.class,
                new Intent(app(), ActivityLogisticsEntrance.class));
        // The test waits for the cities to load, so the header button is pressed on a fully loaded
        // screen.
        waitFor(() -> entrance.fromCity != null);
        click(entrance, R.id.header_right);
        waitFor(() -> messageDialog() != null);
        assertEquals("联系客服\n400-886-5566", messageOf(messageDialog()));

        // Port 1 on the loopback address accepts no connection. The entrance can't load its cities
        // and finishes on its own.
        LogisticsApi.setHost("127.0.0.1:1");
        ActivityLogisticsEntrance unreachable = start(ActivityLogisticsEntrance.class,
                new Intent(app(), ActivityLogisticsEntrance.class));
        waitFor(unreachable::isFinishing);
    }

    /** Opens an order's detail through the launcher's link, as a push message does. */
    private static BaseRoboActivity openDetail(String logNumber) {
        // The link's type 1 with a logNumber makes the main screen start the order detail.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ssb://app?type=1&logNumber=" + logNumber));
        MainActivity2 main = start(MainActivity2.class, link);
        BaseRoboActivity detail = start(BaseRoboActivity.class, nextStarted(main));
        // The detail has loaded once it shows the order number it was given.
        waitFor(() -> logNumber.equals(text(detail, R.id.logistics_orderDetail_orderNumber)));
        return detail;
    }

    /** The intent the entrance's quote callback builds for 北京 to 上海, an insured 奥迪 A4L. */
    private static Intent quoteIntent() {
        // The route codes and the price match what the entrance would put in a quote. The quote of
        // 2717 is the same per-car price the seeded orders use.
        EntityLogisticsQuote quote = new EntityLogisticsQuote();
        quote.setFromCity("1-11-111");
        quote.setFromCityName("北京市");
        quote.setToCity("2-21-211");
        quote.setToCityName("上海市");
        quote.setCarBrand("奥迪");
        quote.setCarFactory("一汽-大众奥迪");
        quote.setCarSeries("奥迪A4L");
        CarCategory category = new CarCategory();
        category.setCategoryName("2024款 40 TFSI 时尚动感型");
        quote.setCarCategory(category);
        quote.setOfficialPrice(321800);
        quote.setbType(2);
        quote.setQuote(2717);
        return new Intent(app(), ActivityLogisticsConfirmApply.class).putExtra("logisticsQuote", quote);
    }

    /** Makes a dealer account whose profile is checked and logs in with it. */
    private static void certifiedLogIn(String phone) {
        // Setting checkStatus to 1 marks the account as checked before logging in.
        backend.store().addAccount(phone, "pw2024pw", null).checkStatus = 1;
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.username_input, phone);
        type(login, R.id.password_input, "pw2024pw");
        click(login, R.id.login_button);
        // The login screen finishes once the login succeeds.
        waitFor(login::isFinishing);
    }

    /** Picks brand, then series and model by position, through the car chooser the entrance opens. */
    private static void pickCar(ActivityLogisticsEntrance entrance, String brand, int factory, int series, int model) {
        // Each chooser level is started for a result from the level above: brand, then series,
        // then model.
        click(entrance, R.id.brand_text);
        ShadowActivity.IntentForResult brandPick = shadowOf(entrance).getNextStartedActivityForResult();
        CarBrandActivity brands = start(CarBrandActivity.class, brandPick.intent);
        ListView brandList = brands.findViewById(R.id.brand_listview);
        // The brand list loads asynchronously, so the test polls until the brand's row appears.
        waitFor(() -> rowOf(brandList, brand) >= 0);
        int row = rowOf(brandList, brand);
        brandList.performItemClick(null, row, row);
        ShadowActivity.IntentForResult seriesPick = shadowOf(brands).getNextStartedActivityForResult();
        CarSeriesActivity seriesScreen = start(CarSeriesActivity.class, seriesPick.intent);
        ExpandableListView seriesList = seriesScreen.findViewById(R.id.list_cars_series);
        waitFor(() -> seriesList.getExpandableListAdapter() != null
                && seriesList.getExpandableListAdapter().getGroupCount() > factory);
        // The factory group is expanded first, so its child has a flat list position to click.
        seriesList.expandGroup(factory);
        int flat = seriesList.getFlatListPosition(ExpandableListView.getPackedPositionForChild(factory, series));
        seriesList.performItemClick(null, flat, flat);
        ShadowActivity.IntentForResult modelPick = shadowOf(seriesScreen).getNextStartedActivityForResult();
        CategoryActivity models = start(CategoryActivity.class, modelPick.intent);
        ListView modelList = models.findViewById(R.id.list_cars_category);
        waitFor(() -> modelList.getAdapter() != null && modelList.getAdapter().getCount() > model + 1);
        // The model is clicked by its position in the model list.
        modelList.performItemClick(null, model, model);

        // Results are handed back innermost first. Each level's result intent is read only after
        // its child's result has reached it.
        shadowOf(seriesScreen).receiveResult(modelPick.intent, Activity.RESULT_OK, shadowOf(models).getResultIntent());
        shadowOf(brands).receiveResult(seriesPick.intent, Activity.RESULT_OK, shadowOf(seriesScreen).getResultIntent());
        shadowOf(entrance).receiveResult(brandPick.intent, Activity.RESULT_OK, shadowOf(brands).getResultIntent());
        // The entrance shows the guide price only after the full brand, series and model result
        // has arrived.
        waitFor(() -> text(entrance, R.id.brand_text).contains("指导价"));
    }

    private static int rowOf(ListView list, String brand) {
        // A missing adapter counts as no rows. Only CarBrand items are compared, by getBardName.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof CarBrand && brand.equals(((CarBrand) item).getBardName())) {
                return i;
            }
        }
        // -1 means not found yet, and the caller keeps waiting.
        return -1;
    }
}
