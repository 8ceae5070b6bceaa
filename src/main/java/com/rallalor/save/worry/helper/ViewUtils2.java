/*
 * Static helpers for TextView forms and display: emptiness and validity checks that focus the
 * field and set an error, text reading with an empty fallback, keyboard hiding, a recursive
 * custom-font pass over a view tree, and splitting a price string so the first digit run can be
 * styled as HTML.
 */
package com.rallalor.save.worry.helper;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.rallalor.save.worry.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ViewUtils2 {
	/**
	 * Cached typeface shared by all calls; it is loaded once from the first context passed to
	 * getFont.
	 */
	private static Typeface font = null;
	
	public static void underline(TextView tv){
		// The underline flag is added to the existing paint flags.
		tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
	}
	
	/**
	 * Text made only of whitespace counts as empty, because of the trim.
	 */
	public static boolean isEmpty(TextView tv){
		String txt = tv.getText().toString();
		return txt == null || txt.trim().length() < 1;
	}
	
	/**
	 * tvs 中所有的文本框都要填写
	 * @return 有未填写的文本框时返回true
	 */
	public static boolean requireNonEmpty(Context context,TextView ...tvs){
		// Fields are checked in order, and only the first empty one gets focus and the error. Null
		// or zero fields return false.
		if(null != tvs && tvs.length > 0){
			for (TextView tv : tvs) {
				if(isEmpty(tv)){
					tv.requestFocus();
					tv.setError(context.getString(R.string.txt_editable_text_empty));
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * The text is not trimmed here; getTrimmedText does that.
	 */
	public static String getTextOrEmpty(TextView tv){
		String txt = tv.getText().toString();
		if(null == txt || txt.length() < 1){
			txt ="";
		}
		return txt;
	}
	
	public static String getTrimmedText(TextView tv){
		return getTextOrEmpty(tv).trim();
	}
	
	/**
	 * Trims the text and parses it as a float before delegating to StringUtils2. For example, "
	 * 12.5 " parses to 12.5f. Empty text or a parse failure shows the invalid-price toast and
	 * returns false.
	 */
	public static boolean isValidPrice(Context context,TextView tv){
		String txt = getTrimmedText(tv);
		if(txt.length() > 0){
			try {
				return StringUtils2.isValidPrice(context,Float.parseFloat(txt));
			} catch (Exception e) {
				Logger.logException(e);
				ToastUtil.showToast(context, context.getResources().getString(R.string.txt_editable_text_invalid_price));
			}
		}else{
			ToastUtil.showToast(context, context.getResources().getString(R.string.txt_editable_text_invalid_price));
		}
		return false;
	}
	
	/**
	 * Returns true only for non-empty text that StringUtils2 accepts; every other case focuses the
	 * field and sets an error. The validity check receives the untrimmed text.
	 */
	public static boolean isValidPhone(final Context context,TextView tv){
		boolean isOK = false;
		if(isEmpty(tv)){
			tv.requestFocus();
			tv.setError(context.getString(R.string.txt_editable_text_empty));
		}else if(StringUtils2.isValidPhone(getTextOrEmpty(tv))){
			isOK = true;
		}else {
			tv.requestFocus();
			tv.setError(context.getString(R.string.txt_editable_phone_error));
		}
		return isOK;
	}
	
	
	/**
	 * 隐藏键盘
	 */
	public static void hideKeyboard(Context context, View...views){
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Nothing is hidden when the input method manager reports itself inactive. Otherwise each
		// view's window token is used in turn.
		if (imm.isActive()) {
			for (View v : views) {
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
		}
	}
	
	
    /**
     * Recurses through view groups and replaces the typeface of every TextView with the cached
     * asset font. Exceptions are logged and stop the pass.
     */
    public static void applyFont(Context ctx,View v){
    	if(ctx == null || v==null)
    		return;
         try
         {
             // Proceed only if the API version is 10+
             if (Build.VERSION.SDK_INT >= 10)
             {
                 if (v instanceof ViewGroup)
                 {
                     ViewGroup vg = (ViewGroup) v;
                     for (int i = 0; i < vg.getChildCount(); i++)
                     {
                         // Recursively check the child elements
                         View child = vg.getChildAt(i);
                         applyFont(ctx,child);
                     }
                 }
                 else if (v instanceof TextView)
                 {
                     TextView textView = (TextView) v;
                     Typeface oldFace = textView.getTypeface();
                     Typeface font = getFont(ctx);
                     if(font!=null){
                    	 // Bold is carried over from the old typeface so that bold labels stay
                    	 // bold under the new font.
                    	 if(oldFace!=null&&oldFace.isBold()){
                    		 textView.setTypeface(font,Typeface.BOLD);
                    	 }else
                    		 textView.setTypeface(font);
                     }
                 }
             }
         }
         catch (Exception e)
         { 
        	Logger.logException(e);
         }
    }
    
    /**
     * Requires a non-null context on the first call, since the asset is loaded only while the
     * cache is empty.
     */
    private static Typeface getFont(Context ctx){
    	if(font==null)
    		font = Typeface.createFromAsset(ctx.getAssets(), "fonts/FZLanTingHeiS-L-GB.ttf");          
    	return font;
    }


    /**
     * 解析价格字符串
     */
    public static String[] splitPriceText(String priceText){
    	// Returns a four-part array: an optional fixed prefix, the remaining text before the
    	// number, the first digit run, and everything after it. All four parts stay null when the
    	// text has no digits.
    	String []  fullPriceContent = new String[4] ;
		// "\d*" also matches empty strings, which is why empty matches are skipped below.
		Pattern pattern = Pattern.compile("\\d*"); 
		Matcher matcher = pattern.matcher(priceText);
		while (matcher.find()) {
			if(!"".equals(matcher.group())){
				String priceString = matcher.group();
				// Because this is the first digit run, indexOf finds the same position as the
				// match. For "您的竞价:12.5元" the parts become "您的竞价", ":", "12" and ".5元", so
				// decimals after the point fall into the tail.
				int priceIndex = priceText.indexOf(priceString);
				String parseContent = priceText.substring(0, priceIndex);
				if(parseContent.startsWith("您的竞价")){
					fullPriceContent[0]="您的竞价";
					fullPriceContent[1]=parseContent.substring(4);
				}else{
					fullPriceContent[0]="";
					fullPriceContent[1]=parseContent;
				}
				fullPriceContent[2]=priceString;
				fullPriceContent[3]=priceText.substring(priceIndex + priceString.length());
				break;
			}
		}  
		return fullPriceContent ;
	}
    
    public static void setPriceText(TextView tvPrice,String priceText){
    	if(StringUtils2.isEmpty(priceText)){
    		return;
    	}
    	String [] priceArr = splitPriceText(priceText);
    	if(priceArr==null||priceArr.length==0)
    		return;
    	// A null digit part means the text has no digits, so it is shown unstyled.
    	if(priceArr[2]==null){
    		tvPrice.setText(priceText);
    		return;
    	}
    	// The prefix and the number are each wrapped in bold, big, colored HTML, each with its own
    	// color, while parts 1 and 3 stay plain text.
    	String right="<b><big><font color=\"#fc8944\">"+priceArr[0]+"</font></big></b>";
		String price ="<b><big><font color=\"#00cc5b\">"+priceArr[2]+"</font></big></b>";
    	tvPrice.setText(Html.fromHtml(right+priceArr[1]+price+priceArr[3]));
    }
}
