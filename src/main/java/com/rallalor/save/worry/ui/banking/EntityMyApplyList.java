package com.rallalor.save.worry.ui.banking;

import com.rallalor.save.worry.base.BaseEntity;

/**
 * One row of the application list: order id and number, product name, car brand, series and
 * category, loan price, repayment name, submit time, order state and a re-upload marker. It is a
 * plain bean; setters store values as given, with no checks.
 */
public class EntityMyApplyList extends BaseEntity {
	/**
	 * Kept as a String here, while the progress screen compares its own re-upload value as an
	 * integer with 1.
	 */
	private String reUploadData;
	private int oderID;
	private String oderNumber;
	private String productName;
	private String carBrand;
	private String carSeries;
	private String carCategory;
	/**
	 * Whole-number amount; the default 0 is indistinguishable from an unset price.
	 */
	private int loanPrice;
	private String repaymentName;
	private String submitTime;
	/**
	 * Integer state code; the progress screen colours its own state below 5, at 5 and above 5
	 * differently.
	 */
	private int oderState;
	
	public String getReUploadData() {
		return reUploadData;
	}

	public void setReUploadData(String reUploadData) {
		this.reUploadData = reUploadData;
	}

	public int getOderID() {
		return oderID;
	}

	public void setOderID(int oderID) {
		this.oderID = oderID;
	}

	public String getOderNumber() {
		return oderNumber;
	}

	public void setOderNumber(String oderNumber) {
		this.oderNumber = oderNumber;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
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

	public int getLoanPrice() {
		return loanPrice;
	}

	public void setLoanPrice(int loanPrice) {
		this.loanPrice = loanPrice;
	}

	public String getRepaymentName() {
		return repaymentName;
	}

	public void setRepaymentName(String repaymentName) {
		this.repaymentName = repaymentName;
	}

	public String getSubmitTime() {
		return submitTime;
	}

	public void setSubmitTime(String submitTime) {
		this.submitTime = submitTime;
	}

	public int getOderState() {
		return oderState;
	}

	public void setOderState(int oderState) {
		this.oderState = oderState;
	}

}
