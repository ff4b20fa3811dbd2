/*
 * Handles a tap on a recent contact. The activity's selectType picks one of three behaviours:
 * share a business card, toggle a member checkbox, or return the contact's identity through
 * handleShareIntent. Other selection types do nothing.
 */
package com.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.netease.nim.demo.BCardUtils;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.fennevo.qzl.bean.MyRecentContact;
import com.fennevo.qzl.enums.SelectUserTypeEnum;
import com.fennevo.qzl.utils.UserDisplayUtils;

class SelectUserItemClickListener implements AdapterView.OnItemClickListener {

    final SelectUserActivity activity;

    SelectUserItemClickListener(SelectUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes activity.contacts directly, so the adapter must show that list in
        // the same order.
        if (activity.selectType == SelectUserTypeEnum.SHARE_BCARD) {
            RecentContact selContact = activity.contacts.get(position).recentContact;
            // The attachment is kept on the activity because SelectUserSendMessageCallback later
            // reads cardAttachment to build the message.
            activity.cardAttachment = BCardUtils.getBCardAttachmentByRecentContact(activity.mContext, selContact);
            UserDisplayUtils.showCardDialog(activity, activity.sendToAccount, activity.cardAttachment);
        } else if (activity.selectType == SelectUserTypeEnum.SHARE_CREATE_MEMBER) {
            MyRecentContact selContact = activity.contacts.get(position);
            // Flips the check flag that SelectUserConfirmCallback reads; refreshAdapter then
            // redraws the row.
            selContact.isCheck = !selContact.isCheck;
            activity.refreshAdapter();
        } else if (activity.selectType == SelectUserTypeEnum.SELECT_ID) {
            RecentContact contact = activity.contacts.get(position).recentContact;
            Intent intent = new Intent();
            intent.putExtra("ACCOUNT_ID", contact.getContactId());
            intent.putExtra("SEND_TO_NAME", BCardUtils.getNameByRecentContact(contact));
            // The session type is passed as its integer value, together with the contact id and a
            // display name from BCardUtils.
            intent.putExtra("SESSION_TYPE_CODE", contact.getSessionType().getValue());
            activity.handleShareIntent(intent);
        }
    }
}
