/*
 * Handles taps on the search fragment's list, which holds either car entries or part search
 * details, depending on the adapter set. Dark-pool cars open a dark search screen for request 992,
 * other cars open the detail screen, and part details go to openPartDetail.
 */
package com.rallalor.save.worry.ui.searchcar;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.rallalor.save.worry.entity.SearchCarBo;
import com.rallalor.save.worry.ui.adapter.SearchPartAdapter;
import com.rallalor.save.worry.ui.searchcar.dark.DarkSearchCarActivity;

import java.io.Serializable;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    final SearchCarFragment fragment;

    ListItemClickListener( SearchCarFragment fragment ) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Object object = adapterView.getItemAtPosition(position);
        if (object == null)
            return;
        if (object instanceof SearchCarBo) {
            SearchCarBo bo = (SearchCarBo) object;
            if (bo.isDarkPool()) {
                new DarkSearchCarActivity(bo.getCarID()).startActivityForResult(fragment, 992);
            } else {
                Intent intent = new Intent(fragment.getActivity(),
                    SearchcarDetailActivity.class);
                // The detail screen gets fragment.carList at the row id l, so the adapter's row
                // ids must be carList indexes.
                intent.putExtra("car", (Serializable) fragment.carList.get((int) l));
                intent.putExtra("isPersonIn", false);
                fragment.getActivity().startActivity(intent);
            }
        } else {
            // Any item that is not a SearchCarBo is cast to a part detail.
            SearchPartAdapter.SearchInfoDetail bo = (SearchPartAdapter.SearchInfoDetail) object;
            fragment.openPartDetail( bo);
        }
    }
}
