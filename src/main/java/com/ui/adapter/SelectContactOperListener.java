/*
 * Receives actions from one row's operation grid and passes them to the adapter's operListener. It
 * reports the contact the row holds at the moment of the action, so a recycled row reports its
 * current contact.
 */
package com.ui.adapter;

import com.fennevo.qzl.callback.OperContactCallback;
import com.fennevo.qzl.enums.OperContactEnum;

class SelectContactOperListener implements OperContactCallback {
    final SelectContactAdapter adapter;
    final SelectContactViewHolder holder;

    SelectContactOperListener(SelectContactAdapter adapter, SelectContactViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * The contact comes from holder.contact, not from data, and nothing is sent when operListener
     * is null.
     */
    @Override
    public void onOperation(OperContactEnum operContactEnum, Object data) {
        if (adapter.operListener != null) {
            adapter.operListener.onOperation(operContactEnum, holder.contact);
        }
    }

}
