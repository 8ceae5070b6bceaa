/*
 * Handles a sell-area pick from the area dialog. The three indices select a big area, a province
 * within it and a city within that province. The result is shown as "province city" and recorded
 * as sellAddress and sellAddressIdPath among the changed fields.
 */
package com.rallalor.save.worry.ui.searchcar.dark.quote;

import com.rallalor.save.worry.entity.area.AreaDao;
import com.rallalor.save.worry.entity.area.City;
import com.rallalor.save.worry.ui.views.AreaSelectListener;

import java.util.ArrayList;

			class SellAreaPickedListener implements AreaSelectListener
			{
				final DarkQuoteEditActivity activity;

				SellAreaPickedListener(DarkQuoteEditActivity activity)
				{
					this.activity = activity;
				}

				@Override public void onAreaSelected(int[] iAreaIndex)
				{
					ArrayList<City.BigArea> bigAreas = AreaDao.ForBigAreas();
					// Skips the pick when no big areas are loaded, so the form and the changed
					// fields stay as they were.
					if (bigAreas != null && bigAreas.size() >= 1)
					{
						activity.sellBigArea = bigAreas.get(iAreaIndex[0]);
						activity.sellProvince = (City.Province) activity.sellBigArea.getProvince().get(iAreaIndex[1]);
						activity.sellCity = (City) activity.sellProvince.getCitys().get(iAreaIndex[2]);

						StringBuilder toAddress = new StringBuilder(activity.sellProvince.getProvinceName()).append(" ").append(activity.sellCity.getCityName());
						activity.sellAddressText.setText(toAddress);
						activity.modifiedParams.put("sellAddress", toAddress.toString());
						activity.modifiedParams.put("sellAddressIdPath", activity.sellCity.getPathId());
					}
				}
			}
