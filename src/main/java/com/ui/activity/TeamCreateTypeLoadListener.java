/*
 * Fills TeamCreateTypeActivity's group-type choices from the server's creation quotas. The reply
 * holds one entry per group kind: the entry with type code "0" becomes normalGroupValid and the
 * other superGroupValid. Four text views are then set as HTML: a fixed title, the normal kind's
 * quota, a title with the other kind's flower price, and that kind's quota. Errors only close the
 * progress dialog and toast the server message.
 */
package com.ui.activity;

import android.text.Html;

import com.custom.dialog.ProgressHelper;
import com.custom.utils.ToastUtils;
import com.fennevo.qzl.bean.TeamValidResult;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;

class TeamCreateTypeLoadListener implements ResponseListener
{
    final TeamCreateTypeActivity activity;

    TeamCreateTypeLoadListener(TeamCreateTypeActivity a)
    {
        activity = a;
    }

    @Override
    public void onErrorResponse(ApiResponse response)
    {
        ProgressHelper.dismissSafely(activity.mHandler);
        ToastUtils.showToast(activity.mContext, response.getMessage());
    }

    @Override
    public void onSuccessResponse(Object result)
    {
        ProgressHelper.dismissSafely(activity.mHandler);
        TeamValidResult r = (TeamValidResult)result;

        if (r != null) {
            // Only the first entry's code is checked, and both index 0 and 1 are read, so content
            // must hold at least two entries.
            if ("0".equals(r.content.get(0).type.code)) {
                activity.normalGroupValid = r.content.get(0);
                activity.superGroupValid = r.content.get(1);
            } else {
                activity.normalGroupValid = r.content.get(1);
                activity.superGroupValid = r.content.get(0);
            }

            activity.normalGroupLabel.setText(Html.fromHtml("<font  color=\"#222222\">普通群</font><font  color=\"#999999\">(免费)</font>"));

            // A negative totalCount shows a no-limit message. Otherwise, totalCount 5 and hasCount
            // 2 render as "can create 5, created 2", with both numbers in red.
            if (activity.normalGroupValid.totalCount < 0) {
                activity.superGroupLabel.setText(Html.fromHtml("<font  color=\"#555555\">可建群数量无上限</font>"));
            } else {
                activity.superGroupLabel.setText(Html.fromHtml( "<font  color=\"#555555\">可建</font><font  color=\"red\">"+activity.normalGroupValid.totalCount+"</font><font  color=\"#555555\">个群，已建</font><font  color=\"red\">" + activity.normalGroupValid.hasCount+"</font><font  color=\"#555555\">个群</font>"));
            }

            // This title goes into normalGroupDesc, and its price comes from
            // superGroupValid.flower.
            activity.normalGroupDesc.setText(Html.fromHtml( "<font  color=\"#222222\">高级群</font><font  color=\"#999999\">（鲜花"+activity.superGroupValid.flower+"/个）</font>"));

            if (activity.superGroupValid.totalCount < 0) {
                activity.superGroupDesc.setText(Html.fromHtml("<font  color=\"#555555\">可建群数量无上限</font>"));
            } else {
                activity.superGroupDesc.setText(Html.fromHtml("<font  color=\"#555555\">可建</font><font  color=\"red\">" +activity.superGroupValid.totalCount+"</font><font  color=\"#555555\">个群，已建</font><font  color=\"red\">" + activity.superGroupValid.hasCount+"</font><font  color=\"#555555\">个群</font>"));
            }
        }
    }
}
