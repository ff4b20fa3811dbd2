/*
 * Lists novice tasks with their reward and a status action. Each row is inflated once, its holder
 * is tagged on the row and on the roww area, and position and task are rebound every time. The
 * status view becomes a clickable claim button only for tasks that can be received, and taps reach
 * the TaskActionListener as receive or item clicks.
 */
package com.ui.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.custom.adapter.ListAdapterBase;
import com.fennevo.qzl.R;
import com.fennevo.qzl.bean.Taskinfo;
import com.fennevo.qzl.enums.NoviceTaskStatusEnum;

import java.util.List;

public class TaskListAdapter extends ListAdapterBase {

    /**
     * May be null, in which case onClick ignores every tap.
     */
    private TaskActionListener listener;

    public TaskListAdapter(Context context, List list, TaskActionListener listener) {
        super(context, list);
        this.listener = listener;
    }



    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View row, ViewGroup parent) {
        TaskHolder holder = null;
        if (row == null) {
            row = LayoutInflater.from(context).inflate(R.layout.item_task_view, null);
            holder = new TaskHolder(this);
            holder.titleView = (TextView) row.findViewById(R.id.action);
            holder.actionView = (TextView) row.findViewById(R.id.taskStatus);
            holder.rewardView = (TextView) row.findViewById(R.id.taskReward);
            holder.rowView = (View) row.findViewById(R.id.roww);
            // onClick recovers the holder from the clicked view's tag, so both the roww area and
            // the status view need it.
            holder.rowView.setTag(holder);
            holder.rowView.setOnClickListener(this);
            row.setTag(holder);

        } else {
            holder = (TaskHolder) row.getTag();
        }

        // Items must be Taskinfo objects, or this cast fails.
        Taskinfo task = (Taskinfo) items.get(position);
        holder.position = position;
        holder.item = task;
        holder.titleView.setText(task.name);
        // Example: 5 flowers and 10 exp read as "获得5朵鲜花  经验 +10".
        holder.rewardView.setText("获得"+task.flowers+"朵鲜花  经验 +"+task.exp);

        // RECEIVED and NOT_RECEIVE differ only in text: grey, no border and no tap. Clearing the
        // listener matters because a recycled row may previously have been claimable.
        if (NoviceTaskStatusEnum.compareCode(NoviceTaskStatusEnum.RECEIVED,task.status)) {
            holder.actionView.setText(NoviceTaskStatusEnum.RECEIVED.getDesc());
            holder.actionView.setOnClickListener(null);
            holder.actionView.setTextColor(context.getResources().getColor(R.color.newColor7));
            holder.actionView.setBackgroundDrawable(null);
        }  else if (NoviceTaskStatusEnum.compareCode(NoviceTaskStatusEnum.NOT_RECEIVE,task.status)) {
            holder.actionView.setText(NoviceTaskStatusEnum.NOT_RECEIVE.getDesc());
            holder.actionView.setOnClickListener(null);
            holder.actionView.setTextColor(context.getResources().getColor(R.color.newColor7));
            holder.actionView.setBackgroundDrawable(null);
        }  else if (NoviceTaskStatusEnum.compareCode(NoviceTaskStatusEnum.CAN_RECEIVE,task.status)) {
            holder.actionView.setText(NoviceTaskStatusEnum.CAN_RECEIVE.getDesc());
            holder.actionView.setTag(holder);
            holder.actionView.setOnClickListener(this);
            holder.actionView.setTextColor(context.getResources().getColor(R.color.actionBlue));
            holder.actionView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.rect_corner_blueborder));
        }


        // A status that matches none of the three leaves the status view as it was last bound on
        // this recycled row.
        return row;
    }


    @Override
    public void onClick(View view) {
        if (listener != null) {
            // The holder tag gives the position and task last bound to that row.
            TaskHolder holder = (TaskHolder) view.getTag();
            switch (view.getId()) {
                case R.id.taskStatus:
                    listener.onReceiveClicked(holder.position, holder.item);
                    break;
                case R.id.roww:
                    listener.onItemClicked(holder.position, holder.item);
                    break;

                default:
                    break;
            }
        }
    }


}
