// Stand-in for the IM UI kit's contact filter type (the type of ContactSelectActivity.Option.itemFilter).
package com.netease.nim.uikit.contact.core.item;

import java.io.Serializable;

public interface ContactItemFilter extends Serializable {
    /** True when the account is left out of the list. */
    boolean filter(String account);
}
