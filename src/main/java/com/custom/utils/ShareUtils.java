/*
 * Builds ShareSDK parameters for a chosen platform and lists the share targets offered to the
 * user. buildShareParams copies the fields each platform gets from a ShareInfo into a ShareParams
 * and wraps it, with the platform name, in MyShareParams; getShareComponents supplies the platform
 * names, labels and icons a picker can show.
 */
package com.custom.utils;

import android.content.Context;
import android.content.pm.ResolveInfo;

import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.custom.cbean.MyShareParams;
import com.custom.cbean.ShareComponent;
import com.custom.cbean.ShareInfo;
import com.custom.lib.R;

import java.util.ArrayList;
import java.util.List;

public class ShareUtils {
    /**
     * Defaults to WechatMoments when no platform is given.
     */
    public static MyShareParams buildShareParams(ShareInfo shareInfo) {
        return buildShareParams(shareInfo, WechatMoments.NAME);
    }

    public static MyShareParams buildShareParams(ShareInfo shareInfo, String shareType) {
        ShareParams paramsToShare = new ShareParams();
        // Weibo gets no link field here; the link is appended to the text after a space, so
        // content "Hi" and url U give "Hi U".
        if (SinaWeibo.NAME.equals(shareType)) {
            paramsToShare.setText(shareInfo.share_content + " " + shareInfo.share_url);
            paramsToShare.setImageUrl(shareInfo.share_img_url);
        } else if (QZone.NAME.equals(shareType)) {
            // QZone takes the link as the title link, repeats the content as the comment, and adds
            // a fixed site name and site address.
            paramsToShare.setTitle(shareInfo.share_title);
            paramsToShare.setTitleUrl(shareInfo.share_url);
            paramsToShare.setText(shareInfo.share_content);
            paramsToShare.setImageUrl(shareInfo.share_img_url);
            paramsToShare.setComment(shareInfo.share_content);
            paramsToShare.setSite("圈子里");
            paramsToShare.setSiteUrl("http://www.circle-home.example");
        } else if (Wechat.NAME.equals(shareType)) {
            // Wechat and WechatMoments set identical fields: share type 4, title, text, image and
            // url.
            paramsToShare.setShareType(4);
            paramsToShare.setTitle(shareInfo.share_title);
            paramsToShare.setText(shareInfo.share_content);
            paramsToShare.setImageUrl(shareInfo.share_img_url);
            paramsToShare.setUrl(shareInfo.share_url);
        } else if (WechatMoments.NAME.equals(shareType)) {
            paramsToShare.setShareType(4);
            paramsToShare.setTitle(shareInfo.share_title);
            paramsToShare.setText(shareInfo.share_content);
            paramsToShare.setImageUrl(shareInfo.share_img_url);
            paramsToShare.setUrl(shareInfo.share_url);
        } else if (QQ.NAME.equals(shareType)) {
            // QQ gets the same title, title link, text and image as QZone, without comment or
            // site.
            paramsToShare.setTitle(shareInfo.share_title);
            paramsToShare.setTitleUrl(shareInfo.share_url);
            paramsToShare.setText(shareInfo.share_content);
            paramsToShare.setImageUrl(shareInfo.share_img_url);
        } else if (ShortMessage.NAME.equals(shareType)) {
            // Short message carries text only, built the same way as Weibo's, with no image.
            paramsToShare.setText(shareInfo.share_content + " " + shareInfo.share_url);
        }
        // An unmatched platform name still returns a wrapper holding empty params and that name.
        MyShareParams myShareParams = new MyShareParams();
        myShareParams.paramsToShare = paramsToShare;
        myShareParams.platform = shareType;
        return myShareParams;
    }

    /**
     * Returns a fixed list of four targets in the order Wechat, WechatMoments, QQ, QZone, each
     * labelled from string resources with an icon loaded from a drawable; Weibo and short message,
     * though handled by buildShareParams, are not offered here.
     */
    public static List<ShareComponent> getShareComponents(Context context) {
        List<ResolveInfo> resInfoList = new ArrayList();
        List<ShareComponent> result = new ArrayList();
        ShareComponent shareComponent = new ShareComponent();
        shareComponent.typeName = Wechat.NAME;
        shareComponent.appName = context.getResources().getString(R.string.share2wechat);
        shareComponent.icon = BitmapLoader.loadBitmapFromResource(context, R.drawable.logo_wechat);
        result.add(shareComponent);
        shareComponent = new ShareComponent();
        shareComponent.typeName = WechatMoments.NAME;
        shareComponent.appName = context.getResources().getString(R.string.share2wechat_moments);
        shareComponent.icon = BitmapLoader.loadBitmapFromResource(context, R.drawable.logo_wechatmoments);
        result.add(shareComponent);
        shareComponent = new ShareComponent();
        shareComponent.typeName = QQ.NAME;
        shareComponent.appName = context.getResources().getString(R.string.share2qq);
        shareComponent.icon = BitmapLoader.loadBitmapFromResource(context, R.drawable.logo_qq);
        result.add(shareComponent);
        shareComponent = new ShareComponent();
        shareComponent.typeName = QZone.NAME;
        shareComponent.appName = context.getResources().getString(R.string.share2qzone);
        shareComponent.icon = BitmapLoader.loadBitmapFromResource(context, R.drawable.logo_qzone);
        result.add(shareComponent);
        return result;
    }
}
