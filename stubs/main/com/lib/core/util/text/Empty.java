/*
 * Stand-in for the outside text utility library: the emptiness check its caller uses.
 */
package com.lib.core.util.text;

public class Empty {

    /** True for null or "". */
    public static boolean check(String text) {
        return text == null || text.length() == 0;
    }
}
