package com.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.custom.account.AppGlobals;
import com.custom.account.UserManager;
import com.custom.activity.UWebActivity;
import com.custom.cbean.Company;
import com.custom.cbean.Profile;
import com.custom.utils.CacheUtils;
import com.custom.widget.ScrollerNumberPicker;
import com.fennevo.qzl.DataCache;
import com.fennevo.qzl.JobTestBase;
import com.fennevo.qzl.R;
import com.fennevo.qzl.utils.RequestHelper;
import com.netease.nim.irecent.extension.CardAttachment;
import com.netease.nimlib.core.service.ImCloud;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.ui.widget.AreaPicker;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileJobsTest extends JobTestBase {
    static final String ZHOU = "1003";

    /** A new user skips the profile form and the role guide to the main screen. */
    static MainActivity skipToMain(Activity form) {
        click(form, R.id.jump_role_tv);
        RoleGuideActivity guide = next(form, RoleGuideActivity.class);
        guide.pages.get(1).findViewById(R.id.tv_to_main).performClick();
        return next(guide, MainActivity.class);
    }

    /** A new user on the 我的 tab of the main screen. */
    static MainActivity mine(String mobile) throws Exception {
        MainActivity main = skipToMain(registerAndLogin(mobile, "secret1"));
        click(main, R.id.ll_tab_4);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    static String row(Activity a, int row) {
        return text(a.findViewById(row), R.id.tv_value);
    }

    static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        click(from, id);
        return next(from, type);
    }

    static void returnResult(Activity caller, Activity callee) {
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        shadowOf(caller).receiveResult(started.intent, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    static Profile cached() {
        return UserManager.getInstance().getUser(RuntimeEnvironment.getApplication()).profile;
    }

    @Test
    public void myPageShowsProfileAndManagersAndMyAccountShowsFlowers() throws Exception {
        Activity form = registerAndLogin("13800000021", "secret1");
        // a daily sign-in (+10 exp, +5 flowers) made on the server before the main screen opens
        api(token("13800000021", "secret1"), "POST", "signInDailys/signup", "{}");
        MainActivity main = skipToMain(form);
        waitFor(() -> cached().expCurrent == 10);
        click(main, R.id.ll_tab_4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("LV 1", text(main, R.id.id_tv_level));
        assertEquals("10/100", text(main, R.id.id_tv_exp_bar_num));
        assertEquals((int) (0.1f * main.getResources().getDisplayMetrics().density * 80),
                main.findViewById(R.id.id_tv_exp_bar).getLayoutParams().width);
        assertEquals("我的专辑(0)", text(main, R.id.id_tv_my_album));
        GridView managers = (GridView) main.findViewById(R.id.id_hlv_good_photo).findViewById(R.id.grid_view);
        waitFor(() -> managers.getAdapter() != null);
        assertEquals("林会籍", text(managers.getAdapter().getView(0, null, managers), R.id.name));
        click(main, R.id.id_iv_recommend);
        assertEquals(main.getString(R.string.wait_more), ShadowToast.getTextOfLatestToast());

        AccountActivity account = open(main, R.id.id_ll_my_account, AccountActivity.class);
        TextView flowers = (TextView) account.findViewById(R.id.account_item).findViewById(R.id.flag);
        waitFor(() -> "数量 105".equals(flowers.getText().toString()));
    }

    @Test
    public void personalDataChangesNameGenderAndLocationAndOpensRank() throws Exception {
        MainActivity main = mine("13800000022");
        PersonalDataActivity data = open(main, R.id.id_ll_mine_profile, PersonalDataActivity.class);
        assertEquals("13800000022", row(data, R.id.layout_account));

        ProfileNameActivity name = open(data, R.id.layout_nick, ProfileNameActivity.class);
        String nick = name.getString(R.string.i_nick_name);
        type(name, R.id.et_name_input, "  ");
        click(name, R.id.tv_right);
        assertEquals(nick + "不能为空", ShadowToast.getTextOfLatestToast());
        type(name, R.id.et_name_input, "张");
        click(name, R.id.tv_right);
        assertEquals(nick + "不小于2个字", ShadowToast.getTextOfLatestToast());
        type(name, R.id.et_name_input, " 张三丰 ");
        click(name, R.id.tv_right);
        assertTrue(name.isFinishing());
        returnResult(data, name);
        waitForToast("修改成功！");
        assertEquals("张三丰", row(data, R.id.layout_nick));
        waitFor(() -> "张三丰".equals(text(main, R.id.id_tv_name)));

        click(data, R.id.layout_gender);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowToast.reset();
        pick("女性");
        waitForToast("修改成功！");
        assertEquals("女性", row(data, R.id.layout_gender));

        // areas not cached yet (startup preload not back): the load opens the picker
        DataCache.getInstance().area = null;
        click(data, R.id.layout_location);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.area_picker) != null);
        // both wheels are as wide as their longest name needs
        for (int id : new int[]{R.id.province_picker, R.id.city_picker}) {
            View wheel = ShadowDialog.getLatestDialog().findViewById(id);
            int shown = wheel.getWidth();
            wheel.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            assertTrue(wheel.getMeasuredWidth() > 0 && shown >= wheel.getMeasuredWidth());
        }
        // a finger turns the province wheel to 广东 and the city wheel to 佛山 (row 0 of each is 请选择); each settles on its worker thread
        AreaPicker picker = (AreaPicker) ShadowDialog.getLatestDialog().findViewById(R.id.area_picker);
        ScrollerNumberPicker province = (ScrollerNumberPicker) picker.findViewById(R.id.province_picker);
        drag(province, 150, 150 - (3 - province.getSelectedIndex()) * province.getHeight() / 5f);
        waitFor(() -> "44".equals(picker.getProvinceCode()));
        ScrollerNumberPicker city = (ScrollerNumberPicker) picker.findViewById(R.id.city_picker);
        drag(city, 150, 150 - (3 - city.getSelectedIndex()) * city.getHeight() / 5f);
        waitFor(() -> "4406".equals(picker.getCityCode()));
        ShadowToast.reset();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitForToast("修改成功！");
        assertEquals("广东佛山", row(data, R.id.layout_location));
        assertEquals("张三丰", cached().name);
        assertEquals("2", cached().gender.code);
        assertEquals("44", cached().province.code);
        assertEquals("4406", cached().city.code);

        click(data, R.id.layout_live_rank);
        Intent web = shadowOf(data).getNextStartedActivity();
        assertEquals(UWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://api.app.example/news_prj/rank.html", web.getStringExtra("URL_EXTRA"));
        assertFalse(web.getBooleanExtra("SHOW_TITLE_EXTRA", true));
    }

    @Test
    public void avatarFromCameraAndGalleryIsCroppedAndUploaded() throws Exception {
        MainActivity main = mine("13800000023");
        PersonalDataActivity data = open(main, R.id.id_ll_mine_profile, PersonalDataActivity.class);
        // 拍照: the camera writes its picture through the output uri the intent carries to it
        click(data, R.id.layout_avatar);
        pick("拍照");
        IntentForResult camera = shadowOf(data).getNextStartedActivityForResult();
        try (OutputStream out = data.getContentResolver().openOutputStream(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class))) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(data).receiveResult(camera.intent, Activity.RESULT_OK, null);
        IntentForResult crop = shadowOf(data).getNextStartedActivityForResult();
        assertEquals(1005, crop.requestCode);
        shadowOf(data).receiveResult(crop.intent, Activity.RESULT_OK, null);
        waitForToast("上传图片成功!");
        ShadowToast.reset();
        click(data, R.id.layout_avatar);
        galleryPhoto(data);
        waitForToast("上传图片成功!");
        String url = cached().avatarHd;
        assertNotNull(url);
        assertTrue(url.contains("/files/"));
        waitFor(() -> url.equals(main.findViewById(R.id.id_ac_icon).getTag()));
    }

    static void addTitle(HonorTitleActivity titles, String type, String name, String post, String postName) throws Exception {
        click(titles, R.id.tv_right);
        HonorTitleAddOrEditActivity add = next(titles, HonorTitleAddOrEditActivity.class);
        click(add, R.id.honor_title_add_edit_save);
        assertEquals("请选择单位类型", ShadowToast.getTextOfLatestToast());
        click(add, R.id.honor_title_add_edit_company_type_layout);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        pick(type);
        type(add, R.id.honor_title_add_edit_company_name_edit, name);
        click(add, R.id.honor_title_add_edit_company_post_type_layout);
        pick(post);
        type(add, R.id.honor_title_add_edit_company_post_edit, postName);
        click(add, R.id.honor_title_add_edit_save);
        waitFor(add::isFinishing);
        assertEquals("操作成功!", ShadowToast.getTextOfLatestToast());
        returnResult(titles, add);
    }

    static String title(ListView list, int i) {
        return ((Company) list.getAdapter().getItem(i)).companyName;
    }

    /** Taps swipe-menu button {@code index} (0 delete, 1 top, 2 edit) of list row {@code row}. */
    static void swipeMenu(ListView list, int row, int index) {
        ViewGroup layout = (ViewGroup) list.getAdapter().getView(row, null, list);
        ((ViewGroup) layout.getChildAt(1)).getChildAt(index).performClick();
    }

    @Test
    public void honorTitlesAddEditMoveToTopAndDelete() throws Exception {
        MainActivity main = mine("13800000024");
        PersonalDataActivity data = open(main, R.id.id_ll_mine_profile, PersonalDataActivity.class);
        HonorTitleActivity titles = open(data, R.id.layout_honor, HonorTitleActivity.class);
        ListView list = (ListView) titles.findViewById(R.id.swip_list_view);
        assertTrue(byText(titles.getWindow().getDecorView(), "暂无您的头衔数据").isShown());

        addTitle(titles, "互联网", "云帆科技", "总监", "技术总监");
        addTitle(titles, "金融", "浦江资本", "经理", "投资经理");
        assertEquals(2, list.getAdapter().getCount());

        list.getOnItemClickListener().onItemClick(list, null, 1, 1);
        HonorTitleAddOrEditActivity edit = next(titles, HonorTitleAddOrEditActivity.class);
        assertEquals(title(list, 1), text(edit, R.id.honor_title_add_edit_company_name_edit));
        type(edit, R.id.honor_title_add_edit_company_name_edit, "浦江资本集团");
        click(edit, R.id.honor_title_add_edit_save);
        waitFor(edit::isFinishing);
        returnResult(titles, edit);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(1, cached().companys.stream().filter(c -> "浦江资本集团".equals(c.companyName)).count());

        swipeMenu(list, 0, 1);
        assertEquals("头衔已置顶,不需要重复置顶哦!", ShadowToast.getTextOfLatestToast());
        String second = title(list, 1);
        swipeMenu(list, 1, 1);
        waitForToast("操作成功!");
        assertEquals(second, title(list, 0));
        assertEquals(second, cached().companys.get(0).companyName);

        swipeMenu(list, 0, 0);
        assertEquals("置顶头衔不能删除!", ShadowToast.getTextOfLatestToast());
        swipeMenu(list, 1, 0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定删除本条头衔吗?", text(confirm, R.id.id_tv_msg));
        confirm.findViewById(R.id.id_btn_back).performClick();
        ShadowToast.reset();
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the confirm closed; a delete shows its loading dialog at once
        assertEquals(2, list.getAdapter().getCount());
        swipeMenu(list, 1, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.id_btn_ok).performClick();
        waitForToast("操作成功!");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(second, title(list, 0));
    }

    @Test
    public void certifiersListAndCertifyAUser() throws Exception {
        Activity home = registerAndLogin("13800000025", "secret1");
        RequestHelper.openFriendCard(home, new Handler(), ZHOU);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        FriendCardActivity card = next(home, FriendCardActivity.class);
        CertificateListActivity certifiers = open(card, R.id.certificate_card, CertificateListActivity.class);
        waitFor(() -> "当前暂无认证人".equals(text(certifiers, R.id.tv_tip)));
        for (String[] seed : new String[][]{{"13900000004", "manito04"}, {"13900000005", "bigshot05"}}) {
            api(token(seed[0], seed[1]), "POST", "verifications", "{\"targetProfileId\":\"" + ZHOU + "\"}");
        }

        click(certifiers, R.id.tv_right);
        CertificateActivity certify = next(certifiers, CertificateActivity.class);
        assertEquals("周明", text(certify.findViewById(R.id.name_item), R.id.subItem));
        assertEquals(View.VISIBLE, certify.findViewById(R.id.report).getVisibility());
        assertEquals("提交认证", text(certify, R.id.report));
        click(certify, R.id.report);
        waitForToast("提交认证成功!");
        assertTrue(certify.isFinishing());
        returnResult(certifiers, certify);
        ListView list = (ListView) certifiers.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertEquals("陈静", ((Profile) list.getAdapter().getItem(0)).name);
        CertificateActivity.start(home, AppGlobals.getSessionKey());
        CertificateActivity own = follow(home, CertificateActivity.class);
        waitFor(() -> own.findViewById(R.id.report).getVisibility() == View.GONE);
    }

    @Test
    public void inviteAFriendToCertifyMe() throws Exception {
        MainActivity main = mine("13800000026");
        String me = AppGlobals.getSessionKey();
        ImCloud.get().makeFriends(me, ZHOU);
        ImCloud.get().makeFriends(me, "1004");
        FriendListActivity friends = open(main, R.id.id_ll_invite_cert, FriendListActivity.class);
        ListView list = (ListView) friends.findViewById(R.id.list_view);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        String name = text(row, R.id.recent_contact_name);
        row.findViewById(R.id.v_itemContainer).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("邀请 " + name + "认证", text(confirm, R.id.tv_share_title));
        confirm.findViewById(R.id.btn_determine).performClick();
        waitForToast("发送邀请成功");
        assertTrue(friends.isFinishing());
        String to = "周明".equals(name) ? ZHOU : "1004";
        List<IMMessage> chat = ImCloud.get().getMessages(me, to, SessionTypeEnum.P2P);
        CardAttachment invite = (CardAttachment) chat.get(chat.size() - 1).getAttachment();
        assertEquals(me, invite.getCardAccount());
        assertTrue(invite.getCardIntro().endsWith(",邀请您为我的身份认证"));
    }

    @Test
    public void settingsMessageSwitchesClearCacheAndAbout() throws Exception {
        MainActivity main = mine("13800000027");
        File junk = new File(CacheUtils.getTempCacheDir(), "junk.bin");
        junk.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[2048]);
        }
        SettingActivity setting = open(main, R.id.id_ll_setting, SettingActivity.class);
        TextView size = (TextView) setting.findViewById(R.id.rl_setting_file).findViewById(R.id.tv_item_base_hint);
        assertEquals("2.00K", size.getText().toString());
        click(setting, R.id.rl_setting_file);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("会清除缓存的文件,确定清除吗?", text(confirm, R.id.id_tv_msg));
        confirm.findViewById(R.id.id_btn_ok).performClick();
        assertEquals("您已经成功清除缓存!\n本次为您节省约2.00K空间", ShadowToast.getTextOfLatestToast());
        assertEquals("0KB", size.getText().toString());
        assertFalse(junk.exists());

        SettingMessageActivity message = open(setting, R.id.rl_setting_message, SettingMessageActivity.class);
        click(message, R.id.iv_setting_notification);
        click(message, R.id.iv_setting_vibrate);
        assertEquals(R.drawable.setting_switch_off, shadowOf(((android.widget.ImageView) message.findViewById(R.id.iv_setting_notification)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.setting_switch_on, shadowOf(((android.widget.ImageView) message.findViewById(R.id.iv_setting_vibrate)).getDrawable()).getCreatedFromResId());

        click(setting, R.id.rl_setting_help);
        assertEquals("http://www.appsite.example/h5/help.html", shadowOf(setting).getNextStartedActivity().getStringExtra("URL_EXTRA"));
        AboutUsActivity about = open(setting, R.id.rl_setting_about_us, AboutUsActivity.class);
        assertEquals("1.2.0版", text(about, R.id.version));
        click(about, R.id.function_item);
        assertEquals("http://www.appsite.example/h5/introduce.html", shadowOf(about).getNextStartedActivity().getStringExtra("URL_EXTRA"));
    }
}
