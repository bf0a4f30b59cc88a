/*
 * Binds one KhMbEntity row of a RecyclerView list, and its button lets the user pick a contact and
 * open a chat. KhMbYwcListHolder supplies the row layout and creates the inner ViewHolder, which
 * reads the dwdm given to the outer holder. A tap loads the contact list through FactoryUtils for
 * that dwdm and shows it in a BaseZiDianDialog. The item chosen in that dialog starts
 * ChatActivity.
 */
package com.norvotec.jd831.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.KhMbEntity;
import com.norvotec.jd831.ui.works.chat.ChatActivity;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.widget.BaseZiDianDialog;

import java.util.ArrayList;
import java.util.List;

public class KhMbYwcListHolder extends IViewHolder {
    /**
     * Passed to FactoryUtils on every button tap; it is set only in the constructor, so all rows
     * built by one holder query the same value.
     */
    private String dwdm;
    public KhMbYwcListHolder(String dwdm){
        this.dwdm = dwdm;
    }
    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view,adapter);
    }
    @Override
    public int getLayout() {
        return R.layout.item_kh_mbrw_paga;
    }

    public class ViewHolder extends XViewHolder<KhMbEntity> {
        private TextView mTvTitle,mTvZq,mTvMbmc,mBtPost;
        public ViewHolder(View itemView, RecyclerView.Adapter mAdapter) {
            super(itemView,mAdapter);
        }

        @Override
        public void initView(View view) {
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvZq = view.findViewById(R.id.tv_zq);
            mTvMbmc = view.findViewById(R.id.tv_mbmc);
            mBtPost = view.findViewById(R.id.bt_post);
        }
        @Override
        public void onBindData(KhMbEntity entity) {
            mTvTitle.setText(entity.getRwmc());
            mTvZq.setText(entity.getRwzq());
            mTvMbmc.setText(entity.getMbmc());

            // The listener is set again on every bind, so a recycled row never keeps an old
            // handler; the handler uses only dwdm, not the bound entity.
            mBtPost.setOnClickListener(this::loadLxrListFromView);
        }

        private void showSelectDialogList(List list) {
            // Both casts throw ClassCastException unless mContext is an Activity and the list
            // handed back by FactoryUtils is an ArrayList.
            BaseZiDianDialog zidianDialog = new BaseZiDianDialog((Activity) mContext, (ArrayList) list);
            zidianDialog.setOnClickDataListener(() -> openChatDialog(zidianDialog));
            zidianDialog.show();
        }

        private void loadLxrListFromView(View view) {
            FactoryUtils.getKhGaAndMbLxrList(mContext, dwdm, this::showSelectDialogList);
        }

        private void openChatDialog(BaseZiDianDialog zidianDialog) {
            Bundle bundle = new Bundle();
            // bh and name both come from the item chosen in the dialog, and fsLx is always "0" on
            // this path.
            bundle.putString("bh", zidianDialog.getData().getId());
            bundle.putString("fsLx","0");
            bundle.putString("name", zidianDialog.getData().getYhXm());
            XIntentUtil.redirectToNextActivity(mContext, ChatActivity.class, bundle);
        }

        public static void applyZiDianSelection(ViewHolder holder, BaseZiDianDialog zidianDialog) {
            holder.openChatDialog(zidianDialog);
        }

        public static void loadLxrList(ViewHolder holder, View view) {
            holder.loadLxrListFromView(view);
        }

        public static void onDataLoaded(ViewHolder holder, List list) {
            holder.showSelectDialogList(list);
        }
    }

}
