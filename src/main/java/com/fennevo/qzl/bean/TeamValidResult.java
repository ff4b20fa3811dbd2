package com.fennevo.qzl.bean;

import com.custom.bean.BaseModel;
import java.util.List;

public class TeamValidResult extends BaseModel {

    public List<TeamValid> content;
}
