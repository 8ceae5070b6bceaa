/*
 * Models the region tree: a BigArea lists provinces, a Province its cities, a City its districts,
 * and each level answers getName and getPathId from its own name and path fields, so code holding
 * any Area can show and identify it. City, District and BigArea take only a JSONObject, which goes
 * to Area; Province also takes its name, path and city list directly.
 */
package com.rallalor.save.worry.entity.area;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 城市。The region data comes as big areas, each holding provinces, each holding cities, each
 * holding districts; Gson fills the fields from the keys of the same names.
 */
public class City extends Area {

	private static final long serialVersionUID = 1L;

	private String cityName;
	private String pathId;
	private String cityPathUnId;
	/** 1 departure only, 2 arrival only, 3 both */
	private int type;
	private List<District> districts = new ArrayList<District>();

	public City(JSONObject json) {
		super(json);
	}

	public String getCityName() {
		return cityName;
	}

	public String getCityPathUnId() {
		return cityPathUnId;
	}

	public int getType() {
		return type;
	}

	public List<District> getDistricts() {
		return districts;
	}

	@Override
	public String getName() {
		return cityName;
	}

	@Override
	public String getPathId() {
		return pathId;
	}

	/** 省份 */
	public class Province extends Area {

		private static final long serialVersionUID = 1L;

		private String provinceName;
		private String pathId;
		private List<City> citys = new ArrayList<City>();

		/**
		 * Being a non-static inner class, a Province can only be created through an existing City
		 * instance, as city.new Province(...).
		 */
		public Province(JSONObject json, String provinceName, String pathId, List<City> citys) {
			super(json);
			this.provinceName = provinceName;
			this.pathId = pathId;
			// The given list replaces the empty one the field starts with, so passing null makes
			// getCitys return null.
			this.citys = citys;
		}

		public String getProvinceName() {
			return provinceName;
		}

		public List<City> getCitys() {
			return citys;
		}

		@Override
		public String getName() {
			return provinceName;
		}

		@Override
		public String getPathId() {
			return pathId;
		}
	}

	/** 区县 */
	public static class District extends Area {

		private static final long serialVersionUID = 1L;

		private String districtName;
		private String pathId;

		public District(JSONObject json) {
			super(json);
		}

		public String getDistrictName() {
			return districtName;
		}

		@Override
		public String getName() {
			return districtName;
		}

		@Override
		public String getPathId() {
			return pathId;
		}
	}

	/** 大区 */
	public static class BigArea extends Area {

		private static final long serialVersionUID = 1L;

		private String bigAreaName;
		private String pathId;
		/**
		 * BigArea is static, yet each Province it holds still carries a reference to the City it
		 * was created through.
		 */
		private List<Province> province = new ArrayList<Province>();

		public BigArea(JSONObject json) {
			super(json);
		}

		public String getBigAreaName() {
			return bigAreaName;
		}

		@Override
		public String getName() {
			return bigAreaName;
		}

		@Override
		public String getPathId() {
			return pathId;
		}

		public List<Province> getProvince() {
			return province;
		}
	}
}
