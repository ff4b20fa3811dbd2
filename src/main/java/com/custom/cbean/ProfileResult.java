package com.custom.cbean;

import com.custom.bean.BaseModel;

import java.util.List;

/**
 * Wraps a list of profiles under content.
 */
public class ProfileResult extends BaseModel {

    public List<Profile> content;
}
