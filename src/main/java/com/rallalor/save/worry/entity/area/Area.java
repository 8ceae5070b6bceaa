/*
 * Abstract base for region entities. Subclasses supply a display name and a path id, and the
 * inherited toEntity returns null instead of building anything.
 */
package com.rallalor.save.worry.entity.area;

import com.rallalor.save.worry.entity2.BaseEntity2;

import org.json.JSONObject;

/**
 * 地区公共父类
 */
public abstract class Area extends BaseEntity2 {

	private static final long serialVersionUID = 1L;

	public Area(JSONObject json) {
		super(json);
	}
	
	@Override
	public BaseEntity2 toEntity(JSONObject json) {
		return null;
	}
	/**
	 * 获取地区名称
	 */
	public abstract String getName();
	
	/**
	 * 获取地区路径ID
	 */
	public abstract String getPathId();
}
