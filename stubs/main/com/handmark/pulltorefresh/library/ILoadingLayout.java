// Stand-in for the obfuscated pull-to-refresh library: ILoadingLayout is the named form of a_2.
package com.handmark.pulltorefresh.library;

/**
 * The labels of one or more loading layouts; the methods are those of a_2.
 */
public interface ILoadingLayout extends a_2 {
}
