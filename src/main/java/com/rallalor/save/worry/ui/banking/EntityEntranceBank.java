/*
 * Response entity for the finance products matched to a loan-need form. It holds a banner flag,
 * the banner's image address and the product list, and each product is read through plain getters.
 */
package com.rallalor.save.worry.ui.banking;

import com.rallalor.save.worry.base.BaseEntity;

import java.util.List;

/**
 * Finance products found for the loan-need form, with an optional banner.
 */
public class EntityEntranceBank extends BaseEntity {
	private int type; // 0无横幅、1显示横幅图片
	private String imgUrl; // 横幅图片地址
	private List<Product> products; // 金融产品

	/**
	 * Returned as is; only 0 and 1 have a meaning in the field's comment.
	 */
	public int getType() {
		return type;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public List<Product> getProducts() {
		return products;
	}

	/**
	 * One finance product.
	 */
	public static class Product extends BaseEntity {
		private int productID;
		private String productName;
		private String productDesc;
		private String productBank; // 合作银行
		/**
		 * The cost stays text, so no arithmetic is done on it here.
		 */
		private String productCost; // 费用（元）
		private int acceProductType; // 0直接申请、1先选附属产品
		private String updateDate;

		public int getProductID() {
			return productID;
		}

		public String getProductName() {
			return productName;
		}

		public String getProductDesc() {
			return productDesc;
		}

		public String getProductBank() {
			return productBank;
		}

		public String getProductCost() {
			return productCost;
		}

		/**
		 * Per its field comment, this chooses between applying at once and picking accessory
		 * products first; the value is not checked here.
		 */
		public int getAcceProductType() {
			return acceProductType;
		}

		public String getUpdateDate() {
			return updateDate;
		}
	}
}
