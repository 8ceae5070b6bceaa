/*
 * When a row of the favorite list is tapped, shows a two-choice action sheet and hands the tapped
 * item to an ItemActionSheetListener, which either opens the item's details or cancels the
 * favorite.
 */
package com.rallalor.save.worry.ui.member;

import android.view.View;
import android.widget.AdapterView;

import com.solsarix.base.view.ActionSheet;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    final MemberListFragment fragment;

    ListItemClickListener(MemberListFragment memberListFragment) {
        fragment = memberListFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Object item = adapterView.getItemAtPosition(position);
        // The sheet has an empty title and two fixed labels; the listener chooses the action by
        // position alone.
        ActionSheet.defaultActionSheet(fragment.activity
                , ""
                , new String[]{"查看详情", "取消收藏"}
                , new ItemActionSheetListener(this, item))
                .show();
    }
}
