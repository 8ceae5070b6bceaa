/*
 * Home screen fragment: a banner fed with adverts above a set of entry tiles. initViews gives each
 * tile a rounded colored background, routes every tile to the fragment's own onClick and starts
 * the first advert load. A connectivity receiver registered in onCreate repeats that load on each
 * network change until onDestroy unregisters it. onClick dispatches by view id, and most tiles
 * first pass a login, account or certification check from ToastUtil. The three open...Detail
 * methods are called by AdvertBannerClickListener; each builds a car object that holds only the id
 * before starting a detail screen.
 */
package com.rallalor.save.worry.ui.main;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.SalesCarBo;
import com.rallalor.save.worry.entity.SearchCarBo;
import com.rallalor.save.worry.entity.SpecialSalesCar;
import com.rallalor.save.worry.helper.AppPrefs;
import com.rallalor.save.worry.helper.DrawableUtils;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.sup.BaseFragment;
import com.rallalor.save.worry.ui.WebViewActivity;
import com.rallalor.save.worry.ui.banking.BankingDialog;
import com.rallalor.save.worry.ui.member.IntegralActivity;
import com.rallalor.save.worry.ui.searchcar.SearchcarDetailActivity;
import com.rallalor.save.worry.ui.searchcar.dark.WayDialogHelper;
import com.rallalor.save.worry.ui.sellcar.EntrustSellcarActivity;
import com.rallalor.save.worry.ui.sellcar.SellcarDetailActivity;
import com.rallalor.save.worry.ui.sp.SPSellDetailActivity;
import com.rallalor.save.worry.ui.views.Banner;
import com.rallalor.save.worry.ui.wuliu.ActivityLogisticsEntrance;
import com.sckiven.basenative.Info;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.frag_main)
public class HomeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Package-private so AdvertCallback can pass it to the banner setup.
     */
    @InjectView(R.id.home_adcontainer)
    LinearLayout adContainer;

    /**
     * Package-private so AdvertCallback can set it up and attach the item click listener.
     */
    @InjectView(R.id.banner)
    Banner banner;

    /**
     * Debug tile: visible only when Info.isDebug() is true at setup, otherwise gone and so not
     * tappable.
     */
    @InjectView(R.id.vehicle)
    private View vehicleView;

    @InjectView(R.id.integral)
    private TextView integralView;

    @InjectView(R.id.searchcar)
    private View searchCarView;

    @InjectView(R.id.sellcar)
    private View sellCarView;

    @InjectView(R.id.special_sell)
    private View specialSellView;

    @InjectView(R.id.logistics)
    private View logisticsView;

    @InjectView(R.id.complaint)
    private View complaintView;

    @InjectView(R.id.entrust)
    private View entrustView;

    /**
     * Created and registered in onCreate, unregistered in onDestroy; the two calls must stay
     * paired, because unregisterReceiver throws for a receiver that is not registered.
     */
    BroadcastReceiver connectivityReceiver = null;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching to the container, as the fragment's view is added by the
        // framework.
        return inflater.inflate(R.layout.frag_main, container, false);
    }

    @Override
    protected void initViews() {
        super.initViews();
        initViews7();
    }

    private void initViews7() {
        vehicleView.setVisibility(Info.isDebug() ? View.VISIBLE : View.GONE);
        vehicleView.setOnClickListener(this);
        integralView.setOnClickListener(this);
        searchCarView.setOnClickListener(this);
        sellCarView.setOnClickListener(this);
        specialSellView.setOnClickListener(this);
        logisticsView.setOnClickListener(this);
        complaintView.setOnClickListener(this);
        entrustView.setOnClickListener(this);

        // One radius, 4dp converted to pixels, is shared by all six tile backgrounds.
        int radius = AppPrefs.dip2px(activity, 4.0F);

        ViewHelper.setBackground(searchCarView, DrawableUtils.createRoundedDrawable(
                Color.parseColor("#ff6678"), radius));
        ViewHelper.setBackground(sellCarView, DrawableUtils.createRoundedDrawable(Color.parseColor("#84d018"),
                radius));
        ViewHelper.setBackground(specialSellView, DrawableUtils.createRoundedDrawable(
                Color.parseColor("#368ff5"), radius));
        ViewHelper.setBackground(logisticsView, DrawableUtils.createRoundedDrawable(
                Color.parseColor("#747ae8"), radius));
        ViewHelper.setBackground(complaintView, DrawableUtils.createRoundedDrawable(
                Color.parseColor("#0fc4d9"), radius));
        ViewHelper.setBackground(entrustView, DrawableUtils.createRoundedDrawable(Color.parseColor("#f4b613"),
                radius));
        // First advert request; later ones come from the connectivity receiver.
        loadAdverts();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        connectivityReceiver = new ConnectivityReceiver(this);
        getContext().registerReceiver(connectivityReceiver,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate; after this call, network changes no longer
        // reload adverts.
        getContext().unregisterReceiver(connectivityReceiver);
        super.onDestroy();
    }

    /**
     * Package-private so ConnectivityReceiver can call it; each call makes a new AdvertCallback,
     * so overlapping loads each rebuild the banner when they complete.
     */
    final void loadAdverts() {
        CarWebApi.getBannerImages(new AdvertCallback(this));
    }

    @Override
    public void onClick(View src) {
        // Ids not listed below do nothing.
        switch (src.getId()) {
            case R.id.vehicle:
                // Reachable only when the vehicle tile was made visible in debug mode.
                new IpSettingActivity().startActivity(this);
                break;
            case R.id.integral:
                if (ToastUtil.checkLogin(getActivity())) {
                    startActivity(new Intent(getActivity(),
                            IntegralActivity.class));
                }
                break;
            case R.id.searchcar:
                // A certified user is required before BankingDialog is opened through its own
                // startActivity helper.
                if (ToastUtil.checkCertified(activity)) {
                    new BankingDialog().startActivity(activity);
                }
                break;
            case R.id.sellcar:
                if (ToastUtil.checkAccount(appContext, getActivity())) {
                    Intent intent = new Intent(getActivity(),
                            EntrustSellcarActivity.class);
                    intent.putExtra("isEdit", false);
                    startActivity(intent);
                }
                break;
            case R.id.special_sell:
                // No login check here: the web view opens with the URL from Info.a().getDeal(5)
                // and the tax description string as its title.
                Intent intent = new Intent(activity,
                        WebViewActivity.class);
                intent.putExtra("url", Info.a().getDeal(5));
                intent.putExtra("title", getString(R.string.secondcar_tax_desc));
                startActivity(intent);
                break;
            case R.id.logistics:
                if (ToastUtil.checkCertified(activity)) {
                    startActivity(new Intent(activity,
                            ActivityLogisticsEntrance.class));
                }
                break;
            case R.id.complaint:
                startActivity(new Intent(activity,
                        ActivityToushu.class));
                break;
            case R.id.entrust:
                // Entrust first passes the same account check as sell car, then shows the
                // WayDialogHelper dialog instead of starting a screen directly.
                if (ToastUtil.checkAccount(appContext, getActivity())) {
                    new WayDialogHelper().show3(getActivity());
                }
                break;
        }
    }

    /**
     * Builds a SearchCarBo that carries only the id, also set as the car number text (id 42
     * becomes "42"), and opens it with ismy false.
     */
    final void openSearchCarDetail(int carId) {
        Intent intent = new Intent(activity, SearchcarDetailActivity.class);
        SearchCarBo detailscarInfo = new SearchCarBo();
        detailscarInfo.setCarID(carId);
        detailscarInfo.setCarNumber(String.valueOf(carId));
        intent.putExtra("car", detailscarInfo);
        intent.putExtra("ismy", false);
        startActivity(intent);
    }

    /**
     * Same pattern for a sell car: a SalesCarBo made from null with only the id and number set.
     */
    final void openSellCarDetail(int carId) {
        Intent intent = new Intent(activity,
                SellcarDetailActivity.class);
        SalesCarBo info = new SalesCarBo(null);
        info.setCarID(carId);
        info.setCarNumber(String.valueOf(carId));
        intent.putExtra("car", info);
        startActivity(intent);
    }

    /**
     * Same pattern for a special sale: a SpecialSalesCar made from null with only the id and
     * number set.
     */
    final void openSpecialSellDetail(int carId) {
        final Intent intent = new Intent(activity, SPSellDetailActivity.class);
        SpecialSalesCar car = new SpecialSalesCar(null);
        car.setCarId(carId);
        car.setCarNumber(String.valueOf(carId));
        intent.putExtra("car", car);
        startActivity(intent);
    }
}
