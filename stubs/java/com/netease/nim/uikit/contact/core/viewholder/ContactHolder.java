// Stand-in for the NIM UI kit's friend row holder: avatar and display name.
package com.netease.nim.uikit.contact.core.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.util.sys.ViewBuilder;
import com.netease.nim.uikit.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.contact.core.item.ContactItem;
import com.netease.nim.uikit.contact.core.model.ContactDataAdapter;

public class ContactHolder extends AbsContactViewHolder<ContactItem> {
    private HeadImageView head;
    private TextView name;

    @Override
    public View inflate(LayoutInflater inflater) {
        ViewBuilder b = new ViewBuilder(inflater.getContext());
        head = new HeadImageView(inflater.getContext());
        name = b.text(16);
        return b.row(head, name);
    }

    @Override
    public void refresh(ContactDataAdapter adapter, int position, AbsContactItem item) {
        String account = ((ContactItem) item).getContact().getContactId();
        head.loadBuddyAvatar(account);
        name.setText(NimUserInfoCache.getInstance().getUserDisplayName(account));
    }
}
