/*
 * Keeps the current login state and user, and mirrors both into persistent storage: the login flag
 * goes to preferences under is_auto_login, and the user goes to the local database. The public
 * constructor records a fresh login and writes to both stores. createSession rebuilds a session
 * from those stores and leaves login name and password null.
 */
package com.rallalor.save.worry.entity;

import com.rallalor.save.worry.helper.AppPrefs;
import com.rallalor.save.worry.helper.Logger;
import com.rallalor.save.worry.core.AppContext;

import java.io.Serializable;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

/**
 * 用户登录信息
 */
public class UserSession implements Serializable {
	private static final long serialVersionUID = -8071444490042000225L;
	/** 用户名 */
	private String loginname;
	/** 密码 */
	private String password;
	/** 用户信息 */
	private UserBo user;
	/** 是否登录 */
	private boolean isLogin;

	public UserSession(String loginname, String password, UserBo user) {
		this.setLogin(true);
		this.loginname = loginname;
		this.password = password;
		this.setUser(user);
	}

	private UserSession() {
		
	}

	/**
	 * 创建session对象
	 */
	public static UserSession createSession() {
		UserSession session = new UserSession();
		session.isLogin = AppPrefs.getBoolean("is_auto_login", false);
		List<UserBo> list = null;
		try {
			// A database error is only logged; the list stays null and the session ends up with no
			// user.
			list = AppContext.getDbManager().selector(UserBo.class).findAll();
		} catch (DbException e) {
			Logger.logException(e);
		}
		if(list != null && list.size() > 0){
			session.user = list.get(0);
		}
		
		return session;
	}

	/**
	 * 是否登录
	 */
	public boolean isLogin() {
		return isLogin;
	}

	/**
	 * 定义是否登录
	 */
	public void setLogin(boolean isLogin) {
		this.isLogin = isLogin;
		AppPrefs.putBoolean("is_auto_login", isLogin);
	}

	public String getLoginname() {
		return loginname;
	}

	public void setLoginname(String loginname) {
		this.loginname = loginname;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public UserBo getUser() {
		return user;
	}

	public void setUser(UserBo user) {
		// Deletes the stored UserBo rows before saving, so passing null clears the stored user and
		// a later createSession finds none. Each database failure is logged, and the next step
		// still runs.
		this.user = user;
		DbManager dbManager = AppContext.getDbManager();
		try {
			dbManager.delete(UserBo.class);
		} catch (DbException e) {
			Logger.logException(e);
		}
		if(user != null){
			try {
				dbManager.save(user);
			} catch (DbException e) {
				Logger.logException(e);
			}
		}
	}

}
