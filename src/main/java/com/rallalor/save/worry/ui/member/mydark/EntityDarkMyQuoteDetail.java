/*
 * A mutable record of one quote's values: bidding number, statuses and content, car description
 * and location, order number and id, flags, and a list of BiddingHistory entries that each hold
 * content and a create time. It only stores and returns values, with no validation, and unset
 * fields stay null, 0 or false.
 */
package com.rallalor.save.worry.ui.member.mydark;

import com.rallalor.save.worry.base.BaseEntity;

import java.util.List;

public class EntityDarkMyQuoteDetail extends BaseEntity {
  /**
   * Null until setBiddingHistory runs; the getter and setter pass the same list reference, so
   * edits by a caller change this record's history.
   */
  private List<BiddingHistory> biddingHistory;
  private int blindSearchcarID;
  private String biddingNumber;
  /**
   * Two separate int statuses; setting one never changes the other, and no range is checked.
   */
  private int biddingStatus;
  private int officialPrice;
  private String carBrand;
  private String carSeries;
  private String carCategory;
  private String innerColor;
  private String outColor;
  /**
   * Text fields are stored verbatim, and none is derived from the numeric fields.
   */
  private String freezeAmountContent;
  private String biddingContent;
  private String carLocation;
  private String biddingPromtContent;
  private String darkPoolOderNumber;
  /**
   * Flags default to false until set.
   */
  private boolean currentUserIsBid;
  private int darkPoolBiddingStatus;
  private boolean isInputCar;
  private int darkPoolOderId;

  public int getDarkPoolOderId() {
    return this.darkPoolOderId;
  }

  public void setDarkPoolOderId(int darkPoolOderId) {
    this.darkPoolOderId = darkPoolOderId;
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

  /**
   * Int id that reads 0 when never set.
   */
  public int getBlindSearchcarID() {
    return this.blindSearchcarID;
  }

  public void setBlindSearchcarID(int blindSearchcarID) {
    this.blindSearchcarID = blindSearchcarID;
  }

  public String getBiddingNumber() {
    return this.biddingNumber;
  }

  public void setBiddingNumber(String biddingNumber) {
    this.biddingNumber = biddingNumber;
  }

  public int getBiddingStatus() {
    return this.biddingStatus;
  }

  public void setBiddingStatus(int biddingStatus) {
    this.biddingStatus = biddingStatus;
  }

  public int getDarkPoolBiddingStatus() {
    return this.darkPoolBiddingStatus;
  }

  public void setDarkPoolBiddingStatus(int darkPoolBiddingStatus) {
    this.darkPoolBiddingStatus = darkPoolBiddingStatus;
  }

  public String getFreezeAmountContent() {
    return this.freezeAmountContent;
  }

  public void setFreezeAmountContent(String freezeAmountContent) {
    this.freezeAmountContent = freezeAmountContent;
  }

  public String getBiddingContent() {
    return this.biddingContent;
  }

  public void setBiddingContent(String biddingContent) {
    this.biddingContent = biddingContent;
  }

  public String getCarLocation() {
    return this.carLocation;
  }

  public void setCarLocation(String carLocation) {
    this.carLocation = carLocation;
  }

  public String getBiddingPromtContent() {
    return this.biddingPromtContent;
  }

  public void setBiddingPromtContent(String biddingPromtContent) {
    this.biddingPromtContent = biddingPromtContent;
  }

  /**
   * The getter keeps the Is from the field name: field currentUserIsBid, getter
   * isCurrentUserIsBid.
   */
  public boolean isCurrentUserIsBid() {
    return this.currentUserIsBid;
  }

  public void setCurrentUserIsBid(boolean currentUserIsBid) {
    this.currentUserIsBid = currentUserIsBid;
  }

  /**
   * The order number is a string while darkPoolOderId is an int, and the two are set separately.
   */
  public String getDarkPoolOderNumber() {
    return this.darkPoolOderNumber;
  }

  public void setDarkPoolOderNumber(String darkPoolOderNumber) {
    this.darkPoolOderNumber = darkPoolOderNumber;
  }

  public List<BiddingHistory> getBiddingHistory() {
    return this.biddingHistory;
  }

  /**
   * Stores the given list without copying, and null is accepted.
   */
  public void setBiddingHistory(List<BiddingHistory> biddingHistory) {
    this.biddingHistory = biddingHistory;
  }

  /**
   * Non-static inner class, so each instance belongs to an enclosing EntityDarkMyQuoteDetail and
   * can only be created through one, e.g. outer.new BiddingHistory().
   */
  public class BiddingHistory extends BaseEntity {
    private String biddingContent;
    /**
     * Create time kept as a raw string with no parsing.
     */
    private String biddingCreateTime;

    /**
     * Empty constructor; both fields start null.
     */
    public BiddingHistory() {
    }

    public String getBiddingContent() {
      return this.biddingContent;
    }

    public void setBiddingContent(String biddingContent) {
      this.biddingContent = biddingContent;
    }

    public String getBiddingCreateTime() {
      return this.biddingCreateTime;
    }

    /**
     * Stored verbatim; entries are not ordered or checked here.
     */
    public void setBiddingCreateTime(String biddingCreateTime) {
      this.biddingCreateTime = biddingCreateTime;
    }
  }
}
