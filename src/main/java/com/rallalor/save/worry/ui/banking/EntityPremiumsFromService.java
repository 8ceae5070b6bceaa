package com.rallalor.save.worry.ui.banking;

import com.rallalor.save.worry.base.BaseEntity;

/**
 * Premium result: accessory fee, one-time payment, cycle payment, premium text and a message. The
 * fields are public, so callers can read them directly or through the accessors with the same
 * result. It can be attached to an accessory product group and is shared by that group's clones.
 */
public class EntityPremiumsFromService extends BaseEntity {
	public int acceFee; // 配件费用
	public double oncePayment; // 一次性付清配件保费
	public double acceCyclePayment; // 配件保费周期
	public String premium; // 保费列表
	public String msg; // 提示信息

	public int getAcceFee() {
		return acceFee;
	}

	public void setAcceFee(int acceFee) {
		this.acceFee = acceFee;
	}

	public double getAcceCyclePayment() {
		return acceCyclePayment;
	}

	public void setAcceCyclePayment(double acceCyclePayment) {
		this.acceCyclePayment = acceCyclePayment;
	}

	public String getPremium() {
		return premium;
	}

	public void setPremium(String premium) {
		this.premium = premium;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public double getOncePayment() {
		return oncePayment;
	}

	public void setOncePayment(double oncePayment) {
		this.oncePayment = oncePayment;
	}
}
