package com.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.custom.account.AppGlobals;
import com.fennevo.qzl.JobTestBase;
import com.fennevo.qzl.R;
import com.fennevo.qzl.utils.AccountUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StartAndAccountTest extends JobTestBase {

    @Test
    public void launcherRegisterLoginProfileAndRoleGuideReachMainWithItsTabs() throws Exception {
        assertEquals(RegisterActivity.class.getName(), startedClass(coldStart()));

        LoginActivity login = register("13800000001", "secret1");
        PerfectInfoActivity form = follow(login, PerfectInfoActivity.class);
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
        waitFor(() -> AppGlobals.getSessionKey() != null);
        click(form, R.id.jump_role_tv);
        assertTrue(AccountUtils.isLoggedIn(form));
        RoleGuideActivity guide = next(form, RoleGuideActivity.class);
        assertEquals("你来啦，亲爱哒!", ((TextView) guide.pages.get(0).findViewById(R.id.tv_guide_welcome)).getText().toString());
        guide.pages.get(1).findViewById(R.id.tv_novice_mission).performClick();
        assertEquals(NoviceTaskActivity.class.getName(), startedClass(guide));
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
