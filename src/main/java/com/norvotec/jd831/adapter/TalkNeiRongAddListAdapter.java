package com.norvotec.jd831.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.NrBean;
import com.norvotec.jd831.ui.common.InputInfoActivity;

import java.util.List;

import unnamed.AdapterClickRouter;
import unnamed.CommonHelper;
import unnamed.TalkNeiRongAddClickListener;

public class TalkNeiRongAddListAdapter extends RecyclerView.Adapter<TalkNeiRongAddListAdapter.Holder> {
    private Context context;
    private List<NrBean> list;


    public TalkNeiRongAddListAdapter(Context context, List<NrBean> list ) {
        this.context = context;
        this.list = list;
    }

    // 以下静态方法供点击监听器调用
    public static void callEditInterviewer(TalkNeiRongAddListAdapter adapter, NrBean entity, int pos, View view) {
        adapter.editInterviewer(entity, pos, view);
    }

    public static void callRemoveEntry(TalkNeiRongAddListAdapter adapter, int pos, View view) {
        adapter.removeEntry(pos, view);
    }

    public static void callEditInterviewee(TalkNeiRongAddListAdapter adapter, NrBean entity, int pos, View view) {
        adapter.editInterviewee(entity, pos, view);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class Holder extends RecyclerView.ViewHolder {

        TextView mEtName;
        TextView mEtRelative;
        ImageView mIvCha;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mEtName = itemView.findViewById(R.id.et_name);
            mEtRelative = itemView.findViewById(R.id.et_relative);
            mIvCha = itemView.findViewById(R.id.iv_cha);

        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_talk_neirong_add, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // All three listeners are rebuilt on each bind with the current position. This matters
        // because removeEntry shifts the indices of the rows after it.
        NrBean entity = list.get(position);


        holder.mEtName.setText(entity.getThrnr());


        holder.mEtRelative.setText(entity.getBthrnr());


        holder.mIvCha.setOnClickListener(new AdapterClickRouter(this, position, 17));

        holder.mEtName.setOnClickListener(new TalkNeiRongAddClickListener(this, entity, position, 0));


        holder.mEtRelative.setOnClickListener(new TalkNeiRongAddClickListener(this, entity, position, 1));

    }

    /**
     * Mirror of editInterviewer. "info" always holds the text of the tapped field and "info1" the
     * other, so here getBthrnr() is info and getThrnr() is info1. The tab value 222, against 111,
     * tells the two apart, and pos carries the row index.
     */
    private void editInterviewee(NrBean entity, int pos, View view) {


        Bundle bundle = CommonHelper.makeBundle("title", "被访谈人", "hint", "请输入对话内容");

        bundle.putString("info", entity.getBthrnr());

        bundle.putString("info1", entity.getThrnr());

        bundle.putInt("tab", 222);

        bundle.putInt("pos", pos);

        bundle.putString("yy", "yy");
        XIntentUtil.redirectToNextActivity(context, InputInfoActivity.class, bundle);

    }

    /**
     * pos must be a valid index, or List.remove throws IndexOutOfBoundsException. The full refresh
     * rebinds every row so later listeners carry the shifted positions; for example, after
     * removing row 0 of 3, the old row 1 rebinds as 0.
     */
    private void removeEntry(int pos, View view) {
        list.remove(pos);
        notifyDataSetChanged();
    }

    /**
     * Opens InputInfoActivity for the mEtName field, whose text comes from getThrnr(). The "yy"
     * entry is the same as in editInterviewee.
     */
    private void editInterviewer(NrBean entity, int pos, View view) {
        Bundle bundle = CommonHelper.makeBundle("title", "访谈人", "hint", "请输入对话内容");

        bundle.putString("info", entity.getThrnr());

        bundle.putString("info1", entity.getBthrnr());

        bundle.putInt("tab", 111);

        bundle.putInt("pos", pos);

        bundle.putString("yy", "yy");
        XIntentUtil.redirectToNextActivity(context, InputInfoActivity.class, bundle);


    }

    /**
     * onRemoveClick, onEditIntervieweeClick and onEditInterviewerClick forward to the same
     * handlers as the call* methods above.
     */
    public static void onRemoveClick(TalkNeiRongAddListAdapter adapter, int pos, View view) {
        adapter.removeEntry(pos, view);
    }

    public static void onEditIntervieweeClick(TalkNeiRongAddListAdapter adapter, NrBean entity, int pos, View view) {
        adapter.editInterviewee(entity, pos, view);
    }

    public static void onEditInterviewerClick(TalkNeiRongAddListAdapter adapter, NrBean entity, int pos, View view) {
        adapter.editInterviewer(entity, pos, view);
    }
}
