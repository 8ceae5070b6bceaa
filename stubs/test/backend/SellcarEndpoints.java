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

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.ToLongFunction;

final class SellcarEndpoints {
    private static final long DAY = 24L * 60 * 60 * 1000;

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
}
