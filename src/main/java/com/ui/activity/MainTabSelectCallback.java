package com.ui.activity;

import com.custom.adapter.ClickCallback;
import com.custom.utils.ArgUtils;
import com.netease.nim.uikit.contact.ContactsFragment;
import com.netease.nim.uikit.recent.RecentContactsFragment;
import com.fennevo.qzl.utils.FragmentCustomizer;
import com.ui.fragment.MineFragment;
import com.ui.fragment.SocialFragment;

class MainTabSelectCallback implements ClickCallback {

	final MainActivity activity;

	MainTabSelectCallback(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Each tab's fragment is created on first selection and reused afterwards. The recent and
	 * contacts fragments are set up by FragmentCustomizer only once, at creation.
	 */
	public void callback(Object[] args) {
		if (!ArgUtils.isNullOrAtMost(0, args)) {
			switch (((Integer) args[0]).intValue()) {
			case 2131559151:
				if (this.activity.recentFragment == null) {
					this.activity.recentFragment = new RecentContactsFragment();
					FragmentCustomizer.setupRecent(this.activity.context,
							(RecentContactsFragment) this.activity.recentFragment);
				}
				this.activity.selectedTabIcon = 2131559151;
				this.activity.switchFragment(this.activity.recentFragment);
				break;
			case 2131559152:
				if (this.activity.contactsFragment == null)
					this.activity.contactsFragment = new SocialFragment();
				this.activity.selectedTabIcon = 2131559152;
				this.activity.switchFragment(this.activity.contactsFragment);
				break;
			case 2131559153:
				if (this.activity.friendsFragment == null) {
					this.activity.friendsFragment = new ContactsFragment();
					FragmentCustomizer.setupContacts(this.activity.context,
							(ContactsFragment) this.activity.friendsFragment);
				}
				this.activity.selectedTabIcon = 2131559153;
				this.activity.switchFragment(this.activity.friendsFragment);
				break;
			// This branch does not touch selectedTabIcon; showIndustryFragment does the switch.
			case 2131559154:
				this.activity.showIndustryFragment();
				break;
			case 2131559155:
				if (this.activity.mineFragment == null)
					this.activity.mineFragment = new MineFragment();
				this.activity.selectedTabIcon = 2131559155;
				this.activity.switchFragment(this.activity.mineFragment);
				break;
			// Unknown ids are ignored.
			default:
				break;
			}
		}
	}
}
