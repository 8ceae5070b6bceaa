/*
 * Represents a car brand that is saved to an xUtils database table, built from server JSON and
 * shown in an indexable chooser list. fromJSON fills the stored columns and builds the nested
 * factory list. The IndexableItem methods give the chooser its display name, pinyin key and logo.
 * compareTo sorts brands by pinyin, and copy_noPy makes a duplicate filed under "#".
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

@Table(name = "CarBrand")
public class CarBrand implements IndexableItem, Serializable, Comparable<CarBrand> {
    private static final long serialVersionUID = 2854554761238751681L;
    /**
     * Primary key column; fromJSON never sets it, so a brand parsed from JSON keeps id 0 until it
     * is set.
     */
    @Column(name = "id", isId = true)
    private int id;
    @Column(name = "bardName")
    private String bardName;
    @Column(name = "bardID")
    private String bardID;
    @Column(name = "py")
    private String py;
    @Column(name = "isInput")
    private boolean isInput;
    @Column(name = "image")
    private String image;
    private List<CarFactory> factory;
    private boolean isSelected;

    /**
     * optString and optBoolean fall back to "" and false for missing keys, so absent fields never
     * become null here.
     */
    public void fromJSON(JSONObject jb) {
        this.bardName = jb.optString("bardName");
        this.bardID = jb.optString("bardID");
        this.py = jb.optString("py");
        this.isInput = jb.optBoolean("isInput");
        this.image = jb.optString("image");

        // The factory list is always replaced, even when the JSON has no "factory" array, so
        // callers get an empty list instead of null.
        factory = new ArrayList<>();
        JSONArray ary = jb.optJSONArray("factory");
        if (ary != null && ary.length() > 0) {
            CarFactory factory;
            for (int i = 0; i < ary.length(); i++) {
                // JSON null entries are skipped, so a three-element array with one null gives two
                // factories.
                if (ary.isNull(i)) {
                    continue;
                }
                factory = new CarFactory();
                factory.fromJSON(ary.optJSONObject(i));
                this.factory.add(factory);
            }
        }
    }

    @Override
    public String getItemName() {
        return getBardName();
    }

    @Override
    public String getItemPinYin() {
        return getPy();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPy() {
        // Null pinyin becomes "", which keeps compareTo and getItemPinYin free of null.
        return py == null ? "" : py;
    }

    public void setPy(String py) {
        this.py = py;
    }

    @Override
    public String getItemLogo() {
        return image;
    }

    /**
     * @return the bardName
     */
    public String getBardName() {
        return bardName;
    }

    /**
     * @param bardName the bardName to set
     */
    public void setBardName(String bardName) {
        this.bardName = bardName;
    }

    /**
     * @return the bardID
     */
    public String getBardID() {
        return bardID;
    }

    /**
     * @param bardID the bardID to set
     */
    public void setBardID(String bardID) {
        this.bardID = bardID;
    }

    /**
     * @return the isInput
     */
    public boolean isInput() {
        return isInput;
    }

    /**
     * @param isInput the isInput to set
     */
    public void setInput(boolean isInput) {
        this.isInput = isInput;
    }

    /**
     * @return the image
     */
    public String getImage() {
        return image;
    }

    /**
     * @param image the image to set
     */
    public void setImage(String image) {
        this.image = image;
    }

    /**
     * @return the factory
     */
    public List<CarFactory> getFactories() {
        return factory;
    }

    /**
     * @param factory the factory to set
     */
    public void setFactories(List<CarFactory> factory) {
        this.factory = factory;
    }

    /**
     * @return the isSelected
     */
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * @param isSelected the isSelected to set
     */
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public int compareTo(CarBrand another) {
        // Case-insensitive pinyin order: "bm" sorts before "BYD" because 'm' comes before 'y', and
        // a brand with no pinyin ("") sorts first.
        return getPy().compareToIgnoreCase(another.getPy());
    }

    /**
     * The copy gets pinyin "#" and shares the same factory list object rather than a copy.
     * isSelected is not carried over and stays false.
     */
    public CarBrand copy_noPy() {
        CarBrand brand = new CarBrand();
        brand.setId(getId());
        brand.setBardName(getBardName());
        brand.setBardID(getBardID());
        brand.setPy("#");
        brand.setInput(isInput());
        brand.setImage(getImage());
        brand.setFactories(getFactories());
        return brand;
    }
}
