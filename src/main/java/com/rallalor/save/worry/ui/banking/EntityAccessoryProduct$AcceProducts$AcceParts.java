package com.rallalor.save.worry.ui.banking;

import com.rallalor.save.worry.base.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * An accessory part with a title, a flag and a list of options. clone copies the part and gives
 * the copy a fresh list of cloned options, so changing option flags on the copy leaves the
 * original untouched. getSelectedOptionTitle picks the title of the first option flagged 1 or 2.
 */
public class EntityAccessoryProduct$AcceProducts$AcceParts extends
		BaseEntity implements Cloneable {
	private String partsTitle; // 选项标题
	private int partsFlag; // 0不可选择、1必选、2任选三种
	private List<EntityAccessoryProduct$AcceProducts$AcceParts$PartsOptions> partsOptions; // 选项

	@Override
	protected Object clone() throws CloneNotSupportedException {
		EntityAccessoryProduct$AcceProducts$AcceParts parts = (EntityAccessoryProduct$AcceProducts$AcceParts) super
				.clone();
		// partsOptions must be non-null here, otherwise size() throws NullPointerException and the
		// clone fails.
		List<EntityAccessoryProduct$AcceProducts$AcceParts$PartsOptions> options = new ArrayList<EntityAccessoryProduct$AcceProducts$AcceParts$PartsOptions>();
		for (int i = 0; i < partsOptions.size(); i++) {
			EntityAccessoryProduct$AcceProducts$AcceParts$PartsOptions tmpOptions = (EntityAccessoryProduct$AcceProducts$AcceParts$PartsOptions) this.partsOptions
					.get(i).clone();
			if (tmpOptions != null) {
				options.add(tmpOptions);
			}
		}

		parts.partsOptions = options;

		return parts;
	};

	/**
	 * 获取选中的partsSelectedTitle
	 */
	public String getSelectedOptionTitle() {
		// Returns at the first option with flag 1 or 2, e.g. flags 0, 2, 1 give the second
		// option's title; with no such option or an empty list it returns "".
		String partsSelectedTitle = "";
		for (int i = 0; i < this.partsOptions.size(); i++) {
			if (this.partsOptions.get(i).getOptionFlag() == 1
					|| this.partsOptions.get(i).getOptionFlag() == 2) {
				partsSelectedTitle = this.partsOptions.get(i).getOptionTitle();
				return partsSelectedTitle;
			}
		}
		return partsSelectedTitle;
	}

	public String getPartsTitle() {
		return partsTitle;
	}

	public void setPartsTitle(String partsTitle) {
		this.partsTitle = partsTitle;
	}

	public int getPartsFlag() {
		return partsFlag;
	}

	public void setPartsFlag(int partsFlag) {
		this.partsFlag = partsFlag;
	}

	public List<EntityAccessoryProduct$AcceProducts$AcceParts$PartsOptions> getPartsOptions() {
		return partsOptions;
	}

	public void setPartsOptions(
			List<EntityAccessoryProduct$AcceProducts$AcceParts$PartsOptions> partsOptions) {
		this.partsOptions = partsOptions;
	}

}
