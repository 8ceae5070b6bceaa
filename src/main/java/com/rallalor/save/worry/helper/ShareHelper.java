/*
 * Drives a one-key share of a Share entity. share() initializes the SDK, fills the dialog with the
 * entity's fields, attaches ShareContentCallback for per-platform tweaks and registers this object
 * as the result listener. Only errors produce feedback: they are turned into a string and passed
 * through ShareMessageHandler, which shows it as a toast.
 */
package com.rallalor.save.worry.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.Share;

import java.util.HashMap;

public class ShareHelper implements PlatformActionListener{

	/**
	 * Built with the no-argument Handler constructor, so messages run on the looper of the thread
	 * that creates this helper; that thread therefore needs a looper.
	 */
	Handler handler = new ShareMessageHandler(this);
	
	Context context;
	
	public ShareHelper(Context context){
		this.context = context;
	}
	
	/**
	 * The SDK is initialized on every call before the dialog is built, and both network timeouts
	 * are set before showing.
	 */
	public void share(Share share){
		ShareSDK.initSDK(context);
		 
		ShareSDK.setConnTimeout(5000); 
		ShareSDK.setReadTimeout(2000); 
		
		 OnekeyShare oks = new OnekeyShare();
		 //关闭sso授权
		 oks.disableSSOWhenAuthorize(); 

		 // title标题
		 oks.setTitle(share.getTitle());
		 // titleUrl 标题链接
		 oks.setTitleUrl(share.getUrl());
		 // text是分享文本
		 oks.setText(share.getShareDescription());
		 oks.setUrl(share.getUrl());
		 // site是分享此内容的网站名称
		 oks.setSite(context.getString(R.string.app_name));
		 // siteUrl是分享此内容的网站地址
		 oks.setSiteUrl(share.getUrl());
		 // Fields set here are the defaults; the callback can still override them per platform
		 // just before sending.
		 oks.setShareContentCustomizeCallback(new ShareContentCallback(this,share));
		 
		 oks.setCallback(this); 
		 oks.show(context);
	}

	@Override
	public void onCancel(Platform platform, int action) {
	}

	@Override
	public void onComplete(Platform platform, int status, HashMap<String, Object> params) {
		
	}

	/**
	 * Both Wechat exception names, matched by simple class name, map to the "not installed"
	 * string, and every other error maps to the generic failure string. The result is delivered
	 * through the handler rather than shown directly.
	 */
	@Override
	public void onError(Platform platform, int status, Throwable throwable) {
		String msg = "分享错误，错误码为"+status;
		String className = throwable.getClass().getSimpleName();
		if("WechatClientNotExistException".equals(className)){
			msg = context.getString(R.string.wechat_not_installed);
		}else if("WechatTimelineNotSupportedException".equals(className)){
			msg = context.getString(R.string.wechat_not_installed);
		}else {
			msg = context.getString(R.string.share_failure);
		}
		Message message = new Message();
		message.obj = msg ;
		handler.sendMessage(message);
	}
}
