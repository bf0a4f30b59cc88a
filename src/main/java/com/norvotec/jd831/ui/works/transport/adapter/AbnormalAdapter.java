/*
 * Shows a RecyclerView list of WarningItem rows, each with a title and two detail lines whose
 * labels and values depend on the item's YjyyLxdm code. A tap on a bound row goes through
 * dispatchItemClick to the registered OnItemClickListener. The listener receives the tapped item
 * together with the ysglbh string fixed at construction, so every row of one adapter reports the
 * same ysglbh. The whole list can be swapped with setItems, which redraws every row.
 */
package com.norvotec.jd831.ui.works.transport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.works.transport.model.WarningItem;
import com.norvotec.jd831.utils.StrUtils;

import java.util.List;
import java.util.Objects;

public class AbnormalAdapter extends RecyclerView.Adapter<AbnormalAdapter.ViewHolder> {

    // 供监听器类调用的静态入口
    public static void dispatchItemClick(AbnormalAdapter adapter, WarningItem item, View view) {
        // Delegates to the private overload; the view argument is passed along, but the listener
        // never receives it.
        adapter.dispatchItemClick(item, view);
    }

    private Context context;
    private List<WarningItem> items;
    private OnItemClickListener onItemClickListener;
    /**
     * Handed back unchanged with every click; there is no setter, so it stays the value given to
     * the constructor.
     */
    private String ysglbh;

    public AbnormalAdapter(Context context, List<WarningItem> items, String ysglbh) {
        this.context = context;
        this.items = items;
        this.ysglbh = ysglbh;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public AbnormalAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transport_abnormal, parent, false);
        return new AbnormalAdapter.ViewHolder(view);
    }


    /**
     * Replaces the backing list reference and rebinds every row at once, with no per-item change
     * notifications.
     */
    public void setItems(List<WarningItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    // 设置 item 点击事件监听器
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull AbnormalAdapter.ViewHolder holder, int position) {
        // 绑定数据
        WarningItem item = items.get(position);
        // Rows with a null YjyyLxdm are shown blank and without a click listener.
        try{
            if(item.getYjyyLxdm()==null){
                holder.tvTitle.setText("");
                holder.tvWarningAddress.setText("");
                holder.tvWarningTime.setText("");
                holder.itemView.setOnClickListener(null);
                return;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // 项目标题
        holder.tvTitle.setText(StrUtils.getDev(item.getYjyyLx(), "-"));

        // Only the codes sfdbf, zdbf, zl and gpsxhds fill the two detail lines. Any other code
        // leaves them blank.
        holder.tvWarningAddress.setText("");
        // Both lines are cleared first because a recycled holder may still show text from an
        // earlier row with a different code.
        holder.tvWarningTime.setText("");
        // Example: for code zl, the first line becomes the start time from getYjsj and the second
        // the location address from getDz. The codes differ from one another, so at most one of
        // these four ifs matches.
        if(Objects.equals(item.getYjyyLxdm(), "sfdbf")){
            holder.tvWarningAddress.setText("许可证始发城市："+StrUtils.getDev(item.getYdcs(),"-"));
            holder.tvWarningTime.setText("发车地址："+StrUtils.getDev(item.getDz(),"-"));
        }
        if(Objects.equals(item.getYjyyLxdm(), "zdbf")){
            holder.tvWarningAddress.setText("许可证终点城市："+StrUtils.getDev(item.getYdcs(),"-"));
            holder.tvWarningTime.setText("送达地址："+StrUtils.getDev(item.getDz(),"-"));
        }
        if(Objects.equals(item.getYjyyLxdm(), "zl")){
            holder.tvWarningAddress.setText("开始时间："+StrUtils.getDev(item.getYjsj(),"-"));
            holder.tvWarningTime.setText("定位地址："+StrUtils.getDev(item.getDz(),"-"));
        }
        if(Objects.equals(item.getYjyyLxdm(), "gpsxhds")){
            holder.tvWarningAddress.setText("中断时间："+StrUtils.getDev(item.getYjsj(),"-"));
            holder.tvWarningTime.setText("定位地址："+StrUtils.getDev(item.getDz(),"-"));
        }

        // Set only on rows that get this far; the early return above sets the listener to null, so
        // a reused holder never keeps a click target from a previous item.
        holder.itemView.setOnClickListener(v -> dispatchItemClick(item, v));
    }

    private void dispatchItemClick(WarningItem item, View view) {
        // Taps made before any listener is registered are dropped without effect.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(item,ysglbh);
        }
    }

    // ViewHolder 类，用于绑定每个 item 的视图
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvWarningAddress;
        TextView tvWarningTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvWarningAddress = itemView.findViewById(R.id.tv_warning_address);
            tvWarningTime = itemView.findViewById(R.id.tv_warning_time);
        }
    }

    // 定义 item 点击事件的接口
    public interface OnItemClickListener {
        void onItemClick(WarningItem item,String ysglbh);
    }
}
