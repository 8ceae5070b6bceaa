// Backend stand-in: the endpoints of the wanted-car area: the wanted-car lists, keyword
// search, details, publish, edit and delete, reports and phone records, quotes on a wanted car and
// orders with their deposit. Every answer is computed from what the app sent and what Store holds.
package backend;

import backend.BackendServer.Answer;
import backend.BackendServer.Request;
import backend.Store.Account;
import backend.Store.SearchCar;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class SearchcarEndpoints {
    private static final Gson GSON = new Gson();
    private static final long DAY = 24L * 60 * 60 * 1000;

    private final Store store;

    private SearchcarEndpoints(Store store) {
        this.store = store;
    }

    static void addTo(BackendServer server) {
        SearchcarEndpoints endpoints = new SearchcarEndpoints(server.store());
        server.route("v2/wh/searchCar/listNoCondition.json", request -> endpoints.list(request, car -> true, true));
        server.route("app/searchCar/listWithCondition.json", request -> endpoints.list(request,
                car -> matches(request.field("brandResult"), car.carBrand)
                        && matches(request.field("seriesResult"), car.carSeries)
                        && matches(request.field("officalQuoteResult"), String.valueOf(car.officialPrice)), false));
        server.route("v2/wh/searchCar/advancedSearch.json", request -> endpoints.list(request,
                car -> matches(request.field("brandName"), car.carBrand)
                        && matches(request.field("seriesName"), car.carSeries)
                        && matches(request.field("categorysName"), car.carCategory)
                        && (isEmpty(request.field("sellAddressIdPath")) || car.sellAddressIdPath != null
                                && car.sellAddressIdPath.startsWith(request.field("sellAddressIdPath")))
                        && (request.intField("searchStatus", 0) == 0
                                || request.intField("searchStatus", 0) == car.carSearchStatus), false));
        server.route("app/searchCar/searchCarLuncene.json", endpoints::searchByKeys);
        server.route("app/searchCar/details.json", endpoints::details);
        server.route("share/searchcar/*", endpoints::sharePage);
        server.userRoute("v2/wh/searchCar/delSearchCar.json", endpoints::delete);
        server.userRoute("v2/wh/searchCar/publishSearchCar.json", endpoints::publish);
        server.userRoute("v2/wh/searchCar/modifyValidateTime.json", endpoints::modify);
        server.userRoute("v2/wh/searchCar/quoteSubmitZhongGui.json", (request, user) -> endpoints.quote(request, user, false));
        server.userRoute("v2/wh/searchCar/quoteSubmitMeiGui.json", (request, user) -> endpoints.quote(request, user, false));
        server.userRoute("app/searchCar/updateQuoteZhongGui.json", (request, user) -> endpoints.quote(request, user, true));
        server.userRoute("app/searchCar/updateQuoteMeiGui.json", (request, user) -> endpoints.quote(request, user, true));
        server.userRoute("app/searchCar/getUserQuoteDetail.json", endpoints::myQuote);
        server.route("v2/wh/searchCar/quotePersonList.json", endpoints::quotes);
        server.userRoute("v2/wh/searchCar/orderQuoteCar.json", endpoints::orderQuote);
        server.userRoute("v2/wh/saleCar/immediatelyBuy.json", endpoints::orderSaleCar);
        server.userRoute("v2/wh/mainPage/immediatelyBySpecialSalesCar.json", endpoints::orderSpecialCar);
        server.route("v2/wh/searchCar/singleQuoteDetail.json", endpoints::quoteDetail);
        server.userRoute("v2/wh/myContact/sxbVerifyRecord.json", (request, user) -> endpoints.record(request, user, "verify"));
        server.userRoute("v2/wh/appV201/recordPhone.json", (request, user) -> endpoints.record(request, user, "phone"));
    }

    /**
     * One page, newest first, of the live wanted cars that pass the filter; the tab's plain list
     * also holds the open bidding searches.
     */
    private Answer list(Request request, Predicate<SearchCar> filter, boolean withBidding) {
        List<JsonObject> cars = new ArrayList<>();
        for (int i = store.searchCars.size() - 1; i >= 0; i--) {
            SearchCar car = store.searchCars.get(i);
            if (!car.deleted && filter.test(car)) {
                cars.add(json(car, request));
            }
        }
        if (withBidding) {
            BidEndpoints.openSearchRows(store).forEach(row -> cars.add(GSON.toJsonTree(row).getAsJsonObject()));
            cars.sort((a, b) -> Long.compare(b.get("carID").getAsLong(), a.get("carID").getAsLong()));
        }
        return Answer.page("获取成功", cars, car -> car.get("carID").getAsLong(), request);
    }

    /**
     * The ways the keyword matches the stored cars: a brand alone (type -1) or a brand and series
     * (type 1), each once.
     */
    private Answer searchByKeys(Request request) {
        String keys = request.field("keys") == null ? "" : request.field("keys").trim();
        Map<String, JsonObject> details = new LinkedHashMap<>();
        // The sale-car tab asks the same endpoint: the models of the cars for sale match too.
        List<String[]> models = new ArrayList<>();
        for (SearchCar car : store.searchCars) {
            if (!car.deleted) {
                models.add(new String[] {car.carBrand, car.carSeries});
            }
        }
        for (Store.SaleCar car : store.saleCars()) {
            models.add(new String[] {car.carBrand, car.carSeries});
        }
        for (String[] model : models) {
            if (keys.isEmpty()) {
                continue;
            }
            if (model[1] != null && model[1].contains(keys)) {
                details.putIfAbsent("1|" + model[0] + "|" + model[1], detail(1, model[0], model[1]));
            } else if (model[0] != null && model[0].contains(keys)) {
                details.putIfAbsent("-1|" + model[0], detail(-1, model[0], null));
            }
        }
        JsonObject info = new JsonObject();
        JsonArray list = new JsonArray();
        details.values().forEach(list::add);
        info.add("details", list);
        return Answer.ok("获取成功", info);
    }

    private Answer details(Request request) {
        SearchCar car = store.searchCar(request.field("carNumber"));
        if (car == null || car.deleted) {
            return Answer.fail("该寻车信息不存在");
        }
        JsonObject json = json(car, request);
        Account viewer = store.viewer(request.field("token"));
        store.quotes(car.carNumber).stream().filter(quote -> viewer != null && quote.quoteUserId == viewer.userID)
                .findFirst().ifPresent(quote -> json.addProperty("quoteStatus", quote.checkStatus == 1 ? 1 : 3));
        return Answer.ok("获取成功", json);
    }

    /** The page a shared wanted car links to. */
    private Answer sharePage(Request request) {
        SearchCar car = store.searchCar(request.path.substring("share/searchcar/".length()));
        if (car == null || car.deleted) {
            return Answer.status(404, "No wanted car " + request.path);
        }
        return sharePage(title(car), car.carCategory);
    }

    /** A shared car's page: its title and description. */
    static Answer sharePage(String title, String description) {
        return Answer.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1><p>" + description + "</p></body></html>");
    }

    /** A new wanted car of the logged-in user; it waits for its payment (carIsPay false). */
    private Answer publish(Request request, Account user) {
        if (isEmpty(request.field("carBrand")) || isEmpty(request.field("carSeries"))
                || isEmpty(request.field("carCategory")) || request.intField("officialPrice", 0) < 1) {
            return Answer.fail("请填写完整的车辆信息");
        }
        long now = System.currentTimeMillis();
        SearchCar car = store.searchCar(store.addSearchCar(user.userID, request.field("carBrand"),
                request.field("carSeries"), request.field("carCategory"), request.field("outColor"),
                request.field("innerColor"), now + request.intField("validTime", 7) * DAY));
        car.cartype = request.intField("cartype", 0);
        car.factoryName = request.field("factoryName");
        car.officialPrice = request.intField("officialPrice", 0);
        car.formatedOfficialPrice = price(car.officialPrice);
        car.haveOfficeAdded = request.intField("haveOfficeAdded", 1);
        car.carRemark = request.field("remark");
        car.inputConfiguration = request.field("inputConfiguration");
        car.carStatus = request.field("carStatus");
        car.sellAddress = request.field("sellAddress");
        car.sellAddressIdPath = request.field("sellAddressIdPath");
        car.validTime = request.intField("validTime", 7);
        car.hidePhoneNumber = Boolean.parseBoolean(request.field("hidePhoneNumber"));
        car.carSearchStatus = request.intField("carSearchStatus", 0);
        car.expectationMarket = request.intField("expectationMarket", 0);
        car.payType = request.intField("payType", 0);
        car.earnestMoney = request.intField("earnestMoney", 0);
        car.searchCarUserName = user.userName;
        car.searchCarUserConnectPhone = user.userAccount;
        JsonObject datas = new JsonObject();
        datas.addProperty("carNumber", car.carNumber);
        datas.addProperty("paymentID", car.carID);
        datas.addProperty("earnestMoney", car.earnestMoney);
        return Answer.ok("发布成功", datas);
    }

    /** The owner changes the editable fields; a new validTime runs from now. */
    private Answer modify(Request request, Account user) {
        SearchCar car = store.searchCar(request.field("carNumber"));
        if (car == null || car.deleted) {
            return Answer.fail("该寻车信息不存在");
        }
        if (car.searchCarUserId != user.userID) {
            return Answer.fail("只能修改自己发布的寻车");
        }
        car.carRemark = request.field("remark");
        car.inputConfiguration = request.field("inputConfiguration");
        car.carStatus = request.intField("carStatus", 1) == 0 ? "期货" : "现货";
        if (!isEmpty(request.field("sellAddress"))) {
            car.sellAddress = request.field("sellAddress");
            car.sellAddressIdPath = request.field("sellAddressIdPath");
        }
        car.validTime = request.intField("validTime", car.validTime);
        car.expireAt(System.currentTimeMillis() + car.validTime * DAY);
        car.hidePhoneNumber = Boolean.parseBoolean(request.field("hidePhoneNumber"));
        car.updateTime = Store.formatTime(System.currentTimeMillis());
        return Answer.ok("修改成功", null);
    }

    /**
     * A user's quote on a wanted car, new or changed; one per user and car. A catalog car's price
     * is its guide price plus the signed change (yuan, or percent of it; 优惠 comes negative), a
     * typed car's the typed money.
     */
    private Answer quote(Request request, Account user, boolean update) {
        SearchCar car = store.searchCar(request.field("number"));
        if (car == null || car.deleted) {
            return Answer.fail("该寻车信息不存在");
        }
        if (car.searchCarUserId == user.userID) {
            return Answer.fail("不能给自己的寻车报价");
        }
        if (car.expiresAt < System.currentTimeMillis()) {
            return Answer.fail("该寻车已过期");
        }
        Store.Quote quote = store.quotes.stream().filter(one -> one.number.equals(car.carNumber)
                && one.quoteUserId == user.userID).findFirst().orElse(null);
        if (update != (quote != null) || update && quote.quoteID != request.intField("quoteID", -1)) {
            return Answer.fail(update ? "报价不存在" : "您已报过价");
        }
        if (quote == null) {
            quote = new Store.Quote();
            quote.quoteID = (int) store.nextId();
            quote.quoteNumber = "QP" + quote.quoteID;
            quote.number = car.carNumber;
            quote.searchCarNumber = car.carNumber;
            quote.quoteUserId = user.userID;
            quote.quoteUserName = user.userName;
            quote.quoteUserConnectPhone = user.userAccount;
            quote.quoteUserAddress = user.area;
            quote.carBrand = car.carBrand;
            quote.carSeries = car.carSeries;
            quote.carCategory = car.carCategory;
            quote.outColor = car.outColor;
            quote.innerColor = car.innerColor;
            quote.officialPrice = car.officialPrice;
            quote.isInputCar = car.cartype == 1;
            store.quotes.add(quote);
        }
        quote.takeTime = request.intField("takeTime", 0);
        quote.activeTime = request.intField("activeTime", 24);
        quote.remark = request.field("remark");
        quote.carriageFee = request.intField("carriageFee", 0);
        quote.quoteFreightCost = quote.carriageFee;
        List<String> images = new ArrayList<>();
        if (!isEmpty(request.field("imageNames"))) {
            images.addAll(List.of(request.field("imageNames").split(",")));
        }
        for (BackendServer.Part part : request.files("images")) {
            images.add(store.addUpload(part, request.serverUrl));
        }
        quote.images = images;
        quote.quotePictureCount = images.size();
        int price;
        if (request.path.contains("MeiGui")) {
            quote.inputMoney = request.intField("inputMoney", 0);
            quote.inputPreferential = request.field("inputPreferential");
            quote.inputConfiguration = request.field("inputConfiguration");
            price = quote.inputMoney;
        } else {
            quote.favorableType = request.intField("favorableType", 0);
            quote.favorableDot = Float.parseFloat(request.field("favorableDot") == null ? "0" : request.field("favorableDot"));
            quote.favorableMoney = request.intField("favorableMoney", 0);
            quote.haveAccessories = Boolean.parseBoolean(request.field("haveAccessories"));
            quote.accessoriesDescrption = request.field("accessoriesDescrption");
            quote.accessoriesMoney = request.intField("accessoriesMoney", 0);
            price = quote.favorableType == 0 ? car.officialPrice + quote.favorableMoney
                    : Math.round(car.officialPrice * (100 + quote.favorableDot) / 100);
        }
        long now = System.currentTimeMillis();
        quote.quotePrice = price(price);
        quote.quoteFormatePrice = price(price);
        quote.earnestMoney = car.earnestMoney > 0 ? car.earnestMoney : price / 100;
        quote.updateTime = Store.formatTime(now);
        quote.formatExpiredTime = Store.formatTime(now + quote.activeTime * 60L * 60 * 1000);
        return Answer.ok(update ? "报价修改成功" : "报价提交成功", null);
    }

    /** The asking user's own quote on a wanted car (searchNumber), or none. */
    private Answer myQuote(Request request, Account user) {
        return Answer.ok("获取成功", store.quotes.stream().filter(quote -> quote.number.equals(request.field("searchNumber"))
                && quote.quoteUserId == user.userID).findFirst().orElse(null));
    }

    /** The passed quotes on a wanted car, newest first, paged by their id. */
    private Answer quotes(Request request) {
        List<Store.Quote> quotes = new ArrayList<>(store.quotes(request.field("number")).stream()
                .filter(quote -> quote.checkStatus == 1).toList());
        java.util.Collections.reverse(quotes);
        return Answer.page("获取成功", quotes.stream().map(this::quoteJson).toList(),
                quote -> quote.get("quoteID").getAsLong(), request);
    }

    private Answer quoteDetail(Request request) {
        int id = request.intField("quoteID", -1);
        Store.Quote quote = store.quotes.stream().filter(one -> one.quoteID == id).findFirst().orElse(null);
        return quote == null ? Answer.fail("该报价不存在") : Answer.ok("获取成功", quoteJson(quote));
    }

    private JsonObject quoteJson(Store.Quote quote) {
        JsonObject json = GSON.toJsonTree(quote).getAsJsonObject();
        json.addProperty("quoteIsExpired", quote.formatExpiredTime != null
                && Store.formatTime(System.currentTimeMillis()).compareTo(quote.formatExpiredTime) > 0);
        json.addProperty("isOrder", store.carOrders.stream().anyMatch(order -> order.quoteID == quote.quoteID));
        return json;
    }

    /** The owner of a wanted car orders on a quote it received; the deposit is the quote's. */
    private Answer orderQuote(Request request, Account user) {
        int quoteID = request.intField("quoteID", -1);
        Store.Quote quote = store.quotes.stream().filter(one -> one.quoteID == quoteID).findFirst().orElse(null);
        SearchCar car = quote == null ? null : store.searchCar(quote.number);
        if (car == null || car.searchCarUserId != user.userID) {
            return Answer.fail("该报价不存在");
        }
        if (store.carOrders.stream().anyMatch(order -> order.quoteID == quoteID)) {
            return Answer.fail("该报价已下单");
        }
        if (isEmpty(request.field("takeCarSpecificTime"))) {
            return Answer.fail("请选择提车时间");
        }
        Store.CarOrder order = newOrder(user, 0, car.carNumber, car.carBrand, car.carSeries, 1, quote.earnestMoney, request);
        order.quoteID = quoteID;
        return placed(order);
    }

    /** An order for count cars of a car for sale, at its deposit each, while that many are left. */
    private Answer orderSaleCar(Request request, Account user) {
        Store.SaleCar car = store.saleCar(request.field("carNumber"));
        if (car == null || car.deleted) {
            return Answer.fail("该车辆不存在");
        }
        if (car.userId == user.userID) {
            return Answer.fail("不能购买自己的车辆");
        }
        int count = request.intField("count", 0);
        if (count < 1 || count > car.carCount - car.payingEarnestMoney - car.haveSaleCarNumber) {
            return Answer.fail("订购数量不能大于可订购数量");
        }
        car.payingEarnestMoney += count;
        return placed(newOrder(user, 1, car.carNumber, car.carBrand, car.carSeries, count, car.earnestMoney, request));
    }

    /** An order for purchaseNum special-sale cars while that many can be bought. */
    private Answer orderSpecialCar(Request request, Account user) {
        Store.SpecialCar car = store.specialCar(request.field("carNumber"));
        if (car == null) {
            return Answer.fail("该车辆不存在");
        }
        int count = request.intField("purchaseNum", 0);
        if (count < 1 || count > car.canPurchaseNumber) {
            return Answer.fail("订购数量不能大于可订购数量");
        }
        car.canPurchaseNumber -= count;
        return placed(newOrder(user, 2, car.carNumber, car.carBrand, car.carSeries, count, car.earnestMoney, request));
    }

    private Store.CarOrder newOrder(Account user, int buyType, String carNumber, String brand, String series, int count,
                                    int deposit, Request request) {
        Store.CarOrder order = new Store.CarOrder();
        order.paymentID = (int) store.nextId();
        order.orderNumber = "OD" + order.paymentID;
        order.buyerId = user.userID;
        order.buyType = buyType;
        order.carNumber = carNumber;
        order.carBrand = brand;
        order.carSeries = series;
        order.quantity = count;
        order.earnestMoney = deposit * count;
        order.payType = request.intField("isLogistic", 1);
        order.hasOnWay = request.intField("isLoans", 2);
        order.takeCarSpecificTime = request.field("takeCarSpecificTime");
        order.remark = request.field("remark");
        order.sellAddress = request.field("sellAddress");
        store.carOrders.add(order);
        return order;
    }

    private static Answer placed(Store.CarOrder order) {
        JsonObject datas = new JsonObject();
        datas.addProperty("orderNumber", order.orderNumber);
        datas.addProperty("carorderPaymentID", String.valueOf(order.paymentID));
        datas.addProperty("earnestMoney", order.earnestMoney);
        return Answer.ok("下单成功，请支付订金" + order.earnestMoney + "元", datas);
    }

    /** Yuan as the app shows a price: "32.18万". */
    static String price(int yuan) {
        return new java.math.BigDecimal(yuan).movePointLeft(4).stripTrailingZeros().toPlainString() + "万";
    }

    /** The owner deletes a wanted car by its id. */
    private Answer delete(Request request, Account user) {
        int id = request.intField("id", -1);
        SearchCar car = store.searchCars.stream().filter(one -> one.carID == id && !one.deleted).findFirst().orElse(null);
        if (car == null) {
            return Answer.fail("该寻车信息不存在");
        }
        if (car.searchCarUserId != user.userID) {
            return Answer.fail("只能删除自己发布的寻车");
        }
        car.deleted = true;
        return Answer.ok("删除成功", null);
    }

    /** Keeps a phone call or a report on a car. */
    private Answer record(Request request, Account user, String kind) {
        SearchCar car = store.searchCar(request.field("carNumber"));
        boolean quoted = store.quotes.stream().anyMatch(quote -> quote.quoteNumber.equals(request.field("carNumber")));
        // Calls and follows of cars for sale and special-sale cars are recorded here too.
        boolean forSale = store.saleCar(request.field("carNumber")) != null
                || store.specialCar(request.field("carNumber")) != null;
        if (car == null && !quoted && !forSale) {
            return Answer.fail("该车辆不存在");
        }
        Store.ContactRecord record = new Store.ContactRecord();
        record.userID = user.userID;
        record.kind = kind;
        record.carNumber = request.field("carNumber");
        record.content = request.field("content");
        record.type = request.intField("type", 0);
        store.contactRecords.add(record);
        return Answer.ok("记录成功", null);
    }

    /** The car as the app reads it: its quote counts and its share. */
    private JsonObject json(SearchCar car, Request request) {
        JsonObject json = GSON.toJsonTree(car).getAsJsonObject();
        List<Store.Quote> quotes = store.quotes(car.carNumber);
        json.addProperty("quoteUserNumbers", quotes.size());
        json.addProperty("quotePassedNumbers", quotes.stream().filter(quote -> quote.checkStatus == 1).count());
        JsonObject share = new JsonObject();
        share.addProperty("title", title(car));
        share.addProperty("shareDescription", car.carCategory);
        share.addProperty("url", request.serverUrl + "share/searchcar/" + car.carNumber);
        json.add("share", share);
        return json;
    }

    private static String title(SearchCar car) {
        return "寻 " + car.carBrand + " " + car.carSeries;
    }

    private static JsonObject detail(int type, String brand, String series) {
        JsonObject detail = new JsonObject();
        detail.addProperty("type", type);
        detail.addProperty("brand", brand);
        detail.addProperty("series", series);
        return detail;
    }

    private static boolean matches(String wanted, String value) {
        return isEmpty(wanted) || wanted.equals(value);
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
