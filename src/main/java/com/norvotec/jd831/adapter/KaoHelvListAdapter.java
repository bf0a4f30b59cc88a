/*
 * Lists ListBean items, each with a weight label, a rate and a name in which two fixed phrases are
 * replaced by a third. Tapping a row opens KaoHeChildInfoActivity with that item. Each bind
 * attaches a HolderClickListener with code 6, and onItemClick and handleItemClick are static ways
 * into the private openChildInfo.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.KaoHeLvEntity;
import com.norvotec.jd831.ui.works.kaohe.KaoHeChildInfoActivity;
import com.norvotec.jd831.utils.StrUtils;

import java.util.List;

import unnamed.HolderClickListener;

public class KaoHelvListAdapter extends RecyclerView.Adapter<KaoHelvListAdapter.Holder> {

    private Context context;
    private List<KaoHeLvEntity.ListBean> list;

    public KaoHelvListAdapter(Context context, List<KaoHeLvEntity.ListBean> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_kaohelv_list,viewGroup,false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        KaoHeLvEntity.ListBean listBean = list.get(i);
        // zwm is scaled by 100 before formatting. For example, 0.25 gives 25.0, while 0.07 gives
        // 7.000000000000001 in double arithmetic, and that full text is what StrUtils.getPoint
        // receives.
        double f = listBean.getZwm()*100;
        String format = StrUtils.getPoint(f+"");
        holder.mTvQz.setText("权重"+format+"%");
        // Appending "" turns khv into its string form before display.
        holder.mTvKhl.setText(listBean.getKhv()+"");
        // Either phrase is replaced with the same text; a name containing neither is shown
        // unchanged.
        if (listBean.getKhx().contains("考核指数") || listBean.getKhx().contains("考核率")){
            holder.mTvKhName.setText(listBean.getKhx().replace("考核指数","完成率").replace("考核率","完成率"));
        }else {
            holder.mTvKhName.setText(listBean.getKhx());
        }
        holder.itemView.setOnClickListener(new HolderClickListener(6,this,listBean));
    }

    public static void onItemClick(KaoHelvListAdapter adapter, KaoHeLvEntity.ListBean listBean, View view) {
        adapter.openChildInfo(listBean, view);
    }

    private void openChildInfo(KaoHeLvEntity.ListBean listBean,View view) {
        Bundle bundle = new Bundle();
        // The whole bean goes in as the info extra, so ListBean must stay Serializable for this
        // call to compile.
        bundle.putSerializable("info",listBean);
        XIntentUtil.redirectToNextActivity(context, KaoHeChildInfoActivity.class,bundle);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        TextView mTvQz,mTvKhl, mTvKhName;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mTvQz = itemView.findViewById(R.id.tv_qz);
            mTvKhl = itemView.findViewById(R.id.tv_khl);
            mTvKhName = itemView.findViewById(R.id.tv_kh_name);
        }
    }

    public static void handleItemClick(KaoHelvListAdapter adapter, KaoHeLvEntity.ListBean listBean, View view) {
        adapter.openChildInfo(listBean, view);
    }
}
