/*
 * Builds and sends the requests for the finance endpoints. Each method fills a TreeMap, runs it
 * through an inherited jiaMi overload, and posts it with postRequest to a path under baseUrl, so
 * setHost must run before any call. getGeographicData is the download that
 * BankAreaCache.fetchAreas starts, with AreaDownloadCallback as its handler.
 */
package com.rallalor.save.worry.ui.banking;

import com.sckiven.basenative.Info;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.net.RequestCallback;

import java.io.FileNotFoundException;
import java.util.List;
import java.util.TreeMap;

import org.xutils.common.Callback;

public class FinanceApi extends CarWebApi {

  /**
   * Both stay empty until setHost or setProductHost fills them.
   */
  public static String baseUrl = "";
  public static String productUrl = "";

  public static String host = "";

  public static void setHost(String host) {
    FinanceApi.host = host;
    // The host gets the http scheme and a /finance/ suffix, and this base is sent along with each
    // endpoint path.
    baseUrl = "http://" + FinanceApi.host + "/finance/";
  }

  public static void setProductHost(String host){
    productUrl = "http://" + host + "/product?";
    // The two keys are read from Info only when this runs, so they stay empty before it.
    signKey = Info.a().getDeal(12);
    appKey = Info.a().getDeal(11);
  }

  public static String signKey = "";
  public static String appKey = "";

  /**
   * Every endpoint here posts through this method with the current baseUrl, so a later setHost
   * affects only requests made after it.
   */
  protected static Callback.Cancelable postRequest(String url, TreeMap<String, Object> params,
                                                   Callback.CommonCallback callback){
    return post(baseUrl, url, params, callback);
  }

  public static void getRefundYears(RequestCallback callback){
    TreeMap<String, Object> params = jiaMi(null);
    String url = "app/interface/getRefundYearsV321.json";
    postRequest(url, params, callback);
  }

  // 获得省地区数据
  public static void getGeographicData(Callback.CommonCallback<String> callback){
    TreeMap<String, Object> params = jiaMi(null);
    String url = "app/interface/getGeographicData.json";
    // The handler is a plain string callback, so the caller gets the raw response text rather than
    // a parsed RequestCallback result.
    postRequest(url, params, callback);
  }

  // 按地区及车辆信息查询金融机构的融资方案
  public static void queryBusinessInfos(
      String carBrand,
      String carSeries,
      String carCategory,
      int officialPrice,
      int nakedCarPrice,
      int carType,
      int loanPrice,
      int loanRate,
      int customerAge,
      String customerDatas,
      int repaymentType,
      String selectAddress,
      String selectAddressIdPath,
      RequestCallback callback) {
    String url = "app/interface/getQueryBusinessInfosV321.json";

    // A TreeMap holds its keys in sorted order, so jiaMi sees the same order whatever order the
    // puts use.
    TreeMap<String, Object> params = new TreeMap<String, Object>();
    params.put("carBrand", carBrand);
    params.put("carSeries", carSeries);
    params.put("carCategory", carCategory);
    params.put("officialPrice", officialPrice);
    params.put("nakedCarPrice", nakedCarPrice);
    params.put("carType", carType);
    params.put("loanPrice", loanPrice);
    params.put("loanRate", loanRate);
    params.put("customerAge", customerAge);
    params.put("customerDatas", customerDatas);
    params.put("repaymentType", repaymentType);
    params.put("selectAddress", selectAddress);
    params.put("selectAddressIdPath", selectAddressIdPath);

    // The map jiaMi returns replaces the local one, and that returned map is what gets posted.
    params = jiaMi(params, true);
    postRequest(url, params, callback);
  }

  // 提交金融订单
  public static void addFinanceOrder(
          final int productID,
          final List<EntityPremiumsToService> acceProducts,
          final int cyclePayment,
          final int oncePayment,
          final List<String> images,
          final String updateDate,
          final RequestCallback callback) throws FileNotFoundException {

    String url = "app/interface/addFinanceOrder.json";

    final TreeMap<String, Object> params = new TreeMap<String, Object>();
    params.put("productID", productID);
    // acceProducts is stored as the list object itself, not as a string.
    params.put("acceProducts", acceProducts);

    params.put("cyclePayment", cyclePayment);
    params.put("oncePayment", oncePayment);

    params.put("updateDate", updateDate);


    // images is not put in the map; it goes to the three-argument jiaMi under the key name images.
    postRequest(url, jiaMi(params, "images", images), callback);

  }

  // 获取金融订单上传图片的列表
  public static void getUploadPics(int orderID, RequestCallback callback) {
    String url = "app/interface/getUploadPic.json";
    TreeMap<String, Object> params = new TreeMap<String, Object>();
    // The order id goes under the key oderID, the same key getMyOrderDetail and uploadIdCard use.
    params.put("oderID", orderID);
    postRequest(url, jiaMi(params, true), callback);
  }

  // 上传订单的图片
  public static void uploadIdCard(int orderID, List<String> images, String orderCode, RequestCallback callback) {
    String url = "app/interface/uploadIdCard.json";
    TreeMap<String, Object> params = new TreeMap<String, Object>();
    params.put("oderID", orderID);
    // orderCode is sent under the key expressID.
    params.put("expressID", orderCode);
    try {
      if (false) {
        throw (FileNotFoundException) null;
      }
      postRequest(url, jiaMi(params, "images", images), callback);
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    }
  }

  public static void getMyOrderList(String time, int pageNum, int orderType, RequestCallback callback) {
    String url = "app/interface/getMyOrderList.json";

    TreeMap<String, Object> params = new TreeMap<String, Object>();
    // pageNum and orderType are sent as pageNumber and selectType.
    params.put("requestTime", time);
    params.put("pageNumber", pageNum);
    params.put("selectType", orderType);

    postRequest(url, jiaMi(params, true), callback);

  }

  public static void getMyOrderDetail(int orderID, RequestCallback callback) {
    String url = "app/interface/getMyOrderDetail.json";
    TreeMap<String, Object> params = new TreeMap<String, Object>();
    params.put("oderID", orderID);
    postRequest(url, jiaMi(params, true), callback);
  }

  public static void getLandLine(RequestCallback callback) {
    String url = "app/interface/getSxbLandLine.json";
    // No parameters are built; jiaMi gets null with the false flag, unlike getRefundYears, which
    // uses the one-argument form.
    postRequest(url, jiaMi(null, false), callback);
  }

  public static void getAccessoryDetail(int productId, RequestCallback callback) {
    String url = "app/interface/getBusinessInfoAccessoryDetail.json";
    TreeMap<String, Object> params = new TreeMap<String, Object>();
    params.put("productID", productId);
    // Uses the false flag, whereas the order endpoints pass true.
    postRequest(url, jiaMi(params, false), callback);
  }

  
  public static void calculateAccessoryFee(EntityPremiumsToService addInfo, RequestCallback callback) {
    String url = "app/interface/calulateBusinessAccessoryFeeByType.json";
    TreeMap<String, Object> params = new TreeMap<String, Object>();
    // The whole EntityPremiumsToService object is the single acceProduct value.
    params.put("acceProduct", addInfo);
    postRequest(url, jiaMi(params, false), callback);
  }
}
