// Stand-in for the switch map of ConnectionStateHandler: connected resets and reconnects, disconnected reports, a type change resets.
package com.netease.nimlib.network.monitor;

final class NetworkChangeCases {
    static final int[] byState = {2, 1, 3};
}
