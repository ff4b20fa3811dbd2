/*
 * Static entry points that start app server requests and NIM SDK calls, each paired with a
 * callback class from this package that finishes the work. Most open a loading dialog first and
 * leave its dismissal to the callback, so callers pass a Handler or CancellableHandler the
 * callback can dismiss through. Some flows chain calls: checkChatRoomFee, then
 * fetchChatroomDetail, then enterChatRoom2; grabPacket, then openPacketResult; checkSign, then
 * confirmSign. The package-private methods are later steps of those chains, called from the
 * callbacks.
 */
package com.fennevo.qzl.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import com.custom.adapter.CancellableHandler;
import com.custom.adapter.ClickCallback;
import com.custom.dialog.ProgressHelper;
import com.custom.utils.DownloadUtils;
import com.custom.utils.SmsCountdown;
import com.netease.nim.irecent.extension.PacketAttachment;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.fennevo.qzl.R;
import com.fennevo.qzl.bean.ChatRoom;
import com.fennevo.qzl.net.ResponseListener;
import com.ui.activity.TeamCardActivity;
import com.ui.dialog.SignInDialog;

/**
 * @desc 常用功能  包含聊天室功能
 */

public class RequestHelper {

    /**
     * 解散群
     */
    public static void leaveTeam(Activity context,CancellableHandler handler, Team team){
        ProgressHelper.showLoading(context, false);
        // team.getId() is read before the request, so team must be non-null;
        // FinishActivityCallback finishes this activity once the server confirms.
        ApiRequests.dismissTeam(context, handler, team.getId(), new FinishActivityCallback(handler,context));
    }

    /**
     * 根据群id申请加入群
     */
    public static void applyToJoinTeam(Activity context,CancellableHandler handler,String tid){
        ProgressHelper.showLoading(context,false);
        // The SDK result goes to TeamApplyCallback, which closes the loading dialog in every
        // branch: success, each failure code and exceptions.
        NIMClient.getService(TeamService.class).applyJoinTeam(tid, null).setCallback(new TeamApplyCallback(handler, context));
    }

    /**
     * 探测获取验证码成功后设置倒计时View更新并提示消息
     */
    public static void loadIntoView(Context context, Handler handler, TextView viewUpdater,String mobilePhone) {
        // The countdown is built here but started only by ViewUpdateCallback after the code
        // request succeeds, so a failed request never starts it.
        SmsCountdown smsCountdown = new SmsCountdown(context, handler, viewUpdater);
        ProgressHelper.showLoadingWithMessage(context, false, context.getString(R.string.loading_sms_verify_code));
        ApiRequests.getCaptcha(context, handler, mobilePhone, new ViewUpdateCallback(handler,context,smsCountdown));
    }

    /**
     * 回调更新用户个人信息
     * @param listener  支持外部回调
     */
    public static void refreshProfile(Context context, Handler handler, ClickCallback listener){
        // Loading shows only when a listener is given, and ProfileUpdateCallback dismisses only
        // under the same condition; the two checks must stay in step.
        if(listener != null) ProgressHelper.showLoading(context,false);
        ApiRequests.getMyProfile(context, handler, new ProfileUpdateCallback(listener,handler, context));
    }

    /**
     * 执行签到信息检查
     * @param listener  支持外部回调(跳过提示）
     */
    public static void checkSign(Context context, Handler handler,ResponseListener listener){
        // When AccountUtils.isManager is true the method returns with no request and no dialog.
        if(AccountUtils.isManager(context))return;
        // The reverse of refreshProfile: loading shows only when no listener is given, and
        // SignCallback dismisses under that same condition.
        if(listener == null) ProgressHelper.showLoading(context, false);
        ApiRequests.getSignInInfo(context, handler, new SignCallback(listener,handler,context));
    }

    /**
     * 聊天室接口验证
     */
    public static void checkChatRoomFee(Context context, Handler handler, ChatRoom room){
        ProgressHelper.showLoading(context, false);
        // ChatRoomJoinCallback gets the room itself so a paid-room confirmation can show its price
        // and reuse its roomId.
        ApiRequests.validateChatRoomJoin(context, handler, room.roomId, new ChatRoomJoinCallback(handler,context,room));
    }

    /**
     * 打开好友名片
     */
    public static void openFriendCard(Context context, Handler handler,String accountId){
        ProgressHelper.showLoading(context,false);
        ApiRequests.getProfile(context, handler, accountId, new FriendCardCallback(handler,context));
    }

    /**
     * 版本检查
     */
    public static void checkAppVersion(Context context, Handler handler, boolean needToast){
        // No loading dialog is shown. needToast becomes VersionCheckCallback's showWhenLatest, so
        // true makes it toast when the server reports no update.
        ApiRequests.getVersionInfo(context, handler, DownloadUtils.getVersionName(context), new VersionCheckCallback(needToast,context,handler));
    }

    /**
     * 发送Packet自定义消息并监听消息状态
     */
    public static void sendPacketMessage(Context context, PacketAttachment attachment){
        // The message goes to attachment.getTargetId() as a one-to-one session.
        IMMessage message = MessageBuilder.createCustomMessage(attachment.getTargetId(),SessionTypeEnum.P2P,attachment);
        NIMClient.getService(MsgService.class).sendMessage(message, true);
        // GiftSendObserver is built with this exact message, and the true flag registers it with
        // MsgServiceObserve after sending.
        Observer<IMMessage> messageObserver = new GiftSendObserver(message,context);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(messageObserver, true);
    }

    /**
     * 获取好友备用电话
     * @param targetAccount 目标用户id
     */
    public static void fetchPhoneNumber(Context context,String targetAccount){
        // A fresh CancellableHandler for each call, shared by the request and PhoneNumberCallback
        // so the callback can dismiss the dialog opened on the next line.
        CancellableHandler handler = new CancellableHandler();
        ProgressHelper.showLoading(context,false);
        ApiRequests.getAccountInfo(context, handler, targetAccount, new PhoneNumberCallback(handler, context));
    }

    /**
     * 群名片获取
     */
    public static void openTeamCard(Context context,String tid,boolean join){
        // A cached team opens the card at once with no request; otherwise TeamSearchCallback opens
        // it after an SDK search. The last TeamCardActivity.start argument is true here and false
        // from TeamSearchCallback.
        Team team = TeamDataCache.getInstance().getTeamById(tid);
        if(team != null){
            TeamCardActivity.start(context, team, join, true);
        }else {
            ProgressHelper.showLoading(context,false);
            // new Handler() binds to the calling thread's Looper, so this branch must run on a
            // thread that has one, such as the main thread.
            Handler handler = new Handler();
            NIMClient.getService(TeamService.class).searchTeam(tid)
                    .setCallback(new TeamSearchCallback(handler,context,join));

        }
    }

    /**
     * 发送手机绑定请求
     */
    public static void requestPhoneBinding(Context context, CancellableHandler handler,String backupPhone){
        // No loading dialog here, matching ErrorOnlyCallback, which only toasts errors.
        ApiRequests.acceptFriend(context, handler, backupPhone, new ErrorOnlyCallback(context));
    }

    /**
     * 获取聊天室详情并打开详情页
     */
    public static void openChatroomDetail(Context context, Handler handler,String roomId){
        ProgressHelper.showLoading(context,false);
        ApiRequests.getChatRoomDetail(context, handler, roomId, new ChatroomDetailCallback(handler,context));
    }


    /**
     * 进行签到
     */
    static void confirmSign(Context context, Handler handler, SignInDialog dialog, ResponseListener listener){
        // Called from SignDialogCallback. On success SignConfirmCallback dismisses the passed
        // SignInDialog and forwards to listener.
        ProgressHelper.showLoading(context,false);
        ApiRequests.signUpDaily(context, handler, new SignConfirmCallback(handler,context,dialog,listener));
    }

    /**
     * 进行红包抢夺
     */
    public static void grabPacket(Context context,String packetId){
        Handler handler = new Handler();
        ProgressHelper.showLoading(context,false);
        // packetId goes into PacketGrabCallback so the result can be fetched later without the
        // caller passing it again.
        ApiRequests.grabRedPacket(context, new Handler(), packetId, new PacketGrabCallback(handler, context, packetId));
    }

    /**
     * 进入聊天室
     */
    static void enterChatRoom2(Context context, Handler handler,ChatRoom chatRoom){
        // No loading dialog is opened here; this step runs while the one from checkChatRoomFee or
        // ChatRoomPayCallback is still showing.
        final EnterChatRoomData data = new EnterChatRoomData(chatRoom.roomId);
        NIMClient.getService(ChatRoomService.class).enterChatRoom(data).setCallback(new EnterChatRoomCallback(handler, context, chatRoom));
    }

    /**
     * 进入聊天室 进行聊天室状态查询
     */
    static void fetchChatroomDetail(Context context, Handler handler,String roomId){
        // Also opens no loading dialog, since both callers, ChatRoomJoinCallback and
        // ChatRoomPayCallback, already have one showing.
        ApiRequests.joinChatRoom(context, handler, roomId, new ChatroomDetailLoadCallback(handler,context));
    }

    /**
     * 获取抢夺结果
     */
    static void openPacketResult(Context context, Handler handler,String packetId){
        // TextUtils.isEmpty treats null and zero length alike, so either returns with no request
        // and no callback.
        if(TextUtils.isEmpty(packetId)){
            return;
        }
        ApiRequests.getRedPacket(context, handler, packetId, new PacketResultCallback(handler, context));
    }
}
