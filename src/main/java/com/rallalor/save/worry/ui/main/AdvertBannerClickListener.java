/*
 * Routes a tap on a home banner item to its target screen. The position indexes the same advert
 * list whose image URLs were given to the banner. The advert's link type picks the route: type 0
 * opens the link URL in the web view with sharing on. Types 1 to 3 open a sell-car, search-car or
 * special-sell detail through the owning HomeFragment, each only for a positive link id. Any other
 * type, an empty URL or a non-positive id does nothing.
 */
package com.rallalor.save.worry.ui.main;

import android.content.Intent;
import android.text.TextUtils;

import com.rallalor.save.worry.entity.Advert;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.ui.WebViewActivity;
import com.rallalor.save.worry.ui.views.OnIndexChangedListener;

import java.util.ArrayList;

class AdvertBannerClickListener implements OnIndexChangedListener {

    final AdvertCallback callback;

    /**
     * Raw list with each item cast to Advert; its order must match the banner's image URLs so that
     * positions line up.
     */
    final ArrayList adverts;

    AdvertBannerClickListener(AdvertCallback callback, ArrayList adverts) {
        this.callback = callback;
        this.adverts = adverts;
    }

    @Override
    public void onIndexChanged(int position) {
        final Advert adv = (Advert) adverts.get(position);
        switch (adv.getLinktype()) {
            case 0:
                if (!StringUtils2.isEmpty(adv.getLinkurl())) {
                    Intent intent = new Intent(callback.fragment.activity, WebViewActivity.class);
                    intent.putExtra("url", adv.getLinkurl());
                    // The title extra is added only when the advert's title is non-empty.
                    if (!TextUtils.isEmpty(adv.getTitle())) {
                        intent.putExtra("title", adv.getTitle());
                    }
                    intent.putExtra("isShare", true);
                    callback.fragment.startActivity(intent);
                }
                break;
            case 1:
                if (adv.getLinkid() > 0) {
                    callback.fragment.openSellCarDetail(adv.getLinkid());
                }
                break;
            case 2:
                if (adv.getLinkid() > 0) {
                    callback.fragment.openSearchCarDetail(adv.getLinkid());
                }
                break;
            case 3:
                if (adv.getLinkid() > 0) {
                    callback.fragment.openSpecialSellDetail(adv.getLinkid());
                }
                break;
            default:
                break;
        }
    }
}
