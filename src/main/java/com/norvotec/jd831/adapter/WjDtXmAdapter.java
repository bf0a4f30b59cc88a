/*
 * Renders an editable questionnaire in which each TmsBean becomes a row with a numbered title. The
 * item's type code chooses between a nested list of options and a free-text box. Text typed into
 * the box is written back into the same TmsBean objects, so the caller can collect answers through
 * getList(). Each bind builds a fresh WJDtXmChoiceAdapter, which receives the item's options and
 * its type code.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.norvotec.jd831.utils.EditLengthFilter;

import java.util.List;

public class WjDtXmAdapter extends RecyclerView.Adapter<WjDtXmAdapter.Holder> {
    private Context context;
    private List<TmsBean> list;

    public WjDtXmAdapter(Context context, List<TmsBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Returns the very list passed to the constructor, which carries any text written into its
     * beans.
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
        // For example, xh 3 with content "Age" gives the title "3、Age".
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
                // Every bind of a fill-in question calls setChoice(true) on its bean.
                item.setChoice(true);
                holder.mEdit.setVisibility(View.VISIBLE);
                // On a recycled holder the old watcher still points to the previous item, so it
                // must be removed before setText, or this item's text would be written into that
                // item.
                holder.mEdit.removeTextChangedListener(holder.textWatcherXm);
                holder.textWatcherXm = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        item.setEditString(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                };
                // The saved text is restored before the new watcher is attached, so the restore
                // does not trigger it.
                holder.mEdit.setText(item.getEditString());
                holder.mEdit.addTextChangedListener(holder.textWatcherXm);
            }
        } else {
            holder.tvTag.setVisibility(View.GONE);
            holder.mEdit.setVisibility(View.GONE);
        }

        // A new option adapter is created on every bind; a null type passes "" as the code.
        WJDtXmChoiceAdapter adapter = new WJDtXmChoiceAdapter(item.getXzs(), item.getLx() != null ? item.getLx().getCode() : "");
        holder.mRecycleChoice.setAdapter(adapter);
    }

    public class Holder extends RecyclerView.ViewHolder {
        protected TextView tvTitle, tvTag;
        protected RecyclerView mRecycleChoice;
        protected EditText mEdit;
        /**
         * Watcher currently attached to mEdit, kept so the next bind can detach it.
         */
        protected TextWatcher textWatcherXm;
        View view;

        public Holder(@NonNull View itemView) {
            super(itemView);
            this.view = itemView;
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTag = itemView.findViewById(R.id.tv_tag);
            mRecycleChoice = itemView.findViewById(R.id.mRecycle_choice);
            // Each row's nested list needs its own layout manager; this uses the adapter's
            // context, which an inner class can reach.
            mRecycleChoice.setLayoutManager(new LinearLayoutManager(context));
            mEdit = itemView.findViewById(R.id.mEdit);
            // Input goes through an EditLengthFilter built with 200 and the context.
            mEdit.setFilters(new InputFilter[]{new EditLengthFilter(200, context)});
        }
    }

    /**
     * onBindViewHolder calls this only inside the "1" and "2" branches, so the switch never sees
     * null; any other code maps to "".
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
