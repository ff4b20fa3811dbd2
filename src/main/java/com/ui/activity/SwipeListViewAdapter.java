/*
 * List adapter for the SwipeListView demo that shows each string as one text row. The list is held
 * by reference, so rows added or removed elsewhere appear after notifyDataSetChanged.
 */
package com.ui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennevo.qzl.R;

import java.util.List;

public class SwipeListViewAdapter extends BaseAdapter {

    final SwipeListViewActivity activity;

    private LayoutInflater inflater;
    private List<String> items;

    public SwipeListViewAdapter(SwipeListViewActivity activity, Context context, List items) {
        this.activity = activity;
        inflater = LayoutInflater.from(context);
        // The given list is stored without copying and treated as a list of strings.
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and only inflated when none is offered. Inflating with the
        // parent and false picks up the parent's layout params without attaching.
        View rowView = convertView;
        if (rowView == null) {
            //加载Item布局文件
            rowView = inflater.inflate(R.layout.listview_item_swipe_listview, parent, false);
        }

        //显示item上的文字
        TextView lable = (TextView) rowView.findViewById(R.id.lable);
        // The label is reset on every call because a recycled row still shows its previous text.
        lable.setText(items.get(position));

        return rowView;
    }
}
