package com.ui.adapter;

/**
 * 列表元素操作回调接口
 */
public interface ItemActionCallback {
    /**
     * 操作处理
     */
    public void onItemAction(int position, Object data);
}
