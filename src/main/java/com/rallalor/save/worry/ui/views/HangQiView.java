/*
 * Compound view for a price adjustment against an official price. One radio group picks a discount
 * (优惠, subtracted) or a markup (加价, added), and another picks a yuan amount or a percentage.
 * Tapping the value field opens ActivityInput. The result line shows the adjusted price and stays
 * blank while officialPrice is 0. Switching the amount type converts the entered number using
 * officialPrice, and buildPriceInfo and setHangQing(ScrollController) translate between this state
 * and a ScrollController.
 */
package com.rallalor.save.worry.ui.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.helper.ViewUtils2;
import com.rallalor.save.worry.ui.ActivityInput;

public class HangQiView extends LinearLayout implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
	private RadioGroup changeGroup, priceTypeGroup;
	private TextView changeLabel, valueLabel, valueInput;
	private TextView resultPrice;

	/**
	 * Required by onClick; every setter that takes an Activity overwrites it.
	 */
	Activity activity;
	/**
	 * When 1, onClick gives the input screen fixed expected-price hints; any other value passes
	 * the field's current hint.
	 */
	private int type = 0;
	/**
	 * False when setOfficialPrice received 0; onClick then shows a choose-model dialog instead of
	 * the input screen.
	 */
	private boolean hasOfficialPrice = false;
	/**
	 * Input ceiling: 50 in percent mode, or 50% of officialPrice in yuan mode.
	 */
	private int maxRate = 50;
	int officialPrice;

	public HangQiView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.hangqi_detail_item, this);
		changeGroup = (RadioGroup) findViewById(R.id.group_change_for);
		changeLabel = (TextView) findViewById(R.id.label_change_for);
		priceTypeGroup = (RadioGroup) findViewById(R.id.group_hangqi_price_type);
		valueLabel = (TextView) findViewById(R.id.label_hangqi_value);
		valueInput = (TextView) findViewById(R.id.input_hangqi_value);
		resultPrice = (TextView) findViewById(R.id.input_hangqi_result);

		changeGroup.setOnCheckedChangeListener(this);
		priceTypeGroup.setOnCheckedChangeListener(this);
		valueInput.setOnClickListener(this);
	}

	public void setActivity(Activity activity){
		this.activity = activity;
	}

	public void setType(Activity activity, int type){
		this.activity = activity;
		this.type = type;
	}

	public void setType(int type){
		this.type = type;
	}

	public void setOfficialPrice(Activity activity, int officialPrice){
		setActivity(activity);
		this.officialPrice = officialPrice;
		hasOfficialPrice = officialPrice != 0;
	}

	public void setHangQing(Activity activity, int officialPrice, String hangqing){
		setOfficialPrice(activity, officialPrice);
		valueInput.setText(hangqing);
		refreshResult();
	}

	public void setHangQingInt(Activity activity, int officialPrice, int hangqing){
		setOfficialPrice(activity, officialPrice);
		// A positive amount selects markup and zero or negative selects discount, with the field
		// holding the magnitude, so -3000 shows discount, yuan, 3000. The checks come before
		// setText because a changed check fires onCheckedChanged, which converts the old text;
		// writing afterwards replaces it.
		changeGroup.check(hangqing > 0 ? R.id.label_change_for_remote : R.id.label_change_for_inner);
		priceTypeGroup.check(R.id.label_value_absolute);
		valueInput.setText(String.valueOf(Math.abs(hangqing)));
		refreshResult();
	}

	public void setHangQingFloat(Activity activity, int officialPrice, float hangqing){
		setOfficialPrice(activity, officialPrice);
		changeGroup.check(hangqing > 0 ? R.id.label_change_for_remote : R.id.label_change_for_inner);
		priceTypeGroup.check(R.id.label_value_ratio);
		// Same ordering as setHangQingInt, with the magnitude formatted for percent mode.
		valueInput.setText(StringUtils2.formatNumber((double)(Math.abs(hangqing))));
		refreshResult();
	}

	/**
	 * 验证当前行情是否有效, 行情为空显示Toast提示
	 * @return true/false, true-行情有效
	 */
	public boolean isValueValid() {
		if (ViewUtils2.isEmpty(valueInput)) {
			ToastUtil.showToast(getContext(), valueInput.getHint().toString());
			return false;
		}
		return true;
	}

	public void setHangQing(ScrollController info) {
		// Null clears the field. Otherwise isEnabled maps to discount, progress 0 to a yuan amount
		// from offset, and any other progress to a percent from scrollFactor, the reverse of
		// buildPriceInfo.
		if (info == null) {
			valueInput.setText("");
		} else {
			changeGroup.check(info.isEnabled() ? R.id.label_change_for_inner : R.id.label_change_for_remote);
			priceTypeGroup.check(info.getProgress() == 0 ? R.id.label_value_absolute : R.id.label_value_ratio);
			if (info.getProgress() == 0) {
				valueInput.setText(info.getOffset() + "");
			} else {
				valueInput.setText(StringUtils2.formatNumber((double)(info.getScrollFactor())));
			}
		}
		refreshResult();
	}

	public ScrollController buildPriceInfo() {
		// Stays null when the field is empty, which setHangQing maps back to an empty field.
		ScrollController info = null;
		if (!ViewUtils2.isEmpty(valueInput)) {
			info = new ScrollController(this);
			info.setEnabled(isAddMode());
			// Only the value for the current type is stored: scrollFactor for percent, offset for
			// yuan.
			info.setProgress(isPercentMode() ? 1 : 0);
			if (isPercentMode()) {
				info.setScrollFactor(parsePercent(ViewUtils2.getTextOrEmpty(valueInput)));
			} else {
				info.setOffset(parseValueInt(ViewUtils2.getTextOrEmpty(valueInput)));
			}
		}
		return info;
	}

	public boolean isPercentMode(){
		return priceTypeGroup.getCheckedRadioButtonId() == R.id.label_value_ratio;
	}

	public boolean isAddMode(){
		return changeGroup.getCheckedRadioButtonId() == R.id.label_change_for_inner;
	}

	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
		switch (radioGroup.getId())
		{
			case R.id.group_change_for:
				// A direction change only relabels and recomputes; the entered number is kept.
				if (checkedId == R.id.label_change_for_remote){
					changeLabel.setText("加价");
					valueLabel.setText(isPercentMode() ? "加价点数" : "加价价格(元)");
					valueInput.setHint(getResources().getString(isPercentMode() ? R.string.prompt_remote_value_ratio : R.string.prompt_remote_value_absolute));
				}else{
					changeLabel.setText("优惠");
					valueLabel.setText(isPercentMode() ? "优惠点数" : "优惠价格(元)");
					valueInput.setHint(getResources().getString(isPercentMode() ? R.string.prompt_inner_value_ratio : R.string.prompt_inner_value_absolute));
				}
				refreshResult();
				break;

			case R.id.group_hangqi_price_type:
				if (checkedId == R.id.label_value_absolute){
					valueLabel.setText(isAddMode() ? "优惠价格(元)" : "加价价格(元)");
					valueInput.setHint(getResources().getString(isAddMode() ? R.string.prompt_inner_value_absolute : R.string.prompt_remote_value_absolute));
					// Without an official price no conversion is possible, so the field and result
					// are cleared and the method returns.
					if (officialPrice == 0){
						valueInput.setText("");
						resultPrice.setText("");
						return;
					}

					// convert the entered ratio into an absolute amount
					int absolutePrice = 0;
					if (!ViewUtils2.isEmpty(valueInput)) {
						// Example: an official price of 100000 with the field at 3 gives 100000 ×
						// 3 / 100 = 3000, truncated to int and written back; discount then shows
						// 97000元.
						absolutePrice = (int) (officialPrice * parsePercent(ViewUtils2.getTextOrEmpty(valueInput)) / 100);
						valueInput.setText(absolutePrice + "");
					}
					int price = officialPrice + absolutePrice * (isAddMode() ? -1 : 1);
					resultPrice.setText(price + "元");
				} else {
					valueLabel.setText(isAddMode() ? "优惠点数" : "加价点数");
					valueInput.setHint(getResources().getString(isAddMode() ? R.string.prompt_inner_value_ratio : R.string.prompt_remote_value_ratio));
					if (officialPrice == 0){
						valueInput.setText("");
						resultPrice.setText("");
						return;
					}

					// convert the entered absolute amount into a ratio of the official price
					float ratePrice = 0;
					if (!ViewUtils2.isEmpty(valueInput)) {
						// Example: an official price of 100000 with 3000 gives 3000 / 100000 × 100
						// = 3 percent; markup then shows about 100000 × 1.03 = 103000元 after
						// truncation.
						String rate = StringUtils2.formatNumber((double)((float)parseValueInt(ViewUtils2.getTextOrEmpty(valueInput)) / officialPrice * 100));
						valueInput.setText(rate);
						ratePrice = parsePercent(rate);
					}
					int price = (int)(officialPrice * (1 + ratePrice * (isAddMode() ? -1 : 1)/ 100));
					resultPrice.setText(price + "元");
				}
				break;
		}
	}

	private int parseValueInt(String value){
		return StringUtils2.parseInt(value);
	}

	private float parsePercent(String value){
		return StringUtils2.parseFloat(value);
	}

	private void refreshResult() {
		if (officialPrice == 0){
			resultPrice.setText("");
			return;
		}

		int price = 0;
		if (isPercentMode()){
			// Example: a 5 percent discount on 200000 gives about 200000 × 0.95 = 190000,
			// truncated by the cast; in yuan mode, a 5000 markup gives 205000.
			price = (int)(officialPrice * (1 + parsePercent(ViewUtils2.getTextOrEmpty(valueInput)) * (isAddMode() ? -1 : 1)/ 100));
		}else{
			price = officialPrice + parseValueInt(ViewUtils2.getTextOrEmpty(valueInput)) * (isAddMode() ? -1 : 1);
		}
		resultPrice.setText(price + "元");
	}

	@Override
	public void onClick(View view) {
		// Without an activity no dialog or input screen can be shown, so the click is ignored.
		if (activity == null){
			return;
		}

		if (!hasOfficialPrice){
			ToastUtil.showConfirmDialog(activity,"选择车型", "请选择车型后再输入优惠信息", new CarBrandClickListener(this));
			return;
		}

		Intent intent = new Intent(activity, ActivityInput.class);
		intent.putExtra("INPUT_TITLE", valueLabel.getText());
		intent.putExtra("INPUT_MUST_INPUT", true);
		// Yuan mode uses input type 1 with up to 9 characters; percent mode uses type 2 with up to
		// 6.
		intent.putExtra("INPUT_TYPE", priceTypeGroup.getCheckedRadioButtonId() == R.id.label_value_absolute ? 1 : 2);
		intent.putExtra("INPUT_LENGTH", priceTypeGroup.getCheckedRadioButtonId() == R.id.label_value_absolute ? 9 : 6);
		if (type == 1){
			intent.putExtra("INPUT_HINT", "请输入您在接车地址的期望行情");
			intent.putExtra("INPUT_HINT2", "比如：您是四川车商，要寻一台大众朗逸，在成都接车下17500就愿意接，那么您的期望行情就填17500。（竞价人报出外地行情时，自动扣除系统通过车源地与您的接车地计算出的物流费用，再与您在本地接车的期望行情做匹配）");
		}else{
			intent.putExtra("INPUT_HINT", valueInput.getHint().toString());
		}
		// Example: an official price of 120000 in yuan mode caps input at 120000 × 50 / 100 =
		// 60000; percent mode caps at 50.
		intent.putExtra("INPUT_MAX_VALUE", priceTypeGroup.getCheckedRadioButtonId() == R.id.label_value_absolute ? officialPrice * maxRate / 100 : maxRate);
		// The entered value returns to the host activity's onActivityResult under request code
		// 257, not to this view.
		activity.startActivityForResult(intent, 257);
	}
}
