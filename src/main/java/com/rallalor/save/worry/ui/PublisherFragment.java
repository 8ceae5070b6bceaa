/*
 * Shows a user card: avatar, name, address, credibility and badge icons. bindUser masks the
 * avatar, name and address unless showDetail is set or the user is the logged-in user.
 * setShowDetail and setAddressSuffix must therefore be called before bindUser, which reads them at
 * bind time. When clickable, the avatar opens the user's details through ProfileClickListener or
 * runs a caller-supplied listener.
 */
package com.rallalor.save.worry.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.entity.UserBo;
import com.rallalor.save.worry.helper.StringUtils2;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.net.CarWebApi;

import roboguice.fragment.RoboFragment;
import roboguice.inject.InjectView;

public class PublisherFragment extends RoboFragment {

	@InjectView(R.id.avatarView) private ImageView avatarView;
	@InjectView(R.id.nameView) private TextView nameView;
	@InjectView(R.id.credibilityView) private TextView credibilityView;
	@InjectView(R.id.addressView) private TextView addressView;
	@InjectView(R.id.tagView) private ImageView tagView;
	@InjectView(R.id.authIcon) private ImageView authIcon;
	@InjectView(R.id.vipIcon) private ImageView vipIcon;
	@InjectView(R.id.businessIcon) private ImageView businessIcon;
	@InjectView(R.id.bigWalletView) private ImageView bigWalletView;

	/**
	 * Also forwarded by ProfileClickListener as the isShow extra, so the details screen masks in
	 * the same way.
	 */
	boolean showDetail = false;
	/**
	 * Appended to a masked address only; an unmasked address never shows it.
	 */
	String addressSuffix = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_publisher, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	public void setShowDetail(boolean showDetail) {
		this.showDetail = showDetail;
	}

	public void setAddressSuffix(String addressSuffix) {
		this.addressSuffix = addressSuffix;
	}

	/**
	 * Binds as clickable with the default profile-opening listener.
	 */
	public void bindUser(UserBo user) {
		bindUser(user, true, null);
	}
	public void bindUser(UserBo user, boolean clickable) {
		bindUser(user, clickable, null);
	}
	public void bindUser(UserBo user, boolean clickable, View.OnClickListener listener) {
		// A null user leaves every view as it was.
		if (user != null) {
			// The login check comes first, so the current user is read only while someone is
			// logged in.
			boolean isSelf = AppContext.getInstance().isLogin()
					&& user.getUserID() == AppContext.getInstance().getUser_2().getUserID();
			if (showDetail || isSelf) {
				CarWebApi.showRadiusImageView(avatarView, user.getUserHead(),
						getResources().getDrawable(R.drawable.ic_default_avatar));
			} else {
				avatarView.setImageResource(R.drawable.ic_default_avatar);
			}
			String name = user.getUserName();
			if (!showDetail && !isSelf && !StringUtils2.isEmpty(name)) {
				// Keeps only the first character, e.g. "Abc" becomes "A**".
				name = name.substring(0, 1) + "**";
			}
			nameView.setText(name);
			String address = user.getAddress();
			// Addresses shorter than two characters are shown unmasked. With suffix "X", "ABCDEF"
			// becomes "AB***X".
			if (!showDetail && !isSelf && !StringUtils2.isEmpty(address) &&
					address.length() >= 2) {
				address = address.substring(0, 2) + "***" + addressSuffix;
			}
			addressView.setText(address);
			if(user.getAuthStatus() == 1){
				authIcon.setVisibility(View.VISIBLE);
			}else{
				authIcon.setVisibility(View.GONE);
			}
			if(user.isVip()){
				vipIcon.setVisibility(View.VISIBLE);
			}else{
				vipIcon.setVisibility(View.GONE);
			}
			if(user.getBusinessNature() != null && user.getBusinessNature().contains("4")){
				businessIcon.setVisibility(View.VISIBLE);
			}else {
				businessIcon.setVisibility(View.GONE);
			}

			ViewHelper.setVisible(bigWalletView, user.isUserIsBigWallet());
			credibilityView.setText(getActivity().getString(R.string.credibility_format, user.getCredibility()));

			// When not clickable, the avatar keeps any listener it already had, because nothing
			// clears it.
			if (clickable) {
				if (listener != null) {
					avatarView.setOnClickListener(listener);

				} else{
					// The new listener captures this user, so a later bindUser with clickable true
					// replaces it.
					avatarView.setOnClickListener(new ProfileClickListener(this,user));
				}
			}
		}
	}
}
