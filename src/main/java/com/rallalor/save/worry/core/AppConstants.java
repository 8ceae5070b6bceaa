/*
 * Shared constants for the app: intent and broadcast keys, custom activity result codes, the
 * paging size, price input bounds, permission request codes, the update download location, and a
 * few mutable static settings.
 */
package com.rallalor.save.worry.core;

import android.annotation.SuppressLint;

import com.rallalor.save.worry.base.BaseWeb;

public class AppConstants {
    // 项目类型
    public static enum ProjectType {
        LOGISTICS, FINANCE, DARK;//暗黑
    }

    public static final String REQUEST_CODE = "REQUEST_CODE";

    public static final String ACCOUNT_INFO_CHANGE_BROADCAST = "ACCOUNT_INFO_CHANGE_BROADCAST";

    /**
     * Negative values, so these never clash with Activity.RESULT_OK (-1) or RESULT_CANCELED (0)
     * when a screen reports an edit or a deletion back to its caller.
     */
    public static final int RESULT_ALTER     = -11;
    public static final int RESULT_DELETE     = -12;

    //发布车源刷新车源列表
    public static final String BROADCAST_SELLCAR_REFRESH = "BROADCAST_SELLCAR_REFRESH";
    public static final String WX_PAY_RESULT = "WX_PAY_RESULT";

    /**
     * 默认的分页size
     */
    public static final int DEFAULT_PAGE_SIZE = 20;

    public static final int INPUT_PRICE_MAX = 999;

    public static final int INPUT_PRICE_MIN = 1;

    /**
     * 拨打的电话
     */
    public static final String CALL_NUMBER   = "4000000000";
    // 新版本文件保存路径
    @SuppressLint("SdCardPath")
    public static final String UPDATE_FILE_SAVE_PATH = "/sdcard/shenxinbao_apks/";
    // 新版本文件名称
    public static String       UPDATE_FILE_SAVE_NAME = "shenxinbao";

    /**
     * Not final, so any code can change the countdown length at runtime, and every later reader
     * sees the changed value.
     */
    public static  int COUNT_DOWN  = 60;

    /**
     * Built once, when this class is first loaded, from BaseWeb.API_HOST; a host set later through
     * BaseWeb.API_ROOT_HOST does not change this string.
     */
    public static String       ALIPAY_NOTIFY_URL     = BaseWeb.API_HOST+"/wh/alipay/notify.json";

    /**
     * Distinct codes from 700 to 704, so a permission result callback can tell which request it is
     * answering.
     */
    public static final int REQUEST_PERMISSION_READ_EXTERNAL_STORAGE = 700;//存储卡读取权限

    public static final int REQUEST_PERMISSION_CAMERA = 701;    //相机权限

    public static final int REQUEST_PERMISSION_READ_CONTACTS = 702; //通讯录权限

    public static final int REQUEST_PERMISSION_SEND_SMS = 703;

    public static final int REQUEST_PERMISSION_CALL_PHONE = 704;

    public static final String NOTIFY_TO_LOGIN = "NOTIFY_TO_LOGIN";
}
