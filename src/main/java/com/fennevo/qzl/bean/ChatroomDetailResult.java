package com.fennevo.qzl.bean;

import com.custom.bean.BaseModel;

public class ChatroomDetailResult extends BaseModel {

    public ChatRoom content;
}
