/*
 * Handles the banner advert response for HomeFragment. It parses the adverts, collects their image
 * URLs in order and sets up the fragment's banner with them. It then installs an
 * AdvertBannerClickListener over the same list, so a tap position maps back to its advert.
 */
package com.rallalor.save.worry.ui.main;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.Advert;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.net.RequestCallback;

import java.util.ArrayList;
import java.util.List;

class AdvertCallback extends RequestCallback {

    final HomeFragment fragment;

    AdvertCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCommit(ResponseData data) {
        ArrayList<Advert> adverts = data.parseList(Advert.class);
        // A null list leaves the banner as it was.
        if (adverts != null) {
            List<String> urls = new ArrayList<String>();
            for (int i = 0; i < adverts.size(); i++) {
                urls.add(adverts.get(i).getImageUrl());
            }
            // Runs on every successful load, so each reload triggered by a connectivity change
            // sets the banner up again with the new URL array.
            fragment.banner.setup(fragment.activity,
                    urls.toArray(new String[urls.size()]), null, 5 * 1000,
                    fragment.adContainer,
                    R.drawable.uicommon_widget_demo_icon_nav_active,
                    R.drawable.uicommon_widget_demo_icon_nav_inactive);
            fragment.banner.setOnBannerItemClickListener(new AdvertBannerClickListener(this, adverts));
        }
    }

}
