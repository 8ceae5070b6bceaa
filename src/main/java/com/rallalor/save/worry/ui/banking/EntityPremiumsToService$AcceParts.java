package com.rallalor.save.worry.ui.banking;

import com.rallalor.save.worry.base.BaseEntity;

import java.io.Serializable;

/**
 * Package-private pair of a part title and its chosen option title, the same two values an
 * accessory part exposes through getPartsTitle and getSelectedOptionTitle.
 */
class EntityPremiumsToService$AcceParts extends BaseEntity implements
		Serializable {
	private String partsTitle; // 项标题，如盗抢、划痕等
	private String optionTitle; // 选中的选项

	public String getPartsTitle() {
		return partsTitle;
	}

	public void setPartsTitle(String partsTitle) {
		this.partsTitle = partsTitle;
	}

	public String getOptionTitle() {
		return optionTitle;
	}

	public void setOptionTitle(String optionTitle) {
		this.optionTitle = optionTitle;
	}
}
