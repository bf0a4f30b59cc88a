/*
 * Adapter for an editable list of strings held in the caller's list. Each row shows a 1-based
 * number, an EditText whose edits are written back into the list, a delete icon and a QR-code
 * icon. Edits go to list.set at the position captured at bind time, which is why a deletion
 * rebinds every row. The QR icon opens QrCodeActivity with the row's position.
 */
package com.norvotec.jd831.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.common.QrCodeActivity;

import java.util.List;

public class YbBhAddListAdapter extends RecyclerView.Adapter<YbBhAddListAdapter.Holder> {

    private Context context;
    private List<String> list;

    public YbBhAddListAdapter(Context context, List<String> list) {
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
    public void onBindViewHolder(@NonNull Holder holder, @SuppressLint("RecyclerView") int position) {
        String s = list.get(position);
        holder.mTvNum.setText("#" + (position + 1));

        // The first row never shows the delete icon, so it cannot be removed through this adapter.
        if (position > 0) {
            holder.mIvCha.setVisibility(View.VISIBLE);
        } else {
            holder.mIvCha.setVisibility(View.GONE);
        }

        // The previous watcher is detached before setText, so filling a reused row with this
        // item's text does not overwrite the entry of the row it showed before. The new watcher is
        // attached only after setText.
        holder.mEtNum.removeTextChangedListener(holder.textWatcher);
        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Writes to the position captured at bind time, so it depends on every row being
                // rebound whenever indices shift.
                list.set(position, s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.mEtNum.setText(s);
        holder.mEtNum.addTextChangedListener(holder.textWatcher);
        holder.mIvCha.setOnClickListener(v -> onDeleteClick(position, v));
        holder.mIvQrcode.setOnClickListener(v -> onQrcodeClick(position, v));
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ws_ybbh_add, parent, false);
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder {

        private TextView mTvNum;
        EditText mEtNum;
        TextWatcher textWatcher;
        private ImageView mIvCha;
        private ImageView mIvQrcode;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mTvNum = itemView.findViewById(R.id.tv_num);
            mEtNum = itemView.findViewById(R.id.et_num);
            mIvCha = itemView.findViewById(R.id.iv_cha);
            mIvQrcode = itemView.findViewById(R.id.iv_qrcode);
        }
    }

    /**
     * Removes the entry and rebinds all rows, which renumbers them and refreshes the positions
     * captured by watchers and click listeners. For example, deleting index 1 of [a, b, c] leaves
     * [a, c], with c now shown as #2.
     */
    private void onDeleteClick(int pos, View view) {
        list.remove(pos);
        notifyDataSetChanged();
    }

    private void onQrcodeClick(int pos, View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        XIntentUtil.redirectToNextActivity(context, QrCodeActivity.class, bundle);
    }

    public static void onDeleteClick(YbBhAddListAdapter adapter, int pos, View view) {
        adapter.onDeleteClick(pos, view);
    }

    public static void onQrcodeClick(YbBhAddListAdapter adapter, int pos, View view) {
        adapter.onQrcodeClick(pos, view);
    }
}
