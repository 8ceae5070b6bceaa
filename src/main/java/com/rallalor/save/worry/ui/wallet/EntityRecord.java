/*
 * Data holder for one wallet balance log entry, with a getter and setter for each field. It adds
 * two display getters that wrap the signed usable and blocked change amounts in font-tag markup
 * coloured by sign. Views that render that markup can show gains and losses apart.
 */
package com.rallalor.save.worry.ui.wallet;

import com.rallalor.save.worry.base.BaseEntity;
import com.rallalor.save.worry.helper.StringUtils2;

/**
 * <h1>我的钱包可用金额/冻结金额详情实体对象</h1>
 */
public class EntityRecord extends BaseEntity {

	private int recordType;// 日志类型
	private String recordNumber;// 记录编号
	private int recordState;// 记录的状态
	private double usableMoney;// 可用金额
	private double blockedMoney;// 冻结金额
	private String recordTime;// 记录时间
	private String detailTime;// 详情时间
	private int id;// 流水号
	private int isBuy;// 是否投资
	private double playUsableMoney;// 交易金额
	private double playBlockedMoney;// 交易金额
	private String description;// 描述
	private String title;// 标题

	public int getRecordType() {
		return recordType;
	}

	public void setRecordType(int recordType) {
		this.recordType = recordType;
	}

	public String getRecordNumber() {
		return recordNumber;
	}

	public void setRecordNumber(String recordNumber) {
		this.recordNumber = recordNumber;
	}

	public int getRecordState() {
		return recordState;
	}

	public void setRecordState(int recordState) {
		this.recordState = recordState;
	}

	public double getUsableMoney() {
		return usableMoney;
	}

	public void setUsableMoney(double usableMoney) {
		this.usableMoney = usableMoney;
	}

	public double getBlockedMoney() {
		return blockedMoney;
	}

	public void setBlockedMoney(double blockedMoney) {
		this.blockedMoney = blockedMoney;
	}

	public String getRecordTime() {
		return recordTime;
	}

	public void setRecordTime(String recordTime) {
		this.recordTime = recordTime;
	}

	public String getDetailTime() {
		return detailTime;
	}

	public void setDetailTime(String detailTime) {
		this.detailTime = detailTime;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getIsBuy() {
		return isBuy;
	}

	public void setIsBuy(int isBuy) {
		this.isBuy = isBuy;
	}

	public double getPlayUsableMoney() {
		return playUsableMoney;
	}

	/**
	 * Zero and positive values are green and get an explicit "+" prefix, so 0 shows in the green
	 * "+" form. Negative values are red and get no added sign, so any minus must come from
	 * formatMoney's output.
	 */
	public String getPlayUsableMoneyS() {
		if (playUsableMoney >= 0) {
			return "<font color=\"#98b842\" >+"
					+ StringUtils2.formatMoney(playUsableMoney)
					+ "</font>";
		} else {
			return "<font color=\"#fc5144\" >"
					+ StringUtils2.formatMoney(playUsableMoney)
					+ "</font>";
		}
	}

	public void setPlayUsableMoney(double playUsableMoney) {
		this.playUsableMoney = playUsableMoney;
	}

	public double getPlayBlockedMoney() {
		return playBlockedMoney;
	}

	/**
	 * Same rule as getPlayUsableMoneyS, applied to playBlockedMoney: -5 takes the red branch,
	 * while 12 takes the green one with "+".
	 */
	public String getPlayBlockedMoneyS() {
		if (playBlockedMoney >= 0) {
			return "<font color=\"#98b842\" >+"
					+ StringUtils2.formatMoney(playBlockedMoney)
					+ "</font>";
		} else {
			return "<font color=\"#fc5144\" >"
					+ StringUtils2.formatMoney(playBlockedMoney)
					+ "</font>";
		}
	}

	public void setPlayBlockedMoney(double playBlockedMoney) {
		this.playBlockedMoney = playBlockedMoney;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
