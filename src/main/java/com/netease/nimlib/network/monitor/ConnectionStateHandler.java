package com.netease.nimlib.network.monitor;

/**
 * Maps network changes onto the reconnect policy of the ReconnectManager.
 */
public final class ConnectionStateHandler implements StateListener {
    final ReconnectManager manager;

    public ConnectionStateHandler(ReconnectManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onStateChanged(int change) {
        // the switch map turns the change value into its case number
        switch(NetworkChangeCases.byState[change - 1]) {
            case 1:
                this.manager.onNetworkChanged();
                break;
            // Resets the retry policy before onNetworkChanged, so the call starts from a fresh retry
            // state.
            case 2:
                this.manager.retryPolicy.reset();
                this.manager.onNetworkChanged();
                break;
            // Only resets the retry policy, with no onNetworkChanged call.
            case 3:
                this.manager.retryPolicy.reset();
        }

    }
}
