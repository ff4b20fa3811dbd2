/*
 * Two-page first-run guide in a ViewPager, tailored to the Profile passed through launch.
 * bindRoleInfo chooses the page images and the welcome and description text from profile.status,
 * with profile.gender also deciding the image for three statuses. initPages then inflates one page
 * per image, fills the first page with the texts, shows the buttons on the second, and installs
 * the adapter and the page-change and touch listeners, each given this activity. bindRoleInfo must
 * run before initPages, because the pages read the fields it sets.
 */
package com.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.custom.activity.BaseActivity;
import com.custom.cbean.Profile;
import com.custom.cenums.StatusEnum;
import com.netease.nim.irecent.RecentViewHolderAsync;
import com.fennevo.qzl.enums.GenderEnum;

import java.util.ArrayList;
import java.util.List;

public class RoleGuideActivity extends BaseActivity {

    ViewPager viewPager;

    float pageOffset = 0.0f;

    /**
     * Default images, kept only when the status matches none of the branches in bindRoleInfo. The
     * array length decides how many pages are built.
     */
    int[] imageResIds = new int[]{
            R.drawable.roll_bg, R.drawable.roll_bg
    };

    private RoleGuidePagerAdapter pagerAdapter;

    /**
     * Filled by initPages in page order. The pager adapter is given this activity rather than the
     * list.
     */
    List<View> pages;

    String welcomeText;

    String descriptionText;

    private Profile profile;

    /**
     * The profile travels as a Serializable extra under PROFILE_EXTRA and is read back in
     * onCreate.
     */
    public static void launch(Context context, Profile profile) {
        Intent intent = new Intent(context, RoleGuideActivity.class);
        intent.putExtra("PROFILE_EXTRA", profile);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_info);
        profile = (Profile) getIntent().getSerializableExtra("PROFILE_EXTRA");
        bindRoleInfo();
        initPages();
    }

    private void bindRoleInfo() {
        // A null profile is treated like JOB_ELITE. The null check short-circuits and this branch
        // never reads the name, so profile is not dereferenced when null.
        if (profile == null || StatusEnum.compareCode(StatusEnum.JOB_ELITE, profile.status)) {
            imageResIds = new int[]{
                    R.drawable.roll_bg_yingying, R.drawable.roll_bg_yingying
            };
            welcomeText = "你来啦，亲爱哒!";
            descriptionText = "你的身份是职场精英!是行业里的上班族!";

        } else if (StatusEnum.compareCode(StatusEnum.BIG_BOSS, profile.status)) {
            // Gender decides only the image here. Any gender that is not MALE, including an
            // unknown one, gets the second image.
            if (GenderEnum.compareCode(GenderEnum.MALE, profile.gender)) {
                imageResIds = new int[]{
                        R.drawable.roll_bg_tongzi, R.drawable.roll_bg_tongzi
                };
            } else {
                imageResIds = new int[]{
                        R.drawable.roll_bg_guge, R.drawable.roll_bg_guge
                };
            }
            // The displayed name is profile.name passed through RecentViewHolderAsync.getName.
            welcomeText = "欢迎您，" + RecentViewHolderAsync.getName(profile.name);
            descriptionText = "您的身份是大老板!行业里的企业家或个人品牌。";
        } else if (StatusEnum.compareCode(StatusEnum.MANITO, profile.status)) {
            if (GenderEnum.compareCode(GenderEnum.MALE, profile.gender)) {
                imageResIds = new int[]{
                        R.drawable.roll_bg_lushen, R.drawable.roll_bg_lushen
                };
            } else {
                imageResIds = new int[]{
                        R.drawable.roll_bg_maque, R.drawable.roll_bg_maque
                };
            }
            welcomeText = "欢迎您，" + RecentViewHolderAsync.getName(profile.name);
            descriptionText = "您的身份是大神!是行业知名作家或人气焦点。";
        } else if (StatusEnum.compareCode(StatusEnum.HIGHER_UPS, profile.status)) {
            if (GenderEnum.compareCode(GenderEnum.MALE, profile.gender)) {
                imageResIds = new int[]{
                        R.drawable.roll_bg_yangguang, R.drawable.roll_bg_yangguang
                };
            } else {
                imageResIds = new int[]{
                        R.drawable.roll_bg_feixia, R.drawable.roll_bg_feixia
                };
            }
            welcomeText = "欢迎您，" + RecentViewHolderAsync.getName(profile.name);
            descriptionText = "您的身份是大咖!是行业里德高望重的领军人物。";
        }
    }

    public void initPages() {
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        getLayoutInflater();
        LayoutInflater inflater = LayoutInflater.from(RoleGuideActivity.this);
        pages = new ArrayList<>();
        // Indexes 0 and 1 are handled explicitly. With the two-entry arrays, page 0 is the welcome
        // page and page 1 is the last page.
        for (int i = 0; i < imageResIds.length; i++) {
            /**
             * 引导页
             */
            View guidePage = inflater.inflate(R.layout.layout_role_guide_page, null);
            ImageView guideImage = (ImageView) guidePage.findViewById(R.id.iv_guide_role_bg);
            guideImage.setImageResource(imageResIds[i]);
            if (i == 1) {
                // 判断是否为最后一页，并且若是，渲染button并为其注册监听
                if (profile == null || StatusEnum.compareCode(StatusEnum.JOB_ELITE, profile.status)
                        || StatusEnum.compareCode(StatusEnum.BIG_BOSS, profile.status)) {
                    View missionPanel = guidePage.findViewById(R.id.tv_novice_mission);
                    missionPanel.setVisibility(View.VISIBLE);
                    missionPanel.setOnClickListener(this);
                }
                View startButton = guidePage.findViewById(R.id.tv_to_main);
                startButton.setVisibility(View.VISIBLE);
                startButton.setOnClickListener(this);
            } else if (i == 0) {
                View welcomePanel = guidePage.findViewById(R.id.ll_role_welcome);
                welcomePanel.setVisibility(View.VISIBLE);
                TextView welcomeView = (TextView) welcomePanel.findViewById(R.id.tv_guide_welcome);
                welcomeView.setText(welcomeText);
                TextView descView = (TextView) welcomePanel.findViewById(R.id.tv_switch_info);
                descView.setText(descriptionText);
                // Only a FEMALE profile changes the headwear image. Otherwise the layout's own
                // image stays.
                if (profile != null && GenderEnum.compareCode(GenderEnum.FEMALE, profile.gender)) {
                    ImageView headwearImage = (ImageView) guidePage.findViewById(R.id.iv_headwear);
                    headwearImage.setImageResource(R.drawable.mengwedding);
                }
            }
            pages.add(guidePage);
        }
        pagerAdapter = new RoleGuidePagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        // The current item is set before the page-change listener is attached, so the listener
        // receives no callback for the initial page.
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new PagerChangeListener(this));
        viewPager.setOnTouchListener(new RoleGuideTouchListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Unlike the other screens, this onClick does not call super.onClick.
        switch (v.getId()) {
            case R.id.tv_novice_mission:
                NoviceTaskActivity.start(mContext);
                break;
            case R.id.tv_to_main:
                MainActivity.start(mContext);
                // Finishing after starting MainActivity means Back does not return to the guide.
                finish();
                break;
        }
    }
}
