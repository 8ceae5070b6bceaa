// Backend stand-in: the endpoints of the logistics host (open cities, quotes, orders and their
// statuses, ratings, feedback, contact number), under logistics/v2/, and its special-terms page. Cities, fees and the contact
// number come from the "logistics" block of basedata.json; orders live in Store.
package backend;

import backend.BackendServer.Answer;
import backend.BackendServer.Request;
import backend.Store.Account;
import backend.Store.LogisticsOrder;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class LogisticsEndpoints {
    private static final String BASE = "logistics/v2/zyl/";
    /** Cars at or above this price (yuan) may be insured (premiumsType 2). */
    private static final int INSURABLE_PRICE = 300000;

    private final Store store;
    private final JsonObject data;

    private LogisticsEndpoints(Store store) {
        this.store = store;
        this.data = store.baseData.getAsJsonObject("logistics");
    }

    static void addTo(BackendServer server) {
        LogisticsEndpoints endpoints = new LogisticsEndpoints(server.store());
        server.route(BASE + "openCity/getOpenCityData.json", endpoints::openCities);
        server.route(BASE + "logisticsContactNumber.json", request -> {
            JsonObject answer = new JsonObject();
            answer.add("contactNumber", endpoints.data.get("contactNumber"));
            return Answer.ok("获取成功", answer);
        });
        server.route("specialAgreement", request -> Answer.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<title>特殊情况说明</title></head><body><h1>特殊情况说明</h1></body></html>"));
        server.userRoute(BASE + "logisticsQuote/getLogisticsQuoteVersion3.json", endpoints::quote);
        server.userRoute(BASE + "logisticsOrder/saveLogisticsOrderVersion2.json", endpoints::saveOrder);
        server.userRoute(BASE + "logisticsOrder/getLogisticsOrderByPhoneVersion2.json", (request, user) ->
                Answer.page("获取成功", endpoints.store.logisticsOrders(user.userAccount), order -> order.orderId,
                        request));
        server.userRoute(BASE + "logisticsOrder/getLogisticsOrderDetailByLogNumberVersion2.json", (request, user) -> {
            LogisticsOrder order = endpoints.ownOrder(request, user);
            return order == null ? Answer.fail("订单不存在") : Answer.ok("获取成功", List.of(order));
        });
        server.userRoute(BASE + "logisticsOrder/handleLogisticsOrderVersion2.json", endpoints::handleOrder);
        server.userRoute(BASE + "logisticsOrder/addLogisticsOrderEstimate.json", endpoints::rate);
        server.userRoute(BASE + "feedbackInfo/saveFeedbackInfo.json", (request, user) -> {
            String content = request.field("feedbackContent");
            if (content == null || content.isBlank()) {
                return Answer.fail("请输入反馈内容");
            }
            endpoints.store.logisticsFeedback.add(user.userAccount + ": " + content);
            return Answer.ok("提交成功", null);
        });
    }

    /** The open cities by province, without their map places. */
    private Answer openCities(Request request) {
        JsonArray provinces = data.getAsJsonArray("openCities").deepCopy();
        for (JsonElement province : provinces) {
            for (JsonElement city : province.getAsJsonObject().getAsJsonArray("citys")) {
                city.getAsJsonObject().remove("x");
                city.getAsJsonObject().remove("y");
            }
        }
        return Answer.ok("获取成功", provinces);
    }

    /** The open city with that path id, or null. */
    private JsonObject city(String pathId) {
        for (JsonElement province : data.getAsJsonArray("openCities")) {
            for (JsonElement city : province.getAsJsonObject().getAsJsonArray("citys")) {
                if (city.getAsJsonObject().get("pathId").getAsString().equals(pathId)) {
                    return city.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /**
     * The price per car for a route, car price and premium type, in whole yuan; or a refusal
     * message (a String) when the route or premium is not served.
     */
    private Object pricePerCar(Request request) {
        JsonObject from = city(request.field("fromCity"));
        JsonObject to = city(request.field("toCity"));
        if (from == null || from.get("type").getAsInt() == 2) {
            return "始发地未开通物流";
        }
        if (to == null || to.get("type").getAsInt() == 1) {
            return "目的地未开通物流";
        }
        if (from == to) {
            return "目的地与始发地不能是同一个城市";
        }
        int officialPrice = request.intField("officialPrice", 0);
        int premiumsType = request.intField("premiumsType", 0);
        JsonElement perMille = data.getAsJsonObject("premiumPerMille").get(String.valueOf(premiumsType));
        if (officialPrice <= 0 || perMille == null) {
            return "请选择车型";
        }
        if (premiumsType == 2 && officialPrice < INSURABLE_PRICE) {
            return "您的车价未超过30万，只能选择基础保费";
        }
        double km = Math.hypot(from.get("x").getAsDouble() - to.get("x").getAsDouble(),
                from.get("y").getAsDouble() - to.get("y").getAsDouble());
        double freight = data.get("baseFee").getAsDouble() + data.get("perKm").getAsDouble() * km;
        return (int) Math.round(freight + officialPrice * perMille.getAsDouble() / 1000);
    }

    private Answer quote(Request request, Account user) {
        Object price = pricePerCar(request);
        if (price instanceof String) {
            return Answer.fail((String) price);
        }
        JsonObject quote = new JsonObject();
        quote.addProperty("fromCity", request.field("fromCity"));
        quote.addProperty("toCity", request.field("toCity"));
        quote.addProperty("officialPrice", request.intField("officialPrice", 0));
        quote.addProperty("bType", request.intField("premiumsType", 0));
        quote.addProperty("quote", (Integer) price);
        return Answer.ok("查询成功", quote);
    }

    private Answer saveOrder(Request request, Account user) {
        Object price = pricePerCar(request);
        if (price instanceof String) {
            return Answer.fail((String) price);
        }
        int carNum = request.intField("carNum", 0);
        if (carNum < 1) {
            return Answer.fail("请输入车辆数量");
        }
        for (String field : new String[] {"startDate", "fromAddress", "fromPhone", "realName", "toPhone"}) {
            String value = request.field(field);
            if (value == null || value.isBlank()) {
                return Answer.fail("订单信息不完整: " + field);
            }
        }
        LogisticsOrder order = store.addLogisticsOrder(user.userAccount,
                city(request.field("fromCity")).get("cityName").getAsString(),
                city(request.field("toCity")).get("cityName").getAsString(), request.field("carBrand"),
                request.field("carSeries"), request.field("carCategory"), (Integer) price, carNum);
        order.officePrice = request.intField("officialPrice", 0);
        order.premiumsType = request.intField("premiumsType", 0);
        order.startDate = request.field("startDate");
        order.amOrPm = request.field("amOrPm");
        order.innerColor = request.field("innerColor");
        order.outColor = request.field("outColor");
        order.fromPhone = request.field("fromPhone");
        order.fromAddress = request.field("fromAddress");
        order.toPhone = request.field("toPhone");
        order.realName = request.field("realName");
        order.toIDCard = request.field("toIDCard");
        order.vehicleFrameNO = request.field("vehicleFrameNO");
        order.remark = request.field("remark");
        order.couponContent = request.field("couponContent");
        JsonObject saved = new JsonObject();
        saved.addProperty("logNumber", order.logNumber);
        saved.addProperty("orderNumber", order.orderNumber);
        saved.addProperty("orderId", order.orderId);
        return Answer.ok("下单成功", saved);
    }

    /** The order named by the request's logNumber when it is this user's, or null. */
    private LogisticsOrder ownOrder(Request request, Account user) {
        LogisticsOrder order = store.logisticsOrder(request.field("logNumber"));
        return order != null && order.contactPhone.equals(user.userAccount) ? order : null;
    }

    /**
     * operatType 0 cancels an unpaid order; on an inspected one (12) 1 asks for a new inspection,
     * 2 passes it and 3 cancels it (the freight is then refunded); 4 signs for a car on its way.
     */
    private Answer handleOrder(Request request, Account user) {
        LogisticsOrder order = ownOrder(request, user);
        if (order == null) {
            return Answer.fail("订单不存在");
        }
        int type = request.intField("operatType", -1);
        int status = order.orderStatus;
        boolean inspected = status == 12;
        if (type == 0 && status == 1) {
            order.orderStatus = 0;
        } else if (type == 1 && inspected) {
            String reason = request.field("remarks");
            if (reason == null || reason.isBlank()) {
                return Answer.fail("请输入原因");
            }
            order.orderStatus = 11;
            order.checkCarImages.clear();
        } else if (type == 2 && inspected) {
            order.orderStatus = 2;
        } else if (type == 3 && inspected) {
            order.orderStatus = 13;
        } else if (type == 4 && (status == 3 || status == 31)) {
            store.addLogisticsTrack(order.logNumber, "4", order.toCity);
            order.orderStatus = 4;
        } else {
            return Answer.fail("订单状态已变更，请刷新");
        }
        order.remarks = request.field("remarks");
        return Answer.ok("操作成功", null);
    }

    private Answer rate(Request request, Account user) {
        LogisticsOrder order = ownOrder(request, user);
        if (order == null || order.orderStatus != 4) {
            return Answer.fail("该订单不能评价");
        }
        int[] scores = {request.intField("speedScore", 0), request.intField("fieldServiceScore", 0),
                request.intField("platformServiceScore", 0)};
        for (int score : scores) {
            if (score < 1 || score > 5) {
                return Answer.fail("评分须为1到5分");
            }
        }
        order.scores = scores;
        order.orderStatus = 5;
        return Answer.ok("评价成功", null);
    }
}
