/*
 * Shows a pull-to-refresh list of special-sale cars chosen by the push notification's content
 * extra. The list and adapter are created in initListeners, and initData attaches the click and
 * refresh listeners and starts the first load. Each load goes through loadNotice, whose
 * CarLoadCallback writes results into the cars field and adapter that this activity shares with
 * it.
 */
package com.rallalor.save.worry.jpush;

import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.SpecialSalesCar;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.ui.sp.SPSellAdapter;
import com.rallalor.save.worry.widget.SimpleHeader;

import java.util.ArrayList;

import roboguice.inject.ContentView;
import roboguice.inject.InjectExtra;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_jpush_sp_car)
public class ActivityJPushSPCar extends UmenAnalyticsActivity {
    
    @InjectFragment(R.id.header) private SimpleHeader header;
    
    @InjectView(R.id.listView) private PullToRefreshListView listView;
    @InjectView(R.id.empty) ImageView emptyView;
    
    /**
     * Filled from the content extra that JpushReceiver puts on the launching intent; it is the
     * request argument for the car list.
     */
    @InjectExtra("content") private String content;
    
    ArrayList<SpecialSalesCar> cars;
    SPSellAdapter carAdapter;
    
    @Override
    protected void initListeners() {
        super.initListeners();
        
        header.setTitle("特卖车推荐");
        
        cars = new ArrayList<SpecialSalesCar>();
        carAdapter = new SPSellAdapter(mContext);
        listView.setAdapter(carAdapter);
        listView.setMode(Mode.PULL_FROM_START);
    }
    
    @Override
    protected void initData() {
        super.initData();
        listView.setOnItemClickListener(new CarItemClickListener(this));
        listView.setOnRefreshListener(new CarRefreshListener(this));
        loadNotice();
    }
    
    /**
     * Used for the first load and for every pull-down refresh. With empty content it only shows a
     * toast, so no request runs and the list stays as it was.
     */
    final void loadNotice() {
        if (StringUtils2.isEmpty(content)) {
            ToastUtil.showToast("通知内容获取错误");
        } else {
            CarWebApi.getSpecialSaleCarPushList(content, new CarLoadCallback(this, listView));
        }
    }
}
