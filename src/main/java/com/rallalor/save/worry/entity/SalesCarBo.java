/*
 * Holds one car-for-sale listing on top of BaseEntity2: the car, the seller's profile, the offer
 * terms and display strings. The JSON constructor only hands the object to the superclass, and
 * toEntity returns the instance untouched, so this class copies no keys itself and its fields are
 * read and written through the accessors. A few getters reshape the stored value on the way out.
 * Remark, sell address and accessory description come back as "无" when null or empty, and the
 * signed-up car count and the paying earnest money never read below zero.
 */
package com.rallalor.save.worry.entity;

import com.google.gson.annotations.Expose;
import com.rallalor.save.worry.entity2.BaseEntity2;

import java.util.List;

import org.json.JSONObject;

/**
 * 卖车类
 */
public class SalesCarBo extends BaseEntity2 {
	private static final long serialVersionUID = -5022971769766122702L;
	private String carNumber;//汽车编号
	private String carBrand;//汽车品牌
	private String carSeries;//汽车系列
	private String carCategory;//汽车排量
	private String updateTime;
	private int carID;
	/**
	 * Because the field name starts with "is", the accessors are isInputCar and setInputCar, so
	 * bean-style tools see a property "inputCar" while Gson by default uses the field name
	 * "isInputCar" as the key.
	 */
	private boolean isInputCar;//是否是非在售车
	/**
	 * The number and formatedOfficialPrice are independent fields; nothing in this class derives
	 * the string from the number, so updating one leaves the other as it was.
	 */
	private int officialPrice;//要卖的车辆价格
	private String formatedOfficialPrice;
	private String inputFormatedPrice;
	private boolean hasImage;//是否有图片
	private String carStatus;//卖车身份
	private boolean isSaleOut;//是否卖出
	private String sellAddress;
	private String expirationTime;//卖车过期时间
	/**
	 * Expose only takes effect when Gson is built with excludeFieldsWithoutExposeAnnotation; then
	 * this selection flag is neither written nor read.
	 */
	@Expose(deserialize = false, serialize = false)
	private boolean selected;//是否选中状态
	private boolean haveAccessories;//是否有配件
	private String accessoriesDescrption;
	private int validityTime;
	/**
	 * getRemark replaces null or empty text with "无"; setRemark stores the raw value, so the field
	 * itself can still be null.
	 */
	private String remark;//卖车备注
	private int checkStatus;//验证状态
	private String outColor;
	private String innerColor;
	private int carCount;//累计发布车数量
	private int totalCarCount;//正在发布的卖车数量
	private Share share;//分享
	/**
	 * Stored as received; getHaveSaleCarNumber reports negative values as 0.
	 */
	private int haveSaleCarNumber;//报名的车辆数
	/**
	 * Same clamp on read: getPayingEarnestMoney never returns less than 0.
	 */
	private int payingEarnestMoney;
	/**
	 * setImages keeps the caller's list reference and getImages returns that same reference, so
	 * edits made to the list on either side are shared.
	 */
	private List<String> images;//图片地址
	private int userId;
	private String userHeadUrl;
	private String userName;
	private String userAddress;
	private boolean userIsAuthenticate;
	private boolean userIsVip;
	private boolean userIsBigWallet;
	private boolean favorableIsDown;
	private int userCredibility;
	private String userConnectPhone;
	private String favorableMoney;
	private boolean isSpecialcar;
	private int favorableType;
	private String favorableDot;
	private String saleCarBusinessNature;
	private int nakedCarPrice;
	private int takeTime;
	private int earnestMoney;
	private int inputPrice;
	private String formatedFavorable;
	private int orderingCount;
	private int haveOfficeAdded;
	
	/**
	 * Passes the JSON to BaseEntity2 and reads no key here; toEntity below also ignores the JSON.
	 */
	public SalesCarBo(JSONObject jsonObject){
		super(jsonObject);
	}

	/**
	 * Returns this and ignores the argument, so calling it never overwrites fields already set.
	 */
	@Override
	public BaseEntity2 toEntity(JSONObject jsonObject) {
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
	public int getCarCount() {
		return carCount;
	}

	public void setCarCount(int carCount) {
		this.carCount = carCount;
	}

	public int getAccessoriesMoney() {
		return accessoriesMoney;
	}

	public void setAccessoriesMoney(int accessoriesMoney) {
		this.accessoriesMoney = accessoriesMoney;
	}

	/**
	 * Declared below its accessors, which Java allows; it is an ordinary instance field that
	 * defaults to 0.
	 */
	private int accessoriesMoney;

	/**
	 * Example: null or "" yields "无". A single space has length 1 and is returned as is, because
	 * only the length is checked, not blank content.
	 */
	public String getRemark() {
		return remark!=null&&remark.length()>=1?remark:"无";
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getValidityTime() {
		return validityTime;
	}
	
	public void setValidityTime(int validityTime) {
		this.validityTime = validityTime;
	}

	public String getExpirationTime() {
		return expirationTime;
	}
	public void setExpirationTime(String expirationTime) {
		this.expirationTime = expirationTime;
	}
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
	public int getCarID() {
		return carID;
	}
	public void setCarID(int carID) {
		this.carID = carID;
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
	public boolean isInputCar() {
		return isInputCar;
	}
	public void setInputCar(boolean isInputCar) {
		this.isInputCar = isInputCar;
	}
	
	public String getFormatedOfficialPrice() {
		return formatedOfficialPrice;
	}

	public void setFormatedOfficialPrice(String formatedOfficialPrice) {
		this.formatedOfficialPrice = formatedOfficialPrice;
	}

	/**
	 * @return the inputFormatedPrice
	 */
	public String getInputFormatedPrice() {
		return inputFormatedPrice;
	}

	/**
	 * @param inputFormatedPrice the inputFormatedPrice to set
	 */
	public void setInputFormatedPrice(String inputFormatedPrice) {
		this.inputFormatedPrice = inputFormatedPrice;
	}

	public int getFavorableType() {
		return favorableType;
	}

	public void setFavorableType(int favorableType) {
		this.favorableType = favorableType;
	}

	public String getFavorableDot() {
		return favorableDot;
	}

	public void setFavorableDot(String favorableDot) {
		this.favorableDot = favorableDot;
	}

	public String getFavorableMoney() {
		return favorableMoney;
	}

	public void setFavorableMoney(String favorableMoney) {
		this.favorableMoney = favorableMoney;
	}

	/**
	 * @return the userIsVip
	 */
	public boolean isUserIsVip() {
		return userIsVip;
	}

	/**
	 * @param userIsVip the userIsVip to set
	 */
	public void setUserIsVip(boolean userIsVip) {
		this.userIsVip = userIsVip;
	}

	public boolean isHasImage() {
		return hasImage;
	}

	/**
	 * @param hasImage the hasImage to set
	 */
	public void setHasImage(boolean hasImage) {
		this.hasImage = hasImage;
	}

	public boolean isSpecialcar() {
		return isSpecialcar;
	}

	public void setSpecialcar(boolean isSpecialcar) {
		this.isSpecialcar = isSpecialcar;
	}

	public String getSaleCarBusinessNature() {
		return saleCarBusinessNature;
	}

	public void setSaleCarBusinessNature(String saleCarBusinessNature) {
		this.saleCarBusinessNature = saleCarBusinessNature;
	}

	public boolean isFavorableIsDown() {
		return favorableIsDown;
	}

	public void setFavorableIsDown(boolean favorableIsDown) {
		this.favorableIsDown = favorableIsDown;
	}

	/**
	 * @return the userName
	 */
	public String getUserName() {
		return userName;
	}

	/**
	 * @param userName
	 *            the userName to set
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * @return the userId
	 */
	public int getUserId() {
		return userId;
	}

	/**
	 * @param userId
	 *            the userId to set
	 */
	public void setUserId(int userId) {
		this.userId = userId;
	}

	/**
	 * @return the userAddress
	 */
	public String getUserAddress() {
		return userAddress;
	}

	/**
	 * @param userAddress
	 *            the userAddress to set
	 */
	public void setUserAddress(String userAddress) {
		this.userAddress = userAddress;
	}

	/**
	 * @return the userIsAuthenticate
	 */
	public boolean isUserIsAuthenticate() {
		return userIsAuthenticate;
	}

	/**
	 * @param userIsAuthenticate
	 *            the userIsAuthenticate to set
	 */
	public void setUserIsAuthenticate(boolean userIsAuthenticate) {
		this.userIsAuthenticate = userIsAuthenticate;
	}

	/**
	 * @return the userHeadUrl
	 */
	public String getUserHeadUrl() {
		return userHeadUrl;
	}

	/**
	 * @param userHeadUrl
	 *            the userHeadUrl to set
	 */
	public void setUserHeadUrl(String userHeadUrl) {
		this.userHeadUrl = userHeadUrl;
	}

	/**
	 * @return the userCredibility
	 */
	public int getUserCredibility() {
		return userCredibility;
	}

	/**
	 * @param userCredibility
	 *            the userCredibility to set
	 */
	public void setUserCredibility(int userCredibility) {
		this.userCredibility = userCredibility;
	}

	/**
	 * @return the userConnectPhone
	 */
	public String getUserConnectPhone() {
		return userConnectPhone;
	}

	/**
	 * @param userConnectPhone
	 *            the userConnectPhone to set
	 */
	public void setUserConnectPhone(String userConnectPhone) {
		this.userConnectPhone = userConnectPhone;
	}

	/**
	 * @return the carStatus
	 */
	public String getCarStatus() {
		return carStatus;
	}

	/**
	 * @param carStatus
	 *            the carStatus to set
	 */
	public void setCarStatus(String carStatus) {
		this.carStatus = carStatus;
	}

	/**
	 * Example: a stored -3 reads as 0 and a stored 4 reads as 4. The setter does no clamping, so
	 * the raw field can still be negative.
	 */
	public int getHaveSaleCarNumber() {
		return haveSaleCarNumber < 0 ? 0 : haveSaleCarNumber;
	}

	public void setHaveSaleCarNumber(int haveSaleCarNumber) {
		this.haveSaleCarNumber = haveSaleCarNumber;
	}

	/**
	 * Example: a stored -50 or 0 both read as 0, and 2000 reads as 2000. The test is "> 0", so
	 * zero takes the fallback branch, with the same result.
	 */
	public int getPayingEarnestMoney() {
		return payingEarnestMoney > 0 ? payingEarnestMoney : 0;
	}

	public void setPayingEarnestMoney(int payingEarnestMoney) {
		this.payingEarnestMoney = payingEarnestMoney;
	}

	public int getNakedCarPrice() {
		return nakedCarPrice;
	}

	public void setNakedCarPrice(int nakedCarPrice) {
		this.nakedCarPrice = nakedCarPrice;
	}

	/**
	 * Same rule as getRemark: a null or zero-length address gives "无", and anything else,
	 * whitespace included, is returned unchanged.
	 */
	public String getSellAddress() {
		return sellAddress!=null&&sellAddress.length()>=1?sellAddress:"无";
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

	public int getOfficialPrice() {
		return officialPrice;
	}

	public void setOfficialPrice(int officialPrice) {
		this.officialPrice = officialPrice;
	}

	/**
	 * @return the haveAccessories
	 */
	public boolean getHaveAccessories() {
		return haveAccessories;
	}

	/**
	 * @param haveAccessories the haveAccessories to set
	 */
	public void setHaveAccessories(boolean haveAccessories) {
		this.haveAccessories = haveAccessories;
	}

	/**
	 * @return the accessoriesDescrption
	 */
	public String getAccessoriesDescrption() {
		return accessoriesDescrption != null
				&& accessoriesDescrption.length() >= 1 ? accessoriesDescrption
				: "无";
	}

	/**
	 * @param accessoriesDescrption
	 *            the accessoriesDescrption to set
	 */
	public void setAccessoriesDescrption(String accessoriesDescrption) {
		this.accessoriesDescrption = accessoriesDescrption;
	}

	public String getInputConfiguration() {
		return inputConfiguration;
	}

	public void setInputConfiguration(String inputConfiguration) {
		this.inputConfiguration = inputConfiguration;
	}

	public String getInputPreferential() {
		return inputPreferential;
	}

	public void setInputPreferential(String inputPreferential) {
		this.inputPreferential = inputPreferential;
	}

	/**
	 * Declared after their accessors; both are plain strings that are returned as stored, with no
	 * "无" fallback on read.
	 */
	private String inputConfiguration;
	private String inputPreferential;

	/**
	 * Static reader of the serialization id constant; it only exposes the number.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public List<String> getImages() {
		return images;
	}

	public void setImages(List<String> images) {
		this.images = images;
	}

	public int getEarnestMoney() {
		return earnestMoney;
	}

	public void setEarnestMoney(int earnestMoney) {
		this.earnestMoney = earnestMoney;
	}

	public int getInputPrice() {
		return inputPrice;
	}

	public void setInputPrice(int inputPrice) {
		this.inputPrice = inputPrice;
	}

	public String getFormatedFavorable() {
		return formatedFavorable;
	}

	public void setFormatedFavorable(String formatedFavorable) {
		this.formatedFavorable = formatedFavorable;
	}

	public int getCheckStatus() {
		return checkStatus;
	}

	public void setCheckStatus(int checkStatus) {
		this.checkStatus = checkStatus;
	}

	public int getTotalCarCount() {
		return totalCarCount;
	}

	public void setTotalCarCount(int totalCarCount) {
		this.totalCarCount = totalCarCount;
	}

	public int getOrderingCount() {
		return orderingCount;
	}

	public void setOrderingCount(int orderingCount) {
		this.orderingCount = orderingCount;
	}

	/**
	 * Reads the selection flag that Expose-filtered Gson skips.
	 */
	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * The field isSaleOut gets accessors isSaleOut and setSaleOut, the same naming pattern as
	 * isInputCar.
	 */
	public boolean isSaleOut() {
		return isSaleOut;
	}

	public void setSaleOut(boolean isSaleOut) {
		this.isSaleOut = isSaleOut;
	}

	public boolean isUserIsBigWallet() {
		return userIsBigWallet;
	}

	public void setUserIsBigWallet(boolean userIsBigWallet) {
		this.userIsBigWallet = userIsBigWallet;
	}

	public int getHaveOfficeAdded() {
		return haveOfficeAdded;
	}
}
