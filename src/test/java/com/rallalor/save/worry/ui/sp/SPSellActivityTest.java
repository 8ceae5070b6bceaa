/*
 * Follows the special-sale flow from the activity popup that the main screen shows once an
 * activity is published. The list loads three special cars, and the brand filter narrows it to the
 * two of one brand. The detail of an unsold car is checked for its price, discount, photos,
 * inquiry, call and order, while the sold car's detail refuses the order. The special helper adds
 * each car with two photo URLs on the backend's own HTTP host, and the asserts read both the
 * screens and the store's records.
 */
package com.rallalor.save.worry.ui.sp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.photoselector.ui.PhotoPreviewActivity;
import com.rallalor.save.worry.AppTestBase;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.SpecialSalesCar;
import com.rallalor.save.worry.ui.main.MainActivity2;
import com.rallalor.save.worry.ui.order.OrderSubmitActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Store;

public class SPSellActivityTest extends AppTestBase {

    @Test
    public void theSpecialSalePopupListsCarsByBrandAndADetailShowsPhotosTakesInquiriesCallsAndOrders() {
        Store.SpecialCar first = special("宝马", "宝马3系", 349900, 299900);
        special("奥迪", "奥迪A4L", 321800, 281800);
        Store.SpecialCar sold = special("宝马", "宝马5系", 439900, 389900);
        // Marked sold, so its order is refused at the end.
        sold.salesStatus = 1;
        logIn("13900000051", "buyer2024pw");
        backend.store().account("13900000051").checkStatus = 1;
        app().reLoadUserInfo();
        waitFor(() -> app().isEnable());
        backend.store().publishActivity("特卖专场", 1, 1);
        MainActivity2 main = start(MainActivity2.class, new Intent());
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.activityer_cover) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.activityer_cover).performClick();
        SPSellActivity list = start(SPSellActivity.class, nextStarted(main));
        PullToRefreshListView cars = list.findViewById(R.id.lv_list);
        // Three cars plus the list's header and footer.
        waitFor(() -> cars.l().getCount() == 3 + 2);

        click(list, R.id.header_right);
        ShadowActivity.IntentForResult filterStart = shadowOf(list).getNextStartedActivityForResult();
        // 323 is the request code under which the filter's result is delivered back below.
        assertEquals(323, filterStart.requestCode);
        SPSellFilterConfig filter = start(SPSellFilterConfig.class, filterStart.intent);
        ListView brands = filter.findViewById(R.id.lv_brands);
        // Two brands among the three cars; waiting for this text ensures the brand list is filled
        // before it is searched.
        waitFor(() -> "全部品牌(2)".equals(filter.allBrandsText.getText().toString()));
        for (int i = 0; i < brands.getCount(); i++) {
            Object brand = brands.getItemAtPosition(i);
            if (brand instanceof SPSellFilterConfig.MyBrand && "宝马".equals(((SPSellFilterConfig.MyBrand) brand).name)) {
                brands.performItemClick(null, i, i);
            }
        }
        // Delivered under 323, the result makes the list title its header with the picked brand
        // and reload.
        shadowOf(list).callOnActivityResult(323, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        assertEquals("已选(宝马)", ((TextView) list.findViewById(R.id.header_right)).getText().toString());
        waitFor(() -> cars.l().getCount() == 2 + 2);
        for (int i = 1; i <= 2; i++) {
            assertEquals("宝马", ((SpecialSalesCar) cars.l().getItemAtPosition(i)).getCarBrand());
        }

        // Position 2 is the earlier BMW, first; position 1 holds the newer, sold one, opened at
        // the end.
        cars.l().performItemClick(null, 2, 2);
        SPSellDetailActivity detail = start(SPSellDetailActivity.class, nextStarted(list));
        // 299900 reads as 29.99万; the discount is 349900 - 299900 = 50000, shown as 5万.
        waitFor(() -> "抢购价：29.99万".equals(text(detail, R.id.price_sp)));
        assertEquals("优惠：5万", text(detail, R.id.price_discount));
        // One pager page per photo URL added by special.
        assertEquals(2, detail.imagePager.getAdapter().getCount());
        detail.imagePager.findViewById(R.id.photo).performClick();
        Intent preview = nextStarted(detail);
        assertEquals(PhotoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview opens at the tapped photo, index 0.
        assertEquals(0, preview.getIntExtra("position", -1));

        click(detail, R.id.header_right);
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.inquiry).performClick();
        waitFor(() -> "询价已提交，客服将尽快与您联系".equals(ShadowToast.getTextOfLatestToast()));
        // The inquiry is recorded as an action of type 2 aimed at the car's ID.
        Store.CarAction inquiry = backend.store().carActions().get(0);
        assertEquals(2, inquiry.type);
        assertEquals(String.valueOf(first.carId), inquiry.target);

        // The first action button calls; the contact record carries the car's number.
        click(detail, R.id.action_btn1);
        clickText(messageDialog().getWindow().getDecorView(), "呼叫");
        waitFor(() -> !backend.store().contactRecords().isEmpty());
        assertEquals(first.carNumber, backend.store().contactRecords().get(0).carNumber);
        click(detail, R.id.action_btn2);
        ShadowActivity.IntentForResult order = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(OrderSubmitActivity.class.getName(), order.intent.getComponent().getClassName());
        // Special cars order with buytype 2, where the ordinary detail uses 1.
        assertEquals(2, order.intent.getIntExtra("buytype", 0));

        cars.l().performItemClick(null, 1, 1);
        SPSellDetailActivity soldDetail = start(SPSellDetailActivity.class, nextStarted(list));
        // The car number shows once the sold car's detail has loaded.
        waitFor(() -> sold.carNumber.equals(text(soldDetail, R.id.car_number)));
        click(soldDetail, R.id.action_btn2);
        assertEquals(soldDetail.getString(R.string.dialog_car_sold), ShadowToast.getTextOfLatestToast());
    }

    private static Store.SpecialCar special(String brand, String series, int officePrice, int specialPrice) {
        // Each car gets model year 2024款 and the trailing count 3; its two photo URLs differ only
        // by an extra query parameter, so they count as two images.
        Store.SpecialCar car = backend.store().addSpecialCar(brand, series, "2024款", officePrice, specialPrice, 3);
        String photo = "http://" + backend.httpHost() + "/kaptcha/code?width=40&height=30";
        car.images.addAll(List.of(photo, photo + "&n=2"));
        return car;
    }
}
