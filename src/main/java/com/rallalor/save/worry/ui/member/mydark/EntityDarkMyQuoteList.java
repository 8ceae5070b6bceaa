/*
 * Holds one row of the buyer's dark-pool bid list. A row carries the car description, prices as
 * ready-formatted text, two int status codes, the frozen amount, countdown text and the current
 * user's latest bid. There is no logic beyond plain getters and setters, so each value is whatever
 * was last stored, and fields keep the Java defaults (0, 0.0, false, null) until set.
 */
package com.rallalor.save.worry.ui.member.mydark;

import com.rallalor.save.worry.base.BaseEntity;

/**
 * 暗池买家竞价列表Entity
 * @see BaseEntity
 */
public class EntityDarkMyQuoteList extends BaseEntity {

    /**
     * 暗平竞价状态
     */
    private int biddingStatus;
    /**
     * 暗池订单编号
     */
    private int darkPoolOderId;
    /**
     * 关联车号
     */
    private String carNumber;
    /**
     * 车源id
     */
    private int carID;
    
    /**
     * 卖家所在地区
     */
    private String sellAddress;
    /**
     * 车品牌
     */
    private String carBrand;
    /**
     * 车系
     */
    private String carSeries;
    /**
     * 车型
     */
    private String carCategory;

    /**
     * 内饰颜色
     */
    private String innerColor;
    /**
     * 外饰颜色
     */
    private String outColor;

    /**
     * 	查车、注入车型样式
     */
    private boolean isInputCar;


    /**
     * 查车中，官方报价
     */
    private String formatedOfficialPrice;
    /**
     * 用户注入车型的金额
     */
    private String inputFormatedPrice;
    /**
     * 是否暗平竞价
     */
    private boolean isDarkPool;
    /**
     * 暗池车源竞价状态
     */
    private int darkPoolBiddingStatus;


    /**
     * 冻结资金
     */
    private double freezeAmount;

    /**
     * Kept as text, so no countdown arithmetic happens in this class.
     */
    private String countDownTime;//暗池 剩余倒计时
    /**
     * Stored as a String, so nothing here checks that it is a valid price.
     */
    private String darkPoolUserContent;// 用户查车中，提交的自由价格

    /**
     * Display text for the latest bid, not parsed into a number here.
     */
    private String latestBidContent;//最新竞价内容
    /**
     * A primitive boolean, so it reads false when never set, the same as an explicit false.
     */
    private boolean currentUserIsBid;//当前用户是否竞价,true已经竞价

    /**
     * 地盘竞价查车时间
     */
    private String updateTime;



    /**
     * 暗平订单编号
     */
    private String darkPoolOderNumber;

    /**
     * 当前用户最新一次竞价数据
     */
    private CurrentUserLatestBid currentUserLatestBid;

    /**
     * An int code that this class never maps to a label. It reads 0 when never set.
     */
    public int getBiddingStatus() {
        return biddingStatus;
    }

    public void setBiddingStatus(int biddingStatus) {
        this.biddingStatus = biddingStatus;
    }

    /**
     * The numeric order id. darkPoolOderNumber holds a separate text order number, and nothing
     * here keeps the two consistent.
     */
    public int getDarkPoolOderId() {
        return darkPoolOderId;
    }

    public void setDarkPoolOderId(int darkPoolOderId) {
        this.darkPoolOderId = darkPoolOderId;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    /**
     * An int id, 0 when never set, stored separately from the text carNumber.
     */
    public int getCarID() {
        return carID;
    }

    public void setCarID(int carID) {
        this.carID = carID;
    }



    public String getSellAddress() {
        return sellAddress;
    }

    public void setSellAddress(String sellAddress) {
        this.sellAddress = sellAddress;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarSeries() {
        return carSeries;
    }

    public void setCarSeries(String carSeries) {
        this.carSeries = carSeries;
    }

    public String getCarCategory() {
        return carCategory;
    }

    public void setCarCategory(String carCategory) {
        this.carCategory = carCategory;
    }


    public String getInnerColor() {
        return innerColor;
    }

    public void setInnerColor(String innerColor) {
        this.innerColor = innerColor;
    }

    public String getOutColor() {
        return outColor;
    }

    public void setOutColor(String outColor) {
        this.outColor = outColor;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * The boolean field isInputCar has accessors isInputCar and setInputCar, so under the
     * JavaBeans naming rule the property is called inputCar.
     */
    public boolean isInputCar() {
        return isInputCar;
    }

    public void setInputCar(boolean isInputCar) {
        this.isInputCar = isInputCar;
    }

    /**
     * Already formatted text. This class does no price formatting.
     */
    public String getFormatedOfficialPrice() {
        return formatedOfficialPrice;
    }

    public void setFormatedOfficialPrice(String formatedOfficialPrice) {
        this.formatedOfficialPrice = formatedOfficialPrice;
    }

    /**
     * Also preformatted text. CurrentUserLatestBid has its own inputFormatedPrice, and the two
     * values are independent.
     */
    public String getInputFormatedPrice() {
        return inputFormatedPrice;
    }

    public void setInputFormatedPrice(String inputFormatedPrice) {
        this.inputFormatedPrice = inputFormatedPrice;
    }

    public boolean isDarkPool() {
        return isDarkPool;
    }

    public void setDarkPool(boolean isDarkPool) {
        this.isDarkPool = isDarkPool;
    }

    /**
     * A second int status, separate from biddingStatus and with no mapping here. It reads 0 when
     * never set.
     */
    public int getDarkPoolBiddingStatus() {
        return darkPoolBiddingStatus;
    }

    public void setDarkPoolBiddingStatus(int darkPoolBiddingStatus) {
        this.darkPoolBiddingStatus = darkPoolBiddingStatus;
    }

    /**
     * A raw double with no rounding or formatting. It reads 0.0 when never set.
     */
    public double getFreezeAmount() {
        return freezeAmount;
    }

    public void setFreezeAmount(double freezeAmount) {
        this.freezeAmount = freezeAmount;
    }

    public String getCountDownTime() {
        return countDownTime;
    }

    public void setCountDownTime(String countDownTime) {
        this.countDownTime = countDownTime;
    }


    public String getDarkPoolUserContent() {
        return darkPoolUserContent;
    }

    public void setDarkPoolUserContent(String darkPoolUserContent) {
        this.darkPoolUserContent = darkPoolUserContent;
    }

    public String getLatestBidContent() {
        return latestBidContent;
    }

    public void setLatestBidContent(String latestBidContent) {
        this.latestBidContent = latestBidContent;
    }

    /**
     * Under the bean naming rule this getter and its setter form the property currentUserIsBid.
     */
    public boolean isCurrentUserIsBid() {
        return currentUserIsBid;
    }

    public void setCurrentUserIsBid(boolean currentUserIsBid) {
        this.currentUserIsBid = currentUserIsBid;
    }

    /**
     * The text order number, alongside the numeric darkPoolOderId.
     */
    public String getDarkPoolOderNumber() {
        return darkPoolOderNumber;
    }

    public void setDarkPoolOderNumber(String darkPoolOderNumber) {
        this.darkPoolOderNumber = darkPoolOderNumber;
    }




    /**
     * Null unless a latest bid was stored, so callers must check before reading its fields.
     */
    public CurrentUserLatestBid getCurrentUserLatestBid() {
        return currentUserLatestBid;
    }

    public void setCurrentUserLatestBid(CurrentUserLatestBid currentUserLatestBid) {
        this.currentUserLatestBid = currentUserLatestBid;
    }

    /**
     * 当前用户最新一次竞价数据
     */
    public class CurrentUserLatestBid extends BaseEntity{
        /**
         * CurrentUserLatestBid is a non-static inner class, so each instance is tied to an
         * enclosing EntityDarkMyQuoteList and cannot be created without one. This flag is its own
         * copy and is independent of the outer isInputCar.
         */
        private boolean isInputCar;//查车/注入车型样式

        public boolean isInputCar() {
            return isInputCar;
        }

        public void setInputCar(boolean isInputCar) {
            this.isInputCar = isInputCar;
        }

        /**
         * Formatted text that sits next to the numeric inputMoney. Nothing here keeps the two in
         * step.
         */
        private String inputFormatedPrice;
        /**
         * 查车注入车型
         * 查车中当前用户成功注入车型的金额(数值)
         */
        private double inputMoney;
        /**
         * 当前用户享有的优惠类型
         */
        private int favorableType;
        /**
         * A raw double stored as given, next to favorableType and favorableMoney. No calculation
         * combines them here.
         */
        private double favorableDot;
        /**
         * 当前用户成功注入的车辆优惠金额
         */
        private double favorableMoney;

        public String getInputFormatedPrice() {
            return inputFormatedPrice;
        }

        public void setInputFormatedPrice(String inputFormatedPrice) {
            this.inputFormatedPrice = inputFormatedPrice;
        }

        /**
         * An int code with no mapping in this class. It reads 0 when never set.
         */
        public int getFavorableType() {
            return favorableType;
        }

        public void setFavorableType(int favorableType) {
            this.favorableType = favorableType;
        }

        public double getFavorableDot() {
            return favorableDot;
        }

        public void setFavorableDot(double favorableDot) {
            this.favorableDot = favorableDot;
        }

        /**
         * A raw double amount, 0.0 when never set.
         */
        public double getFavorableMoney() {
            return favorableMoney;
        }

        public void setFavorableMoney(double favorableMoney) {
            this.favorableMoney = favorableMoney;
        }

        /**
         * The numeric form of the injected-car amount, unformatted.
         */
        public double getInputMoney() {
            return inputMoney;
        }

        public void setInputMoney(double inputMoney) {
            this.inputMoney = inputMoney;
        }
    }

}
