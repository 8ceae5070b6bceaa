package com.rallalor.save.worry.ui.wuliu;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.entity.UserBo;
import com.rallalor.save.worry.entity.car.CarColor;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.helper.ViewUtils2;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.ui.views.DateTimePickerDialog;
import com.rallalor.save.worry.widget.LoadingController;
import com.rallalor.save.worry.widget.SimpleHeader;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

/**
 * Confirms a logistics quote as an order: the route, car and price per car from the entrance
 * screen, then the number of cars, the pick-up day and half-day, the start address and the
 * sender's and receiver's details. A saved order is paid at once (SubmitOrderCallback, then
 * PayLogisticsClickListener with request 17).
 */
@ContentView(R.layout.activity_logistics_confirm_apply)
public class ActivityLogisticsConfirmApply extends UmenAnalyticsActivity implements View.OnClickListener {

    @InjectFragment(R.id.header)
    private SimpleHeader header;

    @InjectView(R.id.route_text)
    private TextView routeText;
    @InjectView(R.id.car_text)
    private TextView carText;
    @InjectView(R.id.quote_text)
    private TextView quoteText;
    @InjectView(R.id.quantity_input)
    EditText quantityInput;
    @InjectView(R.id.total_text)
    TextView totalText;
    @InjectView(R.id.date_time_text)
    TextView dateTimeText;
    @InjectView(R.id.address_text)
    private TextView addressText;
    @InjectView(R.id.from_phone_input)
    private EditText fromPhoneInput;
    @InjectView(R.id.real_name_input)
    private EditText realNameInput;
    @InjectView(R.id.to_phone_input)
    private EditText toPhoneInput;
    @InjectView(R.id.to_id_card_input)
    private EditText toIdCardInput;
    @InjectView(R.id.frame_number_input)
    private EditText frameNumberInput;
    @InjectView(R.id.remark_input)
    private EditText remarkInput;
    @InjectView(R.id.submit_button)
    private TextView submitButton;

    /** Set by QuoteQueryCallback: the quote with the entrance screen's cities and car. */
    @InjectExtra("logisticsQuote")
    EntityLogisticsQuote logisticsQuote;

    /** The pick-up day and half-day (上午/下午), set by ConfirmApplyCarPickListener. */
    String date;
    String time;
    /** Cars times the quote per car, kept up to date by PriceTextWatcher. */
    double total;
    /** The saved order, set by SubmitOrderCallback before the payment starts. */
    SubmitOrder submitOrder;

    private DateTimePickerDialog dateTimePicker;
    private LoadingController loadingDialog;

    @Override
    protected void initListeners() {
        super.initListeners();
        header.setTitle("确认物流订单");
        header.setRightButton("帮助", null, new ConfirmApplyClickListener(this));
        loadingDialog = new LoadingController(mContext);

        routeText.setText(logisticsQuote.getFromCityName() + " - " + logisticsQuote.getToCityName());
        carText.setText(logisticsQuote.getCarBrand() + " " + logisticsQuote.getCarSeries() + " "
                + logisticsQuote.getCarCategory().getCategoryName());
        quoteText.setText("￥" + logisticsQuote.getQuote() + "元/辆");

        quantityInput.addTextChangedListener(new PriceTextWatcher(this));
        // Sets the total through the watcher, one car to start with.
        quantityInput.setText("1");

        dateTimeText.setOnClickListener(this);
        addressText.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.date_time_text:
                if (dateTimePicker == null) {
                    dateTimePicker = new DateTimePickerDialog(mContext);
                    dateTimePicker.setOnDateTimeSelectedListener(new ConfirmApplyCarPickListener(this));
                }
                dateTimePicker.show();
                break;
            case R.id.address_text:
                // Request 16 is matched in onActivityResult.
                new AddressInputActivity(ViewUtils2.getTextOrEmpty(addressText)).startActivityForResult(this, 16);
                break;
            case R.id.submit_button:
                submit();
                break;
        }
    }

    private void submit() {
        // Checks run in form order; the first one that fails shows a toast and stops.
        int quantity = StringUtils2.toInt(ViewUtils2.getTextOrEmpty(quantityInput));
        if (quantity < 1) {
            ToastUtil.showToast("请输入车辆数量");
            return;
        }
        if (date == null) {
            ToastUtil.showToast("请选择起运时间");
            return;
        }
        if (ViewUtils2.isEmpty(addressText)) {
            ToastUtil.showToast("请输入起运地址");
            return;
        }
        if (ViewUtils2.isEmpty(fromPhoneInput)) {
            ToastUtil.showToast("请输入发车人电话");
            return;
        }
        if (ViewUtils2.isEmpty(realNameInput)) {
            ToastUtil.showToast("请输入收车人姓名");
            return;
        }
        if (ViewUtils2.isEmpty(toPhoneInput)) {
            ToastUtil.showToast("请输入收车人电话");
            return;
        }
        if (!ToastUtil.checkNetwork(mContext)) {
            return;
        }
        UserBo user = AppContext.getInstance().getUser_2();
        // The user's account is both the contact and the orderer, as in the quote request. payType
        // 1: the freight is paid online right after saving. premiumsType is the service chosen on
        // the entrance screen.
        LogisticsApi.saveOrder(logisticsQuote.getFromCity(), logisticsQuote.getToCity(),
                logisticsQuote.getQuote(), quantity, total, date,
                logisticsQuote.getCarBrand(), logisticsQuote.getCarSeries(),
                logisticsQuote.getCarCategory().getCategoryName(), logisticsQuote.getOfficialPrice(),
                colorName(logisticsQuote.getInnerColor()), colorName(logisticsQuote.getOutColor()),
                1, ViewUtils2.getTextOrEmpty(fromPhoneInput), ViewUtils2.getTextOrEmpty(addressText),
                time, ViewUtils2.getTextOrEmpty(toPhoneInput), ViewUtils2.getTextOrEmpty(remarkInput),
                user.getUserAccount(), user.getUserAccount(), ViewUtils2.getTextOrEmpty(realNameInput),
                "" + user.getUserID(), user.getToken(), "", logisticsQuote.getbType(),
                logisticsQuote.getCarFactory(), ViewUtils2.getTextOrEmpty(frameNumberInput),
                ViewUtils2.getTextOrEmpty(toIdCardInput),
                new SubmitOrderCallback(this, submitButton, loadingDialog));
    }

    /** A colour the quote does not carry is sent empty. */
    private static String colorName(CarColor color) {
        return color == null ? "" : color.getColorName();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 16 && resultCode == Activity.RESULT_OK) {
            addressText.setText(data.getStringExtra("address"));
        } else if (requestCode == 17) {
            // The order is saved whether or not it was paid; it stays in the user's order list.
            finish();
        }
    }

    /** The response to saveOrder: the numbers the payment needs. */
    public static class SubmitOrder {
        private String logNumber;
        private String orderNumber;
        private int orderId;

        public String getLogNumber() {
            return logNumber;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public int getOrderId() {
            return orderId;
        }
    }
}
