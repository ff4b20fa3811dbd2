/*
 * Applies user, profile and team extension data to list rows, contact rows and profile headers.
 * Each method gets a UserExtra, TeamExtra or Profile, either from ExtraUtils or from its argument,
 * and then picks a label icon and nickname colour, or sets the crown, the VIP badge and the
 * avatar. User labels all pass through setVLabelByConditions, which calls one of the small setters
 * that change the label ImageView and the name TextView together. Team views pass through
 * setTeamViewByExtra or setTeamImageByExtra. The avatar paths here use setHeadImage, which first
 * shows the default avatar bitmap and then asks the AsyncImageLoader from UserManager to load the
 * network image into the same view.
 */
package com.netease.nim.irecent;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.custom.account.UserManager;
import com.custom.cbean.CodeValue;
import com.custom.cbean.Profile;
import com.custom.cbean.TeamExtra;
import com.custom.cbean.UserExtra;
import com.custom.cenums.StatusEnum;
import com.custom.cenums.TeamtypeEnum;
import com.custom.cenums.VerifyTypeEnum;
import com.custom.utils.AsyncImageLoader;
import com.custom.widget.CircleImageView;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.contact.core.item.ContactItem;
import com.netease.nim.uikit.recent.viewholder.RecentViewHolder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/**
 * 最近会话列表ViewHolder（支持异步加载数据）
 */
public class RecentViewHolderAsync {

    /**
     * Falls back to the fixed placeholder "无名" when the nickname is null or empty, so callers
     * always get text they can display.
     */
    public static String getName(String nickname) {
        return TextUtils.isEmpty(nickname) ? "无名" : nickname;
    }

    /***************************** Item显示 **************************************/

    // 蓝标
    private static void setBlueV(Context context, ImageView imgLabel, TextView nickText) {
        imgLabel.setVisibility(View.VISIBLE);
        imgLabel.setImageResource(R.drawable.icon_v_blue);
        nickText.setTextColor(context.getResources().getColor(
                R.color.color_black_222222));
    }

    // 普通显示,没有标签,黑字
    public static void setNormal(Context context, ImageView imgLabel, TextView nickText) {
        // Uses GONE rather than INVISIBLE, so the missing icon takes no space beside the name. The
        // text colour is reset as well, because the same views may have shown a yellow name
        // before.
        imgLabel.setVisibility(View.GONE);
        nickText.setTextColor(context.getResources().getColor(
                R.color.color_black_222222));
    }

    // 黄标、黄字
    private static void setYellowV(Context context, ImageView imgLabel, TextView nickText) {
        imgLabel.setVisibility(View.VISIBLE);
        imgLabel.setImageResource(R.drawable.icon_v);
        // Only this variant colours the name yellow; it is used for the special status codes. A
        // super-verified account instead gets the yellow icon with the dark name from
        // setYellowVNormalText.
        nickText.setTextColor(context.getResources().getColor(R.color.text_yellow));
    }

    // 黄标,普通字体颜色
    private static void setYellowVNormalText(Context context, ImageView imgLabel, TextView nickText) {
        imgLabel.setVisibility(View.VISIBLE);
        imgLabel.setImageResource(R.drawable.icon_v);
        nickText.setTextColor(context.getResources().getColor(
                R.color.color_black_222222));
    }

    /*****************************
     * 1.最近会话列表
     *******************************************/

    public static void setRecentExtraData(final Context context, RecentContact recent, final RecentViewHolder holder) {
        // Sessions that are neither P2P nor Team leave the holder's label and team views as they
        // were.
        if (recent.getSessionType() == SessionTypeEnum.P2P) {
            setRecentUserExtraData(context, recent, holder);
        } else if (recent.getSessionType() == SessionTypeEnum.Team) { // 群聊
            setRecentTeamExtraData(context, recent, holder);
        }
    }

    // 最近联系人扩展数据
    private static void setRecentUserExtraData(Context context, RecentContact recent, RecentViewHolder holder) {
        UserExtra userExtra = ExtraUtils.getUserExtraByRecent(context, recent);
        // A missing extra or a missing status both fall back to the plain look, even for a
        // verified user. setVLabelByUserExtra instead still evaluates the verified flag when only
        // the status is null.
        if (userExtra == null || userExtra.status == null) {
            setNormal(context, holder.imgPersonalV, holder.tvNickname);
            return;
        }

        setVLabelByConditions(context, userExtra.status, userExtra.verified,
                userExtra.verifiedType, holder.imgPersonalV, holder.tvNickname);
    }

    // 群列表扩展数据
    private static void setRecentTeamExtraData(Context context, RecentContact recent, RecentViewHolder holder) {
        // Group rows set the crown, the VIP badge and the group avatar in holder.imgHead from the
        // TeamExtra; a null extra is handled inside setTeamViewByExtra.
        TeamExtra teamExtra = ExtraUtils.getTeamExtraByRecent(recent);
        setTeamViewByExtra(teamExtra, holder.imgVip, holder.imgCrown, holder.imgHead, context);
    }

    /***************************** 2.1通讯录 **************************************/

    // 联系人扩展数据
    public static void setContactItemExtraData(Context context, ContactItem contactItem, ImageView imgLabel,
                                               TextView nickText, TextView intro) {
        // Looks the contact up by its account id. When no extra data exists, the intro text and
        // the label are left untouched, not cleared.
        UserExtra userExtra = ExtraUtils.getUserExtraByAccount(context, contactItem.getContact().getContactId());
        if (userExtra == null) {
            return;
        }

        // The intro line is built from company name and job title by ExtraUtils.getIntroStr. The
        // label is then changed only when a status code is present.
        intro.setText(ExtraUtils.getIntroStr(userExtra.companyName, userExtra.companyPostName));
        if (userExtra.status != null) {
            setVLabelByConditions(context, userExtra.status, userExtra.verified,
                    userExtra.verifiedType, imgLabel, nickText);
        }
    }

    /********************************* 2.2聊天资料页面 *********************************/

    public static void setV(CodeValue code, ImageView imageView) {
        // Chooses the icon from the verification type alone and ignores status: NORMAL_VERIFY
        // shows the blue V and SUPER_VERIFY the yellow one.
        if (VerifyTypeEnum.compareCode(VerifyTypeEnum.NORMAL_VERIFY, code)) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.icon_v_blue);
        } else if (VerifyTypeEnum.compareCode(VerifyTypeEnum.SUPER_VERIFY, code)) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.icon_v);
        }
    }

    // NIM用户扩展数据
    public static void setVLabelByNimUserInfo(Context context, NimUserInfo userInfo,
                                              ImageView imgLabel, TextView nickText) {
        // Reads the extension data carried on the NIM user record and delegates to
        // setVLabelByUserExtra, so a null result still resets the label to normal.
        UserExtra userExtra = ExtraUtils.getUserExtraByUser(userInfo);
        setVLabelByUserExtra(context, userExtra, imgLabel, nickText);
    }

    // 设置用户扩展
    public static void setVLabelByUserExtra(Context context, UserExtra userExtra,
                                            ImageView imgLabel, TextView nickText) {
        // A null extra is passed on as no status and not verified, which ends in the plain branch.
        // For example, a user whose extension could not be read shows a hidden label and a dark
        // name.
        if (userExtra == null) {
            setVLabelByConditions(context, null, false, null, imgLabel, nickText);
            return;
        }

        setVLabelByConditions(context, userExtra.status, userExtra.verified,
                userExtra.verifiedType, imgLabel, nickText);
    }

    public static void setVLabelByProfile(Context context, Profile profile,
                                          ImageView imgLabel, TextView nickText) {
        // Unlike the other entry points there is no null check here, so profile must be non-null.
        setVLabelByConditions(context, profile.status, profile.verified,
                profile.verifiedType, imgLabel, nickText);
    }

    // 用户标签显示控制
    private static void setVLabelByConditions(Context context, CodeValue status, boolean isVerify,
                                              CodeValue verifiedType, ImageView imgLabel, TextView nickText) {
        // 黄标
        if (StatusEnum.compareCode(StatusEnum.MANITO, status)) {
            // Status is checked before verification. Any of MANITO, HIGHER_UPS, CUSTOMER_SERVICE
            // or MEM_MANAGER gives the yellow icon and yellow name, even for an unverified user.
            // Only without such a status does the verified flag matter. For example, status null,
            // verified true and type NORMAL_VERIFY ends in setBlueV, while verified false ends in
            // setNormal whatever the type.
            setYellowV(context, imgLabel, nickText);
        } else if (StatusEnum.compareCode(StatusEnum.HIGHER_UPS, status)) {
            setYellowV(context, imgLabel, nickText);
        } else if (StatusEnum.compareCode(StatusEnum.CUSTOMER_SERVICE, status)) {
            setYellowV(context, imgLabel, nickText);
        } else if (StatusEnum.compareCode(StatusEnum.MEM_MANAGER, status)) {
            setYellowV(context, imgLabel, nickText);
        } else if (!isVerify) {
            // 普通
            setNormal(context, imgLabel, nickText);
        } else { // 已认证
            // Being verified is not enough for an icon, because the type decides: verified with a
            // null type still looks plain.
            if (verifiedType == null) { // 认证类型为空
                setNormal(context, imgLabel, nickText);
            } else if (VerifyTypeEnum.compareCode(VerifyTypeEnum.NORMAL_VERIFY, verifiedType)) { // 蓝标
                setBlueV(context, imgLabel, nickText);
            } else if (VerifyTypeEnum.compareCode(VerifyTypeEnum.SUPER_VERIFY, verifiedType)) { // 黄标
                // Super verification reuses the yellow icon but keeps the dark name, which sets it
                // apart from the special-status look.
                setYellowVNormalText(context, imgLabel, nickText);
            }
        }
    }

    /***************************** 3.群列表 *********************************/

    // 我的群 - 列表ITEM头像显示（包括超级群皇冠）
    public static void setTeamViewByTeam(Team team, ImageView vip, ImageView crown, CircleImageView head, Context context) {
        // Resolves the TeamExtra from the team object and reuses the shared team rendering, so the
        // group list shows the same badges as the recent list.
        TeamExtra teamExtra = ExtraUtils.getTeamExtra(team);
        setTeamViewByExtra(teamExtra, vip, crown, head, context);
    }

    // 群列表头像扩展数据（包括超级群皇冠）
    public static void setTeamViewByExtra(TeamExtra teamExtra, ImageView imgVip, ImageView imgCrown, ImageView headImaeView, Context context) {
        // With no extension data, both badges are hidden and only the default avatar is shown,
        // since setHeadImage skips the network load for a null URL.
        if (teamExtra == null) {
            imgCrown.setVisibility(View.GONE);
            imgVip.setVisibility(View.GONE);
            setHeadImage(context, headImaeView, null);
            return;
        }

        // The crown follows the crowned flag alone, independently of the group type.
        if (teamExtra.crowned) {
            imgCrown.setVisibility(View.VISIBLE);
        } else {
            imgCrown.setVisibility(View.GONE);
        }

        // vip
        if (TeamtypeEnum.compareCode(TeamtypeEnum.SUPER_GROUP, teamExtra.type.code)) {

            // Only SUPER_GROUP shows the VIP badge; every other type hides it explicitly.
            imgVip.setVisibility(View.VISIBLE);
        } else {
            imgVip.setVisibility(View.GONE);
        }
        // The avatar is always set last: first the default, then the HD avatar URL if one exists.
        setHeadImage(context, headImaeView, teamExtra.avatarHd);
    }

    // 群名片：群类型文字与头像
    public static void setTeamCardBg(Context context, Team team, CircleImageView imaeView, TextView tvGroupType) {
        // Uses the same TeamExtra lookup as the list but renders the group card: the type label
        // reads "(高级群)" for SUPER_GROUP and "(普通群)" otherwise. Without an extra, only the default
        // avatar is set and the type label keeps its previous text.
        TeamExtra teamExtra = ExtraUtils.getTeamExtra(team);
        if (teamExtra == null) {
            setHeadImage(context, imaeView, null);
            return;
        }
        if (TeamtypeEnum.compareCode(TeamtypeEnum.SUPER_GROUP, teamExtra.type)) {
            tvGroupType.setText("(高级群)");
        } else {
            tvGroupType.setText("(普通群)");
        }
        setHeadImage(context, imaeView, teamExtra.avatarHd);
    }

    /*************************** 4 NIM **********************************/

    /**
     * 根据群ID设置群头像
     */
    public static void setTeamImageById(Context context, String teamId, HeadImageView headImageView) {
        // Fetches the team extension by id. When nothing is found, setTeamImageByExtra shows only
        // the default avatar.
        TeamExtra teamExtra = ExtraUtils.getTeamExtraById(teamId);
        setTeamImageByExtra(context, teamExtra, headImageView);
    }

    public static void setTeamImgData(Context context, RecentContact recent, HeadImageView headImageView) {
        // Same as setTeamImageById, but the extension comes from the recent-session entry.
        TeamExtra teamExtra = ExtraUtils.getTeamExtraByRecent(recent);
        setTeamImageByExtra(context, teamExtra, headImageView);
    }

    // 设置群头像（参数是群扩展数据）
    private static void setTeamImageByExtra(Context context, TeamExtra teamExtra, HeadImageView headImageView) {
        // A missing extra becomes a null URL, which leaves just the default avatar.
        setHeadImage(context, headImageView, teamExtra != null ? teamExtra.avatarHd : null);
    }

    /*****************************
     * 异步加载图片
     **************************************/

    // 只加载头像（不加载默认），地址为空则不加载
    public static void setHeadImageNoDefault(Context context, ImageView imageView, String imgUrl) {
        // 先加载网络图片
        if (!TextUtils.isEmpty(imgUrl)) {
            // A null or empty URL skips the load entirely, so whatever the view shows stays. The
            // loader is fetched from UserManager on each call, and if it is null nothing is loaded
            // either.
            AsyncImageLoader loader = UserManager.getInstance().getImageProcessor(context);
            if (loader != null) {
                loader.loadImage(imageView, imgUrl, loader, context);
            }
        }
    }

    // 显示默认头像
    public static void setDefaultImage(Context context, ImageView imageView) {
        // The default avatar bitmap comes from UserManager for the given context and is set
        // immediately, before any network load.
        Bitmap bitmap = UserManager.getInstance().getDefaultAvatar(context);
        imageView.setImageBitmap(bitmap);
    }

    // 设置头像（默认+网络）
    public static void setHeadImage(Context context, ImageView imageView, String imgUrl) {

        // 先加载默认图
        setDefaultImage(context, imageView);

        // 再加载网络图片
        setHeadImageNoDefault(context, imageView, imgUrl);
    }

    // 根据头像做默认值
    public static void setHeadImgByProfile(Context context, CircleImageView head, Profile profile) {
        // A null profile is treated like a missing URL, so the head shows only the default avatar.
        String avatarHdUrl = profile != null ? profile.avatarHd : null;
        setHeadImage(context, head, avatarHdUrl);
    }
}
