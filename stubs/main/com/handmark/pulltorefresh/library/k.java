// Stand-in for the obfuscated pull-to-refresh library: k is the pull mode (which ends may be pulled).
package com.handmark.pulltorefresh.library;

/**
 * The ordinals match the ptrMode attribute values in ptr_attrs.xml.
 */
public enum k {
    DISABLED,
    PULL_FROM_START,
    PULL_FROM_END,
    BOTH;

    /**
     * Whether this mode lets the user pull from the given end (PULL_FROM_START or PULL_FROM_END).
     */
    boolean permits(k direction) {
        return this == BOTH || this == direction;
    }
}
