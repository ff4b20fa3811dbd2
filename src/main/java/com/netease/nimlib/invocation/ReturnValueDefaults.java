package com.netease.nimlib.invocation;

import java.util.HashMap;
import java.util.Map;

/**
 * Java primitive 类型的默认值
 */
final class ReturnValueDefaults {
    static final Map<Class, Object> DEFAULTS = new HashMap(7);

    static {
        DEFAULTS.put(int.class, 0);
        DEFAULTS.put(long.class, 0L);
        DEFAULTS.put(boolean.class, false);
        DEFAULTS.put(byte.class, (byte) 0);
        DEFAULTS.put(float.class, 0.0f);
        DEFAULTS.put(double.class, 0.0);
        DEFAULTS.put(char.class, Character.valueOf('\u0000'));
        DEFAULTS.put(short.class, (short) 0);
    }
}
