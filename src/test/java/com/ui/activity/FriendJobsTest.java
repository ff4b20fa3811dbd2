package com.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fennevo.qzl.JobTestBase;
import com.fennevo.qzl.R;
import com.netease.nimlib.core.service.ImCloud;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FriendJobsTest extends JobTestBase {

    /** Logs a seed user in through the login screen; seed profiles are complete, so the main screen opens. */
    static MainActivity loginAs(String mobile, String password) throws Exception {
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.login_et_phone, mobile);
        type(login, R.id.login_et_password, password);
        click(login, R.id.login_btn_login);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login, MainActivity.class);
    }

    /** The list's row at adapter position {@code pos} (headers included), laid out as the list shows it. */
    static View row(ListView list, int pos) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.getChildAt(pos - list.getFirstVisiblePosition());
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void circleTabListsFriendsByLetterAndOpensTheirCards() throws Exception {
        ImCloud.get().makeFriends("1003", "1005");
        ImCloud.get().makeFriends("1003", "1004");
        MainActivity main = loginAs("13900000003", "manito03");
        click(main, R.id.ll_tab_1);
        waitFor(() -> main.contactsFragment != null && main.contactsFragment.getView() != null);
        View root = main.contactsFragment.getView();
        ListView list = (ListView) root.findViewById(R.id.friend_list);
        waitFor(() -> list.getCount() == 3);
        assertEquals("陈静", text(row(list, 1), R.id.recent_contact_name));
        assertEquals("李华", text(row(list, 2), R.id.recent_contact_name));
        row(list, 2).findViewById(R.id.v_itemContainer).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        FriendCardActivity card = next(main, FriendCardActivity.class);
        assertEquals("李华", text(card.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("发消息", text(card.getWindow().getDecorView(), R.id.tv_friend));
    }
}
