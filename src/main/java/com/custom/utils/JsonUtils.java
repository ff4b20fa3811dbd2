package com.custom.utils;

public class JsonUtils {

    /**
     * Parses the whole body into type; null on any failure.
     */
    public static Object parse(Class<?> type, String json) {
        return GsonUtils.fromJson(type, json);
    }
}
