/*
 * Routes a selection in the add menu to the matching screen: adding a friend, creating a team or
 * creating a chatroom. It reaches the fragment through the menu callback's owner, and the team
 * screen is started from the activity rather than the context. Other values are ignored.
 */
package com.ui.fragment;

import com.ui.activity.ChatroomCreateActivity;
import com.ui.activity.FriendAddActivity;
import com.ui.activity.TeamCreateTypeActivity;
import com.ui.dialog.IMMenuEnum;
import com.ui.dialog.IMMenuSelectListener;

class MenuItemCallback implements IMMenuSelectListener {
  final MenuClickCallback owner;

  MenuItemCallback(MenuClickCallback owner) {
    this.owner = owner;
  }

  @Override public void onSelected(IMMenuEnum var) {
    switch (var) {
      case ADD_FRIEND:
        FriendAddActivity.start(owner.owner.context);
        break;
      case CREATE_GROUP:
        TeamCreateTypeActivity.start(owner.owner.getActivity());
        break;
      case CREATE_SHARE:
        ChatroomCreateActivity.start(owner.owner.context);
        break;
    }
  }
}
