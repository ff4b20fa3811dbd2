/*
 * Grid of portrait items whose column count fits the screen width. A tap on any item goes to
 * onClick, which calls the stored ClickCallback with no item or position. setData creates a
 * SimpleListAdapter on the first call and later only swaps its items.
 */
package com.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.custom.adapter.ClickCallback;
import com.custom.utils.ScreenUtils;
import com.fennevo.qzl.R;
import com.ui.adapter.SimpleListAdapter;

import java.util.List;

public class HorizontalPortrait extends LinearLayout implements View.OnClickListener{
    private GridView gridView = null;
    private SimpleListAdapter adapter;
    private ClickCallback clickListener;
    Context context;
    public HorizontalPortrait(Context context){
        super(context);
        initView(context);
    }

    public HorizontalPortrait(Context context, AttributeSet attr) {
        super(context, attr);
        initView(context);
    }
    
    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.gridview_portrait, this);
        gridView = (GridView)view.findViewById(R.id.grid_view);
        float scale = ScreenUtils.getScreenDensity(context);
        int awidth = ScreenUtils.getScreenWidth(context) - (int) (30 * scale);
        int itemWidth = (int) (56 * scale);
        // Columns are the screen width minus 30dp, divided by a 56dp item and rounded down. At
        // 1080px and density 3, 990/168 gives 5.
        int maxCol = awidth / itemWidth;
        gridView.setNumColumns(maxCol);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onClick(view);
            }
        });
    }
    
    @Override
    public void onClick(View v) {
    	if(clickListener != null){
    		clickListener.callback();
    	}
    }  
    
    /**
     * Only the first list builds the adapter; later lists go through setItems, so the adapter
     * created on that first call is kept.
     */
    public <T> void setData(List<T> datas){
		if(adapter == null){
    		adapter = new SimpleListAdapter<T>(context, datas);
    		gridView.setAdapter(adapter);
    	}else{
    		adapter.setItems(datas);
    	}
    }
    
    /**
     * Replaces any earlier callback; it serves item taps and direct onClick calls alike.
     */
    public void setOnItemClickMyListener(ClickCallback listener){
    	clickListener = listener;
    }

}
