/*
 * Detail page for one special-sale car. It opens with the car from the optional car extra, wires
 * the call and buy buttons, the image pager with its indicator and the header menu, then requests
 * fresh detail by car number through CarWebApi, showing a LoadingController. showCar copies a car
 * into the title, prices, colours, pickup details and photo pager, and replaces the stored car.
 * Buying goes to OrderSubmitActivity for a result, and any return with that request code runs
 * initView again, which reloads the detail.
 */
package com.rallalor.save.worry.ui.sp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.SpecialSalesCar;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.ui.ShareSheet;
import com.rallalor.save.worry.ui.order.OrderSubmitActivity;
import com.rallalor.save.worry.widget.ChildViewPager;
import com.rallalor.save.worry.widget.LoadingController;
import com.rallalor.save.worry.widget.SimpleHeader;
import com.solsarix.base.view.viewpager.CirclePageIndicator;

import java.util.ArrayList;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

@ContentView(R.layout.a_sp_detail)
public class SPSellDetailActivity extends UmenAnalyticsActivity implements
        View.OnClickListener {

    /**
     * Injected from the car extra that SPSellItemClickListener puts on the intent. initView reads
     * its car number right away to request the full detail.
     */
    @InjectExtra(value = "car", optional = true)
    SpecialSalesCar car;
    ShareSheet menuDialog;  //弹出菜单
    @InjectFragment(R.id.header_fragment)
    private SimpleHeader header;
    @InjectView(R.id.action_btn1)
    private View callButton;
    @InjectView(R.id.action_btn2)
    private View buyButton;
    @InjectView(R.id.img_pager)
    ChildViewPager imagePager;
    @InjectView(R.id.img_count)
    TextView imageCountText;
    @InjectView(R.id.img_page_ind)
    private CirclePageIndicator pageIndicator;
    @InjectView(R.id.img_container)
    private View imageContainer;
    LoadingController loadingDialog;    //加载中
    @InjectView(R.id.end_time)
    private TextView endTimeText;
    @InjectView(R.id.car_number)
    private TextView carNumberText;
    @InjectView(R.id.car_title)
    private TextView carTitleText;
    @InjectView(R.id.car_category)
    private TextView carCategoryText;

    @InjectView(R.id.out_color)
    private TextView outColorText;
    @InjectView(R.id.inner_color)
    private TextView innerColorText;
    @InjectView(R.id.work_time)
    private TextView takeTimeText;
    @InjectView(R.id.sp_address)
    private TextView sellAddressText;
    @InjectView(R.id.car_desc)
    private TextView remarkText;
    @InjectView(R.id.price_area)
    private View priceArea;
    @InjectView(R.id.price_market)
    private TextView marketPriceText;
    @InjectView(R.id.price_discount)
    private TextView discountText;
    @InjectView(R.id.price_sp)
    private TextView specialPriceText;

    private PhotoPagerAdapter imageAdapter;
    /**
     * Photo URLs of the car last shown; null when the car has none, in which case the image area
     * is hidden.
     */
    ArrayList<String> imageUrls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        buyButton.setOnClickListener(this);
        callButton.setOnClickListener(this);
        header.hideRightButton(false);
        // The adapter starts with an empty list and only gets real photos in showCar.
        imageAdapter = new PhotoPagerAdapter(this, mContext, new ArrayList<String>());
        imagePager.setAdapter(imageAdapter);
        pageIndicator.setViewPager(imagePager);
        // Fill and stroke are set to the same colour, so the indicator's filled and outlined dots
        // share one colour.
        pageIndicator.setFillColor(mContext.getResources().getColor(R.color.c_page_foreground));
        pageIndicator.setStrokeColor(mContext.getResources().getColor(R.color.c_page_foreground));
        pageIndicator.setOnPageChangeListener(new PageTitleListener(this));
        //右点击
        header.setRightButton(0, R.drawable.btn_sellcar_more,
                new CarInquiryClickListener(this));

        //更新车源信息
        loadingDialog = new LoadingController(mContext);
        CarWebApi.getSpecialSaleCarDetail(
                car.getCarNumber(),
                new CarLoadCallback(this, loadingDialog));
    }

    final void showCar(final SpecialSalesCar car) {
        // A null car leaves both the page and the stored car unchanged.
        if (car == null) {
            return;
        }
        this.car = car;
        header.setTitle(car.getCarBrand());
        endTimeText.setText(car.getEndTime());
        carNumberText.setText(car.getCarNumber());
        carTitleText.setText(car.getCarBrand() + " " + car.getCarSeries());
        carCategoryText.setText(car.getCarCategory());
        outColorText.setText("外观：" + car.getOutColor());
        innerColorText.setText("内饰：" + car.getInnerColor());
        double m = car.getOfficePrice();
        double s = car.getSpecialPrice();
        // The discount is clamped at zero. Market 150000 and special 160000 give 0 and hide the
        // discount line; market 160000 and special 150000 give 10000, shown as formatted from 1 万.
        double d = m > s ? m - s : 0;
        marketPriceText.setText("市场价：" + StringUtils2.formatNumber(m / 10000) + "万");
        specialPriceText.setText("抢购价：" + StringUtils2.formatNumber(s / 10000) + "万");
        discountText.setText("优惠：" + StringUtils2.formatNumber(d / 10000) + "万");
        discountText.setVisibility(d > 0 ? View.VISIBLE : View.GONE);
        // Appending an empty string means setText receives a String, whatever type getTakeTime
        // returns.
        takeTimeText.setText(car.getTakeTime() + "");
        sellAddressText.setText(car.getSellAddress());
        remarkText.setText(car.getRemark());
        //显示图片
        imageUrls = car.getImages();
        // An empty but non-null list still shows the image container; only null hides it.
        if (imageUrls != null) {
            imageContainer.setVisibility(View.VISIBLE);
            imageAdapter.setPhotos(imageUrls);
            imageAdapter.setPhotoClickListener(new PhotoClickListener(this));
        } else {
            imageContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_btn1:
                // Both buttons must first pass checkAuthorized. The call dialog gets the car's
                // contact phone and an AskClickListener for this page.
                if (ToastUtil.checkAuthorized(mContext)) {
                    ToastUtil.showCallDialog(mContext,car.getConnectPhone(), getString(R.string.cancel), new AskClickListener(this));
                }
                break;
            case R.id.action_btn2:
                if (ToastUtil.checkAuthorized(mContext)) {
                    // Sales status 1 blocks ordering with the sold toast. Any other status opens
                    // OrderSubmitActivity with the car as spCar and buytype 2.
                    if(car.getSalesStatus() == 1){//已经售出
                        ToastUtil.showToast(R.string.dialog_car_sold);
                    }else {
                        Intent intent = new Intent(mContext, OrderSubmitActivity.class);
                        intent.putExtra("spCar", car);
                        intent.putExtra("buytype", 2);
                        startActivityForResult(intent, 1989);
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This runs for request code 1989 whatever the result code is, so any return from the
        // order page rebuilds the page and requests the car again. Each run of initView builds a
        // new photo adapter and a new LoadingController.
        if(requestCode == 1989){
            //刷新界面
            initView();
        }
    }
}
