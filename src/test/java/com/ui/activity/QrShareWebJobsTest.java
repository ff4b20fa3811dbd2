package com.ui.activity;

import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Vibrator;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.custom.activity.UViewImgActivity;
import com.custom.activity.UWebActivity;
import com.custom.dialog.ExitDialog;
import com.custom.dialog.ShareDialog;
import com.custom.cbean.ShareInfo;
import com.custom.utils.JavaScriptObject;
import com.custom.utils.ShareSdkConfig;
import com.custom.widget.ShareGridView;
import com.custom.widget.MyWebView;
import com.fennevo.qzl.JobTestBase;
import com.fennevo.qzl.R;
import com.fennevo.qzl.backend.BackendServer;
import com.fennevo.qzl.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.netease.nimlib.core.service.ImCloud;
import com.ui.dialog.ActionDialog;
import com.ui.fragment.IndustryFragment;
import com.zxing.camera.CameraManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QrShareWebJobsTest extends JobTestBase {
    static final String ZHOU = "1003", BASE = BackendServer.BASE;

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static String decodeQr(ImageView view) throws Exception {
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    /** A camera frame (its luminance plane, as PGM) showing a QR code of {@code text}. */
    static String qrFrame(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 300, 300,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        File f = File.createTempFile("frame", ".pgm");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write("P5 300 300 255\n".getBytes("US-ASCII"));
            for (int y = 0; y < 300; y++)
                for (int x = 0; x < 300; x++) out.write(m.get(x, y) ? 0 : 255);
        }
        return f.getPath();
    }

    /** Points the camera at a QR of {@code text}, opens the scan screen with {@code intent} and lets its preview surface appear. */
    static MipcaActivityCapture scan(Intent intent, String text) throws Exception {
        System.setProperty(CameraManager.IMAGE_PROPERTY, qrFrame(text));
        MipcaActivityCapture capture = launch(MipcaActivityCapture.class, intent);
        SurfaceView surface = (SurfaceView) capture.findViewById(R.id.preview_view);
        SurfaceHolder holder = surface.getHolder();
        for (SurfaceHolder.Callback c : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) c.surfaceCreated(holder);
        return capture;
    }

    /** Texts of the status-bar notices showing now. */
    static List<String> notices() {
        List<String> l = new ArrayList<>();
        for (Notification n : shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications())
            l.add(String.valueOf(n.tickerText));
        return l;
    }

    /** Taps the share target {@code name} in the share sheet; returns the sheet's target names. */
    static String shareTo(ShareDialog sheet, String name) {
        GridView grid = (GridView) sheet.findViewById(R.id.share_view).findViewById(R.id.gridview);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            String n = text(cell, R.id.tv_content);
            names.append(n).append(' ');
            if (n.equals(name)) cell.findViewById(R.id.rl_share_item).performClick();
        }
        return names.toString().trim();
    }

    /** Plays the web engine Robolectric's WebView lacks: reads the page the view last loaded (this machine or a data URL) and reports progress and title, or the load error, to the view's clients. */
    static void render(WebView web) throws Exception {
        ShadowWebView s = shadowOf(web);
        String url = s.getLastLoadedUrl(), html;
        s.pushEntryToHistory(url);
        s.getWebViewClient().onPageStarted(web, url, null);
        s.getWebChromeClient().onProgressChanged(web, 40);
        try {
            html = url.startsWith("data:") ? URLDecoder.decode(url.substring(url.indexOf(',') + 1), "UTF-8")
                    : new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
        } catch (IOException e) {
            s.getWebViewClient().onReceivedError(web, WebViewClient.ERROR_CONNECT, "无法打开网页", url);
            return;
        }
        Matcher m = Pattern.compile("<title>(.*?)</title>").matcher(html);
        if (m.find()) s.getWebChromeClient().onReceivedTitle(web, m.group(1));
        s.getWebChromeClient().onProgressChanged(web, 100);
    }

    @Test
    public void myQrCodeHoldsMyCardAndItsShareIconOpensMyCard() throws Exception {
        MainActivity main = loginToMain();
        click(main, R.id.ll_tab_4);
        shadowOf(Looper.getMainLooper()).idle();
        click(main, R.id.id_ll_mine_profile);
        PersonalDataActivity personal = next(main, PersonalDataActivity.class);
        click(personal, R.id.layout_qr);
        QrcodeMineActivity qr = next(personal, QrcodeMineActivity.class);

        JsonObject card = JsonParser.parseString(decodeQr((ImageView) qr.findViewById(R.id.iv_qrcode))).getAsJsonObject();
        assertEquals(1, card.get("cardType").getAsInt());
        assertEquals(ZHOU, card.get("cardAccount").getAsString());
        assertEquals("周明", card.get("cardName").getAsString());
        assertEquals("周明", text(qr, R.id.tv_name));
        assertEquals("深圳云帆科技 技术总监", text(qr, R.id.tv_desc));

        click(qr, R.id.iv_share);
        Intent own = started(qr);
        assertEquals(FriendCardActivity.class.getName(), own.getComponent().getClassName());
    }

    @Test
    public void scanOpensPersonCardGroupCardWebPageOrTheScanFailedDialog() throws Exception {
        ImCloud.get().createTeam("7001", "婚嫁交流群", "1004", null, null);
        MainActivity main = loginToMain();
        addMenu(main, "扫一扫");
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MipcaActivityCapture.class.getName(), open.getComponent().getClassName());

        MipcaActivityCapture capture = scan(open, "{\"cardType\":1,\"cardAccount\":\"1004\",\"cardName\":\"陈静\"}");
        assertEquals(FriendCardActivity.class.getName(), started(capture).getComponent().getClassName());
        assertEquals(200, shadowOf((Vibrator) app().getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        waitFor(capture::isFinishing);

        capture = scan(open, "{\"cardType\":2,\"cardAccount\":\"7001\",\"cardName\":\"婚嫁交流群\"}");
        Intent team = started(capture);
        assertEquals(TeamCardActivity.class.getName(), team.getComponent().getClassName());
        waitFor(capture::isFinishing);

        capture = scan(open, BASE + "/h5/task/flower_presented.html");
        Intent web = started(capture);
        assertEquals(BASE + "/h5/task/flower_presented.html", web.getStringExtra("URL_EXTRA"));
        assertTrue(capture.isFinishing());

        MipcaActivityCapture last = scan(open, "随便一段文字");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ActionDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog failed = ShadowDialog.getLatestDialog();
        assertEquals("扫描失败", text(failed, R.id.id_tv_title));
        assertEquals("随便一段文字", text(failed, R.id.id_tv_msg));
        failed.findViewById(R.id.id_btn_ok).performClick();
        assertEquals("随便一段文字", ((android.content.ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        waitFor(last::isFinishing);
    }

    @Test
    public void groupQrCodeHoldsTheGroupCard() throws Exception {
        MainActivity main = loginToMain();
        TeamCardActivity.start(main, ImCloud.get().createTeam("7002", "摄影师联盟", "1004", null, null), false, true);
        TeamCardActivity card = next(main, TeamCardActivity.class);
        click(card, R.id.ngt_group_qrcode);
        QrcodeGroupActivity qr = next(card, QrcodeGroupActivity.class);
        JsonObject json = JsonParser.parseString(decodeQr((ImageView) qr.findViewById(R.id.iv_qrcode))).getAsJsonObject();
        assertEquals(2, json.get("cardType").getAsInt());
        assertEquals("7002", json.get("cardAccount").getAsString());
        assertEquals("摄影师联盟", text(qr, R.id.tv_name));
    }

    @Test
    public void shareSheetSharesToItsFourTargetsWithTheCodesNotices() throws Exception {
        installApp("com.tencent.mm");
        MainActivity main = loginToMain();
        addMenu(main, "添加好友");
        FriendAddActivity add = next(main, FriendAddActivity.class);
        String code = api(token("13900000003", "manito03"), "GET", "profiles/me", null).get("invitationCode").getAsString();
        assertEquals("fennevoqzl", ShareSdkConfig.readShareSdkAppKey(add));
        click(add, R.id.act_friendadd_share);
        Field held = ShareGridView.class.getDeclaredField("shareInfo");
        held.setAccessible(true);
        ShareInfo invite = (ShareInfo) held.get(ShadowDialog.getLatestDialog().findViewById(R.id.share_view));
        assertEquals("打通行业内外，纵情你的江湖\n婚嫁圈行业社交APP 【圈子里】", invite.share_title);
        assertTrue(invite.share_content.endsWith("通过邀请码：" + code + "注册吧！"));
        assertEquals("http://www.app.example/h5/download.html?invitationCode=" + code, invite.share_url);
        ShadowDialog.getLatestDialog().dismiss();
        String[][] cases = {{"微信好友", "分享成功"}, {"QQ", "未安装QQ客户端"}};
        for (String[] c : cases) {
            click(add, R.id.act_friendadd_share);
            ShareDialog sheet = (ShareDialog) ShadowDialog.getLatestDialog();
            assertEquals("微信好友 朋友圈 QQ QQ空间", shareTo(sheet, c[0]));
            assertFalse(sheet.isShowing());
            assertEquals(Collections.singletonList("正在分享…"), notices());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Collections.singletonList(c[1]), notices());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(Collections.emptyList(), notices());
        }
        Intent handed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, handed.getAction());
        assertEquals("com.tencent.mm", handed.getPackage());
        assertEquals(invite.share_title, handed.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals(invite.share_content + " " + invite.share_url, handed.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(invite.share_img_url, handed.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }

    @Test
    public void wechatCallbackLaunchesTheAppOrToastsTheAppMessage() throws Exception {
        Intent get = new Intent(app(), WXEntryActivity.class).putExtra("_wxapi_command_type", 3);
        WXEntryActivity entry = launch(WXEntryActivity.class, get);
        assertEquals(MainLoadingActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        assertTrue(entry.isFinishing());

        Intent show = new Intent(app(), WXEntryActivity.class).putExtra("_wxapi_command_type", 4)
                .putExtra("_wxobject_identifier_", "WXAppExtendObject").putExtra("_wxappextendobject_extInfo", "来自微信的消息");
        entry = launch(WXEntryActivity.class, show);
        assertEquals("来自微信的消息", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(entry).getNextStartedActivity());
    }

    @Test
    public void webPageShowsTitleAndProgressWalksBackAndServesTheJavaScriptBridge() throws Exception {
        installApp("com.tencent.mm");
        loginToMain();
        UWebActivity.start(app(), BASE + "/h5/task/flower_presented.html");
        UWebActivity page = launch(UWebActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        MyWebView web = (MyWebView) page.findViewById(R.id.webBrowser);
        ProgressBar progress = (ProgressBar) page.findViewById(R.id.pb);
        TextView title = (TextView) page.findViewById(R.id.lineTop).findViewById(R.id.tv_title);
        assertEquals(BASE + "/h5/task/flower_presented.html", shadowOf(web).getLastLoadedUrl());
        render(web);
        assertEquals("赠送一次鲜花", title.getText().toString());
        assertEquals(100, progress.getProgress());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.GONE, progress.getVisibility());
        JavaScriptObject js = (JavaScriptObject) shadowOf(web).getJavascriptInterface("android");
        assertFalse(js.getAccessToken().isEmpty());

        String second = "data:text/html,<title>第二页</title>";
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, second));
        render(web);
        assertEquals("第二页", title.getText().toString());
        assertNull(js.getAccessToken());
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(BASE + "/h5/task/flower_presented.html", web.getOriginalUrl());
        assertFalse(web.canGoBack());

        assertEquals(ZHOU, js.getUserId());
        js.call("10086");
        assertEquals("tel:10086", shadowOf(page).getNextStartedActivity().getDataString());
        js.shareForWeb("标题", "内容", "", "");
        shareTo((ShareDialog) ShadowDialog.getLatestDialog(), "微信好友");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享失败", notices().get(0));
        js.toWebView("", "localhost:9/none");
        Intent bare = shadowOf(page).getNextStartedActivity();
        assertFalse(bare.getBooleanExtra("SHOW_TITLE_EXTRA", true));
        UWebActivity errorPage = launch(UWebActivity.class, bare);
        MyWebView errorWeb = (MyWebView) errorPage.findViewById(R.id.webBrowser);
        assertEquals("http://localhost:9/none", shadowOf(errorWeb).getLastLoadedUrl());
        View bar = errorPage.findViewById(R.id.lineTop);
        assertEquals(View.GONE, bar.getVisibility());
        render(errorWeb);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("无法打开网页", text(bar, R.id.tv_title));
        js.finish();
        assertTrue(page.isFinishing());
    }

    @Test
    public void industryTabLoadsTheNewsPageShowsProgressAndCallsNavShow() throws Exception {
        MainActivity main = loginToMain();
        click(main, R.id.ll_tab_3);
        shadowOf(Looper.getMainLooper()).idle();
        View root = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof IndustryFragment).findFirst().get().getView();
        MyWebView web = (MyWebView) root.findViewById(R.id.id_wv_webview);
        ProgressBar progress = (ProgressBar) root.findViewById(R.id.id_pb_progressbar);
        View bar = root.findViewById(R.id.id_titlebar);
        assertEquals("行业", text(bar, R.id.tv_title));
        assertEquals("http://api.newsportal.example/news_prj/index.html", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 30);
        assertEquals(30, progress.getProgress());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(View.GONE, progress.getVisibility());

        bar.findViewById(R.id.img_right).performClick();
        assertEquals("javascript:navShow()", shadowOf(web).getLastLoadedUrl());
        Dialog before = ShadowDialog.getLatestDialog();
        shadowOf(web).getDownloadListener().onDownloadStart(BASE + "/files/qzl.apk", "", "", "", 1000);
        assertTrue(before == ShadowDialog.getLatestDialog());
    }

    @Test
    public void webPageDownloadsAnApkAfterConfirmingAndRefusesOtherFiles() throws Exception {
        UWebActivity.start(app(), BASE + "/h5/task/flower_presented.html");
        UWebActivity page = launch(UWebActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        MyWebView web = (MyWebView) page.findViewById(R.id.webBrowser);

        shadowOf(web).getDownloadListener().onDownloadStart(BASE + "/files/report.pdf", "", "", "application/pdf", 2048);
        assertEquals("不支持apk以外的下载!", ShadowToast.getTextOfLatestToast());

        shadowOf(web).getDownloadListener().onDownloadStart(BASE + "/files/qzl-2.0.apk", "", "", "application/vnd.android.package-archive", 1048576);
        ExitDialog ask = (ExitDialog) ShadowDialog.getLatestDialog();
        assertTrue(text(ask.getWindow().getDecorView(), R.id.tv_tip).startsWith("文件名: qzl-2.0.apk\n大小: "));
        assertEquals("本地下载", text(ask.getWindow().getDecorView(), R.id.tv_out));
        ask.findViewById(R.id.tv_out).performClick();
        assertEquals("已开始下载，可通过通知栏查看.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf((DownloadManager) page.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
        assertTrue(page.getSharedPreferences("FENNEVO_QZL", 0).contains("downloadId"));
    }

    @Test
    public void imageViewerStartedByIntentPagesThroughTheUrls() throws Exception {
        UViewImgActivity.start(app(), BASE + "/img/a.png," + BASE + "/img/b.png," + BASE + "/img/c.png");
        UViewImgActivity viewer = launch(UViewImgActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        View root = viewer.getWindow().getDecorView();
        assertEquals("查看图片", text(root, R.id.tv_title));
        assertEquals("< 1 of 3 >", text(root, R.id.txtNewsIndex));
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) viewer.findViewById(R.id.viewPageImg);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        assertEquals("< 3 of 3 >", text(root, R.id.txtNewsIndex));
    }
}
