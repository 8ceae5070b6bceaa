/*
 * Wraps one shop image URL with a selection flag and a file name that the constructor takes from
 * the URL once.
 */
package com.rallalor.save.worry.entity;

import com.solsarix.base.utils.FileUtils;

import java.io.Serializable;

/**
 * 商家门店图片
 */
public class ShopImage implements Serializable {

	private static final long serialVersionUID = -2190162157713145840L;
	private String url;
	private String imageNamge;
	private boolean checked = false;

	public ShopImage(String url) {
		setUrl(url);
		imageNamge = FileUtils.getFileName(url);
	}

	public String getUrl() {
		return url;
	}

	/**
	 * Changing the URL later leaves imageNamge as it was derived from the constructor's URL.
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	public String getImageNamge() {
		return imageNamge;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
