/*
 * Exposes native actions to JavaScript running in a MyWebView: each @JavascriptInterface method
 * can be called from the loaded page. The methods forward to dialing, closing the screen, user
 * account lookups, a share dialog or opening another web screen. The context given at construction
 * is used by every call. The web view is read only to check its current page address before the
 * access token is handed out.
 */
package com.custom.utils;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.custom.account.UserManager;
import com.custom.activity.UWebActivity;
import com.custom.cbean.ShareInfo;
import com.custom.dialog.ShareDialog;
import com.custom.widget.MyWebView;

public class JavaScriptObject
{
  private Context mContext;
  private MyWebView webView;

  public JavaScriptObject(Context context, MyWebView webView)
  {
    this.mContext = context;
    this.webView = webView;
  }

  @JavascriptInterface
  public void call(String number)
  {
    DownloadUtils.dial(this.mContext, number);
  }

  @JavascriptInterface
  public void finish()
  {
    // Only a UWebActivity host is closed; with any other context the call does nothing.
    if ((this.mContext instanceof UWebActivity))
      ((Activity)this.mContext).finish();
  }

  @JavascriptInterface
  public String getAccessToken()
  {
    // Only the app's own server's pages get the token; any other page this view reaches gets none.
    if (!String.valueOf(this.webView.pageUrl).startsWith("http://api.sample-app.example/"))
      return null;
    return UserManager.getInstance().getAccessToken(this.mContext);
  }

  @JavascriptInterface
  public String getUserId()
  {
    return UserManager.getInstance().getUserId(this.mContext);
  }

  @JavascriptInterface
  public void shareForWeb(String title, String content, String url, String imageUrl)
  {
    // The four page-supplied strings are copied into ShareInfo unchanged. Note the parameter
    // order: title, content, url, imageUrl.
    ShareInfo shareInfo = new ShareInfo();
    shareInfo.share_title = title;
    shareInfo.share_content = content;
    shareInfo.share_img_url = imageUrl;
    shareInfo.share_url = url;
    ShareDialog shareDialog = new ShareDialog(this.mContext);
    shareDialog.setShareInfo(shareInfo);
    shareDialog.show();
  }

  @JavascriptInterface
  public void toWebView(String paramString1, String url)
  {
    // The first argument is ignored; only url is passed on to open the new web screen.
    UWebActivity.start(this.mContext, url, false);
  }
}
