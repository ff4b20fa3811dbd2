package com.fennevo.qzl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fennevo.qzl.backend.BackendServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nim.uikit.recent.RecentContactsFragment;
import com.netease.nimlib.core.service.ImCloud;
import com.ui.activity.LoginActivity;
import com.ui.activity.MainActivity;
import com.ui.activity.MainLoadingActivity;
import com.ui.activity.RegisterActivity;
import com.ui.dialog.IMMenuEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the job tests: a fresh backend and IM store, the real screens driven as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {

    /** Each test is a fresh app process (the splash keeps "first launch" in a static), backend and IM store. */
    @Before
    public void startBackend() throws Exception {
        freshProcess();
        ImCloud.get().reset();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        BackendServer.start();
    }

    static void freshProcess() throws Exception {
        Field first = MainLoadingActivity.class.getDeclaredField("isFirstLaunch");
        first.setAccessible(true);
        first.setBoolean(null, true);
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    /** Creates and resumes the screen, then runs what is already due on the main thread. */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, null);
    }

    /** Launches the screen an intent names. */
    protected static Activity launchStarted(Intent intent) throws ClassNotFoundException {
        return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** The intent {@code from} starts next, once it has. */
    protected static Intent started(Activity from) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    protected static String startedClass(Activity from) throws Exception {
        return started(from).getComponent().getClassName();
    }

    /** Launches the manifest's launcher intent as a fresh process would; returns the splash once it has routed on. */
    protected static Activity coldStart() throws Exception {
        freshProcess();
        Activity loading = launch(MainLoadingActivity.class, RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.fennevo.qzl"));
        assertNull(shadowOf(loading).peekNextStartedActivity());
        waitFor(() -> shadowOf(loading).peekNextStartedActivity() != null);
        return loading;
    }

    /** Launches the screen that {@code from} started last and checks its type. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }

    /** Waits for the screen {@code from} starts next, checks its type and launches it. */
    protected static <T extends Activity> T follow(Activity from, Class<T> type) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, type);
    }

    /** Logs a user in through the login screen; a completed profile (the seed users') lands on the main screen. */
    protected static MainActivity loginToMain(String mobile, String password) throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.login_et_phone, mobile);
        type(login, R.id.login_et_password, password);
        click(login, R.id.login_btn_login);
        return follow(login, MainActivity.class);
    }

    /** Seed user 周明 (大神, IM account 1003) on the main screen. */
    protected static MainActivity loginToMain() throws Exception {
        return loginToMain("13900000003", "manito03");
    }

    /** Runs the main looper (its delayed tasks too, 10 ms a step, about 8 s at most) until the condition holds, background threads included. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not reached");
    }

    protected static void waitForToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
    }

    /** Registers {@code mobile} through the register screen; returns the login screen it opens. */
    protected static LoginActivity register(String mobile, String password) throws Exception {
        RegisterActivity register = launch(RegisterActivity.class);
        type(register, R.id.et_register_phone, mobile);
        click(register, R.id.tv_send_captcha);
        waitFor(() -> BackendServer.lastCaptcha(mobile) != null);
        type(register, R.id.et_register_captcha, BackendServer.lastCaptcha(mobile));
        type(register, R.id.et_register_password, password);
        click(register, R.id.rl_register_submit);
        return follow(register, LoginActivity.class);
    }

    /** Registers and logs in (auto login after register); returns the screen the login opens. */
    protected static Activity registerAndLogin(String mobile, String password) throws Exception {
        return launchStarted(started(register(mobile, password)));
    }

    /** Another account's call on the backend (a path under protected/ unless it starts with public/), as its own phone would make it. */
    protected static JsonObject api(String token, String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BackendServer.BASE + "/api/v1/"
                + (path.startsWith("public/") ? "" : "protected/") + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Another account's login on the backend; returns its token. */
    protected static String token(String mobile, String password) throws Exception {
        return api(null, "POST", "public/login", "{\"mobile\":\"" + mobile + "\",\"password\":\"" + password + "\"}")
                .getAsJsonObject("token").get("access_token").getAsString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static String text(Dialog d, int id) {
        return text(d.getWindow().getDecorView(), id);
    }

    /** The first view of {@code type} under {@code root}. */
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T v = find(((ViewGroup) root).getChildAt(i), type);
            if (v != null) return v;
        }
        return null;
    }

    /** The first view under {@code root} showing {@code label}. */
    protected static View byText(View root, String label) {
        if (root instanceof TextView && label.contentEquals(((TextView) root).getText())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = byText(((ViewGroup) root).getChildAt(i), label);
            if (v != null) return v;
        }
        return null;
    }

    /** Taps the item {@code label} in the list dialog on screen. */
    protected static void pick(String label) {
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

    /** The latest popup menu's entries ("•" after one with a red dot); taps {@code label} if it is one. */
    protected static String menu(String label) {
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lsv_menu);
        StringBuilder labels = new StringBuilder();
        int picked = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            String desc = ((IMMenuEnum) list.getAdapter().getItem(i)).getDesc();
            boolean dot = list.getAdapter().getView(i, null, list).findViewById(R.id.tv_tipview).getVisibility() == View.VISIBLE;
            labels.append(desc).append(dot ? "• " : " ");
            if (desc.equals(label)) picked = i;
        }
        if (picked >= 0) list.performItemClick(null, picked, picked);
        return labels.toString().trim();
    }

    /** 私密 tab's "+" → {@code label}; returns the menu's entries. */
    protected static String addMenu(MainActivity main, String label) throws Exception {
        ((RecentContactsFragment) tab(main, "recentFragment")).getMyView().findViewById(R.id.img_right).performClick();
        return menu(label);
    }

    /** Opens the 圈子 tab and returns its view. */
    protected static View circleTab(MainActivity main) throws Exception {
        click(main, R.id.ll_tab_1);
        waitFor(() -> tab(main, "contactsFragment") != null && tab(main, "contactsFragment").getView() != null);
        return tab(main, "contactsFragment").getView();
    }

    /** The main screen's tab fragment kept in the field {@code name}. */
    protected static Fragment tab(MainActivity main, String name) throws Exception {
        Field f = MainActivity.class.getDeclaredField(name);
        f.setAccessible(true);
        return (Fragment) f.get(main);
    }

    /** The list's row at adapter position {@code pos} (headers included), laid out as the list shows it. */
    protected static View row(ListView list, int pos) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.getChildAt(pos - list.getFirstVisiblePosition());
    }

    /** A finger moving over the view from one height to another. */
    protected static void drag(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 20; i++)
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 20, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    /** 从相册中选择 in the photo dialog on screen: a picture comes back from the gallery, then from the crop. */
    protected static void galleryPhoto(Activity screen) throws Exception {
        pick("从相册中选择");
        IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(1005, crop.requestCode);
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, null);
    }

    protected static void installApp(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
