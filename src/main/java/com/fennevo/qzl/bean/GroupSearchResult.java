package com.fennevo.qzl.bean;

import com.custom.bean.BaseModel;
import java.util.List;

public class GroupSearchResult extends BaseModel {

    public List<Group> content;
}
