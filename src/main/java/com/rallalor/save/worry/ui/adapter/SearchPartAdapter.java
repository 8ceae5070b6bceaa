package com.rallalor.save.worry.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rallalor.save.worry.helper.StringUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a keyword search (searchCarLuncene.json): each row is one way the keyword matched, and
 * opening it lists the cars of that brand, series and guide price. The sale-car and search-car
 * tabs share it.
 */
public class SearchPartAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<SearchInfoDetail> details = new ArrayList<SearchInfoDetail>();

    public SearchPartAdapter(Activity activity) {
        inflater = LayoutInflater.from(activity);
    }

    /** Shows the rows of info; null empties the list. */
    public void updateList(SearchInfo info) {
        details.clear();
        if (info != null && info.getDetails() != null) {
            details.addAll(info.getDetails());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return details.size();
    }

    @Override
    public Object getItem(int position) {
        return details.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(details.get(position).getLabel());
        return convertView;
    }

    /** The response: the matches of one keyword. */
    public static class SearchInfo {
        private List<SearchInfoDetail> details;

        public List<SearchInfoDetail> getDetails() {
            return details;
        }
    }

    /**
     * One match. type tells which parts the list screens filter by: the brand for 1, 7 and -1,
     * the series for every type but -1, the guide price (yuan) for types above 1.
     */
    public static class SearchInfoDetail {
        private int type;
        private String brand;
        private String series;
        private int officalQuote;

        public int getType() {
            return type;
        }

        public String getBrand() {
            return brand;
        }

        public String getSeries() {
            return series;
        }

        public int getOfficalQuote() {
            return officalQuote;
        }

        /** The parts the match filters by, e.g. "宝马 3系 指导价30.5万". */
        String getLabel() {
            StringBuilder label = new StringBuilder();
            if ((type == 1 || type == 7 || type == -1) && !StringUtils2.isEmpty(brand)) {
                label.append(brand);
            }
            if (type != -1 && !StringUtils2.isEmpty(series)) {
                label.append(label.length() > 0 ? " " : "").append(series);
            }
            if (type > 1) {
                label.append(label.length() > 0 ? " " : "").append("指导价")
                        .append(StringUtils2.formatPrice(officalQuote / 10000.0)).append("万");
            }
            return label.toString();
        }
    }
}
