/*
 * Shows the signed-in user's account screen. It first shows the flower count from the locally held
 * profile, then asks RequestHelper to refresh the profile, with AccountFlowersCallback taking the
 * result together with this activity. setupViews must run after setContentView, and it assigns
 * flowerCountView before loadProfile reads it.
 */
package com.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.custom.account.UserManager;
import com.custom.activity.BaseActivity;
import com.custom.cbean.Profile;
import com.custom.widget.CircleImageView;
import com.custom.widget.TopTitleBar;
import com.fennevo.qzl.utils.RequestHelper;

public class AccountActivity extends BaseActivity
{
    /**
     * Kept as a field rather than a local so that code outside setupViews can write the count.
     */
    TextView flowerCountView;

    private void setupViews ()
    {
        TopTitleBar titleBar = (TopTitleBar) findViewById(R.id.titleBar);
        View flowerItem = findViewById(R.id.account_item);
        CircleImageView iconView = (CircleImageView) flowerItem.findViewById(R.id.icon);
        flowerCountView = (TextView) flowerItem.findViewById(R.id.flag);

        titleBar.setTitle("我的账户");
        titleBar.setOnLeftClick(new AccountCloseCallback(this));
        loadProfile();
    }

    public static void start (Context context)
    {
        Intent intent = new Intent(context, AccountActivity.class);
        context.startActivity(intent);
    }

    private void loadProfile ()
    {
        // Reads the user held by UserManager, so the count shows before any network reply. getUser
        // must return a user with a profile, or this line throws.
        Profile profile = UserManager.getInstance().getUser(mContext).profile;
        flowerCountView.setText("数量 " + profile.flowers);
        RequestHelper.refreshProfile(mContext, mHandler, new AccountFlowersCallback(this));
    }

    @Override
    public void onClick (View v)
    {
        super.onClick(v);
        switch (v.getId())
        {
            case R.id.account_item:
                // Clicks on the account row are received but do nothing here.
                break;
        }
    }

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        setupViews();
    }
}
