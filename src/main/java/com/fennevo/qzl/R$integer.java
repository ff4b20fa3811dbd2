/*
 * Holds the sole integer-resource ID constant, in the 0x7F0A type block.
 */
package com.fennevo.qzl;

public final class R$integer {
    public static final int abc_max_action_buttons = 2131361792;

    public R$integer() {
    }
}
