package com.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.fennevo.qzl.JobTestBase;
import com.fennevo.qzl.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class StartAndAccountTest extends JobTestBase {

    @Test
    public void launcherOpensRegisterThenRegisterAndLoginReachTheProfileForm() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.fennevo.qzl");
        Activity loading = launch(MainLoadingActivity.class, launcher);
        waitFor(() -> shadowOf(loading).peekNextStartedActivity() != null);
        assertEquals(RegisterActivity.class.getName(),
                shadowOf(loading).getNextStartedActivity().getComponent().getClassName());

        Activity reached = registerAndLogin("13800000001", "secret1");
        assertEquals(PerfectInfoActivity.class, reached.getClass());
    }
}
