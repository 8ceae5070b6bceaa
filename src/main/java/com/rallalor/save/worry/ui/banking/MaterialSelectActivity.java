/*
 * Lets the user tick any of nine options and returns the choice to the caller. The options are
 * gathered into a list whose position gives each option its number; numbers chosen earlier arrive
 * as the serial_id extra and are ticked again. A tap on the header button returns the checked
 * options as their comma-joined texts under material and their comma-joined 1-based numbers under
 * serial_id. toggleOption is the single place that flips a check and restyles it, for restored
 * choices and taps alike.
 */
package com.rallalor.save.worry.ui.banking;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckedTextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.sup.activityhelper.ActivityHelper;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectExtra;
import roboguice.inject.InjectView;

public class MaterialSelectActivity extends ActivityHelper implements View.OnClickListener{
  /**
   * Filled in initListeners in option1 to option9 order; index i here is number i + 1 in
   * serial_id.
   */
  private List<CheckedTextView> options = new ArrayList<>();
  @InjectView(R.id.option1) private CheckedTextView option1;
  @InjectView(R.id.option2) private CheckedTextView option2;
  @InjectView(R.id.option3) private CheckedTextView option3;
  @InjectView(R.id.option4) private CheckedTextView option4;
  @InjectView(R.id.option5) private CheckedTextView option5;
  @InjectView(R.id.option6) private CheckedTextView option6;
  @InjectView(R.id.option7) private CheckedTextView option7;
  @InjectView(R.id.option8) private CheckedTextView option8;
  @InjectView(R.id.option9) private CheckedTextView option9;
  @InjectExtra(optional = true, value = "serial_id") protected String serialId;

  @Override protected void prepare() {
    super.prepare();
    setContentLayout(R.layout.activity_material_select);
  }

  @Override protected void initListeners() {
    super.initListeners();
    header.setTitle("客户资料");
    options.add(option1);
    options.add(option2);
    options.add(option3);
    options.add(option4);
    options.add(option5);
    options.add(option6);
    options.add(option7);
    options.add(option8);
    options.add(option9);
    // Must run after the list is filled, since options are looked up by position.
    restoreSelection();
  }

  // serialId holds comma-separated 1-based option numbers
  private void restoreSelection() {
    if (!StringUtils2.isEmpty(serialId)) {
      String[] array = serialId.split(",");
      for (int i = 0; i < array.length; i++) {
        // Each entry must be an integer from 1 to 9, or parseInt or get throws; a number listed
        // twice toggles its option twice and leaves it unchecked.
        int index = Integer.parseInt(array[i]);
        toggleOption(options.get(index - 1));
      }
    }
  }

  @Override protected void initViews() {
    super.initViews();
    header.setRightButton("提交", null, this);
    option1.setOnClickListener(this);
    option2.setOnClickListener(this);
    option3.setOnClickListener(this);
    option4.setOnClickListener(this);
    option5.setOnClickListener(this);
    option6.setOnClickListener(this);
    option7.setOnClickListener(this);
    option8.setOnClickListener(this);
    option9.setOnClickListener(this);
  }

  @Override public void onClick(View v) {
    super.onClick(v);
    if (v.getId() == R.id.header_right) {
      Intent intent = new Intent();
      StringBuilder titleBuilder = new StringBuilder();
      StringBuilder idBuilder = new StringBuilder();
      // Example: with options 2 and 5 checked, idBuilder holds "2,5," and titleBuilder their two
      // texts each followed by a comma; the trailing comma is cut below, giving "2,5".
      for (int i = 0; i < options.size(); i++) {
        CheckedTextView option = options.get(i);
        if (option.isChecked()) {
          titleBuilder.append(option.getText().toString()+",");
          idBuilder.append((i + 1) + ",");
        }
      }
      // With nothing checked both extras are empty strings, not absent.
      if (StringUtils2.isEmpty(titleBuilder.toString())) {
        intent.putExtra("material", "");
      } else {
        intent.putExtra("material", titleBuilder.substring(0, titleBuilder.length()-1).toString());
      }
      if (StringUtils2.isEmpty(idBuilder.toString())) {
        intent.putExtra("serial_id", "");
      } else {
        intent.putExtra("serial_id", idBuilder.substring(0, idBuilder.length()-1).toString());
      }
      setResult(Activity.RESULT_OK, intent);
      finish();
    }
    // Reached after the header branch too, but the header button is not in the list, so only
    // option taps toggle.
    if (options.contains(v)) {
      toggleOption(((CheckedTextView)v));
    }
  }

  /**
   * Flips the check first, then picks background and text colour from the new state, so the look
   * always follows the check.
   */
  public void toggleOption(CheckedTextView view) {
    view.toggle();
    if (view.isChecked()) {
      view.setBackgroundResource(R.drawable.bg_option_checked);
      view.setTextColor(getResources().getColor(R.color.white));
    } else {
      view.setBackgroundResource(R.drawable.bg_option_unchecked);
      view.setTextColor(getResources().getColor(R.color.gray_dark));
    }
  }

}
