/*
 * Lists urine test history from KkJcListEntity records. Each row shows the time, the tested
 * driver, the test method text from StrUtils.getUrineFsText, the tester, and a colour-coded
 * result. jg "1" shows red 阳性, "0" shows green 阴性, and any other or empty value shows a grey "-".
 * The dashed connector under each row is hidden on the last row.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.KkJcListEntity;
import com.norvotec.jd831.utils.StrUtils;

import java.util.List;

/**
 *@功能：驾驶人尿液基础检测 - 尿液历史记录
 **/
public class CarLsUrineListAdapter extends RecyclerView.Adapter<CarLsUrineListAdapter.Holder> {

    private Context context;
    /**
     * Held by reference and only read here.
     */
    private List<KkJcListEntity> list;

    public CarLsUrineListAdapter(Context context, List<KkJcListEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return null == list ? 0 : list.size();
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    public class Holder extends RecyclerView.ViewHolder {
        ImageView mIvTag;
        View mViewTwo;
        TextView mTvTime, mTvJsy, mTvJsfs, mTvJsr, mTvPsSj;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mIvTag = itemView.findViewById(R.id.iv_tag);
            mViewTwo = itemView.findViewById(R.id.view_two);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvJsy = itemView.findViewById(R.id.tv_jsy);
            mTvJsfs = itemView.findViewById(R.id.tv_jsfs);
            mTvJsr = itemView.findViewById(R.id.tv_jsr);
            mTvPsSj = itemView.findViewById(R.id.tv_ps_sj);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Every field is set on every bind, so recycled rows never show leftover text.
        KkJcListEntity kkJcListEntity = list.get(position);
        holder.mTvTime.setText(kkJcListEntity.getSj());
        holder.mTvJsy.setText("被检驾驶员："+kkJcListEntity.getJsyXm());
        // The raw fs value is turned into display text by StrUtils.getUrineFsText.
        holder.mTvJsfs.setText("检测方式："+ StrUtils.getUrineFsText(kkJcListEntity.getFs()));
        holder.mTvJsr.setText("检测人："+kkJcListEntity.getGzryxm());
        // Each branch sets both text and colour, because a recycled row would otherwise keep the
        // previous row's colour.
        if(!TextUtils.isEmpty(kkJcListEntity.getJg())){
            if(TextUtils.equals("1", kkJcListEntity.getJg())){
                //阳性
                holder.mTvPsSj.setText("阳性");
                holder.mTvPsSj.setTextColor(Color.parseColor("#F5554E"));
            }else if(TextUtils.equals("0", kkJcListEntity.getJg())){
                //阴性
                holder.mTvPsSj.setText("阴性");
                holder.mTvPsSj.setTextColor(Color.parseColor("#08CC7A"));
            }else{
                // A non-empty value other than "1" or "0" is shown like a missing result.
                holder.mTvPsSj.setText("-");
                holder.mTvPsSj.setTextColor(Color.parseColor("#333333"));
            }
        }else{
            holder.mTvPsSj.setText("-");
            holder.mTvPsSj.setTextColor(Color.parseColor("#333333"));
        }
        if(position==list.size()-1){
            // INVISIBLE keeps the connector's space in the layout, unlike GONE, so the last row
            // keeps the same height as the others.
            holder.mViewTwo.setVisibility(View.INVISIBLE);//隐藏虚线
        }else{
            holder.mViewTwo.setVisibility(View.VISIBLE);//显示虚线
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false; RecyclerView adds it to the parent.
        View holder = LayoutInflater.from(context).inflate(R.layout.item_car_urine_list, parent, false);
        return new Holder(holder);
    }
}
