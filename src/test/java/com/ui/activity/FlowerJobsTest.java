package com.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.custom.account.AppGlobals;
import com.fennevo.qzl.JobTestBase;
import com.fennevo.qzl.R;
import com.google.gson.JsonObject;
import com.netease.nim.demo.chatroom.activity.ChatRoomActivity;
import com.fennevo.qzl.utils.RequestHelper;
import com.netease.nim.irecent.extension.PacketAttachment;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nim.uikit.session.activity.MessageActivity;
import com.netease.nimlib.core.service.ImCloud;
import com.ui.dialog.PacketGrabDialog;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;

import java.util.List;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class FlowerJobsTest extends JobTestBase {
    static final String ZHOU = "1003";

    static PacketSendActivity choose(PacketSendActivity send, int item) {
        GridView grid = (GridView) send.findViewById(R.id.flowers_grid_view);
        grid.getAdapter().getView(item, null, grid).performClick();
        return send;
    }

    @Test
    public void sendFlowersToAPersonFromTheFriendCard() throws Exception {
        Activity home = registerAndLogin("13800000011", "secret1");
        ImCloud.get().makeFriends(AppGlobals.getSessionKey(), ZHOU);
        RequestHelper.openFriendCard(home, new Handler(), ZHOU);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        FriendCardActivity card = next(home, FriendCardActivity.class);
        click(card, R.id.img_packet);
        ShadowActivity.IntentForResult started = shadowOf(card).getNextStartedActivityForResult();
        PacketSendActivity send = launch(PacketSendActivity.class, started.intent);
        assertEquals("送给  周明", ((TextView) send.findViewById(R.id.flower_receiver_name)).getText().toString());

        choose(send, 1);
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
        choose(again, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.id_btn_ok).performClick();
        waitForToast("鲜花余额不足");
        choose(again, 0);
        Dialog custom = ShadowDialog.getLatestDialog();
        ((TextView) custom.findViewById(R.id.edit_amount)).setText("0");
        custom.findViewById(R.id.btn_ok).performClick();
        waitForToast("鲜花数量不能为0");
    }

    @Test
    public void sendFlowersToTheClassHostFromTheClassScreen() throws Exception {
        String host = token("13900000003", "manito03");
        String id = api(host, "POST", "chatRooms", "{\"name\":\"花艺课\",\"startDate\":\""
                + java.time.Instant.now().plusSeconds(3600).toString().replaceAll("\\.\\d+", "") + "\"}").get("content").getAsJsonObject().get("id").getAsString();
        api(host, "POST", "chatRooms/join/" + id, "{}");
        Activity home = registerAndLogin("13800000012", "secret1");
        RequestHelper.openChatroomDetail(home, new Handler(), id);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        ChatroomDetailActivity detail = next(home, ChatroomDetailActivity.class);
        click(detail, R.id.act_chatroomcreate_send);
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        ChatRoomActivity room = next(detail, ChatRoomActivity.class);
        click(room, R.id.chat_room_flower);
        ShadowActivity.IntentForResult started = shadowOf(room).getNextStartedActivityForResult();
        PacketSendActivity send = launch(PacketSendActivity.class, started.intent);
        waitFor(() -> "送给  周明".equals(((TextView) send.findViewById(R.id.flower_receiver_name)).getText().toString()));
        choose(send, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.id_btn_ok).performClick();
        waitFor(send::isFinishing);
        shadowOf(room).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(send).getResultIntent());
        View bubble = lastRow((ListView) room.findViewById(R.id.chat_room_messages));
        assertEquals("主播专享鲜花", text(bubble, R.id.tv_type));
        assertEquals("送给主播66朵鲜花", text(bubble, R.id.tv_name));
    }

    @Test
    public void scatterFlowersInAGroupTwoOthersGrabAndTheSenderSeesTheResult() throws Exception {
        Activity home = registerAndLogin("13800000014", "secret1");
        MessageActivity chat = teamChat(home);
        byText(chat.getWindow().getDecorView(), "撒花").performClick();
        ShadowActivity.IntentForResult started = shadowOf(chat).getNextStartedActivityForResult();
        PacketScatterActivity scatter = launch(PacketScatterActivity.class, started.intent);
        type(scatter, R.id.people_number, "20");
        type(scatter, R.id.packet_number, "10");
        click(scatter, R.id.send_bn);
        waitForToast("鲜花数量不能小于人数!");
        type(scatter, R.id.people_number, "99999999999");
        click(scatter, R.id.send_bn);
        waitForToast("人数或鲜花数量无效!");
        type(scatter, R.id.people_number, "2");
        click(scatter, R.id.send_bn);
        waitFor(scatter::isFinishing);
        shadowOf(chat).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(scatter).getResultIntent());
        shadowOf(chat).getNextStartedActivity();
        ListView messages = find(chat.getWindow().getDecorView(), ListView.class);
        assertEquals("立即抢花", text(lastRow(messages), R.id.tv_name));
        String packet = ((PacketAttachment) ImCloud.get().getMessages("1003", tid, SessionTypeEnum.Team).get(0).getAttachment()).getPacketId();
        api(token("13900000003", "manito03"), "GET", "redPackets/gain/" + packet, null);
        api(token("13900000004", "manito04"), "GET", "redPackets/gain/" + packet, null);

        tapLastPacket(messages);
        waitFor(() -> shadowOf(chat).peekNextStartedActivity() != null);
        PacketResultActivity result = next(chat, PacketResultActivity.class);
        assertEquals("亲爱的朋友，很高兴与你们相识!", text(result, R.id.message));
        assertEquals("已领取2/2人   共 10/10朵", text(result, R.id.amount));
        assertEquals(2, ((ListView) result.findViewById(R.id.list_view)).getAdapter().getCount());
    }

    @Test
    public void grabFlowersFromAFriendThenAlreadyTakenThenAnEmptyScatter() throws Exception {
        Activity home = registerAndLogin("13800000015", "secret1");
        String me = AppGlobals.getSessionKey();
        String zhou = token("13900000003", "manito03");
        JsonObject sent = api(zhou, "POST", "redPackets", "{\"amount\":50,\"message\":\"生日快乐\",\"objectId\":\"" + me
                + "\",\"objectType\":\"0\",\"unit\":\"0\",\"count\":1}").getAsJsonObject("content");
        deliver("1003", me, SessionTypeEnum.P2P, sent.get("id").getAsString(), "0");
        SessionHelper.startP2PSession(home, "1003");
        MessageActivity chat = next(home, MessageActivity.class);
        ListView messages = find(chat.getWindow().getDecorView(), ListView.class);
        tapLastPacket(messages);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PacketGrabDialog);
        Dialog grabbed = ShadowDialog.getLatestDialog();
        assertEquals("周明", text(grabbed, R.id.tv_nickname));
        assertEquals("送给你鲜花，数量随机", text(grabbed, R.id.tv_grab_result));
        grabbed.findViewById(R.id.btn_see_packet).performClick();
        waitFor(() -> shadowOf(chat).peekNextStartedActivity() != null);
        next(chat, PacketResultActivity.class);

        tapLastPacket(messages);
        waitFor(() -> shadowOf(chat).peekNextStartedActivity() != null);
        next(chat, PacketResultActivity.class);

        // a scatter for one in the group, taken by another member before this user taps it
        teamChat(home).finish();
        JsonObject scattered = api(zhou, "POST", "redPackets", "{\"amount\":5,\"objectId\":\"" + tid
                + "\",\"objectType\":\"1\",\"unit\":\"0\",\"count\":1}").getAsJsonObject("content");
        api(token("13900000004", "manito04"), "GET", "redPackets/gain/" + scattered.get("id").getAsString(), null);
        deliver("1003", tid, SessionTypeEnum.Team, scattered.get("id").getAsString(), "1");
        SessionHelper.startTeamSession(home, tid);
        MessageActivity team = next(home, MessageActivity.class);
        tapLastPacket(find(team.getWindow().getDecorView(), ListView.class));
        waitFor(() -> ShadowDialog.getLatestDialog() != grabbed && ShadowDialog.getLatestDialog() instanceof PacketGrabDialog);
        assertEquals("手慢了，鲜花分完了", text(ShadowDialog.getLatestDialog(), R.id.tv_grab_message));
    }

    String tid;

    /** 周明 creates a group with this user and 陈静 (their own calls); this user opens its chat. */
    MessageActivity teamChat(Activity home) throws Exception {
        if (tid == null) {
            String zhou = token("13900000003", "manito03");
            tid = api(zhou, "POST", "teams", "{\"name\":\"花友群\",\"type\":\"0\"}").getAsJsonObject("content").get("tid").getAsString();
            api(zhou, "POST", "teamMembers", "{\"teamId\":\"" + tid + "\",\"userId\":[\"" + AppGlobals.getSessionKey() + "\",\"1004\"]}");
        }
        SessionHelper.startTeamSession(home, tid);
        return next(home, MessageActivity.class);
    }

    /** The packet message another account's app sends after its packet was created. */
    static void deliver(String from, String to, SessionTypeEnum type, String packetId, String receiveType) {
        PacketAttachment a = new PacketAttachment();
        a.setPacketId(packetId);
        a.setTargetId(to);
        a.setReceiveType(receiveType);
        a.setUnit("0");
        ImCloud.get().deliverIncoming(ImCloud.get().createMessage(from, to, type, null, a));
    }

    static View lastRow(ListView list) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
    }

    /** Taps the packet bubble of the chat's last message. */
    static void tapLastPacket(ListView list) {
        ((View) lastRow(list).findViewById(R.id.ll_bcard).getParent()).performClick();
    }
}
