/*
 * Holds six text values as a plain mutable bean: one private String field for each, each with a
 * getter and setter that store or return the value unchanged.
 */
package com.rallalor.save.worry.entity.bo;

/**
 * Nothing here checks input, so any field may be null until its setter is called.
 */
public class ShopBo {
    private String alipay;
    private String bankDeposit;
    private String bankname;
    private String bankpay;
    private String content;
    private String sales;

    public String getAlipay() {
        return this.alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public String getBankDeposit() {
        return this.bankDeposit;
    }

    public void setBankDeposit(String bankDeposit) {
        this.bankDeposit = bankDeposit;
    }

    public String getBankname() {
        return this.bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBankpay() {
        return this.bankpay;
    }

    public void setBankpay(String bankpay) {
        this.bankpay = bankpay;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSales() {
        return this.sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }
}
