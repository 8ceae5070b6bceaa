/*
 * Screen where the current user submits a bid on a blind car search. The search comes either from
 * the constructor or from a detail request by id. fillDetails then shows the buyer's requirements
 * and restores the user's latest bid, if there is one. The user picks a location and distance,
 * enters a price, confirms every requirement and accepts the agreement. submitQuote then charges
 * the freeze amount through the wallet password dialog, and showQuoteResult picks the follow-up
 * dialog from the result. The callback helpers QuoteCommitCallback2, WalletPayListener,
 * AreaPickListener and the dialog listeners are each given this activity.
 */
package com.rallalor.save.worry.ui.searchcar.dark.quote;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.base.BaseEntity;
import com.rallalor.save.worry.entity.area.City;
import com.rallalor.save.worry.entity.area.City.BigArea;
import com.rallalor.save.worry.entity.area.City.Province;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.rallalor.save.worry.ui.WebViewActivity;
import com.rallalor.save.worry.ui.searchcar.dark.BlindSearchcarApi;
import com.rallalor.save.worry.ui.searchcar.dark.EntityDarkSearch;
import com.rallalor.save.worry.ui.searchcar.dark.EntityDarkSearch.BidInfo;
import com.rallalor.save.worry.ui.views.AreaPickerDialog;
import com.rallalor.save.worry.ui.views.HangQiView;
import com.rallalor.save.worry.ui.wallet.ActivityPutIn;
import com.rallalor.save.worry.ui.wallet.payment.PayInfo;
import com.rallalor.save.worry.ui.wallet.payment.WalletManager;
import com.rallalor.save.worry.widget.LoadingController;
import com.sckiven.basenative.Info;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

/**
 * All click handling runs through the single onClick switch, which each registered view routes
 * into by its id.
 */
public class ActivityHDarkSubmitQuote extends ActivityHelper implements View.OnClickListener {

    /**
     * Shown only for input-car searches, in place of hangQiView.
     */
    @InjectView(R.id.inputCarLayout)
    private View inputCarLayout;

    @InjectView(R.id.hangQiView)
    HangQiView hangQiView;

    /**
     * Holds the amount in ten-thousand-yuan units, as noted in submitQuote.
     */
    @InjectView(R.id.inputMoneyEdit)
    private EditText inputMoneyEdit;

    @InjectView(R.id.shopDistanceText)
    private TextView shopDistanceText;

    @InjectView(R.id.quoteFreezeText)
    private TextView quoteFreezeText;

    @InjectView(R.id.agreementCheck)
    private CheckBox agreementCheck;

    @InjectView(R.id.agreementLink)
    private TextView agreementLink;

    @InjectView(R.id.agreementRow)
    private LinearLayout agreementRow;

    @InjectView(R.id.submitButton)
    View submitButton;

    @InjectView(R.id.headerText)
    TextView headerText;

    @InjectView(R.id.selectAllCheck)
    CheckBox selectAllCheck;

    @InjectView(R.id.colorText)
    private TextView colorText;

    @InjectView(R.id.produceDateCheck)
    private CheckBox produceDateCheck;

    @InjectView(R.id.produceDateText)
    private TextView produceDateText;

    @InjectView(R.id.sellAddressCheck)
    private CheckBox sellAddressCheck;

    @InjectView(R.id.sellAddressText)
    private TextView sellAddressText;

    @InjectView(R.id.deliveryDateCheck)
    private CheckBox deliveryDateCheck;

    @InjectView(R.id.deliveryDateText)
    private TextView deliveryDateText;

    @InjectView(R.id.certificationCheck)
    private CheckBox certificationCheck;

    @InjectView(R.id.certificationText)
    private TextView certificationText;

    @InjectView(R.id.colorCheck)
    private CheckBox colorCheck;

    @InjectView(R.id.invoiceRequirementCheck)
    private CheckBox invoiceRequirementCheck;

    @InjectView(R.id.invoiceRequirementText)
    private TextView invoiceRequirementText;

    @InjectView(R.id.invoiceTypeCheck)
    private CheckBox invoiceTypeCheck;

    @InjectView(R.id.invoiceTypeText)
    private TextView invoiceTypeText;

    @InjectView(R.id.relatedMaterialCheck)
    private CheckBox relatedMaterialCheck;

    @InjectView(R.id.relatedMaterialText)
    private TextView relatedMaterialText;

    @InjectView(R.id.otherRequirementCheck)
    private CheckBox otherRequirementCheck;

    @InjectView(R.id.otherRequirementText)
    private TextView otherRequirementText;

    /**
     * -1 means no distance chosen yet, and submitQuote rejects any negative value.
     * updateShopDistance shows 0 as within the city and a positive value as a kilometre limit.
     */
    int shopToYardDistance = -1;
    /**
     * When false, submitQuote opens ActivityPutIn instead of starting payment.
     */
    boolean quotable = true;
    LoadingController loadingDialog;
    /**
     * The nine requirement boxes, filled in prepare. Select-all copies its state to each one, and
     * submitQuote stops unless every one is checked.
     */
    List<CheckBox> requirementChecks = new ArrayList<CheckBox>();

    /**
     * Required extra, which both constructors write into the intent under this same key.
     */
    @InjectExtra(value = "mDarkSearchId", optional = false)
    private String darkSearchId;

    private CompoundButton.OnCheckedChangeListener checkedChangeListener;

    /**
     * Set by the entity constructor, or otherwise left null. initListeners uses this to choose
     * between loading the detail and filling the form at once.
     */
    EntityDarkSearch darkSearch;
    /**
     * Copied from the search in fillDetails and handed to hangQiView whenever a quote is set or
     * restored.
     */
    private int officialPrice;

    /**
     * Records only the id, so darkSearch stays null and initListeners requests the detail.
     */
    public ActivityHDarkSubmitQuote(String darkSearchId) {
        getIntent().putExtra("mDarkSearchId", darkSearchId);
    }

    /**
     * Keeps the given search so initListeners can fill the form directly, and also stores its id
     * as the required extra.
     */
    public ActivityHDarkSubmitQuote(EntityDarkSearch darkSearch) {
        this.darkSearch = darkSearch;
        getIntent().putExtra("mDarkSearchId", darkSearch.getBlindSearchcarID());
    }

    @Override
    protected void prepare() {
        super.prepare();
        setContentLayout(R.layout.h_dark_submit_quote);

        // select-all and submitQuote walk the boxes in this order. A new requirement row needs an
        // entry here and a listener in initViews.
        requirementChecks.add(produceDateCheck);
        requirementChecks.add(sellAddressCheck);
        requirementChecks.add(deliveryDateCheck);
        requirementChecks.add(certificationCheck);
        requirementChecks.add(colorCheck);
        requirementChecks.add(invoiceRequirementCheck);
        requirementChecks.add(invoiceTypeCheck);
        requirementChecks.add(relatedMaterialCheck);
        requirementChecks.add(otherRequirementCheck);

    }

    @Override
    protected void initViews() {
        super.initViews();
        submitButton.setOnClickListener(this);
        shopDistanceText.setOnClickListener(this);
        agreementRow.setOnClickListener(this);
        agreementLink.setOnClickListener(this);
        selectAllCheck.setOnClickListener(this);

        // One shared SelectAllCheckListener instance is attached to all nine requirement boxes.
        checkedChangeListener = new SelectAllCheckListener(this);
        produceDateCheck.setOnCheckedChangeListener(checkedChangeListener);
        sellAddressCheck.setOnCheckedChangeListener(checkedChangeListener);
        deliveryDateCheck.setOnCheckedChangeListener(checkedChangeListener);
        certificationCheck.setOnCheckedChangeListener(checkedChangeListener);
        colorCheck.setOnCheckedChangeListener(checkedChangeListener);
        invoiceRequirementCheck.setOnCheckedChangeListener(checkedChangeListener);
        invoiceTypeCheck.setOnCheckedChangeListener(checkedChangeListener);
        relatedMaterialCheck.setOnCheckedChangeListener(checkedChangeListener);
        otherRequirementCheck.setOnCheckedChangeListener(checkedChangeListener);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        header.setTitle("我来竞价");

        loadingDialog = new LoadingController(activity);
        // Keeps the keyboard hidden on entry, even though the page has an edit field.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        if (darkSearch == null) {
            loadQuoteDetail();
        } else {
            fillDetails();
        }
        hangQiView.setActivity(activity);
    }

    private void loadQuoteDetail() {
        // stateView stays visible while the detail request runs, and QuoteCommitCallback2 receives
        // this activity and loadingDialog.
        stateView.setVisibility(View.VISIBLE);
        BlindSearchcarApi.getBlindSearchcarDetail(String.valueOf(darkSearchId),
                new QuoteCommitCallback2(ActivityHDarkSubmitQuote.this, loadingDialog));
    }

    final void fillDetails() {
        officialPrice = darkSearch.getOfficialPrice();
        quoteFreezeText.setText("￥" + darkSearch.getQuoteFreezeAmount() + "元");

        // With no earlier bid, only the official price is set, and only for hangQiView mode.
        // Otherwise the earlier bid's location, distance and amount are restored so the user can
        // adjust and resubmit.
        BidInfo bidInfo = darkSearch.getCurrentUserLatestBid();
        if (bidInfo == null) {
            if (!darkSearch.isInputCar()) {
                hangQiView.setOfficialPrice(activity, officialPrice);
            }
        } else {
            carSourceLocationName = bidInfo.getCar_source_location_name_path();
            carSourceLocationId = bidInfo.getCar_source_location_id_path();
            shopToYardDistance = bidInfo.getShopToYardDistance();
            updateShopDistance();
            if (darkSearch.isInputCar()) {
                // The stored amount is divided by 10000.0 to match the edit field's unit, so
                // 256000 becomes 25.6 before formatting.
                inputMoneyEdit.setText(StringUtils2.formatMoney(bidInfo.getInputMoney() / 10000.0));
            } else {
                // Favorable type 0 restores an integer favorable money, and any other type
                // restores the fractional favorable dot.
                if (bidInfo.getFavorableType() == 0) {
                    hangQiView.setHangQingInt(activity, officialPrice, bidInfo.getFavorableMoney());
                } else {
                    hangQiView.setHangQingFloat(activity, officialPrice, bidInfo.getFavorableDot());
                }
            }
        }

        colorText.setText(darkSearch.getOutColor() + "/" + darkSearch.getInnerColor());
        // The type maps to an index, and index − 1 becomes the format argument. Type 1 gives 0,
        // type 5 gives 1, and any other type t gives t, so types 0 and 1 both give 0.
        int produceIndex;
        switch (darkSearch.getProduceDateType()) {
            case 1:
                produceIndex = 1;
                break;
            case 5:
                produceIndex = 2;
                break;
            default:
                produceIndex = darkSearch.getProduceDateType() + 1;
                break;
        }
        produceDateText.setText(getString(R.string.car_source_quote_produce_year, produceIndex - 1));

        sellAddressText.setText(darkSearch.getSellAddress());
        deliveryDateText.setText(darkSearch.getDeliveryCarDate());
        // These four values are passed to their format strings minus one. For example, invoice
        // type 3 becomes argument 2.
        certificationText.setText(getString(R.string.car_source_quote_certification_requirements,
                darkSearch.getCertificationRequirements() - 1));
        invoiceRequirementText.setText(getString(R.string.car_source_quote_invoice_requirements,
                darkSearch.getInvoiceRequirements() - 1));
        invoiceTypeText.setText(getString(R.string.car_source_quote_invoice_type, darkSearch.getInvoiceType() - 1));
        relatedMaterialText.setText(getString(R.string.car_source_quote_related_material,
                darkSearch.getRelatedMaterialSendTime() - 1));
        // An empty requirement is shown as "无".
        otherRequirementText.setText(StringUtils2.isEmpty(darkSearch.getOtherRequirements()) ? "无"
                : darkSearch.getOtherRequirements());

        // Input-car searches take an amount in inputMoneyEdit, and the rest take the quote through
        // hangQiView. submitQuote validates whichever input is visible.
        if (darkSearch.isInputCar()) {
            hangQiView.setVisibility(View.GONE);
            inputCarLayout.setVisibility(View.VISIBLE);
        } else {
            hangQiView.setVisibility(View.VISIBLE);
            inputCarLayout.setVisibility(View.GONE);
        }

        // Wallet lookup at the end of filling, with a WalletBalanceListener built on this
        // activity.
        WalletManager.getWallet(activity, new WalletBalanceListener(this));
    }

    String carSourceLocationName;
    String carSourceLocationId;

    /**
     * province and city are read in onActivityResult to build the location name and id.
     */
    BigArea bigArea;
    Province province;
    City city;

    private AreaPickerDialog optionDialog;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.shopDistanceText:
                // The picker is built once and reused, so loadBigAreas(0) and its listener are set
                // up only on the first tap.
                if (optionDialog == null) {
                    optionDialog = new AreaPickerDialog(activity);
                    optionDialog.loadBigAreas(0);
                    optionDialog.setListener(new AreaPickListener(ActivityHDarkSubmitQuote.this));
                }
                optionDialog.show();
                break;
            case R.id.agreementRow:
                // A tap anywhere on the row flips the agreement checkbox.
                if (agreementCheck.isChecked()) {
                    agreementCheck.setChecked(false);
                } else {
                    agreementCheck.setChecked(true);
                }
                break;
            case R.id.agreementLink:
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("title", "竞价寻车服务协议");
                intent.putExtra("url", Info.a().getDeal(8));
                activity.startActivity(intent);
                break;
            case R.id.selectAllCheck:
                // Select-all pushes its own new state to every requirement box, so turning it off
                // also clears them all.
                boolean isChecked = selectAllCheck.isChecked();
                for (CheckBox requirementCheck : requirementChecks) {
                    requirementCheck.setChecked(isChecked);
                }

                break;
            case R.id.submitButton:
                submitQuote();
                break;
        }
    }

    final void updateShopDistance() {
        // For example, 0 gives "name(市区内)" and 30 gives "name(30公里以内)".
        if (shopToYardDistance == 0) {
            shopDistanceText.setText(carSourceLocationName + "(市区内)");
        } else {
            shopDistanceText.setText(carSourceLocationName + "(" + shopToYardDistance + "公里以内)");
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast or opens ActivityPutIn,
     * then returns. The input-mode checks read darkSearch, so it must already be set by the
     * constructor or the detail load.
     */
    private void submitQuote() {
        if (!ToastUtil.checkLogin(activity)) {
            return;
        }
        if (!quotable) {
            activity.startActivity(new Intent(activity, ActivityPutIn.class));
            return;
        }

        if (carSourceLocationName == null) {
            ToastUtil.showToast("请输入车源所在地");
            return;
        }
        // Catches the initial -1, while a distance of 0 passes.
        if (shopToYardDistance < 0) {
            ToastUtil.showToast("请选择店面到装车货场距离");
            return;
        }
        String inputMoney = inputMoneyEdit.getText().toString(); // 万元
        // Only the check that matches the search's input mode runs. The amount is validated here,
        // and the hangQiView value is validated in the next step.
        if (darkSearch.isInputCar() && !StringUtils2.checkAmount(activity, StringUtils2.parseAmount(inputMoney))) {
            return;
        }
        if (!darkSearch.isInputCar() && !hangQiView.isValueValid()) {
            return;
        }
        for (int i = 0; i < requirementChecks.size(); i++) {
            if (!requirementChecks.get(i).isChecked()) {
                ToastUtil.showToast("请确认符合买车人的各项要求");
                return;
            }
        }
        if (!agreementCheck.isChecked()) {
            ToastUtil.showToast("请仔细阅读竞价寻车协议");
            return;
        }

        // The button is disabled before the password dialog opens, so a second tap cannot start
        // another payment.
        submitButton.setClickable(false);
        // The charge is getQuoteFreezeAmount, the same figure shown in quoteFreezeText.
        // WalletPayListener receives the typed amount as raw text.
        PayInfo payInfo = new PayInfo(0, darkSearch.getCarBrand() + " " + darkSearch.getCarSeries(),
                darkSearch.getCarCategory() + " 诚意金", darkSearch.getQuoteFreezeAmount(), null,
                new WalletPayListener(ActivityHDarkSubmitQuote.this, inputMoney));
        WalletManager.showPasswordDialog(activity, payInfo);
    }

    void showQuoteResult(EntityQuoteSuccess result) {
        // A successful match takes precedence, and the leading or failed dialogs are reached only
        // when it is false.
        if (result.isMatchSuccess) {
            ToastUtil.showConfirmDialog(activity, "我知道了", "你的竞价已匹配成功，正在创建订单", new DismissQuoteListener(
                    ActivityHDarkSubmitQuote.this), new CancelQuoteListener(ActivityHDarkSubmitQuote.this));
            return;
        }

        // Only isBestPrice == 1 counts as leading, and every other value is treated as a failed
        // match.
        if (result.isBestPrice == 1) {
            // 领先
            ToastUtil.showConfirmDialog(activity, "继续降价", "我知道了", "你的竞价暂时领先，还可以继续降价",
                    new AlterSearchPriceListener(ActivityHDarkSubmitQuote.this), new BackQuoteListener(
                            ActivityHDarkSubmitQuote.this));
        } else {
            // 失败
            ToastUtil.showConfirmDialog(activity, "重新竞价", "我知道了", "你的竞价匹配失败，你还有机会，马上重新竞价", new SubmitClickListener(
                    ActivityHDarkSubmitQuote.this), new CloseClickListener(ActivityHDarkSubmitQuote.this));
        }
    }

    /**
     * Result of a quote submission, of which showQuoteResult reads isMatchSuccess and isBestPrice.
     * Because it is a non-static inner class, each instance holds a reference to the enclosing
     * activity.
     */
    public class EntityQuoteSuccess extends BaseEntity {
        public String contactPhone;
        public boolean isNoRoute;
        public String darkPoolOderId;
        boolean isMatchSuccess;
        int isBestPrice;
    }

    /**
     * 处理器返回值
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 257:
                String value = data.getStringExtra("INPUTINFO");
                // For request 257, the returned text is applied to hangQiView together with the
                // official price.
                hangQiView.setHangQing(activity, officialPrice, value);
                break;
            case 546:
                // For request 546, the returned text is parsed with a fallback of 0. Only a
                // positive distance rebuilds the location from the province and city fields, which
                // must already hold the picked area. A zero is stored, but the name and text are
                // left as they were.
                shopToYardDistance = StringUtils2.parseInt(data.getStringExtra("INPUTINFO"), 0);
                if (shopToYardDistance > 0) {
                    carSourceLocationName = province.getProvinceName() + " " + city.getCityName();
                    carSourceLocationId = city.getPathId();
                    updateShopDistance();
                }
                break;
        }
    }
}
