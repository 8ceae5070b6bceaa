// Stand-in for the JPush SDK: the result callback of setting the alias and tags.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

    /**
     * code 0 means success.
     */
    void gotResult(int code, String alias, Set<String> tags);
}
