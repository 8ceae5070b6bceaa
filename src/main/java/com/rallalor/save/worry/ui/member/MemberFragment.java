/*
 * Member home screen that shows the logged-in user's avatar, name, badges, score, credibility and
 * verification status, and sends taps on its menu rows to other screens. initViews sets up the
 * header and the first-visit red dots, then calls refreshUserInfo. initData makes this fragment
 * the listener for the rows, and onClick switches on the tapped view's id. A RefreshReceiver is
 * registered in onCreate and removed in onDestroy for the account-change broadcast.
 * onActivityResult reloads the user, passes picked images to cropping, uploads results under code
 * 803, or opens the wallet after password setup.
 */
package com.rallalor.save.worry.ui.member;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.rallalor.save.worry.R;
import com.rallalor.save.worry.base.BaseEntity;
import com.rallalor.save.worry.core.AppContext;
import com.rallalor.save.worry.entity.UserBo;
import com.rallalor.save.worry.helper.AppPrefs;
import com.rallalor.save.worry.helper.Logger;
import com.rallalor.save.worry.helper.PhotoHelper;
import com.rallalor.save.worry.helper.ResponseData;
import com.rallalor.save.worry.helper.ToastUtil;
import com.rallalor.save.worry.helper.ViewHelper;
import com.rallalor.save.worry.net.CarWebApi;
import com.rallalor.save.worry.net.RequestCallback;
import com.rallalor.save.worry.sup.BaseFragment;
import com.rallalor.save.worry.ui.account.LoginActivity;
import com.rallalor.save.worry.ui.banking.BankingDialog;
import com.rallalor.save.worry.ui.member.info.MemberInfoPlanActivity;
import com.rallalor.save.worry.ui.member.mycontact.ActivityMyContact;
import com.rallalor.save.worry.ui.member.mydark.DarkBidManageActivity;
import com.rallalor.save.worry.ui.member.searchsell.MemberMenuHelper;
import com.rallalor.save.worry.ui.message.MessageActivity;
import com.rallalor.save.worry.ui.wallet.ActivityMyWallet;
import com.rallalor.save.worry.ui.wallet.WalletApi;
import com.rallalor.save.worry.ui.wallet.WalletPasswordActivity;
import com.rallalor.save.worry.ui.wuliu.ActivityLogisticsOrderList;
import com.rallalor.save.worry.widget.LoadingController;
import com.rallalor.save.worry.widget.SimpleHeader;

import java.io.FileNotFoundException;
import java.util.List;

import roboguice.inject.InjectView;

public class MemberFragment extends BaseFragment implements View.OnClickListener {

	@InjectView(R.id.ll_vip_bts)
	private ImageView vipBadge;
	@InjectView(R.id.ll_4s_bts)
	private ImageView fourSBadge;
	@InjectView(R.id.big_wallet_icon)
	private ImageView bigWalletIcon;
	@InjectView(R.id.ll_name_btn)
	private TextView nameText;
	@InjectView(R.id.ll_score_btn)
	private TextView scoreText;
	@InjectView(R.id.ll_credibility_btn)
	private TextView credibilityText;
	@InjectView(R.id.ll_address_btn)
	private TextView addressText;

	private LoadingController loadingDialog;
	/**
	 * Set from the login session by refreshUserInfo. UserHeadCallback writes the new avatar URL
	 * into this object and then calls refreshUserInfo to redraw from it.
	 */
	UserBo user;
	/**
	 * Created at most once in onCreate and registered on the host activity. onDestroy must
	 * unregister this same instance.
	 */
	private RefreshReceiver accountReceiver;

	/**
	 * Child fragment, looked up in initViews only while still null.
	 */
	private SimpleHeader header;

	@InjectView(R.id.ll_memberinfo_btn)
	private View memberInfoItem; // 会员信息

	@InjectView(R.id.contact_item)
	private View contactItem; // 我的联系人
	@InjectView(R.id.contact_badge)
	private ImageView contactBadge;

	@InjectView(R.id.ll_message_btn)
	private LinearLayout messageItem; // 消息
	@InjectView(R.id.message_badge)
	private ImageView messageBadge;

	@InjectView(R.id.ll_extra_btn)
	private TextView extraItem;

	@InjectView(R.id.wallet_item)
	private View walletItem; // 我的钱包
	@InjectView(R.id.wallet_badge)
	ImageView walletBadge;

	@InjectView(R.id.ll_wulu_btn)
	private View logisticsItem; // 我的物流

	@InjectView(R.id.bank_finance_item)
	private View bankingItem; // 金融
	@InjectView(R.id.ll_darkbid_btn)
	private TextView darkItem; // 暗拍
	@InjectView(R.id.ll_search_assist)
	private TextView searchSellItem; // 搜车卖车

	@InjectView(R.id.ll_login_btn)
	private ImageView loginItem; // 登录
	@InjectView(R.id.iv_u1_auth)
	private ImageView authBadge;
	@InjectView(R.id.accountinfo)
	private TextView authStatusText;

	@InjectView(R.id.feedback_item)
	private TextView feedbackItem; // 反馈

	@InjectView(R.id.ll_opern_vip_btn)
	private TextView vipItem; // 开通VIP

	@InjectView(R.id.favorite_item)
	private TextView favoriteItem; // 我的收藏

	@InjectView(R.id.ll_userlogin_btns)
	private ViewSwitcher loginSwitcher;
	@InjectView(R.id.iv_authmem_icon)
	private ImageView avatar;
	@InjectView(R.id.iv_front_auth)
	private ImageView verifiedBadge;

	/**
	 * One row of isWalletUser.wallet. A static nested class, because Gson leaves local classes
	 * unfilled.
	 */
	static class Data extends BaseEntity {
		// 1:已开通
		int walletState;
	}

	/**
	 * Request code that SettingClickListener uses for the settings screen. onActivityResult has no
	 * branch that matches 564, so a settings result triggers none of its actions.
	 */
	int settingRequestCode = 564;

	@SuppressLint("InflateParams")
	@Override
	public View createView(LayoutInflater inflater, ViewGroup container) {
		// attachToRoot is false because the fragment machinery adds the returned view to container
		// itself.
		return inflater.inflate(R.layout.fragment_member, container, false);
	}

	@Override
	protected void initViews() {
		if (header == null) {
			header = (SimpleHeader) getChildFragmentManager().findFragmentById(
					R.id.header_member);
		}
		// Handed to the wallet check and avatar upload callbacks in onClick and onActivityResult.
		loadingDialog = new LoadingController(getActivity());

		header.setTitle(R.string.text_title_member);
		header.hideLeftButton(true);
		header.setRightButton("设置", null, new SettingClickListener(this));

		// Starts hidden. refreshUserInfo shows it again only when the unread counts add up to more
		// than zero.
		messageBadge.setVisibility(View.GONE);

		SharedPreferences sp = AppPrefs.getPreferences();
		// A row's red dot shows while its stored click counter is still 0. For example, the first
		// tap on the contacts row stores 1, and the dot stays hidden on every later visit.
		contactBadge.setVisibility(sp.getInt("ll_contact_btn_click_count", 0) == 0 ? View.VISIBLE
				: View.GONE); // 我的联系人
		walletBadge.setVisibility(sp.getInt("ll_wallet_btn_click_count", 0) == 0 ? View.VISIBLE
				: View.GONE); // 我的钱包

		// Draws the current login state right away, without waiting for a broadcast.
		refreshUserInfo();
	}

	@Override
	protected void initData() {
		// Every row sends its tap to onClick, which switches on the view id. An id with no
		// matching case, such as ll_extra_btn, falls to default and does nothing.
		messageItem.setOnClickListener(this);
		extraItem.setOnClickListener(this);
		walletItem.setOnClickListener(this);
		logisticsItem.setOnClickListener(this);
		bankingItem.setOnClickListener(this);
		darkItem.setOnClickListener(this);
		searchSellItem.setOnClickListener(this);

		memberInfoItem.setOnClickListener(this);
		contactItem.setOnClickListener(this);
		feedbackItem.setOnClickListener(this);
		scoreText.setOnClickListener(this);

		// The avatar tap opens the photo picker. The picked image comes back through
		// onActivityResult.
		avatar.setOnClickListener(this);
		vipItem.setOnClickListener(this);
		favoriteItem.setOnClickListener(this);
		loginItem.setOnClickListener(this);
	}

	final void refreshUserInfo() {
		// Logged in shows switcher child 0 with the profile data. Logged out shows child 1 and a
		// fixed "not logged in" status with no warning badge.
		if (AppContext.getInstance().isLogin()) {
			user = AppContext.getInstance().getLoginSession().getUser();

			loginSwitcher.setDisplayedChild(0);
			if (user != null) {
				// The corner radius is passed to the image loader as a view tag. The VIP screen
				// uses 1 for its avatar.
				avatar.setTag(R.id.key_img_round_corner_radius, 2);
				Drawable drawable = getResources().getDrawable(
						R.drawable.ic_default_avatar_man);
				CarWebApi.showRadiusImageView(avatar, user.getUserHead(),
						drawable);
				String name = user.getUserName();
				// A null name, or the literal text "null" or "NULL" after trimming, renders as an
				// empty label. For example, " null " shows nothing.
				if (name == null || "null".equals(name.trim())
						|| "NULL".equals(name.trim())) {
					name = "";
				}
				nameText.setText(name);
				this.verifiedBadge.setVisibility(user.hasAuth() ? View.VISIBLE
						: View.GONE);

				vipBadge.setVisibility(user.isVip() ? View.VISIBLE : View.GONE);
				if (user.is4s()) {
					fourSBadge.setVisibility(View.VISIBLE);
				} else {
					fourSBadge.setVisibility(View.GONE);
				}
				ViewHelper.setVisible(bigWalletIcon, user.isUserIsBigWallet());

				String address = (user.getAddress() != null && user.getAddress()
						.length() > 0) ? user.getAddress() : "";
				addressText.setText(address);

				scoreText.setText(getString(R.string.text_format_score,
						user.getScore()));
				credibilityText.setText(getString(
						R.string.text_format_credibility,
						user.getCredibility()));

				// Builds "(checked/auth)" by using getCheckStatus and getAuthStatus as indexes
				// into two string arrays. Each status must be a valid index into its array, or
				// this line throws ArrayIndexOutOfBoundsException.
				String checkTitle = "("
						+ getResources().getStringArray(
								R.array.text_user_checked_status)[user
								.getCheckStatus()]
						+ "/";
				checkTitle += getResources().getStringArray(
						R.array.text_user_auth_status)[user.getAuthStatus()]
						+ ")";
				authStatusText.setText(checkTitle);

				// The warning badge is hidden only when the user is both authenticated and
				// checked. If either is missing, it shows.
				if (user.hasAuth() && user.hasChecked())
					authBadge.setVisibility(View.GONE);
				else
					authBadge.setVisibility(View.VISIBLE);

				// Adds unread announcements and unread messages. For example, 0 + 2 shows the dot
				// and 0 + 0 hides it.
				ViewHelper.setVisible(messageBadge, user.getUnreadAnnouCount()
						+ user.getUnreadMessageCount() > 0);

			}
		} else {
			loginSwitcher.setDisplayedChild(1);
			authStatusText.setText("(未登录)");
			authBadge.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// Taps do nothing unless ToastUtil.isActivityAlive reports the host activity alive.
		if (ToastUtil.isActivityAlive(activity)) {
			Intent intent;
			int menuId = v.getId();
			switch (menuId) {
			case R.id.ll_login_btn:
				intent = new Intent(activity, LoginActivity.class);
				startActivity(intent);
				break;
			case R.id.ll_memberinfo_btn:
				// Code 378 makes onActivityResult reload the user info on return, whatever the
				// result code. The messages row below uses the same code.
				startActivityForResult(new Intent(getActivity(),
						MemberInfoPlanActivity.class),
						378);
				break;
			case R.id.feedback_item:
				intent = new Intent(getActivity(), FeedbackActivity.class);
				startActivity(intent);
				break;
			case R.id.ll_message_btn:
				startActivityForResult(new Intent(getActivity(),
						MessageActivity.class),
						378);
				break;

			case R.id.wallet_item: // 我的钱包
				// Only logged-in users get the server check. The reply decides between the wallet
				// screen and wallet password setup.
				if (ToastUtil.checkLogin(activity))
					WalletApi.checkWalletUser(new RequestCallback(
							loadingDialog) {

						@Override
						public void onCommit(ResponseData res) {
							// An empty list does nothing: no screen opens and the wallet dot
							// stays.
							List<Data> entities = res.getList(Data.class);
							if (entities.size() > 0) {
								Data walletInfo = entities.get(0);
								// A walletState of 1 means the wallet is open and goes straight to
								// it. Any other value starts password setup in mode 1 under code
								// 432, and onActivityResult opens the wallet when that setup
								// returns OK.
								if (walletInfo.walletState == 1) {
									MemberFragment.this.startActivity(new Intent(MemberFragment.this.activity, ActivityMyWallet.class));
								} else {
									WalletPasswordActivity walletPassword = new WalletPasswordActivity();
									walletPassword.mode = 1;
									walletPassword.startActivityForResult(MemberFragment.this, 432);
								}
								// 小红点控制
								SharedPreferences sp = AppPrefs
										.getPreferences();
								// The wallet counter is bumped only inside a non-empty reply. The
								// contacts row below bumps its counter before opening its screen.
								int count = sp.getInt(
										"ll_wallet_btn_click_count", 0);
								SharedPreferences.Editor editor = sp.edit();
								editor.putInt("ll_wallet_btn_click_count", ++count);
								editor.commit();
								walletBadge.setVisibility(View.GONE);
							}
						}
					});
				break;
			case R.id.contact_item:
				// The counter goes up on every tap. Only the change away from 0 matters for the
				// dot in initViews.
				SharedPreferences sp = AppPrefs.getPreferences();
				int count = sp.getInt("ll_contact_btn_click_count", 0);
				SharedPreferences.Editor editor = sp.edit();
				editor.putInt("ll_contact_btn_click_count", ++count);
				editor.commit();
				contactBadge.setVisibility(View.GONE);

				startActivity(new Intent(activity, ActivityMyContact.class));
				break;
			case R.id.ll_score_btn:

				Intent sintent = new Intent(getActivity(),
						IntegralActivity.class);
				
				startActivity(sintent);
				break;

			case R.id.ll_wulu_btn:
				intent = new Intent(activity,ActivityLogisticsOrderList.class);
				startActivity(intent);
				break;

			case R.id.bank_finance_item:
				// The banking dialog is started with the fragment itself rather than the activity.
				new BankingDialog().startActivity(this);
				break;

			case R.id.ll_darkbid_btn:
				DarkBidManageActivity manageActivity=new DarkBidManageActivity();
				manageActivity.startActivity(getActivity());
				break;
			case R.id.ll_search_assist:
				MemberMenuHelper memberSearchSellInfoMenu = new MemberMenuHelper();
				memberSearchSellInfoMenu.startActivity(getActivity());
				break;
			case R.id.ll_opern_vip_btn:
				// This local variable hides the fragment's activity field inside this case. The
				// new instance serves only to call startActivity with this fragment.
				VipRechargeActivity activity = new VipRechargeActivity();
				activity.startActivity(this);
				break;
			case R.id.favorite_item:
				startActivity(new Intent(getActivity(),
						MyFavoriteActivity.class));
				break;
			case R.id.iv_authmem_icon:
				// The picked images return to onActivityResult under codes 1330 or 2437.
				PhotoHelper.showPicker(this);
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses an existing receiver rather than creating a second one.
		if (accountReceiver == null) {
			accountReceiver = new RefreshReceiver(this);
		}
		// Registered on the host activity, so it receives the broadcast from creation until
		// onDestroy.
		activity.registerReceiver(accountReceiver, new IntentFilter(
				"ACCOUNT_INFO_CHANGE_BROADCAST"));
	}

	@Override
	public void onDestroy() {
		// Must match the registration in onCreate. Android throws IllegalArgumentException when
		// unregistering a receiver that is not registered.
		activity.unregisterReceiver(accountReceiver);
		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both the member info and message screens return under 378. The user is reloaded whether
		// or not the result was OK.
		if (requestCode == 378) {
			AppContext.getInstance().reLoadUserInfo();
		} else {
			// -1 is Activity.RESULT_OK. Only the first picked path goes to startCrop. Any other
			// picks are ignored, and an empty list does nothing.
			if ((requestCode == 1330 || requestCode == 2437)
					&& resultCode == -1) {
				List<String> pickedPaths = PhotoHelper.getPickedPaths(
						requestCode, resultCode, data);
				if (!pickedPaths.isEmpty())
					PhotoHelper.startCrop(this, true, pickedPaths.get(0));
			}

			// Paths under 803 are uploaded as the new avatar, and UserHeadCallback refreshes the
			// screen. A FileNotFoundException is logged and shown as a toast instead of crashing.
			if (requestCode == 803) {
				if (resultCode == -1) {
					final List<String> pickedPaths = PhotoHelper
							.getPickedPaths(requestCode, resultCode, data);
					if (!pickedPaths.isEmpty()) {
						try {
							CarWebApi
									.modifyUserHead(pickedPaths,
											new UserHeadCallback(this,
													loadingDialog));
						} catch (FileNotFoundException e) {
							Logger.logException(e);
							ToastUtil.showToast("头像读取失败");
						}
					}
				}
			}

			// Wallet password setup, started from the wallet row with 432, returned OK, so the
			// wallet opens now.
			if (requestCode == 432 && resultCode == -1) {
				startActivity(new Intent(activity, ActivityMyWallet.class));
			}
		}
	}
}
