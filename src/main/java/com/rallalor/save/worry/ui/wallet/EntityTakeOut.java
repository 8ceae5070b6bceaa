/*
 * Holds one withdrawal record: number, time, state, amount, failure cause, bill number and the
 * card it pays out to, with plain getters and setters. getTakeStateS supplies the state label that
 * TakeOutAdapter and TakeOutDetailActivity show. Both of those also branch on the raw state code
 * to pick colours and to decide whether the failure-cause row appears.
 */
package com.rallalor.save.worry.ui.wallet;

import com.rallalor.save.worry.base.BaseEntity;

/**
 * 提现记录
 */
public class EntityTakeOut extends BaseEntity {
    private int id;
    private String takeNumber;
    private String takeTime;        // 提现时间
    private int takeState;    // 提现状态：2-提现成功，3-提现失败，其他-提现申请中
    private double takeMoney;        // 提现金额
    private String takeCause;        // 失败原因
    private String takeBillNumber;    // 提现账单号
    private EntityCard cardInfo;        // 提现到账账户

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTakeNumber() {
        return takeNumber;
    }

    public void setTakeNumber(String takeNumber) {
        this.takeNumber = takeNumber;
    }

    public String getTakeTime() {
        return takeTime;
    }

    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
    }

    public int getTakeState() {
        return takeState;
    }

    public void setTakeState(int takeState) {
        this.takeState = takeState;
    }

    /**
     * Maps 2 to 提现成功 and 3 to 提现失败. Any other value, including 0 on a record whose state was never
     * set, gives 提现申请中.
     */
    public String getTakeStateS() {
        String state = "";
        switch (takeState) {
            case 2:
                state = "提现成功";
                break;
            case 3:
                state = "提现失败";
                break;
            default:
                state = "提现申请中";
                break;
        }
        return state;
    }

    public double getTakeMoney() {
        return takeMoney;
    }

    public void setTakeMoney(double takeMoney) {
        this.takeMoney = takeMoney;
    }

    public String getTakeCause() {
        return takeCause;
    }

    public void setTakeCause(String takeCause) {
        this.takeCause = takeCause;
    }


    public String getTakeBillNumber() {
        return takeBillNumber;
    }

    public void setTakeBillNumber(String takeBillNumber) {
        this.takeBillNumber = takeBillNumber;
    }

    /**
     * May be null; TakeOutDetailActivity then leaves its card rows as they are.
     */
    public EntityCard getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(EntityCard cardInfo) {
        this.cardInfo = cardInfo;
    }
}
