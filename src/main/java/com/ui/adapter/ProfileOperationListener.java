/*
 * Bridges a row's operation grid to the adapter's operation listener, replacing the grid's second
 * argument with the holder's current profile; the listener is read on each call, and a null one
 * drops the tap.
 */
package com.ui.adapter;

import com.fennevo.qzl.callback.OperContactCallback;
import com.fennevo.qzl.enums.OperContactEnum;

class ProfileOperationListener implements OperContactCallback {
    final ProfileAdapter adapter;
    final ProfileHolder holder;

    ProfileOperationListener(ProfileAdapter adapter, ProfileHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onOperation(OperContactEnum operation, Object ignore) {
        if (adapter.operationListener != null) {
            adapter.operationListener.onOperation(operation, holder.profile);
        }
    }

}
