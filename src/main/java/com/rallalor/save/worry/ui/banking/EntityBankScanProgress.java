/*
 * Response entity for the detail of one loan application, read only through getters. Apart from
 * the int fields oderID, oderState and reUploadData, every single value is held as text. Nothing
 * here parses, formats or adds up amounts, fees or dates. The lists of needed materials, insurance
 * notes and accessory products are handed out just as they are held.
 */
package com.rallalor.save.worry.ui.banking;

import com.rallalor.save.worry.base.BaseEntity;

import java.util.List;

/**
 * One loan application in detail: its progress, the car and loan, the fees, the materials asked
 * for and the accessory products. Amounts and dates arrive as display text.
 */
public class EntityBankScanProgress extends BaseEntity {
	/**
	 * Numeric order id; the order number for display is oderNumer.
	 */
	private int oderID;
	private String oderNumer; // 订单编号
	private int oderState; // 6、7、8为已结束
	private String oderStateDesc;
	/**
	 * Date text of the latest state change, kept as received.
	 */
	private String statusUpdateDate;
	private int reUploadData; // 1需要补传资料
	private String reUploadDataStr; // 需补传的资料
	/**
	 * Date text that goes with the re-upload request in reUploadData and reUploadDataStr.
	 */
	private String reUploadDataTime;
	private String productName;
	private String companyName; // 担保公司
	private String companyPhone;
	private String productDesc;
	private String productBank;
	private String carBrand;
	private String carSeries;
	private String carCategory;
	private String carType;
	private String nakedCarPrice; // 裸车价格
	private String loanAmount; // 贷款金额
	private String repaymentMethod;
	private String repaymentName; // 还款人姓名
	private String customerAge;
	private String cyclePayment;
	private String area;
	private String submitDate;
	/**
	 * All fee fields are strings, so nothing here checks their sum against totalFee.
	 */
	private String totalFee;
	private String bond; // 保证金
	private String guaranteeFee; // 担保费
	private String investigationFee; // 调查费
	private String otherFee;
	private String acceProuctsFee; // 附加产品费用
	private String feeRemarks;
	private String otherRemarks;
	private String[] needDatas; // 所需资料
	private String[] insuranceMsgs; // 保险信息
	/**
	 * Stays null unless the response fills it.
	 */
	private List<AcceProucts> acceProucts; // 附加产品

	public int getOderID() {
		return oderID;
	}

	public String getOderNumer() {
		return oderNumer;
	}

	public int getOderState() {
		return oderState;
	}

	public String getOderStateDesc() {
		return oderStateDesc;
	}

	public String getStatusUpdateDate() {
		return statusUpdateDate;
	}

	/**
	 * Only 1 has a meaning in the field's comment; any other value comes back unchanged.
	 */
	public int getReUploadData() {
		return reUploadData;
	}

	public String getReUploadDataStr() {
		return reUploadDataStr;
	}

	public String getReUploadDataTime() {
		return reUploadDataTime;
	}

	public String getProductName() {
		return productName;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getCompanyPhone() {
		return companyPhone;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public String getProductBank() {
		return productBank;
	}

	public String getCarBrand() {
		return carBrand;
	}

	public String getCarSeries() {
		return carSeries;
	}

	public String getCarCategory() {
		return carCategory;
	}

	public String getCarType() {
		return carType;
	}

	public String getNakedCarPrice() {
		return nakedCarPrice;
	}

	public String getLoanAmount() {
		return loanAmount;
	}

	public String getRepaymentMethod() {
		return repaymentMethod;
	}

	public String getRepaymentName() {
		return repaymentName;
	}

	public String getCustomerAge() {
		return customerAge;
	}

	public String getCyclePayment() {
		return cyclePayment;
	}

	public String getArea() {
		return area;
	}

	public String getSubmitDate() {
		return submitDate;
	}

	public String getTotalFee() {
		return totalFee;
	}

	public String getBond() {
		return bond;
	}

	public String getGuaranteeFee() {
		return guaranteeFee;
	}

	public String getInvestigationFee() {
		return investigationFee;
	}

	public String getOtherFee() {
		return otherFee;
	}

	public String getAcceProuctsFee() {
		return acceProuctsFee;
	}

	public String getFeeRemarks() {
		return feeRemarks;
	}

	public String getOtherRemarks() {
		return otherRemarks;
	}

	/**
	 * Returns the stored array itself, not a copy, so changing an element changes this entity.
	 */
	public String[] getNeedDatas() {
		return needDatas;
	}

	public String[] getInsuranceMsgs() {
		return insuranceMsgs;
	}

	/**
	 * Returns the stored list itself, which may be null.
	 */
	public List<AcceProucts> getAcceProucts() {
		return acceProucts;
	}

	/**
	 * One accessory product bought with the loan.
	 */
	public static class AcceProucts extends BaseEntity {
		/**
		 * The name and fee are display text; fee is not parsed into a number.
		 */
		private String acceName;
		private String fee;
		private String type; // 保险类型，可为空
		private String payMethod; // 付款方式

		public String getAcceName() {
			return acceName;
		}

		public String getFee() {
			return fee;
		}

		public String getType() {
			return type;
		}

		public String getPayMethod() {
			return payMethod;
		}
	}
}
