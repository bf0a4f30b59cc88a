/*
 * Shows transport items in a RecyclerView using one of three row layouts, chosen from each item's
 * status text: no status, pending departure, or active (in transit or temporarily stopped).
 * getItemViewType maps the status to a view type, and onCreateViewHolder inflates the matching
 * layout and holder. onBindViewHolder then picks the binder by holder class. Taps on any row go to
 * one OnItemClickListener. updateItemStatus changes one item's status in place and notifies that
 * position, so the row is rebound and may switch layout.
 */
package com.norvotec.jd831.ui.works.transport.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.works.transport.model.TransportItem;
import com.norvotec.jd831.utils.StrUtils;

import java.util.ArrayList;
import java.util.List;

public class TransportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 视图类型常量
    private static final int VIEW_TYPE_NO_STATUS = 0;
    private static final int VIEW_TYPE_PENDING = 1;
    private static final int VIEW_TYPE_ACTIVE = 2;

    // 状态常量
    public static final String STATUS_NO_STATUS = "无状态";
    /**
     * Statuses are compared with equals against TransportItem.getStatus, so a match must be
     * character-for-character exact.
     */
    public static final String STATUS_PENDING = "待发车";
    public static final String STATUS_IN_TRANSIT = "运输中";
    public static final String STATUS_TEMP_STOP = "临停中";

    /**
     * Starts as an owned empty list, but setItems replaces it with the caller's list; after that,
     * addItems and updateItemStatus work on the caller's list itself.
     */
    private List<TransportItem> items = new ArrayList<>();
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(TransportItem item);
    }

    /**
     * Holder for in-transit and temporarily stopped rows; itemContainer is the status area whose
     * background drawable the binder swaps.
     */
    public static class ActiveViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvDescription, tvCity, tvReadTime, tvStatus, tvPublishTime;
        ImageView ivStatus;
        View itemContainer;

        public ActiveViewHolder(View itemView) {
            super(itemView);

            // 公共视图
            tvCity = itemView.findViewById(R.id.tv_city);
            tvTitle = itemView.findViewById(R.id.tv_title);

            // 特定布局视图
            ivStatus = itemView.findViewById(R.id.iv_status);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvPublishTime = itemView.findViewById(R.id.tv_publish_time);
            itemContainer = itemView.findViewById(R.id.ll_status);
        }
    }

    /**
     * Holder for pending-departure rows, with a description line that shows the read time and an
     * image view for the status icon.
     */
    public static class PendingViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvDescription, tvCity, tvPublishTime;
        ImageView ivStatus;

        public PendingViewHolder(View itemView) {
            super(itemView);

            // 公共视图
            tvCity = itemView.findViewById(R.id.tv_city);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDescription = itemView.findViewById(R.id.tv_description);

            // 特定布局视图
            ivStatus = itemView.findViewById(R.id.tv_status);
            tvPublishTime = itemView.findViewById(R.id.tv_publish_time);
        }
    }

    /**
     * Holder for rows without a recognised status, with a separate reading-time line.
     */
    public static class NoStatusViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvCity, tvReadingTime, tvPublishTime;

        public NoStatusViewHolder(View itemView) {
            super(itemView);

            // 公共视图
            tvCity = itemView.findViewById(R.id.tv_city);
            tvTitle = itemView.findViewById(R.id.tv_title);

            // 特定布局视图
            tvReadingTime = itemView.findViewById(R.id.tv_reading_time);
            tvPublishTime = itemView.findViewById(R.id.tv_publish_time);
        }
    }

    public void addItems(List<TransportItem> newItems) {
        // Example: 20 rows plus a page of 10 reports positions 20 to 29 as inserted, without
        // rebinding the existing rows.
        int startPosition = items.size();
        items.addAll(newItems);
        // 精准插入新数据，避免重绘整个列表
        notifyItemRangeInserted(startPosition, newItems.size());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        TransportItem item = items.get(position);
        String status = item.getStatus();

        // Null, empty and the explicit no-status text all use the plain layout, and unknown texts
        // reach the default return below, so every item gets some layout.
        if (status == null || status.isEmpty() || STATUS_NO_STATUS.equals(status)) {
            return VIEW_TYPE_NO_STATUS;
        } else if (STATUS_PENDING.equals(status)) {
            return VIEW_TYPE_PENDING;
        } else if (STATUS_IN_TRANSIT.equals(status) || STATUS_TEMP_STOP.equals(status)) {
            return VIEW_TYPE_ACTIVE;
        }
        return VIEW_TYPE_NO_STATUS; // 默认类型
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Each view type returns its own holder class, and onBindViewHolder relies on that in its
        // instanceof checks; an unexpected type falls to the plain layout.
        switch (viewType) {
            case VIEW_TYPE_PENDING:
                View pendingView = inflater.inflate(R.layout.item_transport_pending, parent, false);
                return new PendingViewHolder(pendingView);
            case VIEW_TYPE_ACTIVE:
                View activeView = inflater.inflate(R.layout.item_transport_in_transit, parent, false);
                return new ActiveViewHolder(activeView);
            case VIEW_TYPE_NO_STATUS:
            default:
                View noStatusView = inflater.inflate(R.layout.item_transport, parent, false);
                return new NoStatusViewHolder(noStatusView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TransportItem item = items.get(position);

        // Dispatch is by holder class, not view type. The three classes are unrelated subclasses,
        // so exactly one branch matches any holder made by onCreateViewHolder.
        if (holder instanceof NoStatusViewHolder) {
            bindNoStatusViewHolder((NoStatusViewHolder) holder, item);
        } else if (holder instanceof PendingViewHolder) {
            bindPendingViewHolder((PendingViewHolder) holder, item);
        } else if (holder instanceof ActiveViewHolder) {
            bindActiveViewHolder((ActiveViewHolder) holder, item);
        }
    }

    private void bindNoStatusViewHolder(NoStatusViewHolder holder, TransportItem item) {
        holder.tvCity.setText("发布单位：" + StrUtils.getDev(item.getCity(), "未知"));
        holder.tvTitle.setText(StrUtils.getDev(item.getTitle(), "-"));
        holder.tvReadingTime.setText("阅读时间：" + StrUtils.getDev(item.getReadTime(), "暂未阅读"));
        holder.tvPublishTime.setText("发布时间：" + StrUtils.getDev(item.getPublishTime(), "-"));
        // The lambda captures this item, so rebinding a recycled holder replaces the listener that
        // pointed at the previous item.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
    }

    private void bindPendingViewHolder(PendingViewHolder holder, TransportItem item) {
        holder.tvCity.setText("发布单位：" + StrUtils.getDev(item.getCity(), "未知"));
        // Title, read time and publish time here are used as the item returns them, without the
        // StrUtils.getDev fallback that the other binders pass.
        holder.tvTitle.setText(item.getTitle());
        holder.tvDescription.setText("阅读时间：" + item.getReadTime());
        // Every pending row shows the same departure icon; this layout has no per-status styling.
        holder.ivStatus.setImageResource(R.drawable.ic_pending_departure);
        holder.tvPublishTime.setText("发布时间：" + item.getPublishTime());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
    }

    private void bindActiveViewHolder(ActiveViewHolder holder, TransportItem item) {
        holder.tvCity.setText("发布单位：" + StrUtils.getDev(item.getCity(), "未知"));
        holder.tvTitle.setText(StrUtils.getDev(item.getTitle(), "-"));
        holder.tvPublishTime.setText("发布时间：" + StrUtils.getDev(item.getPublishTime(), "-"));

        // getItemViewType routes only these two statuses to this holder, so one branch runs on
        // each bind. That branch sets both the background and the label a recycled holder may
        // still carry.
        if (STATUS_IN_TRANSIT.equals(item.getStatus())) {
            // 运输中状态样式
            holder.itemContainer.setBackgroundResource(R.drawable.bg_transport_button);
            holder.tvStatus.setText("运输中");
        } else if (STATUS_TEMP_STOP.equals(item.getStatus())) {
            // 临停中状态样式
            holder.itemContainer.setBackgroundResource(R.drawable.bg_parking_button);
            holder.tvStatus.setText("临停中");
        }
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
    }

    public void setItems(List<TransportItem> newItems) {
        // Keeps the given list itself, not a copy, and redraws every row.
        this.items = newItems;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    // 添加更新状态的方法
    public void updateItemStatus(String taskId, int yunshuzt) {
        // Linear scan by id. Only the first matching item changes, and the loop stops there.
        // taskId must be non-null, since equals is called on it.
        for (int i = 0; i < items.size(); i++) {
            TransportItem item = items.get(i);
            if (taskId.equals(item.getId())) {
                String newStatus;
                // Example: yunshuzt 1 sets 运输中, so after notifyItemChanged the row is typed as
                // active again and rebinds with the in-transit background. Any value other than 0
                // or 1 gives 无状态 and the plain layout.
                switch (yunshuzt) {
                    case 0:
                        newStatus = STATUS_PENDING;
                        break;
                    case 1:
                        newStatus = STATUS_IN_TRANSIT;
                        break;
                    default:
                        newStatus = STATUS_NO_STATUS;
                }
                item.setStatus(newStatus);
                notifyItemChanged(i);
                break;
            }
        }
    }
}
