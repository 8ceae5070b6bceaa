/*
 * Handler that shows each message's obj, converted with toString, as a toast using the owning
 * ShareHelper's context.
 */
package com.rallalor.save.worry.helper;

import android.os.Handler;
import android.os.Message;

class ShareMessageHandler extends  Handler{
	final ShareHelper helper;
	ShareMessageHandler(ShareHelper helper){
		this.helper =helper;
	}
	@Override
	public void handleMessage(Message msg) {
		ToastUtil.showMessage(helper.context, msg.obj.toString());
	}
}
