package com.rallalor.save.worry.ui.wuliu;

import com.rallalor.save.worry.base.BaseEntity;

/**
 * One row of the user's logistics order list (getLogisticsOrderByPhoneVersion2), filled by Gson
 * from the fields of the same names. Orders placed without a brand carry only carType, an index
 * into R.array.logistics_type_text counted from 1.
 */
public class EntityLogisticsOrderList extends BaseEntity {

    private String logNumber;
    private String orderNumber;
    private int orderStatus;
    private String fromCity;
    private String toCity;
    private int carType;
    private String carBrand;
    private String carSeries;
    private String carCategory;
    private String outColor;
    private String innerColor;
    private int carNum;
    private int logisticsPrice;
    private int totalPrice;

    public String getLogNumber() {
        return logNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getFromCity() {
        return fromCity;
    }

    public String getToCity() {
        return toCity;
    }

    public int getCarType() {
        return carType;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public String getCarSeries() {
        return carSeries;
    }

    public String getCarCategory() {
        return carCategory;
    }

    public String getOutColor() {
        return outColor;
    }

    public String getInnerColor() {
        return innerColor;
    }

    public int getCarNum() {
        return carNum;
    }

    public int getLogisticsPrice() {
        return logisticsPrice;
    }

    public int getTotalPrice() {
        return totalPrice;
    }
}
