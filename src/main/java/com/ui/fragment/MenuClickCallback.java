/*
 * Opens the top bar's add menu. The popup, with add-friend, create-group and create-share entries,
 * is built once on the first click and stored on the fragment together with its selection
 * listener. After that it is toggled open, anchored to a view looked up in rootView, but only when
 * it is not already showing.
 */
package com.ui.fragment;

import com.custom.adapter.ClickCallback;
import com.ui.dialog.IMMenuEnum;
import com.ui.dialog.IMMenuPopupWindow;

import java.util.ArrayList;
import java.util.List;

class MenuClickCallback implements ClickCallback {
  final SocialFragment owner;

  MenuClickCallback(SocialFragment owner) {
    this.owner = owner;
  }

  @Override public void callback(Object... objects) {
    // Lazy creation means later clicks reuse the same popup and listener.
    if (owner.menuDialog == null) {
      List<IMMenuEnum> enums = new ArrayList<>();
      enums.add(IMMenuEnum.ADD_FRIEND);
      enums.add(IMMenuEnum.CREATE_GROUP);
      enums.add(IMMenuEnum.CREATE_SHARE);
      owner.menuDialog = new IMMenuPopupWindow<IMMenuEnum>(owner.getActivity(), enums);
      owner.menuDialog.setListener(new MenuItemCallback(this));
    }
    // A click while the popup is showing does nothing here.
    if (!owner.menuDialog.isShowing()) {
      owner.menuDialog.toggle(owner.rootView.findViewById(2131559167));
    }
  }
}
