/*
 * Reacts to the version info requested by RequestHelper.checkAppVersion. When the server marks an
 * update, UpdateDownloader prompts with its description, attachment and isForce flag. Otherwise a
 * toast appears only if showWhenLatest is set. No loading dialog is involved, since
 * checkAppVersion opens none.
 */
package com.fennevo.qzl.utils;

import android.content.Context;
import android.os.Handler;

import com.custom.utils.ToastUtils;
import com.custom.utils.UpdateDownloader;
import com.fennevo.qzl.bean.Version;
import com.fennevo.qzl.bean.VersionResult;
import com.fennevo.qzl.net.ApiResponse;
import com.fennevo.qzl.net.ResponseListener;

final class VersionCheckCallback implements ResponseListener{
    final boolean showWhenLatest;
    final Context context;
    final Handler handler;
    VersionCheckCallback(boolean showWhenLatest,Context context,Handler handler){
        this.showWhenLatest = showWhenLatest;
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void onErrorResponse(ApiResponse error) {
        ToastUtils.showToast(context, error.getMessage());
    }

    @Override
    public void onSuccessResponse(Object object) {
        // A null response returns before the showWhenLatest branch, so it gives no toast even when
        // one was asked for.
        if(object == null)return;
        VersionResult result = (VersionResult) object;
        if(null != result && null != result.content  && result.content.isUpdate){
            Version version = result.content;
            UpdateDownloader swDownloader = new UpdateDownloader(context,handler);
            swDownloader.promptUpdate(version.description, version.attachment, version.isForce);
        }else if(showWhenLatest){ToastUtils.showToast(context,"当前是最新版本");}
    }
}
