/*
 * Static helpers that fill views with user, team and location details. Most of them read the
 * signed-in user from UserManager and fall back to defaults when the user or profile is missing.
 * The star helpers map a code to a rating from 0 to 4, and the card helper wires up a share dialog
 * whose confirm closes the activity with the card as its result.
 */
package com.fennevo.qzl.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.custom.account.AppGlobals;
import com.custom.account.UserManager;
import com.custom.cbean.CodeValue;
import com.custom.cbean.Profile;
import com.custom.cbean.TeamExtra;
import com.custom.cbean.User;
import com.custom.cenums.StatusEnum;
import com.custom.widget.CircleImageView;
import com.netease.nim.irecent.ExtraUtils;
import com.netease.nim.irecent.RecentViewHolderAsync;
import com.netease.nim.irecent.extension.CardAttachment;
import com.netease.nimlib.sdk.team.model.Team;
import com.fennevo.qzl.R;
import com.fennevo.qzl.enums.GenderEnum;
import com.fennevo.qzl.enums.PositionEnum;
import com.ui.dialog.CardShareDialog;
import com.ui.widget.StarsEvaluate;

import java.io.FileNotFoundException;

/**
 * 用户信息显示工具类
 */
public class UserDisplayUtils {
    /**
     * Decodes the image behind a content Uri through the app-wide content resolver. It returns
     * null when the Uri cannot be opened, and BitmapFactory also returns null when the data is not
     * a decodable image.
     */
    public static Bitmap loadBitmap(Uri uri) {
        Bitmap image = null;
        try {
            // 读取uri所在的图片 
            image = BitmapFactory.decodeStream(AppGlobals.getAppContext().getContentResolver().openInputStream(uri));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return image;
    }

    /**
     * The name passes through RecentViewHolderAsync.getName before joining, e.g. "Acme",
     * "Manager", "Li" gives "Acme-Manager-Li"; with no user or profile the result is an empty
     * string.
     */
    public static String getCurrentUserCompany(Context context) {
        User user = UserManager.getInstance().getUser(context);
        String companyIntro = "";
        if (user != null && user.profile != null) {
            companyIntro = combineInfo(user.profile.companyName,
                    user.profile.companyPostName,
                    RecentViewHolderAsync.getName(user.profile.name));
        }
        return companyIntro;
    }

    /**
     * @param part1 如：公司
     * @param part2 如：职务
     * @param part3 如：姓名
     * @return String
     */
    private static String combineInfo(String part1, String part2, String part3) {
        String total = "";
        if (!TextUtils.isEmpty(part1)) {
            total += part1;
        }
        if (!TextUtils.isEmpty(part2)) {
            total += "-" + part2;
        }
        if (!TextUtils.isEmpty(part3)) {
            total += "-" + part3;
        }
        return total;
    }

    /**
     * Confirming the dialog goes through CardResultCallback, which sets RESULT_OK with the
     * attachment and finishes the given activity.
     */
    public static void showCardDialog(Activity activity, String header, CardAttachment cardAttachment) {
        CardShareDialog cardDialog = new CardShareDialog(activity);
        cardDialog.showSendTo(header, cardAttachment);
        cardDialog.setConfirmCallback(new CardResultCallback(cardAttachment,activity));
        cardDialog.show();
    }

    /**
     * The high-resolution avatar is used only when present; in every other case a null path is
     * passed, leaving the default image to setHeadImage.
     */
    public static void loadCurrentUserAvatar(Context context, CircleImageView avatar) {
        User owner = UserManager.getInstance().getUser(context);

        if (owner != null && owner.profile != null) {
            if (!TextUtils.isEmpty(owner.profile.avatarHd)) {
                RecentViewHolderAsync.setHeadImage(context, avatar, owner.profile.avatarHd);
            } else {
                RecentViewHolderAsync.setHeadImage(context, avatar, null);
            }
        } else {
            RecentViewHolderAsync.setHeadImage(context, avatar, null);
        }

    }

    /**
     * JOB_ELITE gives 1 star, BIG_BOSS 2, MANITO 3, HIGHER_UPS 4, and any other code 0. codeValue
     * must not be null, since its name is read first.
     */
    public static void showIdentityStars(CodeValue codeValue, TextView label, StarsEvaluate stars) {
        label.setText("身份:" + codeValue.name);
        if (StatusEnum.compareCode(StatusEnum.JOB_ELITE, codeValue.code)) {
            stars.setVal(1);
        } else if (StatusEnum.compareCode(StatusEnum.BIG_BOSS, codeValue.code)) {
            stars.setVal(2);
        } else if (StatusEnum.compareCode(StatusEnum.MANITO,codeValue.code)) {
            stars.setVal(3);
        } else if (StatusEnum.compareCode(StatusEnum.HIGHER_UPS,codeValue.code)) {
            stars.setVal(4);
        } else {
            stars.setVal(0);
        }
    }

    /**
     * The two values form a pair such as province and city. When the second value has a name, the
     * two names are joined with no separator, e.g. "A" and "B" give "AB". Otherwise the first name
     * is shown alone, or the placeholder when that name is empty too.
     */
    public static void showCodeNames(CodeValue industry, CodeValue position, TextView view) {
        String camposition = "未设置";
        if (position != null && !TextUtils.isEmpty(position.name)) {
            camposition = industry.name + position.name;
        } else if (!TextUtils.isEmpty(industry.name)) {
            camposition = industry.name;
        }
        view.setText(camposition);
    }

    /**
     * A null profile leaves the view's text unchanged.
     */
    public static void showProfileLocation(Profile profile, TextView view) {
        if (profile != null) {
            showCodeNames(profile.province, profile.city, view);
        }
    }

    /**
     * Province and city come from the team's extra data; nothing is set when the team has none.
     */
    public static void showTeamLocation(Team team, TextView view) {
        TeamExtra extra = ExtraUtils.getTeamExtra(team);
        if (extra != null) {
            showCodeNames(extra.province, extra.city, view);
        }
    }

    public static void setGenderIcon(String gender, ImageView icon) {
        // Any gender that does not match MALE gets the female icon.
        if (GenderEnum.compareCode(GenderEnum.MALE, gender)) {
            icon.setImageResource(R.drawable.icon_male);
        } else {
            icon.setImageResource(R.drawable.icon_female);
        }
    }

    /**
     * Uses the same pattern as showIdentityStars: RONIN gives 1, CITIZENS 2, MIDDLE_CLASS 3, RICH
     * 4, and anything else 0.
     */
    public static void showPositionStars(CodeValue codeValue, TextView label, StarsEvaluate stars) {
        label.setText("地位:" + codeValue.name);
        if (PositionEnum.compareCode(PositionEnum.RONIN, codeValue.code)) {
            stars.setVal(1);
        } else if (PositionEnum.compareCode(PositionEnum.CITIZENS,codeValue.code)) {
            stars.setVal(2);
        } else if (PositionEnum.compareCode(PositionEnum.MIDDLE_CLASS, codeValue.code)) {
            stars.setVal(3);
        } else if (PositionEnum.compareCode(PositionEnum.RICH,codeValue.code)) {
            stars.setVal(4);
        } else {
            stars.setVal(0);
        }
    }
}
