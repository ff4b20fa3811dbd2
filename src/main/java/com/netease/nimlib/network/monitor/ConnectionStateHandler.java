package com.netease.nimlib.network.monitor;

/**
 * Maps network changes onto the reconnect policy of the AutoReconnector.
 */
public final class ConnectionStateHandler implements StateListener {
    final AutoReconnector manager;

    public ConnectionStateHandler(AutoReconnector manager) {
        this.manager = manager;
    }

    @Override
    public final void onStateChanged(int change) {
        // the switch map turns the change value into its case number
        switch(NetworkChangeCases.byState[change - 1]) {
            case 1:
                AutoReconnector.access$2100(this.manager);
                break;
            // Resets the retry policy before access$2100, so the call starts from a fresh retry
            // state.
            case 2:
                this.manager.retryPolicy.reset();
                AutoReconnector.access$2100(this.manager);
                break;
            // Only resets the retry policy, with no access$2100 call.
            case 3:
                this.manager.retryPolicy.reset();
        }

    }
}
