package com.rallalor.save.worry.helper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * String checks, number formatting and parsing, and password hashing shared by the screens.
 */
public class StringUtils2 {

    /** 6 to 16 characters holding both letters and digits */
    private static final String PASSWORD_RULE = "^(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7e]{6,16}$";

    /** Date texts from the server, most precise first; ":59" may follow the seconds. */
    private static final String[] DATE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNullOrEmpty(String text) {
        return isEmpty(text);
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isValidPassword(String password) {
        return password != null && password.matches(PASSWORD_RULE);
    }

    public static boolean isStrongPassword(String password) {
        return isValidPassword(password);
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isValidPhone(String phone) {
        return phone != null && phone.matches("^1\\d{10}$");
    }

    /** A price must be above zero; otherwise the invalid-price toast is shown. */
    public static boolean isValidPrice(Context context, float price) {
        if (price > 0) {
            return true;
        }
        ToastUtil.showToast(context, context.getString(com.rallalor.save.worry.R.string.txt_editable_text_invalid_price));
        return false;
    }

    public static boolean checkAmount(Context context, float amount) {
        return isValidPrice(context, amount);
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    // ---- formatting (the callers add the unit: 元, 万, ...)

    /** Up to two decimals, trailing zeros dropped: 25.0 gives "25", 25.678 gives "25.68". */
    public static String formatNumber(double value) {
        return format("0.##", value);
    }

    public static String formatPrice(double value) {
        return formatNumber(value);
    }

    public static String formatAmount(double value) {
        return formatNumber(value);
    }

    /** Money in yuan with two decimals: 1000 gives "1000.00". */
    public static String formatMoney(double value) {
        return format("0.00", value);
    }

    /** A percentage: 3.5 gives "3.5%". */
    public static String formatPercent(float value) {
        return formatNumber(value) + "%";
    }

    /** A market offset in yuan from the official price: above it is 加价, below it 优惠. */
    public static String formatMarket(int market) {
        if (market > 0) {
            return "加价" + market + "元";
        }
        if (market < 0) {
            return "优惠" + (-market) + "元";
        }
        return "0元";
    }

    private static String format(String pattern, double value) {
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    // ---- parsing (blank or unreadable text gives the default)

    /** A whole number; a decimal text is cut to its whole part. */
    public static int parseInt(String text, int defaultValue) {
        if (isBlank(text)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(text.trim());
            } catch (NumberFormatException e2) {
                return defaultValue;
            }
        }
    }

    public static int parseInt(String text) {
        return parseInt(text, 0);
    }

    public static int parseIntOrDefault(String text, int defaultValue) {
        return parseInt(text, defaultValue);
    }

    public static int toInt(String text, int defaultValue) {
        return parseInt(text, defaultValue);
    }

    public static int toInt(Object value) {
        return parseInt(value == null ? null : value.toString(), 0);
    }

    public static double parseDouble(String text, double defaultValue) {
        if (isBlank(text)) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static double parseDoubleOrDefault(String text, double defaultValue) {
        return parseDouble(text, defaultValue);
    }

    public static double toDouble(String text, double defaultValue) {
        return parseDouble(text, defaultValue);
    }

    public static double toDouble(String text) {
        return parseDouble(text, 0);
    }

    public static float parseFloat(String text) {
        return (float) parseDouble(text, 0);
    }

    public static float toFloat(String text) {
        return parseFloat(text);
    }

    public static float parsePrice(String text) {
        return parseFloat(text);
    }

    public static float parseAmount(String text) {
        return parseFloat(text);
    }

    public static float favorableDotToFloat(String text) {
        return parseFloat(text);
    }

    /** A favourable amount sent as text ("3000" or "3000.00") as whole yuan. */
    public static int favorableMoneyToInt(String text) {
        return (int) Math.round(parseDouble(text, 0));
    }

    /** The number in text rounded to two decimals. */
    public static double scaleMoney(String text) {
        return BigDecimal.valueOf(parseDouble(text, 0)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    public static double scaleDot(String text) {
        return scaleMoney(text);
    }

    /** A server date ("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd"), or null. */
    public static Date parseDate(String text) {
        if (isBlank(text)) {
            return null;
        }
        for (String pattern : DATE_PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.US).parse(text.trim());
            } catch (ParseException e) {
                // try the next, shorter pattern
            }
        }
        return null;
    }

    // ---- hashing

    /** The SHA-1 digest of the UTF-8 text as 40 lower-case hex digits. */
    public static String sha1(String text) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }

    /** A wallet password as it is sent: its SHA-1 hex. */
    public static String encrypt(String password) throws NoSuchAlgorithmException {
        return sha1(password);
    }

    public static String encodePassword(String password) throws NoSuchAlgorithmException {
        return sha1(password);
    }
}
