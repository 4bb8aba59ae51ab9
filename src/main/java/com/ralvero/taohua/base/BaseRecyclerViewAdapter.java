package com.ralvero.taohua.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter over one item layout. The list is kept by reference, so a caller that changes its list
 * afterwards only needs notifyDataSetChanged.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final int layoutId;
    private List<T> list;
    private ItemClick mItemClick;

    public BaseRecyclerViewAdapter(Context context, int layoutId) {
        mContext = context;
        this.layoutId = layoutId;
    }

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setmItemClick(ItemClick itemClick) {
        mItemClick = itemClick;
    }

    public abstract void onBindChildViewHolder(RecyclerView.ViewHolder holder, int position, T item);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The listener is read at tap time, so it may be set after the list.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClick != null) {
                mItemClick.setOnItemClick(v, holder.getAdapterPosition());
            }
        });
        onBindChildViewHolder(holder, position, list.get(position));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public interface ItemClick {
        void setOnItemClick(View view, int position);
    }
}
