/*
 * Lists CkxxListBean rows by getMc, each with a button that appends a new, empty HxpAllBean group
 * for that row to the shared hxpGgListAll list. The adapter writes to that list but never displays
 * it. getHxpGgListAll returns the same reference, so whoever reads it sees the appended groups.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.CangHxpListEntity;
import com.norvotec.jd831.bean.HxpAllBean;
import com.norvotec.jd831.bean.HxpEntity;

import java.util.ArrayList;
import java.util.List;

//仓库-》化学品
public class CangKuCshListAdapter extends RecyclerView.Adapter<CangKuCshListAdapter.Holder> {

    private Context context;
    private List<CangHxpListEntity.CkxxListBean> list;
    //化学品列表
    private List<HxpEntity> hxpChoiceList;
    //化学品全部
    private List<HxpAllBean> hxpGgListAll;

    public CangKuCshListAdapter(Context context, List<CangHxpListEntity.CkxxListBean> list, List<HxpEntity> hxpChoiceList, List<HxpAllBean> hxpGgListAll) {
        this.context = context;
        this.list = list;
        this.hxpChoiceList = hxpChoiceList;
        // All three lists are kept by reference.
        this.hxpGgListAll = hxpGgListAll;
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
        CangHxpListEntity.CkxxListBean ckxxListBean = list.get(position);

        //仓库名称
        holder.mTvCkName.setText(ckxxListBean.getMc());

        //添加化学品
        holder.mBtAddHxp.setOnClickListener(v -> addHxpGroup(ckxxListBean, v));
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_cang_ku_list,parent,false);
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView mTvCkName;
        RecyclerView mRecycleHxp;
        TextView mBtAddHxp;

        public Holder(@NonNull View view) {
            super(view);
            mTvCkName = view.findViewById(R.id.tv_ck_name);
            mBtAddHxp = view.findViewById(R.id.bt_add_hxp);
        }
    }

    //化学品列表
    public List<HxpAllBean> getHxpGgListAll() {
        // Returns the live list, not a copy.
        return hxpGgListAll;
    }

    private void addHxpGroup(CangHxpListEntity.CkxxListBean ckxxListBean, View view) {
        HxpAllBean hxpAllBean = new HxpAllBean();
        // The group is tied to its row only through getBh; HxpBh starts as "" and the spec list
        // starts empty, so each press adds another blank group, even for the same row.
        hxpAllBean.setCkBh(ckxxListBean.getBh());
        hxpAllBean.setHxpBh("");
        hxpAllBean.setGgBeanList(new ArrayList<>());
        // Nothing is notified here: the change goes into hxpGgListAll, not into list, so this
        // adapter's own rows stay the same.
        hxpGgListAll.add(hxpAllBean);
    }

    /**
     * Static forwarder to the private addHxpGroup; view is not read.
     */
    public static void addHxpGroup(CangKuCshListAdapter adapter, CangHxpListEntity.CkxxListBean ckxxListBean, View view) {
        adapter.addHxpGroup(ckxxListBean, view);
    }
}
