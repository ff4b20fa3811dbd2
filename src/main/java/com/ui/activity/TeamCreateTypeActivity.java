/*
 * Screen where the user picks a normal or a super group to create. Both an agreement checkbox and
 * create permissions fetched from the server gate the choice. onCreate sets up the views and
 * starts the permission query. A click on either group row goes through selectGroupType, which
 * checks the agreement tag and then the matching TeamValid. A null TeamValid queries again, a
 * failed check shows a toast or a top-up dialog, and a pass opens TeamCreateNameActivity with the
 * type code. An OK result for request 1008 closes this screen with OK as well.
 */
package com.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.custom.activity.BaseActivity;
import com.custom.cenums.TeamtypeEnum;
import com.custom.dialog.ProgressHelper;
import com.custom.utils.ToastUtils;
import com.custom.widget.TopTitleBar;
import com.fennevo.qzl.bean.TeamValid;
import com.fennevo.qzl.utils.HttpApi;
import com.ui.dialog.ActionDialog;

/**
 * 选择群的类型
 */
public class TeamCreateTypeActivity extends BaseActivity {
    /**
     * Checkbox image whose tag holds a Boolean agreed state; initViews sets it to true and each
     * click flips it.
     */
    private ImageView agreeToggle;
    /**
     * Permission results per group type, package-private so other classes in this package can
     * assign them; null means not known yet, and selectGroupType then queries again instead of
     * going on.
     */
    TeamValid normalGroupValid, superGroupValid;
    TextView normalGroupLabel, superGroupLabel, normalGroupDesc, superGroupDesc;

    /**
     * The caller gets request code 1008; onActivityResult here answers the same code by closing
     * with OK, so a finished flow unwinds back through each screen.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, TeamCreateTypeActivity.class);
        context.startActivityForResult(intent, 1008);
    }

    //查询用户是否有权限创建群
    private void fetchCreateQualification() {
        ProgressHelper.showLoading(mContext, false);
        // The result goes to a TeamCreateTypeLoadListener built with this activity; nothing here
        // waits for it, so a row click before it arrives still sees null and queries again.
        HttpApi.getTeamCreateValid(mContext, mHandler, new TeamCreateTypeLoadListener(this));
    }

    private void selectGroupType(int viewId) {
        // Precondition: initViews has stored a Boolean tag, otherwise unboxing here would throw.
        Boolean agreed = (Boolean) agreeToggle.getTag();
        if (!agreed) {
            ToastUtils.showToast(mContext, "请先同意服务声明!");
            return;
        }
        String typeCode = null;
        switch (viewId) {
            case R.id.normal_group:
                if (normalGroupValid == null) {
                    fetchCreateQualification();
                    return;
                }
                // pass false with pay true means the type can be unlocked by topping up, so the
                // dialog quotes the flower amount; for example, flower 100 yields a message asking
                // to top up 100 flowers. With pay false, the server's text is shown instead.
                if (!normalGroupValid.pass) {
                    if (!normalGroupValid.pay) {
                        ToastUtils.showToast(mContext, normalGroupValid.text);
                        return;
                    }
                    ActionDialog dialog = new ActionDialog(mContext);
                    dialog.setTitleText("权限不足");
                    dialog.setMessageText("您需要充值" + normalGroupValid.flower + "鲜花创建群");
                    dialog.setLeftListener(new TeamCreateTypeIdleCallback(this));
                    dialog.show();
                    return;
                }
                typeCode = TeamtypeEnum.NORMAL_GROUP.getCode();
                break;
            case R.id.super_group:
                if (superGroupValid == null) {
                    fetchCreateQualification();
                    return;
                }
                if (!superGroupValid.pass) {
                    if (!superGroupValid.pay) {
                        ToastUtils.showToast(mContext, superGroupValid.text);
                        return;
                    }
                    ActionDialog dialog = new ActionDialog(mContext);
                    dialog.setTitleText("权限不足");
                    dialog.setMessageText("您需要充值" + superGroupValid.flower + "鲜花创建群");
                    dialog.setLeftListener(new TeamCreateTypeNoopCallback(this));
                    dialog.show();
                    return;
                }
                typeCode = TeamtypeEnum.SUPER_GROUP.getCode();
                break;
        }
        // Reached after a passing check; typeCode is the TeamtypeEnum code of the clicked row.
        TeamCreateNameActivity.start(this, typeCode);
    }

    private void initViews() {
        TopTitleBar titleBar = (TopTitleBar) findViewById(R.id.topBar);
        findViewById(R.id.normal_group).setOnClickListener(this);
        findViewById(R.id.super_group).setOnClickListener(this);
        normalGroupLabel = (TextView) findViewById(R.id.normal_group_label);
        superGroupLabel = (TextView) findViewById(R.id.super_group_label);
        agreeToggle = (ImageView) findViewById(R.id.agree_statement);
        normalGroupDesc = (TextView) findViewById(R.id.normal_group_desc);
        superGroupDesc = (TextView) findViewById(R.id.super_group_desc);
        agreeToggle.setOnClickListener(this);

        titleBar.setTitle("选择群类型");
        titleBar.setOnLeftClick(new TeamCreateTypeCloseCallback(this));
        // Agreement starts as accepted, so the first tap on the checkbox unchecks it.
        agreeToggle.setTag(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for 1008 closes; a cancel or another code leaves this screen open so
        // the user can pick again.
        if (resultCode == RESULT_OK && requestCode == 1008) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.normal_group:
            case R.id.super_group:
                selectGroupType(v.getId());
                break;
            case R.id.agree_statement:
                // The tag and image are swapped together: true becomes false with the unchecked
                // icon, and false becomes true with the checked icon.
                Boolean agree = (Boolean) agreeToggle.getTag();
                if (!agree) {
                    agreeToggle.setImageResource(R.drawable.icon_checkbox_checked);
                } else {
                    agreeToggle.setImageResource(R.drawable.icon_checkbox_unchecked);
                }
                agreeToggle.setTag(!agree);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_create_type);
        initViews();
        fetchCreateQualification();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
