/*
 * Grid of flower items backed by a FlowerQuickAdapter that reports item actions to this view. The
 * view passes each action and its object on to a delegate if one is set. The delegate is read at
 * call time, so it can be set before or after setData.
 */
package com.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.fennevo.qzl.R;
import com.ui.adapter.FlowerQuickAdapter;
import com.ui.adapter.FlowerQuickListener;

import java.util.List;

/*********
* 红包鲜花gridView
*/
public class PacketFlowersView extends LinearLayout implements FlowerQuickListener {
    private Context context;
    private GridView gridView;
    private FlowerQuickAdapter adapter;

    FlowerQuickListener delegate;

    public PacketFlowersView(Context context) {
        super(context);
        initView(context);
    }

    public PacketFlowersView(Context context, AttributeSet attr) {
        super(context, attr);
        initView(context);
    }


    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View view = inflater.inflate(R.layout.packet_gridview_flowers, this);
        gridView = (GridView) view.findViewById(R.id.flowers_grid_view);
    }

    /**
     * The first call creates the adapter with this view as its listener; later calls only hand the
     * new items to setItems.
     */
    public void setData(List datas) {
        if (adapter == null) {
            adapter = new FlowerQuickAdapter(context, datas, this);
            gridView.setAdapter(adapter);
        } else {
            adapter.setItems(datas);
        }
    }

    @Override
    public void onItemAction(int action, Object object) {
        // With no delegate set, item actions are dropped.
        if (delegate != null)
            delegate.onItemAction(action, object);
    }

    public void setDelegate(FlowerQuickListener listener) {
        delegate = listener;
    }
}
