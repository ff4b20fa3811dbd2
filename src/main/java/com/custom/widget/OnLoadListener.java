/*
 * Declares a single no-argument callback, onLoad, with no return value.
 */
package com.custom.widget;

public interface OnLoadListener {
    void onLoad();
}
