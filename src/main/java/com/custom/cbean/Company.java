/*
 * Holds one company entry of a profile. Type and post come as CodeValue code-name pairs beside
 * free-text names, and profileId links the entry back to its Profile.
 */
package com.custom.cbean;

import com.custom.bean.BaseModel;

public class Company extends BaseModel {

    private static final long serialVersionUID = 6405190048018969556L;

    public String companyName;
    public CodeValue companyType;
    public String companyPostName;
    public CodeValue companyPost;
    public int id;
    public String verifiedReason;
    public boolean verified;
    public int profileId;
}
