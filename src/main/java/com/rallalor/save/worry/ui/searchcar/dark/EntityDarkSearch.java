/*
 * Carries one dark-pool car search: car, delivery, invoice and address details, the bidding state,
 * and the current user's latest bid and pool entries. Most accessors store and return the field
 * unchanged. A few do transform it: getProduceDateType clamps the value to 1..5, and both
 * isBuyerTakeCar and getBuyerTakeCar return the same int. Nested BidInfo instances, which need an
 * enclosing instance, hold a bid's car-source location paths and its discount, with money read
 * back as a truncated int. haveOfficeAdded and shopToYardDistance have getters but no setters
 * here.
 */
package com.rallalor.save.worry.ui.searchcar.dark;

import com.rallalor.save.worry.base.BaseEntity;

public class EntityDarkSearch extends BaseEntity {
    private int darkPoolOderId;
    private String blindSearchcarID;
    private String darkPoolOderNumber;
    private String darkPoolNumber;
    private boolean currentUserIsBid;
    private boolean currentUserIsPublickDarkPool;
    /**
     * QuoteClickListener opens the quote editor only while this value is -1.
     */
    private int darkPoolBiddingStatus;
    private double freezeAmount;//冻结金额
    private String countDownTime;//倒计时
    private double quoteFreezeAmount;//冻结金额
    private int quoteUserNumbers;
    /**
     * Accessed as isInputCar() and setInputCar(). This is separate from the field of the same name
     * in BidInfo.
     */
    private boolean isInputCar;
    private String carBrand;
    private String carSeries;
    private String carCategory;
    private int officialPrice;//厂商指导价
    private String innerColor;//内色
    private String outColor;//外色
    private String sellAddress;
    private int carStatus;
    private int invoiceRequirements;
    /**
     * Stored raw, and only the getter clamps it.
     */
    private int produceDateType;
    private int invoiceType;//发票类型
    private int invoiceTime;
    private int certificationRequirements;//认证要求
    private int relatedMaterialSendTime;//资料寄送时间
    private String otherRequirements;//其他要求
    private String deliveryCarDate;//送车日期
    private BidInfo currentUserLatestBid;// 当前用户最新竞价信息
    /**
     * String form. validTime below is a separate int.
     */
    private String searchValidTime;

    /**
     * Same BidInfo type as currentUserLatestBid, kept in its own field.
     */
    private BidInfo currentUserLatestDarkPool;


    private String createTime;

    /**
     * An int rather than a boolean, even though isBuyerTakeCar also reads it.
     */
    private int buyerTakeCar;
    private int selfPickUpDistance;//自提点距离
    private String sellAddressIdPath;
    private String receiveCarAddress;//提车地址
    private String receiveCarAddressIdPath;
    private int validTime;//寻车有效期
    /**
     * An int, while deliveryCarDate is a String.
     */
    private int maxDeliveryCarDate;

    private String bestQuoteUserName; //最优报价人
    /**
     * Readable through getHaveOfficeAdded only. This class has no setter for it.
     */
    private int haveOfficeAdded;

    public int getDarkPoolOderId() {
        return darkPoolOderId;
    }

    public void setDarkPoolOderId(int darkPoolOderId) {
        this.darkPoolOderId = darkPoolOderId;
    }

    public String getReceiveCarAddress() {
        return receiveCarAddress;
    }

    public void setReceiveCarAddress(String receiveCarAddress) {
        this.receiveCarAddress = receiveCarAddress;
    }

    /**
     * Clamps on read: 0 or any negative gives 1, 8 gives 5, and 3 stays 3. Because the setter
     * stores the raw value, setting 8 reads back as 5.
     */
    public int getProduceDateType() {
        if (produceDateType < 1)
            return 1;
        else if (produceDateType > 5)
            return 5;

        return produceDateType;
    }

    public void setProduceDateType(int produceDateType) {
        this.produceDateType = produceDateType;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public int getInvoiceTime() {
        return invoiceTime;
    }

    public void setInvoiceTime(int invoiceTime) {
        this.invoiceTime = invoiceTime;
    }

    public int getCertificationRequirements() {
        return certificationRequirements;
    }

    public void setCertificationRequirements(int certificationRequirements) {
        this.certificationRequirements = certificationRequirements;
    }

    public int getRelatedMaterialSendTime() {
        return relatedMaterialSendTime;
    }

    public void setRelatedMaterialSendTime(int relatedMaterialSendTime) {
        this.relatedMaterialSendTime = relatedMaterialSendTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getBestQuoteUserName() {
        return bestQuoteUserName;
    }

    public void setBestQuoteUserName(String bestQuoteUserName) {
        this.bestQuoteUserName = bestQuoteUserName;
    }

    public String getDarkPoolOderNumber() {
        return darkPoolOderNumber;
    }

    public void setDarkPoolOderNumber(String darkPoolOderNumber) {
        this.darkPoolOderNumber = darkPoolOderNumber;
    }

    public String getBlindSearchcarID() {
        return blindSearchcarID;
    }

    public void setBlindSearchcarID(String blindSearchcarID) {
        this.blindSearchcarID = blindSearchcarID;
    }

    public String getDarkPoolNumber() {
        return darkPoolNumber;
    }

    public void setDarkPoolNumber(String darkPoolNumber) {
        this.darkPoolNumber = darkPoolNumber;
    }

    /**
     * A double here, while EntityBidInfo in ActivityHDarkScanBid holds its freeze amount as an
     * int.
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

    public double getQuoteFreezeAmount() {
        return quoteFreezeAmount;
    }

    public void setQuoteFreezeAmount(double quoteFreezeAmount) {
        this.quoteFreezeAmount = quoteFreezeAmount;
    }

    public int getDarkPoolBiddingStatus() {
        return darkPoolBiddingStatus;
    }

    public void setDarkPoolBiddingStatus(int darkPoolBiddingStatus) {
        this.darkPoolBiddingStatus = darkPoolBiddingStatus;
    }

    public int getQuoteUserNumbers() {
        return quoteUserNumbers;
    }

    public void setQuoteUserNumbers(int quoteUserNumbers) {
        this.quoteUserNumbers = quoteUserNumbers;
    }

    public boolean isCurrentUserIsBid() {
        return currentUserIsBid;
    }

    public void setCurrentUserIsBid(boolean currentUserIsBid) {
        this.currentUserIsBid = currentUserIsBid;
    }

    public boolean isCurrentUserIsPublickDarkPool() {
        return currentUserIsPublickDarkPool;
    }

    public void setCurrentUserIsPublickDarkPool(boolean currentUserIsPublickDarkPool) {
        this.currentUserIsPublickDarkPool = currentUserIsPublickDarkPool;
    }

    public boolean isInputCar() {
        return isInputCar;
    }

    public void setInputCar(boolean inputCar) {
        isInputCar = inputCar;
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

    public int getOfficialPrice() {
        return officialPrice;
    }

    public void setOfficialPrice(int officialPrice) {
        this.officialPrice = officialPrice;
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

    public String getSellAddress() {
        return sellAddress;
    }

    public void setSellAddress(String sellAddress) {
        this.sellAddress = sellAddress;
    }

    public int getCarStatus() {
        return carStatus;
    }

    public void setCarStatus(int carStatus) {
        this.carStatus = carStatus;
    }

    public int getInvoiceRequirements() {
        return invoiceRequirements;
    }

    public void setInvoiceRequirements(int invoiceRequirements) {
        this.invoiceRequirements = invoiceRequirements;
    }

    public String getOtherRequirements() {
        return otherRequirements;
    }

    public void setOtherRequirements(String otherRequirements) {
        this.otherRequirements = otherRequirements;
    }

    public String getDeliveryCarDate() {
        return deliveryCarDate;
    }

    public void setDeliveryCarDate(String deliveryCarDate) {
        this.deliveryCarDate = deliveryCarDate;
    }

    public BidInfo getCurrentUserLatestBid() {
        return currentUserLatestBid;
    }

    public void setCurrentUserLatestBid(BidInfo currentUserLatestBid) {
        this.currentUserLatestBid = currentUserLatestBid;
    }

    public String getSearchValidTime() {
        return searchValidTime;
    }

    public void setSearchValidTime(String searchValidTime) {
        this.searchValidTime = searchValidTime;
    }

    public BidInfo getCurrentUserLatestDarkPool() {
        return currentUserLatestDarkPool;
    }

    public void setCurrentUserLatestDarkPool(BidInfo currentUserLatestDarkPool) {
        this.currentUserLatestDarkPool = currentUserLatestDarkPool;
    }

    /**
     * Despite the "is" prefix, it returns the int field, the same value as getBuyerTakeCar.
     */
    public int isBuyerTakeCar() {
        return buyerTakeCar;
    }

    public void setBuyerTakeCar(int buyerTakeCar) {
        this.buyerTakeCar = buyerTakeCar;
    }

    public int getBuyerTakeCar() {
        return buyerTakeCar;
    }

    public int getSelfPickUpDistance() {
        return selfPickUpDistance;
    }

    public void setSelfPickUpDistance(int selfPickUpDistance) {
        this.selfPickUpDistance = selfPickUpDistance;
    }

    public String getSellAddressIdPath() {
        return sellAddressIdPath;
    }

    public void setSellAddressIdPath(String sellAddressIdPath) {
        this.sellAddressIdPath = sellAddressIdPath;
    }

    public String getReceiveCarAddressIdPath() {
        return receiveCarAddressIdPath;
    }

    public void setReceiveCarAddressIdPath(String receiveCarAddressIdPath) {
        this.receiveCarAddressIdPath = receiveCarAddressIdPath;
    }

    public int getValidTime() {
        return validTime;
    }

    public void setValidTime(int validTime) {
        this.validTime = validTime;
    }

    public int getMaxDeliveryCarDate() {
        return maxDeliveryCarDate;
    }

    public void setMaxDeliveryCarDate(int maxDeliveryCarDate) {
        this.maxDeliveryCarDate = maxDeliveryCarDate;
    }

    public int getHaveOfficeAdded() {
        return haveOfficeAdded;
    }

    /**
     * Not static, so creating one needs an enclosing EntityDarkSearch. It holds a location as
     * parallel id and name paths, plus discount data in both percent and money fields.
     */
    public class BidInfo extends BaseEntity {
        /**
         * Readable only through getShopToYardDistance. There is no setter.
         */
        private int shopToYardDistance;
        private String car_source_location_id_path;
        private String car_source_location_name_path;
        private boolean isInputCar;

        /**
         * The accessor names keep the snake_case of their fields.
         */
        public String getCar_source_location_id_path() {
            return car_source_location_id_path;
        }

        public void setCar_source_location_id_path(String car_source_location_id_path) {
            this.car_source_location_id_path = car_source_location_id_path;
        }

        public String getCar_source_location_name_path() {
            return car_source_location_name_path;
        }

        public void setCar_source_location_name_path(String car_source_location_name_path) {
            this.car_source_location_name_path = car_source_location_name_path;
        }

        public boolean isInputCar() {
            return isInputCar;
        }

        public void setInputCar(boolean inputCar) {
            isInputCar = inputCar;
        }

        /**
         * Returned as stored. No accessor checks it against favorableDot or favorableMoney.
         */
        private int favorableType;
        private float favorableDot;
        private float favorableMoney;
        private float inputMoney;

        public int getFavorableType() {
            return favorableType;
        }

        public void setFavorableType(int favorableType) {
            this.favorableType = favorableType;
        }

        public float getFavorableDot() {
            return favorableDot;
        }

        public void setFavorableDot(float favorableDot) {
            this.favorableDot = favorableDot;
        }

        /**
         * Truncates toward zero: 1999.9 reads as 1999 and -0.5 reads as 0, so any fraction passed
         * to setFavorableMoney is lost on read.
         */
        public int getFavorableMoney() {
            return (int) favorableMoney;
        }

        public void setFavorableMoney(float favorableMoney) {
            this.favorableMoney = favorableMoney;
        }

        /**
         * Widens the stored float to double. Precision is already limited by the float setter, so
         * 0.1f reads back as about 0.10000000149.
         */
        public double getInputMoney() {
            return inputMoney;
        }

        public void setInputMoney(float inputMoney) {
            this.inputMoney = inputMoney;
        }

        public int getShopToYardDistance() {
            return shopToYardDistance;
        }
    }
}
