/*
 * Lists people (SysMsgEntity.RymdBean) by name and draws a divider under every row except the
 * last. A tap opens PeopleInfoActivity for that person. Rows are inflated from item_sys_msg_ry and
 * bound from the list passed to the constructor, and a null list shows no rows.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.SysMsgEntity;
import com.norvotec.jd831.ui.user.PeopleInfoActivity;

import java.util.List;

public class RenYuanListAdapter extends RecyclerView.Adapter<RenYuanListAdapter.Holder> {

    private Context context;
    private List<SysMsgEntity.RymdBean> list;

    public RenYuanListAdapter(Context context, List<SysMsgEntity.RymdBean> list) {
        this.context = context;
        this.list = list;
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
        SysMsgEntity.RymdBean personBean = list.get(position);
        holder.mTvCkName.setText(personBean.getXm());

        // For example, with three people, rows 0 and 1 show the divider and row 2 hides it. Both
        // branches set visibility so a reused holder never keeps the wrong state.
        if (position == list.size() - 1) {
            holder.viewLine.setVisibility(View.GONE);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }

        // The listener captures this row's bean, and each bind replaces the listener left from the
        // holder's previous item.
        holder.itemView.setOnClickListener(v -> redirectToPeopleInfo(personBean, v));

    }

    private void redirectToPeopleInfo(SysMsgEntity.RymdBean data, View view) {
        // The person number is turned into a string and passed under the "id" extra.
        XIntentUtil.redirectToNextActivity(context, PeopleInfoActivity.class,"id", ""+data.getXyrbh());
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sys_msg_ry, parent, false);
        return new Holder(view);
    }


    public class Holder extends RecyclerView.ViewHolder {


        TextView mTvCkName;
        View viewLine;


        public Holder(@NonNull View itemView) {
            super(itemView);
            mTvCkName = itemView.findViewById(R.id.tv_ck_name);
            viewLine = itemView.findViewById(R.id.view_line);


        }
    }

    /**
     * Lets other code open the same person screen as tapping a row.
     */
    public static void openPeopleInfo(RenYuanListAdapter adapter, SysMsgEntity.RymdBean data, View view) {
        adapter.redirectToPeopleInfo(data, view);
    }
}
