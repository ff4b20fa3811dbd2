package com.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fennevo.qzl.JobTestBase;
import com.fennevo.qzl.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nim.uikit.session.activity.MessageActivity;
import com.netease.nimlib.core.service.ImCloud;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class TeamJobsTest extends JobTestBase {
    // seed users: 1002 林会籍, 1003 周明, 1004 陈静
    static final String[] A = {"13900000002", "manager02"}, B = {"13900000003", "manito03"}, C = {"13900000004", "manito04"};

    static MainActivity loginAs(String[] user) throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.login_et_phone, user[0]);
        type(login, R.id.login_et_password, user[1]);
        click(login, R.id.login_btn_login);
        return follow(login, MainActivity.class);
    }

    static <T extends Activity> T follow(Activity from, Class<T> type) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, type);
    }

    static View circleTab(MainActivity main) throws Exception {
        click(main, R.id.ll_tab_1);
        waitFor(() -> main.contactsFragment != null && main.contactsFragment.getView() != null);
        return main.contactsFragment.getView();
    }

    /** Picks entry {@code index} of the 圈子 "+" menu (0 add friend, 1 create group). */
    static void circleMenu(MainActivity main, int index) throws Exception {
        circleTab(main).findViewById(R.id.img_right).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) menu.getContentView().findViewById(R.id.lsv_menu)).performItemClick(null, index, index);
    }

    /** The backend as another device of {@code user} would call it (setup of other accounts' actions). */
    static JsonObject api(String[] user, String path, String body) throws Exception {
        String token = null;
        if (user != null) {
            token = api(null, "public/login", "{\"mobile\":\"" + user[0] + "\",\"password\":\"" + user[1] + "\"}")
                    .getAsJsonObject("token").get("access_token").getAsString();
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.sample-app.example/api/v1/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    /** {@code owner} creates a normal group through the backend and invites {@code members}; returns its IM id. */
    static String group(String[] owner, String name, String... members) throws Exception {
        String tid = api(owner, "protected/teams", "{\"name\":\"" + name + "\",\"type\":\"0\"}")
                .getAsJsonObject("content").get("tid").getAsString();
        if (members.length > 0) {
            api(owner, "protected/teamMembers", "{\"teamId\":\"" + tid + "\",\"userId\":[\"" + String.join("\",\"", members) + "\"]}");
        }
        return tid;
    }

    static View row(ListView list, int pos) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.getChildAt(pos - list.getFirstVisiblePosition());
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The first view under {@code root} showing {@code label}. */
    static View byText(View root, String label) {
        if (root instanceof TextView && label.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = byText(((ViewGroup) root).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void pick(String label) {
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lsv_op);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list).findViewById(R.id.tv_common_item);
            if (byText(item, label) != null) {
                item.performClick();
                return;
            }
        }
        fail("no item " + label);
    }

    @Test
    public void myGroupsListOwnFirstFollowUpdatesAndOpenTheChat() throws Exception {
        String joined = group(B, "周明的群", "1002");
        String own = group(A, "会籍群");
        MainActivity main = loginAs(A);
        circleTab(main).findViewById(R.id.ll_gmember).performClick();
        TeamListActivity list = follow(main, TeamListActivity.class);
        ListView lv = (ListView) list.findViewById(R.id.team_list);
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals("会籍群", text(row(lv, 0), R.id.txt_name));
        assertEquals("我建的社群", text(row(lv, 0), R.id.txt_membercounttag));
        assertEquals("周明的群", text(row(lv, 1), R.id.txt_name));
        assertEquals("加入的社群", text(row(lv, 1), R.id.txt_membercounttag));

        group(C, "陈静的群", "1002");
        waitFor(() -> lv.getAdapter().getCount() == 3);

        lv.performItemClick(row(lv, 0), 0, 0);
        Intent chat = shadowOf(list).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(own, chat.getStringExtra("account"));
        assertTrue(!own.equals(joined));
    }

    @Test
    public void createGroupThroughTypeNameAndAvatar() throws Exception {
        MainActivity main = loginAs(A);
        circleMenu(main, 1);
        TeamCreateTypeActivity type = follow(main, TeamCreateTypeActivity.class);
        waitFor(() -> type.superGroupValid != null);
        assertEquals("可建5个群，已建0个群", text(type, R.id.super_group_label));
        assertEquals("高级群（鲜花100/个）", text(type, R.id.normal_group_desc));
        click(type, R.id.agree_statement);
        click(type, R.id.normal_group);
        waitForToast("请先同意服务声明!");
        click(type, R.id.agree_statement);
        click(type, R.id.normal_group);
        Intent toName = shadowOf(type).peekNextStartedActivity();
        TeamCreateNameActivity name = next(type, TeamCreateNameActivity.class);

        type(name, R.id.cgn_team_name, " a ");
        assertEquals("1/10", text(name, R.id.common_title));
        click(name, R.id.tv_right);
        waitForToast("群名称至少2个字");
        type(name, R.id.cgn_team_name, "产品\uD83D\uDE00群");
        click(name, R.id.tv_right);
        waitForToast("群名称不能包含表情!");
        type(name, R.id.cgn_team_name, "产品群");
        click(name, R.id.tv_right);
        Intent toImg = shadowOf(name).peekNextStartedActivity();
        TeamCreateImgActivity img = next(name, TeamCreateImgActivity.class);

        click(img, R.id.tv_right);
        waitForToast("请先上传群头像");
        click(img, R.id.cic_avatar);
        pick("从相册中选择");
        IntentForResult gallery = shadowOf(img).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(img).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        IntentForResult crop = shadowOf(img).getNextStartedActivityForResult();
        assertEquals(1005, crop.requestCode);
        shadowOf(img).receiveResult(crop.intent, Activity.RESULT_OK, null);
        waitForToast("上传图片成功!");
        assertEquals("修改头像", text(img, R.id.tv_upload_img));
        click(img, R.id.tv_right);
        waitForToast("创建群成功!");
        assertTrue(img.isFinishing());

        assertEquals(1, ImCloud.get().getTeams("1002").size());
        assertEquals("产品群", ImCloud.get().getTeams("1002").get(0).getName());
        assertEquals("1002", ImCloud.get().getTeams("1002").get(0).getCreator());
        assertTrue(ImCloud.get().getTeams("1002").get(0).getExtServer().contains("/files/"));

        shadowOf(name).receiveResult(toImg, Activity.RESULT_OK, null);
        assertTrue(name.isFinishing());
        shadowOf(type).receiveResult(toName, Activity.RESULT_OK, null);
        assertTrue(type.isFinishing());
    }
}
