package com.fennevo.qzl.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.custom.account.UserManager;
import com.fennevo.qzl.JobTestBase;
import com.fennevo.qzl.R;
import com.fennevo.qzl.backend.BackendServer;
import com.fennevo.qzl.utils.AccountUtils;
import com.ui.activity.LoginActivity;
import com.ui.activity.MainActivity;
import com.ui.activity.NoviceTaskActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The failure paths every server request shares (RequestSender, SendTask, HttpUtils, LoginUtils). */
public class NetErrorJobsTest extends JobTestBase {

    private static void setNetwork(Context context, boolean connected) {
        NetworkInfo.State state = connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.valueOf(state.name()),
                        ConnectivityManager.TYPE_WIFI, 0, true, state));
    }

    /** Login submit: no network (10001), a refused connection (10003). */
    @Test
    public void loginSubmitReportsNetworkAndServerFailures() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.login_et_phone, "13900000003");
        type(login, R.id.login_et_password, "manito03");
        setNetwork(login, false);
        click(login, R.id.login_btn_login);
        waitForToast("没有网络,请联网后重试! ");
        setNetwork(login, true);

        BackendServer.stop();
        click(login, R.id.login_btn_login);
        waitForToast("出错，请重试，错误码10003 ");
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /** A page load offline gets code 10001; a token the backend no longer knows (password reset elsewhere): 401 logs out with kick-out, the screen's listener is skipped. */
    @Test
    public void expiredTokenLogsOutToLoginWithKickOut() throws Exception {
        MainActivity main = loginToMain("13900000003", "manito03");
        setNetwork(main, false);
        TextView tip = (TextView) launch(NoviceTaskActivity.class).findViewById(R.id.tv_tip);
        waitFor(() -> main.getString(R.string.reques_no_net).equals(tip.getText().toString()));
        setNetwork(main, true);

        HttpUtils.get(BackendServer.BASE + "/api/v1/public/captcha/13900000003", null);
        ApiResponse reset = HttpUtils.post(BackendServer.BASE + "/api/v1/public/account/reset_password/init",
                "{\"mobile\":\"13900000003\",\"password\":\"newpass9\",\"captcha\":\""
                        + BackendServer.lastCaptcha("13900000003") + "\",\"langKey\":\"en\"}", null);
        assertEquals(10000, reset.getStatusCode());

        NoviceTaskActivity tasks = launch(NoviceTaskActivity.class);
        LoginActivity login = follow(tasks, LoginActivity.class);
        assertTrue(login.getIntent().getBooleanExtra("IS_KICK_OUT_EXTRA", false));
        assertTrue(tasks.isFinishing() && main.isFinishing());
        assertNull(UserManager.getInstance().getAccessToken(tasks));
        assertFalse(AccountUtils.isLoggedIn(tasks));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ((TextView) tasks.findViewById(R.id.tv_tip)).getText().toString());
    }
}
