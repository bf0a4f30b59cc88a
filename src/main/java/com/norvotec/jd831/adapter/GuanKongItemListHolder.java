/*
 * Shows one person per row in a completion-rate detail list and lets callers pull every bound
 * entity back out of a RecyclerView. The outer factory keeps a CompletionRateType and hands it to
 * each ViewHolder it builds in create, using the item_guan_kong_item_list layout. ViewHolder finds
 * its views in initView. Its onBindData stores the entity, fills the status area according to that
 * type's name, then sets the ID number, masked phone and two trailing fields. getAllData drives
 * the adapter's own create-and-bind path to rebuild the item list without touching visible rows.
 */
package com.norvotec.jd831.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.GuanKongListItemEntity;
import com.norvotec.jd831.constants.CompletionRateType;
import com.norvotec.jd831.constants.JZSQBLJStatus;
import com.norvotec.jd831.utils.StrUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class GuanKongItemListHolder extends IViewHolder {

    /**
     * Rate type passed to every ViewHolder. The no-argument constructor leaves it null; in that
     * case type.getName() in onBindData throws inside the try, and the status icon and text are
     * hidden.
     */
    private CompletionRateType type;

    public GuanKongItemListHolder(){
        this(null);
    }

    public GuanKongItemListHolder(CompletionRateType type){
        this.type = type;
    }

    /**
     * Returns an empty list when the view or its adapter is null. Otherwise it asks the adapter
     * for a new holder per position and binds it, so each row is inflated and bound once more
     * off-screen, and the work grows with itemCount. Only holders of this ViewHolder class with a
     * non-null item contribute, in adapter order.
     */
    public static List<GuanKongListItemEntity> getAllData(RecyclerView view) {
        List<GuanKongListItemEntity> dataList = new ArrayList<>();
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
                    GuanKongListItemEntity item = ((ViewHolder) holder).getItem();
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
        return new ViewHolder(itemView, adapter, type);
    }

    @Override
    public int getLayout() {
        return R.layout.item_guan_kong_item_list;
    }

    public class ViewHolder<T extends GuanKongListItemEntity> extends XViewHolder<T> {

        private TextView tvTitle, tvTips, tvSfzTitle, tvSfz,tvPhoneTitle, tvPhone;
        private TextView tvSsxqTitle, tvSsxq, tvZrsgTitle, tvZrsg;
        private ImageView ivTips;
        private CompletionRateType type;
        private GuanKongListItemEntity item;

        public GuanKongListItemEntity getItem() {
            return item;
        }

        public ViewHolder(View itemView, RecyclerView.Adapter adapter, CompletionRateType type) {
            super(itemView, adapter);
            this.type = type;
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
        public void onBindData(T t) {
            // The entity is stored before the null check, so getItem reports null after an empty
            // bind rather than a previous row's item.
            this.item = t;
            if (item == null) {
                return;
            }
            // 定义需要处理的名称集合
            Set<String> mSet_yes = new HashSet<>(Arrays.asList(
                    "社会面吸毒人员核查率",
                    "社会面吸毒人员检测率",
                    "社戒社康检测率"
            ));
            tvTitle.setText(t.getXm());
            try {
                // The three names in the set show a done or incomplete image, chosen by wcqk equal
                // to 1. Two other names show text: xxwzl, or the description JZSQBLJStatus maps
                // clfs to. Any other type shows the image chosen by pgcs greater than 0.
                if (mSet_yes.contains(type.getName())){
                    setImageBasedOnCondition(item.getWcqk() == 1);
                }else if (Objects.equals(type.getName(), "信息完整率")) {
                    tvTips.setVisibility(View.VISIBLE);
                    tvTips.setText(item.getXxwzl());
                } else if (Objects.equals(type.getName(), "救助申请办理率")) {
                    tvTips.setVisibility(View.VISIBLE);
                    int clfs = item.getClfs();
                    tvTips.setText(JZSQBLJStatus.fromCode(clfs).getDescription());
                } else {
                    setImageBasedOnCondition(item.getPgcs() > 0);
                }
            }catch (Exception ex){
                ivTips.setVisibility(View.GONE);
                tvTips.setVisibility(View.GONE);
            }

            tvSfz.setText(StrUtils.getDev(item.getZjhm(), ""));
            String phone = item.getLxdh();
            // Keeps the first three and last four characters, so "13812345678" becomes
            // "138****5678"; null values and strings under seven characters are shown unmasked.
            if (phone != null && phone.length() >= 7) {
                phone = phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
            }
            tvPhone.setText(phone);
            tvSsxq.setText(StrUtils.getDev(item.getSsxq(), "-"));
            tvZrsg.setText(StrUtils.getDev(item.getSg(), "-"));
        }

        private void setImageBasedOnCondition(boolean condition) {
            ivTips.setImageResource(condition ? R.drawable.done : R.drawable.incomplete);
            tvTips.setVisibility(View.GONE); // Hide tool tips when an image is shown
        }
    }
}
