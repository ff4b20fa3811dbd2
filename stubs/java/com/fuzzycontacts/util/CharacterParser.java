// Stands in for the fuzzy-contacts CharacterParser: orders contacts by index letter, "@" first and "#" last.
package com.fuzzycontacts.util;

import com.fuzzycontacts.model.SortModel;

import java.util.Comparator;

public class CharacterParser implements Comparator<SortModel> {

    @Override
    public int compare(SortModel a, SortModel b) {
        return rank(a.sortLetters) - rank(b.sortLetters);
    }

    private static int rank(String letter) {
        return "@".equals(letter) ? 0 : "#".equals(letter) ? 100 : letter.charAt(0);
    }
}
