/*
 * Carries a single contact number string in a public field, also readable through
 * getContactNumber.
 */
package com.rallalor.save.worry.ui.banking;

import com.rallalor.save.worry.base.BaseEntity;

public class ActivityBankScanProgress$EntitySxbPhone extends BaseEntity {

	public String contactNumber;

	public String getContactNumber() {
		return contactNumber;
	}

}
