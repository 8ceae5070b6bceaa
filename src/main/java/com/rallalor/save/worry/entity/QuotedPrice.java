/*
 * Holds one quote for a car as a Serializable bean: the quoting user's profile, prices, freight,
 * accessories, expiry, images, car details, colors and order state, read and written through
 * setters and getters. Most getters return the stored value as is, but the user name turns null
 * into an empty string, and preferential, configuration and remark fall back to "无" when empty. No
 * method calls another method of the class, so setters can run in any order.
 */
package com.rallalor.save.worry.entity;

import com.rallalor.save.worry.helper.StringUtils2;

import java.io.Serializable;
import java.util.List;

public class QuotedPrice implements Serializable {
    /**
     * Serialized instances carry this number, and reading back data written under another value
     * fails with InvalidClassException.
     */
    private static final long serialVersionUID = 7699256125433343171L;

    // 配件金额
    private int accessoriesMoney;
    // 报价金额
    private String quotePrice;
    // 报价名字
    private String quoteUserName;
    // 报价用户id
    private int quoteUserId;
    // 报价用户头像url
    private String quoteUserHeadUrl;
    // 信用
    private int quoteUserCredibility;
    // 联系电话
    private String quoteUserConnectPhone;
    // 是否认证
    private boolean quoteUserIsAuthenticate;
    // 是否vip
    private boolean quoteUserIsVip;
    // 图片数目
    private int quotePictureCount;
    // 是否有配件
    private boolean haveAccessories;
    // 是否过期
    private boolean quoteIsExpired;
    // 过期时间属性 格式化后的
    private String formatExpiredTime;

    /**
     * Numeric identifier, held separately from the text quoteNumber at the end of the field list.
     */
    private int quoteID;

    // 运费
    private int quoteFreightCost;

    private String updateTime;

    private String quoteUserAddress;


    // 中文格式格式化后的价格
    private String quoteFormatePrice;

    // 订金
    private int earnestMoney;

    // 图片链接
    private List<String> images;

    // 是否输入车辆信息
    private boolean isInputCar;

    // 预计提车时间
    private int takeTime;

    // 车辆类型
    private String carBrand;

    private String carSeries;

    private String carCategory;

    // 车牌号
    private String searchCarNumber;

    private String remark;

    // 是否下单
    private boolean isOrder;

    private String inputPreferential;

    private String inputConfiguration;

    private String accessoriesDescrption;
    private String innerColor;

    private String outColor;
    /**
     * An int with no named constants in this class; the setter keeps any value it receives.
     */
    private int checkStatus;

    private String quoteNumber;

    public int getAccessoriesMoney() {
        return accessoriesMoney;
    }

    public void setAccessoriesMoney(int accessoriesMoney) {
        this.accessoriesMoney = accessoriesMoney;
    }

    public int getQuoteID() {
        return quoteID;
    }

    public void setQuoteID(int quoteID) {
        this.quoteID = quoteID;
    }

    public int getQuoteFreightCost() {
        return quoteFreightCost;
    }

    public void setQuoteFreightCost(int quoteFreightCost) {
        this.quoteFreightCost = quoteFreightCost;
    }

    public String getQuotePrice() {
        return quotePrice;
    }

    public void setQuotePrice(String quotePrice) {
        this.quotePrice = quotePrice;
    }

    /**
     * Returns an empty string instead of null, so callers get text even when no name was set.
     */
    public String getQuoteUserName() {
        return quoteUserName == null ? "" : quoteUserName;
    }

    public void setQuoteUserName(String quoteUserName) {
        this.quoteUserName = quoteUserName;
    }

    public int getQuoteUserId() {
        return quoteUserId;
    }

    public void setQuoteUserId(int quoteUserId) {
        this.quoteUserId = quoteUserId;
    }

    public String getQuoteUserHeadUrl() {
        return quoteUserHeadUrl;
    }

    public void setQuoteUserHeadUrl(String quoteUserHeadUrl) {
        this.quoteUserHeadUrl = quoteUserHeadUrl;
    }

    public int getQuoteUserCredibility() {
        return quoteUserCredibility;
    }

    public void setQuoteUserCredibility(int quoteUserCredibility) {
        this.quoteUserCredibility = quoteUserCredibility;
    }

    public String getQuoteUserConnectPhone() {
        return quoteUserConnectPhone;
    }

    public void setQuoteUserConnectPhone(String quoteUserConnectPhone) {
        this.quoteUserConnectPhone = quoteUserConnectPhone;
    }

    public boolean isQuoteUserIsAuthenticate() {
        return quoteUserIsAuthenticate;
    }

    public void setQuoteUserIsAuthenticate(boolean quoteUserIsAuthenticate) {
        this.quoteUserIsAuthenticate = quoteUserIsAuthenticate;
    }

    public boolean isQuoteUserIsVip() {
        return quoteUserIsVip;
    }

    public void setQuoteUserIsVip(boolean quoteUserIsVip) {
        this.quoteUserIsVip = quoteUserIsVip;
    }

    public int getQuotePictureCount() {
        return quotePictureCount;
    }

    public void setQuotePictureCount(int quotePictureCount) {
        this.quotePictureCount = quotePictureCount;
    }

    public boolean isHaveAccessories() {
        return haveAccessories;
    }

    public void setHaveAccessories(boolean haveAccessories) {
        this.haveAccessories = haveAccessories;
    }

    /**
     * Expiry flag and formatted expiry text are set separately; the class does not keep them in
     * step.
     */
    public boolean isQuoteIsExpired() {
        return quoteIsExpired;
    }

    public void setQuoteIsExpired(boolean quoteIsExpired) {
        this.quoteIsExpired = quoteIsExpired;
    }

    public String getFormatExpiredTime() {
        return formatExpiredTime;
    }

    public void setFormatExpiredTime(String formatExpiredTime) {
        this.formatExpiredTime = formatExpiredTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getQuoteUserAddress() {
        return quoteUserAddress;
    }

    public void setQuoteUserAddress(String quoteUserAddress) {
        this.quoteUserAddress = quoteUserAddress;
    }

    public String getQuoteFormatePrice() {
        return quoteFormatePrice;
    }

    public void setQuoteFormatePrice(String quoteFormatePrice) {
        this.quoteFormatePrice = quoteFormatePrice;
    }

    /**
     * Returns the stored list itself, so changes made through the returned reference show in this
     * quote.
     */
    public List<String> getImages() {
        return images;
    }

    /**
     * Keeps the caller's list reference rather than a copy; null is accepted and later returned by
     * getImages.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    /**
     * "无" replaces a value that StringUtils2.isEmpty judges empty; the field itself keeps what the
     * setter stored.
     */
    public String getInputPreferential() {
        return StringUtils2.isEmpty(inputPreferential) ? "无" : inputPreferential;
    }

    public void setInputPreferential(String inputPreferential) {
        this.inputPreferential = inputPreferential;
    }

    /**
     * Same fallback as getInputPreferential: "无" when StringUtils2.isEmpty holds for the stored
     * configuration.
     */
    public String getInputConfiguration() {
        return StringUtils2.isEmpty(inputConfiguration) ? "无" : inputConfiguration;
    }

    public void setInputConfiguration(String inputConfiguration) {
        this.inputConfiguration = inputConfiguration;
    }

    public String getAccessoriesDescrption() {
        return accessoriesDescrption;
    }

    public void setAccessoriesDescrption(String accessoriesDescrption) {
        this.accessoriesDescrption = accessoriesDescrption;
    }

    public int getEarnestMoney() {
        return earnestMoney;
    }

    public void setEarnestMoney(int earnestMoney) {
        this.earnestMoney = earnestMoney;
    }

    /**
     * Reads the isInputCar field; the matching setter is setInputCar, following the boolean bean
     * pattern.
     */
    public boolean isInputCar() {
        return isInputCar;
    }

    public void setInputCar(boolean isInputCar) {
        this.isInputCar = isInputCar;
    }

    public int getTakeTime() {
        return takeTime;
    }

    public void setTakeTime(int takeTime) {
        this.takeTime = takeTime;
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

    public int getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getSearchCarNumber() {
        return searchCarNumber;
    }

    public void setSearchCarNumber(String searchCarNumber) {
        this.searchCarNumber = searchCarNumber;
    }

    public boolean isOrder() {
        return isOrder;
    }

    public void setOrder(boolean isOrder) {
        this.isOrder = isOrder;
    }

    /**
     * Like the preferential and configuration getters, swaps in "无" for an empty remark while
     * leaving the field as stored.
     */
    public String getRemark() {
        return StringUtils2.isEmpty(remark) ? "无" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Text quote number, separate from the numeric quoteID; both are stored as given, with no
     * check between them.
     */
    public String getQuoteNumber() {
        return quoteNumber;
    }

    public void setQuoteNumber(String quoteNumber) {
        this.quoteNumber = quoteNumber;
    }

}
