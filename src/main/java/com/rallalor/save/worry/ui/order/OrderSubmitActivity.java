/*
 * Collects and submits a car purchase order for one of three car sources, chosen by buyType.
 * initListeners fills the car details. For sales and special cars they come straight from the
 * extras; for a quote they come from a detail request whose reply goes to OrderCommitCallback.
 * initData wires the input views. submitOrder checks quantity, buyable count, city, pickup time
 * and agreement, then builds an OrderBo for OrderCreateCallback. It then calls the CarWebApi order
 * method that matches buyType. The remark returns from ActivityInput through onActivityResult, and
 * the address and date pickers are built on first use.
 */
package com.rallalor.save.worry.ui.order;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.helper.ViewUtils2;
import com.rallalor.save.worry.entity.OrderBo;
import com.rallalor.save.worry.entity.QuotedPrice;
import com.rallalor.save.worry.entity.SalesCarBo;
import com.rallalor.save.worry.entity.SearchCarBo;
import com.rallalor.save.worry.entity.SpecialSalesCar;
import com.rallalor.save.worry.entity.area.City;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.ui.ActivityInput;
import com.rallalor.save.worry.ui.WebViewActivity;
import com.rallalor.save.worry.ui.adapter.PhotoGridAdapter;
import com.rallalor.save.worry.ui.views.AreaPickerDialog;
import com.rallalor.save.worry.ui.views.DatePickerDialog;
import com.rallalor.save.worry.ui.views.UISwitchButton;
import com.rallalor.save.worry.widget.LoadingController;
import com.rallalor.save.worry.widget.SimpleHeader;
import com.sckiven.basenative.Info;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

@ContentView(R.layout.order_submit)
public class OrderSubmitActivity extends UmenAnalyticsActivity implements
        View.OnClickListener {
    @InjectFragment(R.id.fragment_header)
    private SimpleHeader header;

    @InjectView(R.id.nameView)
    private TextView nameView;
    @InjectView(R.id.carNumberView)
    private TextView carNumberView;
    @InjectView(R.id.statusView)
    private TextView statusView;

    @InjectView(R.id.brandView)
    private TextView brandView;
    @InjectView(R.id.categoryView)
    private TextView categoryView;
    @InjectView(R.id.outColorView)
    private TextView outColorView;
    @InjectView(R.id.innerColorView)
    private TextView innerColorView;

    @InjectView(R.id.pickupRow)
    private View pickupRow;
    @InjectView(R.id.quoteUserView)
    private TextView quoteUserView;
    @InjectView(R.id.takeTimeView)
    private TextView takeTimeView;

    @InjectView(R.id.quoteRow)
    private View quoteRow;
    @InjectView(R.id.officePriceView)
    private TextView officePriceView;
    @InjectView(R.id.specialPriceView)
    private TextView specialPriceView;
    @InjectView(R.id.specialRow)
    private View specialRow;

    @InjectView(R.id.inputPriceRow)
    private View inputPriceRow;
    @InjectView(R.id.inputPriceView)
    private TextView inputPriceView;
    @InjectView(R.id.inputConfigView)
    private TextView inputConfigView;
    @InjectView(R.id.inputPreferentialView)
    private TextView inputPreferentialView;
    @InjectView(R.id.inputSection)
    private View inputSection;

    @InjectView(R.id.nakedPriceView)
    private TextView nakedPriceView;
    @InjectView(R.id.accessoriesRow)
    private View accessoriesRow;
    @InjectView(R.id.accessoriesMoneyView)
    private TextView accessoriesMoneyView;
    @InjectView(R.id.accessoriesDescView)
    private TextView accessoriesDescView;
    @InjectView(R.id.noAccessoriesRow)
    private View noAccessoriesRow;
    @InjectView(R.id.remarkView)
    private TextView remarkView;
    @InjectView(R.id.imageHintView)
    TextView imageHintView;
    @InjectView(R.id.imagesGrid)
    private GridView imagesGrid;

    @InjectView(R.id.quantityInput)
    EditText quantityInput;

    @InjectView(R.id.earnestMoneyView)
    TextView earnestMoneyView;

    @InjectView(R.id.paymentSection)
    private View paymentSection;
    @InjectView(R.id.payTypeGroup)
    private RadioGroup payTypeGroup;

    // 省心保障
    @InjectView(R.id.safeguardSwitch)
    private UISwitchButton safeguardSwitch;
    @InjectView(R.id.addressView)
    TextView addressView;
    @InjectView(R.id.pickupTimeView)
    TextView pickupTimeView;
    @InjectView(R.id.carTypeView)
    private TextView carTypeView;
    @InjectView(R.id.inputRemarkView)
    private TextView inputRemarkView;

    @InjectView(R.id.agreementCheckBox)
    private CheckBox agreementCheckBox;
    @InjectView(R.id.agreementLink)
    private TextView agreementLink;
    @InjectView(R.id.submitButton)
    private Button submitButton;

    /**
     * 车源类型,0:命盘询价，1:单车源，2：特惠车
     */
    @InjectExtra(value = "buytype", optional = true)
    int buyType = 0;
    /**
     * Read only when buyType is 0, together with searchCar. salesCar is read only for type 1 and
     * specialCar only for type 2.
     */
    @InjectExtra(value = "quote", optional = true)
    QuotedPrice quotedPrice;
    @InjectExtra(value = "searchcar", optional = true)
    private SearchCarBo searchCar;
    @InjectExtra(value = "sellcar", optional = true)
    SalesCarBo salesCar;
    @InjectExtra(value = "spCar", optional = true)
    SpecialSalesCar specialCar;

    /**
     * Only read in this class, inside submitOrder. While it is null, types 1 and 2 cannot submit,
     * and type 0 falls back to the searched car's sell address.
     */
    City city;
    /**
     * Created in initListeners before any request, then shared by the quote-detail callback and
     * the order-create callback.
     */
    private LoadingController loadingDialog;
    /**
     * Set only by fillQuote. fillSalesCar uses a local adapter instead.
     */
    private PhotoGridAdapter imageAdapter;

    /**
     * Both pickers are built on the first click and reused after that, so their listeners are
     * attached only once.
     */
    private AreaPickerDialog addressPicker;
    private DatePickerDialog timePicker;

    @Override
    protected void initListeners() {
        super.initListeners();

        // Must exist before the switch below, because the quote branch passes it to its callback.
        loadingDialog = new LoadingController(mContext);

        header.setTitle(R.string.title_submit_order);
        header.setRightButton("安全保障", null,
                new SecurityClickListener(OrderSubmitActivity.this));
        // Starts off, which submitOrder sends as hasOnWay 2 unless the user turns it on.
        safeguardSwitch.setChecked(false);

        // A buyType other than 0, 1 or 2 fills no car details.
        switch (buyType) {
            case 0:
                CarWebApi
                        .getSingleQuoteDetail(quotedPrice.getQuoteID(),
                                new OrderCommitCallback(this, loadingDialog));
                break;
            case 1:
                fillSalesCar();
                break;
            case 2:
                fillSpecialCar();
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();

        quantityInput.addTextChangedListener(new PriceTextWatcher(this));
        // Quote orders cannot edit the quantity. Their buyable limit in submitOrder stays 1, so
        // only a quantity of exactly 1 passes.
        if (buyType == 0) {
            quantityInput.setEnabled(false);
            // Removes all four compound drawables from the disabled field.
            quantityInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        addressView.setOnClickListener(this);
        pickupTimeView.setOnClickListener(this);
        carTypeView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        inputRemarkView.setOnClickListener(this);
        agreementLink.setOnClickListener(this);
    }

    private void fillSpecialCar() {
        nameView.setText(R.string.title_special_car);
        carNumberView.setText(specialCar.getCarNumber());
        brandView.setText(specialCar.getCarBrand() + " " + specialCar.getCarSeries());
        categoryView.setText(specialCar.getCarCategory());
        outColorView.setText(getString(R.string.sale_car_color, specialCar.getOutColor()));
        innerColorView.setText(getString(R.string.sale_car_inner, specialCar.getInnerColor()));

        pickupRow.setVisibility(View.GONE);
        specialRow.setVisibility(View.GONE);

        // Prices and earnest money are shown as given with a ￥ prefix, unlike fillSalesCar, which
        // divides the price into the wan_money format.
        takeTimeView.setText(getString(R.string.sale_car_take_time, specialCar.getTakeTime()));
        officePriceView.setText("￥" + specialCar.getOfficePrice());// 厂商指导价
        specialPriceView.setText("￥" + specialCar.getSpecialPrice());// 省心宝特价
        earnestMoneyView.setText("￥" + specialCar.getEarnestMoney()); // 定金
    }

    private void fillSalesCar() {
        nameView.setText(R.string.title_special_car);

        carNumberView.setText(salesCar.getCarNumber());
        statusView.setText(salesCar.getCarStatus());
        brandView.setText(salesCar.getCarBrand() + " " + salesCar.getCarSeries());
        categoryView.setText(salesCar.getCarCategory());
        outColorView.setText(getString(R.string.sale_car_color, salesCar.getOutColor()));
        innerColorView.setText(getString(R.string.sale_car_inner, salesCar.getInnerColor()));

        pickupRow.setVisibility(View.GONE);
        quoteRow.setVisibility(View.GONE);

        takeTimeView.setText(getString(R.string.sale_car_take_time, salesCar.getTakeTime()));

        if (salesCar.isInputCar()) {
            inputSection.setVisibility(View.GONE);

            // The official price is divided by 10000.0 before StringUtils2.formatPrice. For
            // example, 158000 gives 15.8.
            inputPriceView.setText(getString(R.string.wan_money, StringUtils2.formatPrice(salesCar.getOfficialPrice() / 10000.0)));
            inputConfigView.setText(salesCar.getInputConfiguration());
            inputPreferentialView.setText(salesCar.getInputPreferential());
        } else {
            inputPriceRow.setVisibility(View.GONE);

            nakedPriceView.setText(getString(R.string.wan_money, StringUtils2.formatPrice(salesCar.getNakedCarPrice() / 10000.0)));

            if (salesCar.getHaveAccessories()) {
                accessoriesRow.setVisibility(View.GONE);
                // Converting the amount to a String is required here, because the numeric setText
                // overload takes a string resource id.
                accessoriesMoneyView.setText(salesCar.getAccessoriesMoney() + "");
                accessoriesDescView.setText(salesCar.getAccessoriesDescrption());
            } else
                noAccessoriesRow.setVisibility(View.GONE);
        }

        remarkView.setText(salesCar.getRemark());
        // A null or empty image list hides the grid. Otherwise the hint is hidden and the grid
        // shows the images.
        if (salesCar.getImages() != null && salesCar.getImages().size() >= 1) {
            imageHintView.setVisibility(View.GONE);

            PhotoGridAdapter adapter = new PhotoGridAdapter(this,
                    salesCar.getImages(), false);
            imagesGrid.setAdapter(adapter);
        } else {
            imagesGrid.setVisibility(View.GONE);
        }

        earnestMoneyView.setText("￥" + salesCar.getEarnestMoney());
    }

    final void fillQuote() {
        nameView.setText(R.string.title_special_car);
        carNumberView.setText(searchCar.getCarNumber());
        statusView.setText(searchCar.getCarStatus());
        quoteUserView.setText(quotedPrice.getQuoteUserName());
        brandView.setText(searchCar.getCarBrand() + " " + searchCar.getCarSeries());
        categoryView.setText(searchCar.getCarCategory());
        outColorView.setText(getString(R.string.sale_car_color, searchCar.getOutColor()));
        innerColorView.setText(getString(R.string.sale_car_inner, searchCar.getInnerColor()));

        quoteRow.setVisibility(View.GONE);

        takeTimeView.setText(getString(R.string.sale_car_take_time, quotedPrice.getTakeTime()));
        if (searchCar.isInputCar()) {
            inputSection.setVisibility(View.GONE);

            // The quote supplies a price string that is already formatted, so no division by 10000
            // happens here.
            inputPriceView.setText(quotedPrice.getQuoteFormatePrice());
            inputConfigView.setText(quotedPrice.getInputConfiguration());
            inputPreferentialView.setText(quotedPrice.getInputPreferential());
        } else {
            inputPriceRow.setVisibility(View.GONE);

            nakedPriceView.setText(quotedPrice.getQuoteFormatePrice());

            if (quotedPrice.isHaveAccessories()) {
                accessoriesRow.setVisibility(View.GONE);
                accessoriesMoneyView.setText(quotedPrice.getAccessoriesMoney() + "");
                accessoriesDescView.setText(quotedPrice.getAccessoriesDescrption());
            } else
                noAccessoriesRow.setVisibility(View.GONE);
        }

        remarkView.setText(quotedPrice.getRemark());
        if (quotedPrice.getImages() != null
                && quotedPrice.getImages().size() >= 1) {
            imageHintView.setVisibility(View.GONE);
            imageAdapter = new PhotoGridAdapter(this, quotedPrice.getImages(), false);
            imagesGrid.setAdapter(imageAdapter);
        } else {
            imagesGrid.setVisibility(View.GONE);
        }

        earnestMoneyView.setText("￥" + quotedPrice.getEarnestMoney());
        // Prefilling the address matters for type 0 orders: if no city was picked, submitOrder
        // sends this sell address.
        addressView.setText(searchCar.getSellAddress());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.inputRemarkView:
                Intent intent = new Intent(mContext, ActivityInput.class);
                intent.putExtra("INPUT_IS_SINGLE", false);
                intent.putExtra("INPUT_TITLE", getString(R.string.buy_remark));
                intent.putExtra("INPUT_TEXT", inputRemarkView.getText().toString());
                // Request code 345 is matched in onActivityResult to take the edited remark back.
                startActivityForResult(intent, 345);
                break;
            case R.id.addressView:
                if (addressPicker == null) {
                    addressPicker = new AreaPickerDialog(mContext);
                    // loadBigAreas(0) runs only once, when the picker is first built.
                    addressPicker.loadBigAreas(0);
                    addressPicker.setListener(new AreaPickListener(this));
                }
                addressPicker.show();
                break;
            case R.id.pickupTimeView:
                if (timePicker == null) {
                    timePicker = new DatePickerDialog(mContext);
                    timePicker.setListener(new DatePickListener(this));
                }
                timePicker.show();
                break;
            case R.id.agreementLink: {
                Intent web = new Intent(this, WebViewActivity.class);
                web.putExtra("title", "省心宝订购协议");
                web.putExtra("url", Info.getInstance().getDeal(10));
                startActivity(web);
                break;
            }
            case R.id.submitButton:
                submitOrder();
                break;
        }
    }

    private void submitOrder() {
        // Blank or non-numeric text parses to 0 and is rejected like any value below 1. For
        // example, "abc" gives 0 and "3" gives 3.
        int quantity = StringUtils2.parseIntOrDefault(ViewUtils2.getTextOrEmpty(quantityInput), 0);
        if (quantity < 1) {
            ToastUtil.show(mContext, R.string.activity_car_list_purchase_quantity_null);
            return;
        }
        // 可购车辆数
        int buyableQuantity = 1;
        // Type 0 and unknown types keep the limit of 1. For type 1 the limit is carCount minus
        // payingEarnestMoney minus haveSaleCarNumber, so 10 − 2 − 3 = 5 and a quantity of 6 is
        // refused.
        switch (buyType) {
            case 1:
                buyableQuantity = salesCar.getCarCount()
                        - salesCar.getPayingEarnestMoney()
                        - salesCar.getHaveSaleCarNumber();
                break;
            case 2:
                buyableQuantity = specialCar.getCanPurchaseNumber();
                break;
        }
        if (quantity > buyableQuantity) {
            ToastUtil.showLong(mContext, "订购数量不能大于可订购数量");
            return;
        }
        // cityId is sent only in the type 0 request. Types 1 and 2 read the address text again
        // when calling CarWebApi.
        String cityId = addressView.getText().toString().trim();
        if (city == null) {
            if (buyType != 0) {
                ToastUtil.show(mContext, R.string.activity_car_list_purchase_city_id_null);
                return;
            } else {
                cityId = searchCar.getSellAddress();
            }
        }

        // A pickup time and the agreement checkbox are required for every buyType.
        String pickupTime = ViewUtils2.getTextOrEmpty(pickupTimeView);
        if (StringUtils2.isBlank(pickupTime)) {
            ToastUtil.show("请选择提车时间");
            return;
        }

        if (!agreementCheckBox.isChecked()) {
            ToastUtil.showLong(mContext, "请阅读并同意省心宝购车协议");
            return;
        }

        OrderBo bo = new OrderBo();
        // For types 1 and 2 the earnest money is the unit amount times the quantity, so 5000 × 3 =
        // 15000. Type 0 keeps the quote's amount because its quantity can only be 1.
        switch (buyType) {
            case 0:
                bo.setCarBrand(searchCar.getCarBrand());
                bo.setCarSeries(searchCar.getCarSeries());
                bo.setEarnestMoney(quotedPrice.getEarnestMoney());
                break;
            case 1:
                bo.setCarBrand(salesCar.getCarBrand());
                bo.setCarSeries(salesCar.getCarSeries());
                bo.setEarnestMoney(salesCar.getEarnestMoney() * quantity);
                break;
            case 2:
                bo.setCarBrand(specialCar.getCarBrand());
                bo.setCarSeries(specialCar.getCarSeries());
                bo.setEarnestMoney(specialCar.getEarnestMoney() * quantity);
                break;
        }

        // The callback is given the submit button, the shared loading controller and the OrderBo
        // just built.
        OrderCreateCallback callback = new OrderCreateCallback(this, submitButton, loadingDialog, bo);
        int payType;
        // payTypeALL sends 2. Any other state, including no checked button, sends 1.
        if (payTypeGroup.getCheckedRadioButtonId() == R.id.payTypeALL)
            payType = 2;
        else
            payType = 1;
        // The safeguard switch sends 1 when on and 2 when off.
        int hasOnWay = safeguardSwitch.isChecked() ? 1 : 2;
        switch (buyType) {
            case 0:
                CarWebApi.orderQuoteCar(quotedPrice.getQuoteID(),
                        quotedPrice.getTakeTime(), inputRemarkView.getText().toString().trim(), cityId, payType,
                        hasOnWay, pickupTime, callback);
                break;
            case 1:
                // The sales-car request passes the unit earnest money, not the total stored in the
                // OrderBo.
                CarWebApi
                        .buySaleCar(salesCar.getNakedCarPrice(),
                                salesCar.getCarNumber(), quantity, inputRemarkView.getText().toString().trim(),
                                addressView.getText().toString().trim(),
                                salesCar.getTakeTime(), salesCar.getEarnestMoney(),
                                payType, hasOnWay, pickupTime, callback);
                break;
            case 2:
                CarWebApi
                        .buySpecialSaleCar(specialCar.getCarNumber(), inputRemarkView.getText().toString().trim(),
                                addressView.getText().toString().trim(),
                                specialCar.getTakeTime(), quantity, payType, hasOnWay,
                                pickupTime, callback);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is the value of Activity.RESULT_OK, so a cancelled input leaves the remark unchanged.
        if (requestCode == 345 && resultCode == -1) {
            inputRemarkView.setText(data.getStringExtra("INPUTINFO"));
        }
    }
}
