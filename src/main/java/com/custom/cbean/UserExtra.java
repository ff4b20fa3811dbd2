/*
 * Carries a subset of Profile's company, status and verification fields in one bean. Each field
 * matches a Profile field of the same name and type.
 */
package com.custom.cbean;

import com.custom.bean.BaseModel;

public class UserExtra extends BaseModel {

    private static final long serialVersionUID = -441737728899684052L;

    public String companyName;
    public String companyPostName;
    public CodeValue status;
    public CodeValue position;
    public CodeValue companyType;
    public CodeValue verifiedType;
    public boolean verified;

}
