/*
 * Robolectric tests of the car-loan flow that starts at the home tab's loan tile. They cover the
 * loan-need form, the matching product list, a product's page, the insurance add-ons, the
 * application with photos, the list of one's own applications with paging and a status filter,
 * deep links into an application's progress, and sending extra materials. Most screens run inside
 * a BaseRoboActivity host, and which screen a host shows is read from its BaseActivityHelper extra
 * through ActivityHelper.getObject. The static helpers build on each other: openLoanForm logs in
 * and opens the form, fillFormAndAsk fills the form and opens the product list, and
 * accessoryScreen goes on to the add-ons. Results move between screens by handing each result
 * intent to the caller's shadow with receiveResult.
 */
package com.rallalor.save.worry.ui.banking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.photoselector.c.b_2;
import com.rallalor.save.worry.AppTestBase;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.car.CarBrand;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.rallalor.save.worry.sup.activityhelper.BaseRoboActivity;
import com.rallalor.save.worry.ui.ActivityInput;
import com.rallalor.save.worry.ui.account.LoginActivity;
import com.rallalor.save.worry.ui.chooser.CarBrandActivity;
import com.rallalor.save.worry.ui.chooser.CarSeriesActivity;
import com.rallalor.save.worry.ui.chooser.CategoryActivity;
import com.rallalor.save.worry.ui.main.MainActivity2;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.Store;

/** The car-loan jobs, from the home tab's loan tile on. */
public class FinanceJobsTest extends AppTestBase {

    @Test
    public void loanNeedFormAsksForTheMatchingProducts() {
        BaseRoboActivity form = openLoanForm("13600000001");
        click(form, R.id.net);
        // Asking for products before a car is picked stops at this toast.
        assertEquals(form.getString(R.string.choose_car_first), ShadowToast.getTextOfLatestToast());

        BaseRoboActivity products = fillFormAndAsk(form);
        // The stored query shows what the form sent, keyed by the logged-in user's id.
        Store.FinanceQuery query = backend.store().financeQuery(backend.store().account("13600000001").userID);
        assertEquals("奥迪", query.carBrand);
        assertEquals(300000, query.nakedCarPrice);
        assertEquals(205000, query.loanPrice);
        // The value 1,4 matches the two material options ticked in fillFormAndAsk.
        assertEquals("1,4", query.customerDatas);
        assertEquals(2, query.repaymentType);
        assertEquals("1-11-111-1111", query.selectAddressIdPath);
        ListView list = products.findViewById(R.id.photo);
        // Two products match the query, and the second one is the insurance instalment loan.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("车险分期贷", ((EntityEntranceBank.Product) list.getAdapter().getItem(1)).getProductName());
        assertEquals(View.VISIBLE, products.findViewById(R.id.g_image).getVisibility());
    }

    @Test
    public void leavingTheFormForTheHomeScreenKeepsItForTheNextVisit() {
        BaseRoboActivity form = openLoanForm("13600000008");
        pickCar(form);
        input(form, R.id.car_price, "300000");
        input(form, R.id.applicant_age_text, "35");
        // Closing opens the home screen and keeps the form's values for the next visit, as the new
        // form below shows.
        click(form, R.id.btn_close);
        assertEquals(MainActivity2.class.getName(), nextStarted(form).getComponent().getClassName());

        MainActivity2 main = start(MainActivity2.class, new Intent());
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("hostpage_fragment") != null);
        BaseRoboActivity again = startedBy(main, R.id.searchcar);
        assertTrue(text(again, R.id.car_info).startsWith("奥迪 奥迪A4L"));
        // The price is shown back with the 元 unit appended.
        assertEquals("300000元", text(again, R.id.car_price));
        assertEquals("35", text(again, R.id.applicant_age_text));
    }

    @Test
    public void productListAndAProductsPageLeadToTheApplication() throws Exception {
        BaseRoboActivity products = fillFormAndAsk(openLoanForm("13600000002"));
        ListView list = products.findViewById(R.id.photo);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("新车贷标准型", ((TextView) row.findViewById(R.id.txv_loan_itemtitle)).getText().toString());
        assertEquals("工商银行", ((TextView) row.findViewById(R.id.txv_product_bank)).getText().toString());
        assertEquals("4100元", ((TextView) row.findViewById(R.id.txv_applypriceup)).getText().toString());

        // Tapping the first product starts its detail page for result.
        list.performItemClick(row, 0, 0);
        BaseRoboActivity detail = start(BaseRoboActivity.class, shadowOf(products).getNextStartedActivityForResult().intent);
        assertEquals("确认申请", text(detail, R.id.tv_button));
        String url = shadowOf((WebView) detail.findViewById(R.id.wv_product_detail)).getLastLoadedUrl();
        // The detail page URL carries the user's id and productID 1 of the tapped product.
        assertEquals("http://" + backend.httpHost() + "/product?userID="
                + backend.store().account("13600000002").userID + "&productID=1", url);
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("首付三成起"));
        }
        click(detail, R.id.relativeLayout);
        Intent apply = shadowOf(detail).getNextStartedActivityForResult().intent;
        // The confirm button starts the application for result, with the product id and its update
        // date.
        assertEquals(1, apply.getIntExtra("productId", 0));
        assertEquals("2024-05-01", apply.getStringExtra("updateDate"));

        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        BaseRoboActivity second = start(BaseRoboActivity.class, shadowOf(products).getNextStartedActivityForResult().intent);
        // The second product's button reads 附属产品 and leads to the add-on screen instead of the
        // application.
        assertEquals("附属产品", text(second, R.id.tv_button));
        click(second, R.id.relativeLayout);
        assertTrue(ActivityHelper.getObject(shadowOf(second).getNextStartedActivityForResult().intent
                .getStringExtra("BaseActivityHelper")) instanceof ProductAccessoryActivity);
    }

    @Test
    public void insuranceAddOnsAreChosenInTheDrawerAndTheirFeesAdded() {
        BaseRoboActivity addOns = accessoryScreen("13600000003");
        // Before any add-on is chosen, the totals are 500 once and 2801 per period.
        waitFor(() -> text(addOns, R.id.tv_once_payment).equals("500元"));
        assertEquals("2801元", text(addOns, R.id.tv_cycle_payment));
        ListView list = addOns.findViewById(R.id.lv_accessory_products);
        click(addOns, R.id.tv_uninsured_porperty_service);
        // Going on while any part of an opened add-on has no chosen option is refused with this
        // toast.
        assertEquals("保障期限没有选择完整", ShadowToast.getTextOfLatestToast());

        // Tapping an add-on row opens its parts in the drawer, where chooseOption picks among
        // them.
        list.getAdapter().getView(0, null, list).performClick();
        chooseOption(addOns, 0, 1);
        waitFor(() -> text(addOns, R.id.tv_premium).equals("交强险保费1900元"));
        click(addOns, R.id.tv_select_button);
        // The first add-on is paid once, so 500 + 1900 = 2400 one-off.
        assertEquals("2400元", text(addOns, R.id.tv_once_payment));

        list.getAdapter().getView(1, null, list).performClick();
        chooseOption(addOns, 0, 1);
        chooseOption(addOns, 1, 0);
        // The second add-on is paid in 12 instalments of 200, which adds 200 per period: 2801 +
        // 200 = 3001.
        waitFor(() -> text(addOns, R.id.tv_premium_msg).equals("分12期付，每期200.0元"));
        click(addOns, R.id.tv_select_button);
        assertEquals("3001元", text(addOns, R.id.tv_cycle_payment));

        click(addOns, R.id.tv_uninsured_porperty_service);
        Intent apply = shadowOf(addOns).getNextStartedActivityForResult().intent;
        assertEquals(3001, apply.getIntExtra("cyclePayment", 0));
        assertEquals(2400, apply.getIntExtra("oncePayment", 0));
        // Besides both totals, the chosen options go to the application as JSON under STUTS_KEY.
        assertTrue(apply.getStringExtra("STUTS_KEY").contains("\"optionTitle\":\"不计免赔\""));
    }

    @Test
    public void applyWithPhotosAfterTheAgreementClosesTheChainAndOpensMyApplications() throws IOException {
        BaseRoboActivity products = fillFormAndAsk(openLoanForm("13600000004"));
        ListView list = products.findViewById(R.id.photo);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ShadowActivity.IntentForResult detailStart = shadowOf(products).getNextStartedActivityForResult();
        BaseRoboActivity detail = start(BaseRoboActivity.class, detailStart.intent);
        click(detail, R.id.relativeLayout);
        ShadowActivity.IntentForResult applyStart = shadowOf(detail).getNextStartedActivityForResult();
        BaseRoboActivity apply = start(BaseRoboActivity.class, applyStart.intent);

        BaseRoboActivity example = startedBy(apply, R.id.header_right);
        // The header button opens an example page at deal/12.html, and the agreement name opens
        // deal/11.html.
        assertEquals("http://" + backend.httpHost() + "/deal/12.html",
                shadowOf((WebView) example.findViewById(R.id.protocol_webview)).getLastLoadedUrl());
        click(apply, R.id.agreement_name);
        assertEquals("http://" + backend.httpHost() + "/deal/11.html", nextStarted(apply).getStringExtra("url"));

        // Submitting checks the photos first and the agreement second, as the order of the two
        // toasts shows.
        click(apply, R.id.submit_action);
        assertEquals("请上传身份证等相关图片", ShadowToast.getTextOfLatestToast());
        addPhoto(apply, R.id.photo_grid, "idcard.jpg");
        click(apply, R.id.submit_action);
        assertEquals("请阅读并同意申请协议", ShadowToast.getTextOfLatestToast());
        click(apply, R.id.agreement_layout);
        click(apply, R.id.submit_action);
        waitFor(apply::isFinishing);
        assertEquals("您的贷款已申请成功", ShadowToast.getTextOfLatestToast());
        // After success, the application screen closes and opens the host for the user's
        // applications.
        assertTrue(ActivityHelper.getObject(nextStarted(apply).getStringExtra("BaseActivityHelper")) instanceof MyApplyFragment);

        Store.FinanceApplication stored = backend.store().financeApplications(backend.store().account("13600000004").userID).get(0);
        assertEquals(1, stored.productID);
        // The stored application keeps the form's query, including the 205000 loan, and the one
        // uploaded photo.
        assertEquals(205000, stored.query.loanPrice);
        assertEquals(1, stored.images.size());
        // Passing each screen's result code to its caller closes the detail and product screens
        // too, so the whole chain ends.
        shadowOf(detail).receiveResult(applyStart.intent, shadowOf(apply).getResultCode(), null);
        shadowOf(products).receiveResult(detailStart.intent, shadowOf(detail).getResultCode(), null);
        assertTrue(detail.isFinishing() && products.isFinishing());
    }

    @Test
    public void myApplicationsPageOnPullUpAndFilterByStatus() {
        BaseRoboActivity form = openLoanForm("13600000005");
        int userID = backend.store().account("13600000005").userID;
        List<Store.FinanceApplication> added = new ArrayList<>();
        for (int i = 1; i <= 25; i++) {
            // Loans run from 101000 for the first added to 125000 for the last, and the last added
            // is listed first.
            added.add(backend.store().addFinanceApplication(userID, 1, query(100000 + i * 1000)));
        }
        // Only index 2 gets state 5, so the filter row picked below returns exactly that one
        // application.
        added.get(2).oderState = 5;
        added.get(3).oderState = 6;
        added.get(24).reUploadData = 1;
        added.get(24).reUploadDataStr = "行驶证";

        BaseRoboActivity mine = startedBy(form, R.id.header_right);
        MyApplyFragment screen = (MyApplyFragment) ActivityHelper.getObject(mine.getIntent().getStringExtra("BaseActivityHelper"));
        // The first page holds 20 of the 25 applications.
        waitFor(() -> screen.applies.size() == 20);
        ListView list = screen.listView.l();
        View newest = list.getAdapter().getView(1, null, list);
        // Position 1 is the newest application, which shows what must be re-sent in place of its
        // time.
        assertEquals("需补传：行驶证", ((TextView) newest.findViewById(R.id.txv_loan_time)).getText().toString());
        assertEquals("125000元", ((TextView) newest.findViewById(R.id.txv_loan_money)).getText().toString());
        pullUp(screen.listView);
        // Pulling up loads the last five, and the oldest application ends the list.
        waitFor(() -> screen.applies.size() == 25);
        assertEquals(added.get(0).oderID, screen.applies.get(24).getOderID());

        click(mine, R.id.header_right);
        ListView filter = shadowOf(mine.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.dropdown_list);
        filter.performItemClick(null, 2, 2);
        waitFor(() -> screen.applies.size() == 1);
        assertEquals(added.get(2).oderID, screen.applies.get(0).getOderID());
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        // Tapping the filtered row opens its detail with that order's id.
        assertEquals(added.get(2).oderID, nextStarted(mine).getIntExtra("orderId", 0));
    }

    @Test
    public void aStatusFilterPagesOnFromItsOwnLastRow() {
        BaseRoboActivity form = openLoanForm("13600000009");
        List<Store.FinanceApplication> added = new ArrayList<>();
        for (int i = 1; i <= 30; i++) {
            added.add(backend.store().addFinanceApplication(backend.store().account("13600000009").userID, 1, query(100000)));
            // Applications 1 to 25 get state 2 and 26 to 30 get state 5, so filter row 1 gives 25
            // rows, newest first.
            added.get(i - 1).oderState = i > 25 ? 5 : 2;
        }
        BaseRoboActivity mine = startedBy(form, R.id.header_right);
        MyApplyFragment screen = (MyApplyFragment) ActivityHelper.getObject(mine.getIntent().getStringExtra("BaseActivityHelper"));
        waitFor(() -> screen.applies.size() == 20);
        click(mine, R.id.header_right);
        ListView filter = shadowOf(mine.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.dropdown_list);
        filter.performItemClick(null, 1, 1);
        // The newest row in state 2 is added.get(24), which shows the filter has replaced the
        // unfiltered page.
        waitFor(() -> screen.applies.get(0).getOderID() == added.get(24).oderID);
        pullUp(screen.listView);
        waitFor(() -> screen.applies.size() >= 25);
        // Runs pending main-thread work for 500 ms, so that a second, unwanted page load would
        // show up as more than 25 rows.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(25, screen.applies.size());
        assertEquals(added.get(0).oderID, screen.applies.get(24).getOderID());
    }

    @Test
    public void aDeepLinkOpensAnApplicationsProgressAndItsDetail() {
        openLoanForm("13600000006");
        Store.FinanceApplication application = backend.store().addFinanceApplication(
                backend.store().account("13600000006").userID, 2, query(125000));
        // A single add-on with a fee of 1900 and a two-year term, which the detail lists as its
        // insurance entry.
        application.acceProducts = "[{\"acceType\":1,\"acceParts\":[{\"partsTitle\":\"保障期限\",\"optionTitle\":\"2年\"}],\"acceFee\":1900}]";
        application.oderState = 2;
        application.reUploadData = 1;
        MainActivity2 main = start(MainActivity2.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("sxb://finance?type=2&oderID=" + application.oderID)));
        BaseRoboActivity progress = start(BaseRoboActivity.class, nextStarted(main));
        waitFor(() -> text(progress, R.id.tv_product_name).equals("车险分期贷"));
        assertEquals("审核中", text(progress, R.id.ship_status));
        assertEquals(application.oderNumber, text(progress, R.id.order_number));
        // Setting reUploadData to 1 shows the recommended-upload view.
        assertEquals(View.VISIBLE, progress.findViewById(R.id.recommended_upload_data).getVisibility());

        BaseRoboActivity detail = startedBy(progress, R.id.upload);
        assertEquals("奥迪-奥迪A4L", text(detail, R.id.tv_brand));
        assertEquals("无此项收费", text(detail, R.id.tv_bond));
        assertEquals("2500元", text(detail, R.id.tv_guaranteeFee));
        // The total is the 2500 guarantee fee plus the 1900 add-on fee: 2500 + 1900 = 4900.
        assertEquals("4900元", text(detail, R.id.tv_totalFee));
        GridView insurance = detail.findViewById(R.id.gv_insurance);
        assertEquals("交强险 保障期限：2年", insurance.getAdapter().getItem(0));
        assertEquals(2, ((GridView) detail.findViewById(R.id.gv_material)).getAdapter().getCount());
        ListView addOns = detail.findViewById(R.id.wrapListView);
        assertEquals("1900元", ((TextView) addOns.getAdapter().getView(0, null, addOns).findViewById(R.id.tv_fee)).getText().toString());

        // With state 7 the same link shows 已取消, and both upload views are hidden.
        application.oderState = 7;
        MainActivity2 again = start(MainActivity2.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("sxb://finance?type=2&oderID=" + application.oderID)));
        BaseRoboActivity closed = start(BaseRoboActivity.class, nextStarted(again));
        waitFor(() -> text(closed, R.id.ship_status).equals("已取消"));
        assertEquals(View.GONE, closed.findViewById(R.id.upload_data).getVisibility());
        assertEquals(View.GONE, closed.findViewById(R.id.recommended_upload_data).getVisibility());
    }

    @Test
    public void supplementMaterialsWithAPhotoAndACourierNumberThenSeeWhatWasUploaded() throws IOException {
        openLoanForm("13600000007");
        Store.FinanceApplication application = backend.store().addFinanceApplication(
                backend.store().account("13600000007").userID, 1, query(125000));
        application.reUploadData = 1;
        application.reUploadDataStr = "行驶证";
        MainActivity2 main = start(MainActivity2.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("sxb://finance?type=2&oderID=" + application.oderID)));
        BaseRoboActivity progress = start(BaseRoboActivity.class, nextStarted(main));
        waitFor(() -> text(progress, R.id.tv_product_name).equals("新车贷标准型"));
        click(progress, R.id.upload_data);
        ShadowActivity.IntentForResult supplementStart = shadowOf(progress).getNextStartedActivityForResult();
        BaseRoboActivity supplement = start(BaseRoboActivity.class, supplementStart.intent);
        assertEquals("行驶证", text(supplement, R.id.upload_data_list));

        click(supplement, R.id.submit_layout);
        // Submitting checks the agreement first and the materials second, as the two toasts show
        // in turn.
        assertEquals("请仔细阅读申请协议", ShadowToast.getTextOfLatestToast());
        click(supplement, R.id.policy_express_layout);
        click(supplement, R.id.submit_layout);
        assertEquals("请上传相关资料或填写寄回原件的快递单号", ShadowToast.getTextOfLatestToast());
        input(supplement, R.id.express_name, "SF1234567");
        addPhoto(supplement, R.id.photo_list, "licence.jpg");
        click(supplement, R.id.submit_layout);
        waitFor(supplement::isFinishing);
        assertEquals("补传资料成功", ShadowToast.getTextOfLatestToast());
        // The backend changes this same application object, so its fields show what was submitted.
        assertEquals("SF1234567", application.expressID);
        assertEquals(0, application.reUploadData);
        shadowOf(progress).receiveResult(supplementStart.intent, shadowOf(supplement).getResultCode(), null);
        // Giving the result to the progress screen makes it reload, and the recommended-upload
        // view disappears.
        waitFor(() -> progress.findViewById(R.id.recommended_upload_data).getVisibility() == View.GONE);

        click(progress, R.id.upload_data);
        BaseRoboActivity again = start(BaseRoboActivity.class, shadowOf(progress).getNextStartedActivityForResult().intent);
        // The header button of the new supplement screen opens the list of pictures uploaded
        // earlier.
        BaseRoboActivity uploaded = startedBy(again, R.id.header_right);
        ActivityBankScanIdCard pictures = (ActivityBankScanIdCard) ActivityHelper.getObject(
                uploaded.getIntent().getStringExtra("BaseActivityHelper"));
        waitFor(() -> pictures.imageList.size() == 1);
        // The picture shown is the same entry the backend stored for the application.
        assertEquals(application.images.get(0), pictures.imageList.get(0));
    }

    /** Logs a certified dealer in and taps the home tab's loan tile. */
    static BaseRoboActivity openLoanForm(String phone) {
        Store.Account account = backend.store().addAccount(phone, "loan2024pw", null);
        account.checkStatus = 1;
        account.userName = "王先生";
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.username_input, phone);
        type(login, R.id.password_input, "loan2024pw");
        click(login, R.id.login_button);
        waitFor(login::isFinishing);
        MainActivity2 main = start(MainActivity2.class, new Intent());
        // The loan tile lives in the fragment tagged hostpage_fragment, so the tile is clicked
        // only once that fragment exists.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("hostpage_fragment") != null);
        return startedBy(main, R.id.searchcar);
    }

    /**
     * Picks an Audi A4L, price 300000, passenger car, loan 205500 rounded to 205000 by the form's
     * rule, age 35, ID card and driving licence, 2 years, Beijing Chaoyang; then asks.
     */
    static BaseRoboActivity fillFormAndAsk(BaseRoboActivity form) {
        pickCar(form);
        input(form, R.id.car_price, "300000");
        click(form, R.id.vehicleType_text);
        // The vehicle type dialog is answered by clicking the view that shows this text.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "一般乘用车");

        click(form, R.id.loan_price);
        View popup = shadowOf(form.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) popup.findViewById(R.id.et_loan_amount)).setText("205500");
        popup.findViewById(R.id.btn_confirm).performClick();
        // The first confirm of 205500 brings up a message dialog; pressing its button one and
        // confirming again leaves 205000 on the form.
        messageDialog().findViewById(R.id.one).performClick();
        popup.findViewById(R.id.btn_confirm).performClick();
        assertEquals("205000元", text(form, R.id.loan_price));

        input(form, R.id.applicant_age_text, "35");
        click(form, R.id.material_text);
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        BaseRoboActivity materials = start(BaseRoboActivity.class, pick.intent);
        click(materials, R.id.option1);
        click(materials, R.id.option4);
        click(materials, R.id.header_right);
        // The chosen materials reach the form only through this hand-passed result.
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(materials).getResultIntent());

        click(form, R.id.pay_date_text);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "2年(24期)");
        // The area picker needs the cached areas, which load asynchronously, before it can open.
        waitFor(() -> BankAreaCache.getAreas() != null);
        click(form, R.id.area_text);
        // Clicking rl_content picks the whole province, city and district path, as the next
        // assertion shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_content).performClick();
        assertEquals("北京市 北京市 朝阳区", text(form, R.id.area_text));

        return startedBy(form, R.id.net);
    }

    /** Clicks the view and starts the screen that the click (or its request) opens. */
    static BaseRoboActivity startedBy(Activity screen, int view) {
        // Empties the queue of started intents, because nextStarted takes one off on each call, so
        // the intent read below is the one this click starts.
        while (nextStarted(screen) != null) {
            // the screens started before
        }
        click(screen, view);
        // peekNextStartedActivity leaves the intent in the queue, so nextStarted can still take it
        // on the next line.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return start(BaseRoboActivity.class, nextStarted(screen));
    }

    /** From the form through the product list to the add-ons of the second product. */
    static BaseRoboActivity accessoryScreen(String phone) {
        BaseRoboActivity products = fillFormAndAsk(openLoanForm(phone));
        ListView list = products.findViewById(R.id.photo);
        // Row 1 is the second product, the only one whose button leads to the add-ons.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        BaseRoboActivity detail = start(BaseRoboActivity.class, shadowOf(products).getNextStartedActivityForResult().intent);
        click(detail, R.id.relativeLayout);
        return start(BaseRoboActivity.class, shadowOf(detail).getNextStartedActivityForResult().intent);
    }

    /** Taps an option of a part in the open drawer. */
    static void chooseOption(Activity addOns, int part, int option) {
        ExpandableListView parts = addOns.findViewById(R.id.elv_accessory_parts);
        parts.expandGroup(part);
        // The group must be expanded before its children have flat list positions, and
        // performItemClick expects a flat position.
        int at = parts.getFlatListPosition(ExpandableListView.getPackedPositionForChild(part, option));
        parts.performItemClick(null, at, option);
    }

    /** Picks a photo for the grid through its add cell and the album. */
    static void addPhoto(Activity screen, int grid, String name) throws IOException {
        GridView photos = screen.findViewById(grid);
        // The last cell of the photo grid is the one that adds a photo.
        int add = photos.getAdapter().getCount() - 1;
        photos.performItemClick(photos.getAdapter().getView(add, null, photos), add, add);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册");
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        File file = new File(screen.getCacheDir(), name);
        // A real file is written into the cache directory, so the picked path exists when the
        // screen reads it.
        Files.write(file.toPath(), (name + " photo").getBytes(StandardCharsets.UTF_8));
        ArrayList<b_2> picked = new ArrayList<>();
        picked.add(new b_2(file.getAbsolutePath()));
        // The album's answer is supplied by hand as a photos extra on the pick request.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("photos", picked));
    }

    /** A loan query as the form sends it. */
    static Store.FinanceQuery query(int loanPrice) {
        Store.FinanceQuery query = new Store.FinanceQuery();
        query.carBrand = "奥迪";
        query.carSeries = "奥迪A4L";
        query.carCategory = "2024款 40 TFSI 时尚动感型";
        query.nakedCarPrice = 300000;
        query.loanPrice = loanPrice;
        query.customerAge = 35;
        query.repaymentType = 2;
        query.selectAddress = "朝阳区";
        return query;
    }

    /** Scrolls to the last row and pulls the list up past the loading height, as a finger does. */
    static void pullUp(PullToRefreshListView view) {
        ListView list = view.l();
        // Selecting the second-to-last row scrolls the list to its end, so that the drag counts as
        // a pull from the bottom.
        list.setSelection(list.getCount() - 2);
        // Lets the selection settle before the touch events arrive.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 600, 0));
        for (int step = 1; step <= 10; step++) {
            // Ten moves of 60 pixels each lift the touch 600 pixels, from y 600 to y 0.
            view.onTouchEvent(MotionEvent.obtain(now, now + step * 10, MotionEvent.ACTION_MOVE, 100, 600 - step * 60, 0));
        }
        view.onTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 100, 0, 0));
    }

    /** Brand, series and model through the car chooser. */
    static void pickCar(BaseRoboActivity form) {
        click(form, R.id.car_info);
        ShadowActivity.IntentForResult brandPick = shadowOf(form).getNextStartedActivityForResult();
        CarBrandActivity brands = start(CarBrandActivity.class, brandPick.intent);
        ListView brandList = brands.findViewById(R.id.brand_listview);
        waitFor(() -> brandList.getAdapter().getCount() > 0);
        int audi = 0;
        while (!"奥迪".equals(((CarBrand) brandList.getAdapter().getItem(audi)).getBardName())) {
            audi++;
        }
        // The loop above stops at the first brand named 奥迪, and that brand is picked.
        brandList.performItemClick(null, audi, audi);
        ShadowActivity.IntentForResult seriesPick = shadowOf(brands).getNextStartedActivityForResult();
        CarSeriesActivity series = start(CarSeriesActivity.class, seriesPick.intent);
        ExpandableListView seriesList = series.findViewById(R.id.list_cars_series);
        waitFor(() -> seriesList.getExpandableListAdapter() != null && seriesList.getExpandableListAdapter().getGroupCount() > 0);
        seriesList.expandGroup(0);
        // After group 0 is expanded, flat position 1 is its first child, because the group header
        // sits at position 0.
        seriesList.performItemClick(null, 1, 0);
        ShadowActivity.IntentForResult modelPick = shadowOf(series).getNextStartedActivityForResult();
        CategoryActivity models = start(CategoryActivity.class, modelPick.intent);
        ListView modelList = models.findViewById(R.id.list_cars_category);
        waitFor(() -> modelList.getAdapter().getCount() > 1);
        modelList.performItemClick(null, 0, 0);
        // Results go back innermost first: model to series, series to brands, then brands to the
        // form.
        shadowOf(series).receiveResult(modelPick.intent, Activity.RESULT_OK, shadowOf(models).getResultIntent());
        shadowOf(brands).receiveResult(seriesPick.intent, Activity.RESULT_OK, shadowOf(series).getResultIntent());
        shadowOf(form).receiveResult(brandPick.intent, Activity.RESULT_OK, shadowOf(brands).getResultIntent());
        waitFor(() -> text(form, R.id.car_info).startsWith("奥迪 奥迪A4L"));
    }

    /** Types a value in the input screen that the field opens. */
    static void input(Activity form, int field, String value) {
        click(form, field);
        ShadowActivity.IntentForResult ask = shadowOf(form).getNextStartedActivityForResult();
        ActivityInput input = start(ActivityInput.class, ask.intent);
        type(input, R.id.editText, value);
        // The header button confirms the input and sets the result intent that is handed to the
        // form on the next line.
        click(input, R.id.header_right);
        shadowOf(form).receiveResult(ask.intent, Activity.RESULT_OK, shadowOf(input).getResultIntent());
    }
}
