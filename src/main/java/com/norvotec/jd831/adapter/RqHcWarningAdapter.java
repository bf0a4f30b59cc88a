/*
 * Binds each SfYjrwListEntity to an item_rqhc_warning card. The status image and which action
 * buttons show are chosen from the hczt and hcjg codes. The level text colour is chosen from words
 * in the level name, and the other fields fall back to "-". Four click targets each resolve the
 * holder's current binding position and forward the entity and position to the registered
 * OnItemClickListener; the static dispatch methods reach the same handlers.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.SfYjrwListEntity;

import java.util.List;

/**
 * 预警任务列表适配器<br>
 * 企业名称 + 状态标签 + 信息行(按等级名称定色) + 按钮(下发/签收/核查)
 */
public class RqHcWarningAdapter extends RecyclerView.Adapter<RqHcWarningAdapter.Holder> {

    private Context context;
    /**
     * Stored as passed. getItemCount treats null as empty, while binding and the handlers index it
     * directly.
     */
    private List<SfYjrwListEntity> list;
    private OnItemClickListener onItemClickListener;

    public RqHcWarningAdapter(Context context, List<SfYjrwListEntity> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Caches each card view once per inflated item so binding only sets values.
     */
    public class Holder extends RecyclerView.ViewHolder {

        private TextView tvCompanyName;
        private ImageView ivStatusLabel;
        private TextView tvLevelValue;
        private TextView tvTypeValue;
        private TextView tvTimeValue;
        private TextView tvLocationValue;
        private TextView tvAddressValue;
        private TextView tvBtnXiafa;
        private TextView tvBtnQianshou;
        private TextView tvBtnHecha;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvCompanyName = itemView.findViewById(R.id.tv_company_name);
            ivStatusLabel = itemView.findViewById(R.id.iv_status_label);
            tvLevelValue = itemView.findViewById(R.id.tv_level_value);
            tvTypeValue = itemView.findViewById(R.id.tv_type_value);
            tvTimeValue = itemView.findViewById(R.id.tv_time_value);
            tvLocationValue = itemView.findViewById(R.id.tv_location_value);
            tvAddressValue = itemView.findViewById(R.id.tv_address_value);
            tvBtnXiafa = itemView.findViewById(R.id.tv_btn_xiafa);
            tvBtnQianshou = itemView.findViewById(R.id.tv_btn_qianshou);
            tvBtnHecha = itemView.findViewById(R.id.tv_btn_hecha);
        }
    }

    @Override
    @NonNull
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rqhc_warning, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        // The position indexes the list directly, so it must match the adapter's current data.
        SfYjrwListEntity item = list.get(position);

        // 企业名称
        holder.tvCompanyName.setText(TextUtils.isEmpty(item.getQymc()) ? "-" : item.getQymc());

        // 状态标签(根据hczt/hcjg映射)
        String hczt = item.getHczt() != null ? item.getHczt().getCode() : "";
        // A missing hczt or hcjg object becomes "", which matches no code and ends on the normal
        // image.
        String hcjg = item.getHcjg() != null ? item.getHcjg().getCode() : "";
        int statusIcon = R.drawable.label_zheng_chang;

        // 按钮控制：待签收显示下发/签收按钮，核查中显示核查按钮
        holder.tvBtnXiafa.setVisibility(View.GONE);
        // All three buttons are hidden first because a recycled holder keeps the previous row's
        // visibility; only the matching branch turns some back on.
        holder.tvBtnQianshou.setVisibility(View.GONE);
        holder.tvBtnHecha.setVisibility(View.GONE);

        // Example: hczt "1" shows the issue and sign buttons with the awaiting image. With hczt
        // "3" and hcjg "4", no button shows and the suspension image is used. With hczt "3" and
        // hcjg "1", the last else branch gives the normal image.
        if ("1".equals(hczt)) {
            // 待签收
            holder.tvBtnXiafa.setVisibility(View.VISIBLE);
            holder.tvBtnQianshou.setVisibility(View.VISIBLE);
            statusIcon = R.drawable.label_dai_qian_shou;
        } else if ("2".equals(hczt)) {
            // 核查中
            holder.tvBtnHecha.setVisibility(View.VISIBLE);
            statusIcon = R.drawable.label_he_cha_zhong;
        } else if ("3".equals(hczt) && !"1".equals(hcjg)) {
            // hczt=3且hcjg非1 → 按hcjg映射
            if ("2".equals(hcjg)) {
                statusIcon = R.drawable.label_li_an_zhen_cha;
            } else if ("3".equals(hcjg)) {
                statusIcon = R.drawable.label_zheng_zai_chu_zhi;
            } else if ("4".equals(hcjg)) {
                statusIcon = R.drawable.label_ting_ye_zheng_dun;
            } else if ("5".equals(hcjg)) {
                statusIcon = R.drawable.label_xing_zheng_chu_fa;
            } else {
                statusIcon = R.drawable.label_zheng_chang;
            }
        } else {
            // 其余情况 → 正常
            statusIcon = R.drawable.label_zheng_chang;
        }
        // Set on every bind, so no earlier row's image can remain.
        holder.ivStatusLabel.setImageResource(statusIcon);

        // 预警等级：按名称定色
        if (item.getYjdj() != null && !TextUtils.isEmpty(item.getYjdj().getName())) {
            String yjdjName = item.getYjdj().getName();
            holder.tvLevelValue.setText(yjdjName);
            // "高危" is tested before "严重", so a name with both turns red. The colour is set in
            // every branch, including the "-" case, because a recycled view keeps its last colour.
            if (yjdjName.contains("高危")) {
                holder.tvLevelValue.setTextColor(0xFFFF4D4F); // 红色
            } else if (yjdjName.contains("严重")) {
                holder.tvLevelValue.setTextColor(0xFFFF8631); // 橙色
            } else {
                holder.tvLevelValue.setTextColor(0xFF1B67EB); // 蓝色
            }
        } else {
            holder.tvLevelValue.setText("-");
            holder.tvLevelValue.setTextColor(0xFF1B67EB);
        }

        // 任务类型
        if (item.getRwlx() != null && !TextUtils.isEmpty(item.getRwlx().getName())) {
            holder.tvTypeValue.setText(item.getRwlx().getName());
        } else {
            holder.tvTypeValue.setText("-");
        }

        // 录入时间
        holder.tvTimeValue.setText(TextUtils.isEmpty(item.getLrsj()) ? "-" : item.getLrsj());

        // 所属地区
        holder.tvLocationValue.setText(TextUtils.isEmpty(item.getSsdq()) ? "-" : item.getSsdq());

        // 注册地址
        holder.tvAddressValue.setText(TextUtils.isEmpty(item.getQyzcdz()) ? "-" : item.getQyzcdz());

        // 点击事件
        holder.itemView.setOnClickListener(v -> handleItemClick(holder, v));

        // Listeners are attached even to hidden buttons; a GONE view receives no taps.
        holder.tvBtnXiafa.setOnClickListener(v -> handleXiaFaClick(holder, v));

        holder.tvBtnQianshou.setOnClickListener(v -> handleQianShouClick(holder, v));

        holder.tvBtnHecha.setOnClickListener(v -> handleHeChaClick(holder, v));
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Each callback receives the binding adapter position at click time.
     */
    public interface OnItemClickListener {
        void onItemClick(SfYjrwListEntity item, int position);

        void onXiaFaClick(SfYjrwListEntity item, int position);

        void onQianShouClick(SfYjrwListEntity item, int position);

        void onHeChaClick(SfYjrwListEntity item, int position);
    }

    // ==================== 内部方法 ====================

    private void handleItemClick(Holder holder, View view) {
        // NO_POSITION means the holder is not bound to a row, so the click is dropped, as it is
        // when no listener is set.
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(list.get(position), position);
        }
    }

    private void handleXiaFaClick(Holder holder, View view) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        if (onItemClickListener != null) {
            onItemClickListener.onXiaFaClick(list.get(position), position);
        }
    }

    private void handleQianShouClick(Holder holder, View view) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        if (onItemClickListener != null) {
            onItemClickListener.onQianShouClick(list.get(position), position);
        }
    }

    private void handleHeChaClick(Holder holder, View view) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        if (onItemClickListener != null) {
            onItemClickListener.onHeChaClick(list.get(position), position);
        }
    }

    /**
     * Lets outside code that holds an adapter and holder run the same path as a card tap.
     */
    public static void dispatchWarningItemClick(RqHcWarningAdapter adapter, Holder holder, View view) {
        adapter.handleItemClick(holder, view);
    }

    public static void dispatchXiaFaClick(RqHcWarningAdapter adapter, Holder holder, View view) {
        adapter.handleXiaFaClick(holder, view);
    }

    public static void dispatchQianShouClick(RqHcWarningAdapter adapter, Holder holder, View view) {
        adapter.handleQianShouClick(holder, view);
    }

    public static void dispatchHeChaClick(RqHcWarningAdapter adapter, Holder holder, View view) {
        adapter.handleHeChaClick(holder, view);
    }
}
