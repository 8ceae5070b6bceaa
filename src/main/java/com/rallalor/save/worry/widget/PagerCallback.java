/*
 * Empty base type that StartPager passes through to the pager adapter.
 */
package com.rallalor.save.worry.widget;

public abstract class PagerCallback {
}
