/*
 * Brand filter page for special sales. It builds a list with an all-brands header row, a
 * BrandAdapter and a letter index, then shows the loading dialog and requests the special-sale
 * brands, which BrandListCallback receives. Row clicks go to BrandItemClickListener and letter
 * touches go to BrandSearchListener, each holding this activity. SPSellActivity reads a brandName
 * extra from this page's result.
 */
package com.rallalor.save.worry.ui.sp;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.base.BaseEntity;
import com.rallalor.save.worry.sup.UmenAnalyticsActivity;
import com.rallalor.save.worry.ui.chooser.BrandAdapter;
import com.rallalor.save.worry.ui.chooser.IndexableItem;
import com.rallalor.save.worry.widget.LetterListView;
import com.rallalor.save.worry.widget.LoadingController;
import com.rallalor.save.worry.widget.SimpleHeader;
import com.rallalor.save.worry.net.CarWebApi;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectFragment;
import roboguice.inject.InjectView;

@ContentView(R.layout.a_sp_filter)
public class SPSellFilterConfig extends UmenAnalyticsActivity {

    @InjectFragment(R.id.header_fragment)
    SimpleHeader header;
    TextView allBrandsText;
    @InjectView(R.id.lv_brands)
    ListView listView;
    @InjectView(R.id.iv_empty)
    private ImageView emptyImage;
    @InjectView(R.id.iv_letter_search)
    private LetterListView letterListView;
    LoadingController loadingDialog = null;

    List<MyBrand> brands;
    BrandAdapter brandAdapter;

    @Override
    protected void initListeners() {
        super.initListeners();
        header.setTitle("筛选");
        // The loading controller must exist before loadBrands runs, because loadBrands shows it.
        loadingDialog = new LoadingController(mContext);
        emptyImage.setVisibility(View.GONE);
        // This local view is the list's header row, and for the rest of the method it hides the
        // SimpleHeader field of the same name.
        View header = LayoutInflater.from(mContext).inflate(R.layout.view_header_sp_filter, null);
        allBrandsText = (TextView) header.findViewById(R.id.tv_brand);
        // The count shows zero until brands arrive.
        allBrandsText.setText("全部品牌(0)");
        listView.addHeaderView(header);
        brands = new ArrayList<MyBrand>();
        brandAdapter = new BrandAdapter(mContext,false);
        listView.setAdapter(brandAdapter);
        letterListView.setOnTouchLetterChangeLister(new BrandSearchListener(this));
        loadBrands();
    }

    @Override
    protected void initData() {
        super.initData();
        listView.setOnItemClickListener(new BrandItemClickListener(this));
    }

    // 品牌实体类
    public class MyBrand extends BaseEntity implements IndexableItem, Comparable<MyBrand> {

        public String name;
        private String py;

        /**
         * A missing or empty pinyin becomes # on first read and stays that way. compareTo and
         * getItemPinYin both use this value, comparing without regard to case, so aodi sorts
         * before Baoma.
         */
        public String getPy() {
            if (py == null || py.length() == 0) {
                py = "#";
            }
            return py;
        }

        public MyBrand() {

        }

        @Override
        public int compareTo(MyBrand arg0) {
            return getPy().compareToIgnoreCase(arg0.getPy());
        }

        @Override
        public String getItemName() {
            return name;
        }

        @Override
        public String getItemPinYin() {
            return getPy();
        }

        @Override
        public String getItemLogo() {
            return null;
        }
    }

    private void loadBrands() {
        //刷新品牌
        loadingDialog.showDialog();
        CarWebApi.getSpecialSaleCarBrands(new BrandListCallback(this));
    }
}
