/*
 * Holds one car order as a BaseEntity2, with pricing, car, color, payment and timing fields filled
 * through setters, and opens the next screen from pay. Some getters shape their output: the buyer
 * remark falls back to "无" and the order count never reads below 1. pay reads the payment ID,
 * earnest money, brand and series already stored, so those setters must run before it.
 */
package com.rallalor.save.worry.entity;

import android.app.Activity;
import android.content.Intent;

import com.rallalor.save.worry.entity2.BaseEntity2;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.core.AppConstants;
import com.rallalor.save.worry.ui.member.searchsell.MyOrderActivity;
import com.rallalor.save.worry.ui.order.PayActivity;

import org.json.JSONObject;

public class OrderBo extends BaseEntity2 {
	private static final long serialVersionUID = 4321867460808101146L;

	private int payStatus;
	/** 创建时间 */
	private String createTime;
	/** 更新时间 */
	private String updateTime;
	private String innerColor;
	private String outColor;

	// 裸车价
	private int nakedCarPrice;

	// 订金
	private int earnestMoney;

	// 车辆类型
	private String carBrand;

	private String carSeries;

	private String carCategory;

	// 取消原因
	private String cancelReason;
	/** 购买车牌号 */
	private String carNumber;
	/** 支付类型 **/
	private int payType;
	private String orderNumber;
	private String address;
	/** 买家备注 */
	private String buyerRemark;
	private String takeTime;

	/**
	 * When this is empty, pay skips payment and opens MyOrderActivity instead.
	 */
	private String carorderPaymentID;

	// 运费
	private int shippingCost;

	private int quoteId;


	/**
	 * Stored as given; getOderCount raises anything below 1 to 1.
	 */
	private int oderCount;

	private boolean isFreezeAmount;

	private String takeCarSpecificTime;

	private int orderType;
	/**
	 * Values for orderType: TYPE_SALES is 0 and TYPE_QUOTE is 1, so an unset orderType reads as 0,
	 * the same as TYPE_SALES.
	 */
	public final static int TYPE_SALES = 0;
	public final static int TYPE_QUOTE = 1;

	public OrderBo() {
	}

	/**
	 * Passes the JSON object to the BaseEntity2 constructor; no field of this class is read here.
	 */
	public OrderBo(JSONObject obj) {
		super(obj);
	}

	/**
	 * Returns this instance unchanged, without reading the argument.
	 */
	@Override
	public OrderBo toEntity(JSONObject obj) {
		return this;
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

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public int getOrderType() {
		return orderType;
	}

	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}

	public String getCarNumber() {
		return carNumber;
	}

	public void setCarNumber(String carNumber) {
		this.carNumber = carNumber;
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

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public int getNakedCarPrice() {
		return nakedCarPrice;
	}

	public void setNakedCarPrice(int nakedCarPrice) {
		this.nakedCarPrice = nakedCarPrice;
	}

	public int getEarnestMoney() {
		return earnestMoney;
	}

	public void setEarnestMoney(int earnestMoney) {
		this.earnestMoney = earnestMoney;
	}

	public static int getTypeSales() {
		return TYPE_SALES;
	}

	public static int getTypeQuote() {
		return TYPE_QUOTE;
	}

	public String getCancelReason() {
		return cancelReason;
	}

	public void setCancelReason(String cancelReason) {
		this.cancelReason = cancelReason;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public int getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(int payStatus) {
		this.payStatus = payStatus;
	}

	public int getPayType() {
		return payType;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * Returns "无" whenever StringUtils2.isEmpty reports the stored remark empty, otherwise the
	 * remark itself; the field keeps what the setter stored.
	 */
	public String getBuyerRemark() {
		return StringUtils2.isEmpty(buyerRemark) ? "无" : buyerRemark;
	}

	public void setBuyerRemark(String buyerRemark) {
		this.buyerRemark = buyerRemark;
	}

	public String getTakeTime() {
		return takeTime;
	}

	public void setTakeTime(String takeTime) {
		this.takeTime = takeTime;
	}

	public int getShippingCost() {
		return shippingCost;
	}

	public void setShippingCost(int shippingCost) {
		this.shippingCost = shippingCost;
	}

	public int getQuoteId() {
		return quoteId;
	}

	public void setQuoteId(int quoteId) {
		this.quoteId = quoteId;
	}

	/**
	 * Clamps to at least 1: a stored 0 or -2 reads as 1, while 3 reads as 3.
	 */
	public int getOderCount() {
		return oderCount >= 1 ? oderCount : 1;
	}

	public void setOderCount(int oderCount) {
		this.oderCount = oderCount;
	}

	public String getCarorderPaymentID() {
		return carorderPaymentID;
	}

	public void setCarorderPaymentID(String carorderPaymentID) {
		this.carorderPaymentID = carorderPaymentID;
	}

	public String getTakeCarSpecificTime() {
		return takeCarSpecificTime;
	}

	public void setTakeCarSpecificTime(String takeCarSpecificTime) {
		this.takeCarSpecificTime = takeCarSpecificTime;
	}

	/**
	 * Getter and setter drop the "is" prefix of the field name, the bean pattern for booleans.
	 */
	public boolean isFreezeAmount() {
		return isFreezeAmount;
	}

	public void setFreezeAmount(boolean isFreezeAmount) {
		this.isFreezeAmount = isFreezeAmount;
	}

	/**
	 * Chooses between two screens: with an empty payment ID or an earnest money of 0 it opens
	 * MyOrderActivity and finishes the caller; otherwise it opens PayActivity for the earnest
	 * money.
	 */
	public void pay(Activity context) {
		if (StringUtils2.isEmpty(this.getCarorderPaymentID()) || this.getEarnestMoney() == 0) {
			context.startActivity(new Intent(context, MyOrderActivity.class));
			// Finishing removes the calling screen from the back stack, so going back from the
			// order list does not return to it.
			context.finish();
		} else {
			// The description joins brand and series with a space, e.g. brand "A" and series "B"
			// give "A B"; series, payment ID, an empty string, the DARK project type and the
			// earnest money follow, and 945 is passed as the request code.
			new PayActivity("支付订金", "您需要支付订金",
					this.getCarBrand() + " " + this.getCarSeries(), this.getCarSeries(),
					this.getCarorderPaymentID(), "",
					AppConstants.ProjectType.DARK, this.earnestMoney)
					.startActivityForResult(context, 945);
		}
	}
}
