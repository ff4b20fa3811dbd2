package com.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fennevo.qzl.JobTestBase;
import com.fennevo.qzl.R;
import com.fennevo.qzl.utils.AccountUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartAndAccountTest extends JobTestBase {

    /** Launches the manifest's launcher intent as a fresh process would (the splash runs once per process). */
    static Activity coldStart() throws Exception {
        Field first = MainLoadingActivity.class.getDeclaredField("isFirstLaunch");
        first.setAccessible(true);
        first.setBoolean(null, true);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.fennevo.qzl");
        Activity loading = launch(MainLoadingActivity.class, launcher);
        assertNull(shadowOf(loading).peekNextStartedActivity());
        waitFor(() -> shadowOf(loading).peekNextStartedActivity() != null);
        return loading;
    }

    @Test
    public void launcherRegisterLoginProfileAndRoleGuideReachMainWithItsTabs() throws Exception {
        Activity loading = coldStart();
        assertEquals(RegisterActivity.class.getName(),
                shadowOf(loading).getNextStartedActivity().getComponent().getClassName());

        PerfectInfoActivity form = (PerfectInfoActivity) registerAndLogin("13800000001", "secret1");
        click(form, R.id.jump_role_tv);
        assertTrue(AccountUtils.isLoggedIn(form));
        RoleGuideActivity guide = next(form, RoleGuideActivity.class);
        assertEquals("你来啦，亲爱哒!", ((TextView) guide.pages.get(0).findViewById(R.id.tv_guide_welcome)).getText().toString());
        guide.pages.get(1).findViewById(R.id.tv_novice_mission).performClick();
        assertEquals(NoviceTaskActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertFalse(guide.isFinishing());
        guide.pages.get(1).findViewById(R.id.tv_to_main).performClick();
        assertTrue(guide.isFinishing());
        MainActivity main = next(guide, MainActivity.class);

        String[] labels = {"私密", "圈子", "企业", "行业", "我的"};
        int[] tabs = {R.id.ll_tab_0, R.id.ll_tab_1, R.id.ll_tab_2, R.id.ll_tab_3, R.id.ll_tab_4};
        for (int i = 0; i < tabs.length; i++) {
            View tab = main.findViewById(tabs[i]);
            assertEquals(labels[i], ((TextView) tab.findViewById(R.id.tv_tab_label)).getText().toString());
            assertEquals(i == 2 ? View.GONE : View.VISIBLE, tab.getVisibility());
            assertEquals(i == 0, tab.findViewById(R.id.iv_tab_icon).isSelected());
        }
    }
}
