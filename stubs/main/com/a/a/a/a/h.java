/*
 * Stand-in for an obfuscated outside text utility: the emptiness check its caller uses.
 */
package com.a.a.a.a;

public class h {

    /** True for null or "". */
    public static boolean a(String text) {
        return text == null || text.length() == 0;
    }
}
