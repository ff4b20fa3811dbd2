package com.fennevo.qzl.bean;

import com.custom.bean.BaseModel;
import com.custom.cbean.CodeValue;
import java.util.HashMap;
import java.util.List;

/**
 * Area tables: provinces and their cities, as the backend spells the keys.
 */
public class Area extends BaseModel {

    public List<CodeValue> provices;
    /** City lists keyed by province code. */
    public HashMap<String, List<CodeValue>> citys;
}
