/*
 * WeChat payment fields copied one to one into a PayReq; "package" is a Java keyword, hence
 * mPackage with @SerializedName.
 */
package com.rallalor.save.worry.ui.wallet;

import com.google.gson.annotations.SerializedName;
import com.rallalor.save.worry.base.BaseEntity;

class RWXInfo extends BaseEntity{
	
	String appid;
	String	partnerid;
	String prepayid;
	@SerializedName("package")
	String mPackage;
	String noncestr;
	String timestamp;
	String sign;

}
