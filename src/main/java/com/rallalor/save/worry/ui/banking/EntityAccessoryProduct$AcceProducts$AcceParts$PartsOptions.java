package com.rallalor.save.worry.ui.banking;

import com.rallalor.save.worry.base.BaseEntity;

/**
 * One option of an accessory part: a title plus a flag whose value 1 or 2 makes the parent part
 * treat it as the chosen option.
 */
public class EntityAccessoryProduct$AcceProducts$AcceParts$PartsOptions
		extends BaseEntity implements Cloneable {
	private String optionTitle; // 选项内容
	private int optionFlag; // 选项是否可选,0不可选，1必选、2可选

	public String getOptionTitle() {
		return optionTitle;
	}

	public void setOptionTitle(String optionTitle) {
		this.optionTitle = optionTitle;
	}

	public int getOptionFlag() {
		return optionFlag;
	}

	public void setOptionFlag(int optionFlag) {
		this.optionFlag = optionFlag;
	}

	/**
	 * A field copy via Object.clone is a full copy here, since the only fields are a String and an
	 * int; the parent part's clone calls it for each option.
	 */
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return (EntityAccessoryProduct$AcceProducts$AcceParts$PartsOptions) super
				.clone();
	}

}
