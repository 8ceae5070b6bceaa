/*
 * Turns the quote response into an EntityLogisticsQuote and fills it with the route, car and
 * service choices held by the entrance screen. It then opens ActivityLogisticsConfirmApply with
 * the quote under the "logisticsQuote" extra. When the response holds no quote object, a failure
 * toast is shown and nothing is opened. The search button and the loading controller are passed to
 * the base RequestCallback.
 */
package com.rallalor.save.worry.ui.wuliu;

import android.content.Intent;
import android.view.View;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.widget.LoadingController;

class QuoteQueryCallback extends RequestCallback
{
	final ActivityLogisticsEntrance activity;
	
	QuoteQueryCallback(ActivityLogisticsEntrance activity, View searchButton, LoadingController loadingController)
	{
		super(searchButton, loadingController);
		this.activity = activity;
	}

	@Override
	public void onCommit(ResponseData response)
	{
		EntityLogisticsQuote entity = response.getObject(EntityLogisticsQuote.class);
		if(entity == null)
		{
			ToastUtil.showMessage("查询失败");
		}
		else
		{
			// These values come from the screen, not from the response, so they reflect the
			// screen's state when the reply arrives rather than when the query was sent.
			entity.setFromCityName(activity.fromCity.getCityName());
			entity.setToCityName(activity.toCity.getCityName());
			entity.setCarBrand(activity.carBrand.getBardName());
			entity.setCarFactory(activity.carFactory.getFactoryName());
			entity.setCarSeries(activity.carSeries.getSeriesName());
			entity.setCarCategory(activity.carCategory);
			entity.setOfficialPrice(activity.quote);
			// bType is 1 when the common (basic) service is checked and 2 for insurance, the same
			// choice fetchQuote sends as premiumsType.
			entity.setbType(activity.serviceRadioGroup.getCheckedRadioButtonId() == R.id.common_radio ? 1 : 2);
			Intent intent = new Intent(activity.mContext, ActivityLogisticsConfirmApply.class);
			intent.putExtra("logisticsQuote", entity);
			activity.startActivity(intent);
		}
	}
	
}
