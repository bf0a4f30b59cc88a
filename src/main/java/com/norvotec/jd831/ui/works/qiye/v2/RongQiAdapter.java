/*
 * Backs a RecyclerView list of container cards. RongQiItem holds both the raw API fields and the
 * display strings that mapFromApi derives from them. The adapter keeps a full list and a filtered
 * list, and only the filtered one is shown. setData replaces the full list and refilters with an
 * empty keyword and filter 0, so a keyword or type filter must be reapplied afterwards through
 * updateDisplayItems. Binding fills each card, switches between the damaged and normal layouts,
 * draws a QR bitmap cached by bh, and routes clicks through private handlers to the optional
 * OnItemActionListener.
 */
package com.norvotec.jd831.ui.works.qiye.v2;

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
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.StrUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.ProviderHelpers;

public class RongQiAdapter extends RecyclerView.Adapter<RongQiAdapter.ViewHolder> {

    /** 卡片中二维码显示宽高（dp） */
    private static final int CARD_QR_SIZE_DP = 48;
    /** 列表二维码 Bitmap LRU 缓存上限（KB） */
    private static final int QR_CACHE_MAX_KB = 2 * 1024;

    public static class RongQiItem {
        /**
         * Fallback that normalizeStockUnit returns whenever no usable unit text is present.
         */
        public static final String DEFAULT_STOCK_UNIT = "kg";

        /**
         * Display fields, all overwritten by mapFromApi from the raw fields below; after mapping,
         * stock already includes its unit.
         */
        public String name;
        public String ckName;
        public String hxpName;
        public String code;
        public String stock;
        public String createTime;
        public int traceCount;
        public boolean isDamage;
        public String traceMockType;
        /** 接口原始字段（按需回填） */
        public long bh;
        public String rqbh;
        public String rqmc;
        public long ckbh;
        public String ckmc;
        public long hxpbh;
        public String hpmc;
        public long qybh;
        public double dqcl;
        public String dw;
        /** 当前库存单位：优先使用接口 dw 字段。 */
        public String stockUnit;
        public String lrsj;
        /**
         * mapFromApi treats only bjps == 1 as damaged; any other value means not damaged.
         */
        public int bjps;
        /**
         * bssj and bsyy appear only on damaged cards, through formatDamageTime and
         * StrUtils.getStringValue respectively.
         */
        public String bssj;
        public String bsyy;

        public RongQiItem() {
        }

        public RongQiItem(String name, String ckName, String hxpName, String code, String stock, String createTime, int traceCount) {
            // Both shorter constructors delegate to the full one with traceMockType "default";
            // this one also passes isDamage false.
            this(name, ckName, hxpName, code, stock, createTime, traceCount, false, "default");
        }

        public RongQiItem(String name, String ckName, String hxpName, String code, String stock, String createTime,
                          int traceCount, boolean isDamage) {
            this(name, ckName, hxpName, code, stock, createTime, traceCount, isDamage, "default");
        }

        public RongQiItem(String name, String ckName, String hxpName, String code, String stock, String createTime,
                          int traceCount, boolean isDamage, String traceMockType) {
            this.name = name;
            this.ckName = ckName;
            this.hxpName = hxpName;
            this.code = code;
            this.stock = stock;
            this.createTime = createTime;
            this.traceCount = traceCount;
            this.isDamage = isDamage;
            this.traceMockType = traceMockType;
        }

        /**
         * Drops a trailing ".0" and caps decimals at three: 12.0 gives "12", 2.5 gives "2.5",
         * 3.14159 gives "3.142", and NaN or an infinity gives "0".
         */
        public static String formatStock(double value) {
            if (Double.isNaN(value) || Double.isInfinite(value)) {
                return "0";
            }
            // The cast truncates toward zero, so only whole values compare equal and print as
            // integers; 2.5 becomes 2, fails the check and goes to DecimalFormat.
            long asLong = (long) value;
            if (value == (double) asLong) {
                return String.valueOf(asLong);
            }
            // A new DecimalFormat is built on each call, using the default locale's decimal
            // separator.
            return new DecimalFormat("0.###").format(value);
        }

        /** 数值 + 单位。 */
        public static String formatStockWithUnit(double value, String unit) {
            // (2.5, null) gives "2.5 kg" and (10, " L ") gives "10 L".
            return formatStock(value) + " " + normalizeStockUnit(unit);
        }

        /**
         * Returns the unit trimmed, or DEFAULT_STOCK_UNIT when the unit is null, empty or only
         * whitespace.
         */
        public static String normalizeStockUnit(String stockUnit) {
            if (TextUtils.isEmpty(stockUnit)) {
                return DEFAULT_STOCK_UNIT;
            }
            String trimmed = stockUnit.trim();
            return TextUtils.isEmpty(trimmed) ? DEFAULT_STOCK_UNIT : trimmed;
        }

        /**
         * This getter has a side effect: it writes the normalized unit back into stockUnit, so the
         * field is never blank after the first call.
         */
        public String getStockUnit() {
            stockUnit = normalizeStockUnit(stockUnit);
            return stockUnit;
        }

        /** 是否关联化学品：hxpbh&gt;0，或 hpmc 非空且非占位符 */
        public boolean hasChemical() {
            // A positive hxpbh decides on its own. Only otherwise is hpmc checked, and there a
            // blank value or the "-" placeholder that mapFromApi writes counts as no chemical.
            if (hxpbh > 0) {
                return true;
            }
            if (hpmc == null) {
                return false;
            }
            String t = hpmc.trim();
            return !t.isEmpty() && !"-".equals(t);
        }

        /**
         * 根据已填充的接口字段生成展示文案。
         */
        public void mapFromApi() {
            // Null raw strings become "", so these display fields never hold null after mapping.
            // hxpName instead falls back to "-", which hasChemical reads as no chemical.
            this.name = rqmc != null ? rqmc : "";
            this.ckName = ckmc != null ? ckmc : "";
            this.hxpName = (hpmc == null || hpmc.isEmpty()) ? "-" : hpmc;
            this.code = rqbh != null ? rqbh : "";
            // 库存单位：优先接口返回的 dw（若为空回退到已记录 stockUnit），再回退默认。
            String unitFromApi = !TextUtils.isEmpty(dw) ? dw : stockUnit;
            this.stockUnit = normalizeStockUnit(unitFromApi);
            // stock 为展示值（包含单位）。
            this.stock = formatStockWithUnit(dqcl, this.stockUnit);
            this.createTime = StrUtils.getStringValue(lrsj);
            // Every mapping resets traceCount to 0 and traceMockType to "default", discarding
            // earlier values.
            this.traceCount = 0;
            // This flag drives both the type filter in updateDisplayItems and the card layout
            // chosen in onBindViewHolder.
            this.isDamage = bjps == 1;
            this.traceMockType = "default";
        }
    }

    /**
     * Each callback receives the bound item; clicks are dropped while no listener is set.
     */
    public interface OnItemActionListener {
        void onTrace(RongQiItem item);

        void onQrCode(RongQiItem item);

        void onEdit(RongQiItem item);

        void onDamage(RongQiItem item);
    }

    /**
     * allItems is the unfiltered source. displayItems is the filtered subset, and adapter
     * positions and getItemCount refer to it.
     */
    private final List<RongQiItem> allItems = new ArrayList<>();
    private final List<RongQiItem> displayItems = new ArrayList<>();
    private OnItemActionListener listener;
    /** key：二维码对应的 bh */
    private final LruCache<Long, Bitmap> qrBitmapCache = new LruCache<Long, Bitmap>(QR_CACHE_MAX_KB) {
        @Override
        public int sizeOf(Long key, Bitmap value) {
            return value == null ? 0 : value.getByteCount() / 1024;
        }
    };

    /**
     * The elements are copied into allItems, so later changes to the source list are not seen
     * until setData is called again.
     */
    public void setData(List<RongQiItem> source) {
        allItems.clear();
        allItems.addAll(source);
        updateDisplayItems("", 0);
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Rebuilds displayItems from allItems, matching the keyword case-sensitively against name or
     * code. An empty keyword matches every item because contains("") is true. filterType 0 keeps
     * all items, 1 keeps undamaged ones, 2 keeps damaged ones, and any other value keeps none.
     */
    public void updateDisplayItems(String keyword, int filterType) {
        displayItems.clear();
        for (RongQiItem item : allItems) {
            boolean keywordMatch = item.name.contains(keyword) || item.code.contains(keyword);
            boolean typeMatch = filterType == 0
                    || (filterType == 1 && !item.isDamage)
                    || (filterType == 2 && item.isDamage);
            if (keywordMatch && typeMatch) {
                displayItems.add(item);
            }
        }
        // The whole list is rebound, since filtering can move any item to any position.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ProviderHelpers.inflateView(parent, R.layout.item_rongqi, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position indexes displayItems, not allItems.
        RongQiItem item = displayItems.get(position);
        holder.tvName.setText(item.name);
        holder.tvHxp.setText(item.hxpName);
        holder.tvCode.setText(item.code);
        holder.tvStock.setText(item.stock);
        holder.tvCreateTime.setText(item.createTime);
        // The damage time and reason rows are shown only for damaged items, although their text is
        // set in every case.
        holder.llDamageTime.setVisibility(item.isDamage ? View.VISIBLE : View.GONE);
        holder.tvDamageTime.setText(formatDamageTime(item.bssj));
        holder.llDamageReason.setVisibility(item.isDamage ? View.VISIBLE : View.GONE);
        holder.tvDamageReason.setText(StrUtils.getStringValue(item.bsyy));
        bindQrCode(holder.ivQrCode, item);

        // Both branches set every view they touch because holders are recycled. A card reused from
        // a damaged item must get its edit and damage buttons back, and the reverse.
        if (item.isDamage) {
            holder.ivDamageMaskBg.setVisibility(View.VISIBLE);
            holder.tvTag.setText(item.ckName);
            holder.tvTag.setBackgroundResource(R.drawable.bg_rongqi_warehouse_tag);
            holder.tvTag.setTextColor(0xFF0053E2);
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvDamageTag.setVisibility(View.VISIBLE);
            holder.tvDamageTag.setTextColor(0xFFFFFFFF);
            holder.tvDamage.setVisibility(View.GONE);
            holder.spaceDamageEdit.setVisibility(View.GONE);
            holder.tvEdit.setVisibility(View.GONE);
            holder.spaceEditTrace.setVisibility(View.GONE);
            // Damaged cards keep only the trace button, in the outline style; normal cards use the
            // solid style.
            holder.tvTrace.setText("溯源");
            holder.tvTrace.setBackgroundResource(R.drawable.bg_rongqi_btn_outline_blue);
            holder.tvTrace.setTextColor(0xFF2F80ED);
        } else {
            holder.ivDamageMaskBg.setVisibility(View.GONE);
            holder.tvTag.setText(item.ckName);
            holder.tvTag.setBackgroundResource(R.drawable.bg_rongqi_warehouse_tag);
            holder.tvTag.setTextColor(0xFF0053E2);
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvDamageTag.setVisibility(View.GONE);
            holder.tvDamage.setVisibility(View.VISIBLE);
            holder.spaceDamageEdit.setVisibility(View.VISIBLE);
            holder.tvEdit.setVisibility(View.VISIBLE);
            holder.spaceEditTrace.setVisibility(View.VISIBLE);
            holder.tvDamage.setText("报损");
            holder.tvDamage.setBackgroundResource(R.drawable.bg_rongqi_btn_outline_red);
            holder.tvDamage.setTextColor(0xFFFF4D4F);

            holder.tvEdit.setText("修改");
            holder.tvEdit.setBackgroundResource(R.drawable.bg_rongqi_btn_outline_blue);
            holder.tvEdit.setTextColor(0xFF2F80ED);
            holder.tvTrace.setText("溯源");
            holder.tvTrace.setBackgroundResource(R.drawable.bg_rongqi_btn_solid_blue);
            holder.tvTrace.setTextColor(0xFFFFFFFF);
        }

        // Listeners are reset on every bind so they capture this position's item, not the item a
        // recycled holder showed before. A row tap and the trace button both end in onTrace.
        holder.tvTrace.setOnClickListener(v -> handleTraceButton(item, v));
        holder.itemView.setOnClickListener(v -> handleTraceItem(item, v));
        holder.ivQrCode.setOnClickListener(v -> handleQrCodeClick(item, v));
        holder.tvEdit.setOnClickListener(v -> handleEditClick(item, v));
        holder.tvDamage.setOnClickListener(v -> handleDamageClick(item, v));
    }

    /**
     * 列表卡片显示二维码，按 item.bh 缓存 Bitmap；生成失败时显示默认图标。
     */
    private void bindQrCode(ImageView iv, RongQiItem item) {
        // A recycled bitmap counts as a miss and is regenerated at the card size for the current
        // screen density.
        Bitmap cached = qrBitmapCache.get(item.bh);
        if (cached == null || cached.isRecycled()) {
            float density = iv.getResources().getDisplayMetrics().density;
            int px = Math.round(CARD_QR_SIZE_DP * density);
            cached = RongQiQrCodeUtils.createQrBitmap(item, px);
            // A failed generation (null) is not cached, so the default icon shows and generation
            // is retried on the next bind.
            if (cached != null) {
                qrBitmapCache.put(item.bh, cached);
            }
        }
        if (cached != null) {
            iv.setImageBitmap(cached);
        } else {
            iv.setImageResource(R.mipmap.ic_qrcode);
        }
    }

    /**
     * Null, blank and the literal text "null" in any case all display as "-"; any other text is
     * shown trimmed.
     */
    private String formatDamageTime(String raw) {
        if (raw == null) {
            return "-";
        }
        String trimmed = raw.trim();
        String out = TextUtils.isEmpty(trimmed) ? "-" : trimmed;
        if ("null".equalsIgnoreCase(out)) {
            return "-";
        }
        return out;
    }

    @Override
    public int getItemCount() {
        return displayItems.size();
    }

    /**
     * Each child view is looked up once per inflated row, so binding needs no further searches.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        View llTopSection;
        View ivDamageMaskBg;
        TextView tvName;
        TextView tvTag;
        TextView tvDamageTag;
        TextView tvHxp;
        TextView tvCode;
        TextView tvStock;
        View llDamageTime;
        TextView tvDamageTime;
        View llDamageReason;
        TextView tvDamageReason;
        TextView tvCreateTime;
        ImageView ivQrCode;
        TextView tvTrace;
        TextView tvEdit;
        TextView tvDamage;
        View spaceDamageEdit;
        View spaceEditTrace;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            llTopSection = itemView.findViewById(R.id.ll_top_section);
            ivDamageMaskBg = itemView.findViewById(R.id.iv_damage_mask_bg);
            tvName = itemView.findViewById(R.id.tv_rongqi_name);
            tvTag = itemView.findViewById(R.id.tv_rongqi_tag);
            tvDamageTag = itemView.findViewById(R.id.tv_damage_tag);
            tvHxp = itemView.findViewById(R.id.tv_hxp_name);
            tvCode = itemView.findViewById(R.id.tv_rongqi_code);
            tvStock = itemView.findViewById(R.id.tv_rongqi_stock);
            llDamageTime = itemView.findViewById(R.id.ll_damage_time);
            tvDamageTime = itemView.findViewById(R.id.tv_damage_time);
            llDamageReason = itemView.findViewById(R.id.ll_damage_reason);
            tvDamageReason = itemView.findViewById(R.id.tv_damage_reason);
            tvCreateTime = itemView.findViewById(R.id.tv_create_time);
            ivQrCode = itemView.findViewById(R.id.iv_qrcode);
            tvTrace = itemView.findViewById(R.id.bt_trace);
            tvEdit = itemView.findViewById(R.id.bt_edit);
            tvDamage = itemView.findViewById(R.id.bt_damage);
            spaceDamageEdit = itemView.findViewById(R.id.space_damage_edit);
            spaceEditTrace = itemView.findViewById(R.id.space_edit_trace);
        }
    }

    // 供 RongQiClickListener 调用

    public static void onTraceItemClick(RongQiAdapter adapter, RongQiItem item, View view) {
        // The view argument is passed through, but none of the handlers read it.
        adapter.handleTraceItem(item, view);
    }

    public static void onTraceButtonClick(RongQiAdapter adapter, RongQiItem item, View view) {
        adapter.handleTraceButton(item, view);
    }

    public static void onQrCodeItemClick(RongQiAdapter adapter, RongQiItem item, View view) {
        adapter.handleQrCodeClick(item, view);
    }

    public static void onEditItemClick(RongQiAdapter adapter, RongQiItem item, View view) {
        adapter.handleEditClick(item, view);
    }

    public static void onDamageItemClick(RongQiAdapter adapter, RongQiItem item, View view) {
        adapter.handleDamageClick(item, view);
    }

    private void handleTraceItem(RongQiItem item, View view) {
        if (listener != null) {
            listener.onTrace(item);
        }
    }

    private void handleTraceButton(RongQiItem item, View view) {
        if (listener != null) {
            listener.onTrace(item);
        }
    }

    private void handleQrCodeClick(RongQiItem item, View view) {
        if (listener != null) {
            listener.onQrCode(item);
        }
    }

    private void handleEditClick(RongQiItem item, View view) {
        if (listener != null) {
            listener.onEdit(item);
        }
    }

    private void handleDamageClick(RongQiItem item, View view) {
        // Continues only when ButtonUtils.isFastClick() returns true. Damage clicks are the only
        // ones that pass through this check before reaching the listener.
        if (!ButtonUtils.isFastClick()) {
            return;
        }
        if (listener != null) {
            listener.onDamage(item);
        }
    }

}
