/*
 * Password recovery screen: the user enters a phone number, requests a verification code, then
 * submits the number, code and new password for reset. The phone, code and password are each
 * checked locally before anything is sent, and a dial button calls the support number.
 */
package com.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.custom.activity.BaseActivity;
import com.custom.dialog.ProgressHelper;
import com.custom.utils.DownloadUtils;
import com.custom.utils.PhoneUtils;
import com.custom.utils.ToastUtils;
import com.custom.widget.TopTitleBar;
import com.fennevo.qzl.utils.ApiRequests;
import com.fennevo.qzl.utils.RequestHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class PwdFindActivity extends BaseActivity {
    EditText mobileInput;
    private EditText captchaInput;
    private EditText passwordInput;

    private TextView captchaButton;

    private void initViews(){
        TopTitleBar topTitleBar = (TopTitleBar) findViewById(R.id.top_bar);
        topTitleBar.setMyBackPressNone();
        topTitleBar.setLeftRightImgTitle(R.drawable.ic_ok, 0,
                "找回密码");
        topTitleBar.setTitleColor(mContext.getResources().getColor(R.color.orange_pressed));
        topTitleBar.setOnLeftClick(new PwdFindFinishCallback(this));
        mobileInput = (EditText) findViewById(R.id.et_phone_input);
        captchaInput = (EditText) findViewById(R.id.et_captcha_input);
        passwordInput = (EditText) findViewById(R.id.et_pwd_input);
        captchaButton = (TextView) findViewById(R.id.btn_captcha);
        findViewById(R.id.iv_dial).setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
        captchaButton.setOnClickListener(this);
    }

    /**
     * The phone number must be valid before a code is requested, and a request is only made while
     * the captcha button is clickable, so the button's clickable state decides whether a repeat
     * tap sends another request.
     */
    private void sendCaptcha(){
        String mobile = mobileInput.getText().toString();
        if(!PhoneUtils.isValidPhone(mobile)){
            ToastUtils.showToast(mContext, getString(R.string.phone_valid_tip));
            return;
        }
        if(captchaButton.isClickable()){
            RequestHelper.loadIntoView(mContext, mHandler, captchaButton, mobile);
        }
    }

    /**
     * Validates in order phone, six-digit code and password, stopping at the first failure with
     * its toast; only when all pass is the JSON with mobile, password, captcha and a fixed "en"
     * langKey sent.
     */
    private void submitReset(){
        String mobile = mobileInput.getText().toString();
        String captcha = captchaInput.getText().toString();
        String password = passwordInput.getText().toString();

        if(!PhoneUtils.isValidPhone(mobile)){
            ToastUtils.showToast(mContext, getString(R.string.phone_valid_tip));
            return;
        }

        if(!PhoneUtils.isSixDigitCode(captcha)){
            ToastUtils.showToast(mContext, getString(R.string.verify_valid_tip));
            return;
        }

        if(!PhoneUtils.isValidPassword(password)){
            ToastUtils.showToast(mContext, getString(R.string.pwd_valid_tip));
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("password", password);
            jsonObject.put("captcha", captcha);
            jsonObject.put("langKey", "en");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The loading indicator is shown before the reset request starts, and the response handler
        // receives this activity.
        ProgressHelper.showLoading(mContext, false);
        ApiRequests.initResetPassword(mContext, mHandler, jsonObject.toString(),
                new PwdFindResponseHandler(this));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_captcha:
                sendCaptcha();
                break;
            case R.id.btn_login:
                submitReset();
                break;
            case R.id.iv_dial:
                DownloadUtils.dial(mContext, getString(R.string.customer_phone));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_find);
        initViews();
    }
}
