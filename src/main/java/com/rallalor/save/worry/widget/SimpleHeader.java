/*
 * Header fragment with left and right buttons, a title, and a debug text line. Its views come from
 * RoboGuice injection, so every setter works only after onViewCreated has run. Overloads accept
 * resource ids or direct values: a zero drawable id means no icon, a null or non-positive title
 * means empty text, and a null listener keeps the current handler. setBackButton combines the
 * left-button and title setters into one call.
 */
package com.rallalor.save.worry.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.base.BaseWeb;
import com.sckiven.basenative.Info;

import roboguice.fragment.RoboFragment;
import roboguice.inject.InjectView;

public class SimpleHeader extends RoboFragment {
	@InjectView(R.id.header)
	private LinearLayout headerLayout;
	@InjectView(R.id.header_left)
	private Button leftButton;
	@InjectView(R.id.header_title) //标题内容
	private TextView titleView;
	@InjectView(R.id.header_right)
	private Button rightButton;
	@InjectView(R.id.debugtext)
	TextView debugText;
	/**
	 * The debug line is filled only in debug builds, and refreshed on every resume.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if(Info.isDebug()){
			debugText.setText(BaseWeb.API_IP);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.base_header,container);
	}

	/**
	 * super.onViewCreated must come first, because it fills the injected fields used on the next
	 * line.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		leftButton.setOnClickListener(new HeaderBackClickListener(this));
	}

	/**
	 * Does nothing when off or below KitKat; passing false does not clear a flag set earlier.
	 */
	@SuppressLint("NewApi")
	public void setTranslucentStatus(boolean on) {
		if (on && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getActivity().getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			headerLayout.setFitsSystemWindows(true);
			headerLayout.setClipToPadding(true);
		}
	}
	/**
	 * 设置右边的按钮
	 * @param title 标题
	 * @param drawable drawable
	 * @param listener 监听器
	 */
	public void setRightButton(int title,int drawable,View.OnClickListener listener){
		// A drawable id of 0 becomes a null drawable, meaning text only; other ids are resolved
		// through the hosting activity.
		setRightButton(title,drawable == 0?null:getActivity().getResources().getDrawable(drawable),listener);
	}
	/**
	 * 设置右边的按钮
	 * @param title 标题
	 * @param drawable drawable
	 * @param listener 监听器
	 */
	public void setRightButton(String title,int drawable,View.OnClickListener listener){
		setRightButton(title,drawable == 0?null:getActivity().getResources().getDrawable(drawable),listener);
	}
	/**
	 * 设置右边的按钮
	 * @param title 标题
	 * @param drawable drawable
	 * @param listener 监听器
	 */
	public void setRightButton(String title,Drawable drawable,View.OnClickListener listener){
		rightButton.setVisibility(View.VISIBLE);
		String value = title == null?"":title;
		rightButton.setText(value);
		rightButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
				drawable, null);
		// A null listener leaves any earlier click handler in place.
		if(listener!=null){
			rightButton.setOnClickListener(listener);
		}

	}
	/**
	 * 设置右边的按钮
	 * @param title 标题
	 * @param drawable  drawable
	 * @param listener 监听器
	 */
	public void setRightButton(int title,Drawable drawable,View.OnClickListener listener){
		rightButton.setVisibility(View.VISIBLE);
		// A title of 0 or below clears the text rather than looking up a string resource.
		if(title<=0){
			rightButton.setText("");
		}else{
			rightButton.setText(title);
		}
		rightButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
				drawable, null);
		if(listener!=null){
			rightButton.setOnClickListener(listener);

		}
	}
	/**
	 * 设置左边的按钮
	 * @param title 标题
	 * @param drawable drawable
	 * @param listener 监听器
	 */
	public void setLeftButton(String title,int drawable,View.OnClickListener listener){
		setLeftButton(title, drawable==0?null:getActivity().getResources().getDrawable(drawable), listener);
	}
	/**
	 * 设置左边的按钮
	 * @param title 标题
	 * @param drawable drawable
	 * @param listener 监听器
	 */
	public void setLeftButton(String title,Drawable drawable,View.OnClickListener listener){
		leftButton.setVisibility(View.VISIBLE);
		String value = title == null?"":title;
		leftButton.setText(value);
		leftButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null,
				null, null);
		if(listener!=null){
			leftButton.setOnClickListener(listener);
		}

	}
	/**
	 * 设置左边的按钮
	 * @param title 标题
	 * @param drawable  drawable
	 * @param listener 监听器
	 */
	public void setLeftButton(int title,Drawable drawable,View.OnClickListener listener){
		leftButton.setVisibility(View.VISIBLE);
		if(title<=0){
			leftButton.setText("");
		}else{
			leftButton.setText(title);
		}
		leftButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null,
				null, null);
		if(listener!=null){
			leftButton.setOnClickListener(listener);

		}
	}
	/**
	 * 设置返回按钮
	 * @param activity 当前activity
	 * @param textId 返回按钮的字符串资源ID
	 * @param drawableId 标题的字符串资源ID
	 */
	public void setBackButton(Activity activity,int textId,int drawableId){
		// The back icon is fixed. The third argument is passed to setTitle and so acts as the
		// title resource; 0 leaves the title unchanged.
		setLeftButton(textId,getActivity().getResources().getDrawable(R.drawable.nav_back),new HeaderFinishClickListener(this, activity));
		setTitle(drawableId);
	}
	/**
	 * 隐藏右边的按钮
	 * @param check 是否隐藏头部按钮
     */
	public void hideRightButton(boolean check){
		// True hides the button and false shows it.
		if(check){
			rightButton.setVisibility(View.GONE);
		}else{
			rightButton.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * 隐藏左边的按钮
	 * @param c 是否隐藏头部按钮
     */
	public void hideLeftButton(boolean c){
		if(c){
			leftButton.setVisibility(View.GONE);
		}else{
			leftButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 设置标题
	 * @param title 标题
     */
	public void setTitle(String title){
		// A null title leaves the current text in place, as does 0 in the int overload.
		if(title!=null){
			titleView.setText(title);
		}
	}
	/**
	 * 设置标题
	 * @param title 标题
     */
	public void setTitle(int title){
		if(title!=0){
			titleView.setText(title);
		}
	}
	/**
	 * Exposes the injected button so callers can adjust it beyond these setters.
	 */
	public Button getRightButton(){
		return rightButton;
	}
	public Button getLeftButton(){
		return leftButton;
	}
}
