/*
 * Keeps the isPickUp entry in step with the pick-up switch and shows the divider only while the
 * switch is on.
 */
package com.rallalor.save.worry.ui.searchcar.dark.quote;

import android.widget.CompoundButton;

import com.rallalor.save.worry.helper.ViewHelper;

	/*
	 * Description：是否到店交车 Listener
	 */
	class PickUpCheckedListener implements CompoundButton.OnCheckedChangeListener
	{
		final DarkQuoteEditActivity activity;

		PickUpCheckedListener(DarkQuoteEditActivity activity)
		{
			this.activity = activity;
		}

		@Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
		{
			// modifiedParams is null until the form has been filled, so changes made while the
			// stored values are shown are not recorded.
			if (activity.modifiedParams != null)
			{
				// Switching back to the stored state removes the entry, so toggling twice leaves
				// no change. Otherwise, on sends 1 and off sends 3.
				if (isChecked == (activity.darkSearch.getBuyerTakeCar() == 1))
				{
					activity.modifiedParams.remove("isPickUp");
				}
				else
				{
					activity.modifiedParams.put("isPickUp", isChecked ? 1 : 3);
				}
			}
			ViewHelper.setVisible(activity.dividerView, isChecked);
		}
	}
