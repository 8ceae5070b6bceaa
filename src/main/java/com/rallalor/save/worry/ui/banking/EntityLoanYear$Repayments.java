package com.rallalor.save.worry.ui.banking;

import com.rallalor.save.worry.base.BaseEntity;

/**
 * A repayment choice: a display name and an integer type code, held in public fields that the
 * getters and setters also expose.
 */
public class EntityLoanYear$Repayments extends BaseEntity {

	public String repaymentName;
	public int repaymentType;

	public String getRepaymentName() {
		return repaymentName;
	}

	public int getRepaymentType() {
		return repaymentType;
	}

	public void setRepaymentName(String repaymentName) {
		this.repaymentName = repaymentName;
	}

	public void setRepaymentType(int repaymentType) {
		this.repaymentType = repaymentType;
	}

}
