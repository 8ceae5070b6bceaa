/*
 * Describes one discounted car listing: prices, stock count, brand and model names, images,
 * viewing place and time, contact phone, sales window, deposit, colours, remark, sales status and
 * share data. It extends BaseEntity2, but its own toEntity reads nothing from the JSON and returns
 * itself, so the fields declared here change only through their setters. getFormatedSalesStauts is
 * the one piece of logic; it turns the numeric status into display text.
 */
package com.rallalor.save.worry.entity;

import com.rallalor.save.worry.entity2.BaseEntity2;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 特价车
 */
public class SpecialSalesCar extends BaseEntity2 {

	/**
	 * Fixed version id for Java serialization; keep it unchanged if instances serialized earlier
	 * must still be read after fields change.
	 */
	private static final long serialVersionUID = 8929066711111174676L;
	// 特价车ID
	private int carId;
	private String carNumber;
	// 官方指导价
	private int officePrice;
	// 特价
	private int specialPrice;
	// 可购买的数量
	private int canPurchaseNumber;
	// 汽车品牌
	private String carBrand;
	// 汽车车系
	private String carSeries;
	// 汽车车型
	private String carCategory;
	// 封面图
	private String coverImage;
	// 联系电话
	private String connectPhone;
	// 看车地点
	private String sellAddress;
	// 看车时间
	private int takeTime;
	// 开始时间
	private String beginTime;
	// 结束时间
	private String endTime;
	// 图集
	private ArrayList<String> images;
	// 交定金
	private int earnestMoney;
	// 外饰颜色
	private String outColor;
	// 内饰颜色
	private String innerColor;
	// 备注信息
	private String remark;
	// 销售状态 默认：热销中，已售罄
	private int salesStatus;
	public SpecialSalesCar() {}
	
	/**
	 * Hands the JSON to BaseEntity2; this class's own toEntity ignores its argument, so no code in
	 * this class reads the listing fields from it.
	 */
	public SpecialSalesCar(JSONObject json){
		super(json);
	}
	@Override
	public BaseEntity2 toEntity(JSONObject json) {
		return this;
	}
	public String getOutColor() {
		return outColor;
	}

	public void setOutColor(String outColor) {
		this.outColor = outColor;
	}

	public String getInnerColor() {
		return innerColor;
	}

	public void setInnerColor(String innerColor) {
		this.innerColor = innerColor;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getSalesStatus() {
		return salesStatus;
	}

	public void setSalesStatus(int salesStatus) {
		this.salesStatus = salesStatus;
	}
	
	/**
	 * Maps the status to a label: 0 gives 热销中, 1 gives 已售罄, and any other value falls through to
	 * the empty string set at the start. A newly built object has status 0, so it reports 热销中
	 * until setSalesStatus changes it.
	 */
	public String getFormatedSalesStauts() {
		String result = "";
		switch (salesStatus) {
		case 0:
			result = "热销中";
			break;

		case 1:
			result = "已售罄";
			break;
		}
		return result;
	}
	
	// 分享信息
	private Share share;
	public Share getShare() {
		return share;
	}

	public void setShare(Share share) {
		this.share = share;
	}

	public String getCarNumber() {
		return carNumber;
	}

	public void setCarNumber(String carNumber) {
		this.carNumber = carNumber;
	}

	/**
	 * Prices and the deposit are whole ints, and this class does no unit conversion; any currency
	 * formatting has to happen in the caller.
	 */
	public int getOfficePrice() {
		return officePrice;
	}

	public void setOfficePrice(int officePrice) {
		this.officePrice = officePrice;
	}

	public int getSpecialPrice() {
		return specialPrice;
	}

	public void setSpecialPrice(int specialPrice) {
		this.specialPrice = specialPrice;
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

	public String getCoverImage() {
		return coverImage;
	}

	public void setCoverImage(String coverImage) {
		this.coverImage = coverImage;
	}

	public String getSellAddress() {
		return sellAddress;
	}

	public void setSellAddress(String sellAddress) {
		this.sellAddress = sellAddress;
	}

	public int getTakeTime() {
		return takeTime;
	}

	public void setTakeTime(int takeTime) {
		this.takeTime = takeTime;
	}

	public String getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	/**
	 * Returns the stored list itself, not a copy, so a caller that adds or removes images changes
	 * this object's list; it stays null until setImages is called.
	 */
	public ArrayList<String> getImages() {
		return images;
	}

	public void setImages(ArrayList<String> images) {
		this.images = images;
	}

	public int getEarnestMoney() {
		return earnestMoney;
	}

	public void setEarnestMoney(int earnestMoney) {
		this.earnestMoney = earnestMoney;
	}

	public int getCarId() {
		return carId;
	}

	public void setCarId(int carId) {
		this.carId = carId;
	}

	public String getConnectPhone() {
		return connectPhone;
	}

	public void setConnectPhone(String connectPhone) {
		this.connectPhone = connectPhone;
	}

	public int getCanPurchaseNumber() {
		return canPurchaseNumber;
	}

	public void setCanPurchaseNumber(int canPurchaseNumber) {
		this.canPurchaseNumber = canPurchaseNumber;
	}
}
