/*
 * Inflates ui_team_operation_layout and shows operation items through a ContactOperationAdapter.
 * The items sit in a NoScrollGridView, so every row shows at full height.
 */
package com.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.fennevo.qzl.R;
import com.fennevo.qzl.callback.OperContactCallback;
import com.ui.adapter.ContactOperationAdapter;

import java.util.List;

/*******
* 操作gridview控件
*/
public class OperGridview extends LinearLayout{
    private NoScrollGridView gridView = null; 
    private ContactOperationAdapter adapter;
    private Context context;
    public OperGridview(Context context){
        super(context);
        initView(context);
    }

    public OperGridview(Context context, AttributeSet attr) {
        super(context, attr);
        initView(context);
    }
    
    
    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.ui_team_operation_layout, this);
        gridView = (NoScrollGridView)view.findViewById(R.id.operation_grid_view);
    }

    /**
     * Only the first call builds the adapter with the given OperContactCallback. Later calls pass
     * the new items to setItems and ignore the listener argument, so the callback cannot be
     * changed this way.
     */
    public <T> void setData(List<T> datas, OperContactCallback listener){
		if(adapter == null){
    		adapter = new ContactOperationAdapter(context, datas, listener);
    		gridView.setAdapter(adapter);
    	}else{
    		adapter.setItems(datas);
    	}
    	
    }   

}
