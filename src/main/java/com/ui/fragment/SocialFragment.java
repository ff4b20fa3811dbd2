/*
 * Shows the user's friends as a letter-sorted contact list below a header of shortcut entries, and
 * keeps that list current. onActivityCreated builds the views, loads friends from the local user
 * cache, registers user-info, friend-cache and login-sync observers and sets up the unread badge.
 * Every observer ends in reloadWhenDataChanged, which rebuilds the whole list. Row actions return
 * through the ItemActionListener methods and ContactOperationListener, header taps through
 * onClick, and a packet picked for sending through onActivityResult. onDestroy unregisters the
 * observers.
 */
package com.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.custom.activity.BaseFragment;
import com.custom.adapter.ItemActionListener;
import com.custom.utils.DebugLog;
import com.custom.utils.ToastUtils;
import com.custom.widget.TipsView;
import com.custom.widget.TopTitleBar;
import com.fuzzycontacts.helper.SortLetterHelper;
import com.netease.nim.demo.main.activity.GlobalSearchActivity;
import com.netease.nim.demo.main.activity.SystemMessageActivity;
import com.netease.nim.demo.main.helper.SystemMessageUnreadManager;
import com.netease.nim.demo.main.reminder.ReminderManager;
import com.netease.nim.irecent.extension.PacketAttachment;
import com.netease.nim.uikit.LoginSyncDataStatusObserver;
import com.netease.nim.uikit.cache.FriendDataCache;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.uinfo.UserInfoHelper;
import com.netease.nim.uikit.uinfo.UserInfoObservable;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.fennevo.qzl.R;
import com.fennevo.qzl.bean.ContactCircle;
import com.fennevo.qzl.enums.SelectUserTypeEnum;
import com.fennevo.qzl.utils.RequestHelper;
import com.ui.activity.ChatroomListActivity;
import com.ui.activity.ManitoActivity;
import com.ui.activity.PacketSendActivity;
import com.ui.activity.TeamListActivity;
import com.ui.adapter.SelectContactAdapter;
import com.ui.dialog.IMMenuPopupWindow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 圈子
 */
public class SocialFragment extends BaseFragment implements ItemActionListener {
  View rootView;
  /**
   * Created by MenuClickCallback on the first top-bar click and reused afterwards.
   */
  IMMenuPopupWindow menuDialog;
  private ListView listView;
  private SelectContactAdapter adapter;
  private TipsView tipsView;
  /**
   * This list is shared with the adapter. It is cleared and refilled in place and is never
   * reassigned, so the adapter always sees the same instance.
   */
  private List<ContactCircle> circles = new ArrayList<>();
  /**
   * Static and shared by all instances; it sorts "#" entries last.
   */
  private static Comparator<ContactCircle> comparator = new ContactCircleComparator();
  /**
   * The observers are held in fields so that the same instances can be passed again when
   * registerObservers(false) runs in onDestroy.
   */
  private UserInfoObservable.UserInfoObserver userInfoObserver = new UserInfoChangeObserver(this);
  private Observer<Void> syncObserver = new LoginSyncObserver(this);
  FriendDataCache.FriendDataChangedObserver friendObserver = new FriendDataObserver(this);

  private void initUnreadBadge() {
    // Seeds the badge with the current system-message count, so it shows a value before the first
    // change event arrives.
    setUnreadCount(SystemMessageUnreadManager.getInstance().getSysMsgUnreadCount());
    ReminderManager.getInstance().registerUnreadNumChangedCallback(new ReminderUnreadCallback(this));
  }

  /****************************** 礼物 ******************************/
  void startPacketSend(String toCert) {
    // 1009 is also the request code that onActivityResult matches to send the chosen packet, so
    // the two must stay equal.
    PacketSendActivity.startForFriend(getActivity(), toCert, 1009);
  }

  /**
   * ****************************** 通讯录更新 ******************************
   */
  final synchronized void reloadWhenDataChanged(final List<String> in, String source, boolean needClear) {
    // Every call rebuilds the complete friend list through loadFriends. The synchronized keyword
    // stops two observers from clearing and refilling circles at the same time.
    DebugLog.logTest("reloadWhenDataChanged: " + source);
    loadFriends();
  }

  /**
   * A single switch handles both registration and removal. The user-info observer is added or
   * removed explicitly, and the friend-cache observer through the boolean flag.
   */
  private void registerObservers(boolean register) {
    if (register) {
      UserInfoHelper.registerObserver(userInfoObserver);
    } else {
      UserInfoHelper.unregisterObserver(userInfoObserver);
    }
    FriendDataCache.getInstance().registerFriendDataChangedObserver(friendObserver, register);
    LoginSyncDataStatusObserver.getInstance().observeSyncDataCompletedEvent(syncObserver);
  }

  private void initViews() {
    listView = (ListView) rootView.findViewById(R.id.friend_list);
    TopTitleBar topBar = (TopTitleBar) rootView.findViewById(R.id.ttb_top_bar);

    // The header is inflated with no parent and added above the rows. Each of its clickable areas
    // routes to this fragment's onClick.
    View view = LayoutInflater.from(context).inflate(R.layout.layout_social_header, null);
    tipsView = (TipsView) view.findViewById(R.id.tv_system_message_unread);
    view.findViewById(R.id.ll_system_message).setOnClickListener(this);
    view.findViewById(R.id.ll_gmember).setOnClickListener(this);
    view.findViewById(R.id.ll_chatroom).setOnClickListener(this);
    view.findViewById(R.id.tv_manito).setOnClickListener(this);
    view.findViewById(R.id.tv_higherups).setOnClickListener(this);
    view.findViewById(R.id.tv_mayknow).setOnClickListener(this);
    view.findViewById(R.id.ll_global_search).setOnClickListener(this);
    // initViews runs before loadFriends, so the header is added before refreshAdapter first calls
    // setAdapter.
    listView.addHeaderView(view);

    topBar.setLeftRightImgTitle(0, R.drawable.circle_add, "圈子");
    // The right icon of the top bar opens the add menu.
    topBar.setOnRightClick(new MenuClickCallback(this));
  }

  /**
   * Keeps at most one row selected: the row at pos flips and every other row is cleared. For
   * example, with row 1 selected, toggling 1 leaves nothing selected, and toggling 2 selects only
   * row 2.
   */
  private void toggleSelection(int pos) {
    int counter = 0;
    for (ContactCircle circle : circles) {
      if (counter != pos) {
        circle.isSelected = false;
      } else {
        circle.isSelected = !circle.isSelected;
      }
      counter++;
    }
    refreshAdapter();
  }

  /**
   * The first call builds the adapter with no selection mode, shows the operation buttons and
   * attaches ContactOperationListener. Later calls hand the same circles list back so the adapter
   * redraws.
   */
  private void refreshAdapter() {
    if (adapter == null) {
      adapter = new SelectContactAdapter(context, circles, SelectUserTypeEnum.None, this);
      adapter.setOperVisible(true);
      listView.setAdapter(adapter);
      adapter.setOperListener(new ContactOperationListener(this));
    } else {
      adapter.setItems(circles);
    }
  }

  private void loadFriends() {
      // Builds one ContactCircle per cached friend, taking its sort letter from the display name.
      // The list is then sorted with "#" entries last before the adapter is refreshed.
      List<NimUserInfo> friends = NimUserInfoCache.getInstance().getAllUsersOfMyFriend();
      circles.clear();
      ContactCircle circle;
      for (NimUserInfo friend : friends) {
        circle = new ContactCircle();
        circle.userInfo = friend;
        circle.sortLetters = SortLetterHelper.getSortLetters(friend.getName());
        circles.add(circle);
      }
      Collections.sort(circles, comparator);

    refreshAdapter();
  }

  /**
   * Public so that ReminderUnreadCallback can update the badge. It needs tipsView, so initViews
   * must have run first.
   */
  public void setUnreadCount(int count) {
    DebugLog.logTest("unreadCount: " + count);
    tipsView.setData(count);
  }

  @Override public void onItemOpen(int position, Object data) {
    ContactCircle contactCircle = (ContactCircle) data;
    // Opening a row requests that friend's card by account, using the fragment's handler.
    RequestHelper.openFriendCard(context, handler, contactCircle.userInfo.getAccount());
  }

  @Override public void onItemClose(int position, Object data) {
  }

  @Override public void onItemUpdate(int position, Object data) {
    // An update event from a row toggles that row's selection.
    toggleSelection(position);
  }

  @Override public void onItemRemove(int position, Object data) {
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // The order matters. listView must exist before loadFriends sets the adapter, and tipsView
    // must exist before initUnreadBadge writes the count.
    initViews();
    loadFriends();
    registerObservers(true);
    initUnreadBadge();
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled or failed results return early, so data is only read after RESULT_OK.
    if (resultCode != Activity.RESULT_OK) return;

    switch (requestCode) {
      case 1009:
        // Takes the packet carried in the result intent under PACKET_EXTRA and sends it as a
        // message.
        PacketAttachment attachment = (PacketAttachment) data.getSerializableExtra("PACKET_EXTRA");
        RequestHelper.sendPacketMessage(context, attachment);
        break;
      default:
        break;
    }
  }

  @Override public void onClick(View v) {
    // Handles taps on the header areas wired up in initViews. The "may know" entry only shows the
    // notify_inDev message.
    switch (v.getId()) {
      case R.id.ll_global_search:
        GlobalSearchActivity.start(context);
        break;
      case R.id.ll_gmember:
          TeamListActivity.startSelectNone(getActivity());
        break;
      case R.id.ll_chatroom:
        ChatroomListActivity.start(context);
        break;
      case R.id.ll_system_message:
        SystemMessageActivity.start(context);
        break;
      case R.id.tv_higherups:
        ManitoActivity.startHigherUps(context);
        break;
      case R.id.tv_manito:
        ManitoActivity.start(context);
        break;
      case R.id.tv_mayknow:
        ToastUtils.showToast(context, getString(R.string.notify_inDev));
        break;
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated with no parent. rootView is kept because initViews and MenuClickCallback look up
    // views in it.
    rootView = inflater.inflate(R.layout.fragment_social, null);
    return rootView;
  }

  @Override public void onDestroy() {
    super.onDestroy();

    // Reverses registerObservers(true), so the caches stop calling back into a destroyed fragment.
    registerObservers(false);
  }
}
