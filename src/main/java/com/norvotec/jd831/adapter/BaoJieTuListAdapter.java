/*
 * Lets the user tick JieTuBean screenshots in a grid, allowing at most four at once. The chosen
 * flag is stored on each bean, so it survives view recycling. The running count of chosen beans
 * lives in the adapter's num field. A tap toggles the bean and its tick view and adjusts num. An
 * attempt to pick a fifth screenshot only shows a toast.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.JieTuBean;
import com.norvotec.jd831.utils.XImageUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class BaoJieTuListAdapter extends RecyclerView.Adapter<BaoJieTuListAdapter.Holder> {
    private List<JieTuBean> list;
    private Context context;
    /**
     * Count of beans ticked through this adapter. It starts at 0 and changes only in
     * handleItemClick, so beans that arrive already chosen are not counted.
     */
    private int num=0;
    public BaoJieTuListAdapter(Context context, List<JieTuBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        JieTuBean bean = list.get(position);
        XImageUtils.load(context, bean.getPath(), holder.mIvhead);
        // The tick state comes from the bean, so a recycled row shows the correct state for its
        // new item.
        holder.mIvXZ.setSelected(bean.isChoice());
        holder.itemView.setOnClickListener(v -> handleItemClick(bean, holder, v));
    }

    /**
     * Trace: with num at 3, tapping an unticked image makes num 4 and ticks it. Tapping another
     * unticked image then only shows the four-screenshot limit toast. Tapping a ticked image drops
     * num to 3 and unticks it.
     */
    private void handleItemClick(JieTuBean bean, Holder holder, View view) {
        if (num <= 4) {
            if (!bean.isChoice()) {
                //勾选
                if (num != 4) {
                    num++;
                    bean.setChoice(true);
                    holder.mIvXZ.setSelected(true);
                } else {
                    XToastUtil.showToast(context, "最多上传4张截图");
                }
            } else {
                //取消勾选
                if(num==0){
                    num=0;
                }else{
                    num--;
                }
                bean.setChoice(false);
                holder.mIvXZ.setSelected(false);
            }
        } else {
            XToastUtil.showToast(context, "最多上传4张截图");
            num=4;
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.itme_bb_zp_jt, parent, false);
        return new Holder(view);
    }

    /**
     * Static holder; mIvXZ is the tick view whose selected state mirrors the bean's chosen flag.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        RoundedImageView mIvhead;
        ImageView mIvXZ;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mIvhead = itemView.findViewById(R.id.ivHead);
            mIvXZ=itemView.findViewById(R.id.iv_xz);
        }
    }

    /**
     * Static hook that applies the same toggle and limit rules as a tap on the row.
     */
    public static void onItemClick(BaoJieTuListAdapter adapter, JieTuBean bean, Holder holder, View view) {
        adapter.handleItemClick(bean, holder, view);
    }
}
