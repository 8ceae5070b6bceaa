/*
 * Provides a bottom sheet built from layout_share that subclasses turn into share or action menus.
 * The constructor wires every share target and menu item to ShareClickListener, which passes the
 * clicked view id to the abstract onItemSelected. The clipboard and cancel items only dismiss the
 * sheet. Subclasses call setItemVisible to pick their items and share() to send content through a
 * ShareHelper that is created once and reused.
 */
package com.rallalor.save.worry.ui;

import android.content.Context;
import android.view.View;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.entity.Share;
import com.rallalor.save.worry.helper.ShareHelper;
import com.solsarix.base.view.BottomSheet;

public abstract class ShareSheet extends BottomSheet {

    private Context context;
    public ShareSheet(Context context) {
        // The layout must contain every id looked up below; otherwise findViewById returns null
        // and the constructor throws a NullPointerException.
        super(context, R.layout.layout_share);
        this.context = context;
		View.OnClickListener shareListener = new ShareClickListener(this);
		View.OnClickListener dismissListener = new DismissClickListener(this);
		// Share targets report their own id, so onItemSelected can tell which target was tapped.
		getRootLayout().findViewById(R.id.moments_).setOnClickListener(shareListener);
		getRootLayout().findViewById(R.id.wechat_).setOnClickListener(shareListener);
		getRootLayout().findViewById(R.id.qq_).setOnClickListener(shareListener);
		getRootLayout().findViewById(R.id.qzone_).setOnClickListener(shareListener);
		getRootLayout().findViewById(R.id.sina_).setOnClickListener(shareListener);
		getRootLayout().findViewById(R.id.tencent_).setOnClickListener(shareListener);
		getRootLayout().findViewById(R.id.sms_).setOnClickListener(shareListener);
        getRootLayout().findViewById(R.id.other_).setOnClickListener(shareListener);
		// The menu items of the sheets built on this layout. They start hidden; each sheet shows
		// its own with setItemVisible, and a tap reaches its onItemSelected.
		int[] menuItems = {R.id.btn_collection, R.id.btn_shared, R.id.btn_addall, R.id.btn_jubao,
				R.id.inquiry, R.id.share, R.id.buyNow, R.id.subscribe,
				R.id.btn_share, R.id.cancel_wanted_car, R.id.cancel_wanted_user, R.id.share_jb};
		for (int item : menuItems) {
			getRootLayout().findViewById(item).setOnClickListener(shareListener);
		}

		// These two items never reach onItemSelected.
		getRootLayout().findViewById(R.id.clipboard_).setOnClickListener(dismissListener);
		getRootLayout().findViewById(R.id.cancel_).setOnClickListener(dismissListener);    }

    /**
     * Accepts any id in the sheet's layout, not only those in menuItems.
     */
    public void setItemVisible(int id, boolean visible) {
        getRootLayout().findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

	public abstract void onItemSelected(int id);

    /**
     * Created on the first share call and reused afterwards.
     */
    ShareHelper shareHelper;

    public void share(Share shareContent) {
        if (shareHelper == null) {
            shareHelper = new ShareHelper(getContext());
        }
        shareHelper.share(shareContent);
    }
}
