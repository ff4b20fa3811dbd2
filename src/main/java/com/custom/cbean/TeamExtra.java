/*
 * Holds team attributes: province, city and type as code-name pairs, plus a crowned flag, an
 * avatar and a string id.
 */
package com.custom.cbean;

import com.custom.bean.BaseModel;

public class TeamExtra extends BaseModel {

    public CodeValue province;
    public CodeValue city;
    public CodeValue type;
    public boolean crowned;
    public String avatarHd;
    public String id;
}
