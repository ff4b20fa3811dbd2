// Stand-in for the IM UI kit's friend row holder: avatar, label, display name and intro.
package com.netease.nim.uikit.contact.core.viewholder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.irecent.RecentViewHolderAsync;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.util.sys.ViewBuilder;
import com.netease.nim.uikit.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.contact.core.item.ContactItem;
import com.netease.nim.uikit.contact.core.model.ContactDataAdapter;

public class ContactHolder extends AbsContactViewHolder<ContactItem> {
    private HeadImageView head;
    private TextView name;
    private ImageView label;
    private TextView intro;

    @Override
    public View inflate(LayoutInflater inflater) {
        ViewBuilder b = new ViewBuilder(inflater.getContext());
        head = new HeadImageView(inflater.getContext());
        name = b.text(16);
        label = new ImageView(inflater.getContext());
        intro = b.text(12);
        intro.setTextColor(Color.GRAY);
        View nameLine = b.row(null, label, name);
        nameLine.setPadding(0, 0, 0, 0);
        return b.row(head, b.column(nameLine, intro));
    }

    @Override
    public void refresh(ContactDataAdapter adapter, int position, AbsContactItem item) {
        ContactItem contactItem = (ContactItem) item;
        String account = contactItem.getContact().getContactId();
        head.loadBuddyAvatar(account);
        name.setText(NimUserInfoCache.getInstance().getUserDisplayName(account));
        RecentViewHolderAsync.setContactItemExtraData(name.getContext(), contactItem, label, name, intro);
    }
}
