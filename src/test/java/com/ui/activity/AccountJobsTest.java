package com.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.custom.account.AppGlobals;
import com.custom.account.UserManager;
import com.custom.cbean.Profile;
import com.fennevo.qzl.JobTestBase;
import com.fennevo.qzl.R;
import com.fennevo.qzl.backend.BackendServer;
import com.fennevo.qzl.utils.AccountUtils;
import com.netease.nim.demo.config.preference.Preferences;
import com.netease.nimlib.core.service.ImCloud;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.ui.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start and account. */
public class AccountJobsTest extends JobTestBase {

    /** Seed user 周明 (大神, male, profile checked), IM account 1003. */
    static final String SEED = "13900000003";

    static void assertToast(Activity activity, int res) {
        assertEquals(activity.getString(res), ShadowToast.getTextOfLatestToast());
    }

    /** The view {@code id} of the dialog on screen, once one that has it shows. */
    static View inDialog(int id) throws Exception {
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(id) != null && d.findViewById(id).isLaidOut();
        });
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** Picks row {@code index} of the code list dialog; checks it lists {@code count} codes. */
    static void pickCode(int count, int index) throws Exception {
        ListView list = (ListView) inDialog(R.id.lsv_op);
        assertEquals(count, list.getAdapter().getCount());
        list.getChildAt(index).findViewById(R.id.tv_common_item).performClick();
    }

    @Test
    public void splashWaitsThenOpensLoginForASavedNameAndMainWhenLoggedIn() throws Exception {
        registerAndLogin("13800000011", "secret11");
        assertEquals(LoginActivity.class.getName(), startedClass(coldStart()));

        loginToMain();
        assertEquals(MainActivity.class.getName(), startedClass(coldStart()));
    }

    @Test
    public void guideShowsFourPagesAndLeavesOnReleaseOnTheLastPage() throws Exception {
        GuideActivity guide = launch(GuideActivity.class);
        ViewGroup dots = (ViewGroup) guide.findViewById(R.id.pager_indicator_layout);
        assertEquals(4, guide.pages.size());
        assertEquals(4, dots.getChildCount());
        guide.viewPager.setCurrentItem(3);
        assertEquals(R.drawable.selected, shadowOf(((ImageView) dots.getChildAt(3)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.unselected, shadowOf(((ImageView) dots.getChildAt(0)).getDrawable()).getCreatedFromResId());
        guide.viewPager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0));
        guide.viewPager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 315, 100, 0));
        assertFalse(guide.isFinishing());
        guide.viewPager.setCurrentItem(3, false);
        guide.viewPager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0));
        guide.viewPager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 305, 100, 0));
        assertTrue(guide.isFinishing());
        assertEquals(RegisterActivity.class.getName(), startedClass(guide));

        GuideActivity replay = launch(GuideActivity.class, new Intent().putExtra("isLoding", false));
        replay.viewPager.setCurrentItem(3);
        replay.viewPager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0));
        replay.viewPager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 300, 100, 0));
        assertTrue(replay.isFinishing());
        assertNull(shadowOf(replay).getNextStartedActivity());
    }

    @Test
    public void registerLinksToLoginAndRefusesAShortCaptcha() throws Exception {
        RegisterActivity register = launch(RegisterActivity.class);
        click(register, R.id.ll_register_login);
        shadowOf(register).receiveResult(shadowOf(register).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        assertTrue(register.isFinishing());

        register = launch(RegisterActivity.class);
        type(register, R.id.et_register_phone, "13800000012");
        type(register, R.id.et_register_password, "secret12");
        type(register, R.id.et_register_captcha, "12345");
        click(register, R.id.rl_register_submit);
        assertToast(register, R.string.code_not_valid);
    }

    @Test
    public void captchaRefusesANonMobileNumberThenCountsDownSixtySeconds() throws Exception {
        RegisterActivity register = launch(RegisterActivity.class);
        TextView button = (TextView) register.findViewById(R.id.tv_send_captcha);
        type(register, R.id.et_register_phone, "12800000013");
        click(register, R.id.tv_send_captcha);
        assertToast(register, R.string.phone_not_valid);

        type(register, R.id.et_register_phone, "13800000013");
        click(register, R.id.tv_send_captcha);
        waitFor(() -> "59秒后重发".equals(button.getText().toString()));
        assertToast(register, R.string.verify_code_sent);
        assertFalse(button.isClickable());
        click(register, R.id.tv_send_captcha);
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // a send shows its loading dialog at once

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isClickable());
    }

    @Test
    public void loginRefusesANonMobileAccountAndAWrongPassword() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.login_et_phone, "12345");
        click(login, R.id.login_btn_login);
        assertToast(login, R.string.hint_phone_number_valid);
        type(login, R.id.login_et_phone, SEED);
        type(login, R.id.login_et_password, "wrong03");
        click(login, R.id.login_btn_login);
        waitForToast("手机号或密码错误");
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertFalse(AccountUtils.isLoggedIn(login));
    }

    @Test
    public void resetPasswordRefusesAShortCaptchaThenTheNewPasswordLogsIn() throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.login_btn_pwd_forget);
        PwdFindActivity find = next(login, PwdFindActivity.class);
        type(find, R.id.et_phone_input, SEED);
        type(find, R.id.et_pwd_input, "newpass3");
        type(find, R.id.et_captcha_input, "123");
        click(find, R.id.btn_login);
        assertToast(find, R.string.verify_valid_tip);

        click(find, R.id.btn_captcha);
        waitFor(() -> BackendServer.lastCaptcha(SEED) != null);
        type(find, R.id.et_captcha_input, BackendServer.lastCaptcha(SEED));
        click(find, R.id.btn_login);
        waitForToast("找回密码成功！");
        assertTrue(find.isFinishing());
        LoginActivity again = next(find, LoginActivity.class);
        assertEquals(SEED, ((TextView) again.findViewById(R.id.login_et_phone)).getText().toString());
        type(again, R.id.login_et_password, "newpass3");
        click(again, R.id.login_btn_login);
        waitForToast("登录成功！");
    }

    @Test
    public void dialIconOpensTheDialerWithTheCustomerServiceNumber() {
        PwdFindActivity find = launch(PwdFindActivity.class);
        click(find, R.id.iv_dial);
        Intent dial = shadowOf(find).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + find.getString(R.string.customer_phone), dial.getDataString());
    }

    @Test
    public void profileFormRefusesAnEmptyNameThenSavesPickedCodesAndArea() throws Exception {
        PerfectInfoActivity form = (PerfectInfoActivity) registerAndLogin("13800000014", "secret14");
        type(form, R.id.name_info_et, "");
        click(form, R.id.submit_btn);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());

        type(form, R.id.name_info_et, "王小明");
        click(form, R.id.gender_info_layout);
        pickCode(3, 1);
        click(form, R.id.submit_btn);
        assertEquals("请选择所在城市", ShadowToast.getTextOfLatestToast());
        click(form, R.id.city_info_layout);
        inDialog(R.id.btn_ok).performClick();
        click(form, R.id.company_type_layout);
        pickCode(9, 2);
        type(form, R.id.company_name_et, "星河科技");
        click(form, R.id.company_post_layout);
        pickCode(7, 3);
        type(form, R.id.company_post_name_et, "产品经理");
        assertEquals("男性", form.genderView.getText().toString());
        assertEquals("教育", form.companyTypeView.getText().toString());
        assertEquals("北京东城区", form.cityView.getText().toString());

        click(form, R.id.submit_btn);
        waitForToast("完善成功！");
        assertTrue(AccountUtils.isLoggedIn(form));
        assertTrue(form.isFinishing());
        Intent guide = shadowOf(form).getNextStartedActivity();
        assertEquals(RoleGuideActivity.class.getName(), guide.getComponent().getClassName());
        Profile saved = UserManager.getInstance().getUser(form).profile;
        assertEquals("王小明", saved.name);
        assertEquals("经理", saved.companyPost.name);
        assertEquals("1101", saved.city.code);

        // opened again, the form keeps the saved area's codes, so it sends without a new pick
        PerfectInfoActivity.start(form, UserManager.getInstance().getUser(form));
        PerfectInfoActivity again = next(form, PerfectInfoActivity.class);
        type(again, R.id.company_post_name_et, "产品经理");
        ShadowToast.reset();
        click(again, R.id.submit_btn);
        waitForToast("完善成功！");
    }

    @Test
    public void roleGuideWelcomesAManitoByNameAndLeavesToMainOnTheLastPage() throws Exception {
        MainActivity main = loginToMain();
        RoleGuideActivity.launch(main, UserManager.getInstance().getUser(main).profile);
        RoleGuideActivity guide = next(main, RoleGuideActivity.class);
        View first = guide.pages.get(0), last = guide.pages.get(1);
        assertEquals("欢迎您，周明", ((TextView) first.findViewById(R.id.tv_guide_welcome)).getText().toString());
        assertEquals("您的身份是大神!是行业知名作家或人气焦点。", ((TextView) first.findViewById(R.id.tv_switch_info)).getText().toString());
        assertEquals(View.GONE, last.findViewById(R.id.tv_novice_mission).getVisibility());
        assertEquals(View.VISIBLE, last.findViewById(R.id.tv_to_main).getVisibility());

        guide.viewPager.setCurrentItem(1);
        guide.viewPager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0));
        guide.viewPager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 300, 100, 0));
        assertTrue(guide.isFinishing());
        assertEquals(MainActivity.class.getName(), startedClass(guide));
    }

    @Test
    public void mainBadgesUnreadChatsAndFriendRequestsAndSwitchesTabs() throws Exception {
        MainActivity main = loginToMain();
        ImCloud cloud = ImCloud.get();
        for (int i = 0; i < 2; i++) {
            cloud.deliverIncoming(cloud.createMessage("1004", "1003", SessionTypeEnum.P2P, "你好" + i, null));
        }
        TextView chats = (TextView) main.findViewById(R.id.ll_tab_0).findViewById(R.id.txtCount);
        waitFor(() -> "2".equals(chats.getText().toString()) && chats.getVisibility() == View.VISIBLE);
        cloud.addFriendRequest("1005", "1003", "加个好友");
        TextView social = (TextView) main.findViewById(R.id.ll_tab_1).findViewById(R.id.txtCount);
        waitFor(() -> "1".equals(social.getText().toString()) && social.getVisibility() == View.VISIBLE);

        click(main, R.id.ll_tab_4);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                assertNull("two tabs shown", visible);
                visible = f;
            }
        }
        assertTrue(visible instanceof MineFragment);
        assertTrue(main.findViewById(R.id.ll_tab_4).findViewById(R.id.iv_tab_icon).isSelected());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutAsksFirstCancelKeepsTheSessionAndExitOpensLogin() throws Exception {
        MainActivity main = loginToMain();
        click(main, R.id.ll_tab_4);
        shadowOf(Looper.getMainLooper()).idle();
        click(main, R.id.id_ll_setting);
        SettingActivity setting = next(main, SettingActivity.class);

        click(setting, R.id.tv_setting_exit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(AccountUtils.isLoggedIn(setting));
        assertFalse(setting.isFinishing());
        assertNull(shadowOf(setting).getNextStartedActivity());

        click(setting, R.id.tv_setting_exit);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_out).performClick();
        assertFalse(AccountUtils.isLoggedIn(setting));
        assertNull(AppGlobals.getSessionKey());
        assertTrue(setting.isFinishing());
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), startedClass(setting));
    }

    @Test
    public void imPasswordErrorOrAppQuitForcesLogoutToTheLoginScreenWithTheKickOutNotice() throws Exception {
        loginToMain();
        token("13900000003", "manito03");
        RuntimeEnvironment.getApplication().onCreate();
        MainActivity main = next(coldStart(), MainActivity.class);
        waitFor(main::isFinishing);
        assertToast(main, R.string.login_failed);
        assertFalse(AccountUtils.isLoggedIn(main));
        assertEquals("", Preferences.getUserToken());
        LoginActivity login = next(main, LoginActivity.class);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals("您的账号在其他端登陆，被迫退出，请重新登陆", text(notice, R.id.tv_message));

        MainActivity again = loginToMain();
        MainActivity quit = launch(MainActivity.class, new Intent(again, MainActivity.class).putExtra("APP_QUIT", true));
        assertTrue(quit.isFinishing());
        assertFalse(AccountUtils.isLoggedIn(quit));
        next(quit, LoginActivity.class);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
