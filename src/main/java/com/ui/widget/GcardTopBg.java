/*
 * Header for a team card. initView inflates layout_top_bg, sets up the embedded TopTitleBar with
 * back and more icons and a white title, and gives the top layout a background decoded from
 * top_bg. In a layout preview none of this runs, and every field stays null. setDataByTeam fills
 * the title, creation time, id, location and avatar from a Team. The click setters forward
 * callbacks to the title bar, and setBackDrawableNull frees the background bitmap.
 */
package com.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.custom.adapter.ClickCallback;
import com.custom.widget.CircleImageView;
import com.custom.widget.TopTitleBar;
import com.netease.nim.irecent.RecentViewHolderAsync;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.team.model.Team;
import com.fennevo.qzl.R;
import com.fennevo.qzl.utils.UserDisplayUtils;

@SuppressLint("NewApi")
public class GcardTopBg extends LinearLayout implements View.OnClickListener{
	
	private Context context;
	private View backgroundView;
	private TopTitleBar titleBar;
	private TextView createTimeText;
	private TextView nameText;
	private TextView idText;
	private TextView infoText;
	private CircleImageView avatarView;
	
    public GcardTopBg(Context context){
        super(context);
        initView(context);
    }

    public GcardTopBg(Context context, AttributeSet attr) {
        super(context, attr);
        initView(context);
    }
    
    private void initView(Context context) {
        this.context = context;
        if (!isInEditMode()) {
	        LayoutInflater inflater = LayoutInflater.from(this.context);
	        View view = inflater.inflate(R.layout.layout_top_bg, this);
	        createTimeText = (TextView) view.findViewById(R.id.create_time_text_view);
	        nameText = (TextView) view.findViewById(R.id.top_name_text_view);
	        idText = (TextView) view.findViewById(R.id.group_id_text_view);
	        infoText = (TextView) view.findViewById(R.id.place_info_text_view);
	        avatarView = (CircleImageView) view.findViewById(R.id.img_head);	        
	        titleBar = (TopTitleBar) findViewById(R.id.profile_top_layout);
	        titleBar.setMyBackColor(0);
	        titleBar.setPressSeletor(0);
	        titleBar.setLeftRightImgTitle(R.drawable.top_back, R.drawable.top_more, "");
	        titleBar.setTitleColor(getResources().getColor(R.color.white));
	        
	        backgroundView = view.findViewById(R.id.top_layout);
	        // Wrapping the bitmap in a BitmapDrawable lets setBackDrawableNull cast the background
	        // back and recycle the same bitmap.
	        Bitmap bitMap = BitmapFactory.decodeResource(getResources(), R.drawable.top_bg);
	        BitmapDrawable drawable = new BitmapDrawable(getResources(),bitMap);
	        backgroundView.setBackgroundDrawable(drawable); 
	        
        }

    }
    
    @Override
    public void onClick(View v) {
    	v.getId();
    }  
    
	/**
	 * The background is detached and its callback cleared before recycle, so the view never draws
	 * a recycled bitmap. The background is null afterwards, so call this once, and only after
	 * initView set the bitmap.
	 */
	public void setBackDrawableNull() {
		BitmapDrawable bd = (BitmapDrawable)backgroundView.getBackground();
		backgroundView.setBackgroundResource(0);
		bd.setCallback(null);
		bd.getBitmap().recycle();
	}
    
    public void setDataByTeam(Team team) {
    	titleBar.setLeftRightImgTitle(R.drawable.top_back, R.drawable.top_more, team.getName());
    	// The label is followed by the creation time as formatted by TimeUtil.getYMDString.
    	createTimeText.setText("创建于: " + TimeUtil.getYMDString(team.getCreateTime()));
    	idText.setText(team.getId());
    	UserDisplayUtils.showTeamLocation(team, infoText);
    	// RecentViewHolderAsync fills both the avatar image and the name text from the team.
    	RecentViewHolderAsync.setTeamCardBg(context, team, avatarView, nameText);
    }
	
	public void setOnBackClick(ClickCallback listener) {
		titleBar.setOnLeftClick(listener);
	}
	
	public void setOnMoreClick(ClickCallback listener) {
		titleBar.setOnRightClick(listener);
	}
	
	public void setRightImgGone() {
		titleBar.setRightImg(0);
	}
    

}
