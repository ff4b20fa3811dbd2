/*
 * Handles the server reply to an avatar upload on the personal-data screen. The progress dialog is
 * dismissed first in both outcomes. On success with a returned photo, the bitmap held locally is
 * shown, the profile's avatar URL is updated, the user is saved and an update broadcast is sent.
 */
package com.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;

import com.custom.account.UserManager;
import com.custom.dialog.ProgressHelper;
import com.custom.utils.ImagePicker;
import com.custom.utils.ToastUtils;
import com.fennevo.qzl.bean.ProfilesPhoto;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;

class AvatarUploadResponseHandler implements ResponseListener {
    final PersonalDataActivity activity;
    final Bitmap bitmap;

    AvatarUploadResponseHandler(PersonalDataActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void onErrorResponse(ApiResponse response) {
        ProgressHelper.dismissSafely(activity.mHandler);
        ToastUtils.showToast(activity.mContext, response.getMessage());
    }

    @Override
    public void onSuccessResponse(Object o) {
        ProgressHelper.dismissSafely(activity.mHandler);
        ProfilesPhoto photo = (ProfilesPhoto) o;
        // A null photo skips the local update, but the picker cache is still cleared and the
        // success toast still shows.
        if (photo != null) {
            activity.avatar.setImageBitmap(bitmap);
            activity.profile.avatarHd = photo.url;
            UserManager.getInstance().saveUser(activity.mContext, activity.user);
            activity.sendBroadcast(new Intent("com.fennevo.qzl.updateuser"));
        }
        ImagePicker.clearCache(activity.mContext);
        ToastUtils.showToast(activity.mContext, "上传图片成功!");
    }

}
