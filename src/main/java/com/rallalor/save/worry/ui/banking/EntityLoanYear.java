package com.rallalor.save.worry.ui.banking;

import com.rallalor.save.worry.base.BaseEntity;

import java.util.List;

/**
 * Holds a list of repayment choices and an update time as a long; the list is reached through
 * getContent and setContent, not through accessors named after the repayments field.
 */
public class EntityLoanYear extends BaseEntity {
	private List<EntityLoanYear$Repayments> repayments;
	private long updateTime;

	public List<EntityLoanYear$Repayments> getContent() {
		return repayments;
	}

	public void setContent(List<EntityLoanYear$Repayments> repayments) {
		this.repayments = repayments;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}
}
