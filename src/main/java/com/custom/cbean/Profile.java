/*
 * Holds one user profile as plain public fields: names and text, four avatar sizes, coded
 * attributes as CodeValue code-name pairs, a list of companies, and integer counters. Nothing here
 * is validated or derived. Reference fields start as null and numbers as zero until they are
 * filled.
 */
package com.custom.cbean;

import com.custom.bean.BaseModel;

import java.util.List;

public class Profile extends BaseModel {

    private static final long serialVersionUID = -8311899619776074685L;

    public String remark;
    public String invitationCode;
    public String companyName;
    /**
     * A String here, while User.id is a long, so matching the two needs a conversion.
     */
    public String userId;
    public int id;
    public String name;
    public String sortLetters;
    public String avatarSmall;
    public String avatarMiddle;
    public String avatarLarge;
    public String avatarHd;
    public String description;
    public String location;
    public boolean verified;
    public String verifiedReason;
    public String companyPostName;
    /**
     * Companies linked to this profile; each Company also carries its own profileId pointing back.
     */
    public List<Company> companys;
    /**
     * Each CodeValue field below can be tested against the matching enum, for example status with
     * StatusEnum.compareCode or verifiedType with VerifyTypeEnum.compareCode.
     */
    public CodeValue gender;
    public CodeValue companyType;
    public CodeValue companyPost;
    public CodeValue verifiedType;
    public CodeValue status;
    public CodeValue province;
    public CodeValue city;
    public CodeValue position;
    /**
     * These flags carry no logic in this class and default to false.
     */
    public boolean checked;
    public boolean isSelected;
    public boolean isFriend;
    public boolean isRequstFriend;

    /**
     * Counters are plain ints with no bounds checks here, so they hold whatever value is assigned,
     * zero by default.
     */
    public int flowers;
    public int followersCount;
    public int friendsCount;
    public int level;
    public int expNeed;
    public int expCurrent;
    public int expTotal;
    public int archivedCount;
    public int favouritesCount;
    public int statusesCount;

}
