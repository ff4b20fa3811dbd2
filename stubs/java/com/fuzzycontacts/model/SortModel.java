// Stands in for the fuzzy-contacts SortModel: one phone contact with its index letter.
package com.fuzzycontacts.model;

public class SortModel {
    public String name;
    public String mobile;
    public String sortLetters;
    public boolean isFriend;
}
