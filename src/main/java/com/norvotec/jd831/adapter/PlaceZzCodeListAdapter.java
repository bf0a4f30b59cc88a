/*
 * Lists place check records. Each row shows the result name, check time and checker name of one
 * PlaceZzjlEntity. Tapping a row opens PaiChaPlaceCodeInfoActivity for that record, passing only
 * the record id in a Bundle under the key "id". The list is held by reference, and a null list
 * counts as empty.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.PlaceZzjlEntity;
import com.norvotec.jd831.ui.works.place.PaiChaPlaceCodeInfoActivity;

import java.util.List;

public class PlaceZzCodeListAdapter extends RecyclerView.Adapter<PlaceZzCodeListAdapter.Holder> {

    private List<PlaceZzjlEntity> list;
    private Context mContext;

    public PlaceZzCodeListAdapter(Context mContext, List<PlaceZzjlEntity> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public PlaceZzCodeListAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pai_place_code_list, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlaceZzCodeListAdapter.Holder holder, int position) {
        PlaceZzjlEntity m = list.get(position);
        holder.mTvTitle.setText(m.getPcjgJgmc());
        holder.mTvTime.setText(m.getPcsj());
        holder.mTvInfo.setText(m.getPcrXm());
        // A new listener bound to this row's entity is set on each bind, so a recycled row opens
        // the record it currently shows.
        holder.itemView.setOnClickListener(v -> {
            openDetail(m, v);
        });

    }

    private void openDetail(PlaceZzjlEntity m, View v) {
        Bundle b = new Bundle();
        // String concatenation turns the id into text whatever its type. If getId returns a null
        // object, the text becomes "null".
        b.putString("id", m.getId()+"");
        XIntentUtil.redirectToNextActivity(mContext, PaiChaPlaceCodeInfoActivity.class, b);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView mTvTitle, mTvStace, mTvTime, mTvInfo;
        public Holder(@NonNull View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvStace = itemView.findViewById(R.id.tv_stace);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvInfo = itemView.findViewById(R.id.tv_info);
        }
    }

    /**
     * Static forwarder that lets outside code open the same detail screen for a given record.
     */
    public static void openDetail(PlaceZzCodeListAdapter adapter, PlaceZzjlEntity m, View v) {
        adapter.openDetail(m, v);
    }
}
