// Stand-in for the IM UI kit's contact model (what ContactItem.getContact() returns).
package com.netease.nim.uikit.contact.core.item;

public interface IContact {
    String getContactId();
}
