package com.ui.activity;

import com.fennevo.qzl.bean.ContactCircle;

import java.util.Comparator;

/**
 * Orders contacts by sortLetters, with "@" before letters and "#" after them.
 */
public class FriendListContactComparator implements Comparator {
    final FriendListActivity activity;

    public FriendListContactComparator(FriendListActivity activity) {
        this.activity = activity;
    }

    public int compareCircles(ContactCircle a, ContactCircle b) {
        // 这里主要是用来对ListView里面的数据根据ABCDEFG...排序
        if (a.sortLetters.equals(b.sortLetters)) {
            return 0;
        } else if (a.sortLetters.equals("@") || b.sortLetters.equals("#")) {
            return -1;
        } else if (a.sortLetters.equals("#") || b.sortLetters.equals("@")) {
            return 1;
        } else {
            // Other letters use plain String order, so it is case sensitive.
            return a.sortLetters.compareTo(b.sortLetters);
        }
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareCircles((ContactCircle) o1, (ContactCircle) o2);
    }
}
