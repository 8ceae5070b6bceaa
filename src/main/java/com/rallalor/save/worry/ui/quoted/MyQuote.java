/*
 * Holds a user's existing quote as loaded for editing; QuotedPriceSubmitActivity.fillFromQuote
 * reads these fields directly to refill the form.
 */
package com.rallalor.save.worry.ui.quoted;

import com.rallalor.save.worry.base.BaseEntity;

import java.util.List;

/**
 * <p> 我的报价 - 从后台获取，用于编辑报价
 */
class MyQuote extends BaseEntity {
	int quoteID;
	String number;
	int officialPrice;
	boolean isInputCar;
	int inputMoney;
	String inputPreferential;
	String inputConfiguration;
	/**
	 * fillFromQuote uses favorableMoney when this is 0 and favorableDot for any other value.
	 */
	int favorableType;
	int favorableMoney;
	float favorableDot;
	int takeTime;
	int activeTime;
	boolean haveAccessories;
	String accessoriesDescrption;
	int accessoriesMoney;
	int carriageFee;
	String remark;
	List<String> images;

	final transient QuotedPriceSubmitActivity activity;

	MyQuote(QuotedPriceSubmitActivity activity) {
		this.activity = activity;
	}
}
