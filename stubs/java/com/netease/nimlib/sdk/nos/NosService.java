// Stand-in for the IM SDK's file storage service (no member is called).
package com.netease.nimlib.sdk.nos;

public interface NosService {
}
