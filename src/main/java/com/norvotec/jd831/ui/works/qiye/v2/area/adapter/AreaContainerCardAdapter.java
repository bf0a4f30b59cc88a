/*
 * Shows container records as cards in a RecyclerView and sends card actions back to one
 * OnItemActionListener. setData replaces the adapter's own list and rebinds every card.
 * onBindViewHolder fills the texts, switches between the damaged and normal button layouts, draws
 * the QR image through bindQrCode, and wires clicks to the listener. QR bitmaps are kept in an
 * LruCache keyed by the item's bh and reused across binds and setData calls. The static on...Click
 * helpers reach the same listener from outside the adapter.
 */
package com.norvotec.jd831.ui.works.qiye.v2.area.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.works.qiye.v2.RongQiAdapter;
import com.norvotec.jd831.ui.works.qiye.v2.RongQiQrCodeUtils;
import com.norvotec.jd831.utils.StrUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.ProviderHelpers;

public class AreaContainerCardAdapter extends RecyclerView.Adapter<AreaContainerCardAdapter.ViewHolder> {

    /**
     * Callbacks for card actions. Both the card body and the trace button call onTrace, so it
     * fires from two places.
     */
    public interface OnItemActionListener {
        void onTrace(RongQiAdapter.RongQiItem item);

        void onQrCode(RongQiAdapter.RongQiItem item);

        void onEdit(RongQiAdapter.RongQiItem item);

        void onDamage(RongQiAdapter.RongQiItem item);
    }

    /**
     * The adapter's own copy of the shown items; setData fills it, and the caller's list object is
     * not kept.
     */
    private final List<RongQiAdapter.RongQiItem> items = new ArrayList<>();
    /**
     * Read when a click happens, not when the card is bound, so a listener set after binding still
     * receives clicks; while it is null, every click is ignored.
     */
    private OnItemActionListener listener;

    /** 卡片内二维码按固定展示尺寸（dp）在设备密度下生成 */
    private static final int CARD_QR_SIZE_DP = 48;
    /**
     * Measured in kilobytes to match sizeOf below, so the cache holds about 2 MB of bitmaps before
     * it evicts the least recently used one.
     */
    private static final int QR_CACHE_MAX_KB = 2048;

    private final LruCache<Long, Bitmap> qrBitmapCache = new LruCache<Long, Bitmap>(QR_CACHE_MAX_KB) {
        @Override
        public int sizeOf(Long key, Bitmap value) {
            // Cost per entry in whole kilobytes by integer division: a bitmap of 69,696 bytes
            // counts as 68, and one under 1024 bytes counts as 0.
            return value == null ? 0 : value.getByteCount() / 1024;
        }
    };

    /**
     * Copies the entries into items, treating null as an empty list, then calls
     * notifyDataSetChanged so every visible card rebinds. The QR cache is not cleared here, so a
     * bh seen before keeps its earlier bitmap.
     */
    public void setData(List<RongQiAdapter.RongQiItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ProviderHelpers.inflateView(parent, R.layout.item_area_container_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The click lambdas below capture this item, so each click reports the item that was bound
        // at that time.
        RongQiAdapter.RongQiItem item = items.get(position);
        
        holder.tvName.setText(StrUtils.getDev(item.name, "-"));
        holder.tvWarehouseTag.setText(StrUtils.getDev(item.ckName, "-"));
        holder.tvChemicalName.setText(StrUtils.getDev(item.hxpName, "-"));
        holder.tvContainerCode.setText(StrUtils.getDev(item.code, "-"));
        holder.tvCurrentStock.setText(StrUtils.getDev(item.stock, "-"));
        holder.tvCreateTime.setText(StrUtils.getDev(item.createTime, "-"));
        bindQrCode(holder.ivQrCode, item);
        
        // 仓库标签显示逻辑
        boolean hasWarehouse = !TextUtils.isEmpty(item.ckName);
        // The text is set first even when ckName is empty; the tag is then hidden for a null or
        // empty ckName.
        holder.tvWarehouseTag.setVisibility(hasWarehouse ? View.VISIBLE : View.GONE);

        // 2. 根据是否损坏设置显示与样式
        if (item.isDamage) {
            // 显示“已损坏”遮罩和标签
            holder.ivDamageMaskBg.setVisibility(View.VISIBLE);
            // Both branches set the visibility and style of every view because RecyclerView reuses
            // holders; leaving one out would carry a damaged card's hidden buttons over to a later
            // normal card.
            holder.tvDamageTag.setVisibility(View.VISIBLE);
            // 隐藏编辑和报损按钮
            holder.tvDamage.setVisibility(View.GONE);
            holder.spaceDamageEdit.setVisibility(View.GONE);
            holder.tvEdit.setVisibility(View.GONE);
            holder.spaceEditTrace.setVisibility(View.GONE);
            // 查看溯源按钮：蓝色边框样式
            holder.tvTrace.setText("查看溯源");
            holder.tvTrace.setBackgroundResource(R.drawable.bg_rongqi_btn_outline_blue);
            // Colors are literal ARGB ints, and the 0xFF prefix makes them fully opaque.
            holder.tvTrace.setTextColor(0xFF2F80ED);
        } else {
            // 隐藏“已损坏”遮罩和标签
            holder.ivDamageMaskBg.setVisibility(View.GONE);
            holder.tvDamageTag.setVisibility(View.GONE);
            // 显示编辑和报损按钮
            holder.tvDamage.setVisibility(View.VISIBLE);
            holder.spaceDamageEdit.setVisibility(View.VISIBLE);
            holder.tvEdit.setVisibility(View.VISIBLE);
            holder.spaceEditTrace.setVisibility(View.VISIBLE);
            // 报损：红色边框样式
            holder.tvDamage.setText("报损");
            holder.tvDamage.setBackgroundResource(R.drawable.bg_rongqi_btn_outline_red);
            holder.tvDamage.setTextColor(0xFFFF4D4F);
            // 修改：蓝色边框样式
            holder.tvEdit.setText("修改");
            holder.tvEdit.setBackgroundResource(R.drawable.bg_rongqi_btn_outline_blue);
            holder.tvEdit.setTextColor(0xFF2F80ED);
            // 查看溯源：实心按钮
            holder.tvTrace.setText("查看溯源");
            holder.tvTrace.setBackgroundResource(R.drawable.bg_rongqi_btn_solid_blue);
            holder.tvTrace.setTextColor(0xFFFFFFFF);
        }

        // 3. 设置点击事件
        holder.itemView.setOnClickListener(v -> {
            // Tapping anywhere on the card opens the trace view, the same as the trace button.
            if (listener != null) {
                listener.onTrace(item);
            }
        });

        holder.ivQrCode.setOnClickListener(v -> {
            if (listener != null) {
                listener.onQrCode(item);
            }
        });

        holder.tvTrace.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTrace(item);
            }
        });

        holder.tvEdit.setOnClickListener(v -> {
            if (listener != null) {
                listener.onEdit(item);
            }
        });

        holder.tvDamage.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDamage(item);
            }
        });
    }

    /**
     * Looks up item.bh in the cache and regenerates the bitmap when it is missing or recycled. The
     * size is CARD_QR_SIZE_DP times the screen density, rounded, so 48 at density 2.75 gives 132
     * px and at 1.5 gives 72 px. A bitmap is cached only when it is non-null, so a failed
     * generation is retried on the next bind and the card shows ic_qrcode until then.
     */
    private void bindQrCode(ImageView imageView, RongQiAdapter.RongQiItem item) {
        Bitmap qrBitmap = qrBitmapCache.get(item.bh);
        // A recycled bitmap is replaced by a fresh one, and put stores the new bitmap over the old
        // entry.
        if (qrBitmap == null || qrBitmap.isRecycled()) {
            float density = imageView.getResources().getDisplayMetrics().density;
            int qrSizePx = Math.round(CARD_QR_SIZE_DP * density);
            qrBitmap = RongQiQrCodeUtils.createQrBitmap(item, qrSizePx);
            if (qrBitmap != null) {
                qrBitmapCache.put(item.bh, qrBitmap);
            }
        }

        if (qrBitmap != null) {
            imageView.setImageBitmap(qrBitmap);
        } else {
            imageView.setImageResource(R.mipmap.ic_qrcode);
        }
    }

    // 供 AreaContainerClickListener 调用

    public static void onTraceClick(AreaContainerCardAdapter adapter, RongQiAdapter.RongQiItem item, View view) {
        // Uses the same null check as the bind-time lambdas, so calls made before a listener is
        // set do nothing.
        if (adapter.listener != null) {
            adapter.listener.onTrace(item);
        }
    }

    public static void onQrCodeClick(AreaContainerCardAdapter adapter, RongQiAdapter.RongQiItem item, View view) {
        if (adapter.listener != null) {
            adapter.listener.onQrCode(item);
        }
    }

    /**
     * Also goes to onTrace, so the listener cannot tell a tag tap from a trace tap.
     */
    public static void onTraceTagClick(AreaContainerCardAdapter adapter, RongQiAdapter.RongQiItem item, View view) {
        if (adapter.listener != null) {
            adapter.listener.onTrace(item);
        }
    }

    public static void onEditClick(AreaContainerCardAdapter adapter, RongQiAdapter.RongQiItem item, View view) {
        if (adapter.listener != null) {
            adapter.listener.onEdit(item);
        }
    }

    public static void onDamageClick(AreaContainerCardAdapter adapter, RongQiAdapter.RongQiItem item, View view) {
        if (adapter.listener != null) {
            adapter.listener.onDamage(item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up each card view once per holder so binds don't search the layout again. Every ID
     * must exist in item_area_container_card, or the setText and setVisibility calls in
     * onBindViewHolder throw a NullPointerException.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvName;           // 区域名称 (原 tv_rongqi_name)
        private final TextView tvWarehouseTag;   // 区域标签 (原 tv_rongqi_tag)
        private final TextView tvChemicalName;   // 危化品名称 (原 tv_hxp_name)
        private final TextView tvContainerCode;  // 容器编号 (原 tv_rongqi_code)
        private final TextView tvCurrentStock;   // 当前库存 (原 tv_rongqi_stock)
        private final TextView tvCreateTime;     // 创建时间 (原 tv_create_time)
        private final TextView tvDamageTag;      // 损坏标签 (原 tv_damage_tag)
        private final TextView tvTrace;          // 查看溯源按钮 (原 bt_trace)
        private final TextView tvEdit;           // 修改按钮 (原 bt_edit)
        private final TextView tvDamage;         // 报损按钮 (原 bt_damage)
        private final ImageView ivQrCode;        // 二维码 (原 iv_qrcode)
        private final View ivDamageMaskBg;       // 损坏遮罩背景 (原 iv_damage_mask_bg)
        private final View spaceDamageEdit;      // 报损与修改之间的间距
        private final View spaceEditTrace;       // 修改与溯源之间的间距

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_rongqi_name);
            tvWarehouseTag = itemView.findViewById(R.id.tv_rongqi_tag);
            tvChemicalName = itemView.findViewById(R.id.tv_hxp_name);
            tvContainerCode = itemView.findViewById(R.id.tv_rongqi_code);
            tvCurrentStock = itemView.findViewById(R.id.tv_rongqi_stock);
            tvCreateTime = itemView.findViewById(R.id.tv_create_time);
            tvDamageTag = itemView.findViewById(R.id.tv_damage_tag);
            tvTrace = itemView.findViewById(R.id.bt_trace);
            tvEdit = itemView.findViewById(R.id.bt_edit);
            tvDamage = itemView.findViewById(R.id.bt_damage);
            ivQrCode = itemView.findViewById(R.id.iv_qrcode);
            ivDamageMaskBg = itemView.findViewById(R.id.iv_damage_mask_bg);
            spaceDamageEdit = itemView.findViewById(R.id.space_damage_edit);
            spaceEditTrace = itemView.findViewById(R.id.space_edit_trace);
        }
    }
}
