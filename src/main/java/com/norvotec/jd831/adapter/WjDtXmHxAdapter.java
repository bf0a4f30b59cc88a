/*
 * Shows questionnaire items read-only, together with their saved answers. It uses the same layout
 * and type switch as the editable adapter, but the text box is disabled and filled from getDas().
 * The saved answers are also handed to a WJDtXmHuiXianAdapter that renders the options. No watcher
 * is attached, so nothing is written back into the beans.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.TmsBean;

import java.util.List;

public class WjDtXmHxAdapter extends RecyclerView.Adapter<WjDtXmHxAdapter.Holder> {
    private Context context;
    private List<TmsBean> list;

    public WjDtXmHxAdapter(Context context, List<TmsBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Returns the same list given to the constructor.
     */
    public List<TmsBean> getList() {
        return list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wjdt_xm_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TmsBean item = list.get(position);
        // For example, xh 2 with content "Name" gives "2、Name".
        String mTitle = item.getXh() + "、" + item.getNr();
        holder.tvTitle.setText(mTitle);
        if (item.getLx() != null) {
            //1单选题 2多选题 3填空题
            if (TextUtils.equals("1", item.getLx().getCode())) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setText(getQuesType(item.getLx().getCode()));
                holder.tvTag.setBackgroundResource(R.mipmap.ic_dxt);
                holder.tvTag.setTextColor(Color.parseColor("#08CC7A"));
                holder.mRecycleChoice.setVisibility(View.VISIBLE);
                holder.mEdit.setVisibility(View.GONE);
            } else if (TextUtils.equals("2", item.getLx().getCode())) {
                holder.tvTag.setVisibility(View.VISIBLE);
                holder.tvTag.setText(getQuesType(item.getLx().getCode()));
                holder.tvTag.setBackgroundResource(R.mipmap.ic_ddxt);
                holder.tvTag.setTextColor(Color.parseColor("#FF8B30"));
                holder.mRecycleChoice.setVisibility(View.VISIBLE);
                holder.mEdit.setVisibility(View.GONE);
            } else if (TextUtils.equals("3", item.getLx().getCode())) {
                holder.tvTag.setVisibility(View.GONE);
                holder.mRecycleChoice.setVisibility(View.GONE);
                holder.mEdit.setVisibility(View.VISIBLE);
                // A fill-in question shows its saved answer text in the disabled box.
                holder.mEdit.setText(item.getDas());
                item.getDas();
            } else {
                holder.tvTag.setVisibility(View.GONE);
                holder.mEdit.setVisibility(View.GONE);
            }
        } else {
            holder.tvTag.setVisibility(View.GONE);
            holder.mEdit.setVisibility(View.GONE);
        }

        // Built fresh on every bind from the options, the code ("" when the type is null) and the
        // saved answers.
        WJDtXmHuiXianAdapter adapter = new WJDtXmHuiXianAdapter(item.getXzs(), item.getLx() != null ? item.getLx().getCode() : "", item.getDas());
        holder.mRecycleChoice.setAdapter(adapter);
    }

    public class Holder extends RecyclerView.ViewHolder {
        protected TextView tvTitle, tvTag;
        protected RecyclerView mRecycleChoice;
        protected EditText mEdit;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTag = itemView.findViewById(R.id.tv_tag);
            mRecycleChoice = itemView.findViewById(R.id.mRecycle_choice);
            // Each row's nested list needs its own layout manager, built from the adapter's
            // context.
            mRecycleChoice.setLayoutManager(new LinearLayoutManager(context));
            mEdit = itemView.findViewById(R.id.mEdit);
            // Disabled once at creation; the box stays read-only for every item later bound to
            // this holder.
            mEdit.setEnabled(false);
        }
    }

    /**
     * Reached only from the "1" and "2" branches, so the code is never null here; any other value
     * maps to "".
     */
    private String getQuesType(String code) {
        switch (code) {
            case "1":
                return "单选";
            case "2":
                return "多选";
            default:
                return "";
        }

    }
}
