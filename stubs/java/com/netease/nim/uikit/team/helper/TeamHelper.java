// Stand-in for the IM UI kit's TeamHelper: member order and the invite picker's option.
package com.netease.nim.uikit.team.helper;

import com.netease.nim.uikit.contact.core.item.ContactIdFilter;
import com.netease.nim.uikit.contact_selector.activity.ContactSelectActivity;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.Comparator;
import java.util.List;

public class TeamHelper {
    /** Owner first, then managers, then the others (stable for equal ranks). */
    public static Comparator<TeamMember> teamMemberComparator = new Comparator<TeamMember>() {
        @Override
        public int compare(TeamMember a, TeamMember b) {
            return rank(a) - rank(b);
        }

        private int rank(TeamMember m) {
            if (m == null) {
                return 3;
            }
            return m.getType() == TeamMemberType.Owner ? 0 : m.getType() == TeamMemberType.Manager ? 1 : 2;
        }
    };

    public static ContactSelectActivity.Option getContactSelectOption(List<String> memberAccounts) {
        ContactSelectActivity.Option option = new ContactSelectActivity.Option();
        option.title = "邀请成员";
        option.itemFilter = new ContactIdFilter(memberAccounts, true);
        return option;
    }
}
