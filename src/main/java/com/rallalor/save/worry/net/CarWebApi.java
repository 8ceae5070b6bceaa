/*
 * Static request builders for the app's car search, car sale, quoting, ordering, contact and
 * account endpoints. Each method copies its arguments into a TreeMap under fixed string keys and
 * passes that map through one of the jiaMi overloads. It then hands the result, a relative
 * endpoint path and the caller's callback to post, both of which are inherited. Three jiaMi shapes
 * appear: a one-argument form, a form with a boolean flag, and a form taking a field name plus a
 * list of image paths; every method that declares FileNotFoundException uses the image form. No
 * fields are shared, and recordVerify is the only method that reads outside state, taking the
 * current user from AppContext. Some methods choose among several paths from an int or boolean
 * argument, and those whose signatures return Callback.Cancelable pass post's result back to the
 * caller.
 */
package com.rallalor.save.worry.net;

import com.rallalor.save.worry.base.BaseWeb;
import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.entity.UserBo;

import java.io.FileNotFoundException;
import java.util.List;
import java.util.TreeMap;

import org.xutils.common.Callback;

/**
 * post and jiaMi are called unqualified from static methods, so they are static members reached
 * through BaseWeb. This class declares no fields, so no instance is ever needed to issue a
 * request.
 */
public class CarWebApi extends BaseWeb {

    /**
     * 登录
     */
    public static void login(String userAccount, String userPassword,
                           RequestCallback requestCallback) {
        // TreeMap keeps its keys in sorted order, so jiaMi sees userAccount before userPassword
        // whatever order the puts run in. Every builder in this class uses the same map type, so
        // key order never depends on how the puts are arranged.
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        params.put("userAccount", userAccount);
        params.put("userPassword", userPassword);
        // One-argument jiaMi form, unlike modifyPassword, which uses the boolean form. The account
        // and password reach jiaMi as plain map values, with no hashing or trimming done here.
        post("v2/wh/user/login.json", jiaMi(params), requestCallback);
    }

    /**
     * 注册
     */
    public static void register(String userAccount, String password,
                           String inviter, RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // The keys differ between calls: this one sends password, while login and resetPassword
        // send userPassword. Copy each key exactly as written rather than unifying them.
        params.put("userAccount", userAccount);
        params.put("password", password);
        // TreeMap accepts null values, so a null inviter is still stored under its key rather than
        // dropped. Nothing here checks for an empty inviter either.
        params.put("inviter", inviter);
        post("v2/wh/user/register.json", jiaMi(params), requestCallback);
    }

    /**
     * 获取验证码
     */
    public static void requestValidateCode(String mobile, boolean isRegister,
                           RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        params.put("mobile", mobile);
        // isRegister is stored as a boxed Boolean, not a string. The map is typed Object, so jiaMi
        // receives the value as it is.
        params.put("isRegister", isRegister);
        post("v2/wh/user/requestValidateCode.json", jiaMi(params),
                requestCallback);
    }


    /**
     * 获取语音验证码
     */
    public static void requestVoiceCode(String mobile,
                           RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // Same single mobile key as requestValidateCode but without isRegister, and sent to a
        // different path.
        params.put("mobile", mobile);
        post("v2/wh/user/voiceCode.json", jiaMi(params),
                requestCallback);
    }

    /**
     * 确认验证码
     */
    public static void validateCode(String userAccount, String code,
                           RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // This method does no checking of its own. It forwards the account and code pair, and any
        // verdict arrives only through requestCallback.
        params.put("userAccount", userAccount);
        params.put("code", code);
        post("v2/wh/user/validateCode.json", jiaMi(params), requestCallback);
    }

    /**
     * 重置密码
     */
    public static void resetPassword(String userAccount,
                           String userPassword, RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // Unlike modifyPassword, no old password is sent, and the one-argument jiaMi form is used
        // instead of the boolean form.
        params.put("userAccount", userAccount);
        params.put("userPassword", userPassword);
        post("v2/wh/user/resetPwd.json", jiaMi(params), requestCallback);
    }

    /**
     * 搜车模块 1.首页搜车数据请求
     */
    public static void listSearchCars(String currTime,
                           RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        params.put("currTime", currTime);
        // pageNumber is the literal 20 here and on every other list call in this class, so callers
        // can't change it. Only currTime varies from one call to the next, and it is passed
        // through unchanged.
        params.put("pageNumber", 20);
        post("v2/wh/searchCar/listNoCondition.json", jiaMi(params),
                requestCallback);
    }

    /**
     * 搜车模块 5.搜索带高级条件的数据
     */
    public static Callback.Cancelable listSearchCarsWithCondition(String brandResult,
                                                String seriesResult, String officalQuoteResult,
                                                String requestTime, RequestCallback requestCallback) {
        // Returns post's Cancelable so the caller keeps a handle to abort this query. The time key
        // is requestTime here, while listSearchCars uses currTime.
        TreeMap<String, Object> params = new TreeMap<String, Object>();

        // The three *Result strings are forwarded exactly as given. No splitting, trimming or
        // validation happens in this method.
        params.put("brandResult", brandResult);
        params.put("seriesResult", seriesResult);
        params.put("officalQuoteResult", officalQuoteResult);
        params.put("requestTime", requestTime);
        params.put("pageNumber", 20);
        // This path starts with app/ rather than v2/wh/. Each method in this class that returns
        // Callback.Cancelable uses an app/ path.
        return post("app/searchCar/listWithCondition.json", jiaMi(params),
                requestCallback);
    }

    /**
     * 搜车模块 6.搜车详情
     */
    public static void getSearchCarDetails(String carNumber,
                           RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();

        // Looks up by the string carNumber, with the one-argument jiaMi form and an app/ path, but
        // discards post's return value.
        params.put("carNumber", carNumber);
        post("app/searchCar/details.json", jiaMi(params), requestCallback);
    }

    /**
     * 搜车模块 7.发布搜车
     */
    public static void publishSearchCar(int cartype, String carBrand,
                           String carSeries, String carCategory, int officialPrice,
                           String remark, String inputConfiguration, String innerColor,
                           String outColor, int userID, String carStatus, String sellAddress,
                           String sellAddressIdPath, int validTime, boolean hidePhoneNumber,
                           int carSearchStatus, int expectationMarket,
                           int payType, int earnestMoney, String factoryName,
                           int haveOfficeAdded, RequestCallback requestCallback) {
        // All twenty-one fields are set unconditionally. Primitive arguments are boxed, so an int
        // left at 0 is still sent as 0 rather than omitted.
        TreeMap<String, Object> params = new TreeMap<String, Object>();

        params.put("cartype", cartype);
        params.put("carBrand", carBrand);
        params.put("carSeries", carSeries);
        params.put("carCategory", carCategory);
        params.put("officialPrice", officialPrice);
        params.put("remark", remark);
        params.put("inputConfiguration", inputConfiguration);
        params.put("innerColor", innerColor);
        params.put("outColor", outColor);
        // userID comes from the caller, not from AppContext. Contrast this with recordVerify,
        // which reads the current user itself.
        params.put("userID", userID);
        params.put("carStatus", carStatus);
        params.put("sellAddress", sellAddress);
        params.put("sellAddressIdPath", sellAddressIdPath);
        params.put("validTime", validTime);
        // hidePhoneNumber goes in as a boxed Boolean, while flags such as haveOfficeAdded are
        // plain ints. Keep each type as written when adding fields.
        params.put("hidePhoneNumber", hidePhoneNumber);
        params.put("carSearchStatus", carSearchStatus);
        params.put("expectationMarket", expectationMarket);
        params.put("payType", payType);
        params.put("earnestMoney", earnestMoney);
        params.put("factoryName", factoryName);
        params.put("haveOfficeAdded", haveOfficeAdded);
        // Uses the boolean jiaMi form with true, as the modify and delete calls in this section
        // also do.
        post("v2/wh/searchCar/publishSearchCar.json", jiaMi(params, true),
                requestCallback);
    }

    /**
     * 搜车模块 8.修改搜车信息
     */
    public static void modifySearchCar(String carNumber, int officialPrice,
                           String remark, String inputConfiguration, int carStatus,
                           String sellAddress, String sellAddressIdPath, int validTime,
                           boolean hidePhoneNumber, RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();

        // carNumber identifies the record to change. carStatus is an int here but a String in
        // publishSearchCar, so the boxed type jiaMi receives differs between the two calls.
        params.put("carNumber", carNumber);
        params.put("officialPrice", officialPrice);
        params.put("remark", remark);
        params.put("inputConfiguration", inputConfiguration);
        params.put("carStatus", carStatus);
        params.put("sellAddress", sellAddress);
        params.put("sellAddressIdPath", sellAddressIdPath);
        params.put("validTime", validTime);
        params.put("hidePhoneNumber", hidePhoneNumber);

        // All nine fields go to this one path on every call, whatever subset the caller actually
        // changed; partial updates are not built here.
        post("v2/wh/searchCar/modifyValidateTime.json",
                jiaMi(params, true), requestCallback);
    }

    /**
     * 搜车模块 10.删除本人的求购车辆
     */
    public static void deleteSearchCar(int id,
                           RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // Deletes by the int id, whereas the other search-car calls in this section key on the
        // string carNumber.
        params.put("id", id);
        post("v2/wh/searchCar/delSearchCar.json", jiaMi(params, true),
                requestCallback);
    }

    /**
     * 上周到期的求购车辆列表
     */
    public static void getLastWeekOverdueList(RequestCallback requestCallback) {
        // Passes null instead of building an empty TreeMap, as getMySaleOrderStatusCount,
        // getLatelyContacts and getFriends also do.
        post("v2/wh/appV201/lastWeekOverdueList.json",
                jiaMi(null, true), requestCallback);
    }

    /**
     * 处理到期提醒的数据
     */
    public static void dealOverdueSearchCar(int type, String carNumber,
                           RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // type is forwarded as a field value. This differs from the order and collection lists
        // below, which use type to pick a path instead.
        params.put("type", type);
        params.put("carNumber", carNumber);
        post("v2/wh/appV201/dealOverdueSearchCar.json",
                jiaMi(params, true), requestCallback);
    }

    /**
     * ************************************车商list***************************************
     */
    /**
     * 车商模块1. 首页车商数据请求
     */
    public static void listSaleCars(String currTime,
                           RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        params.put("currTime", currTime);
        // Same fixed pageNumber of 20 as listSearchCars; only currTime changes between pages.
        params.put("pageNumber", 20);
        post("v2/wh/saleCar/listNoCondition.json", jiaMi(params),
                requestCallback);
    }

    /**
     * 车商模块2.用户条件搜索车商数据请求(带高级搜索)
     */
    public static void listSaleCarsByBrand(String brand, String currTime,
                           int isSearchSpecialCar, RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // isSearchSpecialCar is an int flag sent exactly as the caller gives it. No default is
        // applied here.
        params.put("brand", brand);
        params.put("currTime", currTime);
        params.put("isSearchSpecialCar", isSearchSpecialCar);
        params.put("pageNumber", 20);
        post("v2/wh/saleCar/listWithCondition.json", jiaMi(params),
                requestCallback);
    }

    /**
     * 按关键字搜索搜车数据
     */
    public static Callback.Cancelable searchCarByKeys(String keys,
                                                RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // keys is one string sent as-is. Returning the Cancelable lets a caller cancel an earlier
        // search before starting a newer one.
        params.put("keys", keys);
        return post("app/searchCar/searchCarLuncene.json", jiaMi(params),
                requestCallback);
    }

    /**
     * 车商模块4.搜索带高级条件的数据
     */
    public static Callback.Cancelable listSaleCarsWithCondition(String brandResult,
                                                String seriesResult, String officalQuoteResult,
                                                String requestTime, int isSearchSpecialCar,
                                                RequestCallback requestCallback) {
        // Same keys as listSearchCarsWithCondition plus isSearchSpecialCar, sent to the sale-car
        // path and likewise returning post's Cancelable.
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        params.put("brandResult", brandResult);
        params.put("seriesResult", seriesResult);
        params.put("officalQuoteResult", officalQuoteResult);
        params.put("requestTime", requestTime);
        params.put("pageNumber", 20);
        params.put("isSearchSpecialCar", isSearchSpecialCar);
        return post("app/saleCar/listWithCondition.json", jiaMi(params),
                requestCallback);
    }

    /**
     * 车商模块5.车商车辆详情
     */
    public static void getSaleCarDetail(String carNumber,
                           RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // Detail lookup by carNumber with the one-argument jiaMi form, unlike the modify and
        // delete calls for sale cars, which use the boolean form.
        params.put("carNumber", carNumber);
        post("v2/wh/saleCar/singleDetail.json", jiaMi(params),
                requestCallback);
    }

    /**
     * 车商模块6.发布车商中国款(带图片)
     */
    public static void publishSaleCarZhongGui(String carBrand, String carSeries,
                           String carCategory, int officialPrice, String innerColor,
                           String outColor, int carStatus, int validTime, int taketime,
                           int carCount, String sellAddress, String remark, List<String> images,
                           int favorableType, float favorableDot, int favorableMoney,
                           int haveAccessories, String accessoriesDescrption,
                           String accessoriesMoney, String factoryName,
                           int haveOfficeAdded, RequestCallback requestCallback) throws FileNotFoundException {
        // images stays out of the map and is handed to jiaMi separately under the field name
        // images. Because the method declares FileNotFoundException, callers must catch or rethrow
        // it.
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        params.put("carBrand", carBrand);
        params.put("carSeries", carSeries);
        params.put("carCategory", carCategory);
        params.put("officialPrice", officialPrice);
        params.put("innerColor", innerColor);
        params.put("outColor", outColor);
        params.put("carStatus", carStatus);
        params.put("validTime", validTime);
        params.put("taketime", taketime);
        params.put("carCount", carCount);
        params.put("sellAddress", sellAddress);
        params.put("remark", remark);
        params.put("favorableType", favorableType);
        // favorableDot is boxed as a Float, while favorableMoney is an Integer. The map holds
        // mixed numeric types side by side.
        params.put("favorableDot", favorableDot);
        params.put("favorableMoney", favorableMoney);
        // haveAccessories is an int here, but submitQuoteZhongGui takes it as a boolean, so the
        // same key carries different boxed types on the two paths.
        params.put("haveAccessories", haveAccessories);
        params.put("accessoriesDescrption", accessoriesDescrption);
        params.put("accessoriesMoney", accessoriesMoney);
        params.put("factoryName", factoryName);
        params.put("haveOfficeAdded", haveOfficeAdded);
        // The image form of jiaMi takes the map, the literal field name and the list. Renaming
        // "images" changes what is sent with the files.
        post("v2/wh/saleCar/publishSaleCarZhongGui.json",
                jiaMi(params, "images", images), requestCallback);
    }

    /**
     * 车商模块 7.发布车商美规款(带图片)
     */
    public static void publishSaleCarMeiGui(String carBrand, String carSeries,
                           String carCategory, int officialPrice, String innerColor,
                           String outColor, int carStatus, int validTime, int taketime,
                           int carCount, String sellAddress, String remark, List<String> images,
                           String inputConfiguration, String inputPreferential,
                           String factoryName,
                           RequestCallback requestCallback) throws FileNotFoundException {
        // Same shape as publishSaleCarZhongGui without the favorable, accessories and
        // haveOfficeAdded fields, and with inputConfiguration and inputPreferential added.
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        params.put("carBrand", carBrand);
        params.put("carSeries", carSeries);
        params.put("carCategory", carCategory);
        params.put("officialPrice", officialPrice);
        params.put("innerColor", innerColor);
        params.put("outColor", outColor);
        params.put("carStatus", carStatus);
        params.put("validTime", validTime);
        params.put("taketime", taketime);
        params.put("carCount", carCount);
        params.put("sellAddress", sellAddress);
        params.put("remark", remark);
        params.put("inputConfiguration", inputConfiguration);
        params.put("inputPreferential", inputPreferential);
        params.put("factoryName", factoryName);
        // Also goes through the image form, so this method shares the FileNotFoundException
        // declaration with the other upload methods.
        post("v2/wh/saleCar/publishSaleCarMeiGui.json",
                jiaMi(params, "images", images), requestCallback);
    }

    /**
     * 车商模块8.立即购买车辆
     */
    public static void buySaleCar(int nakedCarPrice,
                           String carNumber, int count, String remark, String sellAddress,
                           int taketime, int money, int isLogistic, int isLoans,
                           String takeCarSpecificTime, RequestCallback requestCallback) {
        // nakedCarPrice, count and money are each sent as given. No total is computed from price
        // and count in this method.
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        params.put("nakedCarPrice", nakedCarPrice);
        params.put("carNumber", carNumber);
        params.put("count", count);
        params.put("remark", remark);
        params.put("sellAddress", sellAddress);
        params.put("taketime", taketime);
        params.put("money", money);
        // isLogistic and isLoans are int flags here and in orderQuoteCar and buySpecialSaleCar,
        // not booleans.
        params.put("isLogistic", isLogistic);
        params.put("isLoans", isLoans);
        params.put("takeCarSpecificTime", takeCarSpecificTime);
        post("v2/wh/saleCar/immediatelyBuy.json", jiaMi(params, true),
                requestCallback);
    }

    /**
     * 车商模块9.修改车商车辆数据
     */
    public static void modifySaleCar(String carNumber, int officialPrice,
                           String innerColor, String outColor, String inputConfiguration,
                           String inputPreferential, String carStatus, int validTime,
                           int talkTime, int carCount, String sellAddress, String remark,
                           int favorableType, float favorableDot, int favorableMoney,
                           RequestCallback requestCallback) {
        // Sends the key talkTime, while the publish calls send taketime. The two keys are not
        // interchangeable when editing this map.
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        params.put("carNumber", carNumber);
        params.put("officialPrice", officialPrice);
        params.put("innerColor", innerColor);
        params.put("outColor", outColor);
        params.put("inputConfiguration", inputConfiguration);
        params.put("inputPreferential", inputPreferential);
        // carStatus is a String in this method but an int in the two publish methods, so the boxed
        // type under this key differs by path.
        params.put("carStatus", carStatus);
        params.put("validTime", validTime);
        params.put("talkTime", talkTime);
        params.put("carCount", carCount);
        params.put("sellAddress", sellAddress);
        params.put("remark", remark);
        params.put("favorableType", favorableType);
        params.put("favorableDot", favorableDot);
        params.put("favorableMoney", favorableMoney);
        // Boolean jiaMi form with true, like the other modify and delete calls.
        post("v2/wh/saleCar/modifySalecarInfo.json", jiaMi(params, true),
                requestCallback);
    }

    /**
     * 车商模块 10.删除车商车辆数据
     */
    public static void deleteSaleCar(String carNumber,
                           RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // Deletes by carNumber, unlike deleteSearchCar, which takes an int id.
        params.put("carNumber", carNumber);
        post("v2/wh/saleCar/delSalesCar.json", jiaMi(params, true),
                requestCallback);
    }

    /**
     * 获取地区数据
     */
    public static void getRegionData(Callback.CommonCallback requestCallback) {
        // Takes a Callback.CommonCallback rather than a RequestCallback, and post accepts it here
        // as well. The map is built but left empty.
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        post("v2/wh/baseData/getRegionData.json", jiaMi(params), requestCallback);
    }

    /**
     * 获取基础数据最新更新时间
     */
    public static void getBaseDataLatestUpdateTime(Callback.CommonCallback requestCallback) {
        // Same empty map and CommonCallback parameter as getRegionData, sent to a different
        // base-data path.
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        post("v2/wh/baseData/getBaseDataLatestUpdateTime.json", jiaMi(params), requestCallback);
    }

    /**
     * 求购车辆高级搜索
     */
    public static void advancedSearchSearchCars(String brandName, String seriesName,
                           String categorysName, String sellAddressIdPath, int carStatus,
                           int searchStatus, String currTime, RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();

        // Four name or path strings plus two int filters. A null string is still stored under its
        // key, because TreeMap allows null values.
        params.put("brandName", brandName);
        params.put("seriesName", seriesName);
        params.put("categorysName", categorysName);
        params.put("sellAddressIdPath", sellAddressIdPath);
        params.put("carStatus", carStatus);
        params.put("searchStatus", searchStatus);
        params.put("currTime", currTime);
        params.put("pageNumber", 20);
        post("v2/wh/searchCar/advancedSearch.json", jiaMi(params),
                requestCallback);
    }

    /**
     * 车商车辆高级搜索
     */
    public static void advancedSearchSaleCars(String brandName, String seriesName,
                           String categorysName, String sellerAddressPathId, int carStatus,
                           int isSearchSpecialCar, String currTime,
                           RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();

        // The address key is sellerAddressPathId here but sellAddressIdPath in
        // advancedSearchSearchCars. Each path is sent the key written for it.
        params.put("brandName", brandName);
        params.put("seriesName", seriesName);
        params.put("categorysName", categorysName);
        params.put("sellerAddressPathId", sellerAddressPathId);
        params.put("carStatus", carStatus);
        // A second int flag beside carStatus, sent unchanged; both keys are present on every call.
        params.put("isSearchSpecialCar", isSearchSpecialCar);// 是否是精品车
        params.put("currTime", currTime);
        params.put("pageNumber", 20);
        post("v2/wh/saleCar/advancedSearch.json", jiaMi(params),
                requestCallback);
    }

    /**
     * 获取车辆颜色
     */
    public static void getCarColor(int type, RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // type is sent as a field, so one path serves every colour kind the caller asks for.
        params.put("type", type);
        post("v2/wh/baseData/getCarColor.json", jiaMi(params), requestCallback);
    }

    /**
     * 提交报价(中规款)
     */
    public static void submitQuoteZhongGui(String number, int takeTime,
                           int activeTime, String remark, List<String> images,
                           int favorableType, float favorableDot, int favorableMoney,
                           boolean haveAccessories, String accessoriesDescrption,
                           String accessoriesMoney, int carriageFee, RequestCallback requestCallback) throws FileNotFoundException {
        // number is the key for the item being quoted. Images travel through the image form of
        // jiaMi, so this method declares FileNotFoundException.
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        params.put("number", number);
        params.put("takeTime", takeTime);
        params.put("activeTime", activeTime);
        params.put("remark", remark);
        params.put("favorableType", favorableType);
        params.put("favorableDot", favorableDot);
        params.put("favorableMoney", favorableMoney);
        // haveAccessories is boxed as a Boolean here, whereas publishSaleCarZhongGui sends an int
        // under the same key.
        params.put("haveAccessories", haveAccessories);
        params.put("accessoriesDescrption", accessoriesDescrption);
        params.put("accessoriesMoney", accessoriesMoney);
        params.put("carriageFee", carriageFee);
        post("v2/wh/searchCar/quoteSubmitZhongGui.json",
                jiaMi(params, "images", images), requestCallback);
    }

    /**
     * 提交报价(美规款)
     */
    public static void submitQuoteMeiGui(String number, int takeTime,
                           int activeTime, String remark, List<String> images,
                           int inputMoney, String inputPreferential,
                           String inputConfiguration, int carriageFee,
                           RequestCallback requestCallback) throws FileNotFoundException {
        // A reduced version of the ZhongGui quote: it drops the favorable and accessories fields
        // and adds inputMoney, inputPreferential and inputConfiguration, with carriageFee kept.
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        params.put("number", number);
        params.put("takeTime", takeTime);
        params.put("activeTime", activeTime);
        params.put("remark", remark);
        params.put("inputMoney", inputMoney);
        params.put("inputPreferential", inputPreferential);
        params.put("inputConfiguration", inputConfiguration);
        params.put("carriageFee", carriageFee);
        post("v2/wh/searchCar/quoteSubmitMeiGui.json",
                jiaMi(params, "images", images), requestCallback);
    }

    /**
     * 下拉获取当前用户的报价详细信息
     */
    public static Callback.Cancelable getUserQuoteDetail(String searchNumber,
                                                RequestCallback requestCallback) {
        // Returns post's Cancelable and uses the boolean jiaMi form, unlike the other Cancelable
        // list calls.
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        params.put("searchNumber", searchNumber);
        return post("app/searchCar/getUserQuoteDetail.json",
                jiaMi(params, true), requestCallback);
    }

    /**
     * 修改报价(中规款)
     */
    public static Callback.Cancelable updateQuoteZhongGui(int quoteID, String number,
                                                int takeTime, int activeTime, String remark,
                                                List<String> images, List<String> imageNameList,
                                                int favorableType, float favorableDot,
                                                int favorableMoney, boolean haveAccessories,
                                                String accessoriesDescrption,
                                                String accessoriesMoney, int carriageFee,
                                                RequestCallback requestCallback) throws FileNotFoundException {
        // quoteID selects the quote to change. The remaining keys mirror submitQuoteZhongGui, with
        // an optional imageNames entry added.
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        params.put("quoteID", quoteID);
        params.put("number", number);
        params.put("takeTime", takeTime);
        params.put("activeTime", activeTime);
        params.put("remark", remark);
        // imageNameList is optional. When it is null or empty, the imageNames key is left out of
        // the map entirely rather than sent as an empty string.
        if (imageNameList != null && imageNameList.size() > 0) {
            // Joins the names with commas and no trailing separator. For example, ["a.jpg",
            // "b.jpg", "c.jpg"] gives "a.jpg,b.jpg,c.jpg". A null element becomes the text null
            // through string concatenation.
            String imageNames = "";
            int i = 0;
            for (String p : imageNameList) {
                // The counter i only marks the first element, which is appended without a leading
                // comma; every later element gets one.
                if (i == 0) {
                    imageNames += p;
                } else {
                    imageNames += ("," + p);
                }
                i++;
            }
            params.put("imageNames", imageNames);
        }
        params.put("favorableType", favorableType);
        params.put("favorableDot", favorableDot);
        params.put("favorableMoney", favorableMoney);
        params.put("haveAccessories", haveAccessories);
        params.put("accessoriesDescrption", accessoriesDescrption);
        params.put("accessoriesMoney", accessoriesMoney);
        params.put("carriageFee", carriageFee);
        // New files in images go through the image form of jiaMi, while names already known travel
        // as text in imageNames. The two lists are independent of each other.
        return post("app/searchCar/updateQuoteZhongGui.json",
                jiaMi(params, "images", images), requestCallback);
    }

    /**
     * 修改报价(美规款)
     */
    public static Callback.Cancelable updateQuoteMeiGui(int quoteID, String number,
                                                int takeTime, int activeTime, String remark,
                                                List<String> images, List<String> imageNameList,
                                                int inputMoney, String inputPreferential,
                                                String inputConfiguration, int carriageFee,
                                                RequestCallback requestCallback) throws FileNotFoundException {
        // Same quoteID and header keys as updateQuoteZhongGui, with the MeiGui price and
        // configuration fields in place of the favorable ones.
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        params.put("quoteID", quoteID);
        params.put("number", number);
        params.put("takeTime", takeTime);
        params.put("activeTime", activeTime);
        params.put("remark", remark);
        // The same comma join as updateQuoteZhongGui. A one-name list ["x.png"] yields "x.png"
        // with no comma, and an empty list adds no key.
        if (imageNameList != null && imageNameList.size() > 0) {
            String imageNames = "";
            int i = 0;
            for (String p : imageNameList) {
                if (i == 0) {
                    imageNames += p;
                } else {
                    imageNames += ("," + p);
                }
                i++;
            }
            params.put("imageNames", imageNames);
        }
        // These four keys match submitQuoteMeiGui, so an update sends the full set again rather
        // than only the changes.
        params.put("inputMoney", inputMoney);
        params.put("inputPreferential", inputPreferential);
        params.put("inputConfiguration", inputConfiguration);
        params.put("carriageFee", carriageFee);
        return post("app/searchCar/updateQuoteMeiGui.json",
                jiaMi(params, "images", images), requestCallback);
    }

    /**
     * 获取报价列表
     */
    public static void getQuotePersonList(String number, String currTime,
                           RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // number names the item whose quotes are listed. Paging follows the same fixed pageNumber
        // of 20 as the other lists.
        params.put("number", number);
        params.put("currTime", currTime);
        params.put("pageNumber", 20);
        post("v2/wh/searchCar/quotePersonList.json", jiaMi(params),
                requestCallback);
    }

    /**
     * 获取报价详细信息
     */
    public static void getSingleQuoteDetail(int quoteID,
                           RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // Takes the int quoteID. That is the same identifier updateQuote* and orderQuoteCar send,
        // but here it goes through the boolean form.
        params.put("quoteID", quoteID);
        post("v2/wh/searchCar/singleQuoteDetail.json", jiaMi(params, true),
                requestCallback);
    }

    /**
     * 对报价下单
     */
    public static void orderQuoteCar(int quoteID, int takeTime,
                           String remark, String sellAddress, int isLogistic, int isLoans,
                           String takeCarSpecificTime, RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // Orders against an existing quote by quoteID. Unlike buySaleCar, no price or count fields
        // are sent.
        params.put("quoteID", quoteID);
        params.put("takeTime", takeTime);
        params.put("remark", remark);
        params.put("sellAddress", sellAddress);
        params.put("isLogistic", isLogistic);
        params.put("isLoans", isLoans);
        params.put("takeCarSpecificTime", takeCarSpecificTime);
        post("v2/wh/searchCar/orderQuoteCar.json", jiaMi(params, true),
                requestCallback);
    }

    /**
     * 获取banner图
     */
    public static void getBannerImages(RequestCallback requestCallback) {
        // Builds an empty map, while getStartAdvertImage passes null; both use the one-argument
        // form.
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        post("v2/wh/mainPage/bannerImgUrl.json", jiaMi(params), requestCallback);
    }

    /**
     * 获取启动广告图
     */
    public static void getStartAdvertImage(RequestCallback requestCallback) {
        // Passes null as the map to the one-argument form, so no fields are built here at all.
        post("v2/wh/mainPage/appStartAdvertImg.json", jiaMi(null),
                requestCallback);
    }

    /**
     * 签到
     */
    public static void sign(RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // Empty map with the boolean form. No argument other than the callback is taken.
        post("v2/wh/mainPage/sign.json", jiaMi(params, true), requestCallback);
    }

    /**
     * 积分获取记录
     */
    public static void getPointsObtainRecordList(String currTime,
                           RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // Paged like the other lists, with a fixed pageNumber of 20 and a caller-supplied
        // currTime.
        params.put("currTime", currTime);
        params.put("pageNumber", 20);
        post("v2/wh/mainPage/pointsObtainRecordList.json",
                jiaMi(params, true), requestCallback);
    }

    /**
     * 特殊车辆品牌列表
     */
    public static void getSpecialSaleCarBrands(RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // Empty map with the one-argument form, the same pattern as getBannerImages.
        post("v2/wh/mainPage/getSpecialsalescarBrands.json",
                jiaMi(params), requestCallback);
    }

    /**
     * 特殊车辆-评估车列表
     */
    public static void listSpecialSaleCars(String currTime, String brand,
                           RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // brand narrows the list. It is stored even when null, since TreeMap allows null values.
        params.put("currTime", currTime);
        params.put("brand", brand);
        params.put("pageNumber", 20);
        post("v2/wh/mainPage/specialSalescarList.json", jiaMi(params),
                requestCallback);
    }

    /**
     * 评估车详情
     */
    public static void getSpecialSaleCarDetail(String carNumber,
                           RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // Lookup by carNumber with the one-argument form, like getSaleCarDetail.
        params.put("carNumber", carNumber);
        post("v2/wh/mainPage/singleSpecialSalescarDetail.json",
                jiaMi(params), requestCallback);
    }

    /**
     * 关于特殊车辆立即购车
     */
    public static void buySpecialSaleCar(String carNumber, String remark,
                           String sellAddress, int takeTime, int purchaseNum,
                           int isLogistic, int isLoans, String takeCarSpecificTime,
                           RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // The quantity key is purchaseNum here, where buySaleCar uses count. The two are not
        // interchangeable.
        params.put("carNumber", carNumber);
        params.put("remark", remark);
        params.put("sellAddress", sellAddress);
        params.put("takeTime", takeTime);
        params.put("purchaseNum", purchaseNum);
        params.put("isLogistic", isLogistic);
        params.put("isLoans", isLoans);
        params.put("takeCarSpecificTime", takeCarSpecificTime);
        post("v2/wh/mainPage/immediatelyBySpecialSalesCar.json",
                jiaMi(params, true), requestCallback);
    }

    /**
     * 举报用户
     */
    public static void reportUser(String accusedPersonInfo,
                           String evidence, List<String> images,
                           RequestCallback requestCallback) throws FileNotFoundException {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // Only the two text fields go into the map; the evidence images go to jiaMi separately, so
        // this method declares FileNotFoundException.
        params.put("accusedPersonInfo", accusedPersonInfo);
        params.put("evidence", evidence);
        post("v2/wh/mainPage/reportUser.json",
                jiaMi(params, "images", images), requestCallback);
    }

    /**
     * 获取活动
     */
    public static void getActivity(RequestCallback requestCallback) {
        // The one call that passes false explicitly to the boolean form, and it does so with a
        // null map.
        post("v2/wh/baseData/getActivity.json", jiaMi(null, false),
                requestCallback);
    }

    /**
     * 获取app更新信息
     */
    public static void getLastApkUpdate(RequestCallback requestCallback) {
        // One-argument form with a null map, sent to an app/ path that returns nothing to the
        // caller.
        post("app/apkupdate/getLastApkUpdate.json", jiaMi(null),
                requestCallback);
    }

    /**
     * 完善个人信息
     */
    public static void fillPersonalInfo(String userName, String contactPhone,
                           String officePhone, String businessName, String businessNature,
                           String mainBrand, String area, String areaIdPath, String address,
                           RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // All nine fields are set on every call. area and areaIdPath are separate keys, and
        // neither is derived from the other here.
        params.put("userName", userName);
        params.put("contactPhone", contactPhone);
        params.put("officePhone", officePhone);
        params.put("businessName", businessName);
        params.put("businessNature", businessNature);
        params.put("mainBrand", mainBrand);
        params.put("area", area);
        params.put("areaIdPath", areaIdPath);
        params.put("address", address);
        post("v2/wh/personalCenter/fillPersonalInfo.json",
                jiaMi(params, true), requestCallback);
    }

    /**
     * 修改主营品牌
     */
    public static void updateMainBrand(String mainBrand,
                           RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // Sends only mainBrand; the other profile fields set by fillPersonalInfo are untouched by
        // this request.
        params.put("mainBrand", mainBrand);
        post("v2/wh/personalCenter/updateMainBrand.json",
                jiaMi(params, true), requestCallback);
    }

    /**
     * 获取个人信息
     */
    public static void getUserInfo(RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // Empty map with the boolean form, the same pattern as sign and queryVip.
        post("v2/wh/personalCenter/getUserInfo.json", jiaMi(params, true),
                requestCallback);
    }

    /**
     * 提交证件信息(备注,身份证号,图片)
     */
    public static void applyAuth(String remark, String identityCard,
                           List<String> images, RequestCallback requestCallback) throws FileNotFoundException {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // remark and identityCard go in the map, and the images go through the image form of
        // jiaMi.
        params.put("remark", remark);
        params.put("identityCard", identityCard);
        post("v2/wh/personalCenter/applicateAuth.json",
                jiaMi(params, "images", images), requestCallback);
    }

    /**
     * 获取认证记录
     */
    public static void getAuthRecordList(String currTime,
                           RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // Paged with the fixed pageNumber of 20 through the boolean form.
        params.put("currTime", currTime);
        params.put("pageNumber", 20);
        post("v2/wh/personalCenter/authRecordList.json",
                jiaMi(params, true), requestCallback);
    }

    /**
     * 修改或重置密码
     */
    public static void modifyPassword(String userAccount, String oldPassword,
                           String newPassword, RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // Sends both the old and the new password through the boolean form. resetPassword instead
        // sends only userPassword through the one-argument form.
        params.put("userAccount", userAccount);
        params.put("oldPassword", oldPassword);
        params.put("newPassword", newPassword);
        post("v2/wh/personalCenter/modifyPwd.json",
                jiaMi(params, true), requestCallback);
    }

    /**
     * 上传用户的头像
     */
    public static void modifyUserHead(List<String> images,
                           RequestCallback requestCallback) throws FileNotFoundException {
        // Passes null as the map with the image form, so the image list is the only data built
        // here.
        post("v2/wh/personalCenter/modifyUserHead.json",
                jiaMi(null, "images", images), requestCallback);
    }

    /**
     * 获取某人获得的通知
     */
    public static Callback.Cancelable getMyNoticeList(String currTime,
                                                RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // Returns post's Cancelable, so the caller can abort a notice-list load before it
        // completes.
        params.put("currTime", currTime);
        params.put("pageNumber", 20);
        return post("app/personalCenter/myNoticeInfoList.json",
                jiaMi(params, true), requestCallback);
    }

    /**
     * 设为已读
     */
    public static void setNoticeRead(int msgID,
                           RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // msgID is an int, sent alone, to mark a single notice.
        params.put("msgID", msgID);
        post("v2/wh/personalCenter/setNoticeReaded.json",
                jiaMi(params, true), requestCallback);
    }

    /**
     * 获取卖车信息
     */
    public static void getMySaleCarList(String currTime,
                           RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // Same paging keys as getMySearchCarList, sent to the sale-car list path.
        params.put("currTime", currTime);
        params.put("pageNumber", 20);
        post("v2/wh/personalCenter/mySalescarList.json",
                jiaMi(params, true), requestCallback);
    }

    /**
     * 刷新车商车辆信息
     */
    public static void refreshSaleCarInfo(List<Integer> ids,
                           RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // ids goes into the map as the List object itself. It is not joined into a string the way
        // updateQuoteZhongGui joins image names.
        params.put("ids", ids);
        post("v2/wh/personalCenter/refreshSalescarInfo.json",
                jiaMi(params, true), requestCallback);

    }

    /**
     * 获取求购信息
     */
    public static void getMySearchCarList(String currTime,
                           RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        params.put("currTime", currTime);
        params.put("pageNumber", 20);
        post("v2/wh/personalCenter/mySearchcarList.json",
                jiaMi(params, true), requestCallback);
    }

    /**
     * 刷新求购信息
     */
    public static void refreshSearchCarInfo(List<Integer> ids,
                           RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // Same list-valued ids key as refreshSaleCarInfo, sent to the search-car path.
        params.put("ids", ids);
        post("v2/wh/personalCenter/refreshSearchCarInfo.json",
                jiaMi(params, true), requestCallback);
    }

    /**
     * 获取买入订单各状态的数量
     */
    public static void getMyPurchasedOrderStatusCount(RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // Empty map with the boolean form, while getMySaleOrderStatusCount passes null instead.
        post("v2/wh/myOrder/getMyPurchasedOrderStatusCount.json",
                jiaMi(params, true), requestCallback);
    }

    /**
     * 根据订单状态获取订单
     */
    public static void getMyPurchasedOrderList(int type, String currTime,
                           RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // The map is filled before the switch, so every branch sends the same currTime and
        // pageNumber.
        params.put("currTime", currTime);
        params.put("pageNumber", 20);
        // type chooses the endpoint and is not put in the map. The values 0, 1, 2 and 3 each map
        // to a separate path.
        switch (type) {
            case 0:// 待付款
                post("v2/wh/myOrder/getMyPurchasedUnPayedOrderList.json",
                        jiaMi(params, true), requestCallback);
                break;
            case 1:// 待收货
                post("v2/wh/myOrder/getMyPurchasedPayedOrderList.json",
                        jiaMi(params, true), requestCallback);
                break;
            case 2:// 已完成
                post("v2/wh/myOrder/getMyPurchasedDealedOrderList.json",
                        jiaMi(params, true), requestCallback);
                break;
            case 3:// 已关闭
                post("v2/wh/myOrder/getMyPurchasedCanceledOrderList.json",
                        jiaMi(params, true), requestCallback);
                break;
            // Any other type matches no case, so post is not called and this method never hands
            // requestCallback on.
            default:
                break;
        }
    }

    /**
     * 获取卖出订单各状态的数量
     */
    public static void getMySaleOrderStatusCount(RequestCallback requestCallback) {
        // Passes null rather than an empty map, which differs from getMyPurchasedOrderStatusCount.
        post("v2/wh/myOrder/getMySaleOrderStatusCount.json",
                jiaMi(null, true), requestCallback);
    }

    /**
     * 根据订单状态获取订单
     */
    public static void getMySaleOrderList(int type, String currTime,
                           RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        params.put("currTime", currTime);
        params.put("pageNumber", 20);
        // Same four-way mapping from type to path as getMyPurchasedOrderList, with the sale paths
        // instead. Any value outside 0 to 3 sends nothing.
        switch (type) {
            case 0:// 待付款
                post("v2/wh/myOrder/getMySaleUnPayedOrderList.json",
                        jiaMi(params, true), requestCallback);
                break;
            case 1:// 待收货
                post("v2/wh/myOrder/getMySalePayedOrderList.json",
                        jiaMi(params, true), requestCallback);
                break;
            case 2:// 已完成
                post("v2/wh/myOrder/getMySaleDealedOrderList.json",
                        jiaMi(params, true), requestCallback);
                break;
            case 3:// 已关闭
                post("v2/wh/myOrder/getMySaleCanceledOrderList.json",
                        jiaMi(params, true), requestCallback);
                break;
            default:
                break;
        }
    }

    /**
     * 获取订单详情
     */
    public static void getOrderDetail(String orderNumber, int marketType,
                           RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // marketType is sent as a field alongside orderNumber, while the order lists turn their
        // type into a path instead.
        params.put("orderNumber", orderNumber);
        params.put("marketType", marketType);
        post("v2/wh/myOrder/singleOrderDetail.json", jiaMi(params, true),
                requestCallback);
    }

    /**
     * 申请取消订单
     */
    public static void applyCancelOrder(String orderNumber,
                           RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // Only the orderNumber goes out; no reason field is built here.
        params.put("orderNumber", orderNumber);
        post("v2/wh/myOrder/applyCancelOrder.json", jiaMi(params, true),
                requestCallback);
    }

    /**
     * 获取我的报价列表
     */
    public static void getMyQuoteList(String currTime,
                           RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // Paged like the other personal lists, through the boolean form.
        params.put("currTime", currTime);
        params.put("pageNumber", 20);
        post("v2/wh/personalCenter/myQuoteList.json",
                jiaMi(params, true), requestCallback);
    }

    /**
     * 设置报价生效或失效
     */
    public static void setMyQuoteValidate(boolean validate, int quoteID,
                           RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // quoteID is the only key. validate is not sent as a value; it selects between the two
        // paths below.
        params.put("quoteID", quoteID);// 该报价的ID
        if (validate) {
            post("v2/wh/personalCenter/setMyQuoteValidate.json",
                    jiaMi(params, true), requestCallback);
        } else {
            post("v2/wh/personalCenter/setMyQuoteInValidate.json",
                    jiaMi(params, true), requestCallback);
        }
    }

    /**
     * 用户收藏
     */
    public static void getMyCollectList(int type, String currTime,
                           RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // Shared paging keys are set before the switch, so each of the four paths gets the same
        // map.
        params.put("currTime", currTime);
        params.put("pageNumber", 20);

        // type 0 to 3 selects one of four collection paths. Any other value sends nothing and
        // leaves the callback unused.
        switch (type) {
            case 0:// 我的收藏（车商车辆）
                post("v2/wh/personalCenter/myCollectSalesCar.json",
                        jiaMi(params, true), requestCallback);
                break;
            case 1:// 我的收藏（求购车辆）
                post("v2/wh/personalCenter/myCollectSearchCar.json",
                        jiaMi(params, true), requestCallback);
                break;
            case 2:// 我的收藏（评估车辆）
                post("v2/wh/personalCenter/myCollectSpecialSalesCar.json",
                        jiaMi(params, true), requestCallback);
                break;
            case 3:// 我的收藏 business
                post("v2/wh/personalCenter/myCollectBusiness.json",
                        jiaMi(params, true), requestCallback);
                break;
            default:
                break;
        }
    }

    /**
     * 取消收藏
     */
    public static void cancelCollect(String cancelId, int type,
                           RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();

        // Unlike getMyCollectList, type is sent here as a field rather than used to choose a path.
        params.put("cancelId", cancelId);// 取消的改项的id
        params.put("type", type);

        post("v2/wh/personalCenter/cancelCollect.json",
                jiaMi(params, true), requestCallback);
    }

    /**
     * 商家主页
     */
    public static void getMerchantCarList(int type, String currTime, int userID,
                           RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // userID is an int in this method. getMerchantInfoDetail takes it as a String, so the
        // boxed type under that key differs.
        params.put("currTime", currTime);
        params.put("pageNumber", 20);
        params.put("userID", userID);// 商家id值
        // Only type 0 or 1 sends a request, to the sale-car or search-car path. Any other value
        // returns without calling post.
        if (type == 0)// 商家车商车辆list
        {
            post("v2/wh/merchantPage/salescarList.json", jiaMi(params),
                    requestCallback);
        } else if (type == 1) {
            post("v2/wh/merchantPage/searchcarList.json", jiaMi(params),
                    requestCallback);
        }
    }

    /**
     * 获取商家信息
     */
    public static void getMerchantInfoDetail(String userID,
                           RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // Uses the one-argument form with a String userID.
        params.put("userID", userID);// 商家id值
        post("v2/wh/merchantPage/getMerchantInfoDetail.json",
                jiaMi(params), requestCallback);
    }

    /**
     * 查询vip
     */
    public static void queryVip(RequestCallback requestCallback) {
        // Builds an empty map rather than passing null the way getLatelyContacts does.
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // Empty map; the boolean jiaMi form names the user whose VIP state is asked.
        post("v2/wh/mainPage/queryVip.json", jiaMi(params, true), requestCallback);
    }

    /**
     * 设置vip
     */
    public static void setVip(RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // Empty map, boolean jiaMi form, same as queryVip.
        post("v2/wh/mainPage/setVIP.json", jiaMi(params, true), requestCallback);
    }

    /**
     * 意见反馈
     */
    public static void submitFeedback(String content, List<String> images,
                           RequestCallback requestCallback) throws FileNotFoundException {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // content goes in the map, and the images go to jiaMi separately, so this method declares
        // FileNotFoundException.
        params.put("content", content);
        post("v2/wh/personalCenter/opinionFeedback.json",
                jiaMi(params, "images", images), requestCallback);
    }

    /**
     * 获取最近联系人
     */
    public static void getLatelyContacts(RequestCallback requestCallback) {
        // No parameters are sent; null is passed with the boolean form.
        post("v2/wh/myContact/getLatelyContacts.json", jiaMi(null, true),
                requestCallback);
    }

    /**
     * 同步用户通讯录到服务器,获取通讯录的朋友用户
     */
    public static void uploadMyContacts(String friendPhones,
                           RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // friendPhones is a single string, so any joining of several numbers has to be done by the
        // caller.
        params.put("friendPhones", friendPhones);
        post("v2/wh/myContact/uploadMyContacts.json", jiaMi(params, true),
                requestCallback);
    }

    /**
     * 获取朋友列表
     */
    public static void getFriends(RequestCallback requestCallback) {
        // Same null-map boolean-form pattern as getLatelyContacts, sent to the friend-list path.
        post("v2/wh/myContact/getSxbFriends.json", jiaMi(null, true),
                requestCallback);
    }

    /**
     * 获取用户是否接受通知
     */
    public static void getUserIsReceiveMsg(RequestCallback requestCallback) {
        // Reads the setting that setUserIsReceiveMsg writes, using the same null-map boolean-form
        // pattern.
        post("v2/wh/personalCenter/getUserIsReceiveMsg.json",
                jiaMi(null, true), requestCallback);
    }

    /**
     * 设置用户是否接受通知
     */
    public static void setUserIsReceiveMsg(boolean isPushPhoneMessage,
                           RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // isPushPhoneMessage is stored as a boxed Boolean.
        params.put("isPushPhoneMessage", isPushPhoneMessage);
        post("v2/wh/personalCenter/setUserIsReceiveMsg.json",
                jiaMi(params, true), requestCallback);
    }

    /**
     * 收藏车辆
     */
    public static void collectCar(String carID, int carType,
                           RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // carID is a String here and carType an int. cancelCollect later sends its own cancelId
        // and type.
        params.put("carID", carID);// 车辆ID值
        params.put("carType", carType);
        post("v2/wh/saleCar/collectInfo.json", jiaMi(params, true),
                requestCallback);
    }

    /**
     * 收藏商户
     */
    public static void collectBusiness(String businessID,
                           RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // businessID is a String, sent to the same saleCar path family as collectCar.
        params.put("businessID", businessID);
        post("v2/wh/saleCar/collectBusiness.json", jiaMi(params, true),
                requestCallback);
    }

    /**
     * 举报车辆信息
     */
    public static void reportSaleCar(String carNumber, String reportContent,
                           RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // Both the car and the report text are sent; the text is not trimmed or length-checked
        // here.
        params.put("carNumber", carNumber);
        params.put("reportContent", reportContent);// 举报内容
        post("v2/wh/saleCar/reportSalesCar.json", jiaMi(params, true),
                requestCallback);
    }

    /**
     * 特殊车辆模糊查询
     */
    public static void getSpecialSaleCarPushList(String content, RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // content is the only key, and it goes through the one-argument form.
        params.put("content", content);
        post("v2/wh/mainPage/specialsalescarPushList.json",
                jiaMi(params), requestCallback);
    }

    /**
     * 记录用户的联系电话接口
     */
    public static void recordPhone(int type, String carNumber,
                           RequestCallback requestCallback) {
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // type and carNumber are sent through the boolean form; this method picks no path from
        // type.
        params.put("type", type);
        params.put("carNumber", carNumber);
        post("v2/wh/appV201/recordPhone.json", jiaMi(params, true),
                requestCallback);
    }

    /**
     * 核实信息记录
     */
    public static void recordVerify(String carNumber, String content,
                           String carBrand, String carSeries, String carCategory,
                           int officialPrice, RequestCallback requestCallback) {
        // Reads the current user from AppContext before building the map. If getUser_2 returns
        // null, the getUserName call throws NullPointerException and no request is sent.
        UserBo userBo = AppContext.getInstance().getUser_2();
        TreeMap<String, Object> params = new TreeMap<String, Object>();
        // userName and userAccount come from that user object, not from arguments, so the request
        // carries whoever AppContext holds at call time.
        params.put("userName", userBo.getUserName());
        params.put("userAccount", userBo.getUserAccount());
        params.put("carNumber", carNumber);
        params.put("content", content);
        params.put("carBrand", carBrand);
        params.put("carSeries", carSeries);
        params.put("carCategory", carCategory);
        params.put("officialPrice", officialPrice);
        // The boolean form is used here as well, even though the user's name and account are
        // already placed in the map.
        post("v2/wh/myContact/sxbVerifyRecord.json", jiaMi(params, true),
                requestCallback);
    }
}
