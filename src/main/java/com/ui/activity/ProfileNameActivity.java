/*
 * Edits the user's display name: the caller starts this screen for a result with the current name
 * in the "TRUE_NAME" extra, and a valid name is returned as RESULT_OK with the "GROUP_NAME" extra.
 * The title bar's right button triggers the save through a callback given this activity.
 */
package com.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.custom.activity.BaseActivity;
import com.custom.utils.CommonUtils;
import com.custom.utils.InputMethodUtil;
import com.custom.utils.ToastUtils;
import com.custom.widget.TopTitleBar;

public class ProfileNameActivity extends BaseActivity {

    private EditText nameInput;
    private String originalName;


    private void initViews(){
        TopTitleBar topTitleBar = (TopTitleBar) findViewById(R.id.top_bar);
        nameInput = (EditText) findViewById(R.id.et_name_input);
        topTitleBar.setRightTxtTitle("完成",
                getString(R.string.i_nick_name));
        topTitleBar.setOnLeftClick(new ProfileNameFinishCallback(this));
        topTitleBar.setOnRightClick(new ProfileNameSaveCallback(this));
        // Prefilling only works because onCreate reads originalName from the intent before calling
        // initViews.
        if(!TextUtils.isEmpty(originalName)){
            nameInput.setText(originalName);
        }

    }

    public static void start(Activity context, int requestCode, String originalName){
        Intent intent = new Intent(context, ProfileNameActivity.class);
        intent.putExtra("TRUE_NAME", originalName);
        context.startActivityForResult(intent, requestCode);
    }


    /**
     * Checks run in order and the first failure shows a toast and keeps the screen open: for
     * example "  a  " trims to "a", passes the empty check and is rejected as shorter than 2,
     * while 11 characters are rejected as over 10. Lengths count Java chars after trimming. Only a
     * name that passes all four checks is returned and the screen finished.
     */
    final void saveName(){
        InputMethodUtil.hideSoftKeyboard(nameInput, mContext);

        String name = nameInput.getText().toString().trim();

        if(name.length() == 0){
            ToastUtils.showToast(mContext, getString(R.string.i_nick_name) + "不能为空");
            return;
        }

        if(name.length() < 2){
            ToastUtils.showToast(mContext, getString(R.string.i_nick_name) + "不小于2个字");
            return;
        }

        if(name.length() > 10){
            ToastUtils.showToast(mContext, getString(R.string.i_nick_name) + "最多10个字");
            return;
        }

        if(CommonUtils.containsInvalidChar(name)){
            ToastUtils.showToast(mContext, getString(R.string.i_nick_name) + "不能包含表情");
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("GROUP_NAME", name);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_name);
        originalName =  getIntent().getStringExtra("TRUE_NAME");
        initViews();
    }
}
