/*
 * Holds the URL, title, text and image URL for one share.
 */
package com.custom.cbean;

import com.custom.bean.BaseModel;

public class ShareInfo extends BaseModel {

    public String share_url;
    public String share_title;
    public String share_content;
    public String share_img_url;
}
