/*
 * Static client for the logistics HTTP endpoints. setHost must be called first, because every
 * request is posted against baseUrl and the notify URLs are derived from the same host. Each
 * method fills a TreeMap of string parameters, so keys are iterated in sorted order, and passes it
 * with an endpoint path to postRequest. Results come back only through the given RequestCallback.
 * The service phone number is cached in contactNumber.
 */
package com.rallalor.save.worry.ui.wuliu;

import android.content.Context;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.base.BaseWeb;
import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

import java.util.TreeMap;

import org.xutils.common.Callback;

public class LogisticsApi extends BaseWeb {
	
    public static String host = "";
	/**
	 * This value is computed once from host when the class loads and is rebuilt only in setHost,
	 * so requests sent before setHost use the load-time value.
	 */
	private static String baseUrl = "http://" + LogisticsApi.host + "/logistics/v2/";

    public static String notifyUrl = "";
    public static String sxbNotifyUrl = "";

    public static void setHost(String host) {
        LogisticsApi.host = host;
        // 拼接物流网络地址 http://host/logistics/v2/
        baseUrl = "http://" + LogisticsApi.host + "/logistics/v2/";
        notifyUrl = baseUrl + "zyl/logisticsOrder/notify.json";
        sxbNotifyUrl = baseUrl
                + "zyl/logisticsOrder/sxbNotify.json";
    }

    /**
     * Single exit point for every call here. It hands baseUrl, the endpoint path, the parameters
     * and the callback to the inherited post.
     */
    protected static Callback.Cancelable postRequest(String method, TreeMap<String, Object> map, Callback.CommonCallback<String> callback) {
        return post(baseUrl, method, map, callback);
    }

    /**
     * Customer-service number cached after the first fetch that gives a non-blank value. Blank or
     * null means fetchContactNumber has to request it.
     */
    static String contactNumber = null;

    /**
     * 获取物流开通城市信息
     */
    public static void fetchOpenCities(RequestCallback callback) {
        // Sends no parameters of its own, only what jiaMi(null) returns. ProvinceFetchCallback
        // reads the reply as a list of Province.
        postRequest("zyl/openCity/getOpenCityData.json", jiaMi(null), callback);
    }

    /**
     * 物流费用
     * @param fromCity 始发地
     * @param toCity 目的地
     * @param contactPhone 联系电话
     * @param userName 联系人
     * @param userAddress 收车地址
     * @param carBrand 车品牌
     * @param carSeries 车系列
     * @param carCategory 车型
     * @param officialPrice 新车指导价格
     * @param userId 用户id
     * @param token 用户token
     * @param premiumsType 保险类型
     * @param factoryName 厂商名称
     */
    public static void fetchQuote(String fromCity, String toCity, String contactPhone,
                                  String userName, String userAddress, String carBrand,
                                  String carSeries, String carCategory,int officialPrice,
                                  String userId, String token, int premiumsType,
                                  String factoryName, RequestCallback callback) {
        // Unlike the order methods below, userId and token are taken as arguments here and not
        // from AppContext.
        TreeMap<String, Object> map = new TreeMap<String, Object>();
        map.put("fromCity", fromCity);
        map.put("toCity", toCity);
        map.put("contactPhone", contactPhone);
        map.put("userName", userName);
        map.put("userAddress", userAddress);
        map.put("carBrand", carBrand);
        map.put("carSeries", carSeries);
        map.put("carCategory", carCategory);
        // Numbers are sent as text. Appending an empty string also turns a null String argument
        // such as userId into the text null.
        map.put("officialPrice", officialPrice+"");
        // The key strings are the wire names and differ from some parameter names (userId goes out
        // as userID), so renaming a Java parameter does not change the request.
        map.put("userID", userId+"");
        map.put("token", token);
        map.put("factoryName", factoryName);
        map.put("premiumsType", premiumsType+"");
        postRequest("zyl/logisticsQuote/getLogisticsQuoteVersion3.json", map, callback);
    }

    /**
     * 生成订单
     * @param fromCity 始发地
     * @param toCity 目的地
     * @param logisticsPrice 物流费用（元）
     * @param carNum 车辆数量
     * @param totalPrice 费用总价（元）
     * @param startDate 起运时间
     * @param carBrand 车品牌
     * @param carSeries 车系列
     * @param carCategory 车型
     * @param officialPrice 新车指导价格
     * @param innerColor 内饰颜色
     * @param outColor 外观颜色
     * @param payType 付款类型
     * @param fromPhone 发车人联系电话
     * @param fromAddress 发车地址
     * @param amOrPm 收车时间
     * @param toPhone 收车人联系电话
     * @param remark 订单备注
     * @param contactPhone 联系电话
     * @param ordererPhone 下单人联系电话
     * @param realName 联系人姓名
     * @param userId 用户ID
     * @param token 用户token
     * @param couponContent 优惠券内容
     * @param premiumsType 保险类型
     * @param factoryName 厂商名称
     * @param vehicleFrameNo 车架号
     * @param toIdCard 收车人身份证号
     */
    public static void saveOrder(String fromCity, String toCity, double logisticsPrice,
                                 int carNum, double totalPrice, String startDate,
                                 String carBrand, String carSeries, String carCategory,
                                 int officialPrice, String innerColor, String outColor,
                                 int payType,  String fromPhone, String fromAddress,
                                 String amOrPm, String toPhone,String remark,
                                 String contactPhone, String ordererPhone, String realName,
                                 String userId, String token, String couponContent,
                                 int premiumsType, String factoryName, String vehicleFrameNo,
                                 String toIdCard, RequestCallback callback) {
        // Every argument becomes one string entry. Object arguments are put as given, so a null
        // argument is stored as a null value in the map.
        TreeMap<String, Object> map = new TreeMap<String, Object>();
        map.put("fromCity",fromCity);
        map.put("toCity",toCity);
        // Doubles use Java's default text form, so a logisticsPrice of 1200 is sent as 1200.0.
        map.put("logisticsPrice",logisticsPrice+"");
        map.put("carNum",carNum+"");
        map.put("totalPrice",totalPrice+"");
        map.put("startDate",startDate);
        map.put("carBrand",carBrand);
        map.put("carSeries",carSeries);
        map.put("carCategory",carCategory);
        map.put("officialPrice",officialPrice+"");
        map.put("innerColor",innerColor);
        map.put("outColor",outColor);
        map.put("payType",payType+"");
        map.put("fromPhone",fromPhone);
        map.put("fromAddress",fromAddress);
        map.put("amOrPm",amOrPm);
        map.put("toPhone",toPhone);
        map.put("remark",remark);
        map.put("contactPhone",contactPhone);
        map.put("ordererPhone",ordererPhone);
        map.put("realName",realName);
        map.put("userID",userId+"");
        map.put("token",token);
        map.put("couponContent",couponContent);
        map.put("premiumsType",premiumsType+"");
        map.put("factoryName",factoryName);
        // Wire names differ in case from the parameters: vehicleFrameNo is sent as vehicleFrameNO,
        // and toIdCard as toIDCard.
        map.put("vehicleFrameNO",vehicleFrameNo);
        map.put("toIDCard",toIdCard);
        postRequest("zyl/logisticsOrder/saveLogisticsOrderVersion2.json", map, callback);
    }

    /**
     * 提交意见反馈
     * @param feedbackContent 意见内容
     * @param userAccount 用户帐号
     */
    public static void submitFeedback(String feedbackContent, String userAccount, RequestCallback callback) {
        TreeMap<String, Object> map = new TreeMap<String, Object>();
        map.put("feedbackContent", feedbackContent);
        map.put("userAccount", userAccount);
        // From here on, the user id and token come from the current user in AppContext, so these
        // calls depend on that user being set.
        map.put("userID", AppContext.getInstance().getUser_2().getUserID()+"");
        map.put("token", AppContext.getInstance().getUser_2().getToken());
        postRequest("zyl/feedbackInfo/saveFeedbackInfo.json", map, callback);
    }

    /**
     * 根据用户电话号码分页获取订单
     * @param contactPhone 用户电话
     * @param currTime 当前时间
     * @param pageNumber 页数
     */
    public static void fetchOrdersByPhone(String contactPhone, String currTime, int pageNumber,
                                          RequestCallback callback) {

        TreeMap<String, Object> map = new TreeMap<String, Object>();
        map.put("contactPhone", contactPhone);
        map.put("currTime", currTime);
        // pageNumber is sent as text, for example 2 becomes "2". currTime is passed through
        // unchanged.
        map.put("pageNumber", pageNumber+"");
        map.put("userID", AppContext.getInstance().getUser_2().getUserID()+"");
        map.put("token", AppContext.getInstance().getUser_2().getToken());
        postRequest("zyl/logisticsOrder/getLogisticsOrderByPhoneVersion2.json", map, callback);
    }

    /**
     * 获取物流客服电话
     */
    public static void fetchContactNumber(final Context context) {
        // When a non-blank number is cached, it is shown with no request. Otherwise
        // ContactNumberCallback fetches it, caches it and shows it, using a LoadingController
        // built on the given context.
        if(StringUtils2.isBlank(contactNumber)) {
            postRequest("zyl/logisticsContactNumber.json", jiaMi(null), new ContactNumberCallback(new LoadingController(context), context));
        } else {
            ToastUtil.show(context, contactNumber, context.getString(R.string.dialog_title));
        }
    }

    /**
     * 物流订单详情
     * @param logNumber 物流订单号码
     */
    public static void fetchOrderDetail(String logNumber, RequestCallback callback) {
        TreeMap<String, Object> map = new TreeMap<String, Object>();
        // The contact phone sent is the user's account value, not a separate phone argument.
        map.put("contactPhone", AppContext.getInstance().getUser_2().getUserAccount());
        map.put("logNumber", logNumber);
        map.put("userID", AppContext.getInstance().getUser_2().getUserID()+"");
        map.put("token", AppContext.getInstance().getUser_2().getToken());
        postRequest("zyl/logisticsOrder/getLogisticsOrderDetailByLogNumberVersion2.json", map, callback);
    }

    /**
     * APP端操作物流订单
     * @param orderNo 订单号码
     * @param reason 取消原因、重新验车原因
     * @param operateType 操作类型
     */
    public static void handleOrder(String orderNo, String reason, int operateType,
                                   RequestCallback callback) {
        TreeMap<String, Object> map = new TreeMap<String, Object>();
        map.put("logNumber", orderNo);
        map.put("contactPhone", AppContext.getInstance().getUser_2().getUserAccount());
        map.put("remarks", reason);
        // operateType goes out under the key operatType. ReinspectActivity supplies this value
        // from its constructor.
        map.put("operatType", operateType+"");
        map.put("userID", AppContext.getInstance().getUser_2().getUserID()+"");
        map.put("token", AppContext.getInstance().getUser_2().getToken());
        postRequest("zyl/logisticsOrder/handleLogisticsOrderVersion2.json", map, callback);
    }

    /**
     * 订单评价
     * @param orderNo 订单号码
     * @param speedScore 速度评分
     * @param fieldServiceScore 外勤服务评分
     * @param platformServiceScore 平台服务评分
     */
    public static void submitEstimate(String orderNo, int speedScore, int fieldServiceScore,
                                      int platformServiceScore, RequestCallback callback) {
        TreeMap<String, Object> map = new TreeMap<String, Object>();
        map.put("logNumber", orderNo);
        map.put("contactPhone", AppContext.getInstance().getUser_2().getUserAccount());
        map.put("userID", AppContext.getInstance().getUser_2().getUserID()+"");
        map.put("token", AppContext.getInstance().getUser_2().getToken());
        // Each score is an int sent as text, for example a speedScore of 5 becomes "5".
        map.put("speedScore", speedScore+"");
        map.put("fieldServiceScore", fieldServiceScore+"");
        map.put("platformServiceScore", platformServiceScore+"");
        postRequest("zyl/logisticsOrder/addLogisticsOrderEstimate.json", map, callback);
    }
}
