package com.rallalor.save.worry.ui.banking;

import com.rallalor.save.worry.base.BaseEntity;
import com.rallalor.save.worry.entity.area.City.Province;

import java.util.ArrayList;

/**
 * The plate-area tree (provinces, their cities and districts) with the time it was last changed.
 */
public class EntityBankArea extends BaseEntity {
	private ArrayList<Province> data;
	private String updateTime; // 更新时间，数字串

	public ArrayList<Province> getData() {
		return data;
	}

	public String getUpdateTime() {
		return updateTime;
	}
}
