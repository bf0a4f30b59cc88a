/*
 * Lists the review records of a rating, one row per PsxxBean. Each row shows the score, opinion,
 * explanation, time and attachments, and a divider view is hidden on the last row. The context and
 * list are stored as given; the context is used both to inflate rows and to build each row's
 * attachment grid adapter. Every bind sets each conditional view in both directions, because
 * holders are recycled between rows with and without data.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.PsxxBean;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.widget.XGridViewForScrollView;

import java.util.List;

public class PingJiLiuListAdapter extends RecyclerView.Adapter<PingJiLiuListAdapter.Holder> {
    private List<PsxxBean> list;
    private Context context;

    public PingJiLiuListAdapter(Context context, List<PsxxBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it follows the row's place rather than the record.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull PingJiLiuListAdapter.Holder holder, int position) {
        PsxxBean psxxBean = list.get(position);
        // Example: with 3 items, only position 2 hides the divider. INVISIBLE keeps its space,
        // unlike GONE.
        if (position == list.size() - 1) {
            holder.mViewTwo.setVisibility(View.INVISIBLE);
        } else {
            holder.mViewTwo.setVisibility(View.VISIBLE);
        }

        // The score line is GONE when empty, so it takes no room in the row.
        if (!TextUtils.isEmpty(psxxBean.getPsdf())) {
            holder.mTvDf.setText("评审得分：" + psxxBean.getPsdf());
            holder.mTvDf.setVisibility(View.VISIBLE);
        } else {
            holder.mTvDf.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(psxxBean.getPsyj())) {
            // "0" shows a pass and "1" shows a fail. Any other non-empty value is shown as given.
            if (TextUtils.equals("0", psxxBean.getPsyj())) {
                // Html.fromHtml renders the font tag, so only the verdict text is coloured and the
                // label keeps its default colour.
                holder.mTvYj.setText(Html.fromHtml("评审意见：" + "<font color='#333333'>" + "审核通过" + "</font>"));
            } else if (TextUtils.equals("1", psxxBean.getPsyj())) {
                holder.mTvYj.setText(Html.fromHtml("评审意见：" + "<font color='#ff0000'>" + "审核不通过" + "</font>"));
            } else {
                holder.mTvYj.setText("评审意见：" + psxxBean.getPsyj());
            }
        } else {
            holder.mTvYj.setText("评审意见：" + "无");
        }

        // The explanation falls back to "无" through getDev and is wrapped in a font tag, so it
        // renders in dark grey after the plain label.
        String sm = "评审说明：" + "<font color='#333333'>" + StrUtils.getDev(psxxBean.getPssm(), "无") + "</font>";
        holder.mTvSm.setText(Html.fromHtml(sm));

        holder.mTvPsSj.setText(psxxBean.getPssj());
        // A non-empty attachment list shows the grid and hides the "无" text; otherwise the
        // reverse. A new FileAllTypeAdapter is built for each bind with this row's files.
        if (psxxBean.getSpfj() != null && psxxBean.getSpfj().size() > 0) {
            holder.mTvPsfj.setVisibility(View.GONE);
            holder.mGridFj.setVisibility(View.VISIBLE);
            FileAllTypeAdapter adapter = new FileAllTypeAdapter(context, psxxBean.getSpfj());
            holder.mGridFj.setAdapter(adapter);
        } else {
            holder.mTvPsfj.setVisibility(View.VISIBLE);
            holder.mTvPsfj.setText("无");
            holder.mGridFj.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public PingJiLiuListAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ping_ji_liu_list, parent, false);
        return new Holder(view);
    }


    /**
     * Looks up its views once at creation, so binding only sets their content.
     */
    public class Holder extends RecyclerView.ViewHolder {
        ImageView mIvTag;
        View mViewTwo;
        TextView mTvDf;
        TextView mTvYj;
        TextView mTvSm;
        TextView mTvPsSj;
        TextView mTvPsfj;
        XGridViewForScrollView mGridFj;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mIvTag = itemView.findViewById(R.id.iv_tag);
            mViewTwo = itemView.findViewById(R.id.view_two);
            mTvDf = itemView.findViewById(R.id.tv_df);
            mTvYj = itemView.findViewById(R.id.tv_yj);
            mTvSm = itemView.findViewById(R.id.tv_sm);
            mTvPsSj = itemView.findViewById(R.id.tv_ps_sj);
            mGridFj = itemView.findViewById(R.id.grid_fj);
            mTvPsfj = itemView.findViewById(R.id.tv_psfj_wu);
        }
    }
}
