// Stand-in for the IM SDK's keep-calling response.
package com.netease.nimlib.avchat;

import java.util.List;

public class KeepCallingResponse {
    public List<String> accounts;
}
