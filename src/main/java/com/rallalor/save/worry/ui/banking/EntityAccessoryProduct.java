package com.rallalor.save.worry.ui.banking;

import com.rallalor.save.worry.base.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level accessory offering: a list of insurance product groups plus a one-time payment and a
 * base cycle payment. clone builds a new list of cloned groups, and each group clones its parts
 * and their options, so the whole tree is copied apart from each group's attached premium object.
 */
public class EntityAccessoryProduct extends BaseEntity implements Cloneable {

	private List<EntityAccessoryProduct$AcceProducts> acceProducts; // 保险产品(多个)
	/**
	 * Stored as an int here, while EntityPremiumsFromService keeps its oncePayment as a double.
	 */
	private int oncePayment; // 一次性付费
	private double baseCyclePayment; // 基本周期保费

	@Override
	protected Object clone() throws CloneNotSupportedException {
		EntityAccessoryProduct product = (EntityAccessoryProduct) super.clone();
		List<EntityAccessoryProduct$AcceProducts> acceProducts = new ArrayList<EntityAccessoryProduct$AcceProducts>();
		// acceProducts must be non-null or size() throws NullPointerException; the primitive
		// payments are already copied by super.clone.
		for (int i = 0; i < this.acceProducts.size(); i++) {
			EntityAccessoryProduct$AcceProducts tmpProduct = (EntityAccessoryProduct$AcceProducts) this.acceProducts.get(i)
					.clone();
			if (tmpProduct != null) {
				acceProducts.add(tmpProduct);
			}
		}

		product.acceProducts = acceProducts;

		return product;
	};

	public double getBaseCyclePayment() {
		return baseCyclePayment;
	}

	public void setBaseCyclePayment(double baseCyclePayment) {
		this.baseCyclePayment = baseCyclePayment;
	}

	public List<EntityAccessoryProduct$AcceProducts> getAcceProducts() {
		return acceProducts;
	}

	public void setAcceProducts(List<EntityAccessoryProduct$AcceProducts> acceProducts) {
		this.acceProducts = acceProducts;
	}

	public int getOncePayment() {
		return oncePayment;
	}

	public void setOncePayment(int oncePayment) {
		this.oncePayment = oncePayment;
	}
}
