/*
 * Prompts for an app update, then downloads and installs the APK. promptUpdate stores the URL and
 * posts UpdatePromptTask to the handler; its OK button calls startUpdate, which hands an unforced
 * update to DownloadUtils and, for a forced one, shows a progress display and runs DownloadTask on
 * a new thread that calls downloadFile and reports back through the same handler.
 */
package com.custom.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.widget.TextView;

import com.custom.dialog.ProgressHelper;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

@SuppressLint({"WorldReadableFiles"})
public class UpdateDownloader
{
  String apkUrl;
  Context context;
  int downloadedBytes = 0;
  Handler handler;
  TextView progressDialog;

  public UpdateDownloader(Context context, Handler handler)
  {
    this.handler = handler;
    this.context = context;
  }

  void installApk(String fileName)
  {
    Intent intent = new Intent();
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.setAction("android.intent.action.VIEW");
    // Points at fileName in the app's files directory, where downloadFile writes it; NEW_TASK lets
    // the intent start from a non-activity context.
    intent.setDataAndType(Uri.parse("file://" + this.context.getApplicationContext().getFilesDir().getAbsolutePath() + "/" + fileName), "application/vnd.android.package-archive");
    this.context.startActivity(intent);
  }

  void startUpdate(boolean exitOnConfirm)
  {
    if (!exitOnConfirm)
    {
      DownloadUtils.downloadApk(this.context, this.apkUrl);
      return;
    }
    this.progressDialog = ProgressHelper.showLoadingWithMessage(this.context, false, "升级中...");
    new Thread(new DownloadTask(this)).start();
  }

  boolean downloadFile(String url, String fileName)
  {
    InputStream input = null;
    FileOutputStream output = null;
    BufferedInputStream bufferedInput = null;
    try
    {
      HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
      // Identity encoding keeps the body uncompressed, so getContentLength matches the bytes read;
      // it is -1 when the server sends no length.
      connection.setRequestProperty("Accept-Encoding", "identity");
      connection.setConnectTimeout(5000);
      connection.setReadTimeout(5000);
      int total = connection.getContentLength();
      input = connection.getInputStream();
      // World-readable mode lets another app read the file through the file URI built by
      // installApk.
      output = this.context.openFileOutput(fileName, Context.MODE_WORLD_READABLE);
      bufferedInput = new BufferedInputStream(input);
      byte[] buffer = new byte[1024];
      this.downloadedBytes = 0;
      int count;
      while ((count = bufferedInput.read(buffer)) != -1)
      {
        output.write(buffer, 0, count);
        // The running byte count and the total go to a ProgressUpdateRunnable on the handler once
        // per chunk of up to 1024 bytes.
        this.downloadedBytes = (count + this.downloadedBytes);
        if (this.progressDialog != null)
          this.handler.post(new ProgressUpdateRunnable(this, total));
      }
      return true;
    }
    catch (Exception e)
    {
      // Any failure, such as a 5-second connect or read timeout, reports false instead of
      // throwing.
      return false;
    }
    finally
    {
      try
      {
        if (output != null)
          output.close();
        if (bufferedInput != null)
          bufferedInput.close();
        if (input != null)
          input.close();
      }
      catch (IOException ignored)
      {
      }
    }
  }

  public void promptUpdate(String message, String apkUrl, boolean exitOnConfirm)
  {

      this.apkUrl = apkUrl;
      this.handler.post(new UpdatePromptTask(this, message, exitOnConfirm));

  }
}
