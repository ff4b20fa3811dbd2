/*
 * Orders contact entries by sortLetters and puts every "#" entry after all lettered ones, with two
 * "#" entries comparing equal. For example, "A" comes before "Z", which comes before "#".
 */
package com.ui.fragment;

import com.fennevo.qzl.bean.ContactCircle;

import java.util.Comparator;

final class ContactCircleComparator implements Comparator {
  public int compareContacts(ContactCircle a, ContactCircle b) {
    return ("#".equals(a.sortLetters)) ? ("#".equals(b.sortLetters) ? 0 : 1) : ("#".equals(b.sortLetters)) ? -1 : a.sortLetters.compareTo(b.sortLetters);
  }

  /**
   * A raw Comparator entry point; both arguments must be ContactCircle or the cast throws.
   */
  @Override public int compare(Object object1, Object object2) {
    return compareContacts((ContactCircle) object1, (ContactCircle) object2);
  }
}
