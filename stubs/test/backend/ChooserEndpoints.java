// Backend stand-in: the endpoints of the choosers and shared screens: the colour list (from the
// colours of the models in basedata.json) and the merchant page (a dealer's profile, collecting
// the dealer, and the dealer's cars).
package backend;

import backend.BackendServer.Answer;
import backend.BackendServer.Request;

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
