package com.rallalor.save.worry.ui.banking;

import com.rallalor.save.worry.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Request-side summary for one insurance type: its type code, the chosen parts and the accessory
 * fee. It mirrors the acceType carried by an accessory product group.
 */
public class EntityPremiumsToService extends BaseEntity implements Serializable {
	private int acceType; // 保险类型 0不计免赔、1保险、2附加又保险
	/**
	 * The element type is package-private, so code outside this package can call getAcceParts but
	 * cannot name that element type.
	 */
	private List<EntityPremiumsToService$AcceParts> acceParts;
	/**
	 * Int here, matching the int acceFee in EntityPremiumsFromService.
	 */
	private int acceFee; // 配件费用

	public int getAcceType() {
		return acceType;
	}

	public void setAcceType(int acceType) {
		this.acceType = acceType;
	}

	public List<EntityPremiumsToService$AcceParts> getAcceParts() {
		return acceParts;
	}

	public void setAcceParts(List<EntityPremiumsToService$AcceParts> acceParts) {
		this.acceParts = acceParts;
	}

	public int getAcceFee() {
		return acceFee;
	}

	public void setAcceFee(int acceFee) {
		this.acceFee = acceFee;
	}

}
