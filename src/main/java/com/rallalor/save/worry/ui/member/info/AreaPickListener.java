/*
 * Turns the three indices chosen in the area picker into a province, a city and a district. It
 * keeps the district on the activity for submission and shows the joined names in both area views.
 */
package com.rallalor.save.worry.ui.member.info;

import com.rallalor.save.worry.entity.area.AreaDao;
import com.rallalor.save.worry.entity.area.City;
import com.rallalor.save.worry.ui.views.AreaSelectListener;

class AreaPickListener implements AreaSelectListener{
	
	final MemberInfoActivity activity;

	AreaPickListener(MemberInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAreaSelected(int[] choiceKeys) {
		City.Province p = AreaDao.ForProvinces().get(choiceKeys[0]);
		City c = p.getCitys().get(choiceKeys[1]);
		// doCommit later reads this district's path id.
		activity.selectedDistrict = c.getDistricts().get(choiceKeys[2]);
		String areaString = p.getProvinceName() + c.getCityName() + activity.selectedDistrict.getDistrictName();
		activity.areaView.setText(areaString);
		activity.areaDisplayView.setText(areaString);
	}
	
}
