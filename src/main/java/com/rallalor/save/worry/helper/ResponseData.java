/*
 * Parses one server answer once, in the constructor, into a JSONObject, and every read works on
 * that object. Unreadable text is logged and replaced by an empty object, so the field reads fall
 * back to their defaults: code -1, empty strings, and null objects or empty lists. The "datas"
 * payload is read either as one object mapped to a bean, or as an array mapped element by element,
 * through one Gson instance shared by all answers and the static parsers. Most public methods are
 * aliases that forward to getCursor, getJsonObject, getObject or getList.
 */
package com.rallalor.save.worry.helper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One answer of the server: {"code":200,"message":"...","datas":...,"currTime":"...",
 * "updateTime":"...","extra":{...}}. Code 200 is success; "datas" holds the payload, an object
 * or an array of Gson beans; "currTime" is the next-page key of a list.
 */
public class ResponseData {
    /**
     * isSuccess compares the code against this value, and a missing code reads as -1, so an answer
     * without a code never counts as a success.
     */
    public static final int SUCCESS = 200;
    private static final Gson GSON = new Gson();

    /**
     * The raw text is kept as received and getJsonString returns it even when parsing failed.
     */
    private final String raw;
    private final JSONObject json;

    public ResponseData(String raw) {
        this.raw = raw;
        JSONObject parsed;
        try {
            parsed = new JSONObject(raw);
        } catch (JSONException e) {
            Logger.logException(e);
            parsed = new JSONObject();
        }
        this.json = parsed;
    }

    public boolean isSuccess() {
        return getCode() == SUCCESS;
    }

    public int getCode() {
        return json.optInt("code", -1);
    }

    public String getMessage() {
        return json.optString("message", "");
    }

    public String getMsg() {
        return getMessage();
    }

    /** The next-page key of a list answer. */
    public String getCursor() {
        return json.optString("currTime", "");
    }

    public String getPageToken() {
        return getCursor();
    }

    public String getPageCursor() {
        return getCursor();
    }

    public String getLastId() {
        return getCursor();
    }

    public String getNextPageKey() {
        return getCursor();
    }

    public String getKeyword() {
        return getCursor();
    }

    public JSONObject getExtra() {
        return json.optJSONObject("extra");
    }

    public JSONObject getJson() {
        return json;
    }

    public JSONObject getJsonData() {
        return getJsonObject();
    }

    /** The "datas" object. */
    public JSONObject getJsonObject() {
        // This returns null when "datas" is missing, and also when it is an array rather than an
        // object.
        return json.optJSONObject("datas");
    }

    public JSONObject getData() {
        return getJsonObject();
    }

    public String getJsonString() {
        return raw;
    }

    public Gson getGson() {
        return GSON;
    }

    public <T> ArrayList<T> getList(Class<T> type) {
        // optJSONArray gives null when "datas" is missing or is not an array, and parseArray turns
        // that null into an empty list.
        return parseArray(json.optJSONArray("datas"), type);
    }

    public <T> ArrayList<T> parseList(Class<T> type) {
        return getList(type);
    }

    public <T> T getObject(Class<T> type) {
        Object datas = json.opt("datas");
        // Only an object payload is mapped, so an array or a missing "datas" gives null rather
        // than an exception. The object is turned back into text for Gson.
        return datas instanceof JSONObject ? fromJson(type, datas.toString()) : null;
    }

    public <T> T getData(Class<T> type) {
        return getObject(type);
    }

    public <T> T parseObject(Class<T> type) {
        return getObject(type);
    }

    public <T> T parse(Class<T> type) {
        return getObject(type);
    }

    public <T> T toEntity(Class<T> type) {
        return getObject(type);
    }

    public static <T> T fromJson(Class<T> type, String text) {
        return GSON.fromJson(text, type);
    }

    public static <T> T parseJson(Class<T> type, String text) {
        return fromJson(type, text);
    }

    /** The "datas" array of a raw answer. */
    public static <T> ArrayList<T> parseArray(String raw, Class<T> type) {
        // A new ResponseData is built from the raw text, so unreadable text gives an empty list
        // here as well.
        return new ResponseData(raw).getList(type);
    }

    private static <T> ArrayList<T> parseArray(JSONArray array, Class<T> type) {
        ArrayList<T> list = new ArrayList<T>();
        if (array != null) {
            // The org.json array is written out and read back as a Gson tree, and each element is
            // then mapped to its own bean in array order.
            for (JsonElement element : JsonParser.parseString(array.toString()).getAsJsonArray()) {
                list.add(GSON.fromJson(element, type));
            }
        }
        return list;
    }
}
