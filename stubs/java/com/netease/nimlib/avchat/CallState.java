// Stand-in for the IM SDK's call states.
package com.netease.nimlib.avchat;

enum CallState {
    IDLE
}
