/*
 * Drives a loan application form. The form collects the car, invoice price, vehicle type, loan
 * amount, applicant age, customer materials, repayment term and licence area, then submits them
 * through FinanceApi. Choices come back three ways: through onActivityResult for the launched
 * input and chooser screens, through small callback classes that write straight into this object's
 * package-visible fields, and through dialogs and action sheets. Repayment terms and the contact
 * number are fetched once and reused. The whole form is cached in AppContext when the user leaves
 * and restored on the next start, so fields and their cache entries must stay in step.
 */
package com.rallalor.save.worry.ui.banking;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lib.core.util.text.Empty;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.entity.area.City;
import com.rallalor.save.worry.entity.car.CarBrand;
import com.rallalor.save.worry.entity.car.CarCategory;
import com.rallalor.save.worry.entity.car.CarDao;
import com.rallalor.save.worry.entity.car.CarFactory;
import com.rallalor.save.worry.entity.car.CarSeries;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.helper.ViewUtils2;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.rallalor.save.worry.ui.ActivityInput;
import com.rallalor.save.worry.ui.chooser.CarBrandActivity;
import com.rallalor.save.worry.ui.main.MainActivity2;
import com.rallalor.save.worry.widget.LoadingController;
import com.solsarix.base.view.ActionSheet;

import java.util.Timer;

import roboguice.inject.InjectView;

public class BankingDialog extends ActivityHelper implements
        android.view.View.OnClickListener {

    @InjectView(R.id.form_scrollview)
    private ScrollView scrollView;

    @InjectView(R.id.car_info)
    private TextView carInfoText;

    @InjectView(R.id.car_price)
    private TextView priceText;

    @InjectView(R.id.vehicleType_text)
    TextView vehicleTypeText;

    @InjectView(R.id.loan_price)
    TextView loanPriceText;

    @InjectView(R.id.applicant_age_text)
    private TextView ageText;

    @InjectView(R.id.material_text)
    private TextView serialText;

    @InjectView(R.id.pay_date_text)
    TextView payDateText;

    @InjectView(R.id.area_text)
    TextView areaText;

    @InjectView(R.id.net)
    private RelativeLayout submitLayout;

    @InjectView(R.id.view_mask)
    View maskView;

    @InjectView(R.id.contact_phone)
    private TextView phoneText;

    /**
     * Single timer shared by every popup opening; it only delays showing the keyboard.
     */
    private Timer timer = new Timer();
    CarBrand carBrand;
    CarSeries carSeries;
    CarCategory carCategory;
    CarFactory carFactory;
    /**
     * Invoice price entered by the user; 0 means not entered yet.
     */
    int carPrice;
    /**
     * Official quote of the chosen category, used as the base for the allowed invoice price range.
     */
    private int officePrice;
    City.Province licenceProvince;
    City licenceCity;
    City.District licenceDistrict;
    private int age;
    private AreaPickerDialog areaPicker;
    String contactNumber;
    /**
     * Parallel to repaymentTypes, filled by RepaymentYearCallback; entry i of each array describes
     * the same term.
     */
    String[] repaymentNames;
    int[] repaymentTypes;
    int repaymentType = -1;// -1 until a repayment term is chosen
    /**
     * Loan amount in the same unit as carPrice; 0 means none set, and it is reset whenever the car
     * or price changes.
     */
    int loanAmount;
    boolean pending = false;
    boolean submitting = false;
    private PopupWindow amountPopup;
    private String serialId = "";
    private LoadingController progressDialog;
    /**
     * Index into vehicleTypes, -1 until a type is chosen; restoreFormState uses it directly as an
     * array index.
     */
    int carType = -1;
    final static String vehicleTypes[] = {"一般乘用车", "平行进口车", "LCV"};
    /**
     * Static, so it outlives this screen; written by EntranceBankCallback on a successful submit.
     */
    public static EntityEntranceBank entranceBank;

    @Override
    protected void prepare() {
        super.prepare();
        setContentLayout(R.layout.activity_bank_dialog);
    }

    @Override
    protected void initViews() {
        super.initViews();
        carInfoText.setOnClickListener(this);
        priceText.setOnClickListener(this);
        vehicleTypeText.setOnClickListener(this);
        loanPriceText.setOnClickListener(this);
        ageText.setOnClickListener(this);
        serialText.setOnClickListener(this);
        payDateText.setOnClickListener(this);
        areaText.setOnClickListener(this);
        submitLayout.setOnClickListener(this);
        phoneText.setOnClickListener(this);
        findViewById(R.id.btn_close).setOnClickListener(this);
        header.getRightButton().setOnClickListener(this);
    }

    @Override
    protected void initListeners() {
        // progressDialog must exist before the two fetches below, because their callbacks are
        // given it; restoring the cached form comes last so it can fill the views after they are
        // wired.
        super.initListeners();
        header.setTitle(getString(R.string.s_financing));
        header.setRightButton("我的申请", null, this);
        progressDialog = new LoadingController(activity);
        scrollView.smoothScrollTo(0, 0);
        loadRepayments(false);
        fetchContactNumber(false);
        ensureAreaPicker();
        restoreFormState();
    }

    /**
     * When no number is cached, this fetches it and ContactPhoneCallback stores it, showing the
     * toast itself if asked; otherwise the cached number is shown directly, and nothing happens
     * when no toast is wanted.
     */
    private void fetchContactNumber(final boolean showToast) {
        if (StringUtils2.isEmpty(contactNumber))
            FinanceApi.getLandLine(new ContactPhoneCallback(this, phoneText,
                    progressDialog, showToast));
        else if (showToast)
            ToastUtil.showToast(activity, contactNumber,
                    getString(R.string.text_phone_hint));
    }

    /**
     * Terms are fetched only while either array is still null; once filled, a tap opens the picker
     * at once instead of requesting again.
     */
    private void loadRepayments(boolean showPicker) {
        if (repaymentTypes == null || repaymentNames == null)
            FinanceApi.getRefundYears(new RepaymentYearCallback(this, payDateText, progressDialog, showPicker));
        else if (showPicker)
            showRepaymentPicker();
    }

    /**
     * Labels come from repaymentNames, so this must only run after RepaymentYearCallback has
     * filled the arrays.
     */
    void showRepaymentPicker() {
        ActionSheet
                .defaultActionSheet(activity, "请选择还款年限", repaymentNames,
                        new TypeSheetListener(this))
                .show();
    }

    @SuppressLint("InflateParams")
    private void showAmountPopup() {
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_bank_loan_price_seekbar, null);
        amountPopup = new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        amountPopup.setBackgroundDrawable(new ColorDrawable(0xb0ffffff));
        amountPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        amountPopup.setOutsideTouchable(true);
        amountPopup.setTouchable(true);
        amountPopup.setFocusable(true);
        amountPopup.setAnimationStyle(R.style.LoanAmountIn);
        amountPopup.update();
        amountPopup.showAtLocation(findViewById(R.id.net),
                Gravity.BOTTOM, 0, 0);
        amountPopup.setOnDismissListener(new PopupDismissListener(this));
        maskView.setVisibility(View.VISIBLE);
        bindPopupViews(view);
    }

    /**
     * Wires the popup's seek bar, amount field and confirm button so each listener holds the views
     * it needs to update; the keyboard is requested 200 ms later, after the popup has been shown.
     */
    private void bindPopupViews(View view) {
        TextView confirmLoanAmount = (TextView) view.findViewById(R.id.btn_confirm);
        EditText loanAmountInput = (EditText) view.findViewById(R.id.et_loan_amount);
        TextView scaleText = (TextView) view.findViewById(R.id.scale);
        SeekBar seekBar = (SeekBar) view.findViewById(R.id.seekbar_loan_price);
        // Eleven positions, 0 to 10.
        seekBar.setMax(10);
        seekBar.setOnSeekBarChangeListener(new LoanSeekBarListener(this, scaleText, loanAmountInput));
        loanAmountInput
                .addTextChangedListener(new LoanAmountWatcher(this, loanAmountInput, seekBar));
        confirmLoanAmount.setOnClickListener(new LoanAmountClickListener(this, loanAmountInput));
        loanAmountInput.setFocusable(true);
        loanAmountInput.setFocusableInTouchMode(true);
        loanAmountInput.requestFocus();
        loanAmountInput
                .setOnKeyListener(new BackKeyListener(this, loanAmountInput));
        scheduleShowKeyboard(loanAmountInput);
    }

    void hideKeyboardAndDismiss(EditText et) {
        hideKeyboard(et);
        // The keyboard is hidden first, while the field still has a window token; dismissing is
        // skipped if the popup is already gone.
        if (amountPopup != null && amountPopup.isShowing())//隐藏弹框
            amountPopup.dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.car_info:
                // Request code 257; the result is resolved asynchronously through
                // CarBrandCallback.
                activity.startActivityForResult(new Intent(activity, CarBrandActivity.class), 257);
                break;
            case R.id.car_price:
                if (ViewUtils2.isEmpty(carInfoText))
                    ToastUtil.showToast(activity, "请先选择车辆信息");
                else {
                    Intent intent = new Intent(activity, ActivityInput.class);
                    intent.putExtra("INPUT_TITLE", "开票价格");
                    intent.putExtra("INPUT_LENGTH", 9);
                    intent.putExtra("INPUT_TYPE", 1);
                    intent.putExtra("INPUT_HINT", "开票价格（单位：元）,开票价格区间范围为官方价格上浮20%,下浮35%");
                    // The range is derived from the official quote: for 100000, the maximum is
                    // 120000 and the minimum is 65000, truncated to int.
                    intent.putExtra("INPUT_MAX_VALUE", (int) (officePrice * 1.2));
                    intent.putExtra("INPUT_MIN_VALUE", (int) (officePrice * 0.65));
                    // Request code 258 is used below. Pre-fills the current price, or leaves the
                    // field blank when none is set.
                    intent.putExtra("INPUT_TEXT", carPrice == 0 ? "" : carPrice + "");
                    intent.putExtra("INPUT_TOAST", "您输入的金额不在价格区间范围内");
                    activity.startActivityForResult(intent, 258);
                }
                break;
            case R.id.vehicleType_text:
                if (ViewUtils2.isEmpty(carInfoText))
                    ToastUtil.showToast(activity, "请先选择车辆信息");
                else
                    ActionSheet.defaultActionSheet(activity, "请选择车辆类型", vehicleTypes, new CategorySheetListener(this)).show();
                break;

            case R.id.loan_price:
                if (ViewUtils2.isEmpty(priceText))
                    ToastUtil.showToast(activity, "请先输入车辆开票价格");
                else if (amountPopup != null && amountPopup.isShowing())
                    break;
                else
                    showAmountPopup();
                break;
            case R.id.applicant_age_text:
                Intent ageIntent = new Intent(activity, ActivityInput.class);
                ageIntent.putExtra("INPUT_TITLE", "申请人年龄");
                ageIntent.putExtra("INPUT_LENGTH", 8);
                ageIntent.putExtra("INPUT_TYPE", 1);
                ageIntent.putExtra("INPUT_HINT", "请输入申请人年龄(岁):");
                // Age is limited to 18 to 60 and comes back under request code 260.
                ageIntent.putExtra("INPUT_MAX_VALUE", 60);
                ageIntent.putExtra("INPUT_MIN_VALUE", 18);
                ageIntent.putExtra("INPUT_TEXT", age == 0 ? "" : age + "");
                ageIntent.putExtra("INPUT_TOAST", "您输入的年龄不正确");
                activity.startActivityForResult(ageIntent, 260);
                break;
            case R.id.pay_date_text:
                loadRepayments(true);
                break;
            case R.id.contact_phone:
                fetchContactNumber(true);
                break;
            case R.id.area_text:
                // Shows a toast and returns when no picker exists; each opening installs a fresh
                // CityPickCallback that writes the chosen area back into this form.
                if (areaPicker == null) {
                    ToastUtil.showToast("暂无区域信息");
                    return;
                }
                areaPicker.setListener(new CityPickCallback(this));
                areaPicker.show();
                break;
            case R.id.material_text:
                MaterialSelectActivity materialActivity = new MaterialSelectActivity();
                Intent materialIntent = materialActivity.getIntent();
                // The current selection is passed along so the material screen can start from it;
                // the result returns under request code 259.
                materialIntent.putExtra("serial_id", serialId);
                materialActivity.startActivityForResult(activity, 259);
                break;
            case R.id.net:
                submitLoanApplication();
                break;
            case R.id.header_right:

                new MyApplyFragment().startActivity(activity);
                break;

            case R.id.btn_close:
                // Closing works like the back key: the form is cached before leaving, so it can be
                // restored later.
                cacheFormState();
                activity.startActivity(new Intent(activity, MainActivity2.class));
                break;

            default:
                break;
        }

    }

    /**
     * Does nothing without a network connection. Checks run in a fixed order, and the first
     * missing field shows its warning and stops; only a fully filled form reaches the query, whose
     * reply EntranceBankCallback handles.
     */
    private void submitLoanApplication() {
        if (ToastUtil.isNetworkAvailable(activity)) {
            if (carBrand == null || carSeries == null || carCategory == null)
                ToastUtil.showToast(activity, R.string.choose_car_first);
            else {
                String branchName = carBrand.getBardName();
                String serialName = carSeries.getSeriesName();
                String vehicleModelName = carCategory.getCategoryName();
                if (ViewUtils2.isEmpty(priceText))
                    ToastUtil.showWarning(activity, "请输入车辆开票价格");
                else if (carType == -1)
                    ToastUtil.showWarning(activity, "请选择车辆所属类型");
                else if (loanAmount <= 0) {
                    ToastUtil.showWarning(activity, "请输入贷款金额");
                } else if (ViewUtils2.isEmpty(ageText))
                    ToastUtil.showWarning(activity, "请输入申请人年龄");
                else if (StringUtils2.isEmpty(serialId))
                    ToastUtil.showWarning(activity, "请至少选择一项客户资料");
                else if (repaymentType == -1)
                    ToastUtil.showWarning(activity, "请输入还款年限");
                else if (licenceProvince == null || licenceCity == null
                        || licenceDistrict == null)
                    ToastUtil.showWarning(activity, "请选择区域");
                else
                    FinanceApi.queryBusinessInfos(branchName, serialName,
                            vehicleModelName, officePrice, carPrice, carType,
                            loanAmount,// 贷款金额
                            0,
                            StringUtils2.toInt(ViewUtils2.getTextOrEmpty(ageText)),
                            serialId,// 申请人资料id
                            repaymentType,// 还款年限
                            licenceDistrict.getDistrictName(),
                            licenceDistrict.getPathId(),
                            new EntranceBankCallback(this, submitLayout, progressDialog));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so every field keeps its previous value.
        if (resultCode == Activity.RESULT_OK)
            switch (requestCode) {
                case 258:
                    // Parsed as a double and truncated, so "123456.7" becomes 123456.
                    carPrice = (int) StringUtils2.toDouble(data.getStringExtra("INPUTINFO"));
                    priceText.setText(StringUtils2.formatPrice(carPrice) + "元");
                    // clear loan amount while price changed
                    loanPriceText.setText("");
                    loanAmount = 0;
                    break;
                case 257:
                    String brandId = data.getStringExtra("choose_brand");
                    String factoryId = data.getStringExtra("choose_factory");
                    String seriesId = data.getStringExtra("choose_series");
                    boolean isInputSeriesName = data.getBooleanExtra(
                            "is_input_series_name", false);
                    String seriesName = data.getStringExtra("choose_series_name");
                    // A brand id is always needed, plus either the series id, or the typed series
                    // name when the user entered the series by hand.
                    if (brandId == null || !isInputSeriesName && seriesId == null || isInputSeriesName && seriesName == null) {
                        ToastUtil.showToast(R.string.select_car_hint);
                        return;
                    }
                    CarDao.ForBrand(brandId, null, new CarBrandCallback(this, isInputSeriesName, seriesName, factoryId, seriesId, data));
                    break;
                case 260:
                    age = StringUtils2.toInt(data.getStringExtra("INPUTINFO"));
                    ageText.setText(age + "");

                    break;
                case 456:
                    // Reached after a typed series or an input-only brand; the category object is
                    // fetched from AppContext by the key in the result.
                    carCategory = (CarCategory) AppContext.getInstance()
                            .getStackValue(
                                    data.getStringExtra("choose_cotegory"));
                    if (carCategory != null)
                        refreshCarSummary();
                    break;
                case 259:
                    // The label shows the selected state only for a non-empty material value,
                    // while serialId is taken as returned, which may be empty.
                    if (!Empty.check(data
                            .getStringExtra("material")))
                        serialText.setText("已选择");
                    else
                        serialText.setText("");
                    serialId = data.getStringExtra("serial_id");
                    break;
            }

    }

    /**
     * Called after any new category. The guide price is shown in units of ten thousand (158000
     * gives 15.8 before formatting), and every field that depends on the car is reset, so price,
     * loan amount and type must be entered again.
     */
    void refreshCarSummary() {
        carInfoText.setText(carBrand.getBardName() + " "
                + carSeries.getSeriesName() + "\n"
                + carCategory.getCategoryName() + "\n"
                + "指导价:" + StringUtils2.formatPrice(carCategory.getOfficialQuote() / 10000d) + "万");
        officePrice = carCategory.getOfficialQuote();
        priceText.setText("");
        loanPriceText.setText("");
        loanAmount = 0;
        carPrice = 0;
        vehicleTypeText.setText("");
        carType = -1;
    }

    public void ensureAreaPicker() {
        if (areaPicker == null)
            areaPicker = new AreaPickerDialog(activity);
    }

    /**
     * Accepts 10000 to 5000000 in whole thousands: 13000 passes, while 12500 fails because 12.5
     * differs from 12, and 5001000 fails the upper bound.
     */
    boolean isValidAmount(int amount) {
        boolean checked = false;
        if (amount <= 5000000 && amount >= 10000)
            if (amount / 1000d == (int) (amount / 1000d))
                checked = true;
        return checked;
    }

    private void scheduleShowKeyboard(final EditText et) {
        timer.schedule(new SoftInputTask(this, et),
                200);
    }

    void hideKeyboard(EditText et) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Back is consumed: the form is cached and the main screen is started, instead of the default
     * back handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cacheFormState();
            activity.startActivity(new Intent(activity, MainActivity2.class));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stored under "bankSaveData"; restoreFormState reads the same key, so any new form field
     * needs a setter here and a getter there.
     */
    private void cacheFormState() {
        BankSaveData data = new BankSaveData();
        data.setPay_date(payDateText.getText().toString());
        data.setmLoanPrice(loanAmount);
        data.setmCarBrand(carBrand);
        data.setmCarSeries(carSeries);
        data.setmCarCategory(carCategory);
        data.setCarFactory(carFactory);
        data.setmCarPrice(carPrice);
        data.setmLicenceProvince(licenceProvince);
        data.setmLicenceCity(licenceCity);
        data.setmLicenceDistrict(licenceDistrict);
        data.setSerial_id(serialId);
        data.setmCarType(carType);
        data.setmAge(age);
        data.setmOfficePrice(officePrice);
        data.setmRepaymentType(repaymentType);
        AppContext.getInstance().putCache("bankSaveData", data);
    }

    /**
     * Restores every field first, then sets view text only for non-default values, so labels for
     * unset fields stay blank.
     */
    private void restoreFormState() {
        BankSaveData saveData = (BankSaveData) AppContext.getInstance().getCache("bankSaveData");
        if (saveData != null) {
            String payDate = saveData.getPay_date();
            loanAmount = saveData.getmLoanPrice();
            carBrand = saveData.getmCarBrand();
            carSeries = saveData.getmCarSeries();
            carCategory = saveData.getmCarCategory();
            carFactory = saveData.getCarFactory();
            carPrice = saveData.getmCarPrice();
            licenceProvince = saveData.getmLicenceProvince();
            licenceCity = saveData.getmLicenceCity();
            licenceDistrict = saveData.getmLicenceDistrict();
            serialId = saveData.getSerial_id();
            carType = saveData.getmCarType();
            age = saveData.getmAge();
            officePrice = saveData.getmOfficePrice();
            repaymentType = saveData.getmRepaymentType();


            // Uses the same summary format as refreshCarSummary but without its resets, so the
            // restored price and amount survive.
            if (carBrand != null && carSeries != null && carCategory != null) {
                carInfoText.setText(carBrand.getBardName() + " "
                        + carSeries.getSeriesName() + "\n"
                        + carCategory.getCategoryName() + "\n"
                        + "指导价:" + StringUtils2.formatPrice(carCategory.getOfficialQuote() / 10000d) + "万");
            }
            if (carPrice != 0) {
                priceText.setText(carPrice + "元");
            }
            if (carType != -1) {
                // Relies on a cached carType of 0 to 2, the range of vehicleTypes.
                vehicleTypeText.setText(vehicleTypes[carType]);
            }
            if (loanAmount != 0) {
                loanPriceText.setText(loanAmount + "元");
            }

            if (age != 0) {
                ageText.setText(age + "");
            }
            if (!StringUtils2.isEmpty(serialId)) {
                serialText.setText("已选择");
            }
            if (!StringUtils2.isEmpty(payDate)) {
                payDateText.setText(payDate);
            }
            if (licenceProvince != null && licenceCity != null && licenceDistrict != null) {
                areaText.setText(licenceProvince.getProvinceName() + " " + licenceCity.getCityName() + " " + licenceDistrict.getDistrictName());

            }
        }
    }
}
