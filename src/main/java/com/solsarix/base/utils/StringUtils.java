package com.solsarix.base.utils;

/**
 * String helpers.
 */
public class StringUtils {

    /**
     * Joins the parts in order. Null parts are left out, so appendString("a", null, "b") gives
     * "ab".
     */
    public static String appendString(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                builder.append(part);
            }
        }
        return builder.toString();
    }
}
