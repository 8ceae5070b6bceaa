package com.rallalor.save.worry.ui.banking;

import android.content.Context;

import com.rallalor.save.worry.base.BaseEntity;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * An insurance product group made of accessory parts, with a flag, title, type and an attached
 * premium result. clone copies the group and rebuilds its parts list from cloned parts, each of
 * which clones its own options. The two isAllSelected methods walk the parts in order and report
 * false at the first part whose getSelectedOptionTitle is judged empty by StringUtils2.isEmpty;
 * the Context variant also shows a toast naming that part.
 */
public class EntityAccessoryProduct$AcceProducts extends BaseEntity implements
		Cloneable {
	private int acceFlag; // 保险类 0否、1必选、2可充
	private String acceTitle; // 保险类标题 A1车损险
	private int acceType; // 保险类型 0不计免赔、1保险、2附加又保险
	private List<EntityAccessoryProduct$AcceProducts$AcceParts> acceParts; // 保险选项
	/**
	 * Not replaced by clone, so a copy and its original share this same premium object.
	 */
	private EntityPremiumsFromService entityPremiumsFromService;

	@Override
	protected Object clone() throws CloneNotSupportedException {
		EntityAccessoryProduct$AcceProducts products = (EntityAccessoryProduct$AcceProducts) super
				.clone();
		List<EntityAccessoryProduct$AcceProducts$AcceParts> acceParts = new ArrayList<EntityAccessoryProduct$AcceProducts$AcceParts>();
		// acceParts must be non-null or size() throws NullPointerException.
		for (int i = 0; i < this.acceParts.size(); i++) {
			EntityAccessoryProduct$AcceProducts$AcceParts tmpParts = (EntityAccessoryProduct$AcceProducts$AcceParts) this.acceParts
					.get(i).clone();
			if (tmpParts != null) {
				acceParts.add(tmpParts);
			}
		}

		products.acceParts = acceParts;

		return products;
	};

	/**
	 * Stops at the first incomplete part, so only that part's title appears in the toast; an empty
	 * parts list returns true.
	 */
	public boolean isAllSelected(Context context) {
		boolean isSelected = false;
		for (int i = 0; i < this.acceParts.size(); i++) {
			String selecTitle = this.acceParts.get(i).getSelectedOptionTitle();
			if (StringUtils2.isEmpty(selecTitle)) {
				isSelected = false;
				ToastUtil.showToast(context,
						this.acceParts.get(i).getPartsTitle() + "没有选择完整");
				return isSelected;
			}
		}

		isSelected = true;
		return isSelected;
	}
	
	/**
	 * Same walk as the Context variant but without any toast, so it can run where no Context is at
	 * hand.
	 */
	public boolean isAllSelected(){
		boolean isSelected = false;
		for (int i = 0; i < this.acceParts.size(); i++) {
			String selecTitle = this.acceParts.get(i).getSelectedOptionTitle();
			if (StringUtils2.isEmpty(selecTitle)) {
				isSelected = false;
				return isSelected;
			}
		}

		isSelected = true;
		return isSelected;
	}

	public String getAcceTitle() {
		return acceTitle;
	}

	public void setAcceTitle(String acceTitle) {
		this.acceTitle = acceTitle;
	}

	public int getAcceFlag() {
		return acceFlag;
	}

	public void setAcceFlag(int acceFlag) {
		this.acceFlag = acceFlag;
	}

	public int getAcceType() {
		return acceType;
	}

	public void setAcceType(int acceType) {
		this.acceType = acceType;
	}

	public List<EntityAccessoryProduct$AcceProducts$AcceParts> getAcceParts() {
		return acceParts;
	}

	public void setAcceParts(
			List<EntityAccessoryProduct$AcceProducts$AcceParts> acceParts) {
		this.acceParts = acceParts;
	}

	public EntityPremiumsFromService getEntityPremiumsFromService() {
		return entityPremiumsFromService;
	}

	public void setEntityPremiumsFromService(
			EntityPremiumsFromService entityPremiumsFromService) {
		this.entityPremiumsFromService = entityPremiumsFromService;
	}
}
