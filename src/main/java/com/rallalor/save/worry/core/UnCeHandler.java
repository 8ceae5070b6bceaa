/*
 * Crash handler that writes the stack trace, plus each cause in the chain, to a timestamped .log
 * file in the "sxblog" folder under the app's files directory. It then passes the error to the
 * handler that was the default when this object was built, and finally kills the process. Because
 * it captures that previous handler in its constructor, it must be built before it replaces the
 * default.
 */
package com.rallalor.save.worry.core;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/******************************************************************
 * 程序出错的处理类
 */
public class UnCeHandler implements Thread.UncaughtExceptionHandler {

	public static final String TAG = "CatchExcep";

	// 程序的Context对象
	AppContext application;

	// 系统默认的UncaughtException处理类
	private Thread.UncaughtExceptionHandler mDefaultHandler;

	public UnCeHandler(AppContext app) {
		application = app;

		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		final File fileDir=new File(application.getFilesDir(), "sxblog");
		if(!fileDir.isDirectory()){
			// If creating the folder fails, it is tried once more; if the folder is still missing,
			// the write below fails and is only logged.
			if(!fileDir.mkdirs()){
				fileDir.mkdirs();
			}
		}
		StringBuffer errorStr = new StringBuffer();
		DateFormat formatter =new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

		StringWriter errors = new StringWriter();
		PrintWriter pw = new PrintWriter(errors);
		ex.printStackTrace(pw);
		for(Throwable throwable=ex.getCause();throwable!=null;throwable=throwable.getCause()){
			throwable.printStackTrace(pw);
		}
		pw.close();
		errorStr.append(errors.toString());
		try {
			String time = formatter.format(new Date());
			// The name uses the pattern yyyy-MM-dd-HH-mm-ss, so two crashes in the same second
			// share one file name and the later write replaces the file.
			String logPath = fileDir+File.separator+time+".log";
			FileOutputStream trace = new FileOutputStream(logPath);
			trace.write(errorStr.toString().getBytes());
			trace.close();
		} catch (Exception e) {
			Log.e(TAG, "an error occured while writing file...", e);
		}
		

		// handleException always returns false here, so the previous handler runs whenever there
		// is one; the one-second sleep happens only when there is none.
		if (!handleException(ex) && mDefaultHandler != null) {
			// 如果用户没有处理则让系统默认的异常处理器来处理
			mDefaultHandler.uncaughtException(thread, ex);
		} else {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				Log.e(TAG, "Error : ", e);
			}
		}
		// 促使该program退出
		android.os.Process.killProcess(android.os.Process.myPid());
		// Exits with status 10 in case killing the process has not already ended it.
		System.exit(10);
	}

	/**
	 * 自定义错误处理.
	 * 
	 * @param ex
	 * @return true:如果处理了该异常信息;否则返回false.
	 */
	private boolean handleException(Throwable ex) {
		return false;
        }
}
