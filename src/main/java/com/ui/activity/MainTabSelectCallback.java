/*
 * Switches the main screen's content when a bottom tab is picked, using the tab view id in the
 * first argument. For tabs 0, 1, 2 and 4, the fragment is created on first use and set up where
 * needed. It is then recorded as selected and shown through switchFragment, and later picks reuse
 * the same fragment.
 */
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

	public void callback(Object[] args) {
		// Guards the read of args[0] when no arguments are given.
		if (!ArgUtils.isNullOrAtMost(0, args)) {
			switch (((Integer) args[0]).intValue()) {
			case R.id.ll_tab_0:
				if (this.activity.recentFragment == null) {
					this.activity.recentFragment = new RecentContactsFragment();
					FragmentCustomizer.setupRecent(this.activity.context,
							(RecentContactsFragment) this.activity.recentFragment);
				}
				this.activity.selectedTabIcon = R.id.ll_tab_0;
				this.activity.switchFragment(this.activity.recentFragment);
				break;
			// contactsFragment holds a SocialFragment, while the UI kit's ContactsFragment is kept
			// in friendsFragment.
			case R.id.ll_tab_1:
				if (this.activity.contactsFragment == null)
					this.activity.contactsFragment = new SocialFragment();
				this.activity.selectedTabIcon = R.id.ll_tab_1;
				this.activity.switchFragment(this.activity.contactsFragment);
				break;
			case R.id.ll_tab_2:
				if (this.activity.friendsFragment == null) {
					this.activity.friendsFragment = new ContactsFragment();
					FragmentCustomizer.setupContacts(this.activity.context,
							(ContactsFragment) this.activity.friendsFragment);
				}
				this.activity.selectedTabIcon = R.id.ll_tab_2;
				this.activity.switchFragment(this.activity.friendsFragment);
				break;
			case R.id.ll_tab_3:
				// Tab 3 goes straight to showIndustryFragment, and selectedTabIcon is not changed
				// here.
				this.activity.showIndustryFragment();
				break;
			case R.id.ll_tab_4:
				if (this.activity.mineFragment == null)
					this.activity.mineFragment = new MineFragment();
				this.activity.selectedTabIcon = R.id.ll_tab_4;
				this.activity.switchFragment(this.activity.mineFragment);
				break;
			default:
				break;
			}
		}
	}
}
