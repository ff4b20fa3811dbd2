/*
 * Holds a code string and its display name; other beans use it for coded fields.
 */
package com.custom.cbean;

import com.custom.bean.BaseModel;

public class CodeValue extends BaseModel {

    private static final long serialVersionUID = -1676301309845638718L;
    public String code;
    public String name;

}
