package com.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.custom.activity.UWebActivity;
import com.custom.fragment.TitleIndicator;
import com.custom.utils.PrefsUtils;
import com.custom.widget.PageLoading;
import com.fennevo.qzl.JobTestBase;
import com.fennevo.qzl.R;
import com.netease.nim.uikit.recent.RecentContactsFragment;
import com.ui.dialog.IMMenuEnum;
import com.ui.dialog.SignInDialog;
import com.ui.fragment.IndustryFragment;
import com.ui.widget.CalendarGridView;
import com.ui.widget.ConstellationGridView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SignTaskJobsTest extends JobTestBase {

    /** Taps the 私密 tab's "+" and picks the menu entry {@code label}; returns the menu's labels, "•" for a red dot. */
    static String pickFromAddMenu(MainActivity main, String label) {
        RecentContactsFragment recent = (RecentContactsFragment) main.recentFragment;
        recent.getMyView().findViewById(R.id.img_right).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView list = (ListView) popup.getContentView().findViewById(R.id.lsv_menu);
        StringBuilder labels = new StringBuilder();
        int picked = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            String desc = ((IMMenuEnum) list.getAdapter().getItem(i)).getDesc();
            boolean dot = list.getAdapter().getView(i, null, list).findViewById(R.id.tv_tipview).getVisibility() == View.VISIBLE;
            labels.append(desc).append(dot ? "• " : " ");
            if (desc.equals(label)) picked = i;
        }
        if (picked >= 0) list.performItemClick(null, picked, picked);
        return labels.toString().trim();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static View find(View root, Class<?> type) {
        if (type.isInstance(root)) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    @Test
    public void dailySignInShowsAtMainStartSignsOnceAndTheServerRefusesTheSecond() throws Exception {
        MainActivity main = loginToMain("13900000003", "manito03");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SignInDialog);
        Dialog first = ShadowDialog.getLatestDialog();
        ViewPager pager = (ViewPager) first.findViewById(R.id.vp_index);
        assertEquals(3, pager.getAdapter().getCount());
        View calendar = find(pager, CalendarGridView.class), stars = find(pager, ConstellationGridView.class);
        assertEquals(30, ((GridView) calendar.findViewById(R.id.adapterview)).getAdapter().getCount());
        assertEquals(12, ((GridView) stars.findViewById(R.id.adapterview)).getAdapter().getCount());
        assertEquals("＋ 5", text(first.findViewById(R.id.header_flowers), R.id.id_text_x));
        assertEquals("＋ 10", text(first.findViewById(R.id.header_exp), R.id.id_text_x));
        assertEquals("签到", ((TextView) first.findViewById(R.id.id_btn_sign)).getText().toString());

        // a second dialog from 私密 "+" → 签到 before signing in the first
        pickFromAddMenu(main, "签到");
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
        pickFromAddMenu(main, "签到");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SignInDialog && ShadowDialog.getLatestDialog() != second);
        assertEquals("已签到", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.id_btn_sign)).getText().toString());
    }

    /** A row of the task list as its adapter draws it. */
    static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    @Test
    public void noviceTasksListShareReceiveAndFaq() throws Exception {
        MainActivity main = loginToMain("13900000003", "manito03");
        pickFromAddMenu(main, "新手任务");
        NoviceTaskActivity tasks = next(main, NoviceTaskActivity.class);
        ListView list = (ListView) tasks.findViewById(R.id.task_list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(9, list.getAdapter().getCount());
        assertEquals("分享到朋友圈", text(row(list, 1), R.id.action));
        assertEquals("获得10朵鲜花  经验 +20", text(row(list, 1), R.id.taskReward));
        assertEquals("待完成", text(row(list, 1), R.id.taskStatus));
        assertEquals("待完成", text(row(list, 2), R.id.taskStatus));

        // the share task: shared to WeChat Moments, then completed, then its reward received
        QrShareWebJobsTest.installApp("com.tencent.mm");
        row(list, 1).findViewById(R.id.roww).performClick();
        waitFor(() -> "可领取".equals(text(row(list, 1), R.id.taskStatus)));
        row(list, 1).findViewById(R.id.taskStatus).performClick();
        waitFor(() -> "已领取".equals(text(row(list, 1), R.id.taskStatus)));
        assertEquals("待完成", text(row(list, 2), R.id.taskStatus));

        // any other task opens its FAQ page
        row(list, 2).findViewById(R.id.roww).performClick();
        Intent faq = shadowOf(tasks).getNextStartedActivity();
        assertEquals(UWebActivity.class.getName(), faq.getComponent().getClassName());
        assertEquals("http://api.sample-app.example/h5/task/flower_presented.html", faq.getStringExtra("URL_EXTRA"));
    }

    @Test
    public void taskTipsShowOnTheRecentListUntilTheTasksAreFinished() throws Exception {
        MainActivity main = loginToMain("13900000003", "manito03");
        View tips = ((RecentContactsFragment) main.recentFragment).getMyView().findViewById(R.id.tv_tipview);
        waitFor(() -> tips.getVisibility() == View.VISIBLE);
        assertFalse(PrefsUtils.getBoolean2(main, "isFinishTask"));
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
            tabs.getChildAt(i).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            Fragment page = rank.getSupportFragmentManager().getFragments().get(i);
            assertEquals("Fragment 0", text(page.getView(), R.id.tv_tip));
        }
    }
}
