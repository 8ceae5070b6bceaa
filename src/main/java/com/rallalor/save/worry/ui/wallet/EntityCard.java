/*
 * Holds one bound card as read-only data: no setter or constructor here assigns the fields, and
 * each getter returns its field unchanged.
 */
package com.rallalor.save.worry.ui.wallet;

import com.rallalor.save.worry.base.BaseEntity;

/**
 * 绑定的卡片：支付宝账户或银行卡。The keys are the same ones addBindCard sends.
 */
public class EntityCard extends BaseEntity {
    /**
     * An int left unassigned stays 0, which is none of the listed values.
     */
    private int cardType;            // 1-支付宝，2-银行卡，-1-没有卡片
    private String cardUserName;     // 持卡人姓名
    private String alipyNumber;      // 支付宝账号
    private String bankName;         // 开户银行
    private String bankBranchName;   // 开户支行
    private String bankNumber;       // 银行卡号

    public int getCardType() {
        return cardType;
    }

    public String getCardUserName() {
        return cardUserName;
    }

    public String getAlipyNumber() {
        return alipyNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankBranchName() {
        return bankBranchName;
    }

    public String getBankNumber() {
        return bankNumber;
    }
}
