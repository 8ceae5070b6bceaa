/*
 * Adds further endpoint wrappers built the same way as BlindSearchcarApi's: fill a TreeMap, pass
 * it through jiaMi with true, and post it to a fixed path. These cover the user's own published
 * listings, price changes to a listing, partial updates, the quote list and accepting one quote.
 * Only agreeSellerQuote returns a value, the Callback.Cancelable that postRequest gives back.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import java.util.TreeMap;

import org.xutils.common.Callback;

import com.rallalor.save.worry.net.RequestCallback;

/**
 * Subclasses BlindSearchcarApi so that both sets of static calls can be reached through this one
 * class name. It holds no state.
 */
public class BlindSearchcarQuoteApi extends BlindSearchcarApi {


    /**
     * 获取我发布的竞价列表
     */
    public static void getMyBlindSearchcarList(String currTime, int pageNumber, RequestCallback callback) {
        // Paged like the other list calls. currTime and pageNumber are sent unchecked.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("currTime", currTime);
        params.put("pageNumber", pageNumber);
        postRequest("v1/llb/blindSearchcar/getMyBlindSearchcarList.wallet", jiaMi(params, true), callback);
    }

    /**
     * 获取竞价车源详情
     */
    public static void getMyBlindSearchcarDetail(int blindQuoteId, RequestCallback callback) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("blindSearchcarID", blindQuoteId);
        postRequest("v1/llb/blindSearchcar/getMyBlindSearchcarDetail.wallet", jiaMi(params, true), callback);
    }

    /**
     * 修改中规车求购暗池价设置
     */
    public static void modifyBlindSearchcarZhongGui(String blindSearchcarID,
                         int favorableType,
                         float favorableDot,
                         int favorableMoney,
                         RequestCallback callback) {
        // Sends only the ID and the three favorable fields. No other listing field is part of this
        // request.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("blindSearchcarID", blindSearchcarID);
        params.put("favorableType", favorableType);
        params.put("favorableDot", favorableDot);
        params.put("favorableMoney", favorableMoney);
        postRequest("v1/wh/blindSearchcar/modifyBlindSearchcar_zhongGui.wallet", jiaMi(params, true), callback);
    }

    /**
     * 修改美规车求购暗池价设置
     */
    public static void modifyBlindSearchcarMeiGui(String blindSearchcarID, int expectationPrice, RequestCallback callback) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("blindSearchcarID", blindSearchcarID);
        // The MeiGui counterpart sends a single expectationPrice instead of the favorable fields.
        params.put("expectationPrice", expectationPrice);
        postRequest("v1/wh/blindSearchcar/modifyBlindSearchcar_meiGui.wallet", jiaMi(params, true), callback);
    }

    /**
     * 部分更新暗池车源
     */
    public static void updateBlindSearchcarPartly(TreeMap<String, Object> params, RequestCallback callback) {
        // The caller builds the whole map, so key names and values are entirely up to it. This
        // method adds no keys, so any ID must already be in params.
        postRequest("v1/wh/blindSearchcar/updateBlindSearchcar_partly.wallet", jiaMi(params, true), callback);
    }

    /**
     * 获取报价列表
     */
    public static void getQuoteList(String blindSearchcarID, RequestCallback callback) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("blindSearchcarID", blindSearchcarID);
        // Sent with the user, whose role the answer tells.
        postRequest("v1/wh/blindSearchcar/blindSearchcar_quoteList.wallet", jiaMi(params, true), callback);
    }

    /**
     * 同意商家报价
     */
    public static Callback.Cancelable agreeSellerQuote(String blindSearchcarID, String bidId, String payPwd, RequestCallback callback){
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("blindSearchcarID", blindSearchcarID);
        params.put("bidId", bidId);
        params.put("payPwd", payPwd);
        // The path lacks the v1 prefix, and the password key is payPwd rather than the
        // paymentPassword used elsewhere. The returned Cancelable lets the caller stop the
        // request.
        return postRequest("walletdarkpool/blindSearchcar/agreeSellerQuote.wallet", jiaMi(params, true), callback);
    }
}
