package com.dodola.ui;

/**
 * 条目点击事件监听。
 */
public interface OnItemClickListener {
}
