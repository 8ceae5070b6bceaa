/*
 * Counts leaving and system messages, both starting at 0, and reports their sum; the class is
 * Serializable with a fixed serialVersionUID.
 */
package com.rallalor.save.worry.entity;

import java.io.Serializable;

public class MessagePoint implements Serializable{
	
	private static final long serialVersionUID = -4399309528438531348L;
	private int leaveingMessageCount = 0;
	private int systemMessageCount = 0;
	
	public int getLeaveingMessageCount() {
		return leaveingMessageCount;
	}
	public void setLeaveingMessageCount(int leaveingMessageCount) {
		this.leaveingMessageCount = leaveingMessageCount;
	}
	public int getSystemMessageCount() {
		return systemMessageCount;
	}
	public void setSystemMessageCount(int systemMessageCount) {
		this.systemMessageCount = systemMessageCount;
	}
	
	/**
	 * Adds the two counts through their getters, e.g. 3 leaving and 2 system messages give 5.
	 */
	public int getAllCount(){
		return this.getSystemMessageCount() + this.getLeaveingMessageCount();
	}
}
