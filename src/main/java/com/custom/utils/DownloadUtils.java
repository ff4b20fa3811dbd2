/*
 * Static helpers for app info and intents: reading this app's version name, opening the dialer,
 * and an APK download flow. showDownloadDialog derives the file name from the URL and shows a
 * dialog whose callback calls downloadApk. downloadApk enqueues the file with the system
 * DownloadManager and stores the returned id in preferences.
 */
package com.custom.utils;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.format.Formatter;

import com.custom.dialog.ExitDialog;

import java.net.IDN;

@SuppressLint({"WorldReadableFiles", "NewApi"})
public class DownloadUtils {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Null means the lookup failed, and callers must handle it.
            return null;
        }
    }

    public static void dial(Context context, String number) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in; no call is placed, and
            // a missing dialer app is silently ignored.
            context.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + number)));
        } catch (ActivityNotFoundException e) {
            // ignore
        } catch (Exception e) {
            // ignore
        }
    }

    public static void showDownloadDialog(Context context, String reqUri, long size) {
        try {
            // The result is discarded; this call only makes a malformed host name throw into the
            // catch below.
            IDN.toUnicode(reqUri);
            int position = reqUri.lastIndexOf('/');
            String fileName = reqUri.substring(position + 1, reqUri.indexOf(".apk") + 4);

            String msg = "文件名: " + fileName + "\n" + "大小: " + Formatter.formatFileSize(context, size);
            ExitDialog onDialog = new ExitDialog(context);
            onDialog.setTexts(msg, "本地下载");
            onDialog.setCallback(new DownloadCallback(context, reqUri));
            onDialog.show();
        } catch (Exception e) {
            ToastUtils.showToast(context, "不支持apk以外的下载!");
        }
    }

    public static void downloadApk(Context context, String reqUri) {
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(reqUri);
        // Same name extraction as the dialog. It becomes the file name in the public Download
        // directory.
        String title = reqUri.substring(reqUri.lastIndexOf('/') + 1, reqUri.indexOf(".apk") + 4);

        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title);

        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setMimeType("application/vnd.android.package-archive");

        request.allowScanningByMediaScanner();
        request.setVisibleInDownloadsUi(true);
        // enqueue returns the id that identifies this download in the DownloadManager.
        long downloadId = dm.enqueue(request);

        // Stored under the key downloadId for code that later looks up this download.
        PrefsUtils.putLong(context, "downloadId", downloadId);
        ToastUtils.showToast(context, "已开始下载，可通过通知栏查看.");
    }
}
