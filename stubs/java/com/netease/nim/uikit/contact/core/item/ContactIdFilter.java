// Stand-in for the IM UI kit's ContactIdFilter: leaves the given accounts out (exclude) or keeps only them.
package com.netease.nim.uikit.contact.core.item;

import java.util.ArrayList;
import java.util.List;

public class ContactIdFilter implements ContactItemFilter {
    private final ArrayList<String> ids;
    private final boolean exclude;

    public ContactIdFilter(List<String> ids, boolean exclude) {
        this.ids = new ArrayList<>(ids);
        this.exclude = exclude;
    }

    @Override
    public boolean filter(String account) {
        return ids.contains(account) == exclude;
    }
}
