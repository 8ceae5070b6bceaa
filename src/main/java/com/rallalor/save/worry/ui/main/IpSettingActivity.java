/*
 * Lets the user view and change the four server addresses the app uses: main, wuliu, wallet and
 * banking. initViews fills each input with the host currently in use. loadIpConfig then rebuilds a
 * per-server history from preferences, adds the default, current and shared test addresses, and
 * attaches the list adapter and click listener, which both read ipGroups from this activity.
 * Pressing the header's done button saves the entered addresses and the updated history to
 * preferences, applies the new hosts to the API classes and closes the screen.
 */
package com.rallalor.save.worry.ui.main;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.google.gson.Gson;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.base.BaseWeb;
import com.rallalor.save.worry.helper.AppPrefs;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;
import com.rallalor.save.worry.ui.banking.FinanceApi;
import com.rallalor.save.worry.ui.wallet.WalletApi;
import com.rallalor.save.worry.ui.wuliu.LogisticsApi;
import com.sckiven.basenative.Info;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

/**
 * IP地址设置
 */
public class IpSettingActivity extends ActivityHelper implements
		View.OnClickListener {
	@InjectView(R.id.et_city_num)
	EditText mainIpInput; 
	@ InjectView(R.id. et_shop_num)
	EditText wuliuIpInput;
	@ InjectView(R.id. et_walllet_num)
	EditText walletIpInput;
	@ InjectView(R.id. et_wallet_num_text)
	EditText bankingIpInput;
	@ InjectView(R.id. expListView)
	private ExpandableListView serverList;

	/**
	 * Holds four address lists indexed 0 main, 1 wuliu, 2 wallet and 3 banking. IpListAdapter and
	 * IpChildClickListener read it, so loadIpConfig must set it before either one is attached.
	 */
	ArrayList<List<String>> ipGroups;

	@Override
	protected void prepare() {
		super.prepare();
		setContentLayout(R.layout.ip_set);
	}

	@Override
	protected void initViews() {
		super.initViews();

		header.setRightButton("完成", null, this);

		mainIpInput.setText(BaseWeb.API_IP);
		wuliuIpInput.setText(LogisticsApi.host);
		walletIpInput.setText(WalletApi.host);
		bankingIpInput.setText(FinanceApi.host);
		
		// 加载IP配置
		loadIpConfig();
	}

	@Override
	public void onClick(View v) {
		String ip = mainIpInput.getText().toString();
		String wuliuip = wuliuIpInput.getText().toString();
		String walletIp = walletIpInput.getText().toString();
		String bankingIp = bankingIpInput.getText().toString();
		
		// Entered addresses join their history groups before the history is serialized, so a newly
		// typed address shows up in the list the next time this screen opens.
		addIpToGroup(0,ip);
		addIpToGroup(1,wuliuip);
		addIpToGroup(2,walletIp);
		addIpToGroup(3,bankingIp);
		
		
		SharedPreferences.Editor ed =AppPrefs.getPreferences().edit();
		ed.putString("ip1", ip);
		ed.putString("ip2", wuliuip);
		ed.putString("ip3", walletIp);
		ed.putString("ip4", bankingIp);
		
		// The whole history is stored as one JSON array of four string arrays under select_ip_ss,
		// which loadIpConfig reads back.
		ed.putString("select_ip_ss", new Gson().toJson(ipGroups));
				
		ed.commit();
		
		// The new hosts are applied only after commit has written the preferences, and finish then
		// leaves the screen.
		BaseWeb.API_ROOT_HOST(ip);
		LogisticsApi.setHost(wuliuip);
		WalletApi.setHost(walletIp);
		FinanceApi.setHost(bankingIp);
		finish();

	}

	/**
	 * Appends ip to the chosen group unless an equal string is already there. Because of this, the
	 * defaults added on every load and repeated saves do not pile up duplicates, and each group
	 * keeps first-seen order.
	 */
	private void addIpToGroup(int group, String ip) {
		List<String> group1 = ipGroups.get(group);
		if (!group1.contains(ip)) {
			group1.add(ip);
		}
	}

	/**
	 * 加载IP配置
	 */
	private void loadIpConfig() {
		// With no saved history, four empty groups are created so that the index-based adds below
		// always find a list.
		String json = AppPrefs.getString("select_ip_ss", null);
		if (json == null) {
			ipGroups = new ArrayList<List<String>>();

			ArrayList<String> ips1 = new ArrayList<String>();
			ipGroups.add(ips1);
			ArrayList<String> ips2 = new ArrayList<String>();
			ipGroups.add(ips2);
			ArrayList<String> ips3 = new ArrayList<String>();
			ipGroups.add(ips3);
			ArrayList<String> ips4 = new ArrayList<String>();
			ipGroups.add(ips4);
			
		} else {
			// Parsing uses the raw List.class, so the cast is unchecked and the inner JSON arrays
			// come back as Gson's lists holding the stored strings.
			ipGroups = (ArrayList) new Gson().fromJson(json, List.class);
		}

		// 默认配置添加至各分组
		addIpToGroup(0, Info.getInstance().getIP());
		addIpToGroup(1,Info.getInstance().getWuLiuIP());
		addIpToGroup(2,Info.getInstance().getWalletIP());
		addIpToGroup(3,Info.getInstance().getBankingProtocolUrl());

		// 当前IP添加至各分组
		addIpToGroup(0, BaseWeb.API_IP);
		addIpToGroup(1, LogisticsApi.host);
		addIpToGroup(2, WalletApi.host);
		addIpToGroup(3, FinanceApi.host);
		
		// 公用服务器添加
		addIpToGroup(0, "test.server.example:7088");
		addIpToGroup(2, "test.server.example:6066");
	

		// The adapter and listener are attached last, after every group has been filled.
		serverList.setAdapter(new IpListAdapter(this));
		serverList.setOnChildClickListener(new IpChildClickListener(this));
	}
}
