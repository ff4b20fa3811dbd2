/*
 * Handles a tap on a row of TeamListActivity according to selectUserType. SHARE_BCARD offers the
 * tapped team as a card to sendToId, and SHARE_CREATE_MEMBER toggles the row's check mark. None
 * opens the team chat, and SELECT_ID returns the team to the caller and finishes. Any other mode
 * ignores the tap.
 */
package com.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.netease.nim.demo.BCardUtils;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.fennevo.qzl.bean.MyTeam;
import com.fennevo.qzl.enums.SelectUserTypeEnum;
import com.fennevo.qzl.utils.UserDisplayUtils;

class TeamListItemClickListener implements AdapterView.OnItemClickListener
{
    final TeamListActivity activity;

    TeamListItemClickListener(TeamListActivity a)
    {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // position is used directly as an index into activity.myTeams, so the adapter must list
        // myTeams in the same order.
        if (activity.selectUserType == SelectUserTypeEnum.SHARE_BCARD) {
            UserDisplayUtils.showCardDialog(activity, activity.sendToId, BCardUtils.getBCardAttachmentByTeam(activity.myTeams.get(position).team));
        } else if (activity.selectUserType == SelectUserTypeEnum.SHARE_CREATE_MEMBER) {
            MyTeam mp = activity.myTeams.get(position);
            // Only the in-memory flag flips here; TeamListSelectConfirmCallback later collects the
            // checked rows.
            mp.isCheck = !mp.isCheck;

            activity.refreshList();
        } else if(activity.selectUserType == SelectUserTypeEnum.None) {
            SessionHelper.startTeamSession(activity.mContext, activity.myTeams.get(position).team.getId());
        } else if(activity.selectUserType == SelectUserTypeEnum.SELECT_ID) {
            MyTeam maccount = activity.myTeams.get(position);

            Intent intent = new Intent();
            // The result carries the team id, SessionTypeEnum.Team's value and the team name under
            // these three extra keys.
            intent.putExtra("ACCOUNT_ID", maccount.team.getId());
            intent.putExtra("SESSION_TYPE_CODE", SessionTypeEnum.Team.getValue());
            intent.putExtra("SEND_TO_NAME", maccount.team.getName());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
         }
     }
}
