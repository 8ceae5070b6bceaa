// Backend stand-in: the endpoints of the wanted-car area (issue 8): the wanted-car lists, keyword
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

    private final Store store;

    private SearchcarEndpoints(Store store) {
        this.store = store;
    }

    static void addTo(BackendServer server) {
        SearchcarEndpoints endpoints = new SearchcarEndpoints(server.store());
        server.route("v2/wh/searchCar/listNoCondition.json", request -> endpoints.list(request, car -> true));
        server.route("app/searchCar/listWithCondition.json", request -> endpoints.list(request,
                car -> matches(request.field("brandResult"), car.carBrand)
                        && matches(request.field("seriesResult"), car.carSeries)
                        && matches(request.field("officalQuoteResult"), String.valueOf(car.officialPrice))));
        server.route("v2/wh/searchCar/advancedSearch.json", request -> endpoints.list(request,
                car -> matches(request.field("brandName"), car.carBrand)
                        && matches(request.field("seriesName"), car.carSeries)
                        && matches(request.field("categorysName"), car.carCategory)
                        && (isEmpty(request.field("sellAddressIdPath")) || car.sellAddressIdPath != null
                                && car.sellAddressIdPath.startsWith(request.field("sellAddressIdPath")))
                        && (request.intField("searchStatus", 0) == 0
                                || request.intField("searchStatus", 0) == car.carSearchStatus)));
        server.route("app/searchCar/searchCarLuncene.json", endpoints::searchByKeys);
        server.route("app/searchCar/details.json", endpoints::details);
        server.route("share/searchcar/*", endpoints::sharePage);
        server.userRoute("v2/wh/searchCar/delSearchCar.json", endpoints::delete);
        server.userRoute("v2/wh/myContact/sxbVerifyRecord.json", (request, user) -> endpoints.record(request, user, "verify"));
        server.userRoute("v2/wh/appV201/recordPhone.json", (request, user) -> endpoints.record(request, user, "phone"));
    }

    /** One page, newest first, of the live wanted cars that pass the filter. */
    private Answer list(Request request, Predicate<SearchCar> filter) {
        List<JsonObject> cars = new ArrayList<>();
        for (int i = store.searchCars.size() - 1; i >= 0; i--) {
            SearchCar car = store.searchCars.get(i);
            if (!car.deleted && filter.test(car)) {
                cars.add(json(car, request));
            }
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
        return Answer.ok("获取成功", json(car, request));
    }

    /** The page a shared wanted car links to. */
    private Answer sharePage(Request request) {
        SearchCar car = store.searchCar(request.path.substring("share/searchcar/".length()));
        if (car == null || car.deleted) {
            return Answer.status(404, "No wanted car " + request.path);
        }
        return Answer.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title(car)
                + "</title></head><body><h1>" + title(car) + "</h1><p>" + car.carCategory + "</p></body></html>");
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
