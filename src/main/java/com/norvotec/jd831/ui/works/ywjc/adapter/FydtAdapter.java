/*
 * Binds a list of medication records into rows that show a name, a masked ID number, a time, an
 * amount and an avatar photo. The RecyclerView asks for getItemCount, inflates rows through
 * onCreateViewHolder and fills them in onBindViewHolder. Each row's click goes through
 * onItemClicked to the optional OnItemClickListener. addItemDecoration attaches a divider that
 * YwdtItemDecoration draws under each row except the last.
 */
package com.norvotec.jd831.ui.works.ywjc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.works.ywjc.fuyaojilu.FuYaoListEntity;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.XImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 服药动态适配器
 */
public class FydtAdapter extends RecyclerView.Adapter<FydtAdapter.ViewHolder> {

    /**
     * 添加间隔线
     */
    public void addItemDecoration(RecyclerView recyclerView) {
        // Stroke width 3 is in raw pixels, while both 4 dp insets are scaled by screen density; at
        // density 2 the line starts 8 px from the row's left edge and ends 8 px before its right
        // edge.
        recyclerView.addItemDecoration(new YwdtItemDecoration(Color.parseColor("#EFEFEF"), 3f, 4, 4));
    }


    private final Context context;
    /**
     * Held by reference, not copied, so the caller's changes show up once the adapter is notified;
     * null is allowed and gives zero rows.
     */
    private final List<FuYaoListEntity> fydtItems;

    public FydtAdapter(Context context, List<FuYaoListEntity> fydtItems) {
        this.context = context;
        this.fydtItems = fydtItems;
    }

    @Override
    public int getItemCount() {
        // A null list reports 0 items, so onBindViewHolder is never called and never reads the
        // null list.
        return fydtItems == null ? 0 : fydtItems.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params are resolved.
        View view = LayoutInflater.from(context).inflate(R.layout.item_fydt_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FuYaoListEntity item = fydtItems.get(position);
        
        // 设置姓名
        holder.tvName.setText(StrUtils.getDev(item.getXyrxm(), "-"));
        
        // 设置身份证号（脱敏处理）
        holder.tvIdCard.setText(StrUtils.getDev(StrUtils.hideIdCard(item.getZjhm()), "-"));
        
        // 设置服药时间
        holder.tvMedicineTime.setText(StrUtils.getDev(item.getJlscsj(), "-"));
        
        // 设置服药量
        holder.tvMedicineAmount.setText(StrUtils.getDev(item.getFyl(), "-"));
        
        // 设置头像
        holder.ivAvatar.setImageDrawable(null);
        try {
            // Only the first photo is shown. If the check fails, ivAvatar stays cleared, so a
            // recycled holder does not keep its previous image. Any exception here is swallowed, including
            // the one from a null getLj(), so one bad record cannot break the list.
            if (item.getHyzp() != null && !item.getHyzp().isEmpty() && !item.getHyzp().get(0).getLj().isEmpty()) {
                XImageUtils.loadNoCache1(context, item.getHyzp().get(0).getLj(), holder.ivAvatar);
            }
        } catch (Exception ignored) {
        }
        
        // 设置点击事件
        holder.itemView.setOnClickListener(view -> onItemClicked(item, position, view));
    }

    /**
     * Looks up the row's five views once per inflated row, so rebinding only sets their content.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvIdCard;
        TextView tvMedicineTime;
        TextView tvMedicineAmount;
        RoundedImageView ivAvatar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvIdCard = itemView.findViewById(R.id.tv_id_card);
            tvMedicineTime = itemView.findViewById(R.id.tv_medicine_time);
            tvMedicineAmount = itemView.findViewById(R.id.tv_medicine_amount);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
        }
    }

    // 点击事件接口
    public interface OnItemClickListener {
        /**
         * position is the adapter position captured when the row was last bound, not read again at
         * click time.
         */
        void onItemClick(FuYaoListEntity item, int position);
    }

    /**
     * Stays null until setOnItemClickListener is called; clicks before that do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * 供 MapPickerPoiClickListener 调用
     */
    public static void invokeItemClick(FydtAdapter adapter, FuYaoListEntity item, int position, View view) {
        // Goes through the same null-checked path as a row tap; the view argument is accepted, but
        // only item and position reach the listener.
        adapter.onItemClicked(item, position, view);
    }

    private void onItemClicked(FuYaoListEntity item, int position, View view) {
        // Without this check, a click before any listener was set would throw
        // NullPointerException.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(item, position);
        }
    }

}
