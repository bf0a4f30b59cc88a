/*
 * Edits a list of people for a place; each row holds editable name, ID number and phone fields
 * plus a delete icon. Typing writes straight back into that row's PlaceUserEntity, so the caller
 * reads the edited values from the list it passed in. Deleting an entry removes it from that same
 * list and records its id in listDelId. getListDelId returns listDelId to the caller.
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
import com.norvotec.jd831.bean.PlaceUserEntity;

import java.util.ArrayList;
import java.util.List;

public class PlaceUserMsgAddListAdapter extends RecyclerView.Adapter<PlaceUserMsgAddListAdapter.Holder> {

    private List<PlaceUserEntity> list;
    private Context context;

    /**
     * Collects the ids of removed rows in removal order and is never cleared here. For an entry
     * created without an id, it stores whatever getId returns.
     */
    private List<String> listDelId = new ArrayList<>();

    public PlaceUserMsgAddListAdapter(Context context, List<PlaceUserEntity> list) {
        this.context = context;
        this.list = list;
    }
    public List<String> getListDelId() {
        return listDelId;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_place_user_msg_add, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PlaceUserEntity m = list.get(position);
        // Rows are recycled, and the previous watcher writes into the previously bound entity. It
        // must come off before setText, or setText would copy this row's name into that other
        // entity. The new watcher is added only after setText, so filling the field does not fire
        // it. The ID number and phone fields repeat the same order.
        holder.mEtName.removeTextChangedListener(holder.textWatcherXm);
        holder.textWatcherXm = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                m.setSyrXm(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.mEtName.setText(m.getSyrXm());
        holder.mEtName.addTextChangedListener(holder.textWatcherXm);
        holder.mEtIdCard.removeTextChangedListener(holder.textWatcherId);
        holder.textWatcherId = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                m.setSyrSfhm(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.mEtIdCard.setText(m.getSyrSfhm());
        holder.mEtIdCard.addTextChangedListener(holder.textWatcherId);
        holder.mEtPhone.removeTextChangedListener(holder.textWatcherDh);
        holder.textWatcherDh = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                m.setSyrLxdh(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.mEtPhone.setText(m.getSyrLxdh());
        holder.mEtPhone.addTextChangedListener(holder.textWatcherDh);
        // The delete lambda captures this bind's entity and position.
        holder.mIvCha.setOnClickListener(v -> removeUser(m, position, v));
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
        EditText mEtName, mEtIdCard, mEtPhone;
        ImageView mIvCha;
        private TextWatcher textWatcherXm;
        private TextWatcher textWatcherId;
        private TextWatcher textWatcherDh;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mEtName = itemView.findViewById(R.id.et_name);
            mEtIdCard = itemView.findViewById(R.id.et_id_card);
            mEtPhone = itemView.findViewById(R.id.et_phone);
            mIvCha = itemView.findViewById(R.id.iv_cha);
        }
    }

    private void removeUser(PlaceUserEntity m, int position, View v) {
        listDelId.add(m.getId());
        // list is the caller's list, so the entry disappears there too. notifyDataSetChanged
        // rebinds every row, which refreshes the positions captured by the remaining delete
        // listeners. For example, after row 1 of 3 is removed, the old row 2 is rebound as row 1.
        list.remove(position);
        notifyDataSetChanged();
    }

    public static void onItemClick(PlaceUserMsgAddListAdapter adapter, PlaceUserEntity m, int position, View view) {
        adapter.removeUser(m, position, view);
    }
}
