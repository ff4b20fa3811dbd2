/*
 * Builds business-card payloads from a recent contact, a user info, a profile, a team or a chat
 * room, either as a CardAttachment or as a JSONObject. Each builder picks a CardEnum code for the
 * card type, then fills account, name, intro and image URL from the source object or from
 * ExtraUtils and the user and team caches. Every method is a stateless static helper that returns
 * null when its input is null, so callers must check the result before sending it.
 */
package com.netease.nim.demo;

import android.content.Context;

import com.custom.cbean.Profile;
import com.custom.cenums.CardEnum;
import com.netease.nim.irecent.ExtraUtils;
import com.netease.nim.irecent.RecentViewHolderAsync;
import com.netease.nim.irecent.extension.CardAttachment;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.fennevo.qzl.bean.ChatRoom;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 名片转换工具类
 */
public class BCardUtils {

    //通过联系人，获取名片Attachment
    public static CardAttachment getBCardAttachmentByRecentContact(Context context, RecentContact recent){
        // A null contact yields null rather than an empty card.
        if(recent == null){
            return null;
        }else{

            CardAttachment cardAttachment = new CardAttachment();
            // Type and account are set before the user lookup, so if ExtraUtils.getUserByAccount
            // returns null the card still has a type and account but no name, image or intro.
            if(recent.getSessionType() == SessionTypeEnum.P2P){
                cardAttachment.setCardType(CardEnum.PERSONNEL_CARD.getCode());
                cardAttachment.setCardAccount(recent.getContactId());
                NimUserInfo userInfo = ExtraUtils.getUserByAccount(context,recent.getContactId());
                if(userInfo != null){
                    cardAttachment.setCardName(userInfo.getName());
                    cardAttachment.setCardImgUrl(userInfo.getAvatar());
                    cardAttachment.setCardIntro(ExtraUtils.getIntroByNimUserInfo(userInfo));
                }
            }else if(recent.getSessionType() == SessionTypeEnum.Team){
                cardAttachment.setCardType(CardEnum.GROUP_CARD.getCode());
                cardAttachment.setCardAccount(recent.getContactId());
                // The team comes from TeamDataCache; when the cache has no entry for this id, only
                // type and account are filled.
                Team team = TeamDataCache.getInstance().getTeamById(recent.getContactId());
                if(team != null){
                    cardAttachment.setCardName(team.getName());
                    cardAttachment.setCardIntro(team.getIntroduce());
                    cardAttachment.setCardImgUrl(ExtraUtils.getTeamImgUrlByTeam(team));
                }
            }
            return cardAttachment;
        }
    }


    //通过NimUserInfo获取名片Attachment
    public static CardAttachment getBCardAttachmentByNimUserInfo(NimUserInfo userInfo){

        if(userInfo == null){
            return null;
        }else{

            CardAttachment cardAttachment = new CardAttachment();
            cardAttachment.setCardType(CardEnum.PERSONNEL_CARD.getCode());
            cardAttachment.setCardAccount(userInfo.getAccount());
            cardAttachment.setCardImgUrl(userInfo.getAvatar());
            cardAttachment.setCardName(userInfo.getName());
            cardAttachment.setCardIntro(ExtraUtils.getIntroByNimUserInfo(userInfo));
            return cardAttachment;
        }


    }

    //通过profile获取名片Attachment
    public static CardAttachment getBCardAttachmentByProfile(Profile profile){

        if(profile == null){
            return null;
        }else{
            CardAttachment cardAttachment = new CardAttachment();
            cardAttachment.setCardType(CardEnum.PERSONNEL_CARD.getCode());
            // Appending "" turns the numeric userId into the account string, so a userId of 42
            // gives the account "42".
            cardAttachment.setCardAccount(profile.userId+"");
            // The display name goes through RecentViewHolderAsync.getName rather than using
            // profile.name directly, and the JSON builder below does the same.
            cardAttachment.setCardName(RecentViewHolderAsync.getName(profile.name));
            cardAttachment.setCardIntro(ExtraUtils.getIntroStr(profile.companyName,profile.companyPostName));
            cardAttachment.setCardImgUrl(profile.avatarHd);
            return cardAttachment;
        }
    }

    //通过邀请身份
    public static CardAttachment getCertificateBy(Profile profile){

        if(profile == null){
            return null;
        }else{
            CardAttachment cardAttachment = new CardAttachment();
            cardAttachment.setCardType(CardEnum.INVITE_CERTIFICATE.getCode());
            cardAttachment.setCardAccount(profile.userId+"");
            cardAttachment.setCardIntro("我是"+RecentViewHolderAsync.getName(profile.name)+",邀请您为我的身份认证");
            cardAttachment.setCardImgUrl(profile.avatarHd);
            return cardAttachment;
        }
    }

    //个人名片Json
    public static JSONObject getBCardAttachmentJsonByProfile(Profile profile){

        // Starting from null lets a null profile return null, matching the attachment builders.
        JSONObject object =null;
        if(profile == null){
            return object;
        }else{
            object = new JSONObject();
            try {
                // The keys match the CardAttachment field names, so this JSON carries the same
                // personal card as getBCardAttachmentByProfile.
                object.put("cardType",CardEnum.PERSONNEL_CARD.getCode());
                object.put("cardName",RecentViewHolderAsync.getName(profile.name));
                // Unlike the attachment path, userId is put as its raw value, not converted to a
                // string.
                object.put("cardAccount",profile.userId);
                object.put("cardIntro",ExtraUtils.getIntroStr(profile.companyName,profile.companyPostName));
                object.put("cardImgUrl",profile.avatarHd);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return object;
        }
    }


    //通过联系人获取名称
    public static String getNameByRecentContact(RecentContact recent){
        if(recent == null){
            return  null;
        }else{

            if(recent.getSessionType() == SessionTypeEnum.P2P){
                // The P2P name comes from NimUserInfoCache by contact id.
                return NimUserInfoCache.getInstance().getUserName(recent.getContactId());
            }else if(recent.getSessionType() == SessionTypeEnum.Team){
                return TeamDataCache.getInstance().getTeamName(recent.getContactId());
            }else{
                // Other session types give an empty string, which differs from the null returned
                // for a null contact.
                return "";
            }
        }
    }

    //群名片Json
    public static JSONObject getBCardAttachmentGroupJsonByTeam(Team team){

        JSONObject object =null;
        if(team == null){
            return object;
        }else{
            object = new JSONObject();
            try {
                // Team cards use the GROUP_CARD code, with the team id as the account, as in
                // getBCardAttachmentByTeam.
                object.put("cardType",CardEnum.GROUP_CARD.getCode());
                object.put("cardName",team.getName());
                object.put("cardAccount",team.getId());
                object.put("cardIntro",team.getIntroduce());
                object.put("cardImgUrl",ExtraUtils.getTeamImgUrlByTeam(team));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return object;
        }
    }
    //通过Team 获取名片Attachment
    public static CardAttachment getBCardAttachmentByTeam(Team team){
        if(team == null){
            return null;
        }else{
            CardAttachment cardAttachment = new CardAttachment();
            cardAttachment.setCardType(CardEnum.GROUP_CARD.getCode());
            cardAttachment.setCardAccount(team.getId());
            cardAttachment.setCardName(team.getName());
            cardAttachment.setCardIntro(team.getIntroduce());
            // The image URL comes from ExtraUtils.getTeamImgUrlByTeam, so team cards from either
            // builder use the same image.
            cardAttachment.setCardImgUrl(ExtraUtils.getTeamImgUrlByTeam(team));
            return cardAttachment;
        }
    }



    //通过 ChatRoom获取名片Attachment
    public static CardAttachment getCardAttachmentByChatRoomSelf(ChatRoom room){
        if(room == null){
            return null;
        }else{
            CardAttachment cardAttachment = new CardAttachment();
            // Chat room cards use the room id as the account and the announcement as the intro.
            cardAttachment.setCardType(CardEnum.CHAT_ROOM.getCode());
            cardAttachment.setCardAccount(room.roomId);
            cardAttachment.setCardName(room.name);
            cardAttachment.setCardIntro(room.announcement);
            // The image comes from the room master's avatar. With no master, the card has no image
            // URL, but the other fields are still set.
            if(room.master != null){
                cardAttachment.setCardImgUrl(room.master.avatarHd);
            }
            return cardAttachment;
        }
    }


}
