/*
 * Shows existing CanKuMsgEntity records in editable fields: a title numbered from one, the name,
 * and two getSxt values. getSfSxt() sets the switch icon and whether the lin_xlh block is visible:
 * 0 means the off icon and a hidden block, and any other value means the on icon and a visible
 * block. The adapter only writes bean values into the views and reads nothing back from the
 * EditTexts.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.CanKuMsgEntity;

import java.util.List;

public class CangKuYiCunZaiListAdapter extends RecyclerView.Adapter<CangKuYiCunZaiListAdapter.Holder> {
    private Context context;
    private List<CanKuMsgEntity> list;


    public CangKuYiCunZaiListAdapter(Context context, List<CanKuMsgEntity> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing in onBindViewHolder.
        return list == null ? 0 : list.size();
    }

    @NonNull
    @Override

    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cang_ku_old_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CanKuMsgEntity bean = list.get(position);
        // The title is the fixed prefix plus the one-based index, so position 0 shows the prefix
        // followed by 1.
        holder.mBtTitleDel.setText("仓库" + (position + 1));
        holder.mEtName.setText(bean.getMc());
        holder.mEtXxtXlh.setText(bean.getSxtXlh());
        holder.mEtXxtYzm.setText(bean.getSxtYzm());
        // Only 0 counts as off; any other value, negative included, takes the on branch. Both
        // branches set the icon and the visibility, so a recycled view never keeps the previous
        // row's state.
        if (bean.getSfSxt() == 0) {
            holder.mIvTag.setImageResource(R.mipmap.ic_swibut_gb);
            holder.linXlh.setVisibility(View.GONE);
        } else {
            holder.mIvTag.setImageResource(R.mipmap.ic_swibut_on);
            holder.linXlh.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A static nested class, so it holds no reference to an adapter instance; it only caches the
     * six child views looked up once per inflated row.
     */
    public static class Holder extends RecyclerView.ViewHolder {

        TextView mBtTitleDel;
        EditText mEtName;
        ImageView mIvTag;
        EditText mEtXxtXlh;
        EditText mEtXxtYzm;
        LinearLayout linXlh;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mBtTitleDel = itemView.findViewById(R.id.bt_title_del);
            mEtName = itemView.findViewById(R.id.et_name);
            mIvTag = itemView.findViewById(R.id.iv_tag);
            mEtXxtXlh = itemView.findViewById(R.id.et_xxt_xlh);
            mEtXxtYzm = itemView.findViewById(R.id.et_xxt_yzm);
            linXlh = itemView.findViewById(R.id.lin_xlh);
        }
    }
}
