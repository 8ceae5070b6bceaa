/*
 * Plain data holder for one frozen-money entry, with a getter and setter for each field and no
 * logic of its own; ActivityWalletDie keeps a list of these for WalletDieAdapter.
 */
package com.rallalor.save.worry.ui.wallet;

import com.rallalor.save.worry.base.BaseEntity;

/**
 * <h1>我的钱包-冻结金额详情实体对象</h1>
 */
public class EntityDie extends BaseEntity {

	private int id;// 记录编号
	/**
	 * Held as an int, unlike the double amounts in EntityRecord, so a fractional amount cannot be
	 * stored here.
	 */
	private int freezeMoney;// 冻结金额
	private String freezeDescription;// 冻结金额说明
	private int freezeType;// 冻结类型
	private String freezeTime;// 冻结时间
	private String detailTime;// 记录时间
	private String freezeNumber;// 冻结流水号

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getFreezeMoney() {
		return freezeMoney;
	}

	public void setFreezeMoney(int freezeMoney) {
		this.freezeMoney = freezeMoney;
	}

	public String getFreezeDescription() {
		return freezeDescription;
	}

	public void setFreezeDescription(String freezeDescription) {
		this.freezeDescription = freezeDescription;
	}

	public int getFreezeType() {
		return freezeType;
	}

	public void setFreezeType(int freezeType) {
		this.freezeType = freezeType;
	}

	public String getFreezeTime() {
		return freezeTime;
	}

	public void setFreezeTime(String freezeTime) {
		this.freezeTime = freezeTime;
	}

	public String getDetailTime() {
		return detailTime;
	}

	public void setDetailTime(String detailTime) {
		this.detailTime = detailTime;
	}

	public String getFreezeNumber() {
		return freezeNumber;
	}

	public void setFreezeNumber(String freezeNumber) {
		this.freezeNumber = freezeNumber;
	}

}
