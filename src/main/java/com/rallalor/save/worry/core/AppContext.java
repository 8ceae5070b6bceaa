/*
 * Application subclass that sets up the process and holds the login state. onCreate initialises
 * xUtils and its database, the RoboGuice injector, the API hosts (each read from preferences with
 * a built-in fallback), JPush, and an empty UserSession. After that, login, saveSession,
 * reLoadUserInfo, overTimeloginInfo and logout change that session, keep the saved credentials in
 * the ACCOUNT_CONFIG preferences, and send ACCOUNT_INFO_CHANGE_BROADCAST so screens can refresh. A
 * static map with generated keys (putStack, getStackValue, removeStack) passes objects between
 * screens by key instead of through intent extras. getInstance returns null until onCreate has
 * run.
 */
package com.rallalor.save.worry.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.google.inject.Stage;
import com.rallalor.save.worry.base.BaseWeb;
import com.rallalor.save.worry.entity.SearchCarBo;
import com.rallalor.save.worry.entity.UserBo;
import com.rallalor.save.worry.entity.UserSession;
import com.rallalor.save.worry.helper.AppPrefs;
import com.rallalor.save.worry.helper.DateUtils2;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.helper.Logger;
import com.rallalor.save.worry.jpush.JPushTool;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.ui.account.AlterPasswordActivity;
import com.rallalor.save.worry.ui.banking.FinanceApi;
import com.rallalor.save.worry.ui.searchcar.SearchCarOverTimeActivity;
import com.rallalor.save.worry.ui.wallet.WalletApi;
import com.rallalor.save.worry.ui.wuliu.LogisticsApi;
import com.sckiven.basenative.Info;
import com.solsarix.base.utils.ValidatorUtils;
import com.umeng.a.g;

import static com.rallalor.save.worry.core.AppConstants.ACCOUNT_INFO_CHANGE_BROADCAST;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.xutils.DbManager;
import org.xutils.x;

import roboguice.RoboGuice;

public class AppContext extends Application {

	/**
	 * Keys in the ACCOUNT_CONFIG preferences: saveSession writes the credentials under them, login
	 * reads them back, and logout blanks them.
	 */
	public static final String PASS_WORD = "password";
	public static final String USER_NAME = "username";
	public static final String HAS_NEW_VERISON = "has_new_verison"; // 是否有新版本
	public static final String ACCOUNT_CONFIG = "account_config"; // 一些配置信息
	/**
	 * Return codes of getNetworkType; 0 means there is no active network or the mobile type could
	 * not be told apart.
	 */
	public static final int NETTYPE_WIFI = 0x01;
	public static final int NETTYPE_CMWAP = 0x02;
	public static final int NETTYPE_CMNET = 0x03;
	public static final int APP_EXIT = 0x10;

	/**
	 * Process-wide store behind putStack, getStackValue, removeStack and setObjectOnce; an entry
	 * stays until removeStack is called for its key.
	 */
	private static final Map<String, Object> stuts = new TreeMap<>();

	/**
	 * Suffix for the next putStack key; it only goes up, so keys generated in this process do not
	 * repeat.
	 */
	private int statusCount = 0;

    private DbManager dbManager;
	/**
	 * Assigned in onCreate; getInstance casts this, so calls made before onCreate get null.
	 */
	static Context mContext = null;

	/**
	 * Replaced by UserSession.createSession() at startup and by saveSession after a successful
	 * login; isLogin reads its state.
	 */
	UserSession loginSession = null;

    public static interface OnCheckMessageListener{
        void onCheckMessaged(boolean hasMesssage);
    }

    /**
     * Plain in-memory cache: no eviction, and it lasts only as long as the process.
     */
    private HashMap<String, Object> mCache = new HashMap<String, Object>();

    public void putCache(String key, Object object) {
        mCache.put(key, object);
    }

    public Object getCache(String key) {
        return mCache.get(key);
    }


	@Override
	public void onCreate() {
		super.onCreate();
		Logger.info("----------AppContext----onCreate-------------");

		Logger.info(Info.a().getMoreStrInfo(this, 1));

        // The xUtils context must be initialised before x.getDb below can open the database.
        x.Ext.init(this);
        x.Ext.setDebug(Info.isDebug()); // 输出debug日志

        // Database "xutils.db" at version 1; the open listener turns on write-ahead logging on API
        // 11 and above.
        DbManager.DaoConfig daoConfig = new DbManager.DaoConfig()
                .setDbName("xutils.db")
                .setDbVersion(1)
                .setDbOpenListener(new DbManager.DbOpenListener() {
                    @Override
                    public void onDbOpened(DbManager db) {
                        // 开启WAL
                        if (android.os.Build.VERSION.SDK_INT >= 11) {
                            db.getDatabase().enableWriteAheadLogging();
                        }
                    }
                })
                .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                    @Override
                    public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                        // 初始版本时删除旧的数据库文件
                        if(newVersion==1){
                            File dataFile = AppContext.this.getDatabasePath("afinal.db");
                            if(dataFile!=null&&dataFile.exists()){
                                dataFile.delete();
                                Logger.info("file exist");
                            }
                            Logger.info("dataFile = "+dataFile.getAbsolutePath());


                            File data1File = AppContext.this.getDatabasePath("afinal1.db");
                            if(data1File!=null&&data1File.exists()){
                                data1File.delete();
                                Logger.info("file exist");
                            }
                            Logger.info("dataFile = "+data1File.getAbsolutePath());
                            return;
                        }
                    }
                });
        // If opening fails, the exception is logged and dbManager stays null, so getDbManager then
        // returns null.
        try {
            dbManager = x.getDb(daoConfig);
        } catch (org.xutils.ex.DbException e) {
            Logger.logException(e);
        }

		// Uses Guice's DEVELOPMENT stage for debug builds and PRODUCTION otherwise.
		RoboGuice.setBaseApplicationInjector(
				this,
				Info.isDebug() ? Stage.DEVELOPMENT : Stage.PRODUCTION);

		mContext = this.getApplicationContext();

        //正式、测试接口读取
        SharedPreferences sharedPreferences = AppPrefs.getPreferences();

        String baseIp =   sharedPreferences.getString("ip1",Info.a().getIP());
        BaseWeb.API_ROOT_HOST(baseIp);


        String wuliuIP =   sharedPreferences.getString("ip2",Info.a().getWuLiuIP());
        LogisticsApi.setHost(wuliuIP);


        String walletIP =   sharedPreferences.getString("ip3",Info.a().getWalletIP());
        WalletApi.setHost(walletIP);

        String bankingIP =   sharedPreferences.getString("ip4",Info.a().getBankingIP());
        FinanceApi.setHost(bankingIP);

		// Unlike the four hosts above, the product URL cannot be overridden from preferences.
		String product_url = Info.a().getBankingProtocolUrl();
		FinanceApi.setProductHost(product_url);

        JPushInterface.setDebugMode(false);
        JPushInterface.init(this); // 初始化 JPush
        //友盟
        g.a(false);
        // The session starts empty, so isLogin stays false until login succeeds or saveSession is
        // called.
        loginSession = UserSession.createSession();
	}

	public static AppContext getInstance() {
		return (AppContext) mContext;
	}

    public static DbManager getDbManager() {
        return AppContext.getInstance().dbManager;
    }

	/**
	 * 显示引导页面
	 */
	public void showPage(final Activity activity, final View view) {
		// The key joins the activity class name and the view id, so the same view id in two
		// activities gets separate "already shown" flags.
		final String pageId = String
                .valueOf(activity.getClass().getName() + view.getId());
		final SharedPreferences accountConfigPreferences = getSharedPreferences(
                ACCOUNT_CONFIG, MODE_PRIVATE);

		boolean isShowed = accountConfigPreferences.getBoolean(pageId, false);
		view.setVisibility(isShowed ? View.GONE : View.VISIBLE);
		// The flag is committed as soon as the guide becomes visible, not when it is tapped away,
		// so it appears only the first time a screen calls this.
		if (!isShowed) {
			view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setVisibility(View.GONE);
                }
            });
			SharedPreferences.Editor editor = accountConfigPreferences.edit();
			editor.putBoolean(pageId, true);
			editor.commit();
		}
	}

    /**
     * When a session is already active, this only re-runs the password and overdue checks and
     * refreshes the user. Otherwise it signs in again with the saved credentials, and returns
     * quietly if either one is blank (for example after logout).
     */
    public void login(final Activity activity){
        SharedPreferences sp = getSharedPreferences(ACCOUNT_CONFIG, MODE_PRIVATE);
        final String username = sp.getString(USER_NAME, "");
        final String password = sp.getString(PASS_WORD, "");
        if (isLogin()) {
            checkeInfo(activity, username, password);
            reLoadUserInfo();
        } else {
            if (StringUtils2.isEmpty(username)
                    || StringUtils2.isEmpty(password))
                return;

            // On success the new session is saved, which also sends the account broadcast. On
            // failure the session is marked logged out through overTimeloginInfo.
            CarWebApi.login(username, password,
                    new RequestCallback() {
                        @SuppressWarnings("rawtypes")
                        @Override
                        public void onCommit(final ResponseData resulting) {
                            UserBo user = resulting.getObject(UserBo.class);
                            UserSession session = new UserSession(username, password, user);
                            saveSession(session);
                            checkeInfo(activity, username, password);
                        }

                        @Override
                        public void onFailure() {
                            super.onFailure();
                            overTimeloginInfo();
                        }
                    }
            );
        }
    }


    /**
     * Asks the user to change a weak password and, at most once per calendar day, fetches last
     * week's overdue list. startActivity here is called on the application, which needs
     * FLAG_ACTIVITY_NEW_TASK to start an activity.
     */
    final void checkeInfo(final Activity activity,final String username,final String password){
        if (!StringUtils2.isStrongPassword(password)){
            ToastUtil.showDialog(activity, "确定", "取消", "您的密码过于简单，是否需要去修改密码", new View.OnClickListener() {
                @Override
                public void onClick (View v){
                    Intent intent = new Intent(activity,AlterPasswordActivity.class );
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick (View v){
                }
            });
        }

        // The default of 0 is the epoch, so the first check always counts as a new day. The time
        // is saved before the request is made, so a request that fails is not retried that same
        // day.
        long lastLoginTime = AppPrefs.getPreferences().getLong("loginTime", 0);
        long curTime = System.currentTimeMillis();
        if (!DateUtils2.isSameDay(new Date(lastLoginTime), new Date(curTime))) {
            AppPrefs.getPreferences().edit().putLong("loginTime", curTime).commit();
            CarWebApi.getLastWeekOverdueList(new RequestCallback() {
                @SuppressWarnings("rawtypes")
                @Override
                public void onCommit(final ResponseData resulting) {
                    // A non-empty list is stored with putStack, and its generated key travels as
                    // the "STUTS_KEY" extra so the overdue screen can fetch the list.
                    List<SearchCarBo> model = resulting
                            .getList(SearchCarBo.class);
                    if (model.size() > 0) {
                        Intent intent = new Intent(activity,SearchCarOverTimeActivity.class);
                        intent.putExtra("STUTS_KEY", putStack(model));
                        activity.startActivity(intent);
                    }
                }

                @Override
                public boolean isShowToast() {
                    return false;
                }

            });
        }

    }

    /**
     * Refetches the profile only while logged in. A null profile or a failed request marks the
     * session logged out.
     */
    public void reLoadUserInfo(){
        if (isLogin()){
            CarWebApi.getUserInfo(new RequestCallback() {

                @Override
                public void onCommit(final ResponseData resulting) {
                    UserBo model = resulting.getObject(UserBo.class);
                    // Read before setUser replaces the user, so the brand check below compares the
                    // old user with the new one.
                    UserBo userBo = getUser_2();
                    if (model!=null) {
                        // The current token and private key are copied onto the fetched user
                        // before it replaces the session user.
                        model.setToken(loginSession.getUser().getToken());
                        model.setPrivateKey(loginSession.getUser().getPrivateKey());
                        loginSession.setUser(model);
                        sendBroadcast(new Intent(ACCOUNT_INFO_CHANGE_BROADCAST));
                    } else {
                        overTimeloginInfo();
                    }
                    // Push alias and tags are refreshed only when both users exist and the main
                    // brand has changed.
                    if (model!=null&&null!=userBo&&null!=userBo.getMainBrand()&&!userBo.getMainBrand().equals(model.getMainBrand())) {
                        new JPushTool().refreshAliasAndTags(AppContext.this);
                    }
                }

                @Override
                public void onFailure() {
                    super.onFailure();
                    overTimeloginInfo();
                }

            });
        }
    }
    /**
     * Marks the session logged out, clears the push alias and broadcasts. The saved credentials
     * are kept, so a later login() can sign in again without the user.
     */
    public void overTimeloginInfo(){
        loginSession.setLogin(false);
        JPushInterface.setAlias(getApplicationContext(), "", null);
        sendBroadcast(new Intent(ACCOUNT_INFO_CHANGE_BROADCAST));
    }
	/**
	 * 退出登陆
	 */
	public void logout() {
		// Blanks the saved username and password, so login() returns early until the user signs in
		// again.
		loginSession.setLogin(false);
		SharedPreferences preferences = getSharedPreferences(ACCOUNT_CONFIG, MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(USER_NAME, "");
		editor.putString(PASS_WORD, "");
		editor.commit();
        JPushTool jt = new JPushTool();
        jt.refreshAliasAndTags(getBaseContext());
        sendBroadcast(new Intent(ACCOUNT_INFO_CHANGE_BROADCAST));
	}


	/**
	 * 判断网络是否连接
	 */
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		// A network that is still connecting also counts as connected.
		return ni != null && ni.isConnectedOrConnecting();
	}


	/**
	 * 获取当前网络类型
	 * 
	 * @return 0：没有网络 1：WIFI网络 2：WAP网络 3：NET网络
	 */
	@SuppressLint("DefaultLocale")
	public int getNetworkType() {
		// Wi-Fi gives 1. A mobile network whose extra info is "cmnet" in any case (for example
		// "CMNET") gives 3, any other non-empty extra info gives 2, and empty extra info gives 0.
		// Any other network type, or no network, gives 0.
		int netType = 0;
		ConnectivityManager connectivityManager = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo == null) {
			return netType;
		}
		int nType = networkInfo.getType();
		if (nType == ConnectivityManager.TYPE_MOBILE) {
			String extraInfo = networkInfo.getExtraInfo();
			if (!ValidatorUtils.isEmpty(extraInfo)) {
				if (extraInfo.toLowerCase().equals("cmnet")) {
					netType = NETTYPE_CMNET;
				} else {
					netType = NETTYPE_CMWAP;
				}
			}
		} else if (nType == ConnectivityManager.TYPE_WIFI) {
			netType = NETTYPE_WIFI;
		}
		return netType;
	}

	/**
	 * 获取 mac地址
	 * */
	public String getMacAddress() {
		WifiManager wifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		String mac = info.getMacAddress();
		return mac;
	}


	public PackageInfo getPackageInfo() {
		// Never returns null: if the lookup fails, an empty PackageInfo is returned instead.
		PackageInfo info = null;
		try {
			info = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace(System.err);
		}
		if (info == null)
			info = new PackageInfo();
		return info;
	}

	/**
	 * 版本号
	 */
	public static int getVersionCode(final Context context) {
		// Stays -1 if the package lookup fails.
		int versionCode = -1;
		try {
			// 获取软件版本号，对应AndroidManifest.xml下android:versionCode
			versionCode = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * 版本名称
	 */
	public static String getVersionName(final Context context) {
		// Stays an empty string if the package lookup fails.
		String versionName = "";
		try {
			// 获取软件版本名称，对应AndroidManifest.xml下android:versionName
			versionName = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	/**
	 * 检测当前系统声音是否为正常模式
	 */
	public boolean isAudioNormal() {
        AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		return mAudioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
	}

	public boolean isAppSound() {
		return isAudioNormal();
	}

    /**
     * Blanks one key in ACCOUNT_CONFIG; the overload without arguments removes every key in that
     * file.
     */
    public void clearAccountInfo(String type) {
        SharedPreferences preferences = getSharedPreferences(
                ACCOUNT_CONFIG, MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(type, "");
        editor.commit();
    }

	public void clearAccountInfo() {
        SharedPreferences preferences = getSharedPreferences(
                ACCOUNT_CONFIG, MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.clear();
		editor.commit();
	}

	/**
	 * 保存登录信息
	 */
	public void saveSession(UserSession session) {
		// Order matters: the credentials are saved, then the session is marked logged in, and only
		// then are push tags refreshed and the broadcast sent, so anything reacting to them sees
		// isLogin true when the session has a user.
		loginSession = session;

		SharedPreferences.Editor editor = getSharedPreferences(ACCOUNT_CONFIG, MODE_PRIVATE).edit();
		editor.putString(USER_NAME, session.getLoginname());
		editor.putString(PASS_WORD, session.getPassword());
		editor.commit();

		session.setLogin(true);
		JPushTool jt = new JPushTool();
		jt.refreshAliasAndTags(AppContext.this.getBaseContext());
		sendBroadcast(new Intent(ACCOUNT_INFO_CHANGE_BROADCAST));
	}

	public UserSession getLoginSession() {
		return loginSession;
	}

	public boolean isLogin() {

		// All three must hold; a session flagged as logged in but with no user still counts as
		// logged out.
		return loginSession != null && loginSession.isLogin()
                && loginSession.getUser() != null;

	}


    public UserBo getUser_2() {
        UserBo user = null;
        if (isLogin())
            user = getLoginSession().getUser();
        return user;
    }

    public boolean isEnable() {
        // False whenever no one is logged in; otherwise the answer comes from the user's
        // hasChecked.
        return isLogin() ? loginSession.getUser().hasChecked() : false;
    }

	/**
	 * 拨打客服电话
	 */
	public void callService(Context context) {
		// ACTION_CALL dials straight away instead of opening the dialer, which needs the
		// CALL_PHONE permission that REQUEST_PERMISSION_CALL_PHONE asks for.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+getPhoneService()));
		context.startActivity(intent);
	}
	public String getPhoneService(){
		// The logged-in user's customer service number is used when it is non-empty; otherwise the
		// fixed CALL_NUMBER is used.
		UserBo userBo  = getUser_2();
		String phone = AppConstants.CALL_NUMBER;
		if(userBo!=null&&!StringUtils2.isEmpty(userBo.getCustomerServiecePhone())){
			phone = userBo.getCustomerServiecePhone();
		}

		return phone;
	}

    public String putStack(Object object) {
        String key =null;
        if(object!=null){
            // Keys follow the pattern "strus_0", "strus_1" and so on. A null object returns a null
            // key and does not advance the counter.
            key =  "strus_" + statusCount;
            statusCount++;
            stuts.put(key ,object);
        }
        return  key;
    }

    /**
     * Leaves value under the caller's own key for one reader, who takes it with getStackValue and
     * then removeStack.
     */
    public static void setObjectOnce(String key, String value) {
        stuts.put(key, value);
    }

    public Object getStackValue(String key) {
		// Returns null for a null key or a key that is not present.
		if(key!=null&&stuts!=null){
			return  stuts.get(key);
		}
        return  null;
    }
    public void removeStack(String key) {
		// Entries are not removed automatically; the reader must call this, or the object stays in
		// the map for the life of the process.
		if(key!=null&&stuts!=null)
			stuts.remove(key);
    }

}
