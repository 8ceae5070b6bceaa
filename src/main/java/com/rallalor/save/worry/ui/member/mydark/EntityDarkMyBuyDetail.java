/*
 * A mutable record of one entry's values: car description strings, int prices, costs and ids,
 * money amounts and dates as strings, from and to city names with path ids, and boolean flags.
 * Each getter returns exactly what its setter last stored. Nothing is validated, derived or kept
 * in step between fields, and unset fields stay null, 0 or false.
 */
package com.rallalor.save.worry.ui.member.mydark;

import com.rallalor.save.worry.base.BaseEntity;

public class EntityDarkMyBuyDetail extends BaseEntity {
  /**
   * Int ids default to 0 when never set, so this class alone cannot tell 0 apart from an absent
   * value.
   */
  private int blindSearchcarID;
  private String connectNumber;
  private String darkPoolNumber;
  /**
   * Prices and costs stored as int hold whole numbers only, so any fraction must be dropped or
   * scaled before setting.
   */
  private int officialPrice;
  private String carBrand;
  private String carSeries;
  private String carCategory;
  private String innerColor;
  private String outColor;
  private String sellAddress;
  private String darkPoolOderNumber;
  /**
   * Dates and times are kept as raw strings with no parsing or format check.
   */
  private String createTime;
  /**
   * Money amounts here are strings, unlike the int prices, so callers must parse them and handle
   * null before any arithmetic.
   */
  private String freezeAmount;
  /**
   * Separate from freezeAmount; setting one leaves the other unchanged.
   */
  private String freezeAmountFlows;
  private String balanceDueMoney;
  private String expectMarket;
  /**
   * City names and their path ids are independent strings, and nothing here keeps a name matching
   * its id.
   */
  private String fromCityName;
  private String fromCityPathID;
  private String toCityName;
  private String toCityPathID;
  /**
   * Text counterpart of logisticsCosts; the two are stored separately and nothing keeps them
   * consistent.
   */
  private String logisticsCostsContent;
  private String salerMoney;
  private String deliveryCarDate;
  /**
   * Boolean flags default to false until a setter runs.
   */
  private boolean salerIsDeliveredCar;
  private int logisticsCosts;
  private int darkPoolOderType;
  private boolean isInputCar;
  /**
   * The two unfreeze agreements are independent flags.
   */
  private boolean isAgreeUnfreezeMoney;
  private boolean isAgreeUnfreezeSalerMoney;
  private int expectPrice;
  private int finalPrice;
  private int darkPoolOderId;
  private boolean isBuyer;

  /**
   * Getters return the stored value as is, including null for unset strings.
   */
  public String getSalerMoney() {
    return this.salerMoney;
  }

  public void setSalerMoney(String salerMoney) {
    this.salerMoney = salerMoney;
  }

  public boolean isAgreeUnfreezeSalerMoney() {
    return this.isAgreeUnfreezeSalerMoney;
  }

  /**
   * Setters for is-prefixed fields drop the prefix, e.g. setAgreeUnfreezeSalerMoney writes
   * isAgreeUnfreezeSalerMoney.
   */
  public void setAgreeUnfreezeSalerMoney(boolean isAgreeUnfreezeSalerMoney) {
    this.isAgreeUnfreezeSalerMoney = isAgreeUnfreezeSalerMoney;
  }

  public int getExpectPrice() {
    return this.expectPrice;
  }

  public void setExpectPrice(int expectPrice) {
    this.expectPrice = expectPrice;
  }

  public int getDarkPoolOderId() {
    return this.darkPoolOderId;
  }

  public void setDarkPoolOderId(int darkPoolOderId) {
    this.darkPoolOderId = darkPoolOderId;
  }

  public int getLogisticsCosts() {
    return this.logisticsCosts;
  }

  /**
   * Stores the int unchanged; logisticsCostsContent is not updated.
   */
  public void setLogisticsCosts(int logisticsCosts)
  {
    this.logisticsCosts = logisticsCosts;
  }

  public boolean isBuyer() {
    return this.isBuyer;
  }

  public void setBuyer(boolean isBuyer)
  {
    this.isBuyer = isBuyer;
  }

  public String getConnectNumber() {
    return this.connectNumber;
  }

  public void setConnectNumber(String connectNumber) {
    this.connectNumber = connectNumber;
  }

  public int getBlindSearchcarID() {
    return this.blindSearchcarID;
  }

  public void setBlindSearchcarID(int blindSearchcarID) {
    this.blindSearchcarID = blindSearchcarID;
  }

  public String getDarkPoolNumber() {
    return this.darkPoolNumber;
  }

  public void setDarkPoolNumber(String darkPoolNumber) {
    this.darkPoolNumber = darkPoolNumber;
  }

  public boolean isInputCar() {
    return this.isInputCar;
  }

  public void setInputCar(boolean isInputCar) {
    this.isInputCar = isInputCar;
  }

  public String getCarBrand() {
    return this.carBrand;
  }

  public void setCarBrand(String carBrand) {
    this.carBrand = carBrand;
  }

  public String getCarSeries() {
    return this.carSeries;
  }

  public void setCarSeries(String carSeries) {
    this.carSeries = carSeries;
  }

  public String getCarCategory() {
    return this.carCategory;
  }

  public void setCarCategory(String carCategory) {
    this.carCategory = carCategory;
  }

  public int getOfficialPrice() {
    return this.officialPrice;
  }

  public void setOfficialPrice(int officialPrice) {
    this.officialPrice = officialPrice;
  }

  public String getInnerColor() {
    return this.innerColor;
  }

  public void setInnerColor(String innerColor) {
    this.innerColor = innerColor;
  }

  public String getOutColor() {
    return this.outColor;
  }

  public void setOutColor(String outColor) {
    this.outColor = outColor;
  }

  public String getSellAddress() {
    return this.sellAddress;
  }

  public void setSellAddress(String sellAddress) {
    this.sellAddress = sellAddress;
  }

  public String getBalanceDueMoney() {
    return this.balanceDueMoney;
  }

  public void setBalanceDueMoney(String balanceDueMoney) {
    this.balanceDueMoney = balanceDueMoney;
  }

  public String getDarkPoolOderNumber() {
    return this.darkPoolOderNumber;
  }

  public void setDarkPoolOderNumber(String darkPoolOderNumber) {
    this.darkPoolOderNumber = darkPoolOderNumber;
  }

  public String getCreateTime() {
    return this.createTime;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public int getDarkPoolOderType() {
    return this.darkPoolOderType;
  }

  public void setDarkPoolOderType(int darkPoolOderType) {
    this.darkPoolOderType = darkPoolOderType;
  }

  public String getFreezeAmount() {
    return this.freezeAmount;
  }

  /**
   * freezeAmount is replaced as given, and freezeAmountFlows keeps its value.
   */
  public void setFreezeAmount(String freezeAmount) {
    this.freezeAmount = freezeAmount;
  }

  public int getFinalPrice() {
    return this.finalPrice;
  }

  /**
   * Set independently of expectPrice and officialPrice, with no comparison or check.
   */
  public void setFinalPrice(int finalPrice) {
    this.finalPrice = finalPrice;
  }

  public String getFreezeAmountFlows() {
    return this.freezeAmountFlows;
  }

  public void setFreezeAmountFlows(String freezeAmountFlows) {
    this.freezeAmountFlows = freezeAmountFlows;
  }

  public String getExpectMarket() {
    return this.expectMarket;
  }

  public void setExpectMarket(String expectMarket) {
    this.expectMarket = expectMarket;
  }

  public boolean isAgreeUnfreezeMoney() {
    return this.isAgreeUnfreezeMoney;
  }

  public void setAgreeUnfreezeMoney(boolean isAgreeUnfreezeMoney) {
    this.isAgreeUnfreezeMoney = isAgreeUnfreezeMoney;
  }

  public String getFromCityName() {
    return this.fromCityName;
  }

  public void setFromCityName(String fromCityName) {
    this.fromCityName = fromCityName;
  }

  public String getFromCityPathID() {
    return this.fromCityPathID;
  }

  /**
   * Stores the id string only; fromCityName must be set separately to match.
   */
  public void setFromCityPathID(String fromCityPathID) {
    this.fromCityPathID = fromCityPathID;
  }

  public String getToCityName() {
    return this.toCityName;
  }

  public void setToCityName(String toCityName) {
    this.toCityName = toCityName;
  }

  public String getToCityPathID() {
    return this.toCityPathID;
  }

  public void setToCityPathID(String toCityPathID) {
    this.toCityPathID = toCityPathID;
  }

  public String getLogisticsCostsContent() {
    return this.logisticsCostsContent;
  }

  public void setLogisticsCostsContent(String logisticsCostsContent) {
    this.logisticsCostsContent = logisticsCostsContent;
  }

  public String getDeliveryCarDate() {
    return this.deliveryCarDate;
  }

  /**
   * Stored verbatim, with no date parsing.
   */
  public void setDeliveryCarDate(String deliveryCarDate) {
    this.deliveryCarDate = deliveryCarDate;
  }

  public boolean isSalerIsDeliveredCar() {
    return this.salerIsDeliveredCar;
  }

  /**
   * Flag only; setting it does not touch deliveryCarDate.
   */
  public void setSalerIsDeliveredCar(boolean salerIsDeliveredCar) {
    this.salerIsDeliveredCar = salerIsDeliveredCar;
  }
}
