// Stand-in for the IM SDK's file storage service (no member is called).
package com.netease.nimlib.core.service;

import com.netease.nimlib.invocation.TransactionContext;
import com.netease.nimlib.sdk.nos.NosService;

public class NosServiceImpl extends TransactionContext implements NosService {
}
