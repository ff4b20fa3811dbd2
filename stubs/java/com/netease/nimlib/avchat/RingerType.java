// Stand-in for the IM SDK's ringer tones.
package com.netease.nimlib.avchat;

enum RingerType {
    CONNECTING
}
