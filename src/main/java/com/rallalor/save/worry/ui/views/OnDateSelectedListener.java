/*
 * Receives the confirmed date, with month and day both counted from 1.
 */
package com.rallalor.save.worry.ui.views;

public interface OnDateSelectedListener {

    void onDateSelected(int year, int month, int day);

}
