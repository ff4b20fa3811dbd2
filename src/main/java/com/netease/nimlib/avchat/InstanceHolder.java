/*
 * Holds the single shared AVChatManagerImpl, built with the SDK context when this class is first
 * loaded.
 */
package com.netease.nimlib.avchat;

import com.netease.nimlib.SdkCore;

public final class InstanceHolder {
	public static final AVChatManagerImpl instance = new AVChatManagerImpl(SdkCore.getContext());
}
