// Stands in for the fuzzy-contacts side bar listener: the letter the finger is on.
package com.fuzzycontacts.widget;

public interface SideBarLetterListener {
    void onLetterSelected(String letter);
}
