package com.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.widget.GridView;
import android.widget.TextView;

import com.custom.account.AppGlobals;
import com.fennevo.qzl.JobTestBase;
import com.fennevo.qzl.R;
import com.fennevo.qzl.utils.RequestHelper;
import com.netease.nim.irecent.extension.PacketAttachment;
import com.netease.nimlib.core.service.ImCloud;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class FlowerJobsTest extends JobTestBase {
    static final String ZHOU = "1003";

    static PacketSendActivity pick(PacketSendActivity send, int item) {
        GridView grid = (GridView) send.findViewById(R.id.flowers_grid_view);
        grid.getAdapter().getView(item, null, grid).performClick();
        return send;
    }

    @Test
    public void sendFlowersToAPersonFromTheFriendCard() throws Exception {
        Activity home = registerAndLogin("13800000011", "secret1");
        RequestHelper.openFriendCard(home, new Handler(), ZHOU);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        FriendCardActivity card = next(home, FriendCardActivity.class);
        click(card, R.id.img_packet);
        ShadowActivity.IntentForResult started = shadowOf(card).getNextStartedActivityForResult();
        PacketSendActivity send = launch(PacketSendActivity.class, started.intent);
        assertEquals("送给  周明", ((TextView) send.findViewById(R.id.flower_receiver_name)).getText().toString());

        pick(send, 1);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您是否确实送 66 朵鲜花给周明?", ((TextView) confirm.findViewById(R.id.id_tv_msg)).getText().toString());
        confirm.findViewById(R.id.id_btn_ok).performClick();
        waitFor(send::isFinishing);
        shadowOf(card).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(send).getResultIntent());
        waitForToast("送花成功");
        List<IMMessage> chat = ImCloud.get().getMessages(ZHOU, AppGlobals.getSessionKey(), SessionTypeEnum.P2P);
        PacketAttachment packet = (PacketAttachment) chat.get(chat.size() - 1).getAttachment();
        assertEquals(66, packet.getTotalNumber());

        // 34 flowers left: the same 66 again is refused by the backend; a custom 0 by the dialog
        PacketSendActivity again = launch(PacketSendActivity.class, started.intent);
        pick(again, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.id_btn_ok).performClick();
        waitForToast("鲜花余额不足");
        pick(again, 0);
        Dialog custom = ShadowDialog.getLatestDialog();
        type(custom.findViewById(R.id.edit_amount), "0");
        custom.findViewById(R.id.btn_ok).performClick();
        waitForToast("鲜花数量不能为0");
    }

    static void type(android.view.View field, String text) {
        ((TextView) field).setText(text);
    }
}
