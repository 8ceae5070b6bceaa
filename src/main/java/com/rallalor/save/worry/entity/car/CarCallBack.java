/*
 * Callback base class whose two success hooks, one for a list and one for a single result, do
 * nothing unless overridden.
 */
package com.rallalor.save.worry.entity.car;

import java.util.List;

public class CarCallBack<T> {
    /**
     * 成功的回调
     */
    public void onSuccess(List<T> objs){};
    public void onSuccess(T t){};
}
