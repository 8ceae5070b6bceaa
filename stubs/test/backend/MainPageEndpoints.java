// Backend stand-in: the endpoints the main screen asks at start (home banner, activity popup,
// latest app version and its file) and the finance server's regions, from basedata.json and what
// Store published; and the complaint form.
package backend;

import backend.BackendServer.Answer;
import backend.BackendServer.Part;
import backend.BackendServer.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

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
        server.route("apk/*", request -> {
            byte[] file = request.path.matches("apk/\\d{1,9}\\.apk")
                    ? server.store().apkFiles.get(Integer.parseInt(request.path.replaceAll("\\D", ""))) : null;
            return file == null ? Answer.status(404, "No file " + request.path)
                    : Answer.bytes("application/vnd.android.package-archive", file);
        });
        server.route("v2/wh/mainPage/reportUser.json", request -> reportUser(server, request));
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

    /** Keeps a complaint: some text is needed; the photos are kept as received files. */
    private static Answer reportUser(BackendServer server, Request request) {
        String evidence = request.field("evidence");
        if (evidence == null || evidence.trim().isEmpty()) {
            return Answer.fail("请填写举报内容");
        }
        Store.Complaint complaint = new Store.Complaint();
        complaint.accusedPersonInfo = request.field("accusedPersonInfo");
        complaint.evidence = evidence;
        complaint.images = new ArrayList<>();
        for (Part part : request.files("images")) {
            complaint.images.add(server.store().addUpload(part, request.serverUrl));
        }
        Store.Account user = server.store().loggedIn(request.field("userID"), request.field("token"));
        complaint.userID = user == null ? 0 : user.userID;
        server.store().complaints.add(complaint);
        return Answer.ok("举报成功", null);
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
