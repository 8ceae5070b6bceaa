/*
 * Plain list item holder base that carries only the row's position.
 */
package com.rallalor.save.worry.base;

/**
 * 列表项holder的基类
 */
public class BaseHolder {
	public int position;

}
