package com.rallalor.save.worry.base;

import org.xutils.http.RequestParams;

/**
 * 请求参数对象
 */
public class BaseAjaxParams extends RequestParams {

}
