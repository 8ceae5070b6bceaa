package com.rallalor.save.worry.entity.car;

import java.io.Serializable;

/**
 * 其他配置: one optional item of a model with the surcharge it adds.
 */
public class CarConfigure implements Serializable {

    private static final long serialVersionUID = 1L;

    private String itemName;
    private int addMoney;

    public String getItemName() {
        return itemName;
    }

    public int getAddMoney() {
        return addMoney;
    }
}
