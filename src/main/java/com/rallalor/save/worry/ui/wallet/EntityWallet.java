/*
 * Holds the wallet balance as two doubles, usableMoney and blockedMoney, with plain getters and
 * setters. Nothing here adds the two together or checks that either is non-negative.
 */
package com.rallalor.save.worry.ui.wallet;

import com.rallalor.save.worry.base.BaseEntity;

/**
 * 钱包
 */
public class EntityWallet extends BaseEntity {
    private double usableMoney;        // 可取出的金额
    private double blockedMoney;        // 冻结的金额

    public double getUsableMoney() {
        return usableMoney;
    }

    public void setUsableMoney(double usableMoney) {
        this.usableMoney = usableMoney;
    }

    public double getBlockedMoney() {
        return blockedMoney;
    }

    public void setBlockedMoney(double blockedMoney) {
        this.blockedMoney = blockedMoney;
    }

}
