/*
 * Shows a team's profile card for a team passed in the intent, with a member preview grid for
 * teams the user belongs to and a join button for teams they do not. onCreate reads the Team and
 * flags, builds the rows and the grid adapter, registers TeamDataCache observers and fills the
 * screen through refreshUI; with needReload it also runs searchTeam on the team id. For member
 * teams, refreshUI starts fetchTeamMemberList. The members and memberAccounts lists are filled by
 * updateMembers, which merges and sorts them and works out the user's owner or manager role.
 * refreshMemberGrid then rebuilds memberItems from those lists. A contact selection returned under
 * selectMemberRequestCode is sent as an invite through ApiRequests, and result code 20 renames the
 * user's team nickname. The observers are removed again in onDestroy.
 */
package com.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.custom.account.AppGlobals;
import com.custom.activity.BaseActivity;
import com.custom.dialog.ExitDialog;
import com.custom.dialog.ProgressHelper;
import com.custom.utils.ToastUtils;
import com.netease.nim.demo.session.SessionHelper;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.cache.TeamDataCache;
import com.netease.nim.uikit.common.adapter.TAdapterDelegate;
import com.netease.nim.uikit.common.adapter.TViewHolder;
import com.netease.nim.uikit.contact_selector.activity.ContactSelectActivity;
import com.netease.nim.uikit.team.activity.AdvancedTeamMemberActivity;
import com.netease.nim.uikit.team.activity.AdvancedTeamMemberInfoActivity;
import com.netease.nim.uikit.team.adapter.TeamMemberAdapter;
import com.netease.nim.uikit.team.adapter.TeamMemberAdapter.AddMemberCallback;
import com.netease.nim.uikit.team.adapter.TeamMemberAdapter.TeamMemberItem;
import com.netease.nim.uikit.team.adapter.TeamMemberAdapter.TeamMemberItemTag;
import com.netease.nim.uikit.team.helper.TeamHelper;
import com.netease.nim.uikit.team.ui.TeamInfoGridView;
import com.netease.nim.uikit.team.viewholder.TeamMemberHolder;
import com.netease.nim.uikit.team.viewholder.TeamMemberHolder.TeamMemberHolderEventListener;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.fennevo.qzl.utils.ApiRequests;
import com.fennevo.qzl.utils.RequestHelper;
import com.ui.widget.GcardTopBg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeamCardActivity extends BaseActivity implements TAdapterDelegate, AddMemberCallback, TeamMemberHolderEventListener {
	/**
	 * Passed to AdvancedTeamMemberActivity; onActivityResult has no case for this code, so its
	 * result goes to the default branch.
	 */
	private final int addMemberRequestCode = 102;
	private final int selectMemberRequestCode = 103;
	/**
	 * Preview cap for ordinary members; owners and managers get 4 in refreshMemberGrid because the
	 * add tile takes a slot, so the grid holds at most five tiles.
	 */
	private final int maxShownMembers = 5;
	//群组对象
	Team team;
	String teamId;
	/**
	 * isOwner and isManager are reset and recomputed on every non-empty updateMembers call.
	 */
	private boolean isOwner = false;
	private boolean isManager = false;
	private String ownerAccount;
	private List<String> managerAccounts;
	private boolean needReload = false;
	private boolean showSendMsg = true;
	/**
	 * Accounts of the non-null entries of members, in sorted order; used for de-duplication, the
	 * grid items and the contact picker option.
	 */
	private List<String> memberAccounts;
	private List<TeamMember> members;
    private List<TeamMemberItem> memberItems;
    TeamMemberAdapter memberAdapter;

	//ui元素
	//顶部群背景及群头像
	private GcardTopBg topBg;
	private View myCardView;
	private TextView myNameText;
	//群成员及操作按钮
	private View memberView;
	private TeamInfoGridView memberGrid;
	private TextView memberCountText;
	//群名称
	private View nameView;
	private TextView teamNameText;
	private View quitView;
	//群创建人
	private View creatorView;
	private TextView creatorText;

	private void initViews() {
		topBg = findViewById(R.id.top_bg);
		myCardView = findViewById(R.id.ng_my_nick_name);
		// Each row is the same include with common_info as its label and common_result as its
		// value, so cTextView is reused for each row's label.
		TextView cTextView = myCardView.findViewById(R.id.common_info);
		cTextView.setText("我的群名片");
		myNameText = myCardView.findViewById(R.id.common_result);
		View arrowView = myCardView.findViewById(R.id.common_res_arrow);
		arrowView.setVisibility(View.GONE);
		
		memberView = findViewById(R.id.ng_members_viewer);
		cTextView = memberView.findViewById(R.id.common_info);
		cTextView.setText(R.string.group_member);
		memberCountText = memberView.findViewById(R.id.common_result);
		memberGrid = findViewById(R.id.ng_members_member);
		memberView.setOnClickListener(this);
		findViewById(R.id.ngt_group_qrcode).setOnClickListener(this);
		
		nameView = findViewById(R.id.ng_group_name);
		cTextView = nameView.findViewById(R.id.common_info);
		cTextView.setText(R.string.group_name);
		teamNameText = nameView.findViewById(R.id.common_result);
		arrowView = nameView.findViewById(R.id.common_res_arrow);
		arrowView.setVisibility(View.GONE);
		
		creatorView = findViewById(R.id.ng_group_creator);
		cTextView = creatorView.findViewById(R.id.common_info);
		cTextView.setText(R.string.activity_card_info);
		creatorText = creatorView.findViewById(R.id.common_result);
		creatorView.setOnClickListener(this);
		
		// quitView has the id common_button, so its clicks reach the common_button case in
		// onClick, which opens TeamManageActivity; refreshUI attaches its listener only when the
		// current account is the creator.
		quitView = findViewById(R.id.common_button);
		cTextView = quitView.findViewById(R.id.common_info);
		cTextView.setText(R.string.team_exit_invitation);
		cTextView = quitView.findViewById(R.id.common_result);
		cTextView.setText("");
		// The separate ngt_quit_group button is the one that leads to the quit confirmation
		// dialog.
		findViewById(R.id.ngt_quit_group).setOnClickListener(this);
		
		topBg.setOnBackClick(new TeamCardCloseCallback(this));
		topBg.setOnMoreClick(new TeamCardMoreMenuCallback(this));
	}

	/**
	 * Called with true in onCreate and false in onDestroy; the pairing stops TeamDataCache from
	 * calling into this activity after it is destroyed.
	 */
	private void registerObservers(boolean register) {
		if (register){
			TeamDataCache.getInstance().registerTeamMemberDataChangedObserver(memberDataObserver);
			TeamDataCache.getInstance().registerTeamDataChangedObserver(teamDataObserver);
		}else{
			TeamDataCache.getInstance().unregisterTeamMemberDataChangedObserver(memberDataObserver);
			TeamDataCache.getInstance().unregisterTeamDataChangedObserver(teamDataObserver);
		}
	}

	/**
	 * Field initializers run before onCreate, so both observers exist by the time
	 * registerObservers(true) adds them.
	 */
	TeamDataCache.TeamMemberDataChangedObserver memberDataObserver = new TeamCardMemberChangeObserver(this);
	TeamDataCache.TeamDataChangedObserver teamDataObserver = new TeamCardDataObserver(this);
	
	/**
	 * An empty list is dropped here, and a null list passes but is rejected at the start of
	 * updateMembers, so only a non-empty list replaces the members.
	 */
	void refreshMembers(List<TeamMember> m){
		if (m == null || !m.isEmpty()) {
			updateMembers(m, true);
		}
	}
	
	
	private void initAdapter() {
		memberAccounts = new ArrayList<>();
		members = new ArrayList<>();
        memberItems = new ArrayList<>();
        managerAccounts = new ArrayList<>();
        // The adapter keeps a reference to memberItems; refreshMemberGrid edits that list in place
        // and then notifies the adapter.
        memberAdapter = new TeamMemberAdapter(this, memberItems, this, null, this);
        memberAdapter.setEventListener(this);
        memberGrid.setSelector(R.drawable.nim_list_item_selector_transparent);
        memberGrid.setOnScrollListener(new TeamCardScrollListener(this));
        memberGrid.setAdapter(memberAdapter);
	}
	
	/**
	 * The extra keys here must match the ones onCreate reads; the Team travels as a Serializable
	 * extra.
	 */
	public static void start(Context context, Team team, boolean showSendMsg, boolean needReload){
        Intent intent = new Intent();
        intent.putExtra("TEAM_EXTRA", team);
        intent.putExtra("IS_SHOW_SENDMSG", showSendMsg);
        intent.putExtra("IS_NEED_RELOAD", needReload);
        intent.setClass(context, TeamCardActivity.class);
        context.startActivity(intent);
    }

    final void refreshUI(){
    	// A null team leaves every view in its layout state.
    	if(team == null){
    		return;
    	}
    	if(!showSendMsg){
    		findViewById(R.id.ngt_send_msg).setVisibility(View.INVISIBLE);
    	}else{
    		findViewById(R.id.ngt_send_msg).setVisibility(View.VISIBLE);
        	// The send button gets a click listener only when it is visible.
        	findViewById(R.id.ngt_send_msg).setOnClickListener(this);
    	}
        // The creator is the initial owner; updateMembers replaces it with the current account
        // when that account's member type is Owner.
        ownerAccount = team.getCreator();
        topBg.setDataByTeam(team);
        teamNameText.setText(team.getName());
        creatorText.setText(NimUserInfoCache.getInstance().getUserName(team.getCreator()));
        if(team.isMyTeam()){
        	// Asks TeamDataCache for the member list with a callback that holds this activity; the
        	// grid stays empty until members arrive.
        	fetchMembers();
        	if(NimUIKit.getAccount().equals(team.getCreator())){
        		quitView.setVisibility(View.VISIBLE);
        		quitView.setOnClickListener(this);
        		topBg.setRightImgGone();
        	}else{
        		quitView.setVisibility(View.GONE);
        	}
        	// The display name is looked up by AppGlobals.getSessionKey(), not by
        	// NimUIKit.getAccount().
        	myNameText.setText(NimUserInfoCache.getInstance().getUserDisplayName(AppGlobals.getSessionKey()));
        }else{
        	quitView.setVisibility(View.GONE);
        	// Non-members see only the cached team count, for example 12 becomes "12人"; members
        	// get their count from refreshMemberGrid instead.
        	memberCountText.setText(team.getMemberCount()+"人");
        	myCardView.setVisibility(View.GONE);
        	memberGrid.setVisibility(View.GONE);
        	nameView.setVisibility(View.GONE);
        	creatorView.setVisibility(View.GONE);
        	findViewById(R.id.ngt_quit_group).setVisibility(View.GONE);
        	findViewById(R.id.ngt_join_group).setVisibility(View.VISIBLE);
        	findViewById(R.id.ngt_join_group).setOnClickListener(this);
        	//不是群成员则不发送消息
    		findViewById(R.id.ngt_send_msg).setVisibility(View.INVISIBLE);
    		//关闭群详情右上角打开群头像列表
        	topBg.setRightImgGone();
        }
    }

    
    private void fetchMembers(){
        TeamDataCache.getInstance().fetchTeamMemberList(teamId, new TeamCardMembersCallback(this));
    }
    
    //取群主和管理员
    private void updateMembers(List<TeamMember> data, boolean isRefresh) {
        // Returning before the flag reset keeps the previous isOwner and isManager values when the
        // data is empty.
        if (data == null || data.isEmpty()) {
            return;
        }
        // The flags are cleared before the rescan so that a lost manager or owner role is
        // reflected.
        isManager = false;
        isOwner = false;
        // reset
        if (isRefresh) {
            members.clear();
            memberAccounts.clear();
        }
        // Without a refresh, only accounts not yet in memberAccounts are added; for example, held
        // [a,b] plus data [b,c] adds only c.
        if (members.isEmpty()) {
            members.addAll(data);
        } else {
            for(TeamMember m : data){
            	if(!memberAccounts.contains(m.getAccount())){
            		members.add(m);
            	}
            }
        }
        // The sort runs before the account lists are rebuilt, so memberAccounts, and with it the
        // grid, follows the comparator's order.
        Collections.sort(members, TeamHelper.teamMemberComparator);
        memberAccounts.clear();
        managerAccounts.clear();
        for (TeamMember tm : members) {
            // Null entries are skipped, so memberAccounts and managerAccounts can be shorter than
            // members.
            if (tm == null){
                continue;
            }
            if(tm.getType() == TeamMemberType.Manager){
            	managerAccounts.add(tm.getAccount());
            }
            // Only the current account's entry sets the flags; a Manager entry sets isManager, and
            // an Owner entry sets isOwner and ownerAccount.
            if(tm.getAccount().equals(NimUIKit.getAccount())){
            	if(tm.getType() == TeamMemberType.Manager){
            		isManager = true;
            	}else if(tm.getType() == TeamMemberType.Owner){
            		isOwner = true;
                	ownerAccount = NimUIKit.getAccount();
            	}
            }
            memberAccounts.add(tm.getAccount());
        }
        refreshMemberGrid();
    }
    
    private void refreshMemberGrid() {
        if (members.size() > 0) {
            memberGrid.setVisibility(View.VISIBLE);
            memberView.setVisibility(View.VISIBLE);
            //配置群成员头像显示
            memberItems.clear();
            if (isOwner || isManager){
            	// The ADD tile goes first and carries no team, account or role.
            	memberItems.add(new TeamMemberItem(TeamMemberItemTag.ADD, null, null, null));
            }
            int count = 0;
            for (String uid : memberAccounts) {
            	int sMaxShownMembers = maxShownMembers;
            	if(isOwner || isManager){
            		sMaxShownMembers = 4;
            	}
                // count keeps rising past the cap, so it ends as the number of listed accounts;
                // for example, 7 members viewed by an owner give the add tile, 4 member tiles and
                // "共7人".
                if (count < sMaxShownMembers) {
                	String role = null;
                	// Owner takes priority over admin; an account that is neither gets a null
                	// role.
                	if(ownerAccount.equals(uid)){
                		role = "owner";
                	}else if(managerAccounts.contains(uid)){
                		role = "admin";
                	}
                    memberItems.add(new TeamMemberItem(TeamMemberItemTag.NORMAL, teamId, uid, role));
                }
                ++count;
            }
            memberAdapter.notifyDataSetChanged();
            memberCountText.setText(String.format("共%d人", count));
        } else {
            memberGrid.setVisibility(View.GONE);
            memberView.setVisibility(View.GONE);
        }
    }

	private void inviteMembers(List<String> accounts){
		// An empty or null selection shows a toast and sends no request.
		if (accounts == null || accounts.isEmpty()) {
            ToastUtils.showToast(mContext, "邀请的群成员不能为空!");
            return;
        }
		JSONObject param = new JSONObject();
		try {
			param.put("message", "add friend");
			param.put("teamId", teamId);
			// The selected accounts go as a JSON array under "userId", together with the team id.
			param.put("userId", new JSONArray(accounts));
		} catch (JSONException e) {
			// If a put fails, the request is still sent with the fields that were added before the
			// failure.
			e.printStackTrace();
		}
		ProgressHelper.showLoading(mContext, false);
		ApiRequests.updateTeamMembers(mContext, mHandler, param.toString(), new TeamCardActionListener(this));
	}
    
    
    private void showQuitDialog(){
    	ExitDialog dialog = new ExitDialog(mContext);
    	dialog.setTexts(mContext.getString(R.string.team_quit_invitation), mContext.getString(R.string.unregister));
    	dialog.setCallback(new TeamCardQuitDialogCallback(this));
    	dialog.show();
    }
    
    final void quitTeam2(){
    	ProgressHelper.showLoading(mContext, false);
    	// Shows the loading dialog, then asks TeamService to quit this team; the outcome is passed
    	// to TeamCardQuitCallback.
    	NIMClient.getService(TeamService.class).quitTeam(teamId).setCallback(new TeamCardQuitCallback(this));
    }

    //通过群id读取群信息
    private void loadTeamInfo() {
        // Runs only when the intent asked for a reload; the result is passed to
        // TeamCardTeamCallback.
        NIMClient.getService(TeamService.class).searchTeam(teamId)
                .setCallback(new TeamCardTeamCallback(this));
    }
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored entirely.
		if (resultCode == RESULT_OK) {
            switch (requestCode) {
            // Request code 20 carries the new team nickname in the EXTRA_NAME extra.
            case 20:
            	updateNick(data.getStringExtra("EXTRA_NAME"));
            	break;
            case selectMemberRequestCode:
            	ArrayList<String> selected = data.getStringArrayListExtra("RESULT_DATA");
            	// An empty selection is filtered here, so inviteMembers' toast is not reached from
            	// this path.
            	if (selected != null && !selected.isEmpty()) {
            		inviteMembers(selected);
                }
            	break;
            default:
            	break;
            
            }
        }
	}

    
    private void updateNick(String name){
    	ProgressHelper.showLoading(mContext, false);
    	NIMClient.getService(TeamService.class).updateMemberNick(teamId, NimUIKit.getAccount(), name).setCallback(new TeamCardRequestCallback(this));
    }
	

	@Override
	public void onAddMember() {
		// The picker option is built from the current memberAccounts, and its result comes back
		// under selectMemberRequestCode.
		ContactSelectActivity.Option option = TeamHelper.getContactSelectOption(memberAccounts);
        NimUIKit.startContactSelect(mContext, option, selectMemberRequestCode);
	}

	@Override
	public boolean enabled(int position) {
		// Returns false for every position.
		return false;
	}

	@Override
	public void onHeadImageViewClick(String account) {
		AdvancedTeamMemberInfoActivity.startActivityForResult(this, account, teamId);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ngt_group_qrcode:
			//二维码信息
			QrcodeGroupActivity.start(mContext, team);
			break;
		case R.id.ng_group_creator:
			RequestHelper.openFriendCard(mContext, (Handler) mHandler, team.getCreator());
			break;
		case R.id.ngt_join_group:
			RequestHelper.applyToJoinTeam(this, mHandler, teamId);
			break;
		case R.id.ng_members_viewer:
		case R.id.ng_members_member:
			// Non-members get a toast instead of the member list.
			if(!team.isMyTeam()){
				ToastUtils.showToast(mContext, "您还不是群成员，无法查看");
				return;
			}
			AdvancedTeamMemberActivity.startActivityForResult(this, teamId, addMemberRequestCode);
			break;
		case R.id.common_button:
			TeamManageActivity.start(this, team);
			break;
		case R.id.ngt_send_msg:
			SessionHelper.startTeamSession(mContext, teamId);
			break;
		case R.id.ngt_quit_group:
			showQuitDialog();
			break;
		default://other
			break;
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_team_card);
		// team is dereferenced on the next line, so the intent must carry TEAM_EXTRA, as start()
		// does.
		team = (Team) this.getIntent().getSerializableExtra(
				"TEAM_EXTRA");
		teamId = team.getId();
		// Defaults to showing the send button and to no reload when the extras are missing.
		showSendMsg =  this.getIntent().getBooleanExtra("IS_SHOW_SENDMSG", true);
		needReload = this.getIntent().getBooleanExtra("IS_NEED_RELOAD", false);
		// Order matters: views before the adapter, and the adapter's lists before refreshUI,
		// because refreshUI can start a member fetch that fills those lists.
		initViews();
		initAdapter();
		registerObservers(true);
		refreshUI();
		// The intent's copy of the team is shown first, and the search result arrives afterwards.
		if(needReload){
			loadTeamInfo();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		registerObservers(false);
		topBg.setBackDrawableNull();
	}

	/**
	 * Every grid cell uses the single TeamMemberHolder type.
	 */
	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public Class<? extends TViewHolder> viewHolderAtPosition(int position) {
		return TeamMemberHolder.class;
	}

}
