package com.fennevo.qzl.bean;

import com.custom.bean.BaseModel;
import java.util.List;

public class TaskinfoResult extends BaseModel {

    public List<Taskinfo> content;
}
