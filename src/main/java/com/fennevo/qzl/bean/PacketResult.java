package com.fennevo.qzl.bean;

import com.custom.bean.BaseModel;
import com.custom.cbean.CodeValue;
import com.custom.cbean.Profile;
import java.util.List;

public class PacketResult extends BaseModel {

    public Packet content;

    public static class Packet extends BaseModel {
        public String id;
        public String objectId;
        public String message;
        public String funcType;
        public CodeValue objectType;
        public CodeValue unit;
        public int amount;
        public int count;
        public Profile sender;
        public List<Gainer> gainers;
    }

    public static class Gainer extends BaseModel {
        public int amount;
        public Profile profile;
    }
}
