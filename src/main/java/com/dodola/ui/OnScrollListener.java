package com.dodola.ui;

/**
 * ScrollView滑动事件监听器
 */
public interface OnScrollListener {

    /**
     * 监听滚动到底
     */
    void onScrollToBottom();

    /**
     * 滚动位置变化时回调
     */
    public void onScrolled(int l, int t, int oldl, int oldt);
}
