/*
 * Lists system messages as a plain vertical list, each row showing a message's time and warning
 * text. A connector view, mViewTwo, is shown on every row except the last, so nothing trails below
 * the final message. The adapter holds the context and list it was given, inflating rows from that
 * context and reading entries by position.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.SysMsgEntity;

import java.util.List;

public class SystemMsgTcListAdapter extends RecyclerView.Adapter<SystemMsgTcListAdapter.Holder>{

    private Context context;
    private List<SysMsgEntity> list;

    public SystemMsgTcListAdapter(Context context, List<SysMsgEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called and list.get is not
        // reached.
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {

        SysMsgEntity bean = list.get(i);

        // Unlike SystemMsgListHolder, an empty time has no fallback here and the view is left
        // blank.
        holder.mTvTime.setText(bean.getTime());
        holder.mTvInfo.setText(bean.getWarnMsg());

        // Example: with 3 messages only position 2 hides the view. INVISIBLE keeps its space, so
        // the last row lays out like the others. The else branch matters because a holder last
        // used for the final row may be reused at an earlier position.
        if (i == list.size() - 1){
            holder.mViewTwo.setVisibility(View.INVISIBLE);
        }else {
            holder.mViewTwo.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // so the layout parameters resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.item_system_tc_list,viewGroup,false);
        return new Holder(view);
    }

    public class Holder extends RecyclerView.ViewHolder{

        ImageView mIvTag;
        View mViewTwo;
        TextView mTvTime;
        TextView mTvInfo;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mIvTag = itemView.findViewById(R.id.iv_tag);
            mViewTwo = itemView.findViewById(R.id.view_two);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvInfo = itemView.findViewById(R.id.tv_info);
        }
    }
}
