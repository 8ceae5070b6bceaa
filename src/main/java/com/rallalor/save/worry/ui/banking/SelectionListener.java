/*
 * Callback through which the area picker reports its confirmed wheel indexes.
 */
package com.rallalor.save.worry.ui.banking;

public interface SelectionListener {
  /**
   * 选中的省、市、区下标
   */
  public void onSelected(int[] selections);
}
