/*
 * Runs one audio/video call at a time. Call, accept, reject, hang-up and control requests go
 * through the BitmapLoader service, and their callbacks bind the returned UpdateActivity with
 * bindChat. startRtcEngine then builds an RTC engine and joins the channel keyed by the chat id.
 * The package's callback and task classes read and change this class's session fields (chatInfo,
 * the incoming/accepted flags, callFuture, the uid maps) directly. Timeouts and the keep-calling
 * repeat are Runnables posted on a main-looper Handler. closeSession cancels them, unregisters the
 * server notification observers, stops connectivity monitoring and disposes the engine.
 */
package com.netease.nimlib.avchat;

import android.content.Context;
import android.os.Handler;
import android.view.SurfaceView;

import com.netease.nimlib.SdkCore;
import com.netease.nimlib.log.Logger;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.constant.AVChatTimeOutEvent;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.constant.ControlCommand;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;
import com.netease.nimlib.sdk.avchat.model.AVChatOnlineAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatRingerConfig;
import com.netease.nimlib.sdk.avchat.model.VideoChatParam;
import com.netease.nimlib.util.RtcConfigUtil;
import com.netease.nimlib.util.storage.StorageManager;
import com.netease.nimlib.util.storage.StorageType;
import com.netease.nrtc.engine.rawapi.IRtcEngine;
import com.netease.nrtc.engine.rawapi.IRtcEventHandler;
import com.netease.nrtc.engine.rawapi.RtcConfig;
import com.netease.nrtc.engine.rawapi.toolbox.ConnectivityMonitor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AVChatManagerImpl extends AVChatManager {
	private final String logTag;
	/**
	 * Durations in milliseconds. CallRequestCallback and KeepCallingCallback post their delays as
	 * literals of the same size (5000 and 45000), so keep the two in step when changing either.
	 */
	private final int keepCallingDelay;
	private final int callingTimeout;
	private final int hangUpTimeout;
	private final int ackTimeout;
	/**
	 * The bound call, or null when no call is active. checkChatActive gates most operations on it,
	 * and closeSession clears it.
	 */
	public UpdateActivity chatInfo;
	/**
	 * Together with accepted, decides in hangUp whether the request is a reject (incoming, not yet
	 * accepted) or a normal hang-up.
	 */
	public boolean isIncoming;
	public boolean accepted;
	public CallState state;
	/**
	 * Gets every chat id passed to bindChat; closeSession does not remove ids from it.
	 */
	public Set<Long> chatIds;
	public Handler handler;
	public AVChatRinger ringer;
	public List<Observer<AVChatData>> incomingCallObservers;
	Runnable pendingCallTask;
	Runnable callingTimeoutTask;
	Runnable keepCallingTask;
	public Runnable acceptTimeoutTask;
	Runnable switchTimeoutTask;
    /**
     * Both maps are filled from the call's accountUidMap in bindChat and pruned in closeSession.
     * Render lookups by account depend on accountToUid holding the current call's members.
     */
    Map<Long, String> uidToAccount;
    private Map<String, Long> accountToUid;
	List<AVChatStateObserver> stateObservers;
	List<Observer<AVChatCalleeAckEvent>> calleeAckObservers;
	List<Observer<AVChatOnlineAckEvent>> onlineAckObservers;
	List<Observer<AVChatCommonEvent>> hangUpObservers;
	List<Observer<AVChatControlEvent>> controlObservers;
	List<Observer<AVChatTimeOutEvent>> timeoutObservers;
	List<Observer<Integer>> autoHangUpObservers;
	/**
	 * Non-null only while an outgoing call request awaits its reply; CallRequestCallback clears it
	 * on every outcome. While it is set, hangUp aborts the request instead of sending a hang-up.
	 */
	AbortableFuture<UpdateActivity> callFuture;
	VideoChatParam videoChatParam;
	IRtcEngine rtcEngine;
	private RtcConfig rtcConfig;
	boolean reusable;
	/**
	 * Record whether pauseVideo actually muted each direction, so resumeVideo only undoes mutes
	 * that pauseVideo applied.
	 */
	private boolean localVideoMuted;
	private boolean remoteVideoMuted;
	/**
	 * Registered with AVChatObserverService while a call is live (see CallRequestCallback) and
	 * unregistered in closeSession.
	 */
	Observer<AVChatCalleeAckEvent> calleeAckObserver;
	public Observer<AVChatOnlineAckEvent> onlineAckObserver;
	public Observer<AVChatCommonEvent> hangUpObserver;
	Observer<AVChatControlEvent> controlObserver;
	private ConnectivityMonitor connectivityMonitor;
	private IRtcEventHandler rtcEventHandler;

	public AVChatManagerImpl(Context context) {
		this.logTag = "AVChatManager";
		this.keepCallingDelay = 5000;
		this.callingTimeout = 45000;
		this.hangUpTimeout = 45000;
		this.ackTimeout = 30000;
        this.uidToAccount = new HashMap(3);
        this.accountToUid = new HashMap(3);
		this.reusable = true;
		this.accepted = false;
		this.isIncoming = false;
		this.state = CallState.IDLE;
		this.incomingCallObservers = new ArrayList(1);
		this.stateObservers = new ArrayList(1);
		this.calleeAckObservers = new ArrayList(1);
		this.onlineAckObservers = new ArrayList(1);
		this.hangUpObservers = new ArrayList(1);
		this.controlObservers = new ArrayList(1);
		this.timeoutObservers = new ArrayList(1);
		this.autoHangUpObservers = new ArrayList(1);
		this.rtcConfig = new RtcConfig();
		this.localVideoMuted = false;
		this.remoteVideoMuted = false;
		this.calleeAckObserver = new CalleeAckObserver(this);
		this.onlineAckObserver = new OnlineAckObserver(this);
		this.hangUpObserver = new HangUpObserver(this);
		this.controlObserver = new ControlObserver(this);
		// Created here but started only after a successful channel join, and shut down in
		// closeSession.
		this.connectivityMonitor = new ConnectivityMonitor(SdkCore.getContext(), new ConnectivityListener(this));
		this.pendingCallTask = new PendingCallTask(this);
		this.callingTimeoutTask = new CallingTimeoutTask(this);
		this.keepCallingTask = new KeepCallingTask(this);
		this.acceptTimeoutTask = new AcceptTimeoutTask(this);
		this.switchTimeoutTask = new SwitchTimeoutTask(this);
		this.rtcEventHandler = new RtcEventHandlerImpl(this);
		// Bound to the main looper, so every posted timeout and keep-calling task runs on the UI
		// thread.
		this.handler = new Handler(context.getMainLooper());
		this.ringer = new AVChatRinger(context);
		this.chatIds = new HashSet();
	}

	/**
	 * Tears down the current session. Flags and map entries are reset only if a chat is bound, but
	 * the engine is closed either way, so calling it twice is harmless.
	 */
	final void closeSession() {
		// Pending timers are cancelled first so none fires against a session that is being torn
		// down.
		this.handler.removeCallbacks(this.acceptTimeoutTask);
		this.handler.removeCallbacks(this.callingTimeoutTask);
		this.handler.removeCallbacks(this.switchTimeoutTask);
		this.handler.removeCallbacks(this.keepCallingTask);
		NIMClient.getService(AVChatObserverService.class).observeCalleeAckNotification(this.calleeAckObserver, false);
		NIMClient.getService(AVChatObserverService.class).observeOnlineAckNotification(this.onlineAckObserver, false);
		NIMClient.getService(AVChatObserverService.class).observeHangUpNotification(this.hangUpObserver, false);
		NIMClient.getService(AVChatObserverService.class).observeControlNotification(this.controlObserver, false);
		this.setMonitoring(false);
		if(this.chatInfo != null) {
			// Removes only this call's uids and accounts, leaving entries that other bound chats
			// added.
			Iterator uidIterator = this.chatInfo.accountUidMap.values().iterator();

			long uid;
			while(uidIterator.hasNext()) {
				uid = ((Long)uidIterator.next()).longValue();
				this.uidToAccount.remove(Long.valueOf(uid));
			}

			Iterator accountIterator = this.chatInfo.accountUidMap.keySet().iterator();

			while(accountIterator.hasNext()) {
                String account = (String)accountIterator.next();
				this.accountToUid.remove(account);
			}

			this.chatInfo = null;
			this.videoChatParam = null;
			this.accepted = false;
			this.isIncoming = false;
			this.localVideoMuted = false;
			this.remoteVideoMuted = false;
			this.reusable = true;
		}

		this.closeRtcEngine();
		Logger.info(this.logTag, "close session");
	}

	/**
	 * Does nothing without an engine. Before entering video mode it re-applies the stored capture
	 * view and orientation, if a videoChatParam was kept, and records the new type in chatInfo for
	 * later getChatType calls.
	 */
	void switchMode(boolean video) {
		if(this.rtcEngine != null) {
			if(video) {
				if(this.videoChatParam != null) {
					this.rtcEngine.setCapturePreview(this.videoChatParam.getCaptureView());
					this.rtcEngine.setDeviceOrientation(this.videoChatParam.getOrientation());
				}

				this.rtcEngine.switchToVideoMode();
				this.chatInfo.chatType = AVChatType.VIDEO;
				Logger.info(this.logTag, "switch to video mode");
			} else {
				this.rtcEngine.switchToAudioMode();
				this.chatInfo.chatType = AVChatType.AUDIO;
				Logger.info(this.logTag, "switch to audio mode");
			}
		}

	}

	/**
	 * Iterates over a copy, so an observer may register or unregister itself inside onEvent
	 * without breaking the loop. A null or empty list is a no-op.
	 */
	public static <T> void notifyObservers(List<Observer<T>> observers, T event) {
		if(observers != null && !observers.isEmpty()) {
			ArrayList snapshot = new ArrayList(observers.size());
			snapshot.addAll(observers);
			Iterator iterator = snapshot.iterator();

			while(iterator.hasNext()) {
				Observer observer = (Observer)iterator.next();
				observer.onEvent(event);
			}
		}

	}

	/**
	 * Ignores a null list or observer. Duplicate registrations are kept, because ArrayList.add
	 * does not check, and each unregister removes one occurrence.
	 */
	private static <T> void updateObservers(List<Observer<T>> observers, Observer<T> observer, boolean register) {
		if(observers != null && observer != null) {
			if(register) {
				observers.add(observer);
			} else {
				observers.remove(observer);
			}
		}

	}

	private void setMonitoring(boolean enabled) {
		if(enabled) {
			this.connectivityMonitor.startup();
		} else {
			this.connectivityMonitor.shutdown();
		}

	}

	/**
	 * Any previous engine is disposed first. Returns false if creation throws. A null render
	 * leaves the engine's default preview and rotate -1 leaves its default orientation. Otherwise
	 * the result is that of joinRtcChannel, which also needs a bound chat.
	 */
	boolean startRtcEngine(SurfaceView localRender, int rotate) {
		this.closeRtcEngine();
		try {
			this.rtcEngine = IRtcEngine.create(SdkCore.getContext(), StorageManager.getInstance().getPath(StorageType.TYPE_LOG));
		} catch (Exception e) {
			Logger.error(this.logTag, "rtcEngine create throw exception, e=" + e.getMessage());
			return false;
		}

		if(localRender != null) {
			this.rtcEngine.setCapturePreview(localRender);
		}

		if(rotate != -1) {
			this.rtcEngine.setDeviceOrientation(rotate);
		}

		return this.joinRtcChannel();
	}

	<T> boolean checkChatActive(AVChatCallback<T> callback, String tag) {
		// When no chat is bound, reports code -1 to the callback (if one is given) and logs the
		// tag as an error.
		boolean valid = this.chatInfo != null;
		if(!valid) {
			notifyFailed(callback, -1);
			Logger.error(this.logTag, tag);
		}

		return valid;
	}

	/**
	 * Null-safe, so internal callers may pass a null callback.
	 */
	static <T> void notifyFailed(AVChatCallback<T> callback, int code) {
		if(callback != null) {
			callback.onFailed(code);
		}

	}

	/**
	 * Builds the RtcConfig from the bound chat. Type AUDIO gives rtc_type 1, any other type gives
	 * 2. The token is the decimal chat id as bytes (chat id 123 gives the bytes of "123"), and the
	 * channel is the chat id itself.
	 */
	private boolean joinRtcChannel() {
		// With no bound chat it returns false without joining; the engine made by startRtcEngine
		// stays alive until closeRtcEngine.
		if(this.chatInfo == null) {
			return false;
		} else {
			this.rtcEngine.setObserver(this.rtcEventHandler);
			this.rtcConfig.rtc_type = this.chatInfo.getChatType() == AVChatType.AUDIO ? 1 : 2;
			this.rtcConfig.encrypt_token = Long.toString(this.chatInfo.getChatId()).getBytes();
			this.rtcConfig.channel = this.chatInfo.getChatId();
			this.rtcConfig.encrypt_type = 0;
			this.rtcConfig.user_type = 2;
			this.rtcConfig.peer_user_type = 2;
			this.rtcConfig.user_id = this.chatInfo.uid;
			ArrayList server = new ArrayList();
			server.add(this.chatInfo.turnServer);
			this.rtcConfig.turn = server;

			this.rtcConfig.proxy = this.chatInfo.proxyServer;
			// The returned config replaces the field, so server overrides apply on top of the
			// values set above.
			this.rtcConfig = RtcConfigUtil.applyServerConfig(this.chatInfo.rtcServerConfig, this.rtcConfig);
			// The video dimension comes from getQuality only when a VideoChatParam was supplied;
			// otherwise the engine keeps whatever the config already held.
			if(this.videoChatParam != null) {
				if(this.rtcConfig.video_optional_param == null) {
					this.rtcConfig.video_optional_param = new RtcConfig.VideoOptionalParam();
				}

				this.rtcConfig.video_optional_param.dimens = this.videoChatParam.getQuality();
			} else {
				Logger.info(this.logTag, "video param is null");
			}

			// An IllegalArgumentException from setRtcConfig is only printed, and joinChannel is
			// still attempted with the engine's existing config.
			try {
				this.rtcEngine.setRtcConfig(this.rtcConfig);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}

			boolean ret = this.rtcEngine.joinChannel();
			Logger.info(this.logTag, "startRtcEngine " + ret);
			// Connectivity monitoring starts only once the join succeeds.
			if(ret) {
				this.setMonitoring(true);
			}

			return ret;
		}
	}

	/**
	 * Leaves the channel before disposing. Nulling the field makes every engine-dependent getter
	 * return false and every setter do nothing.
	 */
	private void closeRtcEngine() {
		if(this.rtcEngine != null) {
			this.rtcEngine.leaveChannel();
			this.rtcEngine.dispose();
			this.rtcEngine = null;
			Logger.info(this.logTag, "closeRtcEngine completed");
		}

	}

	@Override
	public final void accept(VideoChatParam videoChatParam, AVChatCallback<Void> callback) {
		// The accept timeout is cancelled before the chat check, so it is gone even if accept
		// fails. The ringer stops as soon as the request is sent, and AcceptCallback receives the
		// video parameters for the engine start.
		this.handler.removeCallbacks(this.acceptTimeoutTask);
		if(this.checkChatActive(callback, "current chat info is null when invoke accept")) {
			NIMClient.getService(BitmapLoader.class).accept(this.chatInfo).setCallback(new AcceptCallback(this, callback, videoChatParam));
			this.ringer.stop();
		}

	}

	@Override
	public final void ackSwitchToVideo(boolean agree, VideoChatParam param, AVChatCallback<Void> callback) {
		if(this.checkChatActive(callback, "current chat info is null when invoke ack switch to video")) {
			// A null param keeps any previously stored VideoChatParam.
			if(param != null) {
				this.videoChatParam = param;
			}

			NIMClient.getService(BitmapLoader.class).sendControlCommand(this.chatInfo.getChatId(), agree?ControlCommand.SWITCH_AUDIO_TO_VIDEO_AGREE:ControlCommand.SWITCH_AUDIO_TO_VIDEO_REJECT).setCallback(new AckSwitchToVideoCallback(this, agree, callback));
		}

	}

	@Override
	public final void call(String uid, AVChatType type, VideoChatParam videoChatParam, AVChatNotifyOption option, AVChatCallback<AVChatData> callback) {
		// No chat check is made. The connecting tone starts at once and keeps playing until
		// CallRequestCallback stops it on failure, or something else does. The future is kept so
		// hangUp can abort the pending request.
		this.ringer.play(RingerType.CONNECTING);
		this.isIncoming = false;
		this.callFuture = NIMClient.getService(BitmapLoader.class).call(uid, type, option);
		this.callFuture.setCallback(new CallRequestCallback(this, videoChatParam, type, uid, callback));
	}

	@Override
	public final SurfaceView getSurfaceRender(String account) {
		// Maps the account to its uid through accountToUid, filled by bindChat.
		return this.rtcEngine == null?null:this.rtcEngine.getSurfaceRender(((Long)this.accountToUid.get(account)).longValue());
	}

	@Override
	public final void hangUp(AVChatCallback<Void> callback) {
		if(this.checkChatActive(callback, "current chat info is null when invoke hang up")) {
			Logger.info(this.logTag, "hangUp");
			// An incoming call not yet accepted is rejected, and its accept timeout is cancelled.
			if(this.isIncoming && !this.accepted) {
				this.handler.removeCallbacks(this.acceptTimeoutTask);
				NIMClient.getService(BitmapLoader.class).reject(this.chatInfo).setCallback(new ChatCallback(this, callback, "reject"));
			} else if(this.callFuture == null) {
				NIMClient.getService(BitmapLoader.class).hangUp(this.chatInfo.getChatId()).setCallback(new ChatCallback(this, callback, "hang up"));
			} else {
				// While the call request is still pending, the request is aborted and the method
				// returns early, skipping closeSession and the ringer stop below.
				Logger.info(this.logTag, "hang up before call has response, now abort call and hang up automatically");
				this.callFuture.abort();
				this.callFuture = null;
				return;
			}

			// The session closes right after the request is sent, without waiting for the server's
			// reply; ChatCallback only forwards that reply.
			this.closeSession();
			this.ringer.stop();
		}

	}

	@Override
	public final boolean hasMultipleCameras() {
		return this.rtcEngine == null?false:this.rtcEngine.hasMultipleCameras();
	}

	@Override
	public final boolean isFrontCamera() {
		return this.rtcEngine == null?false:this.rtcEngine.frontCameraIsSet();
	}

	@Override
	public final boolean isMute() {
		return this.rtcEngine == null?false:this.rtcEngine.audioMuteEnabled();
	}

	@Override
	public final boolean isRecording() {
		return this.rtcEngine != null?this.rtcEngine.isRecording():false;
	}

	@Override
	public final boolean isVideoSend() {
		return this.rtcEngine != null && !this.rtcEngine.videoMuteEnabled();
	}

	@Override
	public final void observeAVChatState(AVChatStateObserver observer, boolean register) {
		if(observer != null) {
			if(register) {
				this.stateObservers.add(observer);
			} else {
				this.stateObservers.remove(observer);
			}
		}

	}

	@Override
	public final void observeAutoHangUpForLocalPhone(Observer<Integer> observer, boolean register) {
		updateObservers(this.autoHangUpObservers, observer, register);
	}

	@Override
	public final void observeCalleeAckNotification(Observer<AVChatCalleeAckEvent> observer, boolean register) {
		updateObservers(this.calleeAckObservers, observer, register);
	}

	@Override
	public final void observeControlNotification(Observer<AVChatControlEvent> observer, boolean register) {
		updateObservers(this.controlObservers, observer, register);
	}

	@Override
	public final void observeHangUpNotification(Observer<AVChatCommonEvent> observer, boolean register) {
		updateObservers(this.hangUpObservers, observer, register);
	}

	@Override
	public final void observeIncomingCall(Observer<AVChatData> observer, boolean register) {
		updateObservers(this.incomingCallObservers, observer, register);
	}

	@Override
	public final void observeOnlineAckNotification(Observer<AVChatOnlineAckEvent> observer, boolean register) {
		updateObservers(this.onlineAckObservers, observer, register);
	}

	@Override
	public final void observeTimeoutNotification(Observer<AVChatTimeOutEvent> observer, boolean register) {
		updateObservers(this.timeoutObservers, observer, register);
	}

	@Override
	public final void pauseVideo() {
		// Acts only on a bound video chat whose engine is running video. Each direction is muted
		// only if it is active at that moment, and the boolean result is stored so resumeVideo can
		// undo it. The remote side uses uid -1L, as in resumeVideo.
		if(this.checkChatActive((AVChatCallback)null, "current chat is null when invoke pauseVideo") && this.chatInfo.getChatType() == AVChatType.VIDEO && this.rtcEngine != null && this.rtcEngine.isVideoRunning()) {
			if(this.rtcEngine.isVideoRunning() && this.rtcEngine.isSendingVideo()) {
				this.localVideoMuted = this.rtcEngine.setVideoMute(true);
			}

			if(this.rtcEngine.isVideoRunning() && this.rtcEngine.isReceivingVideo()) {
				this.remoteVideoMuted = this.rtcEngine.setUserVideoMuted(-1L, true);
			}

		}

	}

	@Override
	public final void requestSwitchToAudio(AVChatCallback<Void> callback) {
		if(this.checkChatActive(callback, "current chat info is null when invoke hang up")) {
			NIMClient.getService(BitmapLoader.class).sendControlCommand(this.chatInfo.getChatId(), ControlCommand.SWITCH_VIDEO_TO_AUDIO).setCallback(new SwitchToAudioCallback(this, callback));
		}

	}

	@Override
	public final void requestSwitchToVideo(VideoChatParam videoChatParam, AVChatCallback<Void> callback) {
		if(this.checkChatActive(callback, "current chat info is null when invoke switch to video")) {
			if(videoChatParam != null) {
				this.videoChatParam = videoChatParam;
			}

			NIMClient.getService(BitmapLoader.class).sendControlCommand(this.chatInfo.getChatId(), ControlCommand.SWITCH_AUDIO_TO_VIDEO).setCallback(new ChatCallback(this, callback, "request switch to video"));
		}

	}

	@Override
	public final void resumeVideo(boolean myself) {
		// Both branches undo only the mutes pauseVideo recorded; they differ in order. True
		// restores remote video first, false restores local video first.
		if(myself) {
			if(this.remoteVideoMuted) {
				this.rtcEngine.setUserVideoMuted(-1L, false);
				this.remoteVideoMuted = false;
			}

			if(this.localVideoMuted) {
				this.rtcEngine.setVideoMute(false);
				this.localVideoMuted = false;
			}
		} else {
			if(this.localVideoMuted) {
				this.rtcEngine.setVideoMute(false);
				this.localVideoMuted = false;
			}

			if(this.remoteVideoMuted) {
				this.rtcEngine.setUserVideoMuted(-1L, false);
				this.remoteVideoMuted = false;
			}
		}

	}

	@Override
	public final void setMute(boolean mute) {
		if(this.rtcEngine != null) {
			// Changes only the local engine; no control notification is sent to the peer (compare
			// toggleLocalAudio).
			this.rtcEngine.setAudioMute(mute);
		}

	}

	@Override
	public final void setRingerConfig(AVChatRingerConfig config) {
		this.ringer.config = config;
	}

	@Override
	public final void setSpeaker(boolean enable) {
		if(this.rtcEngine != null) {
			this.rtcEngine.setSpeaker(enable);
		}

	}

	@Override
	public final boolean speakerEnabled() {
		return this.rtcEngine == null?false:this.rtcEngine.speakerEnabled();
	}

	@Override
	public final boolean startRecord(AVChatCallback<Void> callback) {
		// The peer is notified only if the local recorder actually started. The return value
		// reflects local recording alone; the notification's outcome goes to the callback.
		boolean success = this.rtcEngine != null && this.rtcEngine.startRecorder();
		if(success) {
			NIMClient.getService(BitmapLoader.class).sendControlCommand(this.chatInfo.getChatId(), ControlCommand.NOTIFY_RECORD_START).setCallback(new ChatCallback(this, callback, "start record"));
		}

		return success;
	}

	@Override
	public final boolean stopRecord(AVChatCallback<Void> callback) {
		boolean success;
		// Succeeds only if the engine is currently recording, and only then is the stop
		// notification sent.
		if(this.rtcEngine != null && this.rtcEngine.isRecording()) {
			this.rtcEngine.stopRecorder();
			success = true;
		} else {
			success = false;
		}
		if(success) {
			NIMClient.getService(BitmapLoader.class).sendControlCommand(this.chatInfo.getChatId(), ControlCommand.NOTIFY_RECORD_STOP).setCallback(new ChatCallback(this, callback, "stop record"));
		}

		return success;
	}

	@Override
	public final void switchRender(String selfUid, String anotherUid) {
		if(this.rtcEngine != null) {
			this.rtcEngine.switchRender(((Long)this.accountToUid.get(selfUid)).longValue(), ((Long)this.accountToUid.get(anotherUid)).longValue());
		}

	}

	@Override
	public final void toggleCamera() {
		if(this.rtcEngine != null) {
			this.rtcEngine.switchCamera();
		}

	}

	@Override
	public final void toggleLocalAudio(boolean enable, AVChatCallback<Void> callback) {
		if(this.checkChatActive(callback, "current chat info is null when invoke toggle local audio")) {
			// Only sends the audio on/off notification to the peer; the engine's own mute is
			// changed through setMute.
			NIMClient.getService(BitmapLoader.class).sendControlCommand(this.chatInfo.getChatId(), enable?ControlCommand.NOTIFY_AUDIO_ON:ControlCommand.NOTIFY_AUDIO_OFF).setCallback(new ChatCallback(this, callback, "toggle local audio " + (enable?"on":"off")));
		}

	}

	@Override
	public final void toggleLocalVideo(boolean enable, AVChatCallback<Void> callback) {
		// A missing engine is reported as code -2 before the chat check. Otherwise the local video
		// mute applies at once, whatever the notification's outcome.
		if(this.rtcEngine == null) {
			notifyFailed(callback, -2);
		} else if(this.checkChatActive(callback, "current chat info is null when invoke toggle local video")) {
			this.rtcEngine.setVideoMute(!enable);
			NIMClient.getService(BitmapLoader.class).sendControlCommand(this.chatInfo.getChatId(), enable?ControlCommand.NOTIFY_VIDEO_ON:ControlCommand.NOTIFY_VIDEO_OFF).setCallback(new ChatCallback(this, callback, "toggle local video " + (enable?"on":"off")));
		}

	}

	/**
	 * Replaces chatInfo without closing a previous session. It copies each account/uid pair into
	 * both maps, so a duplicate account or uid overwrites the earlier entry.
	 */
	public final void bindChat(UpdateActivity avchatInfo) {
		this.chatInfo = avchatInfo;
		this.chatIds.add(Long.valueOf(avchatInfo.getChatId()));
		Iterator<Map.Entry<String, Long>> iterator = avchatInfo.accountUidMap.entrySet().iterator();

		while(iterator.hasNext()) {
			Map.Entry<String, Long> entry = iterator.next();
			this.uidToAccount.put(entry.getValue(), entry.getKey());
			this.accountToUid.put(entry.getKey(), entry.getValue());
		}

	}
}
