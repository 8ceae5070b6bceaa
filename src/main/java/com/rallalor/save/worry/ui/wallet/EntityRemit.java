/*
 * Holds one recharge record: identifiers, time, amount, state, remitter details, an image list, a
 * remark and a failure cause, each with a plain getter and setter. getRemitStateS turns the state
 * code into a display label. The setters store values exactly as given, with no checks.
 */
package com.rallalor.save.worry.ui.wallet;

import com.rallalor.save.worry.base.BaseEntity;

import java.util.List;

public class EntityRemit extends BaseEntity {
    private int id;
    private String remitNumber;
    private String remitTime;
    private int remitState;    // 充值状态：2-充值成功，3-充值失败，其他-正在处理
    private double remitMoney;
    private String remark;
    private List<String> images;
    private String remitUserName;
    private String remitUserNumber;
    private String remitBillNumber;
    private String remitCause;    // 失败原因
    private int remitType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRemitNumber() {
        return remitNumber;
    }

    public void setRemitNumber(String remitNumber) {
        this.remitNumber = remitNumber;
    }

    public String getRemitTime() {
        return remitTime;
    }

    public void setRemitTime(String remitTime) {
        this.remitTime = remitTime;
    }

    public int getRemitState() {
        return remitState;
    }

    /**
     * Maps 2 to 充值成功 and 3 to 充值失败. Every other value, including 0 on a record whose state was
     * never set, gives 正在处理.
     */
    public String getRemitStateS() {
        String state = "";
        switch (remitState) {
            case 2:
                state = "充值成功";
                break;
            case 3:
                state = "充值失败";
                break;
            default:
                state = "正在处理";
                break;
        }
        return state;

    }

    public void setRemitState(int remitState) {
        this.remitState = remitState;
    }

    public double getRemitMoney() {
        return remitMoney;
    }

    public void setRemitMoney(double remitMoney) {
        this.remitMoney = remitMoney;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this record.
     */
    public List<String> getImages() {
        return images;
    }

    /**
     * Keeps the caller's list reference rather than a separate list.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }


    public String getRemitUserName() {
        return remitUserName;
    }

    public void setRemitUserName(String remitUserName) {
        this.remitUserName = remitUserName;
    }

    public String getRemitUserNumber() {
        return remitUserNumber;
    }

    public void setRemitUserNumber(String remitUserNumber) {
        this.remitUserNumber = remitUserNumber;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getRemitType() {
        return remitType;
    }

    public void setRemitType(int remitType) {
        this.remitType = remitType;
    }

    public String getRemitCause() {
        return remitCause;
    }

    public void setRemitCause(String remitCause) {
        this.remitCause = remitCause;
    }

    public String getRemitBillNumber() {
        return remitBillNumber;
    }

    public void setRemitBillNumber(String remitBillNumber) {
        this.remitBillNumber = remitBillNumber;
    }
}
