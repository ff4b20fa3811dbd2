/*
 * Handles the server's reply to a paged room-list request for AlbumListActivity. The refresh flag
 * says whether the request reloaded from the start or fetched one more page. Both outcomes update
 * the loading view and call setRefreshing with that flag. Success either replaces activity.rooms
 * or appends to it, then decides whether more pages may be loaded. A failed load-more steps the
 * page counter back.
 */
package com.ui.activity;

import com.custom.utils.ToastUtils;
import com.fennevo.qzl.bean.ChatroomResult;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;

class AlbumListResponseHandler implements ResponseListener
{
    final AlbumListActivity activity;
    final boolean refresh;

    AlbumListResponseHandler(AlbumListActivity activity, boolean refresh)
    {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onErrorResponse(ApiResponse response)
    {
        // Status code 10001 is passed as the nodata flag to the error view; every other code
        // passes false.
        boolean nodata = response.getStatusCode() == 10001;
        activity.pageLoading.setErrorByType(activity.mHandler, response.getMessage(), nodata);
        activity.setRefreshing(refresh);

        ToastUtils.showToast(activity.mContext, response.getMessage());

        // Steps page back by one, so a retry after a failed load-more asks for the same page
        // number again.
        if (!refresh)
            activity.page -= 1;
    }

    @Override
    public void onSuccessResponse(Object result)
    {
        activity.pageLoading.setError(activity.mHandler, null);
        // Loading more is switched off before the null check, so a null result leaves it off;
        // below it is switched on again only for a full page.
        activity.refreshLayout.setLoadable(false);
        activity.setRefreshing(refresh);

        if (result == null) {
            return;
        }

        ChatroomResult r = (ChatroomResult)result;

        if ( r != null) {
            if (refresh) {
                activity.page = 0;
                activity.rooms = r.content;
            } else {
                activity.rooms.addAll(r.content);
            }

            activity.updateAdapter();

            // A page of 10 or more rooms keeps load-more on: 10 items enable it, 7 items disable
            // it.
            if (r.content.size() >= 10) {
                activity.refreshLayout.setLoadable(true);
            } else {
                activity.refreshLayout.setLoadable(false);
            }
        }
    }
}
