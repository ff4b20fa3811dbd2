// Stand-in for the IM link's tagged property set.
package com.netease.nimlib.chatroom.pack.proto;

import java.util.HashMap;
import java.util.Map;

public class ProtoMessage {
    private final Map<Integer, String> values = new HashMap<>();

    public void put(int tag, Object value) {
        values.put(tag, String.valueOf(value));
    }

    public String get(int tag) {
        return values.get(tag);
    }
}
