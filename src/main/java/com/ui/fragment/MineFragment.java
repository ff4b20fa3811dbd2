/*
 * Builds the user's own profile tab. It has a header with avatar, level, experience bar and
 * identity stars, a photo strip, and menu rows that open other screens. Once the activity exists,
 * it wires the menu, fills the header from the stored user, and then requests member-manager
 * profiles, whose result goes to MineProfileCallback along with this fragment. Views register this
 * fragment as their click listener, and onClick routes by view id after BaseFragment's own
 * handling. No view other than rootView is kept in a field, so each refresh looks the views up
 * again.
 */
package com.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.custom.account.AppGlobals;
import com.custom.account.UserManager;
import com.custom.activity.BaseFragment;
import com.custom.cbean.Profile;
import com.custom.cbean.ProfileResult;
import com.custom.cbean.User;
import com.custom.cenums.StatusEnum;
import com.custom.utils.ScreenUtils;
import com.custom.utils.ToastUtils;
import com.custom.widget.CircleImageView;
import com.custom.widget.TopTitleBar;
import com.netease.nim.irecent.RecentViewHolderAsync;
import com.fennevo.qzl.DataCache;
import com.fennevo.qzl.R;
import com.fennevo.qzl.utils.ApiRequests;
import com.fennevo.qzl.utils.UserDisplayUtils;
import com.ui.activity.AccountActivity;
import com.ui.activity.AlbumListActivity;
import com.ui.activity.FriendListActivity;
import com.ui.activity.PersonalDataActivity;
import com.ui.activity.SettingActivity;
import com.ui.widget.HorizontalListView;
import com.ui.widget.StarsEvaluate;

import java.util.List;

@SuppressLint("InflateParams")
public class MineFragment extends BaseFragment {
	private View rootView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_mine, null);

		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The views must be wired before refreshProfile fills them. The profile request is issued
		// last.
		initMenu();
		refreshProfile();
		loadMemberManager();
	}

	/**
	 * Package-visible, so classes in the same package can fill the photo strip. refreshProfile
	 * also feeds it from the cached profile result.
	 */
	final void setHorizontalData(List content) {
		HorizontalListView hlistView = (HorizontalListView) rootView.findViewById(R.id.id_hlv_good_photo);
		hlistView.setData(content);
	}

	private void initMenu() {
		TopTitleBar titleBar = (TopTitleBar) rootView.findViewById(R.id.id_titlebar);

		View headView = rootView.findViewById(R.id.id_rl_mine_head);
		headView.setOnClickListener(this);

		View albumView = rootView.findViewById(R.id.id_ll_my_album);
		albumView.setOnClickListener(this);

		// Each menu row uses one shared row layout, so its text and icon are looked up inside the
		// row. The labels read personal data, my account, invite friends to certify, IMA club and
		// settings.
		View profileView = rootView.findViewById(R.id.id_ll_mine_profile);
		profileView.setOnClickListener(this);
		((TextView) profileView.findViewById(R.id.id_tv_text)).setText("个人资料");
		((ImageView) profileView.findViewById(R.id.id_iv_icon)).setImageResource(R.drawable.wg_personal_data);

		View accountView = rootView.findViewById(R.id.id_ll_my_account);
		accountView.setOnClickListener(this);
		((TextView) accountView.findViewById(R.id.id_tv_text)).setText("我的账户");
		((ImageView) accountView.findViewById(R.id.id_iv_icon)).setImageResource(R.drawable.wg_account);

		View inviteCertView = rootView.findViewById(R.id.id_ll_invite_cert);
		inviteCertView.setOnClickListener(this);
		((TextView) inviteCertView.findViewById(R.id.id_tv_text)).setText("邀请好友认证");
		((ImageView) inviteCertView.findViewById(R.id.id_iv_icon)).setImageResource(R.drawable.wg_invite_certificate);

		View imaHeadquarterView = rootView.findViewById(R.id.id_ll_ima_head_quarter);
		imaHeadquarterView.setOnClickListener(this);
		((TextView) imaHeadquarterView.findViewById(R.id.id_tv_text)).setText("IMA俱乐部");
		((ImageView) imaHeadquarterView.findViewById(R.id.id_iv_icon)).setImageResource(R.drawable.wg_ima_club);

		View settingView = rootView.findViewById(R.id.id_ll_setting);
		settingView.setOnClickListener(this);
		((TextView) settingView.findViewById(R.id.id_tv_text)).setText("设置");
		((ImageView) settingView.findViewById(R.id.id_iv_icon)).setImageResource(R.drawable.wg_setting);

		titleBar.setMyBackPressNone();
		titleBar.setLeftImgRightTxtTitle(0, "", "我的");
		titleBar.setRightTxtTitleColor(getResources().getColor(R.color.normal_color), getResources().getColor(R.color.dark_gray));

		rootView.findViewById(R.id.id_iv_recommend).setOnClickListener(this);
		rootView.findViewById(R.id.id_iv_moments).setOnClickListener(this);
		rootView.findViewById(R.id.id_iv_chatroom).setOnClickListener(this);
	}

	private void loadMemberManager() {
		// Asks for profiles whose status code is MEM_MANAGER. The response is handled by
		// MineProfileCallback, not in this class.
		ApiRequests.getProfilesByStatus(context, handler, StatusEnum.MEM_MANAGER.getCode(), new MineProfileCallback(this));
	}

	public void refreshProfile() {
		User user = UserManager.getInstance().getUser(context);
		// Nothing is updated when there is no stored user or profile, so the layout keeps whatever
		// it already shows.
		if (user != null && user.profile != null) {
			Profile profile = user.profile;

			// 认证用户
			if (profile.verified) {
				rootView.findViewById(R.id.id_iv_certification_icon).setVisibility(View.VISIBLE);
			}

			TextView nameView = (TextView) rootView.findViewById(R.id.id_tv_name);
			TextView levelView = (TextView) rootView.findViewById(R.id.id_tv_level);
			TextView expView = (TextView) rootView.findViewById(R.id.id_tv_exp_bar);
			TextView expNumView = (TextView) rootView.findViewById(R.id.id_tv_exp_bar_num);

			final TextView statusTextView = (TextView) rootView.findViewById(R.id.id_tv_status);
			StarsEvaluate statusStarView = (StarsEvaluate) rootView.findViewById(R.id.id_se_status);

			TextView positionTextView = (TextView) rootView.findViewById(R.id.id_tv_position);
			StarsEvaluate positionStarView = (StarsEvaluate) rootView.findViewById(R.id.id_se_position);

			CircleImageView iconView = (CircleImageView) rootView.findViewById(R.id.id_ac_icon);

			TextView myAlbumView = (TextView) rootView.findViewById(R.id.id_tv_my_album);
			// The label reads "my albums" with the archived count in parentheses, for example "my
			// albums (3)".
			myAlbumView.setText("我的专辑(" + profile.archivedCount + ")");

			RecentViewHolderAsync.setHeadImage(context, iconView, profile.avatarHd);
			nameView.setText(RecentViewHolderAsync.getName(profile.name));
			levelView.setText("LV " + profile.level);

			// A zero expNeed skips the counter and the bar, which also avoids dividing by zero.
			// For example, expCurrent 30 and expNeed 120 give 0.25. At density 3, the bar is 0.25
			// × 80 × 3 = 60 px, a quarter of an 80 dp full width.
			if (profile.expNeed != 0) {
				expNumView.setText(profile.expCurrent + "/" + profile.expNeed);
				float percent = (float) profile.expCurrent / profile.expNeed;
				// At zero percent, the width from the layout is left unchanged.
				if (percent > 0) {
					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) expView.getLayoutParams();
					params.width = (int) (percent * (ScreenUtils.getDensity(context) * 80));
				}
			}

			if (profile.status != null) {
				UserDisplayUtils.showIdentityStars(profile.status, statusTextView, statusStarView);
			}

			if (profile.position != null) {
				UserDisplayUtils.showPositionStars(profile.position, positionTextView, positionStarView);
			}

			// The photo strip comes from DataCache's stored profile result. If there is none, the
			// strip keeps its current data.
			ProfileResult profileResult = DataCache.getInstance().getProfileResult(context);
			if (profileResult != null) {
				setHorizontalData(profileResult.content);
			}
		}
	}

	@Override
	public void onClick(View view) {
		// BaseFragment's onClick runs first for every view, and then the id switch adds this tab's
		// own actions.
		super.onClick(view);
		switch (view.getId()) {
		// These three icons only show the wait_more toast.
		case R.id.id_iv_recommend:
			ToastUtils.showToast(context, getString(R.string.wait_more));
			break;

		case R.id.id_iv_moments:
			ToastUtils.showToast(context, getString(R.string.wait_more));
			break;

		case R.id.id_iv_chatroom:
			ToastUtils.showToast(context, getString(R.string.wait_more));
			break;

		case R.id.id_ll_setting:
			startActivity(new Intent(context, SettingActivity.class));
			break;

		// Tapping the header or the profile row opens the same screen.
		case R.id.id_rl_mine_head:
		case R.id.id_ll_mine_profile:
			PersonalDataActivity.start(context);
			break;

		case R.id.id_ll_my_account:
			AccountActivity.start(context);
			break;

		case R.id.id_ll_my_album:
			// The album list is opened with the session key from AppGlobals.
			AlbumListActivity.start(context, AppGlobals.getSessionKey());
			break;

		case R.id.id_ll_invite_cert:
			FriendListActivity.startInviteCertificate(context);
			break;
		}
	}
}
