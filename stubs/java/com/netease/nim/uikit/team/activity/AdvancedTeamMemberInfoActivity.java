// Stand-in for the IM UI kit's team member info screen; for one's own entry it edits the team nickname, returned under "EXTRA_NAME" (request code 20).
package com.netease.nim.uikit.team.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.common.util.sys.ViewBuilder;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.TeamMember;

public class AdvancedTeamMemberInfoActivity extends Activity {
    static final int REQUEST_CODE = 20;
    static final String EXTRA_NAME = "EXTRA_NAME";
    private static final String EXTRA_ID = "EXTRA_ID";
    private static final String EXTRA_TID = "EXTRA_TID";

    public static void startActivityForResult(Activity activity, String account, String tid) {
        Intent intent = new Intent(activity, AdvancedTeamMemberInfoActivity.class);
        intent.putExtra(EXTRA_ID, account);
        intent.putExtra(EXTRA_TID, tid);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    static String roleText(TeamMember member) {
        if (member == null) {
            return "非群成员";
        }
        return member.getType() == TeamMemberType.Owner ? "群主" : member.getType() == TeamMemberType.Manager ? "管理员" : "普通成员";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String account = getIntent().getStringExtra(EXTRA_ID);
        String tid = getIntent().getStringExtra(EXTRA_TID);
        TeamMember member = TeamDataCache.getInstance().getTeamMember(tid, account);
        ViewBuilder b = new ViewBuilder(this);
        LinearLayout root = b.screen(this, "群名片");
        HeadImageView head = new HeadImageView(this);
        head.loadBuddyAvatar(account);
        TextView name = b.text(18);
        name.setText(NimUserInfoCache.getInstance().getUserDisplayName(account));
        root.addView(b.row(head, name));
        root.addView(line(b, "群昵称", member == null || TextUtils.isEmpty(member.getTeamNick()) ? "未设置" : member.getTeamNick()));
        root.addView(line(b, "身份", roleText(member)));
        if (member != null && member.getJoinTime() > 0) {
            root.addView(line(b, "入群时间", TimeUtil.getYMDString(member.getJoinTime())));
        }
        if (member != null && account.equals(NimUIKit.getAccount())) {
            final EditText nickInput = new EditText(this);
            nickInput.setHint("修改我的群昵称");
            nickInput.setText(member.getTeamNick());
            Button save = new Button(this);
            save.setText("保存");
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String nick = nickInput.getText().toString().trim();
                    if (TextUtils.isEmpty(nick)) {
                        Toast.makeText(AdvancedTeamMemberInfoActivity.this, "群昵称不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    setResult(RESULT_OK, new Intent().putExtra(EXTRA_NAME, nick));
                    finish();
                }
            });
            root.addView(b.inputBar(nickInput, save));
        }
    }

    private LinearLayout line(ViewBuilder b, String label, String value) {
        TextView l = b.text(15);
        l.setText(label);
        l.setPadding(0, 0, b.dp(16), 0);
        TextView v = b.text(15);
        v.setText(value);
        return b.row(null, l, v);
    }
}
