package com.fennevo.qzl.bean;

import com.custom.bean.BaseModel;
import com.custom.cbean.CodeValue;
import java.util.List;

/**
 * Code lists of the enumeration endpoint.
 */
public class Enums extends BaseModel {

    public List<CodeValue> gender;
    public List<CodeValue> company_type;
    public List<CodeValue> company_post;
}
