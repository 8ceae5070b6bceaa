// Backend stand-in: the endpoints the main screen asks at start (home banner, activity popup,
// latest app version) and the finance server's regions, all from basedata.json.
package backend;

import backend.BackendServer.Answer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MainPageEndpoints {

    private MainPageEndpoints() {
    }

    static void addTo(BackendServer server) {
        JsonObject data = server.store().baseData;
        server.route("v2/wh/mainPage/bannerImgUrl.json", request ->
                Answer.ok("获取成功", onServer(server, data.getAsJsonArray("adverts"), "imageUrl", "linkurl")));
        server.route("v2/wh/baseData/getActivity.json", request ->
                Answer.ok("获取成功", onServer(server, data.getAsJsonArray("activities"), "coverImage", "contentUrl")));
        server.route("app/apkupdate/getLastApkUpdate.json", request ->
                Answer.ok("获取成功", onServer(server, data.getAsJsonArray("apks"), "apkUrl")));
        server.route("finance/app/interface/getGeographicData.json", request -> {
            JsonArray provinces = new JsonArray();
            for (JsonElement bigArea : data.getAsJsonArray("regions")) {
                provinces.addAll(bigArea.getAsJsonObject().getAsJsonArray("province"));
            }
            JsonObject areas = new JsonObject();
            areas.add("data", provinces);
            areas.add("updateTime", data.get("financeGeographicUpdateTime"));
            return Answer.ok("获取成功", areas);
        });
    }

    /** The items with the named fields, paths on this server in the data file, made full URLs. */
    private static JsonArray onServer(BackendServer server, JsonArray items, String... fields) {
        JsonArray result = items.deepCopy();
        for (JsonElement item : result) {
            for (String field : fields) {
                JsonObject object = item.getAsJsonObject();
                object.addProperty(field, "http://" + server.httpHost() + "/" + object.get(field).getAsString());
            }
        }
        return result;
    }
}
