/*
 * Wraps an inflated search layout holding an input field, a clear button and a search button, and
 * hands results to a PickerListener. initView wires click, focus, text-change and editor-action
 * listeners, passing this view to the helper listener classes. performSearch is the
 * package-visible entry that sends the trimmed input text to onSelectedText, while the search
 * button instead sends searchType to onSelectedIndex. The callback may be null, and every call to
 * it is guarded.
 */
package com.rallalor.save.worry.ui.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.ViewUtils2;

public class SearchBarView extends LinearLayout implements View.OnClickListener {
	EditText editText;
	ImageButton clearButton;
	TextView searchButton;
	PickerListener searchCallback;
	/**
	 * Index reported by the search button; setTextNomorl only relabels the button while it is 0.
	 */
	int searchType = 0;
	String normalText = "搜索";
	/**
	 * Delay in milliseconds, 800 by default, replaceable with setDelay.
	 */
	int delay = 800;
	Handler handler = new SearchBarHandler(this);

	public SearchBarView(Context context) {
		super(context);
		initView(context);
	}

	public SearchBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	final void performSearch() {
		if (searchCallback != null) {
			searchCallback.onSelectedText(editText.getText().toString().trim());
		}
	}

	private void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.search_bar_view, this);
		editText = (EditText) findViewById(R.id.search_input_id);
		clearButton = (ImageButton) findViewById(R.id.search_clear_button_id);
		searchButton = (TextView) findViewById(R.id.search_button_text_id);
		clearButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		editText.setOnFocusChangeListener(new SearchFocusListener(this));
		editText.addTextChangedListener(new SearchTextWatcher(this));
		// Sets the keyboard action to search; SearchEditorActionListener receives the editor
		// actions.
		editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		editText.setOnEditorActionListener(new SearchEditorActionListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.search_clear_button_id:
			// setText fires the text watchers, so the field is cleared only when
			// ViewUtils2.isEmpty does not report it empty.
			if (!ViewUtils2.isEmpty(editText)) {
				editText.setText("");
			}
			break;
		case R.id.search_button_text_id:
			if (searchCallback != null) {
				searchCallback.onSelectedIndex(searchType);
			}
			break;
		}
	}

	public void setDelay(int delay) {
		this.delay = delay;
	}

	public void setSearchCallBack(PickerListener listener) {
		this.searchCallback = listener;
	}

	public void setEditText(String EditText) {
		editText.setText(EditText);
	}

	public String getText() {
		return editText.getText().toString().trim();
	}

	public void setTextNomorl(String text) {
		normalText = text;
		// The new label is always stored, but shown on the button only while searchType is 0.
		if(searchType == 0){
			this.searchButton.setText(normalText);
		}
	}

	public void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the soft keyboard tied to the input's window only when the input method manager
		// reports it active.
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		}
	}
	
	public void setSearchVisible(boolean flag){
		this.searchButton.setVisibility(flag? View.VISIBLE : View.GONE);
	}
	
	public void setHint(String hint){
		editText.setHint(hint);
	}
	
	public void setHint(int hintId){
		editText.setHint(hintId);
	}
}
