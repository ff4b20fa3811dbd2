/*
 * Puts a grid inside a horizontal scroll view and sizes it to a single row holding every item, so
 * items scroll sideways at about four per screen width. setData builds a new ProfileGridAdapter on
 * each call. Null or empty data leaves the grid as it was.
 */
package com.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.custom.utils.ScreenUtils;
import com.fennevo.qzl.R;
import com.ui.adapter.ProfileGridAdapter;

import java.util.List;

public class HorizontalListView extends LinearLayout {	
	private Context context;
	private GridView gridView;
	private HorizontalScrollView scrollView;
	
	public HorizontalListView(Context context) {
		super(context);
		initView(context);
	}

	public HorizontalListView(Context context,
			AttributeSet attr) {
		super(context,attr);
		initView(context);
	}
	
	
	private void initView(Context context) {
		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.layout_horizontal_listview, this);  
		gridView = (GridView) view.findViewById(R.id.grid_view);  
		scrollView = (HorizontalScrollView) findViewById(R.id.scroll_view);

	}
	
	public void setData(List datas){
		if(datas == null || datas.isEmpty())return;
		int size = datas.size();		
		// On a 1080px screen each column is 1080/4-4 = 266px and each slot 270px. Six items then
		// give a 1620px grid that the scroll view pans across.
		int gridViewWidth = (ScreenUtils.getScreenWidth(context)/4-4);
		int choiceWidth = (gridViewWidth + 4);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				choiceWidth * size,
				LinearLayout.LayoutParams.MATCH_PARENT);
		gridView.setLayoutParams(params);
		gridView.setColumnWidth(gridViewWidth);
		gridView.setHorizontalSpacing(5);
		gridView.setStretchMode(GridView.NO_STRETCH);
		// One column per item keeps every item on one row.
		gridView.setNumColumns(size);
		ProfileGridAdapter adapter = new ProfileGridAdapter(context, datas);
		gridView.setAdapter(adapter);
	}
	
}
