/*
 * Records a receive-address pick. It keeps the province and city on the edit screen, shows them as
 * "province city", and puts that text and the city's ID path into the changed fields.
 */
package com.rallalor.save.worry.ui.searchcar.dark.quote;

import com.rallalor.save.worry.entity.area.City;
import com.rallalor.save.worry.ui.views.OnCitySelectedListener;

/*
			 * Description：交车地址
			 */
			class ReceiveAddressPickedListener implements OnCitySelectedListener
			{
				final DarkQuoteEditActivity activity;

				ReceiveAddressPickedListener(DarkQuoteEditActivity activity)
				{
					this.activity = activity;
				}

				@Override public void onCitySelected(City.Province proincese, City city)
				{
					activity.receiveProvince = proincese;
					activity.receiveCity = city;
					StringBuilder address = new StringBuilder(activity.receiveProvince.getProvinceName()).append(" ").append(activity.receiveCity.getCityName());
					activity.receiveAddressText.setText(address);
					activity.modifiedParams.put("receiveCarAddress", address.toString());
					// commitQuote leaves both keys out of the request while the pick-up switch is
					// off.
					activity.modifiedParams.put("receiveCarAddressIdPath", activity.receiveCity.getCityPathUnId());
				}
			}
