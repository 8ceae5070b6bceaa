/*
 * Lets the user price a car shipment: choose origin and destination cities, a car model and a
 * service type, accept the special terms, then request a quote. initListeners creates the loading
 * controller first, because the city picker, the city-loading callback and the quote callback all
 * take it. It then wires the pickers, fetches open cities and binds the clicks. The cities and the
 * brand, factory and series sit in package-private fields that this class only reads; it sets
 * carCategory and quote itself. Model choice returns through onActivityResult with request codes
 * 444 and 456, and refreshQuote recomputes the price and the insurance options.
 */
package com.rallalor.save.worry.ui.wuliu;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.entity.UserBo;
import com.rallalor.save.worry.entity.area.City;
import com.rallalor.save.worry.entity.car.CarBrand;
import com.rallalor.save.worry.entity.car.CarCategory;
import com.rallalor.save.worry.entity.car.CarDao;
import com.rallalor.save.worry.entity.car.CarFactory;
import com.rallalor.save.worry.entity.car.CarSeries;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.ui.WebViewActivity;
import com.rallalor.save.worry.ui.chooser.CarBrandActivity;
import com.rallalor.save.worry.widget.LoadingController;
import com.rallalor.save.worry.widget.SimpleHeader;

import roboguice.inject.ContentView;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_logistics_entrance)
public class ActivityLogisticsEntrance extends UmenAnalyticsActivity implements View.OnClickListener {

    @InjectFragment(R.id.header)
    private SimpleHeader header;


    @InjectView(R.id.from_city_layout)
    private View fromCityLayout;

    @InjectView(R.id.from_city_text)
    private TextView fromCityText;


    @InjectView(R.id.to_city_layout)
    private View toCityLayout;

    @InjectView(R.id.to_city_text)
    private TextView toCityText;


    @InjectView(R.id.feedback_layout)
    private View feedbackView;

    @InjectView(R.id.brand_text)
    private TextView brandText;


    @InjectView(R.id.service_radio_group)
    RadioGroup serviceRadioGroup;

    @InjectView(R.id.insurance_radio)
    private RadioButton insuranceRadio;

    @InjectView(R.id.insure_hint_text)
    private TextView insuranceHint;

    //特殊情况说明
    @InjectView(R.id.agreement_layout)
    private LinearLayout agreementLayout;

    @InjectView(R.id.agreement_check)
    private CheckBox agreementCheckBox;

    @InjectView(R.id.agreement_text)
    private TextView agreementText;


    @InjectView(R.id.submit_button)
    private TextView submitButton;

    /**
     * Shared by the city picker, the city-loading callback and the quote callback, so it must
     * exist before any of them is built.
     */
    private LoadingController loadingDialog;

    @Override
    protected void initListeners() {
        super.initListeners();
        loadingDialog = new LoadingController(mContext);
        header.setTitle("物流费用查询");

        // The picker gets separate listeners for origin and destination, and each listener
        // receives this activity.
        cityPicker = new CityPickerHelper(mContext, loadingDialog);
        cityPicker.setFromListener(new FromCityPickListener(this));
        cityPicker.setToListener(new ToCityPickListener(this));

        // Open cities are requested once, when listeners are set up.
        loadCities();

        bindListeners();
    }

    private void loadCities() {
        LogisticsApi.fetchOpenCities(new LoadCitiesCallback(this, loadingDialog));

    }

    /*显示已选择的始发地和目的地*/
    final void showCities() {
        // Each label changes only when its city is set; a null city leaves the label's current
        // text.
        if (fromCity != null) {
            fromCityText.setText(fromCity.getCityName());
        }
        if (toCity != null) {
            toCityText.setText(toCity.getCityName());
        }
    }


    private void bindListeners() {

        fromCityLayout.setOnClickListener(this);
        toCityLayout.setOnClickListener(this);

        feedbackView.setOnClickListener(this);
        brandText.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        agreementLayout.setOnClickListener(this);
        agreementText.setOnClickListener(this);

        // Adds a "contact us" button to the header, with null as its second argument and a
        // listener that holds this activity.
        header.setRightButton("联系我们", null, new EntranceHelpClickListener(this));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.submit_button:

                // Without a network the click ends here silently; no validation runs and no
                // message is shown.
                if (ToastUtil.isNetworkAvailable(mContext)) {

                    // The checks run in a fixed order and stop at the first failure, each with its
                    // own toast: terms accepted, origin, destination, model, then distinct cities.
                    if (!agreementCheckBox.isChecked()) {
                        ToastUtil.showToast("请仔细阅读并同意特殊情况说明");
                        return;
                    }

                    if (fromCity == null) {
                        ToastUtil.showToast("请选择始发地");
                        return;
                    }

                    if (toCity == null) {
                        ToastUtil.showToast("请选择目的地");
                        return;
                    }

                    // Only the category is tested, but the call below also reads carBrand,
                    // carSeries and carFactory, so a chosen category is taken to mean those three
                    // are set.
                    if (carCategory == null) {
                        ToastUtil.showToast("请选择车型");
                        return;
                    }

                    // Cities are compared by path id with equals, so two City objects for the same
                    // place count as one city; fromCity's path id must be non-null for this call.
                    if (fromCity.getPathId().equals(toCity.getPathId())) {
                        ToastUtil.showToast("目的地与始发地不能是同一个城市");
                        return;
                    }

                    // The current user must be present; an empty name or address is replaced by
                    // placeholder text meaning "no name" or "no address".
                    UserBo user = AppContext.getInstance().getUser_2();

                    // The service type is 1 when the common radio is checked and 2 otherwise, so
                    // the insurance radio or no selection both send 2. The user id becomes text by
                    // concatenation, e.g. 42 gives "42". quote is the value last set by
                    // refreshQuote.
                    LogisticsApi.fetchQuote(fromCity.getPathId(),
                            toCity.getPathId(),
                            user.getUserAccount(),
                            StringUtils2.isEmpty(user.getUserName()) ? "无姓名" : user.getUserName(),
                            StringUtils2.isEmpty(user.getAddress()) ? "无地址" : user.getAddress(),
                            carBrand.getBardName(),
                            carSeries.getSeriesName(),
                            carCategory.getCategoryName(),
                            quote,
                            "" + user.getUserID(),
                            user.getToken(),
                            serviceRadioGroup.getCheckedRadioButtonId() == R.id.common_radio ? 1 : 2,
                            carFactory.getFactoryName(),
                            new QuoteQueryCallback(this, submitButton, loadingDialog));

                }
                break;

            case R.id.from_city_layout:

                cityPicker.showFromPicker();
                break;

            case R.id.to_city_layout:
                cityPicker.showToPicker();
                break;

            case R.id.feedback_layout:
                startActivity(new Intent(mContext, ActivityLogisticsFeedback.class));

                break;

            case R.id.brand_text:
                // Request code 444 is matched in onActivityResult.
                startActivityForResult(new Intent(mContext, CarBrandActivity.class), 444);
                break;

            case R.id.agreement_layout:

                // Tapping anywhere on the row flips the checkbox, so the user need not hit the box
                // itself.
                if (agreementCheckBox.isChecked()) {
                    agreementCheckBox.setChecked(false);
                } else {
                    agreementCheckBox.setChecked(true);
                }
                break;
            case R.id.agreement_text://特殊情况说明
                // Opens the terms page in WebViewActivity, passing "title" and "url" extras. The
                // page is served by the logistics host (setting ip2).
                Intent intent1 = new Intent(mContext, WebViewActivity.class);
                intent1.putExtra("title", "特殊情况说明");
                intent1.putExtra("url", "http://" + LogisticsApi.host + "/specialAgreement");
                startActivity(intent1);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only RESULT_OK results are handled; a cancelled chooser changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            // For 444, the extras are validated and the brand name is then resolved through
            // CarDao.ForBrand. A CarBrandCallback receives the extras and the whole Intent.
            if (requestCode == 444) {
                String brand = data.getStringExtra("choose_brand"); //通过品牌名查询具体
                String factory = data.getStringExtra("choose_factory");
                String series = data.getStringExtra("choose_series");
                boolean isInputSeriesName = data.getBooleanExtra("is_input_series_name", false);
                String inputSeriesName = data.getStringExtra("choose_series_name");

                // A brand is always required. A series id is required unless the user typed a
                // series name, and then that name is required instead. E.g. a typed-name flag of
                // true with choose_series null passes, but a flag of false with it null fails.
                if (brand == null) {
                    ToastUtil.showToast(R.string.toast_no_car_info);
                    return;
                }
                if (!isInputSeriesName && series == null) {
                    ToastUtil.showToast(R.string.toast_no_car_info);
                    return;
                }
                if (isInputSeriesName && inputSeriesName == null) {
                    ToastUtil.showToast(R.string.toast_no_car_info);
                    return;
                }

                //拼接车型对象
                CarDao.ForBrand(brand, null, new CarBrandCallback(this, isInputSeriesName, inputSeriesName, factory, series, data));
            }
            // Code 456 returns an AppContext stack key, not the category itself. If the lookup gives null,
            // the model and quote stay unchanged.
            if (requestCode == 456) {
                String key = data.getStringExtra("choose_cotegory");

                carCategory = (CarCategory) appContext.getStackValue(key);

                if (carCategory != null) {
                    refreshQuote();
                }

            }

        }
    }

    /*选择型号后的价格刷新*/
    final void refreshQuote() {


        //1.加载指导价
        int officialQuote = carCategory.getOfficialQuote();

        boolean isOk = false;
        // The official add-on amount is added only when it is positive; isOk records this so the
        // label can carry the highlighted note.
        if (carCategory.getOtherConfigureAddMoney2() > 0) {
            isOk = true;
            officialQuote += carCategory.getOtherConfigureAddMoney2();
        }


        // The label divides by 10000.0 before formatting. E.g. a 285000 guide price plus a 20000
        // add-on gives 305000, which is formatted from 30.5 and followed by 万. This line needs
        // carBrand and carSeries to be set.
        String brandStr = carBrand.getBardName() + " " + carSeries.getSeriesName() + "<br/>" + carCategory.getCategoryName()
                + "<br/>指导价:" + StringUtils2.formatPrice(officialQuote / 10000.0) + "万";
        if (isOk) {
            brandStr += "(<font color='#fc8944'>已包含官方加配金额</font>)";
        }
        // Html.fromHtml makes the br tags render as line breaks and the font tag render as orange
        // text.
        brandText.setText(Html.fromHtml(brandStr));

        // quote keeps the add-on-inclusive price, which the submit handler sends.
        quote = officialQuote;
        //是否可以选择保险
        if (quote < 300000) {
            // Below 300000 the common option is forced and the insurance choice is hidden. At
            // 300000 or more the insurance choice is shown and preselected. E.g. 299999 forces
            // common, and 305000 preselects insurance.
            serviceRadioGroup.check(R.id.common_radio);
            insuranceRadio.setVisibility(View.GONE);
            insuranceHint.setText("您的车价未超过30万，只能选择基础保费");
        } else {
            insuranceRadio.setVisibility(View.VISIBLE);
            serviceRadioGroup.check(R.id.insurance_radio);
            insuranceHint.setText("您的车价超过30万，请选择是否增加保费");
        }

    }


    CityPickerHelper cityPicker;//城市选择器

    //Area
    City fromCity;

    City toCity;

    /**
     * Brand, factory and series are never assigned in this class; the submit handler and
     * refreshQuote read them.
     */
    CarBrand carBrand;
    CarFactory carFactory;
    CarSeries carSeries;
    CarCategory carCategory;

    /**
     * Price in the same units as getOfficialQuote, with the add-on included; in this class only
     * refreshQuote writes it.
     */
    int quote;
}
