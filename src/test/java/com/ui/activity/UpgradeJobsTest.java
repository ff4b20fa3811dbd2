package com.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.custom.dialog.ProgressHelper;
import com.custom.dialog.UpgradeDialog;
import com.custom.utils.PrefsUtils;
import com.fennevo.qzl.JobTestBase;
import com.fennevo.qzl.R;
import com.fennevo.qzl.backend.BackendServer;
import com.ui.dialog.SignInDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class UpgradeJobsTest extends JobTestBase {

    /** The app's exit ends the JVM; here it is stopped and seen as this exception. */
    static final class Exited extends SecurityException {
    }

    @Before
    public void trapExit() {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new Exited();
            }
        });
    }

    @After
    public void releaseExit() {
        System.setSecurityManager(null);
        BackendServer.setVersions("1.2.0", "1.0.0");
    }

    static AboutUsActivity about(Activity from) {
        return launch(AboutUsActivity.class, new Intent(from, AboutUsActivity.class));
    }

    static UpgradeDialog prompt() throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpgradeDialog && ShadowDialog.getLatestDialog().isShowing());
        return (UpgradeDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void versionCheckIsSilentAtStartWhenLatestAndSaysSoFromAbout() throws Exception {
        MainActivity main = loginToMain();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SignInDialog);
        // every request of the start (the version check's too) has come back and been handed to the screen
        waitFor(() -> Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream).noneMatch(f -> f.getClassName().endsWith(".SendTask")));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof UpgradeDialog));
        AboutUsActivity about = about(main);
        click(about, R.id.update_item);
        waitForToast("当前是最新版本");
    }

    @Test
    public void optionalUpdateAtStartDownloadsThroughDownloadManagerAndTheFinishedDownloadOpensTheInstaller() throws Exception {
        BackendServer.setVersions("1.3.0", "1.0.0");
        MainActivity main = loginToMain();
        UpgradeDialog dialog = prompt();
        assertEquals("暂不", text(dialog, R.id.btnCancel));
        assertEquals("发现新版本 1.3.0（当前 1.2.0）", text(dialog, R.id.txtContent));
        dialog.findViewById(R.id.btnOk).performClick();
        waitForToast("已开始下载，可通过通知栏查看.");
        Application app = RuntimeEnvironment.getApplication();
        long id = PrefsUtils.getLong2(app, "downloadId");
        DownloadManager.Request request = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(id);
        assertEquals(BackendServer.BASE + "/files/app-1.3.0.apk", shadowOf(request).getUri().toString());

        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id + 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        waitFor(() -> PrefsUtils.getLong2(app, "downloadId") == 0);
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
    }

    @Test
    public void forcedUpdateDownloadsTheApkFromTheBackendThenInstallsAndExits() throws Exception {
        BackendServer.setVersions("1.3.0", "1.3.0");
        MainActivity main = loginToMain();
        UpgradeDialog dialog = prompt();
        assertEquals("退出", text(dialog, R.id.btnCancel));
        try {
            dialog.findViewById(R.id.btnCancel).performClick();
            fail("cancel did not exit");
        } catch (Exited expected) {
        }

        AboutUsActivity about = about(main);
        click(about, R.id.update_item);
        UpgradeDialog again = prompt();
        again.findViewById(R.id.btnOk).performClick();
        TextView progress = (TextView) ProgressHelper.progressDialog.findViewById(R.id.processhint);
        try {
            waitFor(() -> false);
        } catch (Exited expected) {
        }
        assertEquals("更新中...100%", progress.getText().toString());
        Intent installer = shadowOf(about).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals(new java.io.File(about.getFilesDir(), "update.apk").length(), new java.io.File("target/resources.ap_").length());
        assertTrue(main.isFinishing());
    }
}
