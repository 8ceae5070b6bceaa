/*
 * A mutable record of one summary entry: car description strings, create time and money amounts as
 * strings, int prices, type and id, and one boolean flag. It repeats a subset of the field names
 * and types in EntityDarkMyBuyDetail, plus freezeAmountContent, but the two classes are unrelated
 * types and nothing here converts between them.
 */
package com.rallalor.save.worry.ui.member.mydark;

import com.rallalor.save.worry.base.BaseEntity;

public class EntityDarkMyBuyList extends BaseEntity {
  private String carBrand;
  private String carSeries;
  private String carCategory;
  private String createTime;
  /**
   * Whole-number int price, so fractions cannot be stored.
   */
  private int officialPrice;
  /**
   * Amount kept as a string, unlike the int prices, so parse it before arithmetic;
   * freezeAmountContent is a separate string and is not derived from it.
   */
  private String freezeAmount;
  private String freezeAmountContent;
  private int finalPrice;
  /**
   * The type is a plain int with no range check, and any value set is returned as is.
   */
  private int darkPoolOderType;
  private boolean isInputCar;
  private int darkPoolOderId;
  private String darkPoolOderNumber;

  public int getDarkPoolOderId() {
    return this.darkPoolOderId;
  }

  public void setDarkPoolOderId(int darkPoolOderId) {
    this.darkPoolOderId = darkPoolOderId;
  }

  public String getDarkPoolOderNumber() {
    return this.darkPoolOderNumber;
  }

  public void setDarkPoolOderNumber(String darkPoolOderNumber) {
    this.darkPoolOderNumber = darkPoolOderNumber;
  }

  public int getDarkPoolOderType() {
    return this.darkPoolOderType;
  }

  public void setDarkPoolOderType(int darkPoolOderType) {
    this.darkPoolOderType = darkPoolOderType;
  }

  public boolean isInputCar() {
    return this.isInputCar;
  }

  /**
   * The setter name drops the is prefix while the field and getter keep it.
   */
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

  public String getCreateTime() {
    return this.createTime;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public String getFreezeAmount() {
    return this.freezeAmount;
  }

  public void setFreezeAmount(String freezeAmount) {
    this.freezeAmount = freezeAmount;
  }

  public String getFreezeAmountContent() {
    return this.freezeAmountContent;
  }

  public void setFreezeAmountContent(String freezeAmountContent) {
    this.freezeAmountContent = freezeAmountContent;
  }

  public int getFinalPrice() {
    return this.finalPrice;
  }

  public void setFinalPrice(int finalPrice) {
    this.finalPrice = finalPrice;
  }
}
