/*
 * Edits a list of BfqyBean entries in place. Each row has four EditTexts for Xm, Gx, Jtzz and
 * Lxdh, plus a delete icon. Typing writes straight into the bean at that position, so the list
 * holds the current input with no separate save step. Because rows are recycled, onBindViewHolder
 * detaches the previous watchers, fills the fields, and then attaches new watchers bound to the
 * new bean. The delete icon removes the bean and refreshes the whole list.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.BfqyBean;

import java.util.List;

public class LeaveFriendsAddListAdapter extends RecyclerView.Adapter<LeaveFriendsAddListAdapter.Holder> {

    private Context context;
    /**
     * The list given to the constructor is kept by reference, and removeItem and the watchers
     * change it directly. A null list counts as empty.
     */
    private List<BfqyBean> list;

    public LeaveFriendsAddListAdapter(Context context, List<BfqyBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal the position, so an id names a row slot, not a bean.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final BfqyBean groupEntity = list.get(position);
        // Order matters here. The old watcher still points at the bean this holder showed before,
        // so it must be removed before setText; otherwise filling the field would overwrite that
        // earlier bean's Xm with this one's. The same order is used for the other three fields.
        holder.mEtName.removeTextChangedListener(holder.textWatcherXm);
        holder.textWatcherXm = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                groupEntity.setXm(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        holder.mEtName.setText(groupEntity.getXm());
        holder.mEtName.addTextChangedListener(holder.textWatcherXm);

        holder.mEtRelative.removeTextChangedListener(holder.textWatcherGx);
        holder.textWatcherGx = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                groupEntity.setGx(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        holder.mEtRelative.setText(groupEntity.getGx());
        holder.mEtRelative.addTextChangedListener(holder.textWatcherGx);

        // mTvName is an EditText as well, and it carries Jtzz.
        holder.mTvName.removeTextChangedListener(holder.textWatcherName);
        holder.textWatcherName = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                groupEntity.setJtzz(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        holder.mTvName.setText(groupEntity.getJtzz());
        holder.mTvName.addTextChangedListener(holder.textWatcherName);

        holder.mEtPhone.removeTextChangedListener(holder.textWatcherPhone);
        holder.textWatcherPhone = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                groupEntity.setLxdh(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        holder.mEtPhone.setText(groupEntity.getLxdh());
        holder.mEtPhone.addTextChangedListener(holder.textWatcherPhone);

        // The position is captured at bind time. It stays correct because removeItem calls
        // notifyDataSetChanged, which rebinds every row with fresh positions and listeners.
        holder.mIvCha.setOnClickListener(v -> removeItem(position, v));
    }

    /**
     * Example: with three beans, deleting row 1 removes the bean at index 1. The former index-2
     * bean moves to index 1 and is rebound there, with new watchers writing to it.
     */
    private void removeItem(int position, View v) {
        list.remove(position);
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_leave_friends_add, parent, false);
        Holder holder = new Holder(itemView);
        return holder;
    }


    public class Holder extends RecyclerView.ViewHolder {
        EditText mEtName;
        EditText mEtRelative;
        EditText mTvName;
        EditText mEtPhone;
        ImageView mIvCha;
        /**
         * Each field's current watcher is kept here so the next bind can detach it before
         * refilling the field.
         */
        TextWatcher textWatcherGx, textWatcherName, textWatcherPhone, textWatcherXm;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mEtName = itemView.findViewById(R.id.et_name);
            mEtRelative = itemView.findViewById(R.id.et_relative);
            mTvName = itemView.findViewById(R.id.tv_name);
            mEtPhone = itemView.findViewById(R.id.et_phone);
            mIvCha = itemView.findViewById(R.id.iv_cha);
        }
    }

    /**
     * Static forwarder to the private removeItem.
     */
    public static void removeItem(LeaveFriendsAddListAdapter adapter, int position, View v) {
        adapter.removeItem(position, v);
    }
}
