package com.rallalor.save.worry.entity.car;

import java.io.Serializable;

/**
 * 车身颜色 with the surcharge that colour adds to the price.
 */
public class CarColor implements Serializable {

    private static final long serialVersionUID = 1L;

    private String colorName;
    private int addMoney;

    public CarColor(String colorName) {
        this.colorName = colorName;
    }

    public String getColorName() {
        return colorName;
    }

    public int getAddMoney() {
        return addMoney;
    }
}
