/*
 * Holds one car-wanted listing on top of BaseEntity2: the car sought, the searcher's profile,
 * quoting and dark-pool bidding state, and display strings. It can be built empty or from JSON; in
 * both cases this class copies nothing from the JSON itself and toEntity just returns the
 * instance, so fields are set through the setters. Several getters rework the stored value. The
 * quote-user count never reads below the passed count, and the search status can be turned into
 * localized text through a Context. Remark and configuration fall back to "无", while business
 * nature falls back to "".
 */
package com.rallalor.save.worry.entity;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity2.BaseEntity2;
import com.rallalor.save.worry.helper.StringUtils2;

import org.json.JSONObject;

/**
 * 搜索车
 */
public class SearchCarBo extends BaseEntity2{
	private static final long serialVersionUID = 189543167126802173L;
	private String carNumber;//汽车编号
	private String carBrand;//汽车品牌
	private String carSeries;//汽车系列
	private String carCategory;//汽车排量
	private String updateTime;
	/**
	 * The accessors isQuote and setQuote follow the "is"-prefixed field pattern; Gson by default
	 * uses the field name isQuote as the key.
	 */
	private boolean isQuote;//谁报过价
	private boolean isDarkPool;//是否有暗池功能
	/**
	 * Kept as a raw int; unlike carSearchStatus, no getter here maps it to text.
	 */
	private int darkPoolBiddingStatus;//暗池竞价状态
	/**
	 * Stored and returned as a string; nothing here parses it as a time.
	 */
	private String countDownTime;//暗池竞价倒计时
	/**
	 * The only double among the money-related fields; earnestMoney and the prices are int.
	 */
	private double freezeAmount;//暗池竞价是否使用消费金支付佣金
	private boolean carIsPay;
	private int quoteStatus;//要购买的车辆是否表过态
	private int carID;
	private boolean isInputCar;//是否是非在售车
	private int officialPrice;//要卖的车辆价格
	private String formatedOfficialPrice;
	private int inputPrice;//自己输入的商家报价
	private String inputFormatedPrice;
	private String inputConfiguration;
	private String searchCarBusinessNature;//搜索车的商家自己表过态的商家的商品性质
	private String expirationTime;//发布过期时间
	/**
	 * Expose only takes effect when Gson is built with excludeFieldsWithoutExposeAnnotation; then
	 * this flag is neither written nor read.
	 */
	@Expose(deserialize = false, serialize = false)
	private boolean checked;//是否选中状态
	/**
	 * Read two ways: getCarSearchStatus() returns this raw code, and getCarSearchStatus(Context)
	 * maps 1, 2 and anything else to one of three string resources.
	 */
	private int carSearchStatus;//车辆状态
	private String carStatus;//卖车身份
	private boolean searchCarUserIsAuthenticate;
	private boolean searchCarUserIsVip;
	/**
	 * Unlike the SalesCarBo getter, getSellAddress here returns the field as stored, null
	 * included.
	 */
	private String sellAddress;
	private boolean hidePhoneNumber;//是否隐藏电话
	private boolean userIsBigWallet;
	private Share share;//分享
	private String searchCarUserName;//找车人姓名
	private int searchCarUserId;//找车人id
	private String searchCarUserAddress;//找车人地址
	private String searchCarUserHeadUrl;//找车人头像
	private int searchCarUserCredibility;//找车人信誉度
	private String searchCarUserConnectPhone;//找车人联系方式
	/**
	 * getCarRemark gives "无" when StringUtils2.isEmpty reports the remark empty; the setter keeps
	 * the raw value.
	 */
	private String carRemark;//备注
	private int expectationMarket;//期望的市场价
	private int earnestMoney;//保证金
	private int checkStatus;//验证状态
	private String outColor;//外观色彩
	private String innerColor;//内饰色彩
	private String darkPoolUserContent;//暗池竞

	public String getCarCategory() {
		return carCategory;
	}

	public void setCarCategory(String carCategory) {
		this.carCategory = carCategory;
	}

	/**
	 * Implicitly calls BaseEntity2's no-argument constructor; every field keeps its Java default
	 * (null, 0, false) until a setter runs.
	 */
	public SearchCarBo(){}
	
	/**
	 * Hands the JSON to BaseEntity2; no key is read in this class, and toEntity below leaves the
	 * instance untouched.
	 */
	public SearchCarBo(JSONObject jsonObject) {
		super(jsonObject);
	}

	/**
	 * Returns this and ignores its argument.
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

	public String getExpirationTime() {
		return expirationTime;
	}
	public void setExpirationTime(String expirationTime) {
		this.expirationTime = expirationTime;
	}
	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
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

	public String getInputFormatedPrice() {
		return inputFormatedPrice;
	}

	public void setInputFormatedPrice(String inputFormatedPrice) {
		this.inputFormatedPrice = inputFormatedPrice;
	}

	public boolean isSearchCarUserIsAuthenticate() {
		return searchCarUserIsAuthenticate;
	}

	public void setSearchCarUserIsAuthenticate(boolean searchCarUserIsAuthenticate) {
		this.searchCarUserIsAuthenticate = searchCarUserIsAuthenticate;
	}

	public boolean isSearchCarUserIsVip() {
		return searchCarUserIsVip;
	}

	public void setSearchCarUserIsVip(boolean searchCarUserIsVip) {
		this.searchCarUserIsVip = searchCarUserIsVip;
	}

	/**
	 * Returns the larger of the two counters. Example: quoteUserNumbers 2 and quotePassedNumbers 5
	 * give 5, and 7 and 5 give 7; equal values return quoteUserNumbers. The setter stores the raw
	 * count, so the field itself can sit below the passed count.
	 */
	public int getQuoteUserNumbers() {
		return quoteUserNumbers < quotePassedNumbers ? quotePassedNumbers
				: quoteUserNumbers;
	}

	public void setQuoteUserNumbers(int quoteUserNumbers) {
		this.quoteUserNumbers = quoteUserNumbers;
	}

	public int getQuotePassedNumbers() {
		return quotePassedNumbers;
	}

	public void setQuotePassedNumbers(int quotePassedNumbers) {
		this.quotePassedNumbers = quotePassedNumbers;
	}

	public boolean isCarIsPay() {
		return carIsPay;
	}

	public void setCarIsPay(boolean carIsPay) {
		this.carIsPay = carIsPay;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * @return the searchCarBusinessNature
	 */
	public String getSearchCarBusinessNature() {
		// Null becomes "", so callers can compare or concatenate without a null check; unlike
		// remark and configuration, the fallback here is empty, not "无".
		return searchCarBusinessNature == null ? "" : searchCarBusinessNature;
	}

	/**
	 * @param searchCarBusinessNature
	 *            the searchCarBusinessNature to set
	 */
	public void setSearchCarBusinessNature(String searchCarBusinessNature) {
		this.searchCarBusinessNature = searchCarBusinessNature;
	}

	/**
	 * @return the searchCarUserName
	 */
	public String getSearchCarUserName() {
		return searchCarUserName;
	}

	/**
	 * @param searchCarUserName
	 *            the searchCarUserName to set
	 */
	public void setSearchCarUserName(String searchCarUserName) {
		this.searchCarUserName = searchCarUserName;
	}

	/**
	 * @return the searchCarUserId
	 */
	public int getSearchCarUserId() {
		return searchCarUserId;
	}

	/**
	 * @param searchCarUserId
	 *            the searchCarUserId to set
	 */
	public void setSearchCarUserId(int searchCarUserId) {
		this.searchCarUserId = searchCarUserId;
	}

	/**
	 * @return the searchCarUserAddress
	 */
	public String getSearchCarUserAddress() {
		return searchCarUserAddress;
	}

	/**
	 * @param searchCarUserAddress
	 *            the searchCarUserAddress to set
	 */
	public void setSearchCarUserAddress(String searchCarUserAddress) {
		this.searchCarUserAddress = searchCarUserAddress;
	}

	/**
	 * @return the searchCarUserHeadUrl
	 */
	public String getSearchCarUserHeadUrl() {
		return searchCarUserHeadUrl;
	}

	/**
	 * @param searchCarUserHeadUrl
	 *            the searchCarUserHeadUrl to set
	 */
	public void setSearchCarUserHeadUrl(String searchCarUserHeadUrl) {
		this.searchCarUserHeadUrl = searchCarUserHeadUrl;
	}

	/**
	 * @return the searchCarUserCredibility
	 */
	public int getSearchCarUserCredibility() {
		return searchCarUserCredibility;
	}

	/**
	 * @param searchCarUserCredibility
	 *            the searchCarUserCredibility to set
	 */
	public void setSearchCarUserCredibility(int searchCarUserCredibility) {
		this.searchCarUserCredibility = searchCarUserCredibility;
	}

	/**
	 * @return the searchCarUserConnectPhone
	 */
	public String getSearchCarUserConnectPhone() {
		return searchCarUserConnectPhone;
	}

	/**
	 * @param searchCarUserConnectPhone
	 *            the searchCarUserConnectPhone to set
	 */
	public void setSearchCarUserConnectPhone(String searchCarUserConnectPhone) {
		this.searchCarUserConnectPhone = searchCarUserConnectPhone;
	}

	/**
	 * Returns "无" when StringUtils2.isEmpty reports the configuration empty; otherwise it returns
	 * the stored text.
	 */
	public String getInputConfiguration() {
		return StringUtils2.isEmpty(inputConfiguration) ? "无" : inputConfiguration;
	}

	public void setInputConfiguration(String inputConfiguration) {
		this.inputConfiguration = inputConfiguration;
	}

	public String getCarStatus() {
		return carStatus;
	}

	public void setCarStatus(String carStatus) {
		this.carStatus = carStatus;
	}

	/**
	 * mContext must be non-null, because getString is called on it. Example: status 2 yields the
	 * text of car_used_1, while 0, 3 or a negative value all take the default branch and yield
	 * car_used_null.
	 */
	public String getCarSearchStatus(Context mContext) {
		int value;
		switch (carSearchStatus) {
		case 1:
			value = R.string.car_used_0;
			break;
		case 2:
			value = R.string.car_used_1;
			break;
		default:
			value = R.string.car_used_null;
			break;
		}
		return mContext.getString(value);
	}

	public int getCarSearchStatus() {
		return carSearchStatus;
	}

	public void setCarSearchStatus(int carSearchStatus) {
		this.carSearchStatus = carSearchStatus;
	}

	public int getExpectationMarket() {
		return expectationMarket;
	}

	public void setExpectationMarket(int expectationMarket) {
		this.expectationMarket = expectationMarket;
	}

	public String getCarRemark() {
		return StringUtils2.isEmpty(carRemark) ? "无" : carRemark;
	}

	public void setCarRemark(String carRemark) {
		this.carRemark = carRemark;
	}

	public int getEarnestMoney() {
		return earnestMoney;
	}

	public void setEarnestMoney(int earnestMoney) {
		this.earnestMoney = earnestMoney;
	}
	public boolean isHidePhoneNumber() {
		return hidePhoneNumber;
	}

	public void setHidePhoneNumber(boolean hidePhoneNumber) {
		this.hidePhoneNumber = hidePhoneNumber;
	}

	public int getQuoteStatus() {
		return quoteStatus;
	}

	public void setQuoteStatus(int quoteStatus) {
		this.quoteStatus = quoteStatus;
	}

	public int getOfficialPrice() {
		return officialPrice;
	}

	public void setOfficialPrice(int officialPrice) {
		this.officialPrice = officialPrice;
	}

	public int getInputPrice() {
		return inputPrice;
	}

	public void setInputPrice(int inputPrice) {
		this.inputPrice = inputPrice;
	}

	public int getValidTime() {
		return validTime;
	}

	public void setValidTime(int validTime) {
		this.validTime = validTime;
	}

	public int getCheckStatus() {
		return checkStatus;
	}

	public void setCheckStatus(int checkStatus) {
		this.checkStatus = checkStatus;
	}

	/**
	 * userID is a separate field from searchCarUserId; setting one leaves the other unchanged.
	 */
	public int getUserID() {
		return userID;
	}

	public void setUserID(int userID) {
		this.userID = userID;
	}

	public boolean isQuote() {
		return isQuote;
	}

	public void setQuote(boolean isQuote) {
		this.isQuote = isQuote;
	}

	public boolean isDarkPool() {
		return isDarkPool;
	}

	public void setDarkPool(boolean isDarkPool) {
		this.isDarkPool = isDarkPool;
	}

	public int getDarkPoolBiddingStatus() {
		return darkPoolBiddingStatus;
	}

	public void setDarkPoolBiddingStatus(int darkPoolBiddingStatus) {
		this.darkPoolBiddingStatus = darkPoolBiddingStatus;
	}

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

	/**
	 * Declared after the methods that use it; getQuoteUserNumbers compares it with
	 * quotePassedNumbers.
	 */
	private int quoteUserNumbers;//谁报过价 谁竞价 的数量

	/**
	 * Also serves as the lower bound returned by getQuoteUserNumbers; its own getter returns it
	 * unadjusted.
	 */
	private int quotePassedNumbers;//选用此卖车信息竞拍的数量
	private int validTime;//以天为单位的时间

	private int userID;

	public boolean isUserIsBigWallet() {
		return userIsBigWallet;
	}

	public void setUserIsBigWallet(boolean userIsBigWallet) {
		this.userIsBigWallet = userIsBigWallet;
	}

	public int getHaveOfficeAdded() {
		return haveOfficeAdded;
	}

	private int haveOfficeAdded;
}
