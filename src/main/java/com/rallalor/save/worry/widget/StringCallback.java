/*
 * Callback that receives a single string message.
 */
package com.rallalor.save.worry.widget;

public interface StringCallback {
	public abstract void accept(String msg);
}
