/*
 * Carries one payment request from the caller into WalletManager and PasswordDialog: the texts to
 * show, the amount, the order id, the result listener and two separate modes. The int mode, read
 * by getMode2, decides how PasswordDialog uses the password, while the ProjectType, read by
 * getMode, decides which server endpoint is called. The wallet is filled in later by
 * WalletFetchCallback, just before the dialog is built.
 */
package com.rallalor.save.worry.ui.wallet.payment;

import com.rallalor.save.worry.core.AppConstants.ProjectType;
import com.rallalor.save.worry.ui.wallet.EntityWallet;

public class PayInfo {

	private PayResultListener listener;

	private String title;
	private String description;
	private double amount;
	private int mode;
	private String orderId;
	/**
	 * Stays DARK when the six-argument constructor is used.
	 */
	private ProjectType projectType = ProjectType.DARK;
	private EntityWallet wallet;

	public PayInfo(int mode, String title, String description, double amount,
			String orderId, PayResultListener listener) {

		this.mode = mode;
		this.title = title;
		this.description = description;
		this.amount = amount;
		this.orderId = orderId;
		this.listener = listener;

	}
	
	public PayInfo(int mode, String title, String description, double amount,
			String orderId,ProjectType projectType, PayResultListener listener) {

		this.mode = mode;
		this.title = title;
		this.description = description;
		this.amount = amount;
		this.orderId = orderId;
		this.projectType = projectType;
		this.listener = listener;

	}

	/**
	 * Returns the ProjectType, not the int mode; the int mode comes from getMode2.
	 */
	public ProjectType getMode() {
		return projectType;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public double getAmount() {
		return amount;
	}

	public EntityWallet getWallet() {
		return wallet;
	}

	public void setWallet(EntityWallet wallet) {
		this.wallet = wallet;
	}

	public PayResultListener getListener() {
		return listener;
	}

	public int getMode2() {
		return mode;
	}

	public String getOrderId() {
		return orderId;
	}

}
