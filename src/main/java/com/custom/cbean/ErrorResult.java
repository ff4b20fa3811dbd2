/*
 * Holds a numeric status, an error label and a message that describe a failed request.
 */
package com.custom.cbean;

import com.custom.bean.BaseModel;

public class ErrorResult extends BaseModel {

    public int status;
    public String error;
    public String message;
    
}
