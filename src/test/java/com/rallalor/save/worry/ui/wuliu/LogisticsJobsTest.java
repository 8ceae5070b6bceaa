package com.rallalor.save.worry.ui.wuliu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.AppTestBase;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.car.CarBrand;
import com.rallalor.save.worry.entity.car.CarCategory;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.rallalor.save.worry.sup.activityhelper.BaseRoboActivity;
import com.rallalor.save.worry.ui.chooser.CarBrandActivity;
import com.rallalor.save.worry.ui.chooser.CarSeriesActivity;
import com.rallalor.save.worry.ui.chooser.CategoryActivity;
import com.rallalor.save.worry.ui.main.MainActivity2;
import com.rallalor.save.worry.ui.views.CityPickerDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

public class LogisticsJobsTest extends AppTestBase {

    @Test
    public void quoteFromTheHomeTileForPickedCitiesAndCar() {
        certifiedLogIn("13500000011");
        MainActivity2 main = start(MainActivity2.class, new Intent());
        waitFor(() -> main.findViewById(R.id.logistics) != null);
        click(main, R.id.logistics);
        ActivityLogisticsEntrance entrance = start(ActivityLogisticsEntrance.class, nextStarted(main));
        waitFor(() -> "北京市".equals(text(entrance, R.id.from_city_text)));
        assertEquals("上海市", text(entrance, R.id.to_city_text));

        click(entrance, R.id.submit_button);
        assertEquals("请仔细阅读并同意特殊情况说明", ShadowToast.getTextOfLatestToast());
        click(entrance, R.id.agreement_layout);
        click(entrance, R.id.submit_button);
        assertEquals("请选择车型", ShadowToast.getTextOfLatestToast());

        // Destinations leave out the origin-only city of 河北省, so the third province is 浙江省.
        click(entrance, R.id.to_city_layout);
        CityPickerDialog toPicker = (CityPickerDialog) ShadowDialog.getLatestDialog();
        toPicker.onWheelChanged(0, 2);
        toPicker.findViewById(R.id.layout_confirm).performClick();
        assertEquals("杭州市", text(entrance, R.id.to_city_text));

        pickCar(entrance, "奥迪", 0, 0, 0);
        assertTrue(text(entrance, R.id.brand_text).contains("指导价:32.18万"));
        assertEquals(View.VISIBLE, entrance.findViewById(R.id.insurance_radio).getVisibility());

        shadowOf(entrance).clearNextStartedActivities();
        click(entrance, R.id.submit_button);
        waitFor(() -> shadowOf(entrance).peekNextStartedActivity() != null);
        Intent confirm = nextStarted(entrance);
        EntityLogisticsQuote quote = (EntityLogisticsQuote) confirm.getSerializableExtra("logisticsQuote");
        // 1273.9 km from 北京 to 杭州: 300 + 1.2 yuan a km, and 3 per mille of 321800 for insurance.
        assertEquals(2794.0, quote.getQuote(), 0);
        assertEquals("杭州市", quote.getToCityName());
        assertEquals(2, quote.getbType());
    }

    @Test
    public void confirmTheQuoteWithAddressAndPickUpTimeSavesTheOrderAndOpensItsPayment() {
        certifiedLogIn("13500000012");
        ActivityLogisticsConfirmApply confirm = start(ActivityLogisticsConfirmApply.class, quoteIntent());
        type(confirm, R.id.quantity_input, "2");
        assertEquals("5434.0元", text(confirm, R.id.total_text));

        click(confirm, R.id.submit_button);
        assertEquals("请选择起运时间", ShadowToast.getTextOfLatestToast());
        click(confirm, R.id.date_time_text);
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_confirm).performClick();
        String pickUp = text(confirm, R.id.date_time_text);

        click(confirm, R.id.address_text);
        ShadowActivity.IntentForResult addressPick = shadowOf(confirm).getNextStartedActivityForResult();
        assertEquals(16, addressPick.requestCode);
        BaseRoboActivity address = start(BaseRoboActivity.class, addressPick.intent);
        click(address, R.id.header_right);
        assertEquals("请输入起运地址", ShadowToast.getTextOfLatestToast());
        type(address, R.id.input_start_address, "朝阳区建国路1号");
        click(address, R.id.header_right);
        assertTrue(address.isFinishing());
        shadowOf(confirm).receiveResult(addressPick.intent, Activity.RESULT_OK, shadowOf(address).getResultIntent());
        assertEquals("朝阳区建国路1号", text(confirm, R.id.address_text));

        type(confirm, R.id.from_phone_input, "13500000012");
        type(confirm, R.id.real_name_input, "王收车");
        type(confirm, R.id.to_phone_input, "13900000099");
        click(confirm, R.id.submit_button);
        waitFor(() -> messageDialog() != null);
        messageDialog().findViewById(R.id.one).performClick();

        Store.LogisticsOrder order = backend.store().logisticsOrders("13500000012").get(0);
        assertEquals(1, order.orderStatus);
        assertEquals(2, order.carNum);
        assertEquals(pickUp, order.startDate + " " + order.amOrPm);
        assertEquals("朝阳区建国路1号", order.fromAddress);
        assertEquals("王收车", order.realName);
        ShadowActivity.IntentForResult payment = shadowOf(confirm).getNextStartedActivityForResult();
        assertEquals(17, payment.requestCode);
        assertEquals(order.orderNumber, payment.intent.getStringExtra("orderNumber"));
        assertEquals(order.totalPrice, payment.intent.getDoubleExtra("money", 0), 0);
        shadowOf(confirm).receiveResult(payment.intent, Activity.RESULT_CANCELED, null);
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void myOrdersFromTheMemberTabListThisPhonesOrdersNewestFirstAndOpenOne() {
        certifiedLogIn("13500000013");
        backend.store().addLogisticsOrder("13500000013", "北京市", "广州市", "奥迪", "奥迪A6L", "2024款", 3100, 1)
                .orderStatus = 4;
        Store.LogisticsOrder unpaid = backend.store().addLogisticsOrder("13500000013", "北京市", "上海市", "奥迪",
                "奥迪A4L", "2024款 40 TFSI", 2717, 2);
        backend.store().addLogisticsOrder("13500000099", "上海市", "深圳市", "奥迪", "奥迪Q7", "2024款", 2900, 1);

        MainActivity2 main = start(MainActivity2.class, new Intent());
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        waitFor(() -> main.findViewById(R.id.ll_wulu_btn) != null);
        click(main, R.id.ll_wulu_btn);
        ActivityLogisticsOrderList list = start(ActivityLogisticsOrderList.class, nextStarted(main));
        waitFor(() -> list.adapter.getCount() == 2);
        View newest = list.adapter.getView(0, null, null);
        assertEquals("北京市 - 上海市", ((TextView) newest.findViewById(R.id.wuliu_route)).getText().toString());
        assertEquals("未付款", ((TextView) newest.findViewById(R.id.wuliu_status)).getText().toString());
        assertEquals("合计：5434元", ((TextView) newest.findViewById(R.id.wuliu_order_total)).getText().toString());
        View older = list.adapter.getView(1, null, null);
        assertEquals("已签收", ((TextView) older.findViewById(R.id.wuliu_status)).getText().toString());

        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.list_view)).l();
        int first = rows.getHeaderViewsCount();
        rows.performItemClick(null, first, first);
        ShadowActivity.IntentForResult detail = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(257, detail.requestCode);
        LogisticsDetailActivity helper = (LogisticsDetailActivity) ActivityHelper.getObject(
                detail.intent.getStringExtra("BaseActivityHelper"));
        assertEquals(unpaid.logNumber, helper.orderId);
    }

    /** The intent the entrance's quote callback builds for 北京 to 上海, an insured 奥迪 A4L. */
    private static Intent quoteIntent() {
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

    /** Makes a verified dealer account and logs in with it. */
    static void certifiedLogIn(String phone) {
        backend.store().addAccount(phone, "pw2024pw", null).checkStatus = 1;
        logInAgain(phone);
    }

    private static void logInAgain(String phone) {
        com.rallalor.save.worry.ui.account.LoginActivity login =
                start(com.rallalor.save.worry.ui.account.LoginActivity.class, new Intent());
        type(login, R.id.username_input, phone);
        type(login, R.id.password_input, "pw2024pw");
        click(login, R.id.login_button);
        waitFor(login::isFinishing);
    }

    /** Picks brand, then series and model by position, through the car chooser the entrance opens. */
    private static void pickCar(ActivityLogisticsEntrance entrance, String brand, int factory, int series, int model) {
        click(entrance, R.id.brand_text);
        ShadowActivity.IntentForResult brandPick = shadowOf(entrance).getNextStartedActivityForResult();
        CarBrandActivity brands = start(CarBrandActivity.class, brandPick.intent);
        ListView brandList = brands.findViewById(R.id.brand_listview);
        waitFor(() -> rowOf(brandList, brand) >= 0);
        int row = rowOf(brandList, brand);
        brandList.performItemClick(null, row, row);
        ShadowActivity.IntentForResult seriesPick = shadowOf(brands).getNextStartedActivityForResult();
        CarSeriesActivity seriesScreen = start(CarSeriesActivity.class, seriesPick.intent);
        ExpandableListView seriesList = seriesScreen.findViewById(R.id.list_cars_series);
        waitFor(() -> seriesList.getExpandableListAdapter() != null
                && seriesList.getExpandableListAdapter().getGroupCount() > factory);
        seriesList.expandGroup(factory);
        int flat = seriesList.getFlatListPosition(ExpandableListView.getPackedPositionForChild(factory, series));
        seriesList.performItemClick(null, flat, flat);
        ShadowActivity.IntentForResult modelPick = shadowOf(seriesScreen).getNextStartedActivityForResult();
        CategoryActivity models = start(CategoryActivity.class, modelPick.intent);
        ListView modelList = models.findViewById(R.id.list_cars_category);
        waitFor(() -> modelList.getAdapter() != null && modelList.getAdapter().getCount() > model + 1);
        modelList.performItemClick(null, model, model);

        shadowOf(seriesScreen).receiveResult(modelPick.intent, Activity.RESULT_OK, shadowOf(models).getResultIntent());
        shadowOf(brands).receiveResult(seriesPick.intent, Activity.RESULT_OK, shadowOf(seriesScreen).getResultIntent());
        shadowOf(entrance).receiveResult(brandPick.intent, Activity.RESULT_OK, shadowOf(brands).getResultIntent());
        waitFor(() -> text(entrance, R.id.brand_text).contains("指导价"));
    }

    private static int rowOf(ListView list, String brand) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof CarBrand && brand.equals(((CarBrand) item).getBardName())) {
                return i;
            }
        }
        return -1;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
