// Stand-in for the IM UI kit's ContactItem: a friend row of the contacts list.
package com.netease.nim.uikit.contact.core.item;

public class ContactItem extends AbsContactItem {
    public static final int TYPE_FRIEND = 1;
    private final IContact contact;

    public ContactItem(final String account) {
        contact = new IContact() {
            @Override
            public String getContactId() {
                return account;
            }
        };
    }

    public IContact getContact() {
        return contact;
    }

    @Override
    public int getItemType() {
        return TYPE_FRIEND;
    }

    @Override
    public String belongsGroup() {
        return null;
    }
}
