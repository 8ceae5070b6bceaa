/*
 * Debug-only logging helper that writes messages to Android logcat under one fixed tag, appends
 * the calling code location, and keeps a newest-first in-memory history of the raw messages. Each
 * log method first checks Info.isDebug(). When that is false, nothing is logged or recorded, and
 * logException instead passes the exception with the application context to com.umeng.a.g.a.
 */
package com.rallalor.save.worry.helper;

import com.rallalor.save.worry.core.AppContext;
import com.sckiven.basenative.Info;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.LinkedList;

public final class Logger {

	/**
	 * Set to true in the static block and never changed in this class. When false, getCallerInfo
	 * returns an empty string, so messages carry no location suffix.
	 */
	private static boolean enabled; // 用来控制是否记录类名，方法名和行数

	private static Logger instance;

	private static boolean isDebug() {
		return Info.isDebug();
	}
	
	static {
		enabled = true;
	}

	private static LinkedList<String> history ;
	
	/**
	 * Creates the list lazily and inserts at the front, so index 0 is the newest entry. Trimming
	 * happens before the insert and only when the size exceeds 500, so a list of 501 drops its
	 * oldest entry and is back at 501 after the add.
	 */
	private static synchronized void addToHistory(String content){
		if(history == null){
			history = new LinkedList<String>();
		}else if(history.size() > 500){
			history.removeLast();
		}
		history.addFirst(content);
	}
	
	
	/**
	 * Returns the live list rather than a copy, so the caller sees later additions. The lock
	 * covers only this call, not any iteration the caller does afterwards.
	 */
	public static synchronized LinkedList<String> getHistory(){
		if(history == null){
			history = new LinkedList<String>();
		}
		return history;
	}

	/**
	 * 获得实例
	 * 
	 * @return 返回处理过后的记录器实例
	 */
	public static Logger getInstance() {
		if (instance != null) {
			return instance;
		} else {
			instance = new Logger();
			return instance;
		}
	}

	/**
	 * Walks the current thread's stack from the top and returns the first frame that is not
	 * native, not in Thread, and not in a class whose name ends with Logger's name, formatted as "
	 * at Class.method(File:line)". Returns an empty string when disabled or when no frame
	 * qualifies.
	 */
	public static String getCallerInfo() {
		if (!enabled) {
			return "";
		}
		final StackTraceElement[] stack = Thread.currentThread()
				.getStackTrace();
		if(stack==null)
			return null;
		for (final StackTraceElement e : stack) {
			if (!e.isNativeMethod() && !e.getClassName().equals(Thread.class.getName())
					&& !e.getClassName().endsWith(getInstance().getClass().getName())) {
				return " at " + e.getClassName() + "." + e.getMethodName()
						+ "(" + e.getFileName() + ":" + e.getLineNumber() + ")";
			}
		}
		return "";
	}

	/**
	 * debug
	 */
	public static void debug(final String msg) {
		if (isDebug()) {
			android.util.Log.d("ULog_default", msg + getCallerInfo());
			// Only the bare message is stored in the history, without the caller suffix.
			addToHistory(msg);
		}			
	}

	/**
	 * debug error
	 */
	public static void error(final String msg) {
		if (isDebug()) {
			android.util.Log.e("ULog_default", msg + getCallerInfo());
			addToHistory(msg);
		}
	}

	public static void info(final String msg) {
		if (isDebug()) {
			android.util.Log.i("ULog_default", msg + getCallerInfo());
			addToHistory(msg);
		}
	}

	/**
	 * In debug builds the full stack trace is printed into a string and sent through error, which
	 * also adds it to the history. If printing fails, a short fallback line is logged instead.
	 */
	public static void logException(Exception exception) {
		if (isDebug()) {
			try {
				StringWriter sw = new StringWriter();   
				PrintWriter pw = new PrintWriter(sw);   
				exception.printStackTrace(pw); 
				error("\r\n"+sw.toString()+"\r\n");
			} catch (Exception e) {
				error("fail getErrorInfoFromException");
			}
		} else {
			com.umeng.a.g.a(AppContext.getInstance(), exception);
		}
	}

}
