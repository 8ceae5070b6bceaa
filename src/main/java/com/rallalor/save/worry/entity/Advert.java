package com.rallalor.save.worry.entity;

/**
 * One home-page banner (bannerImgUrl.json), filled by Gson. linktype tells what a tap opens:
 * 0 the web page linkurl, 1 the sale car linkid, 2 the wanted car linkid, 3 the special-sale car
 * linkid.
 */
public class Advert {

    private String imageUrl;
    private String title;
    private int linktype;
    private String linkurl;
    private int linkid;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getLinktype() {
        return linktype;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public int getLinkid() {
        return linkid;
    }
}
