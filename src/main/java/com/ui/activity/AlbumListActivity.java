/*
 * Lists the chat rooms of one user, whose id arrives through the UserId extra set by start.
 * onCreate reads the id, binds the views and loads page 0 as a refresh. ApiRequests delivers the
 * reply to AlbumListResponseHandler, which is given this activity and the refresh flag. rooms,
 * page and the refreshLayout/pageLoading fields are package-visible, so classes in this package
 * can reach them. updateAdapter pushes rooms into a single ChatRoomAdapter. Pull-to-refresh,
 * load-more and the retry line of the loading view each go through their own listener object.
 */
package com.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.custom.activity.BaseActivity;
import com.custom.adapter.ItemActionListener;
import com.custom.widget.MyRefreshLayout;
import com.custom.widget.PageLoading;
import com.custom.widget.TopTitleBar;
import com.fennevo.qzl.bean.ChatRoom;
import com.fennevo.qzl.utils.ApiRequests;
import com.fennevo.qzl.utils.RequestHelper;
import com.ui.adapter.ChatRoomAdapter;
import com.ui.widget.CustomListView;

import java.util.List;

public class AlbumListActivity extends BaseActivity implements ItemActionListener
{
    MyRefreshLayout refreshLayout;
    PageLoading pageLoading;

    private CustomListView listView;
    private ChatRoomAdapter adapter;
    List<ChatRoom> rooms;
    int page = 0;

    private String userId;

    private void setupViews ()
    {
        TopTitleBar titleBar = (TopTitleBar) findViewById(R.id.titleBar);
        listView = (CustomListView) findViewById(R.id.listView);
        pageLoading = (PageLoading) findViewById(R.id.pageLoading);
        refreshLayout = (MyRefreshLayout) findViewById(R.id.refreshLayout);

        refreshLayout.setOnRefreshListener(new AlbumListRefreshListener(this));
        refreshLayout.setOnLoadListener(new AlbumListLoadListener(this));
        pageLoading.setLineLoadingClick(new AlbumListRefreshCallback(this));
        titleBar.setTitle("专辑列表");
        titleBar.setOnLeftClick(new AlbumListCloseCallback(this));
    }

    public static void start (Context context, String userId)
    {
        Intent intent = new Intent(context, AlbumListActivity.class);
        intent.putExtra("UserId", userId);
        context.startActivity(intent);
    }

    /**
     * Passing true posts the refresh state through mHandler; passing false stops the loading
     * indicator, also through mHandler.
     */
    final void setRefreshing (boolean loading)
    {
        if (loading)
        {
            refreshLayout.postToHandler(mHandler);
        } else
        {
            refreshLayout.setLoading(mHandler, false);
        }
    }

    /**
     * Creates the adapter on the first call and reuses it afterwards. A null or empty list shows
     * the chatroom_tip string in the loading view; a non-empty list clears the error by passing
     * null.
     */
    final void updateAdapter ()
    {
        if (adapter == null)
        {
            adapter = new ChatRoomAdapter(mContext, rooms, this);
            listView.setAdapter(adapter);
        } else
        {
            adapter.setItems(rooms);
        }

        if (rooms != null && !rooms.isEmpty())
        {
            pageLoading.setError(mHandler, null);
        } else
        {
            pageLoading.setError(mHandler, getString(R.string.chatroom_tip));
        }
    }


    @Override
    public void onItemOpen (int position, Object obj)
    {
        // Opening an item sends the room to a fee check instead of entering it directly.
        RequestHelper.checkChatRoomFee(mContext, mHandler, (ChatRoom) obj);
    }

    @Override
    public void onItemClose (int position, Object obj)
    {

    }

    @Override
    public void onItemUpdate (int position, Object obj)
    {
        // Reads from rooms by position and ignores obj, so position must index rooms as it stands
        // now.
        ChatRoom room = rooms.get(position);
        ChatroomDetailActivity.start(mContext, room);
    }

    @Override
    public void onItemRemove (int position, Object obj)
    {

    }

    public void loadRooms (boolean isRefresh, int page)
    {
        // For userId u7 and page 2, this builds userId=u7&status=3&page=2&size=10. The values are
        // concatenated without encoding.
        String params = "userId=" + userId + "&status=3" + "&page=" + page + "&size=10";
        ApiRequests.getChatRooms(mContext, mHandler, params, new AlbumListResponseHandler(this, isRefresh));
    }

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_room);

        // Is null if the activity was started without the extra, and the query then contains
        // userId=null.
        userId = getIntent().getStringExtra("UserId");

        setupViews();
        loadRooms(true, page);
    }

}
