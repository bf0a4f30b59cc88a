/*
 * Shows recommendation entries for one person, one row per BagaTjsBean, with a title taken from
 * getBfCx, the reason text and two buttons. The 不采纳 button opens CareNoInfoActivity and the other
 * button opens CareOnePeoCeAddActivity. Each screen is opened with a Bundle holding the row's bh,
 * the peoId from the constructor, the bfCx type name and code when bfCx is present, and the list
 * size. The static navigate methods let outside callers start the same two routes for a given
 * adapter and bean.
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
import com.norvotec.jd831.bean.CareTuiListEntity;
import com.norvotec.jd831.ui.works.care.CareNoInfoActivity;
import com.norvotec.jd831.ui.works.care.CareOnePeoCeAddActivity;

import java.util.List;

public class CareInfoListAdapter extends RecyclerView.Adapter<CareInfoListAdapter.Holder> {
    private List<CareTuiListEntity.BagaTjsBean> list;
    private Context context;
    private String peoId;
    private String zjhm;
    private String bfType;
    private String bfTypeCode;

    public CareInfoListAdapter(Context context, List<CareTuiListEntity.BagaTjsBean> list, String peoId,
                               String bfType, String bfTypeCode, String zjhm) {
        this.context = context;
        this.list = list;
        this.peoId = peoId;
        this.bfType = bfType;
        this.bfTypeCode = bfTypeCode;
        this.zjhm = zjhm;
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
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CareTuiListEntity.BagaTjsBean bagaTjsBean = list.get(position);
        // getBfCx may be null, so the title is set only when it is present. The same check guards
        // the bf and bfCode extras in both open methods.
        if (bagaTjsBean.getBfCx() != null) {
            holder.mTvTitle.setText("推荐的平安关爱：" + bagaTjsBean.getBfCx().getBfCxMc());
        }
        // String concatenation turns a null getTjyy into the text "推荐原因：null".
        holder.mTvCase.setText("推荐原因：" + bagaTjsBean.getTjyy());
        // The listeners are replaced on every bind and capture this row's bean, so a recycled
        // holder opens the entry it currently shows.
        holder.mBtNo.setOnClickListener(v -> openNoInfo(bagaTjsBean));
        holder.mBtPost.setOnClickListener(v -> openCeAdd(bagaTjsBean));
    }

    // 打开不采纳页面
    private void openNoInfo(CareTuiListEntity.BagaTjsBean bagaTjsBean) {
        // The person id goes under key "pid" here but under "id" in openCeAdd, and zjhm is sent
        // only to this screen, so each target reads its own key set.
        Bundle bundle = new Bundle();
        bundle.putString("bh", bagaTjsBean.getBh());
        bundle.putString("pid", peoId);
        if (bagaTjsBean.getBfCx() != null) {
            bundle.putString("bf", bagaTjsBean.getBfCx().getBfLxMc());
            bundle.putString("bfCode", bagaTjsBean.getBfCx().getBfLx());
        }
        bundle.putString("zjhm", zjhm);
        // The size is read when the button is clicked, not when the row was bound.
        bundle.putInt("size", list.size());
        XIntentUtil.redirectToNextActivity(context, CareNoInfoActivity.class, bundle);
    }

    // 打开新增页面
    private void openCeAdd(CareTuiListEntity.BagaTjsBean bagaTjsBean) {
        Bundle bundle = new Bundle();
        bundle.putString("bh", bagaTjsBean.getBh());
        bundle.putString("id", peoId);
        if (bagaTjsBean.getBfCx() != null) {
            bundle.putString("bf", bagaTjsBean.getBfCx().getBfLxMc());
            bundle.putString("bfCode", bagaTjsBean.getBfCx().getBfLx());
        }
        // Besides the name and code, the whole bfCx object is sent, and a null bfCx is stored as a
        // null "bfcx" extra. putSerializable requires its type to implement Serializable.
        bundle.putSerializable("bfcx", bagaTjsBean.getBfCx());
        bundle.putInt("size", list.size());
        XIntentUtil.redirectToNextActivity(context, CareOnePeoCeAddActivity.class, bundle);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mInflate = LayoutInflater.from(context).inflate(R.layout.item_care_info_list, parent, false);
        return new Holder(mInflate);
    }

    /**
     * Holds the row views, which are looked up once per inflated row. mBtNo and mBtPost are
     * TextViews that serve as the two buttons.
     */
    public class Holder extends RecyclerView.ViewHolder {
        TextView mTvTitle, mTvCase, mTvInfo, mBtNo, mBtPost;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvCase = itemView.findViewById(R.id.tv_case);
            mTvInfo = itemView.findViewById(R.id.tv_info);
            mBtNo = itemView.findViewById(R.id.bt_no);
            mBtPost = itemView.findViewById(R.id.bt_post);
        }
    }

    /**
     * Static entry point that runs the same navigation as the row's 不采纳 button for the given
     * adapter and bean.
     */
    public static void navigateToNoInfo(CareInfoListAdapter adapter, CareTuiListEntity.BagaTjsBean bagaTjsBean, View view) {
        adapter.openNoInfo(bagaTjsBean);
    }

    /**
     * Static entry point that runs the same navigation as the row's add button for the given
     * adapter and bean.
     */
    public static void navigateToAddPolicy(CareInfoListAdapter adapter, CareTuiListEntity.BagaTjsBean bagaTjsBean, View view) {
        adapter.openCeAdd(bagaTjsBean);
    }
}
