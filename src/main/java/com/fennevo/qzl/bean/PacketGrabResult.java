package com.fennevo.qzl.bean;

import com.custom.bean.BaseModel;
import com.custom.cbean.CodeValue;
import com.custom.cbean.Profile;

public class PacketGrabResult extends BaseModel {

    public PacketGrab content;

    public static class PacketGrab extends BaseModel {
        public CodeValue status;
        public CodeValue objectType;
        public String message;
        public Profile sender;
    }
}
