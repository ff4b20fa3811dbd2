/*
 * Orders profiles by their sortLetters key with String.compareTo, putting "#" last.
 */
package com.ui.activity;

import com.custom.cbean.Profile;

import java.util.Comparator;

final class ProfileSortComparator implements Comparator {
	// "#" entries sort after all letters
	public int compareProfiles(Profile profile1, Profile profile2) {
		if ("#".equals(profile1.sortLetters))
			return "#".equals(profile2.sortLetters) ? 0 : 1;
		if ("#".equals(profile2.sortLetters))
			return -1;
		// For example, "A" against "B" gives a negative value, and two "#" keys compare equal.
		return profile1.sortLetters.compareTo(profile2.sortLetters);
	}

	public int compare(Object o1, Object o2) {
		return compareProfiles((Profile) o1, (Profile) o2);
	}
}
