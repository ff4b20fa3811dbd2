package com.fennevo.qzl;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fennevo.qzl.backend.BackendServer;
import com.netease.nimlib.core.service.ImCloud;
import com.ui.activity.LoginActivity;
import com.ui.activity.MainActivity;
import com.ui.activity.RegisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the job tests: a fresh backend and IM store, the real screens driven as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {

    @Before
    public void startBackend() throws Exception {
        ImCloud.get().reset();
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    /** Creates and resumes the screen, then runs what is already due on the main thread. */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, null);
    }

    /** Launches the screen that {@code from} started last and checks its type. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }

    /** Waits for the screen {@code from} starts next, checks its type and launches it. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, type);
    }

    /** Logs a user in through the login screen; a completed profile (the seed users') lands on the main screen. */
    protected static MainActivity loginToMain(String mobile, String password) throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.login_et_phone, mobile);
        type(login, R.id.login_et_password, password);
        click(login, R.id.login_btn_login);
        return follow(login, MainActivity.class);
    }

    /** Runs the main looper (and its delayed tasks up to {@code ms}) until the condition holds, background threads included. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not reached");
    }

    protected static void waitForToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
    }

    /** Registers {@code mobile} through the register screen; returns the login screen it opens. */
    protected static LoginActivity register(String mobile, String password) throws Exception {
        RegisterActivity register = launch(RegisterActivity.class);
        type(register, R.id.et_register_phone, mobile);
        click(register, R.id.tv_send_captcha);
        waitFor(() -> BackendServer.lastCaptcha(mobile) != null);
        type(register, R.id.et_register_captcha, BackendServer.lastCaptcha(mobile));
        type(register, R.id.et_register_password, password);
        click(register, R.id.rl_register_submit);
        waitFor(() -> shadowOf(register).peekNextStartedActivity() != null);
        return next(register, LoginActivity.class);
    }

    /** Registers and logs in (auto login after register); returns the screen the login opens. */
    protected static Activity registerAndLogin(String mobile, String password) throws Exception {
        LoginActivity login = register(mobile, password);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent intent = shadowOf(login).getNextStartedActivity();
        return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }
}
