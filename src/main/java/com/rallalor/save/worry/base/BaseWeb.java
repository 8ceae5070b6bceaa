package com.rallalor.save.worry.base;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.entity.UserBo;
import com.rallalor.save.worry.helper.Logger;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * Base of the API classes: the main host, the posting of a request through xUtils, the three
 * jiaMi forms that prepare a request's fields, and the image helpers.
 */
public class BaseWeb {
    /** host[:port] of the main API */
    public static String API_IP = "";
    /** base URL of the main API, ending in "/" */
    public static String API_HOST = "";

    public static void API_ROOT_HOST(String ip) {
        API_IP = ip;
        API_HOST = "http://" + ip + "/";
    }

    public static Callback.Cancelable post(String relativePath, TreeMap<String, Object> params,
                                           Callback.CommonCallback callback) {
        return post(API_HOST, relativePath, params, callback);
    }

    /**
     * Posts the fields form-encoded, or as multipart when a field holds files; a bean (BaseEntity), or
     * a list of them, is sent as its JSON.
     */
    @SuppressWarnings("unchecked")
    public static Callback.Cancelable post(String baseUrl, String subUrl, TreeMap<String, Object> params,
                                           Callback.CommonCallback callback) {
        RequestParams request = new RequestParams(baseUrl + subUrl);
        StringBuilder query = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof BaseEntity || value instanceof List && !((List<?>) value).isEmpty()
                        && ((List<?>) value).get(0) instanceof BaseEntity) {
                    value = new Gson().toJson(value); // a bean, or a list of beans, goes as its JSON
                }
                List<?> values = value instanceof List ? (List<?>) value : java.util.Collections.singletonList(value);
                for (Object item : values) {
                    if (item instanceof File) {
                        request.setMultipart(true);
                        request.addBodyParameter(entry.getKey(), (File) item);
                    } else {
                        request.addBodyParameter(entry.getKey(), item == null ? "" : String.valueOf(item));
                    }
                    query.append(query.length() == 0 ? "?" : "&").append(entry.getKey()).append('=').append(item);
                }
            }
        }
        Logger.info(baseUrl + subUrl + query);
        return x.http().post(request, callback);
    }

    /** The fields as given; a public request, which names its viewer by token when a user is logged in. */
    public static TreeMap<String, Object> jiaMi(TreeMap<String, Object> params) {
        TreeMap<String, Object> result = params == null ? new TreeMap<String, Object>() : params;
        UserBo user = AppContext.getInstance() == null ? null : AppContext.getInstance().getUser_2();
        if (user != null && !result.containsKey("token")) {
            result.put("token", user.getToken());
        }
        return result;
    }

    /** With auth, the logged-in user's userID and token are added. */
    public static TreeMap<String, Object> jiaMi(TreeMap<String, Object> params, boolean auth) {
        TreeMap<String, Object> result = jiaMi(params);
        UserBo user = AppContext.getInstance() == null ? null : AppContext.getInstance().getUser_2();
        if (auth && user != null) {
            result.put("userID", user.getUserID());
            result.put("token", user.getToken());
        }
        return result;
    }

    /** The user's fields plus the files at the given paths, sent as parts named name. */
    public static TreeMap<String, Object> jiaMi(TreeMap<String, Object> params, String name, List<String> paths)
            throws FileNotFoundException {
        TreeMap<String, Object> result = jiaMi(params, true);
        List<File> files = new ArrayList<File>();
        if (paths != null) {
            for (String path : paths) {
                File file = new File(path);
                if (!file.isFile()) {
                    throw new FileNotFoundException(path);
                }
                files.add(file);
            }
        }
        result.put(name, files);
        return result;
    }

    public static void showImageView(ImageView view, String url) {
        x.image().bind(view, url);
    }

    public static void showImageView(ImageView view, String url, Drawable placeholder) {
        x.image().bind(view, url, options(placeholder, 0, false, false));
    }

    public static void showImageView(ImageView view, String url, int placeholderRes) {
        x.image().bind(view, url, options(null, placeholderRes, false, false));
    }

    public static void showCircularImageView(ImageView view, String url, Drawable placeholder) {
        x.image().bind(view, url, options(placeholder, 0, true, false));
    }

    public static void showRadiusImageView(ImageView view, String url, Drawable placeholder) {
        x.image().bind(view, url, options(placeholder, 0, false, true));
    }

    private static ImageOptions options(Drawable placeholder, int placeholderRes, boolean circular, boolean rounded) {
        ImageOptions.Builder builder = new ImageOptions.Builder()
                .setCircular(circular)
                .setRadius(rounded ? 8 : 0);
        if (placeholder != null) {
            builder.setLoadingDrawable(placeholder).setFailureDrawable(placeholder);
        } else if (placeholderRes != 0) {
            builder.setLoadingDrawableId(placeholderRes).setFailureDrawableId(placeholderRes);
        }
        return builder.build();
    }
}
