package com.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.ListView;
import android.widget.TextView;

import com.custom.widget.MyRefreshLayout;
import com.fennevo.qzl.JobTestBase;
import com.fennevo.qzl.R;
import com.fennevo.qzl.backend.BackendServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ChatroomJobsTest extends JobTestBase {

    /** Another account's call on the backend API; returns the parsed reply. */
    private static JsonObject api(String token, String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.BASE + "/api/v1/" + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        }
        return JsonParser.parseString(buf.toString("UTF-8")).getAsJsonObject();
    }

    private static String seedToken(String mobile, String password) throws Exception {
        return api(null, "POST", "public/login", "{\"mobile\":\"" + mobile + "\",\"password\":\"" + password + "\"}")
                .getAsJsonObject("token").get("access_token").getAsString();
    }

    /** A seed user's room for everyone, starting in {@code hours}. */
    private static JsonObject room(String token, String name, int price, int hours) throws Exception {
        String start = Instant.now().plus(hours, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString();
        return api(token, "POST", "protected/chatRooms", "{\"name\":\"" + name + "\",\"announcement\":\"a\",\"type\":\"0\","
                + "\"authStatus\":\"0\",\"joinPrice\":\"" + price + "\",\"joinPriceUnit\":\"0\",\"readPrice\":\"0\","
                + "\"readPriceUnit\":\"0\",\"startDate\":\"" + start + "\"}").getAsJsonObject("content");
    }

    private static ChatroomListActivity openList() {
        return launch(ChatroomListActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatroomListActivity.class));
    }

    private static Fragment page(ChatroomListActivity list, int index) {
        return list.getSupportFragmentManager().getFragments().get(index);
    }

    private static void drag(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 5; i++)
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Clicks the row of a dialog list (ListDialog) that shows {@code label}. */
    private static void pick(Dialog dialog, String label) {
        ListView lv = (ListView) dialog.findViewById(R.id.lsv_op);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            TextView item = (TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.tv_common_item);
            if (label.equals(item.getText().toString())) {
                item.performClick();
                return;
            }
        }
        throw new AssertionError("no " + label);
    }

    @Test
    public void browseOtherClassesRefreshLoadMoreAndRemind() throws Exception {
        String master = seedToken("13900000003", "manito03");
        for (int i = 0; i < 11; i++) room(master, "课" + i, 0, 2 + i);
        registerAndLogin("13800000011", "secret1");

        ChatroomListActivity list = openList();
        View other = page(list, 0).getView();
        ListView rows = (ListView) other.findViewById(R.id.id_lv_chatroom);
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() > 0);
        assertEquals(10 + 1, rows.getAdapter().getCount());
        View first = rows.getChildAt(0);
        assertEquals("课10", text(first, R.id.recent_contact_name));
        assertEquals("周明", text(first, R.id.recent_contact_master_name));
        assertEquals("未开始", text(first, R.id.itemStatus));

        // remind from the row
        first.findViewById(R.id.v_alertContainer).performClick();
        waitFor(() -> "已提醒".equals(text(rows.getChildAt(0), R.id.v_alertLabel)));
        assertEquals("1", text(rows.getChildAt(0), R.id.v_alertCount));

        // load more at the bottom
        rows.setSelection(rows.getAdapter().getCount() - 1);
        waitFor(() -> rows.getLastVisiblePosition() == rows.getAdapter().getCount() - 1);
        MyRefreshLayout refresh = (MyRefreshLayout) other.findViewById(R.id.id_mrl_refresh);
        drag(refresh, 400, 200);
        waitFor(() -> rows.getAdapter().getCount() == 11 + 1);

        // pull to refresh shows a new room at the top
        room(master, "新课", 0, 20);
        rows.setSelection(0);
        waitFor(() -> rows.getFirstVisiblePosition() == 0);
        drag(refresh, 100, 400);
        // Robolectric runs the spinner's animation but not the view's animation-end hook that reloads
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        end.invoke(refresh.getChildAt(1 - refresh.indexOfChild(rows)));
        waitFor(() -> "新课".equals(text(rows.getChildAt(0), R.id.recent_contact_name)));
        assertEquals(10 + 1, rows.getAdapter().getCount());
    }

    @Test
    public void createClassFromTheListMenuShowsInMineTab() throws Exception {
        registerAndLogin("13800000012", "secret1");
        ChatroomListActivity list = openList();
        click(list, R.id.img_right);
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lsv_menu);
        menu.performItemClick(null, 0, 0);
        ChatroomCreateActivity create = next(list, ChatroomCreateActivity.class);

        click(create, R.id.tvChatRoomCreatePublish);
        assertEquals(create.getString(R.string.hint_chatroom_create_name), ShadowToast.getTextOfLatestToast());

        type(create, R.id.etChatRoomCreateName, "产品课");
        click(create, R.id.imgChatRoomCreateCategory);
        Dialog date = ShadowDialog.getLatestDialog();
        ViewGroup wheels = (ViewGroup) ((ViewGroup) date.findViewById(R.id.id_btn_ok).getParent().getParent()).getChildAt(1);
        NumberPicker year = (NumberPicker) wheels.getChildAt(0);
        year.setValue(year.getValue() + 1);
        date.findViewById(R.id.id_btn_ok).performClick();
        type(create, R.id.etChatRoomCreateAnnounce, "讲产品");
        click(create, R.id.tvChatRoomCreateCategory);
        pick(ShadowDialog.getLatestDialog(), "所有人");
        click(create, R.id.tvChatRoomCreateJoinPriceUnit);
        pick(ShadowDialog.getLatestDialog(), "钻石");
        type(create, R.id.etChatRoomCreateJoinPrice, "5");
        click(create, R.id.tvChatRoomCreatePublish);
        waitFor(create::isFinishing);
        assertEquals(create.getString(R.string.hint_chatroom_created), ShadowToast.getTextOfLatestToast());

        Intent sent = shadowOf(list).getNextStartedActivityForResult().intent;
        shadowOf(list).receiveResult(sent, Activity.RESULT_OK, null);
        ListView mine = (ListView) page(list, 1).getView().findViewById(R.id.id_lv_common);
        waitFor(() -> mine.getAdapter() != null && mine.getAdapter().getCount() > 0 && mine.getAdapter().getItem(0) != null);
        View row = mine.getAdapter().getView(0, null, mine);
        assertEquals("产品课", text(row, R.id.recent_contact_name));
        assertEquals("5", text(row, R.id.itemPrice));
        assertEquals(R.drawable.userlobby_gift_02,
                shadowOf(((ImageView) row.findViewById(R.id.itemPriceIcon)).getDrawable()).getCreatedFromResId());
    }
}
