// Stands in for the fuzzy-contacts sort helper: a name's index letter.
package com.fuzzycontacts.helper;

import com.fuzzycontacts.pinyin.PinyinParser;

public class SortLetterHelper {
    public static String getSortLetters(String name) {
        return PinyinParser.getSortLetters(name);
    }
}
