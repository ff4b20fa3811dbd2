package com.fennevo.qzl.callback;

import com.fennevo.qzl.enums.OperContactEnum;

/**
 * Reports an operation picked on a contact row; data is the row's item, or null when the row has none.
 */
public interface OperContactCallback {
    void onOperation(OperContactEnum operation, Object data);
}
