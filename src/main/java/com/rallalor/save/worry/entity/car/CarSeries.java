/*
 * Holds one car series: its name, ID and pinyin key, mapped to the xUtils database table
 * "CarSeries", plus its list of car categories. fromJSON fills it from a server JSON object, and
 * the IndexableItem methods expose its name and pinyin. compareTo orders series by pinyin without
 * regard to case; CarDao.MyTask uses it to sort each factory's series.
 */
package com.rallalor.save.worry.entity.car;

import com.rallalor.save.worry.ui.chooser.IndexableItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

@Table(name = "CarSeries")
public class CarSeries implements IndexableItem, Serializable,Comparable<CarSeries>{

    private static final long serialVersionUID = 634481307129615560L;
    @Column(name = "id", isId = true)
    private int id;
    @Column(name = "factoryId")
    private int factoryId;
    @Column(name = "seriesName")
    private String seriesName;
    @Column(name = "seriesID")
    private String seriesID;
    @Column(name = "py")
    private String py;
    private List<CarCategory> categorys;

    /**
     * Always replaces categorys with a new list, left empty when the array is missing; id and
     * factoryId are not touched. Categories are read from the "factory" array, and null entries
     * are skipped.
     */
    public void fromJSON(JSONObject object) {
        seriesName = object.optString("seriesName");
        seriesID = object.optString("seriesID");
        py = object.optString("py");
        categorys = new ArrayList<>();
        JSONArray array = object.optJSONArray("factory");
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                if (!array.isNull(i)) {
                    CarCategory category = new CarCategory();
                    category.fromJSON(array.optJSONObject(i));
                    categorys.add(category);
                }
            }
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFactoryId() {
        return factoryId;
    }

    public void setFactoryId(int factoryId) {
        this.factoryId = factoryId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public String getSeriesID() {
        return seriesID;
    }

    public void setSeriesID(String seriesID) {
        this.seriesID = seriesID;
    }

    public String getPy() {
        // Null becomes "" so that compareTo can compare series whose pinyin is missing.
        return py == null ? "" : py;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public List<CarCategory> getCategorys() {
        return categorys;
    }

    public void setCategorys(List<CarCategory> categorys) {
        this.categorys = categorys;
    }
    @Override
    public String getItemName() {
        return seriesName;
    }

    @Override
    public String getItemPinYin() {
        // Returns py as it is, so unlike getPy it can return null.
        return py;
    }

    @Override
    public String getItemLogo() {
        return null;
    }

    @Override
    public int compareTo(CarSeries another) {
        // Case-insensitive order with missing pinyin treated as empty. For example, "bm" against
        // "AD" puts "AD" first, and a series with null py sorts before any series with a non-empty
        // key.
        return getPy().compareToIgnoreCase(another.getPy());
    }
}
