/*
 * Shows the share components as a grid and turns a tap into share parameters. On creation it
 * inflates its layout into itself, finds the grid and loads the components from ShareUtils; the
 * adapter reads that list directly. A tap on a cell arrives here with the cell's holder as tag,
 * and its typeName plus the stored ShareInfo go to ShareUtils.buildShareParams, whose result is
 * passed to the click callback.
 */
package com.custom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.custom.adapter.ClickCallback;
import com.custom.cbean.ShareComponent;
import com.custom.cbean.ShareInfo;
import com.custom.lib.R;
import com.custom.utils.ShareUtils;

import java.util.List;

public class ShareGridView extends LinearLayout implements View.OnClickListener{
	Context context;
	private GridView gridView=null;
	private ShareGridAdapter adapter;
	
	private ClickCallback clickListener;
	List<ShareComponent> shareComponents;
	private ShareInfo shareInfo;
	
	public ShareGridView(Context context) {
		super(context);
		initView(context);
	}
	
	public ShareGridView(Context context, AttributeSet attrs){
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		this.context=context;
		LayoutInflater inflater=(LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		gridView=(GridView) inflater.inflate(R.layout.view_share_grid, this).findViewById(R.id.gridview);
		reloadShareComponents();
	}
	
	/**
	 * Replaces the list and builds a new adapter around it, so the grid shows the fresh data.
	 */
	public void reloadShareComponents(){
		shareComponents=ShareUtils.getShareComponents(this.context);
		adapter=new ShareGridAdapter(this);
		gridView.setAdapter(adapter);
	}

	/**
	 * Does nothing without a callback; shareInfo is read at tap time, so setShareInfo has to be
	 * called before the tap.
	 */
	@Override
	public void onClick(View v) {
		if (clickListener!=null) {
			ShareItemHolder shareItemHolder=(ShareItemHolder) v.getTag();
			String shareName=shareItemHolder.typeName;
			clickListener.callback(ShareUtils.buildShareParams(shareInfo, shareName), false);
		}
	}
	

	public void setClickListener(ClickCallback clickListener){
		this.clickListener=clickListener;
	}

	public void setShareInfo(ShareInfo shareInfo) {
		this.shareInfo=shareInfo;
	}
	

}
