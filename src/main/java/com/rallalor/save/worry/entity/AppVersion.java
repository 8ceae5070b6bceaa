/*
 * Carries one release's version, change log, must flag, time and download address, set in the
 * constructor or read from JSON by jsonTransformBean; only the download address has a setter
 * afterwards.
 */
package com.rallalor.save.worry.entity;

import org.json.JSONObject;

public class AppVersion {

	// 版本号
	private String appVersion;
	// 更新日志
	private String changeLog;
	private String must;
	private long time;

	private String downLoadUrl;

	public AppVersion(String appVersion,String changeLog,String must,long time,String downLoadUrl){

		this.appVersion = appVersion;
		this.changeLog = changeLog;
		this.must = must;
		this.time = time;
		this.downLoadUrl = downLoadUrl;
	}
	
	public String getAppVersion() {
		return appVersion;
	}
	public String getChangeLog() {
		return changeLog;
	}
	public String getMust() {
		return must;
	}
	
	public long getTime(){
		return time;
	}

	/**
	 * Maps the JSON key "version" onto appVersion and the other keys onto same-named fields; the
	 * opt readers return defaults for absent keys instead of throwing.
	 */
	public static AppVersion jsonTransformBean(JSONObject jsonObject){

		return new AppVersion(jsonObject.optString("version"),jsonObject.optString("changeLog"),
				jsonObject.optString("must"),jsonObject.optLong("time"),jsonObject.optString("downLoadUrl"));
	}

	public String getDownLoadUrl() {
		return downLoadUrl;
	}

	public void setDownLoadUrl(String downLoadUrl) {
		this.downLoadUrl = downLoadUrl;
	}
}
