/*
 * Receives the three wheel indexes when the area picker is confirmed.
 */
package com.rallalor.save.worry.ui.views;

public interface AreaSelectListener {

    void onAreaSelected(int[] indexes);

}
