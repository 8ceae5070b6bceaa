/*
 * Checks an EditText's text against an ordered list of rule strings. The rules come from the
 * layout's validate attribute, split on ";", or are replaced later by setValidateTypes. validate()
 * runs the rules in order and stops at the first failure, which it shows as an error on the field
 * and reports by returning false. If every rule passes, it clears any error and returns true.
 * Rules with arguments (length[a,b], max[n], min[n]) are parsed out of the rule string on every
 * call.
 */
package com.solsarix.base.support;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;

import com.solsarix.base.R;
import com.solsarix.base.utils.ValidatorUtils;

/**
 * @Class: EditTextSupport
 * @Package com.solsarix.base.support
 * @Description: 文本框内容验证
 * 	内置验证 required(必须输入)
         email(必须为邮箱格式)
          ipv4(必须为IP格式)
         mobile(必须为手机号码格式)
         domain(必须为域名格式)
         max[int](必须小于等于int大小,限数字)
         min[int](必须大于等于int大小,限数字)
         notChinese(不能输入汉字)
         notSpecChars(不能输入特殊字符)
         length[length1,length2]（指定字符串的范围，长度length1&lt;=length&le;length2，注意没有空格，且length为整数）
  使用：
 *   1. 直接将下面控件加入至布局文件
 *   <com.solsarix.base.support.EditTextSupport
		validate="required需要验证规则"
		android:ems="10"
		android:hint="@string/hint_input"
 >
      2. 存在单独修改验证规则的需求,可通过setValidateTypes()方法动态修改。
 *
 */
public class EditTextSupport extends EditText {

    /**
     * Most rule names are matched by exact equality; length, max and min are matched by substring
     * so they can carry a bracketed argument.
     */
    public static final String REQUIRED = "required";

    public static final String EMAIL = "email";

    public static final String MOBILE = "mobile";

    public static final String IPV4 = "ipv4";

    public static final String NOT_SPEC_CHARS = "notSpecChars";

    public static final String NOT_CHINESE = "notChinese";

    public static final String MIN = "min";

    /**
     * Matched with indexOf, so any rule string containing "max" that no earlier branch has claimed
     * is treated as a max rule.
     */
    public static final String MAX = "max";

    public static final String DOMAIN = "domain";

    public static final String LENGTH = "length";


    private static final String ARRAY_START = "[";
    private static final String ARRAY_END = "]";
    /**
     * A layout value of "required;email" yields the two rules "required" and "email".
     */
    private static final String VALIDATE_TYPE_DELIMITER = ";";


    // 验证规则
    private String[] mValidateTypes;

    private Context mContext;

    /**
     * Leaves the rules null, so setValidateTypes must be called before validate.
     */
    public EditTextSupport(Context context) {
        super(context);
        mContext = context;

    }

    public EditTextSupport(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        // Reads the custom validate attribute declared in the EditTextSupport styleable.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.EditTextSupport, 0, 0);
        try {
            String validateArray = a.getString(R.styleable.EditTextSupport_validate);
            // 未设置 validate 属性时,可稍后通过 setValidateTypes() 设置
            if (validateArray != null) {
                mValidateTypes = validateArray.split(VALIDATE_TYPE_DELIMITER);
            }
        } finally {
            // Releases the TypedArray whether or not reading the attribute succeeded.
            a.recycle();
        }
    }

    /**
     * Only delegates to the superclass and adds no behaviour.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    /**
     * Stores the given array as the rules, replacing any read from the layout.
     */
    public void setValidateTypes(String[] validateTypes) {
        this.mValidateTypes = validateTypes;
    }

    /**
     * 校验数据
     */
    public boolean validate() {
        // Validation without rules is a usage error, so it throws instead of returning a result.
        if (ValidatorUtils.isEmpty(this.mValidateTypes)
                || mValidateTypes.length == 0) {
            throw new IllegalArgumentException(
                    "validateTypes must cannot be null, " +
                            "use validate before invoke setValidateTypes().");
        }

        // Focuses the field so that an error set below is shown on this field.
        this.requestFocus();
        String fieldVal = this.getText().toString();

        // Rules that match no branch are skipped silently. Because of the early returns, only the
        // first failing rule's message is shown.
        for (String str : mValidateTypes) {
            // 1. required
            if (str.equals(REQUIRED)) {
                if (ValidatorUtils.isEmpty(fieldVal)) {
                    this.setError(mContext.getString(R.string.validator_not_empty));
                    return false;
                }
            }
            // 2. email
            else if (str.equals(EMAIL)) {
                if (!ValidatorUtils.isEmail(fieldVal)) {
                    this.setError(mContext.getString(R.string.validator_not_available_email));
                    return false;
                }
            }
            // 3. ipv4
            else if (str.equals(IPV4)) {
                if (!ValidatorUtils.isIp(fieldVal)) {
                    this.setError(mContext.getString(R.string.validator_not_available_ip));
                    return false;
                }
            }
            // 4. length
            else if (str.indexOf(LENGTH) != -1) {
                // For "length[2,10]", start is parsed from between "[" and "," as 2, and end from
                // between "," and "]" as 10. A malformed bound throws NumberFormatException out of
                // validate, since this branch does not catch it.
                int start = Integer.parseInt(str.substring(str.indexOf(ARRAY_START) + 1, str.indexOf(",")));
                int end = Integer.parseInt(str.substring(str.indexOf(",") + 1, str.indexOf(ARRAY_END)));

                // Length is measured after trimming, so "  ab " counts as 2 characters and passes
                // length[2,10].
                if (fieldVal.trim().length() < start || fieldVal.trim().length() > end) {
                    this.setError(mContext.getString(R.string.validator_length_error, start, end));
                    return false;
                }
            }
            // 5. mobile
            else if (str.equals(MOBILE)) {
                if (!ValidatorUtils.isMobile(fieldVal)) {
                    this.setError(mContext.getString(R.string.validator_not_available_mobilephone));
                    return false;
                }
            }
            // 6. spec
            else if (str.equals(NOT_SPEC_CHARS)) {
                if (ValidatorUtils.isIncludeSpecChars(fieldVal)) {
                    this.setError(mContext.getString(R.string.validator_exclude_special_chars));
                    return false;
                }
            }
            // 7. notChinese
            else if (str.equals(NOT_CHINESE)) {
                if (ValidatorUtils.isIncludeChinese(fieldVal)) {
                    this.setError(mContext.getString(R.string.validator_exclude_chinese));
                    return false;
                }
            }
            // 8. domainName
            else if (str.equals(DOMAIN)) {
                if (!ValidatorUtils.isDomain(fieldVal)) {
                    this.setError(mContext.getString(R.string.validator_not_available_domain));
                    return false;
                }
            }
            // 9. max
            else if (str.indexOf(MAX) != -1) {
                try {
                    int start = str.indexOf(ARRAY_START) + 1;
                    int end = str.lastIndexOf(ARRAY_END);

                    // Empty or non-numeric input throws here and is reported by the catch below as
                    // a format error.
                    Float fieldVal_f = Float.parseFloat(fieldVal);
                    Float maxValue = Float.parseFloat(str.substring(start, end));
                    if (fieldVal_f > maxValue) {
                        // The limit is shown as a float string, so max[100] appears as "100.0".
                        this.setError(mContext.getString(R.string.validator_max_error, String.valueOf(maxValue)));
                        return false;
                    }
                } catch (NumberFormatException err) {
                    // A bad format in either the input or the rule's bound lands here and fails
                    // validation with a generic message.
                    System.err.println("输入有误,请检查格式 : " + err.getMessage());
                    this.setError("输入有误,请检查格式");
                    return false;
                }
            }
            // 10，min
            else if (str.indexOf(MIN) != -1) {
                try {
                    int start = str.indexOf(ARRAY_START) + 1;
                    int end = str.lastIndexOf(ARRAY_END);

                    Float fieldVal_f = Float.parseFloat(fieldVal);
                    Float minValue = Float.parseFloat(str.substring(start, end));
                    if (fieldVal_f < minValue) {
                        this.setError(mContext.getString(R.string.validator_min_error, String.valueOf(minValue)));
                        return false;
                    }
                } catch (NumberFormatException err) {
                    System.err.println("输入有误,请检查格式 : " + err.getMessage());
                    this.setError("输入有误,请检查格式");
                    return false;
                }
            }
        }
        // Clears an error left by an earlier failed call once all rules pass.
        this.setError(null);

        return true;
    }
}
