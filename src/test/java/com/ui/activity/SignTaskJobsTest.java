package com.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.custom.activity.UWebActivity;
import com.custom.fragment.TabInfo;
import com.custom.fragment.TitleIndicator;
import com.fennevo.qzl.JobTestBase;
import com.fennevo.qzl.R;
import com.ui.dialog.SignInDialog;
import com.ui.fragment.IndustryFragment;
import com.ui.fragment.RankFragment;
import com.ui.widget.CalendarGridView;
import com.ui.widget.ConstellationGridView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SignTaskJobsTest extends JobTestBase {

    @Test
    public void dailySignInShowsAtMainStartSignsOnceAndTheServerRefusesTheSecond() throws Exception {
        MainActivity main = loginToMain();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SignInDialog);
        Dialog first = ShadowDialog.getLatestDialog();
        ViewPager pager = (ViewPager) first.findViewById(R.id.vp_index);
        assertEquals(3, pager.getAdapter().getCount());
        View calendar = find(pager, CalendarGridView.class), stars = find(pager, ConstellationGridView.class);
        assertEquals(30, ((GridView) calendar.findViewById(R.id.adapterview)).getAdapter().getCount());
        assertEquals(12, ((GridView) stars.findViewById(R.id.adapterview)).getAdapter().getCount());
        assertEquals("＋ 5", text(first.findViewById(R.id.header_flowers), R.id.id_text_x));
        assertEquals("＋ 10", text(first.findViewById(R.id.header_exp), R.id.id_text_x));
        assertEquals("签到", text(first, R.id.id_btn_sign));

        // a second dialog from 私密 "+" → 签到 before signing in the first
        addMenu(main, "签到");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SignInDialog && ShadowDialog.getLatestDialog() != first);
        Dialog second = ShadowDialog.getLatestDialog();

        first.findViewById(R.id.id_btn_sign).performClick();
        waitForToast("签到成功!");
        assertFalse(first.isShowing());
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof IndustryFragment && f.isVisible()));

        second.findViewById(R.id.id_btn_sign).performClick();
        waitForToast("今天已经签到过了");
        assertTrue(second.isShowing());

        // once signed, 签到 still shows the dialog, greyed
        addMenu(main, "签到");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SignInDialog && ShadowDialog.getLatestDialog() != second);
        assertEquals("已签到", text(ShadowDialog.getLatestDialog(), R.id.id_btn_sign));
    }

    /** A row of the task list as its adapter draws it. */
    static View cell(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    @Test
    public void noviceTasksListShareReceiveAndFaq() throws Exception {
        MainActivity main = loginToMain();
        addMenu(main, "新手任务");
        NoviceTaskActivity tasks = next(main, NoviceTaskActivity.class);
        ListView list = (ListView) tasks.findViewById(R.id.task_list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(9, list.getAdapter().getCount());
        assertEquals("分享到朋友圈", text(cell(list, 1), R.id.action));
        assertEquals("获得10朵鲜花  经验 +20", text(cell(list, 1), R.id.taskReward));
        assertEquals("待完成", text(cell(list, 2), R.id.taskStatus));

        // the share task: not done without WeChat; shared to WeChat Moments, completed, then its reward received
        cell(list, 1).findViewById(R.id.roww).performClick();
        waitFor(() -> QrShareWebJobsTest.notices().contains("未安装微信客户端"));
        assertEquals("待完成", text(cell(list, 1), R.id.taskStatus));
        installApp("com.tencent.mm");
        cell(list, 1).findViewById(R.id.roww).performClick();
        waitFor(() -> "可领取".equals(text(cell(list, 1), R.id.taskStatus)));
        cell(list, 1).findViewById(R.id.taskStatus).performClick();
        waitFor(() -> "已领取".equals(text(cell(list, 1), R.id.taskStatus)));

        cell(list, 2).findViewById(R.id.roww).performClick();
        Intent faq = shadowOf(tasks).getNextStartedActivity();
        assertEquals(UWebActivity.class.getName(), faq.getComponent().getClassName());
        assertEquals("http://api.sample-app.example/h5/task/flower_presented.html", faq.getStringExtra("URL_EXTRA"));
    }

    @Test
    public void leaderboardStartedByIntentShowsItsFourTabs() throws Exception {
        RankActivity rank = launch(RankActivity.class, new Intent(RuntimeEnvironment.getApplication(), RankActivity.class));
        ViewPager pager = (ViewPager) rank.findViewById(R.id.viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("排行榜", text(rank.findViewById(R.id.top_bar), R.id.tv_title));
        TitleIndicator tabs = (TitleIndicator) rank.findViewById(R.id.title_indicator);
        String[] titles = {"土豪榜", "人气榜", "教授版", "活跃榜"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], text(tabs.getChildAt(i), R.id.txtTitle));
        }
        tabs.getChildAt(3).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(3, pager.getCurrentItem());
        Fragment page = rank.getSupportFragmentManager().getFragments().get(3);
        assertEquals("Fragment 0", text(page.getView(), R.id.tv_tip));

        // the same tabs on an indicator made in code show at their own height
        TabInfo rich = new TabInfo(0, "土豪榜", RankFragment.class, 0), popular = new TabInfo(0, "人气榜", RankFragment.class, 1);
        rich.setDataLoaded(true);
        popular.setDataLoaded(true);
        TitleIndicator built = new TitleIndicator(rank);
        built.setupWithTabs(0, Arrays.asList(rich, popular), new ViewPager(rank));
        built.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertTrue(built.getChildAt(0).getMeasuredHeight() > 0);
    }
}
