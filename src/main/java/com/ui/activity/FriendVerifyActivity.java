/*
 * Composes and sends a friend request to the user id given in "VERIFY_UID". initViews pre-fills
 * the message with the current user's company and connects the title bar's right button to
 * FriendVerifySubmitCallback. sendRequest builds a JSON body with friendUserId and message, shows
 * a loading indicator and calls ApiRequests.addFriend, whose reply goes to
 * FriendVerifyResponseListener. start opens the screen for result with request code 1006.
 */
package com.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.custom.activity.BaseActivity;
import com.custom.dialog.ProgressHelper;
import com.custom.widget.TopTitleBar;
import com.fennevo.qzl.R;
import com.fennevo.qzl.utils.ApiRequests;
import com.fennevo.qzl.utils.UserDisplayUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendVerifyActivity extends BaseActivity {
    EditText messageEdit;
    String verifyUid;

    private void initViews() {
        messageEdit = (EditText)findViewById(R.id.edt_message);

        TopTitleBar titleBar = (TopTitleBar)findViewById(R.id.top_title_bar);

        messageEdit.setText("我是 " + UserDisplayUtils.getCurrentUserCompany(mContext) + " ,希望添加您为好友");

        titleBar.setRightTxtTitle("发送", "验证信息");
        titleBar.setOnLeftClick(new FriendVerifyCloseCallback(this));
        titleBar.setOnRightClick(new FriendVerifySubmitCallback(this));
    }

    public static void start(Activity context, String verifyUid){
        Intent intent = new Intent(context,FriendVerifyActivity.class);
        intent.putExtra("VERIFY_UID", verifyUid);
        context.startActivityForResult(intent,1006);
    }

    /**
     * Forwards to sendRequest.
     */
    static void access$2200(FriendVerifyActivity activity, String friendUserId, String message) {
        activity.sendRequest(friendUserId, message);
    }

    void sendRequest(String friendUserId, String message) {
        JSONObject object = new JSONObject();
        // org.json's put with a null value removes the key, so a null friendUserId or message is
        // left out of the body instead of being sent as null.
        try {
            object.put("friendUserId", friendUserId);
            object.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ProgressHelper.showLoading(mContext,false);

        ApiRequests.addFriend(mContext, mHandler, object.toString(), new FriendVerifyResponseListener(this));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_verify);

        verifyUid = getIntent().getStringExtra("VERIFY_UID");

        initViews();
    }
}
