/*
 * Represents one VIP purchase order. toEntity fills it from JSON by copying id, code, number,
 * payment, creation time and day into boxed fields.
 */
package com.rallalor.save.worry.entity;

import com.rallalor.save.worry.entity2.BaseEntity2;

import org.json.JSONObject;

public class VipOrder extends BaseEntity2{

	private static final long serialVersionUID = 2854554761238751681L;
	
	public VipOrder(JSONObject json) {
		super(json);
	}

	private Integer id;
	private VipCode code;
	private String number;
	private Payment payment;
	private Integer day;
	private String createtime;
	
	@Override
	public BaseEntity2 toEntity(JSONObject json) {
		// The opt accessors do not throw on a missing key: optInt then yields 0, and optJSONObject
		// yields null, which goes straight into the VipCode and Payment constructors.
		setId(json.optInt("id"));
		setCode(new VipCode(json.optJSONObject("code")));
		setNumber(json.optString("number"));
		setPayment(new Payment(json.optJSONObject("payment")));
		setCreatetime(json.optString("createtime"));
		// optInt returns a primitive, so this call resolves to the setDay(int) overload.
		setDay(json.optInt("day"));
		return this;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public VipCode getCode() {
		return code;
	}

	public void setCode(VipCode code) {
		this.code = code;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public Payment getPayment() {
		return payment;
	}

	public void setPayment(Payment payment) {
		this.payment = payment;
	}

	public int getDay() {
		return day;
	}

	public void setDay(int day) {
		this.day = day;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public void setDay(Integer day) {
		this.day = day;
	}
}
