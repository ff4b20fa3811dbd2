/*
 * Edits a group name and returns it to the caller under GROUP_NAME. The field is prefilled from
 * the incoming GROUP_NAME extra. submitName checks the trimmed text and, if it passes, sets an OK
 * result and closes.
 */
package com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.custom.activity.BaseActivity;
import com.custom.utils.InputMethodUtil;
import com.custom.utils.ToastUtils;
import com.custom.widget.TopTitleBar;

public class TeamNameActivity extends BaseActivity {

    private EditText nameEdit;//输入的群名字

    private void initViews() {
        TopTitleBar titleBar = (TopTitleBar) findViewById(R.id.topBar);
        nameEdit = (EditText) findViewById(R.id.edit_team_name);
        titleBar.setRightTxtTitle("完成", "群名称");
        titleBar.setOnLeftClick(new TeamNameFinishCallback(this));
        titleBar.setOnRightClick(new TeamNameReloadCallback(this));
        String oldName = getIntent().getStringExtra("GROUP_NAME");
        if (!TextUtils.isEmpty(oldName)) {
            nameEdit.setText(oldName);
        }

    }

    final void submitName() {
        // The keyboard is hidden first, even when the checks then fail.
        InputMethodUtil.hideSoftKeyboard(nameEdit, mContext);
        String sign = nameEdit.getText().toString().trim();
        // After trimming, the length must be from 2 to 10 characters: "  A  " becomes "A" with
        // length 1 and is rejected as too short, and 11 characters is too long.
        if (sign.length() == 0) {
            ToastUtils.showToast(mContext, "群名称不能为空");
            return;
        } else if (sign.length() < 2) {
            ToastUtils.showToast(mContext, "群名称不小于2个字");
            return;
        } else if (sign.length() > 10) {
            ToastUtils.showToast(mContext, "群名称最多10个字");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("GROUP_NAME", sign);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_name);
        initViews();
    }

}
