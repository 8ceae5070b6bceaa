// Stand-in for ShareSDK: a share target platform and the parameters of a share.
package cn.sharesdk.framework;

import android.graphics.Bitmap;

import java.util.HashMap;

public class Platform {

    /** The action code of a share, as passed to PlatformActionListener. */
    public static final int ACTION_SHARE = 9;
    /** Share type: a link to a web page. */
    public static final int SHARE_WEBPAGE = 4;

    private final String name;

    /**
     * name is the platform's ShareSDK name, such as "SinaWeibo" or "WechatMoments".
     */
    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * The values of a share, kept by their ShareSDK names ("title", "titleUrl", "text", "url",
     * "site", "siteUrl", "imageUrl", "imageData", "shareType").
     */
    public static class ShareParams {

        private final HashMap<String, Object> values = new HashMap<String, Object>();

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setSite(String site) {
            values.put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            values.put("siteUrl", siteUrl);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setImageData(Bitmap imageData) {
            values.put("imageData", imageData);
        }

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }

        public HashMap<String, Object> toMap() {
            return new HashMap<String, Object>(values);
        }
    }
}
