/*
 * Network helpers: one finds the device's first non-loopback IPv4 address, the other reports
 * whether an active connection exists and shows a toast when there is none.
 */
package com.rallalor.save.worry.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.rallalor.save.worry.R;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class NetworkUtils {
	/**
	 * Scans the interfaces and their addresses in enumeration order and returns the first IPv4
	 * address that is not loopback. Returns null when none is found or when the scan throws, in
	 * which case the exception goes through Logger.logException.
	 */
	public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en
                    .hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr
                        .hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()
                            && (inetAddress instanceof Inet4Address)) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (Exception e) {
        	Logger.logException(e);
        }
        return null;
    }
	
	
	/**
	 * 判断网络是否OK。
	 * @param context 上下文
	 */
	public static boolean isNetworkAvailable(Context context) {
		// Stays false when the context is null, when the connectivity service is missing, or when
		// any exception is swallowed by the empty catch below.
		boolean b = false;

		try {
			if (context != null) {
				ConnectivityManager cm = (ConnectivityManager) context
						.getApplicationContext().getSystemService(
								Context.CONNECTIVITY_SERVICE);

				if (cm != null) {
					NetworkInfo netinfo = cm.getActiveNetworkInfo();

					// No active network, or one that is unavailable or neither connected nor
					// connecting, counts as offline.
					if (netinfo == null || !netinfo.isAvailable()
							|| !netinfo.isConnectedOrConnecting()) {
						b = false;
					} else {

						b = true;
					}
				}
			}

		} catch (Exception e) {
		}

		// 没有上下文时无法读取提示文字
		if (!b && context != null) {
			// The warning toast is shown on every negative result that has a context, so callers
			// get user feedback as a side effect of checking.
			ToastUtil.showToast(context.getString(R.string.alert_no_available_network));
		}

		return b;
	}
}
