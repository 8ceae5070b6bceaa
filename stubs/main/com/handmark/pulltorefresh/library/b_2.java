// Stand-in for the obfuscated pull-to-refresh library: b_2 is a no-argument "finished" callback.
package com.handmark.pulltorefresh.library;

public interface b_2 {

    void a();
}
