package com.custom.adapter;

/**
 * Each title bar button maps to one method. Implementers define all three, even as no-ops.
 */
public interface TitleBarListener {
    /**
     * On return click.
     */
    void onReturnClick();

    /**
     * On right 2 click.
     */
    void onRight2Click();

    /**
     * On right click.
     */
    void onRightClick();
}
