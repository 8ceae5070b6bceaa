/*
 * Serializable data holder for one logistics quote, with plain getters and setters and no logic.
 * Origin and destination are each stored as an id string with a separate display name. Brand,
 * factory and series are strings, while the model is a full CarCategory object and the interior
 * and exterior colours are CarColor objects.
 */
package com.rallalor.save.worry.ui.wuliu;

import com.rallalor.save.worry.base.BaseEntity;
import com.rallalor.save.worry.entity.car.CarCategory;
import com.rallalor.save.worry.entity.car.CarColor;

import java.io.Serializable;

public class EntityLogisticsQuote extends BaseEntity implements Serializable {

    /**
     * Fixed so that serialized instances stay readable; changing it makes earlier serialized data
     * fail to deserialize.
     */
    private static final long serialVersionUID = 7315419261030742395L;

    /**
     * Id for the origin; fromCityName holds the text shown for it.
     */
    private String fromCity;//始发地
    private String fromCityName;

    /**
     * Id for the destination; toCityName holds the text shown for it.
     */
    private String toCity;//目的地
    private String toCityName;

    private String carBrand;
    private String carFactory;
    private String carSeries;
    private CarCategory carCategory;

    private int carType;
    private int bType;
    private int isFalseDelete;

    /**
     * The whole-number official price is stored apart from quote, which is a double.
     */
    private int officialPrice;
    private double quote;

    //官方内外饰颜色
    private CarColor innerColor;
    private CarColor outColor;


    public int getIsFalseDelete() {
        return isFalseDelete;
    }

    public void setIsFalseDelete(int isFalseDelete) {
        this.isFalseDelete = isFalseDelete;
    }

    public String getFromCity() {
        return fromCity;
    }

    public void setFromCity(String fromCity) {
        this.fromCity = fromCity;
    }

    public String getToCity() {
        return toCity;
    }

    public void setToCity(String toCity) {
        this.toCity = toCity;
    }

    public double getQuote() {
        return quote;
    }

    public void setQuote(double quote) {
        this.quote = quote;
    }

    public int getCarType() {
        return carType;
    }

    public void setCarType(int carType) {
        this.carType = carType;
    }


    public String getFromCityName() {
        return fromCityName;
    }

    public void setFromCityName(String fromCityName) {
        this.fromCityName = fromCityName;
    }

    public String getToCityName() {
        return toCityName;
    }

    public void setToCityName(String toCityName) {
        this.toCityName = toCityName;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarFactory() {
        return carFactory;
    }

    public void setCarFactory(String carFactory) {
        this.carFactory = carFactory;
    }

    public String getCarSeries() {
        return carSeries;
    }

    public void setCarSeries(String carSeries) {
        this.carSeries = carSeries;
    }

    public CarCategory getCarCategory() {
        return carCategory;
    }

    public void setCarCategory(CarCategory carCategory) {
        this.carCategory = carCategory;
    }

    public int getOfficialPrice() {
        return officialPrice;
    }

    public void setOfficialPrice(int officialPrice) {
        this.officialPrice = officialPrice;
    }


    /**
     * Accessor names keep the field's lowercase b.
     */
    public int getbType() {
        return bType;
    }

    public void setbType(int bType) {
        this.bType = bType;
    }

    public CarColor getInnerColor() {
        return innerColor;
    }

    public void setInnerColor(CarColor innerColor) {
        this.innerColor = innerColor;
    }

    public CarColor getOutColor() {
        return outColor;
    }

    public void setOutColor(CarColor outColor) {
        this.outColor = outColor;
    }
}
