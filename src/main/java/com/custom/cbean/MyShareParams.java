/*
 * Pairs ShareSDK share parameters with the name of the platform to share to.
 */
package com.custom.cbean;

import cn.sharesdk.framework.Platform;

import com.custom.bean.BaseModel;

public class MyShareParams extends BaseModel {

    public Platform.ShareParams paramsToShare;
    public String platform;
}
