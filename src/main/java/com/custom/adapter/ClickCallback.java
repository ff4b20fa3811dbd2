/*
 * Callback taking any number of arguments of any type.
 */
package com.custom.adapter;

public interface ClickCallback {
    void callback(Object... args);
}
