/*
 * Holds the data for one tab: an icon resource id, a title, the indicator layout, the fragment
 * shown in the pager, and a tag object passed on when the tab is first opened. The constructor
 * builds the fragment right away through the class's public no-argument constructor.
 * TitleIndicator stores each tab's inflated view here and uses dataLoaded to decide whether to
 * load the tab's data again.
 */
package com.custom.fragment;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.custom.lib.R;

/**
 * 保存tabinfo形式
 */
@SuppressLint("ParcelCreator")
public class TabInfo implements Parcelable {
    /**
     * tab图标资源id，0表示无图标
     */
    private int tabId;
    /**
     * tab标题栏title
     */
    private String title;

    /**
     * 自定义标签视图
     */
    private int layoutId = R.layout.top_tab_indicator;
    private View indicatorView;

    /**
     * 关联的fragment
     */
    public Fragment fragment = null;
    /**
     * The fragment is built from this class; initFragment needs it to be a Fragment subclass with
     * a public no-argument constructor.
     */
    public Class fragmentClass = null;

    /**
     * 标签对应数据
     */
    private Object tag;

    /**
     * 获取fragment
     *
     * @return fragment
     */
    public Fragment getFragment() {
        return fragment;
    }

    public void setIndicatorView(View indicatorView) {
        this.indicatorView = indicatorView;
    }

    public View getIndicatorView() {
        return indicatorView;
    }

    /**
     * 数据是否获取过
     */
    private boolean dataLoaded = false;

    public void setDataLoaded(boolean dataLoaded) {
        this.dataLoaded = dataLoaded;
    }

    public boolean getDataLoaded() {
        return dataLoaded;
    }

    public int getLayoutId() {
        return layoutId;
    }

    /**
     * 构造方法
     */
    public TabInfo(int tabId, String title, Class fragmentClass, Object tag) {
        this.tabId = tabId;
        this.title = title;
        this.fragmentClass = fragmentClass;
        this.setTag(tag);
        // Called last, so the fragment is built after the tag and class are set.
        initFragment();
    }

    /**
     * 获得对应数据
     *
     * @return Object
     */
    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    @Override
    public void writeToParcel(Parcel arg0, int arg1) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getTabId() {
        return tabId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * 初始化Fragment
     */
    public void initFragment() {
        try {
            // Builds the fragment only when none exists, so repeat calls keep the same instance;
            // if construction throws, fragment stays null.
            if (fragment == null)
                fragment = (Fragment) fragmentClass.getConstructor().newInstance();
        } catch (Exception e) {
        }
    }
}
