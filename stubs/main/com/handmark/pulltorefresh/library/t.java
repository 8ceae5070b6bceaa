// Stand-in for the obfuscated pull-to-refresh library: t is the state of a pull.
package com.handmark.pulltorefresh.library;

public enum t {
    RESET,
    PULL_TO_REFRESH,
    RELEASE_TO_REFRESH,
    REFRESHING
}
