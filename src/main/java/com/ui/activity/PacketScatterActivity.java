/*
 * Collects the recipient count, flower amount and greeting for a flower packet sent to a team or
 * chat room, validates them, and sends the request. start passes the session type as an int and
 * the target account id as extras, and launches the screen for a result. onCreate turns those
 * extras back into sessionType and accountId, which sendPacket uses to choose the receiver type
 * and target. Tapping the send button hides the keyboard and runs validateAndSend, which stops
 * with a toast at the first failing check and otherwise calls sendPacket.
 */
package com.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.custom.activity.BaseActivity;
import com.custom.cenums.PacketReceiverTypeEnum;
import com.custom.utils.CommonUtils;
import com.custom.utils.InputMethodUtil;
import com.custom.utils.ToastUtils;
import com.custom.widget.TopTitleBar;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.fennevo.qzl.R;
import com.fennevo.qzl.enums.PacketUnitEnum;
import com.fennevo.qzl.utils.ApiRequests;

import org.json.JSONException;
import org.json.JSONObject;

public class PacketScatterActivity extends BaseActivity {

    private SessionTypeEnum sessionType;
    private String accountId;

    private void initViews() {
        TopTitleBar titleBar = (TopTitleBar) findViewById(R.id.top_title);
        // Registers this activity as the send button's listener, so its clicks arrive in the
        // onClick override below.
        findViewById(R.id.send_bn).setOnClickListener(this);
        titleBar.setTitle("撒花");
        titleBar.setOnLeftClick(new PacketScatterFinishCallback(this));
    }

    public static void start(Activity activity, int sessionType, String accountId, int requestCode) {
        Intent intent = new Intent(activity, PacketScatterActivity.class);
        intent.putExtra("SESSION_TYPE_VALUE", sessionType);
        intent.putExtra("ACCOUNT_ID_EXTRA", accountId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Count and amount go into the JSON as the strings the user typed, not as the parsed ints. A
     * Team session maps to the TEAM receiver code, and every other or null session type maps to
     * CHATROOM.
     */
    private void sendPacket(String count, String amount, String message) {
        JSONObject params = new JSONObject();
        try {
            params.put("amount", amount);
            params.put("message", message);
            params.put("objectId", accountId);
            if (SessionTypeEnum.Team == sessionType) {
                params.put("objectType", PacketReceiverTypeEnum.TEAM.getCode());
            } else {
                params.put("objectType", PacketReceiverTypeEnum.CHATROOM.getCode());
            }
            params.put("unit", PacketUnitEnum.FLOWER.getCode());
            params.put("count", count);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //发送红包请求
        ApiRequests.sendRedPacket(mContext, mHandler, params.toString(), new PacketScatterResponseHandler(this));
    }

    private void validateAndSend() {
        //人数
        final String countStr = ((EditText) findViewById(R.id.people_number)).getText().toString();
        if (TextUtils.isEmpty(countStr)) {
            ToastUtils.showToast(mContext, "人数不能为空!");
            return;
        }
        //鲜花数量
        final String amountStr = ((EditText) findViewById(R.id.packet_number)).getText().toString();
        if (TextUtils.isEmpty(amountStr)) {
            ToastUtils.showToast(mContext, "鲜花数量不能为空!");
            return;
        }

        // Integer.valueOf throws NumberFormatException for text that is not a decimal int,
        // including values above 2147483647. It is caught here and shown as a toast.
        int count;
        int amount;
        try {
            count = Integer.valueOf(countStr);
            amount = Integer.valueOf(amountStr);
        } catch (NumberFormatException e) {
            ToastUtils.showToast(mContext, "人数或鲜花数量无效!");
            return;
        }

        // Both values must be positive before they are compared.
        if (count <= 0) {
            ToastUtils.showToast(mContext, "人数要大于0!");
            return;
        }
        if (amount <= 0) {
            ToastUtils.showToast(mContext, "鲜花数量要大于0!");
            return;
        }

        // The recipient count may not exceed the flower amount. For example, 5 people and 3
        // flowers is rejected, while 3 people and 3 flowers passes.
        if (count > amount) {
            ToastUtils.showToast(mContext, "鲜花数量不能小于人数!");
            return;
        }
        String message = ((EditText) findViewById(R.id.guide)).getText().toString();
        // An empty greeting is replaced with a default text before the character check, so the
        // default is checked too.
        if (TextUtils.isEmpty(message)) {
            message = "亲爱的朋友，很高兴与你们相识!";
        }
        // Greetings that contain characters rejected by CommonUtils.containsInvalidChar stop here
        // with a toast, and nothing is sent.
        if (CommonUtils.containsInvalidChar(message)) {
            ToastUtils.showToast(mContext, "祝福语不能包含表情!");
            return;
        }
        // Sends the original strings. For example, "007" parses as 7 and passes the checks but is
        // sent as "007".
        sendPacket(countStr, amountStr, message);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send_bn:
                InputMethodUtil.hideSoftKeyboard(mContext);
                validateAndSend();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_packet_scatter);
        // A missing session extra defaults to 0 before typeOfValue converts it. Any result other
        // than Team is sent as a chat room in sendPacket.
        sessionType = SessionTypeEnum.typeOfValue(getIntent().getIntExtra("SESSION_TYPE_VALUE", 0));
        accountId = getIntent().getStringExtra("ACCOUNT_ID_EXTRA");
        initViews();
    }
}
