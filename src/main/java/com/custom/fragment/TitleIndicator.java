/*
 * Draws a row of tab views above a ViewPager, keeps the selected tab and the current page in step
 * in both directions, and fills a strip under the selected tab. setupWithTabs must run first: it
 * stores the tab list and the pager, registers this view as the page-change listener, and inflates
 * one view per tab with dividers between them. Clicks, focus and page selection all lead to
 * setCurrentTab, which recolors titles, clears tips, notifies the callback, loads each tab's data
 * once, and moves the pager. Page scrolling sets scrollOffset, which onDraw turns into the strip's
 * shift.
 */
package com.custom.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.custom.lib.R;
import com.custom.utils.DebugLog;
import com.custom.widget.TipsView;

import java.lang.reflect.Method;
import java.util.List;

/**
 * TabPageIndicator 点击和左右滑动对应TabPageIndicator
 */
@SuppressLint("UseValueOf")
public class TitleIndicator extends LinearLayout implements ViewPager.OnPageChangeListener,
        View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Default color used for stroke and selected strip
     */
    private final static int DEFAULT_COLOR = Color.parseColor("#20BCD2");
    /**
     * 所有标签
     */
    private List<TabInfo> tabs;
    private ViewPager viewPager;
    private Context context;
    private Paint strokePaint;
    private LayoutInflater layoutInflater;
    private Paint fillPaint;

    private boolean initialized = false;
    /**
     * 指示条滚动偏移量
     */
    private int scrollOffset = 0;
    /**
     * 指示条路径
     */
    private Path indicatorPath = new Path();
    /**
     * Index the strip is drawn under; setDisplayedPage can set it without selecting anything.
     */
    private int currentTab = 0;
    private float strokeWidth;
    private float bottomOffset;
    private float dividerHeight;

    /**
     * 点击标签是否切换界面
     */
    private boolean changeOnClick = true;
    private int padding = 0;
    private int tabWidth = 0;
    private int tabCount = 0;

    private int indicatorStyle = 1; // 0 表示无样式，1 表示文字颜色变化
    /**
     * 标签选中回调
     */
    private TabSelectListener selectCallback;
    /**
     * Last index passed to setCurrentTab; only setTipsData reads it.
     */
    private int selectedTab = 0;
    /**
     * Read only inside setupWithTabs, so set it before that call.
     */
    private boolean dividerEnabled = true;

    /**
     * Unlike the attribute constructor, this one neither makes the view focusable nor registers it
     * as its own focus listener.
     */
    public TitleIndicator(Context context) {
        super(context);
        this.context = context;
        // The same defaults the layout constructor falls back to without attributes.
        strokeWidth = 4f;
        bottomOffset = 10f;
        dividerHeight = 4f;
        initPaint(4.0f, DEFAULT_COLOR);
    }

    public TitleIndicator(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setFocusable(true);
        setOnFocusChangeListener(this);
        this.context = context;
        // Values are read by index from the TitleIndicator styleable; unset attributes fall back
        // to the literal defaults, and the array is recycled after reading.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.TitleIndicator);
        strokeWidth = typedArray.getDimension(5, 4f);
        bottomOffset = typedArray.getDimension(7, 10f);
        dividerHeight = typedArray.getDimension(8, 4f);
        initPaint(strokeWidth, typedArray.getColor(6, DEFAULT_COLOR));
        typedArray.recycle();
    }

    /**
     * 初始化画笔等
     *
     * @param strokeWidth 宽度
     * @param color       颜色
     */
    private void initPaint(float strokeWidth, int color) {
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(color);
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setColor(color);
        // Both constructors call initPaint, so the inflater is ready before addTabView or
        // addDivider uses it.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 根据样式切换标签文字颜色
     *
     * @param tabs   所有标签
     * @param tab    切换之后
     * @param curIndex 切换之后标志位置
     */
    private void onTabSelected(List<TabInfo> tabs, TabInfo tab, int curIndex) {
        // Style 1 recolors titles; setNotStyle sets 0, which leaves colors as they are.
        switch (indicatorStyle) {
            case 1:
                updateTextColors(tabs, tab, curIndex);
                break;
            default:
                break;
        }
    }

    private void addDivider() {
        View dividerView = layoutInflater.inflate(R.layout.top_tab_line, this, false);
        // Only with fewer than three tabs is the divider given the same height formula as the tab
        // views.
        if (tabs.size() < 3) {
            LayoutParams layoutParams = (LayoutParams) dividerView.getLayoutParams();
            layoutParams.height = (int) (dividerHeight - strokeWidth - bottomOffset);
        }
        addView(dividerView);
    }

    /**
     * 切换选择颜色
     *
     * @param tabs   之前所有标签
     * @param tab    切换之后选中标签
     * @param curIndex 切换之后标签位置
     */
    private void updateTextColors(List<TabInfo> tabs, TabInfo tab, int curIndex) {
        // Every title is reset to the base color first, so only the selected tab keeps the
        // highlight; each TabInfo must already hold an indicator view.
        for (TabInfo tabTmp : tabs) {
            ((TextView) tabTmp.getIndicatorView().findViewById(R.id.txtTitle)).setTextColor(getResources().getColor(R.color.text_black_222));
        }
        ((TextView) tab.getIndicatorView().findViewById(R.id.txtTitle)).setTextColor(getResources().getColor(R.color.text_yellow));
    }

    /**
     * @return 子视图个数
     */
    public int getTabCount() {
        // Counts every child, dividers included: three tabs with dividers give 5.
        return getChildCount();
    }

    /**
     * 更新底部标签位置
     */
    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
        // Invalidating makes onDraw move the strip to the new offset.
        invalidate();
    }

    /**
     * 根据给出的样式添加tab
     *
     * @param position 添加位置
     * @param layid    layout id
     */
    protected void addTabView(int position, int layid, String title, int iconid) {
        View tabView = layoutInflater.inflate(layid, this, false);
        ImageView iconView = (ImageView) tabView.findViewById(R.id.imgIcon);
        if (iconid == 0)
            iconView.setVisibility(View.GONE);
        else
            iconView.setImageResource(iconid);
        TextView txtTitle = (TextView) tabView.findViewById(R.id.txtTitle);
        txtTitle.setText(title);
        // The position stored as the tag is what onClick reads back.
        tabView.setTag(position);
        tabView.setOnClickListener(this);
        LayoutParams layoutParams = (LayoutParams) tabView.getLayoutParams();
        // A weight of 1 on each tab splits the width evenly, matching tabWidth = width / tabCount
        // in onDraw.
        layoutParams.weight = 1.0f;
        layoutParams.height = (int) (dividerHeight - strokeWidth - bottomOffset);
        // Later lookups reach this view through the TabInfo, not by child index.
        tabs.get(position).setIndicatorView(tabView);
        addView(tabView);
    }

    /**
     * 添加tab标题栏
     *
     * @param position       当前选中标签
     * @param tabs           标签数组
     * @param viewPager      viewpage
     */
    public void setupWithTabs(int position, List<TabInfo> tabs,
                              ViewPager viewPager) {
        // With fewer than two tabs the row is hidden but still built.
        if (tabs.size() < 2)//Tab数量少于2时隐藏
            setVisibility(View.GONE);
        else {
            setVisibility(View.VISIBLE);
        }
        // Clearing first means repeat calls replace the row instead of adding to it.
        removeAllViews();
        this.viewPager = viewPager;
        this.viewPager.setOnPageChangeListener(this);
        this.tabs = tabs;
        tabCount = tabs.size();
        for (int i = 0; i < tabCount; i++) {
            addTabView(i, tabs.get(i).getLayoutId(), tabs.get(i).getTitle(), tabs.get(i).getTabId());
            // A divider follows every tab but the last: three tabs give tab, divider, tab,
            // divider, tab.
            if (tabCount != (i + 1) && dividerEnabled)
                addDivider();
        }
        // Selection runs after every view exists, because setCurrentTab checks bounds against the
        // child count and uses the indicator views.
        setCurrentTab(position);
        invalidate();
    }

    public void setDividerEnabled(boolean dividerEnabled) {
        this.dividerEnabled = dividerEnabled;
    }

    /**
     * 外部调用改变底部标签
     *
     * @param position 当前选中标签
     */
    public synchronized void selectTabIfChanged(int position) {
        // Skipping an unchanged index avoids repeat callbacks and repeat data loads.
        if (currentTab != position) {
            setCurrentTab(position);
            invalidate();
        }
    }

    // **************************************************************
    // 点击监听及选择监听设置
    // **************************************************************

    /**
     * 清除tips提示数量
     */
    public void clearTipsAt(int pageIndex) {
        // Only the upper bound is checked here.
        if (tabs != null && tabs.size() - 1 >= pageIndex) {
            TipsView tipsView = (TipsView) tabs.get(pageIndex).getIndicatorView().findViewById(R.id.tipsView);
            tipsView.hideTips();
        }
    }

    /**
     * 点击标签事件监听
     */
    @Override
    public void onClick(View v) {
        // The tag is the Integer position set in addTabView, parsed back from its string form.
        int tabIndex = Integer.parseInt(v.getTag().toString());
        setCurrentTab(tabIndex);
    }

    /**
     * 绘制
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float offset = 0;

        // 标签全部平分后绘制需要得坐标和高宽

        if (tabCount != 0) {
            // Example: width 300, 3 tabs, page margin 0, pager scrolled 150 px from page 0:
            // tabWidth 100, offset (150 - 0) / 3 = 50, so the strip spans 50 to 150.
            tabWidth = getWidth() / tabCount;
            offset = (scrollOffset - currentTab * (getWidth() + viewPager.getPageMargin())) / tabCount;
        } else {
            // With no tabs the strip spans the full width and moves by the raw offset.
            tabWidth = getWidth();
            offset = scrollOffset;
        }

        Path PATH = indicatorPath;
        PATH.rewind();

        float left = currentTab * tabWidth + 0 + offset;
        float right = (currentTab + 1) * tabWidth - 0 + offset;
        // The strip is bottomOffset tall and ends strokeWidth above the bottom edge; height 100,
        // stroke 4, offset 10 gives 86 to 96, drawn 1 px lower.
        float top = getHeight() - strokeWidth - bottomOffset;
        float bottom = getHeight() - strokeWidth;

        PATH.moveTo(left, top + 1);
        PATH.lineTo(right, top + 1);
        PATH.lineTo(right, bottom + 1);
        PATH.lineTo(left, bottom + 1);
        PATH.close();
        canvas.drawPath(PATH, fillPaint);

    }

    /**
     * 某个view获得或失去焦点
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // When the indicator itself gains focus, focus passes to the current tab's view.
        if (v == this && hasFocus && getTabCount() > 0) {
            tabs.get(currentTab).getIndicatorView().requestFocus();
            return;
        }
        if (hasFocus) {
            int i = 0;
            int numTabs = getTabCount();
            // This loop walks child indexes, and those include dividers.
            while (i < numTabs) {
                if (getChildAt(i) == v) {
                    setCurrentTab(i);
                    break;
                }
                i++;
            }
        }
    }

    /**
     * 偏移为0时根据当前页重新计算偏移坐标
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Restores the offset for a tab chosen before layout: width 300, margin 0, tab 2 gives
        // 600, and onDraw then shifts by (600 - 600) / 3 = 0.
        if (scrollOffset == 0 && currentTab != 0)
            scrollOffset = (getWidth() + viewPager.getPageMargin())
                    * currentTab;
    }

    /**
     * 页面状态改变
     */
    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    /**
     * 页面滑动时
     */
    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        // The page index times (width + margin), plus the pixel offset: page 1 scrolled 40 px at
        // width 300 gives 340.
        setScrollOffset((viewPager.getWidth() + viewPager
                .getPageMargin()) * arg0 + arg2);
    }

    /**
     * 页面选中
     */
    @Override
    public void onPageSelected(int arg0) {
        selectTabIfChanged(arg0);
    }

    /**
     * 点击tab是否可以切换
     */
    public void setChangeOnClick(boolean changeOnClick) {
        this.changeOnClick = changeOnClick;
    }

    /**
     * 设置当前tab 并更新数据
     */
    public synchronized void setCurrentTab(int position) {
        // The bound is the child count, dividers included.
        if (position < 0 || position >= getTabCount()) {
            return;
        }
        selectedTab = position;
        clearTipsAt(position);
        // The external callback runs before the internal color update.
        if (selectCallback != null)
            selectCallback.onTabSelected(tabs, tabs.get(position), position);

        onTabSelected(tabs, tabs.get(position), position);

        // Loads each tab's data once: the flag is set before the reflective call to
        // getTypeData(Object), which is looked up on the fragment's own class and passed the tab's
        // tag, so a failure is logged and not retried until setTabRefresh.
        if (!tabs.get(position).getDataLoaded()) {
            tabs.get(position).setDataLoaded(true);
            Fragment target = tabs.get(position).getFragment();
            Class<?> cls = target.getClass();
            try {
                Method method = cls.getDeclaredMethod("getTypeData", Object.class);
                method.invoke(target, tabs.get(position).getTag());
            } catch (Exception e) {
                DebugLog.logTest(e.toString());
            }
        }

        // The old view is deselected while currentTab still holds the previous index.
        final View oldView = (currentTab >= 0 && currentTab < tabs.size()) ? tabs.get(currentTab).getIndicatorView() : null;
        if (oldView != null)
            oldView.setSelected(false);
        // currentTab changes before setCurrentItem, so the onPageSelected call that follows finds
        // no change in selectTabIfChanged.
        currentTab = position;
        tabs.get(currentTab).getIndicatorView().setSelected(true);
        viewPager.setCurrentItem(currentTab);
        invalidate();
    }

    /**
     * Only the index changes; nothing is selected, recolored or redrawn.
     */
    public void setDisplayedPage(int position) {
        this.currentTab = position;
    }

    public void setNotStyle() {
        this.indicatorStyle = 0;
    }

    public void setSelCallback(TabSelectListener selectCallback) {
        this.selectCallback = selectCallback;
    }

    /**
     * 刷新某一页
     */
    public void setTabRefresh(int pageIndex) {
        if (pageIndex < 0 || pageIndex >= getTabCount()) {
            return;
        }
        // Clearing the flag makes the next setCurrentTab on this page call getTypeData again.
        tabs.get(pageIndex).setDataLoaded(false);
    }

    /**
     * 设置tips
     */
    public void setTipsData(int pageIndex, int data) {
        if (tabs != null && tabs.size() - 1 >= pageIndex) {
            TipsView tipsView = (TipsView) tabs.get(pageIndex).getIndicatorView().findViewById(R.id.tipsView);
            // The open tab never shows a count; its tips are hidden instead.
            if (selectedTab == pageIndex) {
                tipsView.hideTips();
            } else {
                tipsView.setData(data);
            }
        }

    }

    /**
     * 设置标签标题栏文字
     */
    public void setTitle(String title, int pageIndex) {
        if (pageIndex <= tabs.size() - 1) {
            TextView txtTitle = (TextView) tabs.get(pageIndex).getIndicatorView().findViewById(R.id.txtTitle);
            txtTitle.setText(title);
        }
    }

}
