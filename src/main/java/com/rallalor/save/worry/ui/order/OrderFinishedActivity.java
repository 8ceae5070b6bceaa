/*
 * Shows payment details after an order is placed. The seller value and two bank codes are read
 * from the Info singleton, and each can be copied to the clipboard with a confirmation toast. A
 * consult button is also shown. orderType, taken from the "type" extra, switches the tip text and
 * decides where the consult button leads.
 */
package com.rallalor.save.worry.ui.order;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.ui.wuliu.ActivityLogisticsEntrance;
import com.rallalor.save.worry.ui.wuliu.LogisticsApi;
import com.rallalor.save.worry.widget.SimpleHeader;
import com.sckiven.basenative.Info;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

/**
 * 订单完成
 */
@ContentView(R.layout.activity_order_finished)
public class OrderFinishedActivity extends UmenAnalyticsActivity implements
        View.OnClickListener {
    @InjectFragment(R.id.fragment_header)
    private SimpleHeader header;

    @InjectView(R.id.sellerAccountView)
    private TextView sellerAccountView;
    @InjectView(R.id.alipayAccountView)
    private TextView alipayAccountView;

    @InjectView(R.id.bankCodeView)
    private TextView bankCodeView;
    @InjectView(R.id.copyBankCodeBtn)
    private TextView copyBankCodeBtn;

    @InjectView(R.id.bankCode2View)
    private TextView bankCode2View;
    @InjectView(R.id.copyBankCode2Btn)
    private TextView copyBankCode2Btn;

    @InjectView(R.id.tipView)
    private TextView tipView;

    @InjectView(R.id.phoneConsultBtn)
    private TextView phoneConsultBtn;

    /**
     * Stays 0 when the extra is absent. Only the value 1 changes behavior, both in initListeners
     * and in onClick.
     */
    @InjectExtra(value = "type", optional = true)
    int orderType = 0;

    @Override
    protected void initListeners() {
        super.initListeners();

        header.setTitle("订单完成");
        sellerAccountView.setText(Info.getInstance().getSELLER());
        bankCodeView.setText(Info.getInstance().getBANKCODE());
        bankCode2View.setText(Info.getInstance().getBANKCODE2());
        switch (orderType) {
            case 1:
                // Html.fromHtml renders the font tag, so part of the tip is shown in red.
                tipView.setText(Html.fromHtml("下单后请尽快支付物流费，收到物流费后我们立即安排物流。物流出发前，若取消订单，省心宝将<font color=\"red\">全额退还</font>物流费！若有任何问题，请电话咨询。"));
                phoneConsultBtn.setText("电话咨询");
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();

        // The account view itself acts as a copy button, while each of the two bank codes has its
        // own copy button.
        alipayAccountView.setOnClickListener(this);

        copyBankCodeBtn.setOnClickListener(this);
        copyBankCode2Btn.setOnClickListener(this);
        phoneConsultBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.alipayAccountView:
                StringUtils2.copyToClipboard(this, Info.getInstance().getSELLER());
                ToastUtil.show("复制支付宝账号成功");
                break;
            case R.id.copyBankCodeBtn:
                StringUtils2.copyToClipboard(this, Info.getInstance().getBANKCODE());
                ToastUtil.show("复制民生银行账号成功");
                break;
            case R.id.copyBankCode2Btn:
                // Spaces are stripped only from the second bank code before it is copied. The text
                // on screen keeps them.
                StringUtils2.copyToClipboard(this, Info.getInstance().getBANKCODE2().replace(" ", ""));
                ToastUtil.show("复制工商银行账号成功");
                break;
            case R.id.phoneConsultBtn:
                // Type 1 orders fetch a contact number through LogisticsApi. Every other type
                // opens ActivityLogisticsEntrance.
                switch (orderType) {
                    case 1:
                        LogisticsApi.fetchContactNumber(mContext);
                        break;
                    default:
                        startActivity(new Intent(mContext, ActivityLogisticsEntrance.class));
                        break;
                }
                break;
        }
    }
}
