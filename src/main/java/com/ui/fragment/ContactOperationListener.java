/*
 * Carries out an operation chosen on a contact row. The item data is cast to ContactCircle, and
 * its user's account drives the action: opening a one-to-one chat session, starting the owner's
 * packet-send flow, or fetching a phone number. Any other operation value falls through the switch
 * and does nothing.
 */
package com.ui.fragment;

import com.netease.nim.demo.session.SessionHelper;
import com.fennevo.qzl.bean.ContactCircle;
import com.fennevo.qzl.callback.OperContactCallback;
import com.fennevo.qzl.enums.OperContactEnum;
import com.fennevo.qzl.utils.RequestHelper;

class ContactOperationListener implements OperContactCallback {
  final SocialFragment owner;

  ContactOperationListener(SocialFragment owner) {
    this.owner = owner;
  }

  @Override public void onOperation(OperContactEnum oper, Object itemData) {
    ContactCircle data = (ContactCircle) itemData;
    switch (oper) {
      case CHAT:
        SessionHelper.startP2PSession(owner.context, data.userInfo.getAccount());
        break;
      case SEND_FLOWERS:
        owner.startPacketSend(data.userInfo.getAccount());
        break;
      case CALL:
        RequestHelper.fetchPhoneNumber(owner.context, data.userInfo.getAccount());
        break;
    }
  }
}
