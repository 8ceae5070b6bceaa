/*
 * Maps a thrown exception to a category code and a user-facing message, then can show that message
 * as a short Toast. Static factories choose the category: handleKnownException inspects the
 * exception's class, while server and custom take a fixed string resource or caller text. Each
 * instance carries either a string resource id or a plain message, and makeToast prefers the
 * resource id when one is set.
 */
package com.solsarix.base.core;

import android.content.Context;
import android.widget.Toast;

import com.solsarix.base.R;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;

/**
 * 异常处理
 * 
 *
 */
public class KnownExceptionHandler {
	
	/**
	 * 自定义异常类型
	 */
	public final static byte TYPE_CUSTOM = 0x00;
	
	/**
	 * 网络异常类型
	 */
	public final static byte TYPE_NETWORK = 0x01;
	

	/**
	 * Socket异常类型
	 */
	public final static byte TYPE_SOCKET = 0x02;
	
	/**
	 * IO异常类型
	 */
	public final static byte TYPE_IO = 0x03;
	
	/**
	 * APP程序运行时异常
	 */
	public final static byte TYPE_RUN = 0x04;
	

	/**
	 * 服务器异常
	 */
	public final static byte TYPE_SERVER = 0x05;

	
	/**
	 * 异常的类型
	 * 
	 */
	private byte type;
	
	private String message;
	
	/**
	 * -1 means no resource is set, which tells makeToast to use the plain message instead.
	 */
	private int messageResId = -1;
	
	/**
	 * 通用异常的构造方法
	 * @param type 异常类型
	 * @param messageResId 异常信息资源ID
	 */
	private KnownExceptionHandler(byte type, int messageResId) {
		this.type = type;
		this.messageResId = messageResId;
	}
	
	/**
	 * 通用异常的构造方法
	 * @param type 异常类型
	 * @param message 异常信息
	 */
	private KnownExceptionHandler(byte type, String message) {
		this.type = type;
		this.message = message;
	}
	
	/**
	 * 转换异常处理
	 * @param e 产生的异常
	 * @return
	 */
	public static KnownExceptionHandler handleKnownException(Throwable e) {
		// 网络连接异常类型
		if(e instanceof UnknownHostException || e instanceof ConnectException)
			return new KnownExceptionHandler(TYPE_NETWORK, R.string.excpetion_network_not_connected);
		else if(e instanceof SocketException)
			return new KnownExceptionHandler(TYPE_SOCKET, R.string.excpetion_socket_exception_error);
		else if(e instanceof IOException) 
			return new KnownExceptionHandler(TYPE_IO, R.string.excpetion_io_exception_error);
		else if(e instanceof RuntimeException)
			return new KnownExceptionHandler(TYPE_RUN, R.string.excpetion_app_run_code_error);
		// The checks above run from most to least specific because ConnectException extends
		// SocketException, which extends IOException; a ConnectException thus maps to
		// TYPE_NETWORK, not TYPE_SOCKET. Other checked exceptions and errors fall through to here
		// with an empty message.
		return new KnownExceptionHandler(TYPE_CUSTOM, "");
	}
	
	/**
	 * 服务器取回的异常
	 * @return
	 */
	public static KnownExceptionHandler server(Throwable e) {
		// The exception argument is not read; every call yields the same server resource message.
		return new KnownExceptionHandler(TYPE_SERVER, R.string.excpetion_server_expcetion_error);
	}
	
	/**
	 * 服务器取回的异常
	 * @return
	 */
	public static KnownExceptionHandler server(Throwable e,String message) {
		return new KnownExceptionHandler(TYPE_SERVER, message);
	}
	
	/**
	 * 自定义异常处理（Exception）
	 * @param e 产生的异常
	 * @param message 异常信息
	 * @return
	 */
	public static KnownExceptionHandler custom(Exception e, String message) {
		return new KnownExceptionHandler(TYPE_CUSTOM, message);
	}	

	/**
	 * 返回异常类型
	 * @return
	 */
	public int getType() {
		// The byte type widens to int, one of the values 0 to 5 defined above.
		return type;
	}
	

	public String getMessage() {
		// Null for resource-based instances, since only the String constructor sets it.
		return message;
	}
	

    /**
     * 以Toast吐司的形式显示异常信息
     */
    public void makeToast(Context context) {
    	
    	if(context != null) {
            // A set resource id is resolved through the given context; otherwise the plain message
            // is shown, which is empty for the fallback case of handleKnownException.
            Toast.makeText(context, messageResId != -1? context.getString(messageResId) : getMessage(), Toast.LENGTH_SHORT).show();
    	}
    }
}
