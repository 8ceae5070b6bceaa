/*
 * Holds one of the user's blind search car requests in the dark pool. It carries the car
 * description, price and favourable content as text, frozen-fund text, order identifiers, a
 * bidding status code and a list of price adjustments. The only logic is
 * getDarkPoolBiddingStatusS, which turns the status code into a display label; everything else
 * just stores and returns values.
 */
package com.rallalor.save.worry.ui.member.mydark;

import com.rallalor.save.worry.base.BaseEntity;

import java.util.List;

public class EntityDarkMySearch  extends BaseEntity{
	
    /**
     * An int id, 0 when never set.
     */
    private int blindSearchcarID;// 盲区寻车ID
    /**
     * A text number separate from darkPoolOderNumber and darkPoolOderId. The three are stored
     * independently.
     */
    private String darkPoolNumber;// 暗池订单交易号
    /**
     * The setter accepts any int. Codes outside 1 to 4 only show up as an empty label from
     * getDarkPoolBiddingStatusS.
     */
    private int darkPoolBiddingStatus;// 暗池车源竞价状态 1、待竞价；2、竞价中；3、竞价成功；4、竞价结束
    
    private String favorableContent;// 优惠内容
    /**
     * Kept as text, so nothing here checks or parses it as a number.
     */
    private String expectationPrice;// 期望价格
    /**
     * Display text rather than a numeric amount.
     */
    private String freezeAmountContent;// 资金冻结内容
    private String darkPoolOderNumber;// 暗池订单编号
    
    //车源详情
    private double officialPrice;

    private String carBrand;// 车品牌
    private String carSeries;// 车系
    private String carCategory;// 车型
    private String innerColor;//车源内饰颜色
    private String outColor;//车源外饰颜色

    /**
     * A primitive boolean, false when never set.
     */
    private boolean isInputCar;//是否为查车



    /**
     * 价格调整历史
     */
    private List<BidHistory> priceAdjustmentHistory;

    /**
     * A non-static inner class, so each entry needs an enclosing EntityDarkMySearch. Both fields
     * are display strings and are not parsed.
     */
    public class BidHistory extends BaseEntity{
        private String priceAdjustmentCreateTime;//调整时间
        private String priceAdjustmentContent;//调整内容

        public String getPriceAdjustmentContent() {
            return priceAdjustmentContent;
        }

        public void setPriceAdjustmentContent(String priceAdjustmentContent) {
            this.priceAdjustmentContent = priceAdjustmentContent;
        }

        public String getPriceAdjustmentCreateTime() {
            return priceAdjustmentCreateTime;
        }

        public void setPriceAdjustmentCreateTime(String priceAdjustmentCreateTime) {
            this.priceAdjustmentCreateTime = priceAdjustmentCreateTime;
        }
    }


    public boolean isInputCar() {
        return isInputCar;
    }

    public void setInputCar(boolean isInputCar) {
        this.isInputCar = isInputCar;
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

    /**
     * Stored as an unformatted double, 0.0 when never set.
     */
    public double getOfficialPrice() {
        return officialPrice;
    }

    public void setOfficialPrice(double officialPrice) {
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

    public int getBlindSearchcarID() {
        return blindSearchcarID;
    }

    public void setBlindSearchcarID(int blindSearchcarID) {
        this.blindSearchcarID = blindSearchcarID;
    }

    public String getDarkPoolNumber() {
        return darkPoolNumber;
    }

    public void setDarkPoolNumber(String darkPoolNumber) {
        this.darkPoolNumber = darkPoolNumber;
    }

    public int getDarkPoolBiddingStatus() {
        return darkPoolBiddingStatus;
    }
    
    /**
     * Maps the status code to its label; for example, 3 gives the succeeded label. 0 (unset) and
     * any code outside 1 to 4 give an empty string, never null.
     */
    public String getDarkPoolBiddingStatusS(){
    	// Starts as the empty string, so a code that matches no case returns it unchanged.
    	String status = "";
    	switch (darkPoolBiddingStatus) {
		case 1:
			status = "待竞价";
			break;
		case 2:
			status = "竞价中";
			break;
		case 3:
			status = "竞价成功";
			break;
		case 4:
			status = "竞价结束";
			break;
		}
	    return status;
	}

    public void setDarkPoolBiddingStatus(int darkPoolBiddingStatus) {
        this.darkPoolBiddingStatus = darkPoolBiddingStatus;
    }

    public String getFavorableContent() {
        return favorableContent;
    }

    public void setFavorableContent(String favorableContent) {
        this.favorableContent = favorableContent;
    }

    public String getExpectationPrice() {
        return expectationPrice;
    }

    public void setExpectationPrice(String expectationPrice) {
        this.expectationPrice = expectationPrice;
    }

    public String getFreezeAmountContent() {
        return freezeAmountContent;
    }

    public void setFreezeAmountContent(String freezeAmountContent) {
        this.freezeAmountContent = freezeAmountContent;
    }

    public String getDarkPoolOderNumber() {
		return darkPoolOderNumber;
	}

	public void setDarkPoolOderNumber(String darkPoolOderNumber) {
		this.darkPoolOderNumber = darkPoolOderNumber;
	}

    /**
     * Null unless a history list was stored, so code that iterates it must allow for that.
     */
    public List<BidHistory> getPriceAdjustmentHistory() {
        return priceAdjustmentHistory;
    }

    public void setPriceAdjustmentHistory(List<BidHistory> priceAdjustmentHistory) {
        this.priceAdjustmentHistory = priceAdjustmentHistory;
    }


    public int getDarkPoolOderId() {
        return darkPoolOderId;
    }

    public void setDarkPoolOderId(int darkPoolOderId) {
        this.darkPoolOderId = darkPoolOderId;
    }

    /**
     * Declared after its accessors, which Java allows. It is an ordinary instance field that reads
     * 0 when never set.
     */
    private int darkPoolOderId;//暗平订单ID
}
