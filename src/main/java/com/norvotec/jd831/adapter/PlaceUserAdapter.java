/*
 * Shows a list of people tied to a place, one row each with name, ID number and phone, and reports
 * row taps through an optional listener. The list is held by reference, so the caller must notify
 * the adapter after changing it. The isRight argument only controls whether each row shows its
 * trailing arrow icon.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.PlaceUserEntity;

import java.util.List;

public class PlaceUserAdapter extends RecyclerView.Adapter<PlaceUserAdapter.Holder> {

    private List<PlaceUserEntity> list;
    private Context context;

    /**
     * A null or empty value shows the arrow on every row, and any non-empty value hides it. The
     * two-argument constructor leaves it null.
     */
    private String isRight;

    private OnItemClickListener onItemClickListener;

    public PlaceUserAdapter(Context context, List<PlaceUserEntity> list) {
        this.context = context;
        this.list = list;
    }
    public PlaceUserAdapter(Context context, List<PlaceUserEntity> list, String isRight) {
        this.context = context;
        this.list = list;
        this.isRight = isRight;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_place_user_msg_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PlaceUserEntity m = list.get(position);
        holder.mEtName.setText(m.getSyrXm());
        holder.mEtIdCard.setText(m.getSyrSfhm());
        holder.mEtPhone.setText(m.getSyrLxdh());
        if (TextUtils.isEmpty(isRight)) {
            holder.ivRight.setVisibility(View.VISIBLE);
        } else {
            holder.ivRight.setVisibility(View.GONE);
        }
        // The lambda captures the position at bind time and hands only that number to the
        // listener; the clicked view is not forwarded.
        holder.itemView.setOnClickListener(v -> {
            notifyItemClick(position, v);
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an id names the same entry only while rows are not inserted
        // or removed.
        return position;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void notifyItemClick(int position, View view) {
        // Taps made before a listener is set are dropped.
        if (null != onItemClickListener) {
            onItemClickListener.onItemClick(position);
        }
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView mEtName, mEtIdCard, mEtPhone;
        private ImageView ivRight;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mEtName = itemView.findViewById(R.id.et_name);
            mEtIdCard = itemView.findViewById(R.id.et_id_card);
            mEtPhone = itemView.findViewById(R.id.et_phone);
            ivRight = itemView.findViewById(R.id.iv_right);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    /**
     * Static entry point that fires the same item-click path from outside the adapter.
     */
    public static void dispatchItemClick(PlaceUserAdapter adapter, int position, View view) {
        adapter.notifyItemClick(position, view);
    }
}
