/*
 * Represents a car category (trim) that is saved to an xUtils table and parsed from server JSON.
 * The colour and configuration surcharge lists are stored as JSON text columns. Their getters
 * parse them with a shared Gson on first access and cache the result. prepareSave writes the lists
 * back to text, and it must run before a save so that list changes reach the columns. Inner
 * colours are kept as one comma-separated string and split on demand.
 */
package com.rallalor.save.worry.entity.car;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rallalor.save.worry.helper.Logger;
import com.rallalor.save.worry.helper.StringUtils2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "CarCategory")
public class CarCategory implements Serializable {

    private static final long serialVersionUID = -8315316943741326993L;
    @Column(name = "id", isId = true)
    private int id;
    @Column(name = "categoryName")
    private String categoryName;
    @Column(name = "categoryID")
    private String categoryID;
    @Column(name = "py")
    private String py;
    @Column(name = "serieId")
    private String serieId;
    @Column(name = "officialQuote")
    private int officialQuote;
    @Column(name = "earnestMoney")
    private int earnestMoney;
    @Column(name = "innerColor")
    private String innerColor;// 内部颜色
    @Column(name = "outColorJson")
    private String outColorJson;

    private List<CarColor> outColorAddMoney; // 外部颜色加价
    @Column(name = "configureJson")
    private String configureJson;
    private List<CarConfigure> otherConfigureAddMoney;// 其他配置加价
    /**
     * One Gson instance shared by all categories, created on the first getGson call.
     */
    private static Gson mGson = null;

    /**
     * The surcharge arrays are kept as their raw JSON text (optString returns the array's text, or
     * "" if absent) and parsed later by the getters. id and serieId are not touched here.
     */
    public void fromJSON(JSONObject jb) {
        this.categoryName = jb.optString("categoryName");
        this.categoryID = jb.optString("categoryID");
        this.py = jb.optString("py");
        this.officialQuote = jb.optInt("officialQuote");
        this.earnestMoney = jb.optInt("earnestMoney");
        this.innerColor = jb.optString("innerColor");
        this.outColorJson = jb.optString("outColorAddMoney");
        this.configureJson = jb.optString("otherConfigureAddMoney");
    }

    /**
     * @return the id
     */
    public int getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * @return the officialQuote
     */
    public int getOfficialQuote() {
        return officialQuote;
    }

    /**
     * @param officialQuote the officialQuote to set
     */
    public void setOfficialQuote(int officialQuote) {
        this.officialQuote = officialQuote;
    }

    public String getSerieId() {
        return serieId;
    }

    public void setSerieId(String serieId) {
        this.serieId = serieId;
    }

    /**
     * @return the categoryName
     */
    public String getCategoryName() {
        return categoryName;
    }

    /**
     * @param categoryName the categoryName to set
     */
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * @return the categoryID
     */
    public String getCategoryID() {
        return categoryID;
    }

    /**
     * @param categoryID the categoryID to set
     */
    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    /**
     * @return the py
     */
    public String getPy() {
        return py;
    }

    /**
     * @param py the py to set
     */
    public void setPy(String py) {
        this.py = py;
    }

    /**
     * @return the earnestMoney
     */
    public int getEarnestMoney() {
        return earnestMoney;
    }

    /**
     * @param earnestMoney the earnestMoney to set
     */
    public void setEarnestMoney(int earnestMoney) {
        this.earnestMoney = earnestMoney;
    }

    /**
     * A new list is parsed from the string on every call, so changes to the returned list are not
     * stored.
     */
    public List<CarColor> getInnerColors() {
        return jiexiColor(innerColor);
    }

    public String getInnerColorStr() {
        return innerColor;
    }

    /**
     * @param innerColor the innerColor to set
     */
    public void setInnerColor(String innerColor) {
        this.innerColor = innerColor;
    }

    /**
     * Splits on commas: "red,black" gives two colours, and "a,,b" gives three with an empty middle
     * one. Java's split drops trailing empty strings, so "red," gives one colour and "," gives an
     * empty array, which is why the length is checked.
     */
    private List<CarColor> jiexiColor(String colorStr) {
        List<CarColor> colors = new ArrayList<CarColor>();
        if (colorStr == null || colorStr.length() <= 0)
            return colors;
        String[] ss = colorStr.split(",");
        if (ss.length > 0) {
            for (String temp : ss)
                colors.add(new CarColor(temp));
        }
        return colors;
    }

    /**
     * @return the outColorAddMoney
     */
    public List<CarColor> getOutColorAddMoney() {
        // Parses only while nothing is cached. Empty JSON text returns null rather than an empty
        // list, and a parse failure is logged and returns null, so the next call tries again.
        if (this.outColorAddMoney == null && !StringUtils2.isEmpty(outColorJson)) {
            try {
                outColorAddMoney = getGson().fromJson(outColorJson, new TypeToken<List<CarColor>>() {
                }.getType());
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
        return this.outColorAddMoney;
    }

    public List<CarConfigure> getOtherConfigureAddMoney() {
        // Same lazy rule as the colour list: parsed once and cached, with null returned for empty
        // text or a failed parse.
        if (this.otherConfigureAddMoney == null && !StringUtils2.isEmpty(configureJson)) {
            try {
                this.otherConfigureAddMoney = getGson().fromJson(configureJson, new TypeToken<List<CarConfigure>>() {
                }.getType());
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
        return this.otherConfigureAddMoney;
    }

    /**
     * 获取总加价 顺带获取集合数据
     */
    public int getOtherConfigureAddMoney2() {
        // Called for its side effect of filling the cached list before summing.
        getOtherConfigureAddMoney();
        int addMoney = 0;
        // Sums the add-on prices, for example 500 and 300 give 800; a missing or empty list gives
        // 0.
        if (this.otherConfigureAddMoney != null && this.otherConfigureAddMoney.size() >= 1) {
            for (CarConfigure configure : otherConfigureAddMoney) {
                addMoney += configure.getAddMoney();
            }
        }
        return addMoney;
    }

    public void setOtherConfigureAddMoney(List<CarConfigure> otherConfigureAddMoney) {
        this.otherConfigureAddMoney = otherConfigureAddMoney;
    }

    public String getOutColorJson() {
        return outColorJson;
    }

    public void setOutColorJson(String outColorJson) {
        this.outColorJson = outColorJson;
    }

    public String getConfigureJson() {
        return configureJson;
    }

    public void setConfigureJson(String configureJson) {
        this.configureJson = configureJson;
    }

    /**
     * Serialises the cached lists back into their columns. A null or empty list leaves the
     * existing JSON text unchanged, so clearing a list does not clear its column.
     */
    public void prepareSave() {
        if (this.outColorAddMoney != null && outColorAddMoney.size() > 0) {
            this.outColorJson = getGson().toJson(outColorAddMoney);
        }
        if (this.otherConfigureAddMoney != null && otherConfigureAddMoney.size() > 0) {
            this.configureJson = getGson().toJson(otherConfigureAddMoney);
        }
    }

    public Gson getGson() {
        // Creation is deferred until first use; later calls return the same shared instance.
        if (mGson == null) {
            mGson = new Gson();
        }
        return mGson;
    }
}
