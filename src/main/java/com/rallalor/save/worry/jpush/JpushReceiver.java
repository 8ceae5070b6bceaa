/*
 * Handles taps on push notifications. The extras JSON carries a numeric type and a content string,
 * and onReceive routes each type to a helper that opens the matching screen. The main page is the
 * fallback for unknown types, bad content or failed checks. The receiving context is kept in a
 * field so the helpers and QuotedPriceCallback can start activities from it, and each start
 * requests a new task because that context is not an activity. Login and account checks open the
 * main page and show a toast themselves when they fail.
 */
package com.rallalor.save.worry.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.entity.SalesCarBo;
import com.rallalor.save.worry.entity.SearchCarBo;
import com.rallalor.save.worry.entity.SpecialSalesCar;
import com.rallalor.save.worry.helper.Logger;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.ui.WebViewActivity;
import com.rallalor.save.worry.ui.main.MainActivity2;
import com.rallalor.save.worry.ui.member.VerifiedRecordActivity;
import com.rallalor.save.worry.ui.message.MessageActivity;
import com.rallalor.save.worry.ui.searchcar.SearchcarDetailActivity;
import com.rallalor.save.worry.ui.searchcar.dark.DarkSearchCarActivity;
import com.rallalor.save.worry.ui.sellcar.SellcarDetailActivity;
import com.rallalor.save.worry.ui.sp.SPSellDetailActivity;

import org.json.JSONObject;

public class JpushReceiver extends BroadcastReceiver {

	/**
	 * Overwritten on each broadcast and read later by QuotedPriceCallback when its request
	 * completes.
	 */
	Context context;

	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;
		Bundle bundle = intent.getExtras();
		// Every action is logged, but only the notification-opened action leads anywhere.
		Logger.info("[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + bundleToString(bundle));
		if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			String ex = bundle.getString(JPushInterface.EXTRA_EXTRA);
			try {
				// A malformed extra makes this throw, and the catch opens the main page. A type
				// missing from the JSON reads as 0 and takes the default branch.
				JSONObject json = new JSONObject(ex);
				int type = json.optInt("type");
				switch (Integer.valueOf(type)) {
				case 11: loadQuotedPrice(json.optString("content"));    break;
				case 12: openWebPage(json.optString("content"));        break;
				case 13: openSpCarList(json.optString("content"));      break;
				case 14: openSpSellDetail(json.optString("content"));   break;
				case 15: openSellCarDetail(json.optString("content"));  break;
				case 16: openSearchCarDetail(json.optString("content"));break;
				case 17: openVerifiedRecord();                          break;
				case 18: openMessages();                                break;
				case 19: openMessages();                                break;
				case 20: openCarDetailById(json.optString("content"));  break;
				default:
					openMainPage();
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
				openMainPage();
			}
		}
	}
	
	private void openCarDetailById(String content) {
		// Content must parse as an int: '42' opens car 42, while 'abc' is logged and an empty
		// string is skipped, and both fall through to the main page.
		if(content!=null&&content.length()>0){
			try{
				int carId = Integer.parseInt(content);
				DarkSearchCarActivity carActivity = new DarkSearchCarActivity(carId);
				carActivity.addFlags2(Intent.FLAG_ACTIVITY_NEW_TASK);
				carActivity.startActivity(context);
				return;
			}catch(NumberFormatException e){
				Logger.logException(e);
			}
		}
		openMainPage();
	}
	
    private void openSpSellDetail(String content) {
        // Needs a logged-in, checked account. The detail screen gets a SpecialSalesCar carrying
        // only the car number from content.
        if (checkUserEnabled()) {
            Intent intent = new Intent(context, SPSellDetailActivity.class);
            SpecialSalesCar sellcar = new SpecialSalesCar();
            sellcar.setCarNumber(content);
            intent.putExtra("car", sellcar);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

	private void openSpCarList(String content) {
	    // Empty content opens the main page and shows a toast instead of opening a list with
	    // nothing to request.
	    if (StringUtils2.isEmpty(content)) {
	        openMainPage();
	        ToastUtil.showToast("通知内容获取错误");
	    } else {
	        Intent intent = new Intent(context, ActivityJPushSPCar.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("content", content);
            context.startActivity(intent);
	    }
    }

    private void openWebPage(String content) {
		if (StringUtils2.isEmpty(content)) {
			openMainPage();
		} else {
			Intent webIntent = new Intent(context, WebViewActivity.class);
			webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			webIntent.putExtra("url", content);
			context.startActivity(webIntent);
		}
	}

	/**
	 * setFlags replaces any flags already on the intent rather than adding to them.
	 */
	private void openMainPage() {
		// FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
		context.startActivity(new Intent(context, MainActivity2.class).setFlags(335544320));
	}

	private void loadQuotedPrice(String quotedPriceId) {
		// The quoted price screen opens only after the detail request returns, through
		// QuotedPriceCallback.
		if (checkLogin()) {
			if (StringUtils2.isEmpty(quotedPriceId)) {
				openMainPage();
			} else {
				CarWebApi.getSearchCarDetails(quotedPriceId, new QuotedPriceCallback(this));
			}
		}
	}

	private void openVerifiedRecord() {
		if (checkLogin()) {
			Intent verifiedIntent = new Intent(context, VerifiedRecordActivity.class);
			verifiedIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(verifiedIntent);
		} else {
			openMainPage();
		}
	}

	private void openSearchCarDetail(String searchCarId) {
		// Opens without a login or empty-content check; the screen receives a SearchCarBo with
		// only its car number set.
		Intent searchCarDetailIntent = new Intent(context, SearchcarDetailActivity.class);
		searchCarDetailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		SearchCarBo searchCar = new SearchCarBo();
		searchCar.setCarNumber(searchCarId);
		searchCarDetailIntent.putExtra("car", searchCar);
		context.startActivity(searchCarDetailIntent);
	}

	private void openSellCarDetail(String sellCar) {
		// Same as the search car path, but with a SalesCarBo built from a null argument.
		Intent sellCarDetailIntent = new Intent(context, SellcarDetailActivity.class);
		sellCarDetailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		SalesCarBo sellCarBo = new SalesCarBo(null);
		sellCarBo.setCarNumber(sellCar);
		sellCarDetailIntent.putExtra("car", sellCarBo);
		context.startActivity(sellCarDetailIntent);
	}

	private void openMessages() {
		AppContext appContext = AppContext.getInstance();
		// Checks login directly, so a logged-out user is sent to the main page without the toast
		// that checkLogin shows.
		if (appContext.isLogin()) {
			Intent userCenterIntent = new Intent(context, MessageActivity.class);
			userCenterIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(userCenterIntent);
		} else {
			openMainPage();
		}
	}

	/**
	 * Reads the notification id as an int and the connection-change extra as a boolean so their
	 * values print; all other keys are read as strings.
	 */
	private static String bundleToString(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			} else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}
	
	/**
	 * Returns true only for a logged-in user whose account hasChecked; on either failure the main
	 * page has already been opened.
	 */
	private boolean checkUserEnabled() {
	    if (checkLogin()) {
	        if (AppContext.getInstance().getUser_2().hasChecked()) {
	            return true;
	        } else {
	            openMainPage();
	            ToastUtil.showToast("请先启用您的账号");
	        }
	    }
	    return false;
	}

	/**
	 * Has a side effect: when it returns false, it has already opened the main page and shown a
	 * toast.
	 */
	private boolean checkLogin() {
		boolean logined = true;
		if (!AppContext.getInstance().isLogin()) {
			logined = false;
			openMainPage();
			ToastUtil.showToast("您还没登陆哦");
		}
		return logined;
	}

}
