package com.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.custom.account.AppGlobals;
import com.fennevo.qzl.JobTestBase;
import com.fennevo.qzl.R;
import com.fennevo.qzl.backend.BackendServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nim.demo.chatroom.activity.ChatRoomActivity;
import com.fennevo.qzl.utils.RequestHelper;
import com.netease.nim.irecent.extension.PacketAttachment;
import com.netease.nimlib.core.service.ImCloud;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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
        pick(send, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.id_btn_ok).performClick();
        waitFor(send::isFinishing);
        shadowOf(room).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(send).getResultIntent());
        View bubble = lastRow((ListView) room.findViewById(R.id.chat_room_messages));
        assertEquals("主播专享鲜花", text(bubble, R.id.tv_type));
        assertEquals("送给主播66朵鲜花", text(bubble, R.id.tv_name));
    }

    // ---------------------------------------------------------------- helpers

    static void type(View field, String text) {
        ((TextView) field).setText(text);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static View lastRow(ListView list) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
    }

    /** Taps the packet bubble of the chat's last message. */
    static void tapLastPacket(ListView list) {
        ((View) lastRow(list).findViewById(R.id.ll_bcard).getParent()).performClick();
    }

    /** Logs another account in through the backend's API, as its own phone would; returns its token. */
    static String token(String mobile, String password) throws Exception {
        return api(null, "POST", "public/login", "{\"mobile\":\"" + mobile + "\",\"password\":\"" + password + "\"}")
                .getAsJsonObject("token").get("access_token").getAsString();
    }

    /** Another account's call on the backend's protected API. */
    static JsonObject api(String token, String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.BASE + "/api/v1/" + (path.startsWith("public/") ? "" : "protected/") + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
