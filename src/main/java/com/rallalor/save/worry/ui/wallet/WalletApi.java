/*
 * Builds and posts the wallet's server requests. Each public method puts its arguments into a
 * TreeMap and passes it through jiaMi. The returned map goes to postRequest, which prefixes
 * baseUrl and calls BaseWeb.post with the caller's callback. baseUrl is read at call time and
 * keeps its empty initial value until setHost runs, so setHost must come before any request.
 * Methods returning Callback.Cancelable let the caller cancel the post; the void ones drop that
 * handle.
 */
package com.rallalor.save.worry.ui.wallet;

import com.rallalor.save.worry.base.BaseWeb;
import com.rallalor.save.worry.helper.NetworkUtils;
import com.rallalor.save.worry.net.RequestCallback;

import java.io.FileNotFoundException;
import java.util.List;
import java.util.TreeMap;

import org.xutils.common.Callback;

public class WalletApi extends BaseWeb {
    /**
     * The host last given to setHost; baseUrl is derived from it and both are public static, so a
     * change affects every later request.
     */
    public static String host = "";
    public static String baseUrl = "";

    /**
     * Rebuilds baseUrl from the https scheme, the given host and a fixed path segment ending in a
     * slash; every subUrl below is relative to it and has no leading slash. Calling it again
     * replaces both fields.
     */
    public static void setHost(String h) {
        host = h;

        baseUrl = new StringBuilder().append("https://")
                .append(host)
                .append("/wallet_darkPool/")
                .toString();
    }

    /**
     * The one place where the base is chosen; subUrl, params and callback go unchanged to post,
     * whose Cancelable is passed back.
     */
    protected static Callback.Cancelable postRequest(String subUrl, TreeMap<String, Object> params, Callback.CommonCallback callback) {
        return post(baseUrl, subUrl, params, callback);
    }

    /**
     * Sends only what jiaMi(null, true) supplies and discards the Cancelable, like the other
     * no-argument requests here.
     */
    public static void checkWalletUser(RequestCallback request) {
        TreeMap<String, Object> params = jiaMi(null, true);
        postRequest("v1/wh/account/isWalletUser.wallet", params, request);
    }

    /**
     * type is sent as given: WalletPasswordActivity passes its requestType or a fixed 2, and
     * passes the output of StringUtils2.encrypt as encPassword.
     */
    public static void setWalletPassword(int type, String encPassword, RequestCallback request) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("type", type);
        params.put("password", encPassword);
        // The map returned by jiaMi replaces params, so the request carries whatever jiaMi
        // returns, not necessarily the map built above.
        params = jiaMi(params, true);

        postRequest("v1/wh/account/setAndValidatePwd.wallet", params, request);
    }

    public static void changePassword(String oldPassword, String newPassword, RequestCallback request) {
        TreeMap<String, Object> params = new TreeMap<>();
        // TreeMap keeps keys sorted, so newPassword comes before oldPassword when the map is
        // iterated.
        params.put("oldPassword", oldPassword);
        params.put("newPassword", newPassword);
        params = jiaMi(params, true);

        postRequest("v1/wh/account/alterPwd.wallet", params, request);
    }

    /**
     * 获取省心宝袋金额
     */
    public static void getPurseMoney(RequestCallback request) {
        // With no arguments to send, the map comes only from jiaMi(null, true).
        TreeMap<String, Object> params = jiaMi(null, true);
        postRequest("v1/wh/account/getPurseMoney.wallet", params, request);
    }

    /**
     * 添加银行卡
     */
    public static void addBindCard(int cardType, String cardUserName, String alipyNumber, String bankName, String bankBranchName, String bankNumber, RequestCallback request) {
        // All six fields are put even when null, since TreeMap accepts null values; jiaMi receives
        // them as they are.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("cardType", cardType);
        params.put("cardUserName", cardUserName);
        params.put("alipyNumber", alipyNumber);
        params.put("bankName", bankName);
        params.put("bankBranchName", bankBranchName);
        params.put("bankNumber", bankNumber);
        params = jiaMi(params, true);

        postRequest("v1/wh/account/addBindCard.wallet", params, request);
    }

    /**
     * 删除银行卡
     */
    public static Callback.Cancelable removeBindCard(String encPaypwd, RequestCallback request) {
        // Unlike the v1 endpoints this path starts with walletdarkpool/account, and the returned
        // Cancelable lets the caller abort the removal.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("payPwd", encPaypwd);
        params = jiaMi(params, true);

        return postRequest("walletdarkpool/account/removeBindCard.wallet", params, request);
    }

    /**
     * 修改银行卡，带新的银行卡信息
     */
    public static Callback.Cancelable modifyBindCard(int step, String encPaypwd, int bankType, String bankAccountName, String bankAccountNumber, String bankName, String bankBranchName, RequestCallback request) {
        // Shares its endpoint with modifyBindCardStep; this form adds the bank type and account
        // details to step and payPwd.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("step", step);
        params.put("payPwd", encPaypwd);
        params.put("bankType", bankType);
        params.put("bankAccountName", bankAccountName);
        params.put("bankAccountNumber", bankAccountNumber);
        params.put("bankName", bankName);
        params.put("bankBranchName", bankBranchName);
        params = jiaMi(params, true);

        return postRequest("walletdarkpool/account/modifyBindCard.wallet", params, request);
    }

    /**
     * 修改银行卡，只带步骤和支付密码
     */
    public static Callback.Cancelable modifyBindCardStep(int step, String encPaypwd, RequestCallback request) {
        // Same endpoint as modifyBindCard, but only step and payPwd are sent, for calls that carry
        // no new card data.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("step", step);
        params.put("payPwd", encPaypwd);
        params = jiaMi(params, true);

        return postRequest("walletdarkpool/account/modifyBindCard.wallet", params, request);
    }


    /**
     * 查询绑定的银行卡信息
     */
    public static void getBindCardInfo(RequestCallback request) {
        // Like the other no-argument queries, only jiaMi(null, true) is sent and the Cancelable is
        // dropped.
        TreeMap<String, Object> params = jiaMi(null, true);
        postRequest("v1/wh/account/getBindCardInfo.wallet", params, request);
    }


    /**
     * 上传线下充值凭证
     */
    public static void uploadRechargeEvidence(int remitType, int remitMoney,
                                              String remitName, String remark, List<String> filenames, RequestCallback request) throws FileNotFoundException {
        // remitMoney is an int here, while onlineRecharge sends a double.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("remitType", remitType);
        params.put("remitMoney", remitMoney);
        params.put("remitName", remitName);
        params.put("remark", remark);
        // Uses the jiaMi overload that takes the key images and the filename list instead of the
        // boolean; the checked FileNotFoundException this method declares is not caught, so the
        // caller must handle it.
        params = jiaMi(params, "images", filenames);

        postRequest("v1/llb/recharge/uploadRechargeEvidence.wallet", params, request);
    }

    /**
     * 获取充值记录
     */
    public static void getRechargeRecord(String requestTime, int pageNumber, RequestCallback request) {
        // requestTime and pageNumber are sent as given for paging; the cash-out, bill and freeze
        // record queries below take the same pair.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("requestTime", requestTime);
        params.put("pageNumber", pageNumber);
        params = jiaMi(params, true);

        postRequest("v1/llb/recharge/getRechargeRecord.wallet", params, request);
    }

    /**
     * 在线充值
     */
    public static void onlineRecharge(int remitType, double remitMoney, String remark, RequestCallback request) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("remitType", remitType);
        params.put("remitMoney", remitMoney);
        params.put("remark", remark);
        // The device IP is read when the map is built, not when the post happens.
        params.put("appIp", NetworkUtils.getLocalIpAddress());
        params = jiaMi(params, true);

        postRequest("v1/llb/recharge/onlineRecharge.wallet", params, request);
    }

    /**
     * 查看充值详情
     */
    public static void getRechargeDetail(int id, RequestCallback request) {
        // Only the int id is sent, under the key id.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        params = jiaMi(params, true);
        postRequest("v1/llb/recharge/getRechargeSingleRecordDetail.wallet", params, request);
    }

    /**
     * 申请提现验证码
     */
    public static void applySendValidateCode(RequestCallback request) {
        TreeMap<String, Object> params = jiaMi(null, true);
        postRequest("v1/llb/takeoutCash/applySendValidateCode.wallet", params, request);
    }

    /**
     * 获取当前最多可提现金额
     */
    public static void getBiggestCashOutMoney(RequestCallback request) {
        TreeMap<String, Object> params = jiaMi(null, true);
        postRequest("v1/llb/takeoutCash/getBiggestCashOutMoney.wallet", params, request);
    }

    /**
     * 提交提现申请
     */
    public static void submitCashOutApplication(String phoneSeccode, double takeMoney, RequestCallback request) {
        // takeMoney is put as a double without rounding, alongside the phone code as a string.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("phoneSeccode", phoneSeccode);
        params.put("takeMoney", takeMoney);
        params = jiaMi(params, true);

        postRequest("v1/llb/takeoutCash/submitCashOutApplication.wallet", params, request);
    }

    /**
     * 获取提现记录
     */
    public static void getCashOutRecord(String requestTime, int pageNumber, RequestCallback request) {
        // Same paging pair as getRechargeRecord, sent to the cash-out record endpoint.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("requestTime", requestTime);
        params.put("pageNumber", pageNumber);
        params = jiaMi(params, true);

        postRequest("v1/llb/takeoutCash/getCashOutApplicationRecord.wallet", params, request);
    }

    /**
     * 查看提现详情
     */
    public static void getCashOutDetail(int id, RequestCallback request) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("id", id);
        params = jiaMi(params, true);

        postRequest("v1/llb/takeoutCash/getCashOutApplicationSingleRecordDetail.wallet", params, request);
    }

    /**
     * 账单记录
     */
    public static void getBillRecord(String requestTime, int pageNumber, RequestCallback request) {
        // Same paging pair again; only the endpoint differs from the freeze record query below.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("requestTime", requestTime);
        params.put("pageNumber", pageNumber);
        params = jiaMi(params, true);
        postRequest("v1/llb/bill/getBillRecord.wallet", params, request);
    }

    /**
     * 省心宝袋被冻结记录
     */
    public static void getFreezeMoneyRecord(String requestTime, int pageNumber, RequestCallback request) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("requestTime", requestTime);
        params.put("pageNumber", pageNumber);
        params = jiaMi(params, true);
        postRequest("v1/llb/bill/freezeMoneyRecord.wallet", params, request);
    }

    /**
     * 用省心宝袋支付车辆订单
     */
    public static void payCarorderByPurse(String orderNumber, String password, RequestCallback request) {
        TreeMap<String, Object> params = new TreeMap<>();
        // Map keys differ from parameter names: orderNumber goes under carorderPaymentID and
        // password under payPassword.
        params.put("carorderPaymentID", orderNumber);
        params.put("payPassword", password);
        params = jiaMi(params, true);

        postRequest("v1/wh/carorder/payCarorderByPurse.wallet", params, request);
    }

    /**
     * 用省心宝袋支付
     */
    public static void sxbPay(int productId, String payPwd,
                              String notifyUrl, double totalFee,
                              String body, String type, RequestCallback request) {
        // All six values go into one map; productId and totalFee keep their numeric types until
        // jiaMi.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("productId", productId);
        params.put("payPwd", payPwd);
        params.put("notifyUrl", notifyUrl);
        params.put("totalFee", totalFee);
        params.put("body", body);
        params.put("type", type);
        params = jiaMi(params, true);

        postRequest("v1/llb/pay/sxbPay.wallet", params, request);
    }

    /**
     * 买家同意解冻
     */
    public static void agreeUnfreeze(String orderNumber, RequestCallback request) {
        // Sends the order number alone, through the v1/wh/carorder path shared with
        // payCarorderByPurse.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("orderNumber", orderNumber);
        params = jiaMi(params, true);

        postRequest("v1/wh/carorder/buyerAgreeUnfreeze.wallet", params, request);
    }

    /**
     * 找回省心宝袋密码
     *
     * @param step               步骤
     * @param loginPw            登录密码
     * @param phoneSecurityCode  短信验证码
     * @param newWalletPw        新密码
     */
    public static void forgetPassword(int step, String loginPw, String phoneSecurityCode, String newWalletPw, RequestCallback request) {
        // One endpoint serves every step, and all four fields are put each time; a step that needs
        // fewer can pass null, which TreeMap accepts.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("step", step);
        params.put("loginPw", loginPw);
        params.put("phoneSecurityCode", phoneSecurityCode);
        params.put("newWalletPw", newWalletPw);
        params = jiaMi(params, true);

        postRequest("walletdarkpool/account/forgetPWD.wallet", params, request);
    }

    public static Callback.Cancelable getBrand(Callback.CommonCallback callback) {
        // Uses the one-argument jiaMi and a plain Callback.CommonCallback, unlike the methods
        // above, which take a RequestCallback and call jiaMi(params, true).
        TreeMap<String, Object> params = jiaMi(null);
        return postRequest("v1/llb/basicData/getBrand.wallet", params, callback);
    }

    public static Callback.Cancelable getCarSeries(String brandID, RequestCallback request) {
        TreeMap<String, Object> params = new TreeMap<>();
        // The brand id goes under the key bardID, not brandID.
        params.put("bardID", brandID);
        params = jiaMi(params);

        return postRequest("v1/llb/basicData/getCarsries.wallet", params, request);
    }

    public static Callback.Cancelable getCategory(String seriesID, RequestCallback request) {
        // Like getCarSeries, this uses the one-argument jiaMi and returns the Cancelable.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("seriesID", seriesID);
        params = jiaMi(params);

        return postRequest("v1/llb/basicData/getCategory.wallet", params, request);
    }

}
