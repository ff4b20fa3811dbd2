package com.fennevo.qzl.bean;

import com.custom.bean.BaseModel;
import java.util.List;

public class ChatroomResult extends BaseModel {

    public List<ChatRoom> content;
}
