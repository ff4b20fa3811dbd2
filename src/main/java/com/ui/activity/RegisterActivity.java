/*
 * Phone registration screen. The send-code view requests a captcha once the phone number is valid.
 * The submit view validates phone, captcha and password in that order, builds a JSON body, and
 * posts it through ApiRequests.register with a RegisterResponseListener that also holds the
 * password. The login link opens LoginActivity for a result, and any result carrying that request
 * code closes this screen as well. All four clickable views use the activity as their listener, so
 * clicks arrive in onClick and are dispatched by view id.
 */
package com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.custom.activity.BaseActivity;
import com.custom.activity.UWebActivity;
import com.custom.dialog.ProgressHelper;
import com.custom.utils.InputMethodUtil;
import com.custom.utils.PhoneUtils;
import com.custom.utils.ToastUtils;
import com.fennevo.qzl.utils.ApiRequests;
import com.fennevo.qzl.utils.RequestHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {

    EditText phoneEdit;

    private EditText captchaEdit;

    private TextView sendCodeButton;

    private EditText passwordEdit;

    private EditText inviteCodeEdit;

    private void initViews() {
        phoneEdit = (EditText) findViewById(R.id.et_register_phone);
        captchaEdit = (EditText) findViewById(R.id.et_register_captcha);
        passwordEdit = (EditText) findViewById(R.id.et_register_password);
        inviteCodeEdit = (EditText) findViewById(R.id.et_invite_code);
        sendCodeButton = (TextView) findViewById(R.id.tv_send_captcha);
        findViewById(R.id.tv_register_agreement).setOnClickListener(this);
        findViewById(R.id.rl_register_submit).setOnClickListener(this);
        findViewById(R.id.ll_register_login).setOnClickListener(this);
        sendCodeButton.setOnClickListener(this);
    }

    private void sendCaptcha() {
        String phoneNumber = phoneEdit.getText().toString().trim();
        // An invalid phone stops here with a toast, before the button state is even checked.
        if (!PhoneUtils.isValidPhone(phoneNumber)) {
            ToastUtils.showToast(mContext, getString(R.string.phone_not_valid));
            return;
        }
        // A code is only requested while the button is clickable. The button view itself is passed
        // to RequestHelper along with the handler.
        if (sendCodeButton.isClickable()) {
            RequestHelper.loadIntoView(mContext, mHandler, sendCodeButton, phoneNumber);
        }
    }

    private void register() {
        String phone = phoneEdit.getText().toString().trim();
        String captcha = captchaEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        String inviteCode = inviteCodeEdit.getText().toString().trim();
        // Only the first failing check is reported. For example, a bad phone number together with
        // a bad captcha shows just the phone message. The invite code is never validated.
        if (!PhoneUtils.isValidPhone(phone)) {
            ToastUtils.showToast(mContext, getString(R.string.phone_not_valid));
        } else if (!PhoneUtils.isSixDigitCode(captcha)) {
            ToastUtils.showToast(mContext, getString(R.string.code_not_valid));
        } else if (!PhoneUtils.isValidPassword(password)) {
            ToastUtils.showToast(mContext, getString(R.string.password_not_valid));
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("mobile", phone);
                jsonObject.put("password", password);
                jsonObject.put("captcha", captcha);
                jsonObject.put("langKey", "en");
                // A blank invite code, which is empty after trim, leaves the invitationCode key
                // out of the body entirely.
                if (!TextUtils.isEmpty(inviteCode)) {
                    jsonObject.put("invitationCode", inviteCode);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ProgressHelper.showLoadingWithMessage(mContext, false, "注册中...");
            // The password goes into both the JSON body and the response listener.
            ApiRequests.register(mContext, mHandler, jsonObject.toString(), new RegisterResponseListener(this, password));
        }
    }

    /**
     * Request code used when opening LoginActivity from the login link.
     */
    private final int requestCode = 100;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter shadows the field, hence this.requestCode. resultCode is not checked, so
        // returning from login for any reason also finishes registration.
        if (requestCode == this.requestCode) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then the id switch runs.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_send_captcha:
                sendCaptcha();
                break;
            case R.id.rl_register_submit:
                // The keyboard is hidden before register() runs, whether or not validation passes.
                InputMethodUtil.hideSoftKeyboard(mContext);
                register();
                break;
            case R.id.ll_register_login:
                LoginActivity.startForResult(this, requestCode);
                break;
            case R.id.tv_register_agreement:
                UWebActivity.start(mContext, "http://www.appsite.example/h5/reg_agreement.html");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
