/*
 * Per-row view cache for TaskListAdapter; position and item are refreshed on each bind so the tap
 * handler sees the current task.
 */
package com.ui.adapter;

import android.view.View;
import android.widget.TextView;

class TaskHolder {
    TextView titleView;
    TextView actionView;
    TextView rewardView;
    View rowView;
    int position;
    Object item;

    final TaskListAdapter adapter;

    TaskHolder(TaskListAdapter adapter) {
        this.adapter = adapter;
    }


}
