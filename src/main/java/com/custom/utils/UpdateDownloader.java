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
  String apkFileName;
  Context context;
  int downloadedBytes = 0;
  Handler handler;
  TextView progressDialog;

  public UpdateDownloader(Context paramContext, Handler paramHandler)
  {
    this.handler = paramHandler;
    this.context = paramContext;
  }

  void installApk(String paramString)
  {
    Intent localIntent = new Intent();
    localIntent.addFlags(268435456);
    localIntent.setAction("android.intent.action.VIEW");
    localIntent.setDataAndType(Uri.parse("file://" + this.context.getApplicationContext().getFilesDir().getAbsolutePath() + "/" + paramString), "application/vnd.android.package-archive");
    this.context.startActivity(localIntent);
  }

  void startUpdate(boolean exitOnConfirm)
  {
    if (!exitOnConfirm)
    {
      DownloadUtils.downloadApk(this.context, this.apkFileName);
      return;
    }
    this.progressDialog = ProgressHelper.showLoadingWithMessage(this.context, false, "升级中...");
    new Thread(new DownloadTask(this)).start();
  }

  boolean downloadFile(String paramString1, String paramString2)
  {
    InputStream localInputStream = null;
    FileOutputStream localFileOutputStream = null;
    BufferedInputStream localBufferedInputStream = null;
    try
    {
      HttpURLConnection localHttpURLConnection = (HttpURLConnection)new URL(paramString1).openConnection();
      localHttpURLConnection.setRequestProperty("Accept-Encoding", "identity");
      localHttpURLConnection.setConnectTimeout(5000);
      localHttpURLConnection.setReadTimeout(5000);
      int i = localHttpURLConnection.getContentLength();
      localInputStream = localHttpURLConnection.getInputStream();
      localFileOutputStream = this.context.openFileOutput(paramString2, 1);
      localBufferedInputStream = new BufferedInputStream(localInputStream);
      byte[] arrayOfByte = new byte[1024];
      this.downloadedBytes = 0;
      int j;
      while ((j = localBufferedInputStream.read(arrayOfByte)) != -1)
      {
        localFileOutputStream.write(arrayOfByte, 0, j);
        this.downloadedBytes = (j + this.downloadedBytes);
        if (this.progressDialog != null)
          this.handler.post(new ProgressUpdateRunnable(this, i));
      }
      return true;
    }
    catch (Exception localException)
    {
      return false;
    }
    finally
    {
      try
      {
        if (localFileOutputStream != null)
          localFileOutputStream.close();
        if (localBufferedInputStream != null)
          localBufferedInputStream.close();
        if (localInputStream != null)
          localInputStream.close();
      }
      catch (IOException localIOException)
      {
      }
    }
  }

  public void promptUpdate(String paramString1, String paramString2, boolean paramBoolean)
  {

      this.apkFileName = paramString2;
      this.handler.post(new UpdatePromptTask(this, paramString1, paramBoolean));

  }
}
