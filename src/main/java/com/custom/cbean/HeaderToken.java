/*
 * Holds token fields named like the keys of an OAuth 2.0 token response.
 */
package com.custom.cbean;

import com.custom.bean.BaseModel;

public class HeaderToken extends BaseModel {

    private static final long serialVersionUID = 2915518474884644570L;

    public String access_token;
    public String token_type;
    public String refresh_token;
    /**
     * Kept as text, so callers must parse it before doing any time arithmetic.
     */
    public String expires_in;
    public String scope;

}
