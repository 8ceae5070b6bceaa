/*
 * Holds one car loan form's choices: the licence location as province, city and district, the car
 * chain from factory through brand and series to category, prices, pay date, serial id, car type,
 * age, repayment type and office price. It is a plain bean with no validation; setters store the
 * given references and getters return them unchanged. Accessor names keep the field's m prefix, so
 * callers use names such as getmCarPrice and setmLoanPrice.
 */
package com.rallalor.save.worry.ui.banking;

import com.rallalor.save.worry.base.BaseEntity;
import com.rallalor.save.worry.entity.area.City;
import com.rallalor.save.worry.entity.area.City.District;
import com.rallalor.save.worry.entity.area.City.Province;
import com.rallalor.save.worry.entity.car.CarBrand;
import com.rallalor.save.worry.entity.car.CarCategory;
import com.rallalor.save.worry.entity.car.CarFactory;
import com.rallalor.save.worry.entity.car.CarSeries;

public class BankSaveData extends BaseEntity {
	/**
	 * Province and District are types nested in City, so the licence location uses three related
	 * types from one class.
	 */
	private City.Province mLicenceProvince;
	private City mLicenceCity;
	private City.District mLicenceDistrict;
	private CarFactory carFactory;
	private CarBrand mCarBrand;
	private CarSeries mCarSeries;
	private CarCategory mCarCategory;
	/**
	 * Whole-number amounts; the default 0 cannot be told apart from a price that was set to 0.
	 */
	private int mCarPrice;
	private int mLoanPrice;
	/**
	 * Plain strings, null until a setter is called.
	 */
	private String pay_date;
	private String serial_id;
	/**
	 * Integer codes stored as given; nothing here limits their range.
	 */
	private int mCarType;
	private int mAge;
	private int mRepaymentType;
	private int mOfficePrice;

	public CarFactory getCarFactory() {
		return carFactory;
	}

	public void setCarFactory(CarFactory carFactory) {
		this.carFactory = carFactory;
	}

	public String getPay_date() {
		return pay_date;
	}

	public void setPay_date(String pay_date) {
		this.pay_date = pay_date;
	}

	public int getmLoanPrice() {
		return mLoanPrice;
	}

	public void setmLoanPrice(int mLoanPrice) {
		this.mLoanPrice = mLoanPrice;
	}

	public CarBrand getmCarBrand() {
		return mCarBrand;
	}

	public void setmCarBrand(CarBrand mCarBrand) {
		this.mCarBrand = mCarBrand;
	}

	public CarSeries getmCarSeries() {
		return mCarSeries;
	}

	public void setmCarSeries(CarSeries mCarSeries) {
		this.mCarSeries = mCarSeries;
	}

	public CarCategory getmCarCategory() {
		return mCarCategory;
	}

	public void setmCarCategory(CarCategory mCarCategory) {
		this.mCarCategory = mCarCategory;
	}

	public int getmCarPrice() {
		return mCarPrice;
	}

	public void setmCarPrice(int mCarPrice) {
		this.mCarPrice = mCarPrice;
	}

	public City.Province getmLicenceProvince() {
		return mLicenceProvince;
	}

	public void setmLicenceProvince(City.Province mLicenceProvince) {
		this.mLicenceProvince = mLicenceProvince;
	}

	public City getmLicenceCity() {
		return mLicenceCity;
	}

	public void setmLicenceCity(City mLicenceCity) {
		this.mLicenceCity = mLicenceCity;
	}

	public City.District getmLicenceDistrict() {
		return mLicenceDistrict;
	}

	public void setmLicenceDistrict(City.District mLicenceDistrict) {
		this.mLicenceDistrict = mLicenceDistrict;
	}

	public String getSerial_id() {
		return serial_id;
	}

	public void setSerial_id(String serial_id) {
		this.serial_id = serial_id;
	}

	public int getmCarType() {
		return mCarType;
	}

	public void setmCarType(int mCarType) {
		this.mCarType = mCarType;
	}

	public int getmAge() {
		return mAge;
	}

	public void setmAge(int mAge) {
		this.mAge = mAge;
	}

	public int getmOfficePrice() {
		return mOfficePrice;
	}

	public void setmOfficePrice(int mOfficePrice) {
		this.mOfficePrice = mOfficePrice;
	}

	public int getmRepaymentType() {
		return mRepaymentType;
	}

	public void setmRepaymentType(int mRepaymentType) {
		this.mRepaymentType = mRepaymentType;
	}

}
