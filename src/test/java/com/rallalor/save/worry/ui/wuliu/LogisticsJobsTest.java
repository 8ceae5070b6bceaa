package com.rallalor.save.worry.ui.wuliu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.rallalor.save.worry.AppTestBase;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.car.CarBrand;
import com.rallalor.save.worry.ui.chooser.CarBrandActivity;
import com.rallalor.save.worry.ui.chooser.CarSeriesActivity;
import com.rallalor.save.worry.ui.chooser.CategoryActivity;
import com.rallalor.save.worry.ui.main.MainActivity2;
import com.rallalor.save.worry.ui.views.CityPickerDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
