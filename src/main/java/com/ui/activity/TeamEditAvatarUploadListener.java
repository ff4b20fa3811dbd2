/*
 * Handles the reply to uploading a new avatar for an existing team on TeamEditActivity. Success
 * shows the bitmap given at construction, then builds a JSON body with the team id and the
 * uploaded path under avatarHd. That body goes to access$2300, the same route TeamEditAreaCallback
 * uses for regions. Error only toasts the server message and passes nothing on.
 */
package com.ui.activity;

import android.graphics.Bitmap;

import com.custom.dialog.ProgressHelper;
import com.custom.utils.ToastUtils;
import com.fennevo.qzl.bean.ImageResult;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

class TeamEditAvatarUploadListener implements ResponseListener
{
    final TeamEditActivity activity;
    final Bitmap bitmap;

    TeamEditAvatarUploadListener(TeamEditActivity a, Bitmap b)
    {
        activity = a;
        bitmap = b;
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
        ImageResult res = (ImageResult)result;
        ToastUtils.showToast(activity.mContext, "上传图片成功!");
        // The bitmap is set before the body is built, so the new avatar appears even if putting
        // the fields fails.
        activity.avatarView.setImageBitmap(bitmap);
        JSONObject body = new JSONObject();

        try {
            body.put("id", activity.team.getId());
            body.put("avatarHd", res.content.path);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TeamEditActivity.access$2300(activity, body);
    }
}
