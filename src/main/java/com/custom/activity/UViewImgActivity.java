/*
 * Full-screen image viewer opened with a comma-separated list of image URLs. onCreate splits the
 * list and wires a HackyViewPager to ImagePagerAdapter and an UpdateActivity page listener. It
 * then jumps to the start page given by the "index" extra. A counter shows one-based positions,
 * and the shared placeholder bitmap is recycled on destroy. Leaving by the back key or the title
 * bar's return button finishes with no transition animation.
 */
package com.custom.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.custom.adapter.TitleBarListener;
import com.custom.lib.R;
import com.custom.widget.HackyViewPager;
import com.custom.widget.TopTitleBar;

public class UViewImgActivity extends BaseActivity implements TitleBarListener {

    Bitmap placeholderBitmap;
    String[] imageUrls;
    HackyViewPager viewPager;

    private int currentIndex;

    /**
     * Sets only the URL list, so pages opened this way start at index 0; the new-task flag lets a
     * non-activity context launch it.
     */
    public static void start(Context context, String imgUrl) {

        Intent intent = new Intent(context, UViewImgActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("imgUrl", imgUrl);
        context.startActivity(intent);
        // Only an Activity context can switch off the transition animation.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_img);
        TopTitleBar lineTop = (TopTitleBar) findViewById(R.id.lineTop);
        lineTop.setTitle("查看图片");
        lineTop.setDelegate(this);

        String params = getIntent().getStringExtra("imgUrl");
        currentIndex = getIntent().getIntExtra("index", 0);
        // With a null or empty extra nothing is built, so imageUrls and viewPager stay null.
        if (!TextUtils.isEmpty(params)) {
            // Example: "a.jpg,b.jpg,c.jpg" gives three pages.
            imageUrls = params.split(",");
            updateIndexText(imageUrls.length, currentIndex);
            viewPager = (HackyViewPager) findViewById(R.id.viewPageImg);
            viewPager.setAdapter(new ImagePagerAdapter(this));
            viewPager.setOnPageChangeListener(new UpdateActivity(this));
            // Index 0 is the pager's default page, so only other indexes need a move.
            if (currentIndex != 0) {
                viewPager.setCurrentItem(currentIndex);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (placeholderBitmap != null) {
            placeholderBitmap.recycle();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 acts only on the first press, not on auto-repeat; other keys return
        // false here instead of reaching the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            finish();
            overridePendingTransition(0, 0);
            return true;
        }
        return false;
    }

    @Override
    public void onReturnClick() {
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onRight2Click() {

    }

    @Override
    public void onRightClick() {

    }

    void updateIndexText(int total, int currentIndex) {
        TextView txtNewsIndex = (TextView) findViewById(R.id.txtNewsIndex);
        // Example: total 3 and index 0 show "< 1 of 3 >".
        txtNewsIndex.setText(String.format("< %s of %s >", currentIndex + 1, total));
    }
}
