// Stand-in for the obfuscated pull-to-refresh library: q is the scroll orientation of a pull view.
package com.handmark.pulltorefresh.library;

/**
 * Only vertical lists are supported by this stand-in.
 */
public enum q {
    VERTICAL
}
