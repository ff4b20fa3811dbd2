package com.fennevo.qzl.bean;

import com.custom.bean.BaseModel;

public class ImageResult extends BaseModel {

    public Image content;

    public static class Image extends BaseModel {
        /** Public URL of the uploaded file. */
        public String path;
    }
}
