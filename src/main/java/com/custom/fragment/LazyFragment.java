/*
 * Reacts to each visibility-hint change: it records the hint in userVisible and calls onVisible,
 * which loads data, or onHidden, which does nothing by default.
 */
package com.custom.fragment;

import com.custom.activity.BaseFragment;

/**
 * 实现Fragment数据的懒加载
 */
public abstract class LazyFragment extends BaseFragment {

    // 标志位，当前是否对用户可见
    protected boolean userVisible;

    /**
     * 加载数据代码
     */
    protected abstract void loadData();


    protected void onVisible() {
        loadData();
    }

    protected void onHidden() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is read back after the super call, so the branch follows the stored value.
        if (getUserVisibleHint()) {
            userVisible = true;
            onVisible();
        } else {
            userVisible = false;
            onHidden();
        }
    }

}
