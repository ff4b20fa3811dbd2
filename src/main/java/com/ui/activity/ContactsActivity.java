/*
 * Shows contacts in a list sectioned by letter, with a search box and a side letter bar. From this
 * list the user can send a friend request or a phone-number match request. initAll builds the
 * views, attaches helper listeners and then starts loading on a background thread. The helper
 * classes receive this activity and work on its package-visible fields: sortModels, adapter,
 * characterParser, searchInput and listView.
 */
package com.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.custom.activity.BaseActivity;
import com.custom.dialog.ProgressHelper;
import com.custom.widget.TopTitleBar;
import com.fuzzycontacts.model.SortModel;
import com.fuzzycontacts.util.CharacterParser;
import com.fuzzycontacts.widget.SideBar;
import com.fennevo.qzl.utils.ApiRequests;
import com.ui.adapter.ContactSectionAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactsActivity extends BaseActivity {
    EditText searchInput;
    ImageView actionButton;
    ListView listView;
    private TextView letterOverlay;
    private SideBar sideBar;
    ContactSectionAdapter adapter;
    List<SortModel> sortModels;
    CharacterParser characterParser;

    /**
     * initListeners needs the adapter created in initViews, and loading starts only after
     * everything is wired.
     */
    private void initAll() {
        initViews();
        initListeners();
        loadContacts();
    }

    /**
     * The body is JSON holding friendMobile and a fixed greeting. A JSONException is only printed,
     * and the request is sent anyway. ContactsAddFriendResponseListener handles the reply.
     */
    final void sendFriendRequest(String mobile) {
        ProgressHelper.showLoading(mContext, false);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("friendMobile", mobile);
            jsonObject.put("message", "你好!");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiRequests.addFriendByMobile(mContext, mHandler, jsonObject.toString(), new ContactsAddFriendResponseListener(this));
    }

    private void initListeners() {
        actionButton.setOnClickListener(new ContactsClearInputClickListener(this));
        searchInput.addTextChangedListener(new ContactsSearchTextWatcher(this));
        sideBar.setOnTouchingLetterChangedListener(new ContactsSideBarListener(this));

        listView.setOnItemClickListener(new ContactsItemClickListener(this));
        adapter.setCallback(new ContactsItemActionCallback(this));
    }

    /**
     * Shows a loading dialog and sends the number to matchFriends. The reply goes to
     * ContactsPhoneCheckResponseListener.
     */
    final void sendInviteByCode(String mobile) {
        ProgressHelper.showLoading(mContext, false);
        ApiRequests.matchFriends(mContext, mHandler, mobile, new ContactsPhoneCheckResponseListener(this));
    }

    private void initViews() {
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        letterOverlay = (TextView) findViewById(R.id.pop_letter_text);
        // The side bar shows the touched letter in this overlay view.
        sideBar.setTextView(letterOverlay);

        actionButton = (ImageView) findViewById(R.id.clearSearch);
        searchInput = (EditText) findViewById(R.id.searchInput);
        listView = (ListView) findViewById(R.id.listview);

        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        TopTitleBar titleBar = (TopTitleBar) findViewById(R.id.top_bar);
        titleBar.setTitle("通讯录朋友");
        titleBar.setOnLeftClick(new ContactsCloseCallback(this));
        // The adapter shares this list, which is filled later by the loader.
        sortModels = new ArrayList<>();
        characterParser = new CharacterParser();
        adapter = new ContactSectionAdapter(this, sortModels);
        listView.setAdapter(adapter);
    }

    private void loadContacts() {
        // Loading runs on a new thread, not the UI thread.
        new Thread(new ContactsLoadRunnable(this)).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);
        initAll();
    }
}
