/*
 * Shows the HxpAllBean groups of one CkxxListBean, each titled by its running number, with a
 * chemical name and a nested CangKuCshThreeListAdapter over its spec list. Picking a chemical goes
 * through BaseHxpDialog and applyDialogSelection, which write the choice into the bean and the
 * row. Adding or editing a spec opens ChuShiCkHxpAddActivity with the group position under "po"
 * and the spec position under "poz", where -1 is used for an add. The activity gets positions and
 * data in the bundle, not the list. Deleting a group removes it from the list passed in.
 */
package com.norvotec.jd831.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.CangHxpListEntity;
import com.norvotec.jd831.bean.HxpAllBean;
import com.norvotec.jd831.bean.HxpEntity;
import com.norvotec.jd831.bean.HxpGgBean;
import com.norvotec.jd831.ui.works.qiye.ChuShiCkHxpAddActivity;
import com.norvotec.jd831.widget.BaseHxpDialog;

import java.util.ArrayList;
import java.util.List;

//仓库--》化学品适配器
public class CangKuCshTwoListAdapter extends RecyclerView.Adapter<CangKuCshTwoListAdapter.Holder> {

    private Context context;
    private CangHxpListEntity.CkxxListBean ckxxListBean;
    /**
     * Kept by reference, so group deletions change the caller's list.
     */
    private List<HxpAllBean> list;
    //化学品列表
    private List<HxpEntity> hxpChoiceList;

    public CangKuCshTwoListAdapter(Context context, CangHxpListEntity.CkxxListBean ckxxListBean, List<HxpAllBean> list, List<HxpEntity> hxpChoiceList) {
        this.context = context;
        this.list = list;
        this.hxpChoiceList = hxpChoiceList;
        this.ckxxListBean = ckxxListBean;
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
        // Titles follow position: position 0 shows the label followed by 1.
        HxpAllBean hxpAllBean = list.get(position);

        //1.化学品对象名称
        holder.mTvHcpClass.setText(hxpAllBean.getHxpMc());
        //化学品名称
        holder.mBtTitleDel.setText("化学品" + (position + 1));

        //2.规格列表
        CangKuCshThreeListAdapter cangKuCshThreeListAdapter = new CangKuCshThreeListAdapter(context,hxpAllBean.getGgBeanList());
        // A new nested adapter per bind keeps a recycled holder from showing another group's
        // specs; its click listener adds this group's position, so an edit carries both indexes.
        holder.mRecycleHxpGg.setAdapter(cangKuCshThreeListAdapter);
        //2.1 添加点击编辑事件
        cangKuCshThreeListAdapter.setOnItemClickListener((hxpGgBean, po) -> openEditActivity(position, hxpGgBean, po));

        //3.点击添加规格
        holder.mBtAddGg.setOnClickListener(v -> openAddActivity(position, hxpAllBean, v));

        //化学品分类
        holder.mTvHcpClass.setOnClickListener(v -> showHxpDialog(hxpAllBean, holder, v));

        //删除化学品分类
        holder.mBtTitleDel.setOnClickListener(v -> removeItem(position, v));
    }

    //打开编辑
    private void openEditActivity(int poistion, HxpGgBean data,int otherpo) {
        // The key set matches openAddActivity's, except that poz holds the spec position here and
        // -1 there, and "info" carries the spec itself.
        Bundle bundle = new Bundle();
        //当前化学品位置
        bundle.putInt("po",poistion);
        //当前规格位置
        bundle.putInt("poz",otherpo);
        //信息内容
        bundle.putSerializable("info",data);
        // The group position was captured at bind time, so it is the group's index as of the last
        // refresh.
        XIntentUtil.redirectToNextActivity(context,ChuShiCkHxpAddActivity.class,bundle);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cang_ku_two_list,parent,false);
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {
        //化学品类别
        TextView mTvHcpClass;
        //化学品规格
        RecyclerView mRecycleHxpGg;
        //添加规格
        TextView mBtAddGg;
        //删除按钮
        TextView mBtTitleDel;

        public Holder(@NonNull View view) {
            super(view);
            mTvHcpClass = view.findViewById(R.id.tv_hcp_class);
            mRecycleHxpGg = view.findViewById(R.id.recycle_hxp_gg);
            mBtAddGg = view.findViewById(R.id.bt_add_gg);
            // Set once per holder; binding only swaps the adapter.
            mRecycleHxpGg.setLayoutManager(new LinearLayoutManager(context));
            mBtTitleDel = view.findViewById(R.id.bt_title_del);
        }
    }

    //添加规格
    private void openAddActivity(int poistion, HxpAllBean hxpAllBean, View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("po",poistion);
        bundle.putInt("poz",-1);
        // When the group already has specs, the first one's getGgDw is passed as "dw"; for an
        // empty or null spec list the key is left out.
        if (hxpAllBean.getGgBeanList() != null && hxpAllBean.getGgBeanList().size() > 0){
            bundle.putString("dw",hxpAllBean.getGgBeanList().get(0).getGgDw());
        }
        XIntentUtil.redirectToNextActivity(context,ChuShiCkHxpAddActivity.class,bundle);
    }

    /**
     * The full refresh rebinds every group, so titles and the positions captured by click handlers
     * shift down after a deletion.
     */
    private void removeItem(int poistion,View view) {
        list.remove(poistion);
        notifyDataSetChanged();
    }

    //弹窗
    private void showHxpDialog(HxpAllBean hxpAllBean, Holder holder, View v) {
        // The picker opens only when hxpChoiceList has at least one entry; context must be an
        // Activity, since it is cast for the dialog.
        if (hxpChoiceList != null && hxpChoiceList.size() > 0){
            BaseHxpDialog fjDialog = new BaseHxpDialog((Activity) context,(ArrayList) hxpChoiceList);
            fjDialog.setOnClickDataListener(() -> applyDialogSelection(hxpAllBean, fjDialog, holder));
            fjDialog.show();
        }
    }

    /**
     * Runs when the dialog reports a selection: the chosen item's getBh and getHxpMc are copied
     * into the group, and the title text is set directly, so no rebind is needed.
     */
    static void applyDialogSelection(HxpAllBean hxpAllBean, BaseHxpDialog fjDialog, Holder holder) {
        //化学品编号
        hxpAllBean.setHxpBh(fjDialog.getData().getBh());
        //化学品名称
        hxpAllBean.setHxpMc(fjDialog.getData().getHxpMc());
        //给列表赋值
        holder.mTvHcpClass.setText(fjDialog.getData().getHxpMc());
    }

    /**
     * These four static methods forward to the matching instance methods; view and v are passed
     * through but not read.
     */
    public static void removeItem(CangKuCshTwoListAdapter adapter, int poistion, View view) {
        adapter.removeItem(poistion, view);
    }

    public static void showHxpDialog(CangKuCshTwoListAdapter adapter, HxpAllBean hxpAllBean, Holder holder, View v) {
        adapter.showHxpDialog(hxpAllBean, holder, v);
    }

    public static void onChildItemClick(CangKuCshTwoListAdapter adapter, int poistion, HxpGgBean data, int otherpo) {
        adapter.openEditActivity(poistion, data, otherpo);
    }

    public static void onItemClick(CangKuCshTwoListAdapter adapter, int poistion, HxpAllBean hxpAllBean, View view) {
        adapter.openAddActivity(poistion, hxpAllBean, view);
    }
}
