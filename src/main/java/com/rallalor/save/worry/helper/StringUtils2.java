package com.rallalor.save.worry.helper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * String checks and conversions shared by the screens.
 */
public class StringUtils2 {

    /** 6 to 16 characters holding both letters and digits */
    private static final String PASSWORD_RULE = "^(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7e]{6,16}$";

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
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

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
