package com.solsarix.base.utils;

import java.util.Collection;
import java.util.regex.Pattern;

/**
 * Checks for form input. Every check that needs text returns false for null, so a null value is
 * never a valid email, IP, mobile number or domain, and never contains special or Chinese
 * characters.
 */
public class ValidatorUtils {

    /** name@host.tld, with dots, plus signs and hyphens allowed in the name. */
    private static final Pattern EMAIL = Pattern.compile(
            "^[A-Za-z0-9_.+-]+@([A-Za-z0-9]([A-Za-z0-9-]*[A-Za-z0-9])?\\.)+[A-Za-z]{2,}$");

    /** Dotted IPv4, each part 0 to 255 without a leading zero. */
    private static final Pattern IPV4 = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

    /** Mainland mobile number: 11 digits starting with 13 to 19. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** Host name with at least one dot; labels of up to 63 letters, digits or inner hyphens. */
    private static final Pattern DOMAIN = Pattern.compile(
            "^([A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?\\.)+[A-Za-z]{2,}$");

    /** Any punctuation or symbol, ASCII or full-width, except the underscore. */
    private static final Pattern SPEC_CHARS = Pattern.compile("[\\p{P}\\p{S}&&[^_]]");

    private static final Pattern CHINESE = Pattern.compile("\\p{IsHan}");

    /**
     * True for null, "" or text made only of whitespace.
     */
    public static boolean isEmpty(String value) {
        return value == null || value.trim().length() == 0;
    }

    /**
     * True for null or a zero-length array.
     */
    public static boolean isEmpty(String[] values) {
        return values == null || values.length == 0;
    }

    /**
     * True for null or a collection without elements.
     */
    public static boolean isEmpty(Collection<?> values) {
        return values == null || values.isEmpty();
    }

    public static boolean isEmail(String value) {
        return matches(EMAIL, value);
    }

    public static boolean isIp(String value) {
        return matches(IPV4, value);
    }

    public static boolean isMobile(String value) {
        return matches(MOBILE, value);
    }

    public static boolean isDomain(String value) {
        return matches(DOMAIN, value);
    }

    public static boolean isIncludeSpecChars(String value) {
        return value != null && SPEC_CHARS.matcher(value).find();
    }

    public static boolean isIncludeChinese(String value) {
        return value != null && CHINESE.matcher(value).find();
    }

    /**
     * Whole-text match after trimming surrounding whitespace.
     */
    private static boolean matches(Pattern pattern, String value) {
        return value != null && pattern.matcher(value.trim()).matches();
    }
}
