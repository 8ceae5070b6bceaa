/*
 * Per-platform customizer that the share dialog calls just before sending, filling the share
 * parameters from the Share entity and the owning helper's context.
 */
package com.rallalor.save.worry.helper;

import android.graphics.BitmapFactory;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.Share;

class ShareContentCallback implements ShareContentCustomizeCallback {
	final ShareHelper helper;
	final Share share;
	ShareContentCallback(ShareHelper helper,Share share){
		this.helper = helper;
		this.share = share;
	}
	@Override
	public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
		Logger.info("platformName = " + platform.getName());
		// WechatMoments, or any share flagged to use the logo, gets the launcher icon as a decoded
		// bitmap. Every other platform receives the entity's image URL instead.
		if("WechatMoments".equals(platform.getName()) || share.isLogoImage()){
			paramsToShare.setImageData(BitmapFactory.decodeResource(helper.context.getResources(), R.drawable.ic_launcher));
		}else {
			 paramsToShare.setImageUrl(share.getImage());
		}
		// title标题
		 paramsToShare.setTitle(share.getTitle());
		 // titleUrl 标题链接
		 paramsToShare.setTitleUrl(share.getUrl());
		 // The content is sent as a web page, with the share URL used for the title link, the link
		 // itself and the site URL.
		 paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
		 // text是分享文本
		 paramsToShare.setText(share.getShareDescription());
		 paramsToShare.setUrl(share.getUrl());
		 // site是分享此内容的网站名称
		 paramsToShare.setSite(helper.context.getString(R.string.app_name));
		 // siteUrl是分享此内容的网站地址
		 paramsToShare.setSiteUrl(share.getUrl());
	}
	
}
