/*
 * Describes one share target app by its app name, package and class names, type name and icon
 * bitmap.
 */
package com.custom.cbean;

import android.graphics.Bitmap;

import com.custom.bean.BaseModel;

public class ShareComponent extends BaseModel {

    public String appName;
    public String packageName;
    public String clsname;
    public String typeName;
    public Bitmap icon;

}
