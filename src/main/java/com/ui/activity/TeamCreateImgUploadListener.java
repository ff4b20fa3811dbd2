/*
 * Handles the reply to uploading a group avatar during team creation. The bitmap given at
 * construction is only displayed once the server accepts the upload. Success stores the returned
 * path in avatarUrl and swaps the preview for the real avatar view. Error only toasts the server
 * message, leaving avatarUrl as it was.
 */
package com.ui.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.custom.dialog.ProgressHelper;
import com.custom.utils.ToastUtils;
import com.fennevo.qzl.bean.ImageResult;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;

class TeamCreateImgUploadListener implements ResponseListener
{
    final TeamCreateImgActivity activity;
    final Bitmap bitmap;

    TeamCreateImgUploadListener(TeamCreateImgActivity a, Bitmap b)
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
        // avatarUrl holds the server path, not the local image, and TeamCreateImgSubmitCallback
        // refuses to create the team while it is empty.
        activity.avatarUrl = res.content.path;
        activity.avatarView.setImageBitmap(bitmap);
        // The preview is hidden and the avatar view shown, so from now on the screen displays the
        // uploaded image.
        activity.avatarPreview.setVisibility(View.GONE);
        activity.avatarView.setVisibility(View.VISIBLE);
        TextView tv = (TextView)activity.findViewById(R.id.tv_upload_img);
        // Relabels the upload prompt as a change-avatar action, since an avatar now exists.
        tv.setText("修改头像");
    }
}
