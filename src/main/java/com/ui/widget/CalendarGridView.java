/*
 * Inflates gridview_calendar into this layout and shows SignCalendar items in its grid through a
 * CalendarGridAdapter. setData stores the list in calendars and builds the adapter from this
 * widget rather than from the list. A ClickCallback can also be stored.
 */
package com.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.custom.adapter.ClickCallback;
import com.fennevo.qzl.R;
import com.fennevo.qzl.bean.SignCalendar;

import java.util.List;

public class CalendarGridView extends LinearLayout implements View.OnClickListener{
    private GridView gridView = null;
    private CalendarGridAdapter adapter;
    private ClickCallback clickListener;
    List<SignCalendar> calendars;
    Context context;
    public CalendarGridView(Context context){
        super(context);
        initView(context);
    }

    public CalendarGridView(Context context, AttributeSet attr) {
        super(context, attr);
        initView(context);
    }
    
    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.gridview_calendar, this);
        gridView = (GridView)view.findViewById(R.id.adapterview);
    }
    
    @Override
    public void onClick(View v) {
    	if(clickListener != null){
    		// Any view routed here must carry a CalendarViewHolder as its tag, or the cast throws.
    		CalendarViewHolder item = (CalendarViewHolder) v.getTag();
    	}
    }  
    
    public void setClickListener(ClickCallback listener){
    	clickListener = listener;
    }
    
    /**
     * The raw List is stored unchecked, so its elements must be SignCalendar; each call builds a
     * fresh adapter.
     */
    public void setData(List datas){
    	calendars = datas;    		
		adapter = new CalendarGridAdapter(this);
		gridView.setAdapter(adapter);
    }

}
