/*
 * Wraps a list of Company entries in a single content field.
 */
package com.custom.cbean;

import com.custom.bean.BaseModel;

import java.util.List;

public class CompanyResult extends BaseModel {

    private static final long serialVersionUID = -8189951258367371097L;

    public List<Company> content;
}
