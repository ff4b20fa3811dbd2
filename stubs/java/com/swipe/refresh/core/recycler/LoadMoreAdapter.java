// Stands in for the swipe-refresh library's LoadMoreAdapter: the given adapter's rows plus a footer row showing the load-more state.
package com.swipe.refresh.core.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int FOOTER = Integer.MIN_VALUE;
    private final RecyclerView.Adapter inner;
    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;
    private TextView footer;
    private String footerText = "";

    public LoadMoreAdapter(RecyclerView.Adapter adapter) {
        inner = adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        clickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        longClickListener = listener;
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setFooterText(String text) {
        footerText = text;
        if (footer != null) {
            footer.setText(text);
        }
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == inner.getItemCount() ? FOOTER : inner.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != FOOTER) {
            return inner.onCreateViewHolder(parent, viewType);
        }
        footer = new TextView(parent.getContext());
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, 24, 0, 24);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(footer) {
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == FOOTER) {
            ((TextView) holder.itemView).setText(footerText);
            return;
        }
        inner.onBindViewHolder(holder, position);
        RowClick click = new RowClick(holder);
        holder.itemView.setOnClickListener(click);
        holder.itemView.setOnLongClickListener(click);
    }

    /** Hands a row's click and long click, with its position, to the listeners set. */
    private final class RowClick implements View.OnClickListener, View.OnLongClickListener {
        private final RecyclerView.ViewHolder holder;

        RowClick(RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onItemClick(LoadMoreAdapter.this, holder, holder.getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if (longClickListener != null) {
                longClickListener.onItemLongClick(LoadMoreAdapter.this, holder, holder.getAdapterPosition());
            }
            return true;
        }
    }
}
