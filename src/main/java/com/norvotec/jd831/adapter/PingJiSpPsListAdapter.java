/*
 * Lists review entries for an approval view. Each row shows the score, explanation and reviewing
 * unit name as plain text, plus an attachment grid. onCreateViewHolder inflates the row and its
 * Holder looks up the views once. onBindViewHolder then fills them from the PsxxBean at that
 * position. The item count is zero while the list is null.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.PsxxBean;
import com.norvotec.jd831.widget.XGridViewForScrollView;

import java.util.List;

public class PingJiSpPsListAdapter extends RecyclerView.Adapter<PingJiSpPsListAdapter.Holder> {
    private List<PsxxBean> list;
    private Context context;

    public PingJiSpPsListAdapter(Context context, List<PsxxBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, not a value taken from the record.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull PingJiSpPsListAdapter.Holder holder, int position) {
        PsxxBean psxxBean = list.get(position);
        // Values are shown as they come, with no fallback text or label added here.
        holder.mTvPsdf.setText(psxxBean.getPsdf());
        holder.mTvPssm.setText(psxxBean.getPssm());
        holder.mTvPsdw.setText(psxxBean.getPsDwmc());
        // A new attachment adapter is made on each bind and given spfj as is. The grid is neither
        // hidden nor checked for emptiness here.
        FileAllTypeAdapter adapter = new FileAllTypeAdapter(context, psxxBean.getSpfj());
        holder.mGridFj.setAdapter(adapter);
    }

    @NonNull
    @Override
    public PingJiSpPsListAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.itme_pj_sp_pdxx, parent,false);
        return new Holder(view);
    }


    /**
     * A static nested class, so a holder keeps no reference to the adapter that created it.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        TextView mTvPsdf;
        TextView mTvPssm;
        TextView mTvPsdw;
        XGridViewForScrollView mGridFj;
        public Holder(@NonNull View itemView) {
            super(itemView);
            mTvPsdf = itemView.findViewById(R.id.tv_psdf);
            mTvPssm = itemView.findViewById(R.id.tv_pssm);
            mTvPsdw = itemView.findViewById(R.id.tv_psdw);
            mGridFj = itemView.findViewById(R.id.grid_fj);
        }
    }
}
