// Backend stand-in: the endpoints of cars for sale and special-sale cars: lists by time cursor,
// keyword and condition searches, detail by car number, publish, modify and delete, contact and
// follow records, collect, report, and the special-sale list, brands and detail. Every answer
// comes from what the app sent and what the Store holds.
package backend;

import backend.BackendServer.Answer;
import backend.BackendServer.Part;
import backend.BackendServer.Request;
import backend.Store.Account;
import backend.Store.CarAction;
import backend.Store.SaleCar;
import backend.Store.SpecialCar;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.function.ToLongFunction;

final class SellcarEndpoints {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final Gson GSON = new Gson();

    private final Store store;

    private SellcarEndpoints(Store store) {
        this.store = store;
    }

    static void addTo(BackendServer server) {
        SellcarEndpoints endpoints = new SellcarEndpoints(server.store());
        server.route("v2/wh/saleCar/listNoCondition.json", request ->
                Answer.page("获取成功", endpoints.store.saleCars(), car -> car.time, request));
        server.route("app/saleCar/listWithCondition.json", endpoints::listWithCondition);
        server.route("v2/wh/saleCar/listWithCondition.json", endpoints::listByBrand);
        server.route("v2/wh/saleCar/advancedSearch.json", endpoints::advancedSearch);
        server.route("v2/wh/saleCar/singleDetail.json", endpoints::detail);
        server.userRoute("v2/wh/saleCar/publishSaleCarZhongGui.json", (request, user) -> endpoints.publish(request, user, false));
        server.userRoute("v2/wh/saleCar/publishSaleCarMeiGui.json", (request, user) -> endpoints.publish(request, user, true));
        server.userRoute("v2/wh/saleCar/modifySalecarInfo.json", endpoints::modify);
        server.userRoute("v2/wh/saleCar/delSalesCar.json", endpoints::delete);
        server.userRoute("v2/wh/saleCar/collectInfo.json", endpoints::collect);
        server.userRoute("v2/wh/saleCar/collectBusiness.json", endpoints::collectBusiness);
        server.userRoute("v2/wh/saleCar/reportSalesCar.json", endpoints::report);
        server.route("v2/wh/mainPage/specialSalescarList.json", request -> Answer.page("获取成功",
                endpoints.store.specialCars.stream().filter(car -> isBlank(request.field("brand"))
                        || request.field("brand").equals(car.carBrand)).toList(), car -> car.time, request));
        server.route("v2/wh/mainPage/getSpecialsalescarBrands.json", endpoints::specialBrands);
        server.route("v2/wh/mainPage/singleSpecialSalescarDetail.json", endpoints::specialDetail);
        server.route("v2/wh/mainPage/specialsalescarPushList.json", endpoints::specialPushList);
        server.route("share/salecar/*", request -> {
            SaleCar car = endpoints.store.saleCar(request.path.substring("share/salecar/".length()));
            return car == null || car.deleted ? Answer.status(404, "No car for sale " + request.path)
                    : SearchcarEndpoints.sharePage(car.carBrand + " " + car.carSeries, car.carCategory);
        });
        server.route("share/special/*", request -> {
            SpecialCar car = endpoints.store.specialCar(request.path.substring("share/special/".length()));
            return car == null ? Answer.status(404, "No special-sale car " + request.path)
                    : SearchcarEndpoints.sharePage("特卖 " + car.carBrand + " " + car.carSeries, car.carCategory);
        });
    }

    private static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /**
     * One page of a newest-first list whose cursor comes under the field cursorField (currTime or
     * requestTime): the items keyed below it, at most pageNumber; currTime of the answer is the
     * key of the last item given.
     */
    private static <T> Answer page(List<T> newestFirst, ToLongFunction<T> key, Request request, String cursorField) {
        String cursor = request.field(cursorField);
        long before;
        try {
            before = isBlank(cursor) ? Long.MAX_VALUE : Long.parseLong(cursor.trim());
        } catch (NumberFormatException e) {
            before = Long.MAX_VALUE;
        }
        long limit = before;
        List<T> page = newestFirst.stream().filter(item -> key.applyAsLong(item) < limit)
                .limit(request.intField("pageNumber", 20)).toList();
        String next = page.isEmpty() ? (cursor == null ? "" : cursor)
                : String.valueOf(key.applyAsLong(page.get(page.size() - 1)));
        return Answer.ok("获取成功", page).with("currTime", next);
    }

    private List<SaleCar> saleCars(Predicate<SaleCar> filter) {
        return store.saleCars().stream().filter(filter).toList();
    }

    /**
     * Sale cars of a keyword match: brand and series when sent, and the guide price when sent;
     * paged by requestTime. extra.searchSpecialCar gives back the page flag the app sent.
     */
    private Answer listWithCondition(Request request) {
        String brand = request.field("brandResult");
        String series = request.field("seriesResult");
        String quote = request.field("officalQuoteResult");
        List<SaleCar> cars = saleCars(car -> (isBlank(brand) || brand.equals(car.carBrand))
                && (isBlank(series) || series.equals(car.carSeries))
                && (isBlank(quote) || quote.equals(String.valueOf(car.officialPrice))));
        JsonObject extra = new JsonObject();
        extra.addProperty("searchSpecialCar", request.intField("isSearchSpecialCar", 1));
        return page(cars, car -> car.time, request, "requestTime").with("extra", extra);
    }

    /** Sale cars whose brand, series or category holds the typed text; paged by currTime. */
    private Answer listByBrand(Request request) {
        String text = request.field("brand");
        List<SaleCar> cars = saleCars(car -> isBlank(text) || (car.carBrand + car.carSeries + car.carCategory)
                .contains(text.trim()));
        JsonObject extra = new JsonObject();
        extra.addProperty("searchSpecialCar", request.intField("isSearchSpecialCar", 1));
        return page(cars, car -> car.time, request, "currTime").with("extra", extra);
    }

    /**
     * The advanced filter: each condition sent narrows the list (brand, series, category by name,
     * the seller's area by path prefix, car status 1 future / 2 present, 0 any: one above the
     * code the publish forms send).
     */
    private Answer advancedSearch(Request request) {
        String brand = request.field("brandName");
        String series = request.field("seriesName");
        String category = request.field("categorysName");
        String path = request.field("sellerAddressPathId");
        int status = request.intField("carStatus", 0);
        List<SaleCar> cars = saleCars(car -> (isBlank(brand) || brand.equals(car.carBrand))
                && (isBlank(series) || series.equals(car.carSeries))
                && (isBlank(category) || category.equals(car.carCategory))
                && (isBlank(path) || (car.sellAddressPathId != null && car.sellAddressPathId.startsWith(path)))
                && (status <= 0 || status - 1 == car.carStatusCode));
        JsonObject extra = new JsonObject();
        extra.addProperty("searchSpecialCar", request.intField("isSearchSpecialCar", 1));
        return page(cars, car -> car.time, request, "currTime").with("extra", extra);
    }

    private Answer detail(Request request) {
        SaleCar car = store.saleCar(request.field("carNumber"));
        if (car == null || car.deleted) {
            return Answer.fail("该车源不存在或已删除");
        }
        JsonObject json = GSON.toJsonTree(car).getAsJsonObject();
        JsonObject share = new JsonObject();
        share.addProperty("title", car.carBrand + " " + car.carSeries);
        share.addProperty("shareDescription", car.carCategory);
        share.addProperty("url", request.serverUrl + "share/salecar/" + car.carNumber);
        json.add("share", share);
        return Answer.ok("获取成功", json);
    }

    /** A favourite: carType 1 a sale car, 2 a special car, by its id; once each. */
    private Answer collect(Request request, Account user) {
        String carID = request.field("carID");
        int carType = request.intField("carType", 1);
        boolean known = carType == 2
                ? store.specialCars.stream().anyMatch(car -> String.valueOf(car.carId).equals(carID))
                : store.saleCars().stream().anyMatch(car -> String.valueOf(car.carID).equals(carID));
        if (!known) {
            return Answer.fail("该车源不存在");
        }
        if (done(user, "collect", carType, carID)) {
            return Answer.fail(carType == 2 ? "您已询价过该车源" : "您已收藏过该车源");
        }
        store.carActions.add(new CarAction(user.userID, "collect", carType, carID, null));
        return Answer.ok(carType == 2 ? "询价已提交，客服将尽快与您联系" : "收藏成功", null);
    }

    /** Adds a seller to the user's merchants; not oneself, and once each. */
    private Answer collectBusiness(Request request, Account user) {
        String businessID = request.field("businessID");
        if (String.valueOf(user.userID).equals(businessID)) {
            return Answer.fail("不能添加自己");
        }
        if (done(user, "collectBusiness", 0, businessID)) {
            return Answer.fail("您已添加过该商家");
        }
        store.carActions.add(new CarAction(user.userID, "collectBusiness", 0, businessID, null));
        return Answer.ok("添加成功", null);
    }

    private Answer report(Request request, Account user) {
        SaleCar car = store.saleCar(request.field("carNumber"));
        String content = request.field("reportContent");
        if (car == null || car.deleted) {
            return Answer.fail("该车源不存在");
        }
        if (isBlank(content)) {
            return Answer.fail("请填写举报原因");
        }
        store.carActions.add(new CarAction(user.userID, "report", 1, car.carNumber, content));
        return Answer.ok("举报成功，我们会尽快处理", null);
    }

    private boolean done(Account user, String action, int type, String target) {
        return store.carActions.stream().anyMatch(done -> done.userID == user.userID && done.action.equals(action)
                && done.type == type && done.target.equals(target));
    }

    /**
     * Publishes a car of the seller: the model-list form (favourable price as money or points,
     * accessories) or the typed-model form (inputConfiguration and inputPreferential).
     */
    private Answer publish(Request request, Account user, boolean typedModel) {
        String brand = request.field("carBrand");
        String series = request.field("carSeries");
        String category = request.field("carCategory");
        int carCount = request.intField("carCount", 0);
        if (isBlank(brand) || isBlank(series) || isBlank(category)) {
            return Answer.fail("请选择车型");
        }
        if (carCount <= 0) {
            return Answer.fail("请输入销车数量");
        }
        SaleCar car = store.addSaleCar(user, brand, series, category, request.intField("officialPrice", 0),
                request.field("outColor"), request.field("innerColor"));
        car.factoryName = request.field("factoryName");
        car.isInputCar = typedModel;
        if (typedModel) {
            car.inputConfiguration = request.field("inputConfiguration");
            car.inputPreferential = request.field("inputPreferential");
        } else {
            car.haveAccessories = request.intField("haveAccessories", 0) == 1;
            car.accessoriesDescrption = car.haveAccessories ? request.field("accessoriesDescrption") : null;
            car.accessoriesMoney = car.haveAccessories ? request.intField("accessoriesMoney", 0) : 0;
            car.haveOfficeAdded = request.intField("haveOfficeAdded", 1);
        }
        fill(car, request, request.intField("taketime", 0), String.valueOf(request.intField("carStatus", 1)));
        for (Part image : request.files("images")) {
            car.images.add(store.addUpload(image, request.serverUrl));
        }
        car.hasImage = !car.images.isEmpty();
        return Answer.ok("发布成功", null);
    }

    /** The owner changes the price, colours, status, validity, counts, address and remark. */
    private Answer modify(Request request, Account user) {
        SaleCar car = store.saleCar(request.field("carNumber"));
        if (car == null || car.deleted || car.userId != user.userID) {
            return Answer.fail("该车源不存在或不属于您");
        }
        if (request.intField("carCount", 0) < car.haveSaleCarNumber + car.payingEarnestMoney) {
            return Answer.fail("销车数量不能小于已订购数量");
        }
        car.officialPrice = request.intField("officialPrice", car.officialPrice);
        car.innerColor = request.field("innerColor");
        car.outColor = request.field("outColor");
        if (car.isInputCar) {
            car.inputConfiguration = request.field("inputConfiguration");
            car.inputPreferential = request.field("inputPreferential");
        }
        fill(car, request, request.intField("talkTime", 0), request.field("carStatus"));
        store.touch(car);
        return Answer.ok("修改成功", null);
    }

    private Answer delete(Request request, Account user) {
        SaleCar car = store.saleCar(request.field("carNumber"));
        if (car == null || car.deleted || car.userId != user.userID) {
            return Answer.fail("该车源不存在或不属于您");
        }
        car.deleted = true;
        return Answer.ok("删除成功", null);
    }

    /** The fields both publish forms and the edit form send, and what the lists show from them. */
    private static void fill(SaleCar car, Request request, int takeTime, String carStatus) {
        car.carStatusCode = "0".equals(carStatus) ? 0 : 1;
        car.carStatus = car.carStatusCode == 0 ? "期货" : "现货";
        car.validityTime = request.intField("validTime", 7);
        car.expirationTime = Store.formatTime(System.currentTimeMillis() + car.validityTime * DAY);
        car.takeTime = takeTime;
        car.carCount = request.intField("carCount", car.carCount);
        car.sellAddress = request.field("sellAddress");
        car.remark = request.field("remark");
        car.formatedOfficialPrice = tenThousands(car.officialPrice);
        if (car.isInputCar) {
            car.inputPrice = car.officialPrice;
            car.inputFormatedPrice = car.formatedOfficialPrice;
            car.nakedCarPrice = car.officialPrice;
            return;
        }
        car.favorableType = request.intField("favorableType", 0);
        car.favorableMoney = request.field("favorableMoney");
        car.favorableDot = request.field("favorableDot");
        double favorable = parse(car.favorableType == 0 ? car.favorableMoney : car.favorableDot);
        int change = (int) (car.favorableType == 0 ? favorable : car.officialPrice * favorable / 100);
        car.nakedCarPrice = car.officialPrice + change;
        car.favorableIsDown = change < 0;
        car.formatedFavorable = (change < 0 ? "下" : "上") + (car.favorableType == 0
                ? Math.abs(change) + "元" : String.format(Locale.ROOT, "%.2f点", Math.abs(favorable)));
    }

    private static double parse(String number) {
        try {
            return isBlank(number) ? 0 : Double.parseDouble(number.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 349900 as "34.99万". */
    private static String tenThousands(int yuan) {
        return String.format(Locale.ROOT, "%.2f万", yuan / 10000.0);
    }

    /** The brands of the special-sale cars, each once, with the pinyin letter of the base data. */
    private Answer specialBrands(Request request) {
        List<JsonObject> brands = new ArrayList<>();
        for (SpecialCar car : store.specialCars) {
            if (brands.stream().noneMatch(brand -> brand.get("name").getAsString().equals(car.carBrand))) {
                JsonObject brand = new JsonObject();
                brand.addProperty("name", car.carBrand);
                store.baseData.getAsJsonArray("brands").forEach(known -> {
                    if (known.getAsJsonObject().get("bardName").getAsString().equals(car.carBrand)) {
                        brand.add("py", known.getAsJsonObject().get("py"));
                    }
                });
                brands.add(brand);
            }
        }
        return Answer.ok("获取成功", brands);
    }

    private Answer specialDetail(Request request) {
        SpecialCar car = store.specialCar(request.field("carNumber"));
        if (car == null) {
            return Answer.fail("该特卖车不存在");
        }
        JsonObject json = GSON.toJsonTree(car).getAsJsonObject();
        JsonObject share = new JsonObject();
        share.addProperty("title", "特卖 " + car.carBrand + " " + car.carSeries);
        share.addProperty("shareDescription", car.carCategory);
        share.addProperty("url", request.serverUrl + "share/special/" + car.carNumber);
        json.add("share", share);
        return Answer.ok("获取成功", json);
    }

    /** The special cars a push named: content lists their numbers, comma-separated. */
    private Answer specialPushList(Request request) {
        List<String> numbers = List.of(String.valueOf(request.field("content")).split("\\s*,\\s*"));
        return Answer.ok("获取成功", store.specialCars.stream().filter(car -> numbers.contains(car.carNumber)).toList());
    }
}
