/*
 * Shows a list of RqHcEntity rows through view binding and routes taps on a row and on its three
 * action buttons to one listener. The adapter owns its list: setData replaces the contents and
 * redraws everything, while addData appends and announces only the new range. bind fills the
 * texts, colours the level field and shows buttons according to the zt status. The click handlers
 * read the holder's position at click time, so the listener gets the entity now at that position,
 * not one captured during binding.
 */
package com.norvotec.jd831.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.bean.RqHcEntity;
import com.norvotec.jd831.databinding.ItemRqhcBinding;

import java.util.ArrayList;
import java.util.List;

public class RqHcAdapter extends RecyclerView.Adapter<RqHcAdapter.ViewHolder> {

    /**
     * Never null, so getItemCount needs no check. Elements are copied in by setData and addData,
     * so later changes to the caller's list do not reach the adapter.
     */
    private List<RqHcEntity> dataList = new ArrayList<>();
    /**
     * Stays null until set; taps are ignored while it is null.
     */
    private OnItemClickListener listener;

    // 点击事件接口
    public interface OnItemClickListener {
        /**
         * Each callback receives the entity and its adapter position as of the moment of the tap.
         */
        void onItemClick(RqHcEntity entity, int position);

        void onXiaFaClick(RqHcEntity entity, int position);

        void onQianShouClick(RqHcEntity entity, int position);

        void onTiJiaoClick(RqHcEntity entity, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with parent and false takes the parent's layout params without attaching;
        // RecyclerView attaches the root itself.
        ItemRqhcBinding binding = ItemRqhcBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RqHcEntity item = dataList.get(position);
        holder.bind(item, position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Clearing first makes this a full replace, and null input leaves the list empty.
     * notifyDataSetChanged then rebinds every visible row.
     */
    public void setData(List<RqHcEntity> data) {
        dataList.clear();
        if (data != null) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Null or empty input does nothing. For example, with 10 rows and 5 new entities, the range
     * (10, 5) is announced, so only the new rows animate in.
     */
    public void addData(List<RqHcEntity> data) {
        if (data != null && !data.isEmpty()) {
            int startPosition = dataList.size();
            dataList.addAll(data);
            notifyItemRangeInserted(startPosition, data.size());
        }
    }

    /**
     * An inner class, so the click handlers can read the adapter's listener and dataList.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemRqhcBinding binding;

        public ViewHolder(ItemRqhcBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(RqHcEntity item, int position) {
            // 绑定数据到 binding 对象
            binding.tvQymc.setText(TextUtils.isEmpty(item.getQymc()) ? "-" : item.getQymc());
            // TextUtils.isEmpty treats null as empty, so missing fields display "-".
            binding.tvYjdj.setText(TextUtils.isEmpty(item.getYjdj()) ? "-" : item.getYjdj());
            binding.tvYjlx.setText(TextUtils.isEmpty(item.getYjlx()) ? "-" : item.getYjlx());
            binding.tvYjsj.setText(TextUtils.isEmpty(item.getYjsj()) ? "-" : item.getYjsj());
            binding.tvSzdq.setText(TextUtils.isEmpty(item.getSzdq()) ? "-" : item.getSzdq());
            binding.tvStatus.setText(TextUtils.isEmpty(item.getZt()) ? "-" : item.getZt());

            // 预警等级颜色
            if ("严重".equals(item.getYjdj())) {
                // The level is tested on the raw getYjdj value, not on the displayed text, so null
                // or any value other than "严重" and "一般" gets the third colour.
                binding.tvYjdj.setTextColor(0xFFF56C6C);
            } else if ("一般".equals(item.getYjdj())) {
                binding.tvYjdj.setTextColor(0xFFE6A23C);
            } else {
                binding.tvYjdj.setTextColor(0xFF67C23A);
            }

            // 状态控制按钮显示
            String status = item.getZt();
            // Exact matches only: "代签收" shows the xiafa and qianshou buttons, "核查中" shows tijiao,
            // and anything else hides all three. Every branch sets all three buttons because
            // holders are reused.
            if ("代签收".equals(status)) {
                binding.btnXiafa.setVisibility(View.VISIBLE);
                binding.btnQianshou.setVisibility(View.VISIBLE);
                binding.btnTijiao.setVisibility(View.GONE);
            } else if ("核查中".equals(status)) {
                binding.btnXiafa.setVisibility(View.GONE);
                binding.btnQianshou.setVisibility(View.GONE);
                binding.btnTijiao.setVisibility(View.VISIBLE);
            } else {
                binding.btnXiafa.setVisibility(View.GONE);
                binding.btnQianshou.setVisibility(View.GONE);
                binding.btnTijiao.setVisibility(View.GONE);
            }

            // The listeners are set again on each bind. The lambdas capture neither item nor
            // position, which are looked up when the tap happens.
            itemView.setOnClickListener(v ->
                    handleItemClick(v)
            );

            binding.btnXiafa.setOnClickListener(v ->
                    handleXiaFaClick(v)
            );

            binding.btnQianshou.setOnClickListener(v ->
                    handleQianShouClick(v)
            );

            binding.btnTijiao.setOnClickListener(v ->
                    handleTiJiaoClick(v)
            );
        }

        private void handleItemClick(View view) {
            // NO_POSITION is returned while the item is being removed or the adapter awaits a
            // layout; the tap is dropped then.
            int pos = getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            if (listener != null) listener.onItemClick(dataList.get(pos), pos);
        }

        private void handleXiaFaClick(View view) {
            int pos = getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            if (listener != null) listener.onXiaFaClick(dataList.get(pos), pos);
        }

        private void handleQianShouClick(View view) {
            int pos = getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            if (listener != null) listener.onQianShouClick(dataList.get(pos), pos);
        }

        private void handleTiJiaoClick(View view) {
            int pos = getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            if (listener != null) listener.onTiJiaoClick(dataList.get(pos), pos);
        }

        /**
         * Lets other code run the same handler a tap would run for a given holder, with the same
         * position lookup and null-listener checks.
         */
        public static void clickItem(ViewHolder holder, View view) {
            holder.handleItemClick(view);
        }

        public static void clickXiaFa(ViewHolder holder, View view) {
            holder.handleXiaFaClick(view);
        }

        public static void clickQianShou(ViewHolder holder, View view) {
            holder.handleQianShouClick(view);
        }

        public static void clickTiJiao(ViewHolder holder, View view) {
            holder.handleTiJiaoClick(view);
        }
    }
}
