/*
 * Binds KhGAEntity rows into a RecyclerView list and turns each row's post button into a path to a
 * chat screen. The outer holder supplies the layout and creates an inner ViewHolder, which uses
 * the holder's dwdm for the lookup from every row. A button click runs loadLxrList. Its callback
 * feeds showLxrListDialog, and a click in that dialog feeds openChatWithDialog, which starts
 * ChatActivity with the chosen entry. The static helpers only forward to these instance steps for
 * a given holder.
 */
package com.norvotec.jd831.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.KhGAEntity;
import com.norvotec.jd831.ui.works.chat.ChatActivity;
import com.norvotec.jd831.utils.FactoryUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.widget.BaseZiDianDialog;

import java.util.ArrayList;
import java.util.List;

public class KhGaYwcListHolder extends IViewHolder {


    /**
     * Shared by every row this holder creates and the only input given to the lookup, so the list
     * fetched does not depend on which row was tapped.
     */
    private String dwdm;

    public KhGaYwcListHolder(String dwdm) {
        this.dwdm = dwdm;
    }

    @Override
    public int getLayout() {
        return R.layout.item_kh_mbrw_paga;
    }

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    public class ViewHolder extends XViewHolder<KhGAEntity> {


        private ImageView mIvTag;
        private TextView mTvTitle;
        private TextView mTvOneTitle;
        private TextView mTvZq;
        private TextView mTvTwoTitle;
        private TextView mTvMbmc;
        private TextView mBtPost;

        public ViewHolder(View itemView, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View view) {
            mIvTag = view.findViewById(R.id.iv_tag);
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvOneTitle = view.findViewById(R.id.tv_one_title);
            mTvZq = view.findViewById(R.id.tv_zq);
            mTvTwoTitle = view.findViewById(R.id.tv_two_title);
            mTvMbmc = view.findViewById(R.id.tv_mbmc);
            mBtPost = view.findViewById(R.id.bt_post);


        }

        @Override
        public void onBindData(KhGAEntity item) {

            mIvTag.setImageResource(R.mipmap.ic_kh_paga);
            mTvOneTitle.setText("协同转办周期：");
            mTvTwoTitle.setText("关爱类型：　");

            // The name goes through StrUtils.getDev with a fallback text, and bfCx is turned into
            // display text by StrUtils.getGuanAiTypeText before it is shown.
            mTvTitle.setText(StrUtils.getDev(item.getXm(), "无"));
            mTvZq.setText(item.getRwzq());
            mTvMbmc.setText(StrUtils.getGuanAiTypeText(item.getBfCx()));


            // The listener is replaced on each bind but captures no field of the item, so every
            // row's button starts the same lookup.
            mBtPost.setOnClickListener(view -> loadLxrList(view));

        }

        private void loadLxrList(View view) {
            // The list arrives through the callback passed here, and the dialog is built only from
            // inside that callback.
            FactoryUtils.getKhGaAndMbLxrList(mContext, dwdm, list -> showLxrListDialog(list));
        }

        private void showLxrListDialog(List data) {
            // mContext must be an Activity and data must be an ArrayList, or these casts throw
            // ClassCastException.
            BaseZiDianDialog dialog = new BaseZiDianDialog((Activity) mContext, (ArrayList) data);
            // The selection is read from the dialog when its data listener fires, so
            // openChatWithDialog sees the entry chosen at that moment.
            dialog.setOnClickDataListener(() -> openChatWithDialog(dialog));
            dialog.show();
        }

        private void openChatWithDialog(BaseZiDianDialog dialog) {
            Bundle bundle = new Bundle();
            // bh and name come from the dialog's selected entry, while fsLx is always the fixed
            // string "2".
            bundle.putString("bh", dialog.getData().getId());
            bundle.putString("fsLx", "2");
            bundle.putString("name", dialog.getData().getYhXm());
            XIntentUtil.redirectToNextActivity(mContext, ChatActivity.class, bundle);
        }

        public static void applyZiDianSelection(ViewHolder holder, BaseZiDianDialog dialog) {
            holder.openChatWithDialog(dialog);
        }

        public static void fetchLxrList(ViewHolder holder, View view) {
            holder.loadLxrList(view);
        }

        public static void onDataLoaded(ViewHolder holder, List data) {
            holder.showLxrListDialog(data);
        }
    }

}
