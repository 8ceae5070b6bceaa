// Backend stand-in: the endpoints of the choosers and shared screens: the colour list (from the
// colours of the models in basedata.json) and the merchant page (a dealer's profile, collecting
// the dealer, and the dealer's cars).
package backend;

import backend.BackendServer.Answer;
import backend.BackendServer.Request;
import backend.Store.Account;
import backend.Store.SearchCar;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class ChooserEndpoints {
    private final Store store;

    private ChooserEndpoints(Store store) {
        this.store = store;
    }

    static void addTo(BackendServer server) {
        ChooserEndpoints endpoints = new ChooserEndpoints(server.store());
        server.route("v2/wh/baseData/getCarColor.json", endpoints::carColors);
        server.route("v2/wh/merchantPage/getMerchantInfoDetail.json", endpoints::merchant);
        server.route("v2/wh/merchantPage/salescarList.json", request -> Answer.page("获取成功",
                endpoints.store.saleCars().stream().filter(car -> car.userId == request.intField("userID", 0)).toList(),
                car -> car.time, request));
        server.route("v2/wh/merchantPage/searchcarList.json", endpoints::merchantSearchCars);
    }

    /** A dealer's profile (the app's Shoper); isCollect says whether the viewer (by token) keeps it. */
    private Answer merchant(Request request) {
        Account account = store.accountById(request.intField("userID", 0));
        if (account == null) {
            return Answer.fail("商家不存在");
        }
        Account viewer = store.viewer(request.field("token"));
        return Answer.ok("获取成功", MemberEndpoints.shoper(account, viewer != null
                && MemberEndpoints.collectedIds(store, viewer, 3).contains(String.valueOf(account.userID))));
    }

    /** A dealer's wanted cars not deleted, newest first, paged by carID. */
    private Answer merchantSearchCars(Request request) {
        int userID = request.intField("userID", 0);
        List<SearchCar> cars = new ArrayList<>();
        for (SearchCar car : store.searchCars) {
            if (car.searchCarUserId == userID && !car.deleted) {
                cars.add(0, car);
            }
        }
        return Answer.page("获取成功", cars, car -> car.carID, request);
    }

    /** One colour of the list; the fields of the app's CarColor. */
    static final class Color {
        final String colorName;
        final int addMoney;

        Color(String colorName, int addMoney) {
            this.colorName = colorName;
            this.addMoney = addMoney;
        }
    }

    /**
     * type 0: every outer colour the models name, type 1: every inner colour, each once, in the
     * order met; a colour on its own carries no surcharge (that belongs to a model).
     */
    private Answer carColors(Request request) {
        int type = request.intField("type", -1);
        if (type != 0 && type != 1) {
            return Answer.fail("颜色类型错误");
        }
        Set<String> names = new LinkedHashSet<>();
        for (JsonElement brand : store.baseData.getAsJsonArray("brands")) {
            for (JsonElement factory : brand.getAsJsonObject().getAsJsonArray("factory")) {
                for (JsonElement series : factory.getAsJsonObject().getAsJsonArray("series")) {
                    for (JsonElement element : series.getAsJsonObject().getAsJsonArray("categorys")) {
                        JsonObject category = element.getAsJsonObject();
                        if (type == 1) {
                            for (String name : category.get("innerColor").getAsString().split(",")) {
                                if (!name.isBlank()) {
                                    names.add(name.trim());
                                }
                            }
                        } else {
                            for (JsonElement color : category.getAsJsonArray("outColorAddMoney")) {
                                names.add(color.getAsJsonObject().get("colorName").getAsString());
                            }
                        }
                    }
                }
            }
        }
        List<Color> colors = new ArrayList<>();
        for (String name : names) {
            colors.add(new Color(name, 0));
        }
        return Answer.ok("获取成功", colors);
    }
}
