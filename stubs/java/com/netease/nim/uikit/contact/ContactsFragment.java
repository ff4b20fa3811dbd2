// Stand-in for the IM UI kit's ContactsFragment: the app's function entries, then the friends.
package com.netease.nim.uikit.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.cache.FriendDataCache;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.contact.core.item.ContactItem;
import com.netease.nim.uikit.contact.core.model.ContactDataAdapter;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;

public class ContactsFragment extends TFragment {
    private ContactsCustomization customization;
    private ListView listView;
    private ContactDataAdapter adapter;

    /** May come after the view is built (state restore): the list is then rebuilt. */
    public void setContactsCustomization(ContactsCustomization customization) {
        this.customization = customization;
        if (listView != null) {
            buildAdapter();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(getActivity());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AbsContactItem item = adapter.getItem(position);
                if (item instanceof ContactItem) {
                    NimUIKit.startP2PSession(getActivity(), ((ContactItem) item).getContact().getContactId());
                } else if (customization != null) {
                    customization.onFuncItemClick(item);
                }
            }
        });
        buildAdapter();
        FriendDataCache.getInstance().registerFriendDataChangedObserver(friendObserver, true);
        return listView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FriendDataCache.getInstance().registerFriendDataChangedObserver(friendObserver, false);
        listView = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        reload();
    }

    private void buildAdapter() {
        adapter = new ContactDataAdapter(getActivity(), customization == null ? null : customization.onGetFuncViewHolderClass());
        listView.setAdapter(adapter);
        reload();
    }

    private void reload() {
        if (adapter == null) {
            return;
        }
        List<AbsContactItem> items = new ArrayList<>();
        if (customization != null) {
            items.addAll(customization.onGetFuncItems());
        }
        for (NimUserInfo user : NimUserInfoCache.getInstance().getAllUsersOfMyFriend()) {
            items.add(new ContactItem(user.getAccount()));
        }
        adapter.setItems(items);
    }

    private final FriendDataCache.FriendDataChangedObserver friendObserver = new FriendDataCache.FriendDataChangedObserver() {
        @Override
        public void onAddedOrUpdatedFriends(List<String> accounts) {
            reload();
        }

        @Override
        public void onDeletedFriends(List<String> accounts) {
            reload();
        }

        @Override
        public void onAddUserToBlackList(List<String> accounts) {
            reload();
        }

        @Override
        public void onRemoveUserFromBlackList(List<String> accounts) {
            reload();
        }
    };
}
