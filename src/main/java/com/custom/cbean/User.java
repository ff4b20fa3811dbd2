/*
 * Holds an account record with login, contact, activation and reset fields, plus the HeaderToken
 * and Profile attached to it.
 */
package com.custom.cbean;

import com.custom.bean.BaseModel;

import java.util.Date;

public class User extends BaseModel {

    private static final long serialVersionUID = 5824417711818283581L;

    public long id;
    public String login;
    public String firstName;
    public String lastName;
    public String email;
    public String mobile;
    public boolean activated;
    public String langKey;
    public Date resetDate;
    public String resetKey;
    /**
     * Nested beans. Both stay null unless they are set, so check them before reading their fields.
     */
    public HeaderToken token;
    public Profile profile;

}
