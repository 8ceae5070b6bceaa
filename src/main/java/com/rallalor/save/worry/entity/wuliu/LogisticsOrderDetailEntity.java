/*
 * Holds the fields of one logistics order for display: identifiers, status, route, start date, car
 * description, prices, contact phones, inspection image references and a list of tracking entries.
 * It is a plain bean with one getter and setter pair per field and no logic. Nothing checks or
 * converts values, so strings such as dates stay exactly as set. Tracking entries are held as
 * instances of the inner LogisticsTracks class.
 */
package com.rallalor.save.worry.entity.wuliu;

import com.rallalor.save.worry.base.BaseEntity;

import java.util.List;

public class LogisticsOrderDetailEntity extends BaseEntity {

	/**
	 * Numeric fields default to 0 and object fields to null until a setter runs, so an unset order
	 * reads as id 0 rather than failing.
	 */
	private int orderId;
	private String logNumber;
	private String orderNumber;
	/**
	 * Stored as a raw int code; this class attaches no meaning to any value.
	 */
	private int orderStatus;
	/** 优惠券的内容 */
	private String couponContent;
	private String fromCity;
	private String toCity;
	private String startDate; //起步日期
	private int carNum;
	/**
	 * The three prices are plain ints with no unit or relation enforced here. totalPrice is not
	 * computed from logisticsPrice, officePrice or carNum, so callers must set each one
	 * themselves.
	 */
	private int logisticsPrice;
	private int totalPrice;
	private int officePrice;
	private String carBrand;
	private String carSeries;
	private String carCategory;
	private String innerColor;
	private String outColor;
	private String remark;
	private String fromPhone;
	private String toPhone;
	private List<String> checkCarImages; // 交车验车单图片
    private List<LogisticsTracks> logisticsTracks; //物流跟踪信息列表
    private String safeNumber;
    /** 车架号 */
	private String vehicleFrameNO;

	/**
	 * A non-static inner class, so each instance is tied to an enclosing
	 * LogisticsOrderDetailEntity; outside this class it must be created as entity.new
	 * LogisticsTracks(). Its fields are public and also reachable through the accessors below, so
	 * both paths read and write the same values.
	 */
	public class LogisticsTracks {
		public String status;
		public String logisticsContent, logisticsTime;
		
		public String getStatus() {
			return status;
		}
		public void setStatus(String status) {
			this.status = status;
		}
		public String getLogisticsContent() {
			return logisticsContent;
		}
		public void setLogisticsContent(String logisticsContent) {
			this.logisticsContent = logisticsContent;
		}
		public String getLogisticsTime() {
			return logisticsTime;
		}
		public void setLogisticsTime(String logisticsTime) {
			this.logisticsTime = logisticsTime;
		}
	}
	
    public String getVehicleFrameNO() {
		return vehicleFrameNO;
	}
    public void setVehicleFrameNO(String vehicleFrameNO) {
		this.vehicleFrameNO = vehicleFrameNO;
	}
    public int getOrderId() {
		  return orderId;
	  }
	  public void setOrderId(int orderId) {
		  this.orderId = orderId;
	  }
	  public String getLogNumber() {
		  return logNumber;
	  }
	  public void setLogNumber(String logNumber) {
		  this.logNumber = logNumber;
	  }
	  public String getOrderNumber() {
		  return orderNumber;
	  }
	  public void setOrderNumber(String orderNumber) {
		  this.orderNumber = orderNumber;
	  }
	  public String getSafeNumber() {
		  return safeNumber;
	  }
	  public void setSafeNumber(String safeNumber) {
		  this.safeNumber = safeNumber;
	  }
	  public int getOrderStatus() {
		  return orderStatus;
	  }
	  public void setOrderStatus(int orderStatus) {
		  this.orderStatus = orderStatus;
	  }
	  public String getCouponContent() {
		  return couponContent;
	  }
	  public void setCouponContent(String couponContent) {
		  this.couponContent = couponContent;
	  }
	  public String getFromCity() {
		  return fromCity;
	  }
	  public void setFromCity(String fromCity) {
		  this.fromCity = fromCity;
	  }
	  public String getToCity() {
		  return toCity;
	  }
	  public void setToCity(String toCity) {
		  this.toCity = toCity;
	  }
	  public String getStartDate() {
		  return startDate;
	  }
	  public void setStartDate(String startDate) {
		  this.startDate = startDate;
	  }
	  public int getCarNum() {
		  return carNum;
	  }
	  public void setCarNum(int carNum) {
		  this.carNum = carNum;
	  }
	  public int getLogisticsPrice() {
		  return logisticsPrice;
	  }
	  public void setLogisticsPrice(int logisticsPrice) {
		  this.logisticsPrice = logisticsPrice;
	  }
	  public int getTotalPrice() {
		  return totalPrice;
	  }
	  public void setTotalPrice(int totalPrice) {
		  this.totalPrice = totalPrice;
	  }
	  public int getOfficePrice() {
		  return officePrice;
	  }
	  public void setOfficePrice(int officePrice) {
		  this.officePrice = officePrice;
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
	  public String getRemark() {
		  return remark;
	  }
	  public void setRemark(String remark) {
		  this.remark = remark;
	  }
	  public String getFromPhone() {
		  return fromPhone;
	  }
	  public void setFromPhone(String fromPhone) {
		  this.fromPhone = fromPhone;
	  }
	  public String getToPhone() {
		  return toPhone;
	  }
	  public void setToPhone(String toPhone) {
		  this.toPhone = toPhone;
	  }
	  /**
	   * Returns the stored list itself rather than a copy, so changes made through the returned
	   * list alter this entity; the setters likewise keep the caller's list.
	   */
	  public List<String> getCheckCarImages() {
		  return checkCarImages;
	  }
	  public void setCheckCarImages(List<String> checkCarImages) {
		  this.checkCarImages = checkCarImages;
	  }
	  /**
	   * Stays null until a list is set, so callers iterating it need their own null check.
	   */
	  public List<LogisticsTracks> getLogisticsTracks() {
		  return logisticsTracks;
	  }
	  public void setLogisticsTracks(List<LogisticsTracks> logisticsTracks) {
		  this.logisticsTracks = logisticsTracks;
	  }
}
