/*
 * Reacts to download-complete broadcasts and opens the package installer only for the download
 * whose id was saved under downloadId in preferences, ignoring broadcasts for other downloads.
 */
package com.ixranix;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.custom.utils.PrefsUtils;

/**
 * 下载完成时的广播接受者
 */
public class DownLoadBroadcastReceiver extends BroadcastReceiver {
    @SuppressLint("NewApi")
    @Override
    public void onReceive(Context context, Intent intent) {
        //下载的id
        long downloadApkId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

        //获取在preference中保存的id
        long id = PrefsUtils.getLong2(context, "downloadId");
        //判断是否是保存的下载id
        if (id == downloadApkId) {
            // Because the saved id is reset to 0 afterwards, a repeated broadcast for this id no
            // longer opens the installer.
            DownloadManager downManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Intent install = new Intent(Intent.ACTION_VIEW);
            // The installer reads the file through the download manager's Uri, tagged with the APK
            // MIME type.
            install.setDataAndType(downManager.getUriForDownloadedFile(downloadApkId), "application/vnd.android.package-archive");
            // NEW_TASK is required because the start comes from a receiver's context rather than
            // an activity.
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(install);
            
            //清除已保存的下載id
            PrefsUtils.putLong(context, "downloadId", 0L);
        }
    }
}
