package com.fennevo.qzl.bean;

import com.custom.bean.BaseModel;
import com.custom.cbean.CodeValue;
import com.custom.cbean.Profile;

/**
 * A public lesson (chat room) as the backend sends it.
 */
public class ChatRoom extends BaseModel {

    /** Backend id (alert, edit). */
    public String id;
    /** IM chat room id (join, detail, delete, rank). */
    public String roomId;
    public String name;
    public String announcement;
    public String startDate;
    public String currentDate;
    public String masterId;
    public Profile master;
    public CodeValue status;
    public CodeValue type;
    public CodeValue authStatus;
    public CodeValue joinPriceUnit;
    public CodeValue readPriceUnit;
    public int joinPrice;
    public int readPrice;
    public int readCount;
    public int alertCount;
    public int favoriteCount;
    public boolean isAlert;
    public String[] userIds;
    public String[] teamIds;
}
