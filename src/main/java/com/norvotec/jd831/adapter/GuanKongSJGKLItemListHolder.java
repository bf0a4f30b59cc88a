/*
 * Shows one person per row with a free-text control status, and lets callers read back every bound
 * entity from a RecyclerView. It uses the same item_guan_kong_item_list layout as the
 * completion-rate list but binds GuanKongListItemSJGKLEntity. create hands the stored
 * CompletionRateType to each ViewHolder it builds. onBindData fills the title, the status text
 * from gkzt, the ID number, the masked phone and two trailing fields.
 */
package com.norvotec.jd831.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.GuanKongListItemSJGKLEntity;
import com.norvotec.jd831.constants.CompletionRateType;
import com.norvotec.jd831.utils.StrUtils;

import java.util.ArrayList;
import java.util.List;

public class GuanKongSJGKLItemListHolder extends IViewHolder {

    private CompletionRateType code;

    public GuanKongSJGKLItemListHolder(CompletionRateType code){
        this.code = code;
    }
    public GuanKongSJGKLItemListHolder(){
        this(null);
    }

    /**
     * Returns an empty list for a null view or adapter. Otherwise every position gets a freshly
     * created and bound holder, so binding runs again for each item, and non-null items from this
     * ViewHolder type are returned in adapter order.
     */
    public static List<GuanKongListItemSJGKLEntity> getAllData(RecyclerView view) {
        List<GuanKongListItemSJGKLEntity> dataList = new ArrayList<>();
        if (view != null && view.getAdapter() != null) {
            RecyclerView.Adapter adapter = view.getAdapter();
            int itemCount = adapter.getItemCount();

            for (int i = 0; i < itemCount; i++) {
                // 通过适配器创建ViewHolder
                RecyclerView.ViewHolder holder = adapter.createViewHolder(view, adapter.getItemViewType(i));
                // 绑定数据到ViewHolder
                adapter.onBindViewHolder(holder, i);
                // 检查类型并获取数据
                if (holder instanceof ViewHolder) {
                    GuanKongListItemSJGKLEntity item = ((ViewHolder) holder).getItem();
                    if (item != null) {
                        dataList.add(item);
                    }
                }
            }
        }
        return dataList;
    }

    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter, code);
    }

    @Override
    public int getLayout() {
        return R.layout.item_guan_kong_item_list;
    }

    public class ViewHolder extends XViewHolder<GuanKongListItemSJGKLEntity> {

        private TextView tvTitle, tvTips, tvSfzTitle, tvSfz,tvPhoneTitle, tvPhone;
        private TextView tvSsxqTitle, tvSsxq, tvZrsgTitle, tvZrsg;
        private ImageView ivTips;
        private CompletionRateType extraData;
        private GuanKongListItemSJGKLEntity item;

        public GuanKongListItemSJGKLEntity getItem() {
            return item;
        }

        public ViewHolder(View itemView, RecyclerView.Adapter adapter, CompletionRateType extraData) {
            super(itemView, adapter);
            this.extraData = extraData;
        }

        @Override
        public void initView(View itemView) {
            tvTitle = itemView.findViewById(R.id.tv_title);
            ivTips = itemView.findViewById(R.id.iv_tips);
            tvTips = itemView.findViewById(R.id.tv_tips);
            tvSfzTitle = itemView.findViewById(R.id.tv_sfz_title);
            tvSfz = itemView.findViewById(R.id.tv_sfz);
            tvPhoneTitle = itemView.findViewById(R.id.tv_phone_title);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            tvSsxqTitle = itemView.findViewById(R.id.tv_ssxq_title);
            tvSsxq = itemView.findViewById(R.id.tv_ssxq);
            tvZrsgTitle = itemView.findViewById(R.id.tv_zrsg_title);
            tvZrsg = itemView.findViewById(R.id.tv_zrsg);
        }

        @Override
        public void onBindData(GuanKongListItemSJGKLEntity t) {
            // Assigning before the null check means getItem returns null after an empty bind
            // instead of a stale entity from a recycled row.
            this.item = t;
            if (item == null) {
                return;
            }

            // The title is the entity's xm value and is set before the status, so it is filled
            // even if the status step fails.
            tvTitle.setText(t.getXm());
            try {
                // Unlike the rate list, the status here is always text. If setting it throws, both
                // the text and the image slot are hidden, so the row shows no status.
                tvTips.setVisibility(View.VISIBLE);
                tvTips.setText(item.getGkzt());
            }catch (Exception ex){
                ivTips.setVisibility(View.GONE);
                tvTips.setVisibility(View.GONE);
            }

            tvSfz.setText(StrUtils.getDev(item.getZjhm(), ""));
            String phone = item.getLxdh();
            // Phone masking keeps three leading and four trailing characters, so "13912340000"
            // becomes "139****0000"; null or shorter values pass through unchanged.
            if (phone != null && phone.length() >= 7) {
                phone = phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
            }
            tvPhone.setText(phone);
            tvSsxq.setText(StrUtils.getDev(item.getSsxq(), "-"));
            tvZrsg.setText(StrUtils.getDev(item.getSg(), "-"));
        }
    }
}
