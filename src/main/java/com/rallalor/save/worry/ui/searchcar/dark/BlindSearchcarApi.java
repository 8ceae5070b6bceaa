/*
 * Wraps each car-request, quote, order and deposit server call in one static method. Each method
 * copies its arguments into a TreeMap under fixed key names, runs the map through jiaMi and posts
 * it with postRequest to a fixed .wallet path, handing the caller's RequestCallback along. jiaMi
 * and postRequest come from WalletApi, and this class keeps no state, so the calls can be made in
 * any order. Every method here is void, so results arrive only through the callback. Paths mix the
 * v1/wh and v1/llb prefixes, so copy each endpoint's exact path.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.ui.wallet.WalletApi;

import java.util.TreeMap;

/**
 * Extends WalletApi to reach jiaMi and postRequest. It declares no fields or instance methods.
 */
public class BlindSearchcarApi extends WalletApi {

    /**
     * 发布暗池寻车
     *
     * Params:
     *
     *      isInputCar
     *      favorableType
     *      favorableDot
     *      favorableMoney
     *      carBrand
     *      carSeries
     *      carCategory
     *      officialPrice
     *      innerColor
     *      outColor
     *      sellAddress
     *      sellAddressIdPath
     *      receiveCarAddress
     *      receiveCarAddressIdPath
     *
     *      produceDateType
     *      invoiceRequirements
     *      invoiceType
     *      invoiceTime
     *      certificationRequirements
     *      relatedMaterialSendTime
     *      otherRequirements
     *
     *      deliveryCarDate
     *      validTime
     *      paymentPassword
     *
     *      factoryName
     *      isPickUp
     *      maxDeliveryCarDate
     *      earnestMoney
     *      selfPickUpDistance
     *      haveOfficeAdded
     */
    public static void publishBlindSearchcar(int isInputCar,
                         int favorableType,
                         float favorableDot,
                         int favorableMoney,

                         String carBrand,
                         String carSeries,
                         String carCategory,
                         int officialPrice,
                         String innerColor,
                         String outColor,
                         String sellAddress,
                         String sellAddressIdPath,
                         String receiveCarAddress,
                         String receiveCarAddressIdPath,

                         int produceDateType,
                         int invoiceRequirements,
                         int invoiceType,
                         int invoiceTime,
                         int certificationRequirements,
                         int relatedMaterialSendTime,
                         String otherRequirements,

                         String deliveryCarDate,
                         int validTime,
                         String paymentPassword,

                         String factoryName,
                         int isPickUp,
                         int maxDeliveryCarDate,
                         int earnestMoney,
                         int selfPickUpDistance,
                         int haveOfficeAdded,

                         RequestCallback callback) {
        // Each argument goes in under a key spelled like its parameter, so renaming a Java
        // parameter is harmless, but editing a key string changes what the server receives.
        // TreeMap keeps its keys sorted, so the order of these put calls has no effect on the
        // map's iteration order.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("isInputCar", isInputCar);
        params.put("favorableType", favorableType);
        // favorableDot is stored as a Float and favorableMoney as an Integer. Both are sent
        // whatever favorableType is, because this method does not check which of the two applies.
        params.put("favorableDot", favorableDot);
        params.put("favorableMoney", favorableMoney);
        // A null String argument is stored as a null value. TreeMap accepts null values and only
        // rejects null keys, so nothing fails here.
        params.put("carBrand", carBrand);
        params.put("carSeries", carSeries);
        params.put("carCategory", carCategory);
        params.put("officialPrice", officialPrice);
        params.put("innerColor", innerColor);
        params.put("outColor", outColor);
        // carStatus is not a parameter. Every publish sends the same fixed value, and callers
        // cannot choose it.
        params.put("carStatus", 2);
        params.put("sellAddress", sellAddress);
        params.put("sellAddressIdPath", sellAddressIdPath);
        params.put("receiveCarAddress", receiveCarAddress);
        params.put("receiveCarAddressIdPath", receiveCarAddressIdPath);

        params.put("produceDateType", produceDateType);
        params.put("invoiceRequirements", invoiceRequirements);
        params.put("invoiceType", invoiceType);
        params.put("invoiceTime", invoiceTime);
        params.put("certificationRequirements", certificationRequirements);
        params.put("relatedMaterialSendTime", relatedMaterialSendTime);
        params.put("otherRequirements", otherRequirements);

        params.put("deliveryCarDate", deliveryCarDate);
        params.put("validTime", validTime);
        // The payment password is put in the map exactly as given. This method neither checks nor
        // changes it.
        params.put("paymentPassword", paymentPassword);

        params.put("factoryName", factoryName);
        params.put("isPickUp", isPickUp);
        params.put("maxDeliveryCarDate", maxDeliveryCarDate);
        params.put("earnestMoney", earnestMoney);
        params.put("selfPickUpDistance", selfPickUpDistance);
        params.put("haveOfficeAdded", haveOfficeAdded);

        // This passes true to jiaMi, as most calls here do; the deposit lookup passes false.
        // Keep the flag per endpoint when adding calls.
        postRequest("v1/wh/blindSearchcar/publishBlindSearchcar.wallet", jiaMi(params, true), callback);
    }

    /**
     * 获取暗池寻车详情
     */
    public static void getBlindSearchcarDetail(String blindSearchcarID, RequestCallback callback) {
        // Lookup by ID: the ID is sent as a String, with the user, whose role the answer tells.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("blindSearchcarID", blindSearchcarID);
        // The ID is passed through unchanged. An empty or null ID is not caught here and goes to
        // the server as is.
        postRequest("v1/wh/blindSearchcar/blindSearchcarDetail.wallet", jiaMi(params, true), callback);
    }

    /**
     * 设置暗池寻车失效
     */
    public static void setBlindSearchcarInvalidate(String blindSearchcarID, RequestCallback callback) {
        // Sends only the listing ID to the invalidate path. The outcome is reported only through
        // the callback.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("blindSearchcarID", blindSearchcarID);
        postRequest("v1/wh/blindSearchcar/blindSearchcar_setInvalidate.wallet", jiaMi(params, true), callback);
    }


    /**
     * 取消竞价
     */
    public static void cancelBlindQuote(String blindSearchcarID, RequestCallback callback) {
        // CancelQuoteClickListener calls this with the ID turned into a String. Its
        // CancelQuoteCallback then opens the quote-submit screen on success.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("blindSearchcarID", blindSearchcarID);
        postRequest("v1/wh/blindSearchcar/cancelBlindQuote.wallet", jiaMi(params, true), callback);
    }

    /**
     * 中规车报价
     */
    public static void bidForBlindSearchcarZhongGui(String blindSearchcarID,
                         int favorableType,
                         float favorableDot,
                         int favorableMoney,
                         String carLocation,
                         String car_source_location_id_path,
                         String paymentPassword,
                         int shopToYardDistance,
                         RequestCallback callback) {
        // Like publish, this bid carries favorableType, favorableDot and favorableMoney, and adds
        // the car location, its id path, the payment password and shopToYardDistance. The id-path
        // key is snake_case while the rest are camelCase, so keep each key spelled exactly as
        // written.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("blindSearchcarID", blindSearchcarID);
        params.put("favorableType", favorableType);
        params.put("favorableDot", favorableDot);
        params.put("favorableMoney", favorableMoney);
        params.put("carLocation", carLocation);
        params.put("car_source_location_id_path", car_source_location_id_path);
        params.put("paymentPassword", paymentPassword);
        params.put("shopToYardDistance", shopToYardDistance);
        postRequest("v1/wh/blindSearchcar/bidForBlindSearchcar_zhongGui.wallet", jiaMi(params, true), callback);
    }

    /**
     * 商家报价
     */
    public static void bidForBlindSearchcarMeiGui(String blindSearchcarID,
                         int inputMoney,
                         String carLocation,
                         String car_source_location_id_path,
                         String paymentPassword,
                         int shopToYardDistance,
                         RequestCallback callback) {
        // Unlike the ZhongGui bid, this bid gives its offer as a single inputMoney amount instead
        // of the three favorable fields. The location, password and distance keys match the
        // ZhongGui bid.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("blindSearchcarID", blindSearchcarID);
        params.put("inputMoney", inputMoney);
        params.put("carLocation", carLocation);
        params.put("car_source_location_id_path", car_source_location_id_path);
        params.put("paymentPassword", paymentPassword);
        params.put("shopToYardDistance", shopToYardDistance);
        postRequest("v1/wh/blindSearchcar/bidForBlindSearchcar_meiGui.wallet", jiaMi(params, true), callback);
    }


    /**
     * 获取我的竞价列表
     */
    public static void getMyBlindQuoteList(String currTime, int pageNumber, RequestCallback callback) {
        // Paged list keyed by currTime and pageNumber. pageNumber is not checked, so a zero or
        // negative page goes to the server unchanged.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("currTime", currTime);
        params.put("pageNumber", pageNumber);
        postRequest("v1/llb/blindSearchcar/getMyBlindQuoteList.wallet", jiaMi(params, true), callback);
    }

    /**
     * 获取我的竞价详情
     */
    public static void getMyBlindQuoteDetail(String blindSearchcarID, RequestCallback callback) {
        // Takes the same argument as getBlindSearchcarDetail but posts under v1/llb instead of
        // v1/wh. Choose between the two by endpoint, not by argument.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("blindSearchcarID", blindSearchcarID);
        postRequest("v1/llb/blindSearchcar/getMyBlindQuoteDetail.wallet", jiaMi(params, true), callback);
    }


    /**
     * 获取定金
     */
    public static void getDepositOfBuyer(int carPrice, RequestCallback callback) {
        // carPrice is the only key, and as an int it carries no fractional part.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("carPrice", carPrice);
        postRequest("v1/wh/blindSearchcar/getBlindSearchcar_depositOfBuyer.wallet", jiaMi(params, false), callback);
    }

    /**
     * 获取我的买入订单列表
     */
    public static void getMyBuyOrderList(String currTime, int pageNumber, RequestCallback callback) {
        // Uses the same currTime/pageNumber paging as getMyBlindQuoteList.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("currTime", currTime);
        params.put("pageNumber", pageNumber);
        postRequest("v1/llb/blindSearchcar/getMyBlindSearchcarBuyOrderList.wallet", jiaMi(params, true), callback);
    }

    /**
     * 获取我的卖出订单列表
     */
    public static void getMySellOrderList(String currTime, int pageNumber, RequestCallback callback) {
        // Identical to getMyBuyOrderList except for the sell-order path.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("currTime", currTime);
        params.put("pageNumber", pageNumber);
        postRequest("v1/llb/blindSearchcar/getMyBlindSearchcarSellOrderList.wallet", jiaMi(params, true), callback);
    }

    /**
     * 获取暗池订单详情
     */
    public static void getMyOrderDetail(int darkPoolOderId, RequestCallback callback) {
        // The order ID is an int, unlike the String blindSearchcarID keys. Keep the key string
        // darkPoolOderId as written, because buyerAgreeUnfreeze and sellerGiveCar send the same
        // key.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("darkPoolOderId", darkPoolOderId);
        postRequest("v1/llb/blindSearchcar/getMyBlindSearchcarOrderDetail.wallet", jiaMi(params, true), callback);
    }


    /**
     * 修改中规车报价
     */
    public static void modifyBlindQuotePriceZhongGui(String blindSearchcarID,
                         int favorableType,
                         float favorableDot,
                         int favorableMoney,
                         String car_source_location_id_path,
                         String car_source_location_name_path,
                         RequestCallback callback) {
        // Compared with the ZhongGui bid, this request sends car_source_location_name_path instead
        // of carLocation. It sends no paymentPassword and no shopToYardDistance.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("blindSearchcarID", blindSearchcarID);
        params.put("favorableType", favorableType);
        params.put("favorableDot", favorableDot);
        params.put("favorableMoney", favorableMoney);
        params.put("car_source_location_id_path", car_source_location_id_path);
        params.put("car_source_location_name_path", car_source_location_name_path);
        postRequest("v1/wh/blindSearchcar/modifyBlindQuotePrice_zhongGui.wallet", jiaMi(params, true), callback);
    }

    /**
     * 修改美规车报价
     */
    public static void modifyBlindQuotePriceMeiGui(String blindSearchcarID,
                         int inputMoney,
                         String car_source_location_id_path,
                         String car_source_location_name_path,
                         RequestCallback callback) {
        // The MeiGui counterpart sends one inputMoney amount plus the two location paths, again
        // without a password.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("blindSearchcarID", blindSearchcarID);
        params.put("inputMoney", inputMoney);
        params.put("car_source_location_id_path", car_source_location_id_path);
        params.put("car_source_location_name_path", car_source_location_name_path);
        postRequest("v1/wh/blindSearchcar/modifyBlindQuotePrice_meiGui.wallet", jiaMi(params, true), callback);
    }


    /**
     * 同意解冻
     */
    public static void buyerAgreeUnfreeze(int darkPoolOderId, int freezeType, String paymentPassword, RequestCallback callback) {
        // freezeType is passed unchanged along with the order ID and password. Which values are
        // accepted is not checked on this side.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("darkPoolOderId", darkPoolOderId);
        params.put("freezeType", freezeType);
        params.put("paymentPassword", paymentPassword);
        postRequest("v1/llb/blindSearchcar/buyerAgreeUnfreeze.wallet", jiaMi(params, true), callback);
    }

    /**
     * 卖家交车
     */
    public static void sellerGiveCar(int darkPoolOderId, String paymentPassword, RequestCallback callback) {
        // Needs only the order ID and the payment password. Like buyerAgreeUnfreeze, it posts
        // under v1/llb.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("darkPoolOderId", darkPoolOderId);
        params.put("paymentPassword", paymentPassword);
        postRequest("v1/llb/blindSearchcar/sellerGiveCar.wallet", jiaMi(params, true), callback);
    }
}
