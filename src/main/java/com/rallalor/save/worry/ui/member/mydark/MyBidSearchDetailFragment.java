/*
 * Shows one of the user's blind bid searches and the actions its bidding status allows.
 * initListeners makes the state view visible and calls reloadDetail; DetailCallback stores the
 * parsed EntityDarkMySearch in search, then fillDetail writes the text fields and price history,
 * and updateActionButtons sets up to three action buttons. Each button gets a listener in this
 * package that reads search or bidId back from this page. A successful cancel-search and every
 * onActivityResult call reloadDetail again, so the page is redrawn in full from a fresh response.
 */
package com.rallalor.save.worry.ui.member.mydark;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.DrawableUtils;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.rallalor.save.worry.ui.searchcar.dark.BlindSearchcarQuoteApi;
import com.rallalor.save.worry.ui.searchcar.dark.DarkSearchCarActivity;
import com.rallalor.save.worry.widget.LoadingController;

import roboguice.inject.InjectView;

public class MyBidSearchDetailFragment extends ActivityHelper {

    /**
     * Id sent with the detail and cancel-search requests and to the search editor; in the shown
     * code only the constructor assigns it.
     */
    int bidId;
    @InjectView(R.id.text_header_title)
    private TextView carTitle;

    @InjectView(R.id.text_car_category)
    private TextView carCategory;

    @InjectView(R.id.text_bid_status)
    private TextView biddingStatus;

    @InjectView(R.id.block_car_price)
    private View inputCarBlock;

    @InjectView(R.id.text_content)
    private TextView favorableContent;

    @InjectView(R.id.text_buy_price)
    private TextView expectationPrice;

    @InjectView(R.id.text_freeze)
    private TextView freezeAmount;

    @InjectView(R.id.text_empty_hint)
    private TextView emptyHint;

    @InjectView(R.id.list_view)
    private ListView historyList;

    @InjectView(R.id.block_item_status)
    private View statusBlock;

    @InjectView(R.id.text_button_action)
    private TextView actionButton1;

    @InjectView(R.id.text_button_action2)
    private TextView actionButton2;

    @InjectView(R.id.text_button_action3)
    private TextView actionButton3;

    /**
     * Null until DetailCallback stores a parsed response. fillDetail, updateActionButtons and the
     * button listeners all read it, so they must run only after a load has succeeded.
     */
    EntityDarkMySearch search;

    /**
     * Created in initListeners and handed to the callback of every reloadDetail request.
     */
    LoadingController loadingView;

    /**
     * Only stores the id; nothing is requested until initListeners runs.
     */
    public MyBidSearchDetailFragment(int bidId) {
        this.bidId = bidId;
    }

    @Override
    protected void prepare() {
        super.prepare();
        this.setContentLayout(R.layout.fragment_my_bid_detail);
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        header.setTitle("我的竞价寻车");

        // fill page with bidId
        loadingView = new LoadingController(activity);
        // The state view stays visible until DetailCallback hides it after a successful parse.
        // loadingView is created just above because reloadDetail passes it to the callback.
        stateView.setVisibility(View.VISIBLE);
        reloadDetail();
    }

    /**
     * Reload detail info
     */
    final void reloadDetail() {
        // Each call sends a new request, and its callback replaces search and redraws the whole
        // page, so calling this is how the page refreshes after a cancel or a return from another
        // screen.
        BlindSearchcarQuoteApi.getMyBlindSearchcarDetail(
                bidId, new DetailCallback(this, loadingView));
    }

    /**
     * Fill item detail from the loaded search.
     */
    final void fillDetail() {
        // Example: brand A, series B and colors 白 and 黑 give "A B（白/黑）", with full-width
        // parentheses.
        carTitle.setText(search.getCarBrand() + " " + search.getCarSeries() + "（"
                + search.getOutColor() + "/" + search.getInnerColor() + "）");

        StringBuilder sb = new StringBuilder();
        // The category is followed, in full-width parentheses, by either the no-official-price
        // label for input cars or the official price; the (int) cast truncates the price before
        // formatMoney.
        carCategory.setText(sb.append(search.getCarCategory()).append("（").append(
                search.isInputCar() ? "暂无官方报价"
                        : StringUtils2.formatMoney((int) search.getOfficialPrice())).append("）")
                .toString());

        // Statuses 2, 3 and 4 get their own label and color; 1 and any other value fall to the
        // pending label. In updateActionButtons only 1 counts as pending, and unknown values hide
        // the status block.
        switch (search.getDarkPoolBiddingStatus()) {
            case 2:
                biddingStatus.setText("(竞价中)");
                biddingStatus.setTextColor(activity.getResources().getColor(
                        R.color.text_color_status_bidding));
                break;

            case 3:
                biddingStatus.setText("(竞价成功)");
                biddingStatus.setTextColor(activity.getResources().getColor(
                        R.color.text_color_status_success));
                break;

            case 4:
                biddingStatus.setText("(竞价结束)");
                biddingStatus.setTextColor(activity.getResources().getColor(
                        R.color.text_color_status_end));
                break;

            default:
                biddingStatus.setText("(待竞价)");
                biddingStatus.setTextColor(activity.getResources().getColor(
                        R.color.text_color_status_pending));
                break;
        }

        // The same isInputCar flag that replaced the price label above also hides the price block.
        ViewHelper.setVisible(inputCarBlock, !search.isInputCar());
        favorableContent.setText(search.getFavorableContent());
        expectationPrice.setText(search.getExpectationPrice());
        freezeAmount.setText(search.getFreezeAmountContent());

        // adjust price histories
        if (search.getPriceAdjustmentHistory() == null
                || search.getPriceAdjustmentHistory().size() < 1) {
            // Null and empty histories are treated alike: the empty hint is shown in place of the
            // list.
            emptyHint.setVisibility(View.VISIBLE);
            historyList.setVisibility(View.GONE);
        } else {
            emptyHint.setVisibility(View.GONE);
            historyList.setVisibility(View.VISIBLE);

            // A new adapter is built on each fill, so a reload replaces the old rows instead of
            // appending to them.
            historyList.setAdapter(new PriceHistoryAdapter(this, activity,
                    search.getPriceAdjustmentHistory()));
            // A divider height of zero draws the history rows with no gap between them.
            historyList.setDividerHeight(0);
        }
    }

    /**
     * On Click listener for search car detail and edit for buy car action.
     */
    @Override
    public void onClick(View clickView) {
        super.onClick(clickView);
        switch (clickView.getId()) {
            case R.id.linear_content:
                // Request code 334 only tags the launch; onActivityResult reloads the detail
                // whatever the code.
                new DarkSearchCarActivity(bidId).startActivityForResult(activity,
                        334);
                break;

            default:
                break;
        }
    }

    final void updateActionButtons() {
        // When the user is not logged in, the switch is skipped and the buttons keep whatever
        // state they already had.
        if (!ToastUtil.isLogin(activity)) {
            return;
        }

        // Each status sets visibility and weight for every button it uses and hides any unused
        // one, because the same three views are reused across reloads.
        switch (search.getDarkPoolBiddingStatus()) {
            // pending
            case 1:
                // Pending: cancel with weight 1 and adjust price with weight 2; the third button
                // is hidden.
                showCancelSearchButton(actionButton1);
                ViewHelper.setWeight(actionButton1, 1);
                showAdjustPriceButton(actionButton2);
                ViewHelper.setWeight(actionButton2, 2);
                actionButton3.setVisibility(View.GONE);
                break;

            // in progress
            case 2:
                // In progress: cancel, view bids and adjust price, each with weight 1.
                showCancelSearchButton(actionButton1);
                ViewHelper.setWeight(actionButton1, 1);
                showViewBidButton(actionButton2);
                ViewHelper.setWeight(actionButton2, 1);
                showAdjustPriceButton(actionButton3);
                ViewHelper.setWeight(actionButton3, 1);
                break;

            // succeeded
            case 3:
                // Succeeded: view bids, plus the order button with match type 1.
                showViewBidButton(actionButton1);
                ViewHelper.setWeight(actionButton1, 1);
                showMatchedButton(1, actionButton2);
                ViewHelper.setWeight(actionButton2, 2);
                actionButton3.setVisibility(View.GONE);
                break;

            // ended
            case 4:
                // Ended: view bids, plus republish.
                showViewBidButton(actionButton1);
                ViewHelper.setWeight(actionButton1, 1);
                showRepublishButton(actionButton2);
                ViewHelper.setWeight(actionButton2, 2);
                actionButton3.setVisibility(View.GONE);
                break;

            default:
                // Statuses outside 1 to 4 hide the whole status block instead of single buttons.
                statusBlock.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Show republish search button
     */
    private void showRepublishButton(TextView button) {
        // Visibility is set on every call because an earlier status may have hidden this view.
        button.setVisibility(View.VISIBLE);
        // The background color follows the status palette: bidding color for republish, pending
        // for adjust price, end for cancel and view bids, and success for the order button.
        DrawableUtils.setBackground(
                button,
                DrawableUtils.createBackground(getColor2(R.color.text_color_status_bidding),
                        R.color.status_action_normal, null, 0));
        // The icon sits on the left; the three zeros leave top, right and bottom empty.
        button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_action_republish_dark, 0, 0, 0);
        button.setText("重新发布");
        // A new listener replaces any earlier one, so a view that a reload moves to another action
        // stops running the old one.
        button.setOnClickListener(new RepostClickListener(this));
    }

    /**
     * Show adjust price button
     */
    private void showAdjustPriceButton(TextView button) {
        button.setVisibility(View.VISIBLE);
        DrawableUtils.setBackground(
                button,
                DrawableUtils.createBackground(getColor2(R.color.text_color_status_pending),
                        R.color.status_action_normal, null, 0));
        button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_action_republish_dark, 0, 0, 0);
        button.setText("调整价格");
        // AlterPriceClickListener2 reads search when clicked, which is set by the time buttons are
        // drawn.
        button.setOnClickListener(new AlterPriceClickListener2(this));
    }

    /**
     * Show cancel search button
     */
    private void showCancelSearchButton(TextView button) {
        button.setVisibility(View.VISIBLE);
        DrawableUtils.setBackground(
                button,
                DrawableUtils.createBackground(getColor2(R.color.text_color_status_end),
                        R.color.status_action_normal, null, 0));
        button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_action_cancel_dark, 0, 0, 0);
        button.setText("取消寻车");
        // The cancel flow sends bidId rather than an id read from search.
        button.setOnClickListener(new CancelSearchClickListener(this));
    }

    /**
     * Show view bid button
     */
    private void showViewBidButton(TextView button) {
        button.setVisibility(View.VISIBLE);
        DrawableUtils.setBackground(
                button,
                DrawableUtils.createBackground(getColor2(R.color.text_color_status_end),
                        R.color.status_action_normal, null, 0));
        button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_action_view_bid_dark, 0, 0, 0);
        button.setText("查看竞价");
        button.setOnClickListener(new ScanBidClickListener(this));
    }

    /**
     * Show order meta button
     */
    private void showMatchedButton(int matchType, TextView button) {
        button.setVisibility(View.VISIBLE);
        DrawableUtils.setBackground(
                button,
                DrawableUtils.createBackground(getColor2(R.color.text_color_status_success),
                        R.color.status_action_normal, null, 0));
        button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_action_order_dark, 0, 0, 0);
        // The shown calls pass only 1, which gives the matched-order label; any other value gives
        // the bid-success label.
        switch (matchType) {
            case 1:
                button.setText("匹配成功，查看订单");
                break;

            default:
                button.setText("竞价成功，查看订单");
                break;
        }
        // The order listener reads the order id from search at click time.
        button.setOnClickListener(new OrderClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result delivered here triggers a fresh detail request, whatever the request or
        // result code, including a cancelled one.
        reloadDetail();
    }
}
