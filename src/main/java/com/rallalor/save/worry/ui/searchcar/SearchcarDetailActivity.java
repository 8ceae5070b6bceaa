/*
 * Shows one sought-car listing with its publisher and routes the screen's buttons to the quote,
 * report, contact, edit and delete flows. The car passed in the "car" extra only seeds the screen.
 * On each resume, setupListeners wires the buttons and requests fresh details by car number.
 * DetailLoadCallback then swaps in the reply and calls fillCarInfo, which fills the views and
 * finishes with updateActionState. Every click goes through onClick(int), which other listeners in
 * this package also call directly; they read searchCar, appContext, mContext and loadingDialog
 * from this activity.
 */
package com.rallalor.save.worry.ui.searchcar;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.google.inject.Inject;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.entity.SearchCarBo;
import com.rallalor.save.worry.entity.UserBo;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.ui.ShareSheet;
import com.rallalor.save.worry.ui.PublisherFragment;
import com.rallalor.save.worry.ui.quoted.QuotedPriceActivity;
import com.rallalor.save.worry.ui.quoted.QuotedPriceSubmitActivity;
import com.rallalor.save.worry.widget.LoadingController;
import com.rallalor.save.worry.widget.SimpleHeader;

import java.util.Date;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_searchcar_detail)
public class SearchcarDetailActivity extends UmenAnalyticsActivity implements View.OnClickListener {

    /**
     * Optional, so the screen can open without it. When it is null, no details are loaded and
     * onClick ignores every tap. DetailLoadCallback replaces it with the server's copy.
     */
    @InjectExtra(value = "car", optional = true)
    SearchCarBo searchCar;

    @InjectFragment(R.id.actionbar)
    private SimpleHeader header;
    @InjectFragment(R.id.publisher)
    private PublisherFragment publisher;

    @InjectView(R.id.sc_carnumber)
    private TextView carNumberText;
    @InjectView(R.id.sc_carstatus)
    private TextView carStatusText;
    @InjectView(R.id.sc_brand_series)
    private TextView brandSeriesText;
    @InjectView(R.id.sc_category)
    private TextView categoryText;
    @InjectView(R.id.sc_outcolor)
    private TextView outColorText;
    @InjectView(R.id.sc_innercolor)
    private TextView innerColorText;
    @InjectView(R.id.sc_quotedtime)
    private TextView expirationText;
    @InjectView(R.id.sc_price)
    private TextView priceText;
    @InjectView(R.id.sc_quoted)
    private TextView quotedCountText;
    @InjectView(R.id.sc_searchstatus)
    private TextView searchStatusText;

    //求购信息
    @InjectView(R.id.expectation_panel)
    private View expectationPanel;
    @InjectView(R.id.expectation_layout)
    private LinearLayout expectationLayout;
    @InjectView(R.id.expectation_market_layout)
    private View marketLayout;
    @InjectView(R.id.expectation_market)
    private TextView expectationMarketText;
    @InjectView(R.id.expectation_price)
    private TextView expectationPriceText;
    @InjectView(R.id.expectation_sell_panel)
    private View expectationSellPanel;
    @InjectView(R.id.expectation_selladdress)
    private TextView sellAddressText;
    @InjectView(R.id.sc_configuration_layout)
    private View configurationLayout;
    @InjectView(R.id.sc_configuration)
    private TextView configurationText;
    @InjectView(R.id.sc_remark_panel)
    private View remarkLayout;
    @InjectView(R.id.sc_remark)
    private TextView remarkText;

    @InjectView(R.id.detail_layout)
    private LinearLayout detailLayout;
    @InjectView(R.id.sc_status_hint)
    private TextView statusHintText;
    @InjectView(R.id.sc_action_btn)
    private TextView actionText;
    @InjectView(R.id.sc_status)
    private TextView statusText;

    @InjectView(R.id.sc_inputcar)
    private TextView inputCarText;

    @InjectView(R.id.btn_call)
    private View callButton;
    @InjectView(R.id.quote_btn)
    private View quoteButton;
    @InjectView(R.id.contact_btn)
    private View contactButton;

    @InjectView(R.id.search_progress)
    private ViewSwitcher actionSwitcher;
    @InjectView(R.id.edit_btn)
    private View editButton;
    @InjectView(R.id.delete_btn)
    private View deleteButton;

    @InjectView(R.id.info_layout)
    private LinearLayout infoLayout;

    /**
     * Injected app state used for login checks, the current user and the service phone number; the
     * helper listeners read it as well.
     */
    @Inject
    AppContext appContext;

    LoadingController loadingDialog;
    ShareSheet dialog;

    /**
     * Request code for the quote submit screen; the edit screen uses 324 instead.
     */
    private int requestCode = 291;

    @Override
    public void onResume() {
        super.onResume();
        // Wiring and loading run on every resume, so coming back from the quote or edit screens
        // fetches the details again.
        setupListeners();
    }

    private void setupListeners() {
        callButton.setOnClickListener(this);
        quotedCountText.setOnClickListener(this);
        quoteButton.setOnClickListener(this);
        contactButton.setOnClickListener(this);
        header.hideRightButton(false);
        editButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        header.setRightButton(0, R.drawable.img_action, new ShowMenuClickListener(this));

        // A new controller is made on each resume and passed to the detail request and later to
        // the delete request.
        loadingDialog = new LoadingController(mContext);
        // The expectation block starts hidden; fillCarInfo decides whether to show it once data
        // arrives.
        expectationLayout.setVisibility(View.GONE);
        if (searchCar != null) {
            // Details are fetched by car number, not ID; DetailLoadCallback puts the old ID back
            // onto the reply.
            CarWebApi.getSearchCarDetails( searchCar.getCarNumber(), new DetailLoadCallback(this, loadingDialog));
        }
    }

    /**
     * Called by DetailLoadCallback after searchCar has been replaced, so it expects a non-null
     * car.
     */
    final void fillCarInfo() {
        header.setTitle(searchCar.getCarBrand());

        // Builds a UserBo from the listing's publisher fields so PublisherFragment can show the
        // poster. Auth status is stored as 1 or 0.
        UserBo ub = new UserBo();
        ub.setUserName(searchCar.getSearchCarUserName());
        ub.setUserID(searchCar.getSearchCarUserId());
        ub.setAddress(searchCar.getSearchCarUserAddress());
        ub.setAuthStatus(searchCar.isSearchCarUserIsAuthenticate() ? 1 : 0);
        ub.setVip(searchCar.isSearchCarUserIsVip());
        ub.setUserIsBigWallet(searchCar.isUserIsBigWallet());
        ub.setUserHead(searchCar.getSearchCarUserHeadUrl());
        ub.setCredibility(searchCar.getSearchCarUserCredibility());
        ub.setContactPhone(searchCar.getSearchCarUserConnectPhone());
        ub.setBusinessNature(searchCar.getSearchCarBusinessNature());

        publisher.setAddressSuffix(getString(R.string.search_suffix));
        // Publisher details show only when quote status is 1, the same status that lets
        // UserClickListener open the user page.
        publisher.setShowDetail(searchCar.getQuoteStatus() == 1);
        publisher.bindUser(ub, true, new UserClickListener(this));

        carNumberText.setText(getString(R.string.wrap_carnumber, searchCar.getCarNumber()));
        carStatusText.setText(searchCar.getCarStatus());

        brandSeriesText.setText(searchCar.getCarBrand() + " " + searchCar.getCarSeries());
        categoryText.setText(searchCar.getCarCategory());

        outColorText.setText(getString(R.string.wrap_outcolor, searchCar.getOutColor()));
        innerColorText.setText(getString(R.string.wrap_innercolor, searchCar.getInnerColor()));
        expirationText.setText(searchCar.getExpirationTime());

        if (searchCar.isInputCar()) {
            inputCarText.setText(getString(R.string.inputcar));
            // Prices are divided by 10000 before formatting. For example, an input price of 235000
            // passes 23.5 to formatAmount.
            priceText.setText(getString(R.string.fmt_price, StringUtils2.formatAmount((double) searchCar.getInputPrice()  / 10000)));

        } else {
            // The official price uses the same scaling. The bracketed suffix is appended unless
            // getHaveOfficeAdded() returns 1.
            priceText.setText(getString(R.string.fmt_price, StringUtils2.formatAmount((double) searchCar.getOfficialPrice() / 10000)) +
                    (searchCar.getHaveOfficeAdded() == 1 ? "" : "(含官方加配)"));
        }

        quotedCountText.setText(getString(R.string.wrap_number, searchCar.getQuotePassedNumbers()));
        searchStatusText.setText(searchCar.getCarSearchStatus(mContext));

        // The expectation block shows only for cars that are not input cars and whose search
        // status is 2.
        if (searchCar.isInputCar()) {
            expectationLayout.setVisibility(View.GONE);
        } else if (searchCar.getCarSearchStatus() == 2) {
            expectationLayout.setVisibility(View.VISIBLE);
            expectationMarketText.setText(StringUtils2.formatMarket(searchCar.getExpectationMarket()));
            // The upper price is the market value plus the official price, divided by 10000. For
            // example, a market value of -5000 and an official price of 200000 give 19.5 before
            // formatting, followed by a fixed suffix.
            expectationPriceText.setText(StringUtils2.formatAmount((double) (searchCar.getExpectationMarket() + searchCar.getOfficialPrice()) / 10000) + "万以下");
        } else {
            expectationLayout.setVisibility(View.GONE);
        }
        sellAddressText.setText(searchCar.getSellAddress());

        // Input cars show their configuration text; for other cars the configuration row is
        // hidden.
        if (searchCar.isInputCar()) {
            configurationText.setText(searchCar.getInputConfiguration());
        } else {
            configurationLayout.setVisibility(View.GONE);
        }

        remarkText.setText(searchCar.getCarRemark());

        updateActionState();
    }

    /**
     * Picks which child of actionSwitcher is shown. Child 1 with the owner status text appears
     * when the logged-in user published this car; otherwise child 0 with the guest status text.
     * For other logged-in users the action label reads resubmit when quote status is 1, 2 or 4,
     * and quote otherwise. A guest, a null user or a null car also ends on child 0.
     */
    private void updateActionState() {
        if (appContext.isLogin() && searchCar != null) {
            UserBo user = appContext.getLoginSession().getUser();
            if (user == null) {
                // do nothing
            } else if (user.getUserID() == searchCar.getSearchCarUserId()) {
                actionSwitcher.setDisplayedChild(1);
                statusText.setText(R.string.own_search_status);
                // Returns early so the shared steps below do not reset the owner view to child 0.
                return;
            } else if (searchCar.getQuoteStatus() != 1 && searchCar.getQuoteStatus() != 2 && searchCar.getQuoteStatus() != 4) {
                actionText.setText(R.string.btn_quote);
            } else {
                actionText.setText(R.string.btn_resubmit_quote);
            }
        }
        actionSwitcher.setDisplayedChild(0);
        statusText.setText(R.string.guest_status_append);
    }

    @Override
    public void onClick(View view) {
        // Every registered view is routed by its ID into onClick(int).
        onClick(view.getId());
    }

    /**
     * Also called directly by QuoteClickListener and QuoteRetryListener with R.id.quote_btn. Does
     * nothing while searchCar is null.
     */
    public void onClick(int viewId) {
        if (searchCar == null) {
            return;
        }
        switch (viewId) {
            case R.id.sc_quoted:
                // Quoted count: logged-in users get the list of accepted quotes, or a toast when
                // the count is 0.
                if (ToastUtil.checkLogin(appContext, mContext)) {
                    if (searchCar.getQuotePassedNumbers() == 0) {
                        ToastUtil.showToast("暂无人报价通过");
                    } else {
                        Intent intent = new Intent(mContext, QuotedPriceActivity.class);
                        intent.putExtra("searchCar", searchCar);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.quote_btn:
                if (ToastUtil.checkCanQuote(appContext, mContext)) {
                    // The expiration text gets ":59" appended before parsing. A date earlier than
                    // now shows an alert instead of opening the quote form.
                    Date expi = StringUtils2.parseDate(searchCar.getExpirationTime() + ":59");
                    if (expi.before(new Date())) {
                        ToastUtil.showAlert(mContext, getString(R.string.must_exceeded));
                    } else {
                        QuotedPriceSubmitActivity quoted = new QuotedPriceSubmitActivity();
                        quoted.getIntent().putExtra("car", searchCar);
                        // These are the same three statuses that give the resubmit label in
                        // updateActionState; here they open the form with isEdit set.
                        if (searchCar.getQuoteStatus() == 1 || searchCar.getQuoteStatus() == 2 || searchCar.getQuoteStatus() == 4) {
                            quoted.getIntent().putExtra("isEdit", true);
                        }
                        quoted.startActivityForResult(this, requestCode);
                    }
                }
                break;
            case R.id.btn_call:
                // Call button: the owner gets a message with the service phone instead of a
                // report. Other logged-in users get a confirm whose action sends a verify record
                // through ReportCarClickListener. Guests and a null user get nothing.
                if (appContext.isLogin() && searchCar != null) {
                    UserBo user = appContext.getLoginSession().getUser();
                    if (user == null) {
                        // do nothing
                    } else if (user.getUserID() == searchCar.getSearchCarUserId()) {
                        ToastUtil.showPhoneMessage(mContext, appContext.getPhoneService(),
                                getString(R.string.error_report_self));
                    } else {
                        ToastUtil.showPhoneConfirm(mContext, appContext.getPhoneService(),
                                getString(R.string.quoted_report_car),
                                new ReportCarClickListener(this));
                    }
                }
                break;
            case R.id.contact_btn:
                if (ToastUtil.checkCanContact(mContext)) {
                    // Contact depends on quote status. Status 1 offers the publisher's phone,
                    // unless it is hidden, and records the call through CarStatusClickListener.
                    // Status 2 offers the service line, and 3 offers to quote again. Any other
                    // status does nothing.
                    switch (searchCar.getQuoteStatus()) {
                        case 1:
                            if (searchCar.isHidePhoneNumber()) {
                                ToastUtil.showNotice(mContext, getString(R.string.quoted_hide_phone_msg));
                            } else {
                                ToastUtil.showPhoneConfirm(mContext, searchCar.getSearchCarUserConnectPhone(),
                                        getString(R.string.submit_phone),
                                        new CarStatusClickListener(this));
                            }
                            break;
                        case 2:
                            ToastUtil.showConfirm(mContext, getString(R.string.own_search_status),
                                    getString(R.string.call_service),
                                    new CallServiceClickListener(this));
                            break;
                        case 3:
                            ToastUtil.showConfirm(mContext, getString(R.string.quoted_pending_msg),
                                    getString(R.string.quoted_retry_msg),
                                    new QuoteClickListener(this));
                            break;
                    }
                }
                break;
            case R.id.delete_btn:
                if (ToastUtil.checkLogin(appContext, mContext)) {
                    // Nothing is sent until the dialog is confirmed. DeleteCarClickListener then
                    // sends the request, and DeleteCarCallback returns result -12 and closes this
                    // screen.
                    ToastUtil.showConfirm(mContext, getString(R.string.del_confirm_msg),
                            new DeleteCarClickListener(this));
                }
                break;
            case R.id.edit_btn:
                Intent intent = new Intent(this, EntrustSearchcarActivity.class);
                intent.putExtra("isEdit", true);
                // The car is stored through appContext.putStack, and that call's return value is
                // what goes into the STUTS_KEY extra, not the car itself.
                intent.putExtra("STUTS_KEY", appContext.putStack(searchCar));
                // 324 is the request code for the edit screen.
                startActivityForResult(intent, 324);
                break;
        }
    }

}
