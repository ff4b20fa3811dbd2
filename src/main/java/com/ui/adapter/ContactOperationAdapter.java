/*
 * Lists contact operations, where each item is an OperContactEnum that supplies its own icon and
 * label. Tapping a row's operation layout passes that enum to the callback given at construction,
 * with null as the second argument. With no callback, taps do nothing.
 */
package com.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.custom.adapter.ListAdapterBase;
import com.fennevo.qzl.R;
import com.fennevo.qzl.callback.OperContactCallback;
import com.fennevo.qzl.enums.OperContactEnum;

import java.util.List;

public class ContactOperationAdapter extends ListAdapterBase {

    /**
     * May be null; onClick checks it before use.
     */
    private OperContactCallback listener;

    public ContactOperationAdapter(Context context, List list, OperContactCallback listener) {
        super(context, list);
        this.listener = listener;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        OperContactViewHolder holder = null;
        if (row == null) {
            holder = new OperContactViewHolder(this);
            row = LayoutInflater.from(context).inflate(R.layout.row_operacontact_view, null);
            holder.icon = (ImageView) row.findViewById(R.id.icon);
            holder.title = (TextView) row.findViewById(R.id.actionButton);
            holder.container = (LinearLayout) row.findViewById(R.id.operationLayout);
            // The holder on the container's tag is how onClick finds which operation was tapped.
            holder.container.setTag(holder);
            holder.container.setOnClickListener(this);
            row.setTag(holder);

        } else {
            holder = (OperContactViewHolder) row.getTag();
        }

        // Items must be OperContactEnum values, or this cast fails.
        OperContactEnum type = (OperContactEnum) items.get(position);
        holder.position = position;
        // Rewritten on every bind because recycled rows keep their old holder.
        holder.contactType = type;
        holder.icon.setImageResource(type.getResId());
        holder.title.setText(type.getDesc());
        return row;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            OperContactViewHolder holder = (OperContactViewHolder) view.getTag();
            switch (view.getId()) {
                case R.id.operationLayout:
                    listener.onOperation(holder.contactType, null);
                    break;
                default:
                    break;
            }
        }
    }

}
