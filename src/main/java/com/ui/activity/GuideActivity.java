/*
 * Shows a swipeable guide of image pages with a row of dot indicators. initPager inflates one page
 * per pageImageIds entry into pages, gives the adapter to the ViewPager, draws the indicator for
 * page 0 and attaches GuidePageChangeListener and GuideTouchListener. Those helpers get the
 * activity itself, and pages, scrollOffset, isLoading, viewPager and updateIndicator are left
 * package-visible. isLoading comes from the extra "isLoding" and defaults to true.
 */
package com.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.custom.activity.BaseActivity;
import com.custom.utils.ScreenUtils;
import com.fennevo.qzl.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"InflateParams", "ClickableViewAccessibility"})
public class GuideActivity extends BaseActivity {
    float scrollOffset = 0;

    List<View> pages;
    boolean isLoading;

    private GuidePagerAdapter pagerAdapter;
    ViewPager viewPager;
    // The page count is this array's length: each entry adds one page and one dot.
    int[] pageImageIds = {R.drawable.img_loading, R.drawable.img_loading, R.drawable.img_loading, R.drawable.img_loading};

    // Rebuilds every dot on each call: with pagerSize 4 and positon 2, dot 2 is selected and dots
    // 0, 1 and 3 are not; each dot is a 10 dp square with a 10 dp left margin.
    final void updateIndicator(int pagerSize, int positon) {
        int size = ScreenUtils.dpToPx(mContext, 10.0F);
        LinearLayout indicatorLayout = (LinearLayout)findViewById(R.id.pager_indicator_layout);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.setMargins(ScreenUtils.dpToPx(mContext, 10.0F), 0, 0, 0);
        // Without this, each page change would add another full row of dots.
        indicatorLayout.removeAllViews();
        for ( int i = 0; i < pagerSize; i++) {
            ImageView image = new ImageView(mContext);
            if (positon == i) {
                image.setImageResource(R.drawable.selected);
            } else {
                image.setImageResource(R.drawable.unselected);
            }
            image.setLayoutParams(params);
            indicatorLayout.addView(image);
        }
    }

    public void initPager() {
        viewPager = (ViewPager) findViewById(R.id.vp_guide);
        LayoutInflater mInflater = getLayoutInflater();
        // The inflater actually used is the one from LayoutInflater.from(this), which replaces the
        // value from the line above.
        mInflater = LayoutInflater.from(GuideActivity.this);
        pages = new ArrayList<View>();
        View guideView;
        ImageView guideImgView;
        for (int i = 0; i < pageImageIds.length; i++) {
            // Inflating with a null parent means the page root's layout_* attributes are not
            // applied here; the ViewPager lays out each page itself.
            guideView = mInflater.inflate(R.layout.view_pager_guide, null);
            guideImgView = (ImageView) guideView.findViewById(R.id.iv_guide);
            guideImgView.setImageResource(pageImageIds[i]);
            pages.add(guideView);
        }

        pagerAdapter = new GuidePagerAdapter(GuideActivity.this);

        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // The change listener is attached only after setCurrentItem(0), so the first indicator is
        // drawn here by hand.
        updateIndicator(pages.size(), 0);

        viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
        viewPager.setOnTouchListener(new GuideTouchListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The back press also finishes the screen and turns off the closing animation.
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // The key is spelled "isLoding", and senders must use that exact spelling or the value
        // stays at its default of true.
        isLoading = getIntent().getBooleanExtra("isLoding", true);
        initPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
