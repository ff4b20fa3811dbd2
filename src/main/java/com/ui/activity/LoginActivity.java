/*
 * Phone and password login screen that signs in through the app server and then sends the user
 * either to MainActivity or, when the profile is unverified, to PerfectInfoActivity. The static
 * start helpers open it with CLEAR_TOP and SINGLE_TOP, optionally flagging a kick-out. parseIntent
 * may fill in a password and log in straight away. attemptLogin validates the input and posts
 * mobile and password as JSON through ApiRequests.login, and LoginResponseListener handles the
 * reply. loginIm logs into NIM with the user id and access token, passing the result to
 * ImLoginCallback. onLoginSuccess stores the login name and user and sets RESULT_OK before
 * leaving.
 */
package com.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.custom.account.UserManager;
import com.custom.activity.BaseActivity;
import com.custom.cbean.User;
import com.custom.dialog.ProgressHelper;
import com.custom.utils.InputMethodUtil;
import com.custom.utils.PhoneUtils;
import com.custom.utils.ToastUtils;
import com.netease.nim.demo.config.preference.Preferences;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.fennevo.qzl.utils.AccountUtils;
import com.fennevo.qzl.utils.ApiRequests;
import com.ui.dialog.MessageDialog;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户登录功能类
 */
public class LoginActivity extends BaseActivity {
    /**
     * 用户登录的账号输入框
     */
    private EditText accountEdit;
    /**
     * 账号密码输入框
     */
    private EditText passwordEdit;
    /**
     * Intent标志是否被踢出登录
     */
    private boolean isKickedOut;
    /**
     * Intent标志是否自动登录
     */
    private boolean isAutoLogin;

    private void initViews() {
        findViewById(R.id.login_btn_login).setOnClickListener(this);
        findViewById(R.id.login_btn_register).setOnClickListener(this);
        findViewById(R.id.login_btn_pwd_forget).setOnClickListener(this);
        accountEdit = (EditText) findViewById(R.id.login_et_phone);
        passwordEdit = (EditText) findViewById(R.id.login_et_password);
        // A null or empty saved name leaves the field blank.
        String loginName = AccountUtils.getLoginName(mContext); // 先显示上次保存的手机号
        if (!TextUtils.isEmpty(loginName)) {
            accountEdit.setText(loginName);
        }
    }

    /**
     * Unlike start, this adds no kick-out extra, so isKickedOut reads false. The caller receives
     * RESULT_OK from onLoginSuccess.
     */
    public static void startForResult(Activity activity, int code) {
        Intent intent = new Intent(activity, LoginActivity.class);
        // If an instance is already in the task, the activities above it are cleared and that
        // instance is reused instead of a new one being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, code);
    }

    public static void start(Context context) {
        startWithKickOut(context, false);
    }

    /**
     * 启动登录Activity
     *
     * @param context   上下文
     * @param kickedOut 是否被踢出去,为true时显示被迫退出的提示信息
     */
    public static void startWithKickOut(Context context, boolean kickedOut) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("IS_KICK_OUT_EXTRA", kickedOut);
        context.startActivity(intent);
    }

    void onLoginSuccess(User user) {
        // The progress dialog is dismissed before any toast or navigation.
        ProgressHelper.dismissSafely(mHandler);
        // Auto-login skips the success toast.
        if (!isAutoLogin) {
            ToastUtils.showToast(mContext, "登录成功！");
        }
        // The trimmed account text is used both for the analytics sign-in and for the saved login
        // name, which initViews shows on the next visit.
        MobclickAgent.onProfileSignIn(accountEdit.getText().toString().trim());
        AccountUtils.saveLoginName(mContext, accountEdit.getText().toString().trim());
        //保存用户信息至本地
        UserManager.getInstance().saveUser(mContext, user);
        // RESULT_OK is set before either branch finishes, so a caller that used startForResult
        // sees success in both cases. user.profile must be non-null here.
        setResult(Activity.RESULT_OK);
        if (!user.profile.checked) { //未认证
            PerfectInfoActivity.start(mContext, user);
            finish();
        } else { //已认证
            // Only verified profiles are marked as logged in.
            AccountUtils.setLoggedIn(mContext, true);
            startActivity(new Intent(mContext, MainActivity.class)); // 登录成功跳转到首页
            finish();
        }
    }

    void handleLoginFuture(AbortableFuture<LoginInfo> future) {

    }

    /**
     * Stores the NIM account and token in Preferences.
     */
    void saveCredentials(String account, String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }

    /**
     * 分析输入的信息,如果是自动登录,填入AUTO_LOGIN_PASSWORD传来的密码并登录
     * 如果是被踢出,弹出提示
     */
    private void parseIntent() {
        // Auto-login calls attemptLogin during onCreate. The account comes from the login name
        // that initViews already filled in, and the password goes through the same checks as a
        // manual login.
        isAutoLogin = getIntent().getBooleanExtra("AUTO_LOGIN", false);
        if (isAutoLogin) {
            String password = getIntent().getStringExtra("AUTO_LOGIN_PASSWORD");
            if (!TextUtils.isEmpty(password)) {
                passwordEdit.setText(password);
            }
            attemptLogin();
        }
        // The kick-out check runs separately from auto-login, so both can happen on the same
        // launch.
        isKickedOut = getIntent().getBooleanExtra("IS_KICK_OUT_EXTRA", false);
        if (isKickedOut) { // 被踢出时提示重新登录
            MessageDialog messageDialog = new MessageDialog(mContext);
            messageDialog.setMessage("您的账号在其他端登陆，被迫退出，请重新登陆");
            messageDialog.show();
        }
    }

    final void loginIm(User body) {
        // The NIM account is the user's numeric id as a string, and the token is the server
        // access_token. body.token must be non-null.
        String sId = String.valueOf(body.id);
        String token = body.token.access_token;
        AbortableFuture future = NIMClient.getService(AuthService.class).login(new LoginInfo(sId, token));
        future.setCallback(new ImLoginCallback(this, future, sId, token, body));
    }

    private void goToRegister() {
        startActivity(new Intent(mContext, RegisterActivity.class));
        // Register finishes this screen, but password recovery does not, so Back from the recovery
        // screen returns here.
        finish();
    }

    private void goToPwdFind() {
        startActivity(new Intent(mContext, PwdFindActivity.class));
    }

    /**
     * 校验输入的手机号和密码,通过后发起登录请求,否则提示错误
     */
    private void attemptLogin() {
        String account = accountEdit.getText().toString().trim();
        String pwd = passwordEdit.getText().toString().trim();
        // Checks run in this order: empty account, an account that is neither a valid phone nor a
        // service number, then the password. Only the first failure is shown, and an empty
        // password is left to isValidPassword.
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showToast(mContext, getString(R.string.empty_email_phone_hint));
        } else if (!PhoneUtils.isValidPhone(account) && !PhoneUtils.isServiceNumber(account)) {
            ToastUtils.showToast(mContext, getString(R.string.hint_phone_number_valid));
        } else if (!PhoneUtils.isValidPassword(pwd)) {
            ToastUtils.showToast(mContext, getString(R.string.empty_password_hint));
        } else {
            JSONObject param = new JSONObject();
            try {
                param.put("mobile", account);
                param.put("password", pwd);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ProgressHelper.showLoadingWithMessage(mContext, false, "登录中...");
            ApiRequests.login(mContext, mHandler, param.toString(), new LoginResponseListener(this));
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.login_btn_login:
                InputMethodUtil.hideSoftKeyboard(mContext);
                attemptLogin();
                break;
            case R.id.login_btn_register:
                goToRegister();
                break;
            case R.id.login_btn_pwd_forget:
                goToPwdFind();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // initViews must come before parseIntent, because parseIntent writes to passwordEdit and
        // may call attemptLogin, which reads both fields.
        initViews();
        parseIntent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
