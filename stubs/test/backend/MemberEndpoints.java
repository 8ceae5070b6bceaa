// Backend stand-in: the endpoints of the member centre and notices (settings, avatar, main brands,
// daily sign-in and points, VIP time bought with points, feedback, notices, contacts), answered
// from what the app sent and what the Store keeps for the user.
package backend;

import backend.BackendServer.Answer;
import backend.BackendServer.Part;
import backend.BackendServer.Request;
import backend.Store.Account;
import backend.Store.CarAction;
import backend.Store.CarOrder;
import backend.Store.Feedback;
import backend.Store.Member;
import backend.Store.Notice;
import backend.Store.Quote;

import backend.Store.SearchCar;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.IntPredicate;

final class MemberEndpoints {
    private static final long DAY = 24L * 60 * 60 * 1000;
    /** Points a daily sign-in gives. */
    private static final int SIGN_IN_POINTS = 5;
    /** Points that buy 30 days of VIP. */
    private static final int VIP_POINTS = 100;

    private static final Gson GSON = new Gson();

    private final Store store;

    private MemberEndpoints(Store store) {
        this.store = store;
    }

    static void addTo(BackendServer server) {
        MemberEndpoints endpoints = new MemberEndpoints(server.store());
        String center = "v2/wh/personalCenter/";
        server.userRoute(center + "getUserIsReceiveMsg.json", endpoints::receiveMessageSetting);
        server.userRoute(center + "setUserIsReceiveMsg.json", endpoints::setReceiveMessage);
        server.userRoute(center + "modifyUserHead.json", endpoints::modifyUserHead);
        server.userRoute(center + "updateMainBrand.json", (request, user) -> {
            user.mainBrand = request.field("mainBrand");
            return Answer.ok("主营品牌已更新", null);
        });
        server.userRoute(center + "opinionFeedback.json", endpoints::feedback);
        server.userRoute("app/personalCenter/myNoticeInfoList.json", (request, user) ->
                Answer.page("获取成功", endpoints.notices(user), notice -> notice.msgID, request));
        server.userRoute(center + "setNoticeReaded.json", endpoints::setNoticeRead);
        server.userRoute("v2/wh/mainPage/sign.json", endpoints::signIn);
        server.userRoute("v2/wh/mainPage/pointsObtainRecordList.json", (request, user) ->
                Answer.page("获取成功", endpoints.store.member(user.userID).points, record -> record.id, request));
        server.userRoute("v2/wh/mainPage/queryVip.json", endpoints::queryVip);
        server.userRoute("v2/wh/mainPage/setVIP.json", endpoints::setVip);
        server.userRoute("v2/wh/myContact/uploadMyContacts.json", endpoints::uploadContacts);
        server.userRoute(center + "cancelCollect.json", endpoints::cancelCollect);
        server.userRoute(center + "myCollectSearchCar.json", (request, user) ->
                endpoints.collected(request, user, 1, id -> endpoints.store.searchCars.stream()
                        .filter(car -> String.valueOf(car.carID).equals(id) && !car.deleted).findFirst().orElse(null)));
        server.userRoute(center + "myCollectSalesCar.json", (request, user) ->
                endpoints.collected(request, user, 0, id -> endpoints.store.saleCars().stream()
                        .filter(car -> String.valueOf(car.carID).equals(id)).findFirst().orElse(null)));
        server.userRoute(center + "myCollectSpecialSalesCar.json", (request, user) ->
                endpoints.collected(request, user, 2, id -> endpoints.store.specialCars.stream()
                        .filter(car -> String.valueOf(car.carId).equals(id)).findFirst().orElse(null)));
        server.userRoute(center + "myCollectBusiness.json", (request, user) ->
                endpoints.collected(request, user, 3, id -> endpoints.shoper(id)));
        server.userRoute(center + "mySalescarList.json", (request, user) -> Answer.page("获取成功",
                endpoints.store.saleCars().stream().filter(car -> car.userId == user.userID).toList(),
                car -> car.time, request));
        server.userRoute(center + "refreshSalescarInfo.json", (request, user) -> endpoints.pin(request, "sale",
                id -> endpoints.store.saleCars().stream().filter(car -> car.carID == id && car.userId == user.userID)
                        .findFirst().map(car -> {
                            endpoints.store.touch(car);
                            return car;
                        }).isPresent()));
        server.userRoute(center + "myQuoteList.json", (request, user) -> {
            List<JsonObject> quotes = new ArrayList<>();
            for (int i = endpoints.store.quotes.size() - 1; i >= 0; i--) {
                Quote quote = endpoints.store.quotes.get(i);
                if (quote.quoteUserId == user.userID) {
                    JsonObject json = GSON.toJsonTree(quote).getAsJsonObject();
                    json.addProperty("quoteIsExpired", endpoints.store.disabledQuotes.contains(quote.quoteID));
                    quotes.add(json);
                }
            }
            return Answer.page("获取成功", quotes, quote -> quote.get("quoteID").getAsLong(), request);
        });
        server.userRoute(center + "setMyQuoteValidate.json", (request, user) -> endpoints.setQuoteOn(request, user, true));
        server.userRoute(center + "setMyQuoteInValidate.json", (request, user) -> endpoints.setQuoteOn(request, user, false));
        String myOrder = "v2/wh/myOrder/";
        String[] states = {"UnPayed", "Payed", "Dealed", "Canceled"};
        for (int payStatus = 0; payStatus < states.length; payStatus++) {
            int status = payStatus;
            server.userRoute(myOrder + "getMyPurchased" + states[status] + "OrderList.json",
                    (request, user) -> endpoints.orders(request, user, true, status));
            server.userRoute(myOrder + "getMySale" + states[status] + "OrderList.json",
                    (request, user) -> endpoints.orders(request, user, false, status));
        }
        server.userRoute(myOrder + "getMyPurchasedOrderStatusCount.json", (request, user) -> endpoints.counts(user, true));
        server.userRoute(myOrder + "getMySaleOrderStatusCount.json", (request, user) -> endpoints.counts(user, false));
        server.userRoute(myOrder + "singleOrderDetail.json", (request, user) -> {
            CarOrder order = endpoints.order(request.field("orderNumber"));
            boolean asBuyer = request.intField("marketType", 0) == 2;
            if (order == null || (asBuyer ? order.buyerId != user.userID : endpoints.sellerOf(order) != user.userID)) {
                return Answer.fail("订单不存在");
            }
            return Answer.ok("获取成功", endpoints.orderJson(order));
        });
        server.userRoute(myOrder + "applyCancelOrder.json", (request, user) -> {
            CarOrder order = endpoints.order(request.field("orderNumber"));
            if (order == null || order.buyerId != user.userID) {
                return Answer.fail("订单不存在");
            }
            if (endpoints.payStatus(order) != 0) {
                return Answer.fail("只有未付订金的订单可以取消");
            }
            endpoints.store.orderState(order.orderNumber).cancelled = true;
            return Answer.ok("取消订单成功", null);
        });
        server.userRoute("wallet_darkPool/v1/wh/carorder/buyerAgreeUnfreeze.wallet", (request, user) -> {
            CarOrder order = endpoints.order(request.field("orderNumber"));
            if (order == null || order.buyerId != user.userID) {
                return Answer.fail("订单不存在");
            }
            if (endpoints.payStatus(order) != 1) {
                return Answer.fail("订单未付订金");
            }
            if (!endpoints.store.orderState(order.orderNumber).released) {
                endpoints.store.payFrozen(order.buyerId, order.freezeNumber, endpoints.sellerOf(order), order.earnestMoney,
                        "订金 " + order.orderNumber);
            }
            endpoints.store.orderState(order.orderNumber).released = true;
            return Answer.ok("操作成功", null);
        });
        server.userRoute(center + "mySearchcarList.json", (request, user) -> {
            List<SearchCar> cars = new ArrayList<>();
            for (SearchCar car : endpoints.store.searchCars) {
                if (car.searchCarUserId == user.userID && !car.deleted) {
                    cars.add(car);
                }
            }
            cars.sort(Comparator.comparingLong((SearchCar car) -> endpoints.order("search", car.carID)).reversed());
            return Answer.page("获取成功", cars, car -> endpoints.order("search", car.carID), request);
        });
        server.userRoute(center + "refreshSearchCarInfo.json", (request, user) -> endpoints.pin(request, "search",
                id -> endpoints.store.searchCars.stream().filter(car -> car.carID == id
                        && car.searchCarUserId == user.userID && !car.deleted).findFirst()
                        .map(car -> car.updateTime = Store.formatTime(System.currentTimeMillis())).isPresent()));
    }

    CarOrder order(String orderNumber) {
        return store.carOrders.stream().filter(order -> order.orderNumber.equals(orderNumber)).findFirst().orElse(null);
    }

    /** 0 deposit not paid, 1 paid, 2 deal closed, 3 cancelled. */
    int payStatus(CarOrder order) {
        Store.OrderState state = store.orderState(order.orderNumber);
        return state.cancelled ? 3 : state.dealt ? 2 : order.paid ? 1 : 0;
    }

    /** The seller: who quoted (buyType 0) or published the car for sale (1); 0 for a special-sale car. */
    int sellerOf(CarOrder order) {
        if (order.buyType == 0) {
            return store.quotes.stream().filter(quote -> quote.quoteID == order.quoteID).mapToInt(quote -> quote.quoteUserId)
                    .findFirst().orElse(0);
        }
        return order.buyType == 1 ? store.saleCars.stream().filter(car -> car.carNumber.equals(order.carNumber))
                .mapToInt(car -> car.userId).findFirst().orElse(0) : 0;
    }

    /** The user's orders as buyer or seller, newest first. */
    private List<CarOrder> ordersOf(Account user, boolean asBuyer) {
        List<CarOrder> orders = new ArrayList<>();
        for (CarOrder order : store.carOrders) {
            if (asBuyer ? order.buyerId == user.userID : sellerOf(order) == user.userID) {
                orders.add(0, order);
            }
        }
        return orders;
    }

    private Answer orders(Request request, Account user, boolean asBuyer, int payStatus) {
        List<CarOrder> all = ordersOf(user, asBuyer);
        List<JsonObject> orders = new ArrayList<>();
        for (CarOrder order : all) {
            if (payStatus(order) == payStatus) {
                JsonObject json = orderJson(order);
                json.addProperty("key", all.size() - all.indexOf(order));
                orders.add(json);
            }
        }
        return Answer.page("获取成功", orders, order -> order.get("key").getAsLong(), request);
    }

    private Answer counts(Account user, boolean asBuyer) {
        int[] counts = new int[4];
        for (CarOrder order : ordersOf(user, asBuyer)) {
            counts[payStatus(order)]++;
        }
        Map<String, Object> numbers = new LinkedHashMap<>();
        numbers.put("notPay", counts[0]);
        numbers.put("havePay", counts[1]);
        numbers.put("haveDeal", counts[2]);
        numbers.put("haveCancel", counts[3]);
        return Answer.ok("获取成功", numbers);
    }

    /** An order as the app's OrderBo reads it: orderType 0 car for sale, 1 wanted car (a quote), 2 special-sale car. */
    JsonObject orderJson(CarOrder order) {
        Store.OrderState state = store.orderState(order.orderNumber);
        JsonObject json = new JsonObject();
        json.addProperty("orderNumber", order.orderNumber);
        json.addProperty("orderType", order.buyType == 0 ? 1 : order.buyType == 1 ? 0 : 2);
        json.addProperty("payStatus", payStatus(order));
        json.addProperty("createTime", state.createTime);
        json.addProperty("carNumber", order.carNumber);
        json.addProperty("carBrand", order.carBrand);
        json.addProperty("carSeries", order.carSeries);
        json.addProperty("earnestMoney", order.earnestMoney);
        json.addProperty("payType", order.payType);
        json.addProperty("carorderPaymentID", String.valueOf(order.paymentID));
        json.addProperty("quoteId", order.quoteID);
        json.addProperty("oderCount", order.quantity);
        json.addProperty("isFreezeAmount", state.released);
        json.addProperty("address", order.sellAddress);
        json.addProperty("buyerRemark", order.remark);
        json.addProperty("takeCarSpecificTime", order.takeCarSpecificTime);
        store.quotes.stream().filter(quote -> order.buyType == 0 && quote.quoteID == order.quoteID).findFirst()
                .ifPresent(quote -> {
                    json.addProperty("carCategory", quote.carCategory);
                    json.addProperty("outColor", quote.outColor);
                    json.addProperty("innerColor", quote.innerColor);
                });
        store.saleCars.stream().filter(car -> order.buyType == 1 && car.carNumber.equals(order.carNumber)).findFirst()
                .ifPresent(car -> {
                    json.addProperty("carCategory", car.carCategory);
                    json.addProperty("outColor", car.outColor);
                    json.addProperty("innerColor", car.innerColor);
                    json.addProperty("nakedCarPrice", car.nakedCarPrice);
                });
        store.specialCars.stream().filter(car -> order.buyType == 2 && car.carNumber.equals(order.carNumber)).findFirst()
                .ifPresent(car -> {
                    json.addProperty("carCategory", car.carCategory);
                    json.addProperty("outColor", car.outColor);
                    json.addProperty("innerColor", car.innerColor);
                });
        return json;
    }

    /** Turns one of the user's quotes on or off. */
    private Answer setQuoteOn(Request request, Account user, boolean on) {
        int quoteID = request.intField("quoteID", -1);
        if (store.quotes.stream().noneMatch(quote -> quote.quoteID == quoteID && quote.quoteUserId == user.userID)) {
            return Answer.fail("该报价不存在");
        }
        if (store.disabledQuotes.contains(quoteID) != on) {
            return Answer.fail(on ? "该报价已是启用状态" : "该报价已是停用状态");
        }
        if (on) {
            store.disabledQuotes.remove(quoteID);
        } else {
            store.disabledQuotes.add(quoteID);
        }
        return Answer.ok(on ? "报价已启用" : "报价已停用", null);
    }

    /** The order key of a post: when it was pinned last, else its id (both come from one counter). */
    long order(String kind, int id) {
        return store.pins.getOrDefault(kind + ":" + id, (long) id);
    }

    /** Pins the posts of the ids sent; exists tells (and touches) a post of the user's own. */
    private Answer pin(Request request, String kind, IntPredicate exists) {
        List<String> ids = request.fields("ids");
        if (ids.isEmpty()) {
            return Answer.fail("请选择指定项置顶！");
        }
        for (String id : ids) {
            if (!id.matches("\\d{1,9}") || !exists.test(Integer.parseInt(id))) {
                return Answer.fail("信息不存在");
            }
        }
        if (kind.equals("search")) {
            for (String id : ids) {
                store.pins.put(kind + ":" + id, store.nextId());
            }
        }
        return Answer.ok("置顶成功", null);
    }

    /**
     * The ids a user keeps as favourites of a kind, newest first: those the Store keeps as
     * favourites and the collect actions of the car and merchant pages.
     */
    static List<String> collectedIds(Store store, Account user, int kind) {
        List<String> ids = new ArrayList<>(store.collects(user.userID, kind));
        for (int i = store.carActions.size() - 1; i >= 0; i--) {
            CarAction action = store.carActions.get(i);
            if (action.userID == user.userID && collectKind(action) == kind && !ids.contains(action.target)) {
                ids.add(action.target);
            }
        }
        return ids;
    }

    /** The favourites kind of a collect action (1 sale car, 2 special car; a merchant), or -1. */
    private static int collectKind(CarAction action) {
        if ("collectBusiness".equals(action.action)) {
            return 3;
        }
        return "collect".equals(action.action) && (action.type == 1 || action.type == 2) ? (action.type == 1 ? 0 : 2) : -1;
    }

    private Answer cancelCollect(Request request, Account user) {
        String id = request.field("cancelId");
        int kind = request.intField("type", -1);
        boolean removed = store.collects.removeIf(c -> c.userID == user.userID && c.kind == kind && c.id.equals(id));
        removed |= store.carActions.removeIf(action -> action.userID == user.userID && collectKind(action) == kind
                && action.target.equals(id));
        return removed ? Answer.ok("已取消收藏", null) : Answer.fail("该收藏不存在");
    }

    /**
     * One page of a user's favourites of a kind, newest first, each found by its id (gone ones
     * left out); currTime counts favourites down from the newest.
     */
    private Answer collected(Request request, Account user, int kind, Function<String, Object> find) {
        List<String> ids = collectedIds(store, user, kind);
        String cursor = request.field("currTime");
        int before = cursor == null || !cursor.matches("\\d{1,9}") ? ids.size() : Integer.parseInt(cursor);
        List<Object> page = new ArrayList<>();
        int at = Math.min(before, ids.size());
        while (at > 0 && page.size() < request.intField("pageNumber", 20)) {
            at--;
            Object item = find.apply(ids.get(ids.size() - 1 - at));
            if (item != null) {
                page.add(item);
            }
        }
        return Answer.ok("获取成功", page).with("currTime", String.valueOf(at));
    }

    /** A kept merchant as the app's Shoper reads it. */
    private Map<String, Object> shoper(String userID) {
        Account account = store.accountById(Integer.parseInt(userID));
        return account == null ? null : shoper(account, true);
    }

    /** A merchant as the app's Shoper reads it; isCollect says whether the asker keeps it. */
    static Map<String, Object> shoper(Account account, boolean isCollect) {
        Map<String, Object> shoper = new LinkedHashMap<>();
        shoper.put("userId", account.userID);
        shoper.put("userName", account.userName);
        shoper.put("userAddress", account.address);
        shoper.put("userIsAuthenticate", account.authStatus == 1);
        shoper.put("userIsVip", account.vip);
        shoper.put("userHeadUrl", account.userHead);
        shoper.put("userBusinessNature", account.businessNature);
        shoper.put("userCredibility", account.credibility);
        shoper.put("userConnectPhone", account.contactPhone);
        shoper.put("isCollect", isCollect);
        shoper.put("userIsBigWallet", account.userIsBigWallet);
        return shoper;
    }

    private Answer receiveMessageSetting(Request request, Account user) {
        Map<String, Object> setting = new LinkedHashMap<>();
        setting.put("isPushPhoneMessage", store.member(user.userID).isPushPhoneMessage);
        return Answer.ok("获取成功", List.of(setting));
    }

    private Answer setReceiveMessage(Request request, Account user) {
        String value = request.field("isPushPhoneMessage");
        if (!"true".equals(value) && !"false".equals(value)) {
            return Answer.fail("参数错误");
        }
        store.member(user.userID).isPushPhoneMessage = Boolean.parseBoolean(value);
        return Answer.ok("设置成功", null);
    }

    private Answer modifyUserHead(Request request, Account user) {
        List<Part> images = request.files("images");
        if (images.isEmpty()) {
            return Answer.fail("请选择头像");
        }
        user.userHead = store.addUpload(images.get(0), request.serverUrl);
        return Answer.ok("头像修改成功", null).with("userHead", user.userHead);
    }

    private Answer feedback(Request request, Account user) {
        String content = request.field("content");
        if (content == null || content.trim().isEmpty()) {
            return Answer.fail("反馈内容不能为空");
        }
        Feedback feedback = new Feedback();
        feedback.userID = user.userID;
        feedback.content = content;
        feedback.images = new ArrayList<>();
        for (Part image : request.files("images")) {
            feedback.images.add(store.addUpload(image, request.serverUrl));
        }
        store.addFeedback(feedback);
        return Answer.ok("感谢您的反馈，我们会尽快处理", null);
    }

    /** The user's notices, newest first. */
    private List<Notice> notices(Account user) {
        List<Notice> list = new ArrayList<>();
        for (Notice notice : store.notices) {
            if (notice.userID == user.userID) {
                list.add(0, notice);
            }
        }
        return list;
    }

    private Answer setNoticeRead(Request request, Account user) {
        int msgID = request.intField("msgID", -1);
        for (Notice notice : store.notices) {
            if (notice.msgID == msgID && notice.userID == user.userID) {
                if (!notice.isRead) {
                    notice.isRead = true;
                    user.unreadAnnouCount--;
                }
                return Answer.ok("已读", null);
            }
        }
        return Answer.fail("该消息不存在");
    }

    private Answer signIn(Request request, Account user) {
        if (user.signin) {
            return Answer.fail("今天已经签到过了");
        }
        user.signin = true;
        store.addPoints(user, SIGN_IN_POINTS, "每日签到 +" + SIGN_IN_POINTS);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("score", user.score);
        return Answer.ok("签到成功，积分+" + SIGN_IN_POINTS, result);
    }

    private Answer queryVip(Request request, Account user) {
        Member member = store.member(user.userID);
        long now = System.currentTimeMillis();
        user.vip = member.vipUntil > now;
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("isVip", user.vip);
        info.put("isApplylog", member.vipUntil != 0 && !user.vip);
        info.put("score", user.score);
        info.put("vipTimeRemaining", user.vip ? (int) ((member.vipUntil - now + DAY - 1) / DAY) : 0);
        info.put("openVIPScore", VIP_POINTS);
        return Answer.ok("获取成功", info);
    }

    /** Swaps VIP_POINTS points for 30 more days of VIP. */
    private Answer setVip(Request request, Account user) {
        if (user.score < VIP_POINTS) {
            return Answer.fail("您的积分不足以开通会员！");
        }
        Member member = store.member(user.userID);
        long from = Math.max(member.vipUntil, System.currentTimeMillis());
        member.vipUntil = from + 30 * DAY;
        user.vip = true;
        store.addPoints(user, -VIP_POINTS, "兑换30天会员 -" + VIP_POINTS);
        return Answer.ok("兑换成功", null);
    }

    /** The app users among the uploaded phone numbers (their accounts are their phones). */
    private Answer uploadContacts(Request request, Account user) {
        String phones = request.field("friendPhones");
        Map<String, Map<String, Object>> friends = new LinkedHashMap<>();
        if (phones != null) {
            for (String phone : phones.split(",")) {
                Account friend = store.account(phone.trim());
                if (friend != null && friend != user) {
                    Map<String, Object> shown = new LinkedHashMap<>();
                    shown.put("userID", friend.userID);
                    shown.put("userAccount", friend.userAccount);
                    shown.put("userName", friend.userName);
                    shown.put("userHead", friend.userHead);
                    friends.put(friend.userAccount, shown);
                }
            }
        }
        return Answer.ok("获取成功", new ArrayList<>(friends.values()));
    }
}
