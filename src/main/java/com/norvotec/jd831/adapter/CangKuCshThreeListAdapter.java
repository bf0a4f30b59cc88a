/*
 * Shows one chemical group's HxpGgBean specs as read-only rows of quantity, spec size and units.
 * Row clicks pass through dispatchItemClick to an optional OnItemClickListener with the bean and
 * its position. The delete icon removes the bean straight from the list passed in, which
 * CangKuCshTwoListAdapter supplies as a group's getGgBeanList.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.HxpGgBean;

import java.util.List;

//化学品规格适配器
public class CangKuCshThreeListAdapter extends RecyclerView.Adapter<CangKuCshThreeListAdapter.Holder> {

    private Context context;
    private List<HxpGgBean> list;
    /**
     * Optional; while it is unset, row clicks do nothing.
     */
    private OnItemClickListener itemClickListener;

    public CangKuCshThreeListAdapter(Context context, List<HxpGgBean> list) {
        this.context = context;
        this.list = list;
    }

    //接口
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener{
        /**
         * po is the row's position within this spec list.
         */
        void onItemClick(HxpGgBean hxpGgBean,int po);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        HxpGgBean hxpGgBean = list.get(position);

        // Each value follows a fixed label.
        holder.mEtNum.setText("数量：" + hxpGgBean.getSl());
        holder.mEtGgSl.setText("规格：" + hxpGgBean.getGgSl());
        // Shows the spec unit over the base unit: getGgDw "A" with getDw "B" reads A/B.
        holder.mTvMl.setText(hxpGgBean.getGgDw() + "/" + hxpGgBean.getDw());
        holder.mTvPing.setText("单位："  + hxpGgBean.getDw());

        //编辑
        holder.itemView.setOnClickListener(v -> dispatchItemClick(hxpGgBean, position, v));

        //删除
        holder.mIvDel.setOnClickListener(v -> removeItem(position, v));
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_cang_ku_three_list,parent,false);
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView mEtNum;
        TextView mEtGgSl;
        TextView mTvMl;
        TextView mTvPing;
        ImageView mIvDel;

        public Holder(@NonNull View view) {
            super(view);
            mEtNum = view.findViewById(R.id.et_num);
            mEtGgSl = view.findViewById(R.id.et_gg_sl);
            mTvMl = view.findViewById(R.id.tv_ml);
            mTvPing = view.findViewById(R.id.tv_ping);
            mIvDel = view.findViewById(R.id.iv_del);
        }
    }

    /**
     * Removes from the caller's own list, so the deletion stays in the owning HxpAllBean; the full
     * refresh rebinds all rows so their captured positions match the shorter list.
     */
    private void removeItem(int poistion,View view) {
        list.remove(poistion);
        notifyDataSetChanged();
    }

    /**
     * The null check is what makes the listener optional.
     */
    private void dispatchItemClick(HxpGgBean data, int poistion,View view) {
        if (itemClickListener != null){
            itemClickListener.onItemClick(data,poistion);
        }
    }

    /**
     * Static forwarders to the private methods; view is not read.
     */
    public static void removeItem(CangKuCshThreeListAdapter adapter, int poistion, View view) {
        adapter.removeItem(poistion, view);
    }

    public static void onItemClick(CangKuCshThreeListAdapter adapter, HxpGgBean data, int poistion, View view) {
        adapter.dispatchItemClick(data, poistion, view);
    }
}
