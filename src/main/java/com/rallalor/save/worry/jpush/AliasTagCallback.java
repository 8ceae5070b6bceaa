/*
 * Receives the result of setting the push alias and tags and only logs a fixed message; the result
 * code, alias and tag set are not inspected.
 */
package com.rallalor.save.worry.jpush;

import cn.jpush.android.api.TagAliasCallback;

import com.rallalor.save.worry.helper.Logger;

import java.util.Set;

class AliasTagCallback implements TagAliasCallback {
    
    final JPushTool tool;
    
    AliasTagCallback(JPushTool tool) {
        this.tool = tool;
    }
    
    @Override
    public void gotResult(int code, String s, Set<String> set) {
        Logger.info("设置别名和标签");
    }
    
}
