package com.custom.utils;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.custom.account.UserManager;
import com.custom.activity.UWebActivity;
import com.custom.cbean.ShareInfo;
import com.custom.dialog.ShareDialog;

public class JavaScriptObject
{
  private Context mContext;

  public JavaScriptObject(Context paramContext)
  {
    this.mContext = paramContext;
  }

  @JavascriptInterface
  public void call(String paramString)
  {
    DownloadUtils.dial(this.mContext, paramString);
  }

  @JavascriptInterface
  public void finish()
  {
    if ((this.mContext instanceof UWebActivity))
      ((Activity)this.mContext).finish();
  }

  @JavascriptInterface
  public String getAccessToken()
  {
    return UserManager.getInstance().getAccessToken(this.mContext);
  }

  @JavascriptInterface
  public String getUserId()
  {
    return UserManager.getInstance().getUserId(this.mContext);
  }

  @JavascriptInterface
  public void shareForWeb(String paramString1, String paramString2, String paramString3, String paramString4)
  {
    ShareInfo localShareInfo = new ShareInfo();
    localShareInfo.share_title = paramString1;
    localShareInfo.share_content = paramString2;
    localShareInfo.share_img_url = paramString4;
    localShareInfo.share_url = paramString3;
    ShareDialog localShareDialog = new ShareDialog(this.mContext);
    localShareDialog.setShareInfo(localShareInfo);
    localShareDialog.show();
  }

  @JavascriptInterface
  public void toWebView(String paramString1, String paramString2)
  {
    UWebActivity.start(this.mContext, paramString2, false);
  }
}
