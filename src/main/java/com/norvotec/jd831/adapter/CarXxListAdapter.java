/*
 * Shows an editable RecyclerView list of ClxxBean vehicle records, each with two yes/no radio
 * groups whose answers are written into the bean as sfBrcl and sfBf. Binding detaches both
 * listeners, shows the label, brand and plate, restores the checks and the second row's
 * visibility, and then reattaches listeners that route to onBrclCheckChanged and onBfCheckChanged.
 * Rows whose sjly is 2 can be deleted or opened in CarJzAddActivity with from "car". Deleting
 * removes the bean from the caller's list and posts CarHcNoDataBean("2") on the default EventBus.
 */
package com.norvotec.jd831.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.CarHcNoDataBean;
import com.norvotec.jd831.bean.ClxxBean;
import com.norvotec.jd831.ui.works.task.CarJzAddActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @功能: 车辆详细信息
 **/
public class CarXxListAdapter extends RecyclerView.Adapter<CarXxListAdapter.Holder> {

    private Context context;
    /**
     * The caller's list, stored by reference: radio answers and del() change it in place.
     */
    private List<ClxxBean> list;

    public CarXxListAdapter(Context context, List<ClxxBean> list) {
        this.context = context;
        this.list = list;
    }
    /**
     * rb_yes sets sfBrcl "1" and shows the second row. rb_no sets "2", hides the row, blanks sfBf
     * and clears that group, so no hidden 报废 answer remains. Other ids, including -1 from
     * clearCheck, are ignored.
     */
    @SuppressLint("NonConstantResourceId")
    static void onBrclCheckChanged(ClxxBean bean, Holder holder, RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_yes:
                bean.setSfBrcl("1");
                holder.linZx.setVisibility(View.VISIBLE);//显示注销
                break;
            case R.id.rb_no:
                bean.setSfBrcl("2");
                holder.linZx.setVisibility(View.GONE);//隐藏注销
                bean.setSfBf("");
                // This clearCheck calls onBfCheckChanged with -1, which does nothing; sfBf was
                // already blanked above.
                holder.mRadioGroupZx.clearCheck();
                break;
        }
    }
    /**
     * Only rb_zx_yes ("1") and rb_zx_no ("2") write sfBf; a cleared group leaves it as is.
     */
    @SuppressLint("NonConstantResourceId")
    static void onBfCheckChanged(ClxxBean bean, RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_zx_yes:
                bean.setSfBf("1");
                break;
            case R.id.rb_zx_no:
                bean.setSfBf("2");
                break;
        }
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return null == list ? 0 : list.size();
    }
    @Override
    public long getItemId(int position) {
        // The id is the row index, so it changes for later beans when a row is deleted.
        return position;
    }
    /**
     * Uses the same view ids as CarJzListAdapter's holder; here the type and time fields show the
     * vehicle brand and plate.
     */
    public class Holder extends RecyclerView.ViewHolder {
        TextView mTvPo;
        TextView mTvJzlx;
        TextView mTvJzTime;
        RadioGroup mRadioGroup;
        RadioGroup mRadioGroupZx;
        private LinearLayout linZx, linBr;
        ImageView mIvDel;
        LinearLayout mBtDel;
        private View viewLine;

        public Holder(@NonNull View itemView) {
            super(itemView);
            mTvPo = itemView.findViewById(R.id.tv_po);
            mTvJzlx = itemView.findViewById(R.id.tv_jzlx);
            mTvJzTime = itemView.findViewById(R.id.tv_jz_time);
            mRadioGroup = itemView.findViewById(R.id.radio_group);
            mRadioGroupZx = itemView.findViewById(R.id.radio_group_zx);
            linZx = itemView.findViewById(R.id.lin_zx);
            linBr = itemView.findViewById(R.id.lin_br);
            mIvDel = itemView.findViewById(R.id.iv_del);
            mBtDel = itemView.findViewById(R.id.bt_del);
            viewLine = itemView.findViewById(R.id.view_line);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ClxxBean clxxBean = list.get(position);
        // The label is 1-based: index 0 shows 车辆1.
        holder.mTvPo.setText("车辆" + (position + 1));
        holder.mTvJzlx.setText(clxxBean.getClpp());
        holder.mTvJzTime.setText(clxxBean.getCph());
        // Detached before any check() or clearCheck(). A recycled holder's old listeners point at
        // the previous bean and would otherwise write this row's restored state into it.
        holder.mRadioGroup.setOnCheckedChangeListener(null);
        holder.mRadioGroupZx.setOnCheckedChangeListener(null);
        // sfBrcl "2" means no. Any other non-empty value means yes. Empty leaves both buttons
        // unchecked and the second row hidden.
        if (!TextUtils.isEmpty(clxxBean.getSfBrcl())) {
            if(clxxBean.getSfBrcl().equals("2")){
                holder.mRadioGroup.check(R.id.rb_no);
                holder.linZx.setVisibility(View.GONE);//隐藏注销栏
                holder.mRadioGroupZx.clearCheck();
            }else{
                holder.mRadioGroup.check(R.id.rb_yes);
                holder.linZx.setVisibility(View.VISIBLE);//显示注销栏
            }
        } else {
            holder.mRadioGroup.clearCheck();
            holder.linZx.setVisibility(View.GONE);//隐藏注销栏
        }
        //是否注销
        if (!TextUtils.isEmpty(clxxBean.getSfBf())) {
            // This runs after the block above: a set sfBf shows the second row, an empty one keeps
            // the visibility that follows sfBrcl.
            holder.linZx.setVisibility(View.VISIBLE);//显示注销栏
            // sfBf "2" checks rb_zx_no. Any other non-empty value checks rb_zx_yes.
            if(clxxBean.getSfBf().equals("2")){
                holder.mRadioGroupZx.check(R.id.rb_zx_no);
            }else{
                holder.mRadioGroupZx.check(R.id.rb_zx_yes);
            }
        } else {
            holder.mRadioGroupZx.clearCheck();
            // The row shows only when sfBrcl is set and is not "2". For example, sfBrcl "1" with
            // empty sfBf leaves it visible and unchecked.
            holder.linZx.setVisibility(TextUtils.isEmpty(clxxBean.getSfBrcl()) || clxxBean.getSfBrcl().equals("2") ? View.GONE : View.VISIBLE);//隐藏注销栏
        }
        //手动添加
        if (clxxBean.getSjly() == 2) {
            // Manual rows (sjly 2) hide linBr and get delete and edit handlers. The other branch
            // nulls both handlers so recycled rows lose them.
            holder.linBr.setVisibility(View.GONE);
            holder.mIvDel.setVisibility(View.VISIBLE);//显示删除图标
            // Captures the bind-time position, which del() uses as the removal index.
            holder.mBtDel.setOnClickListener(v -> del(position));
            holder.itemView.setOnClickListener(v -> nextAdd(clxxBean, position));
        } else {
            holder.linBr.setVisibility(View.VISIBLE);
            holder.mIvDel.setVisibility(View.GONE);//隐藏删除图标
            holder.mBtDel.setOnClickListener(null);
            holder.itemView.setOnClickListener(null);
        }
        //绑定监听事件
        holder.mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> onBrclCheckChanged(clxxBean, holder, group, checkedId));
        holder.mRadioGroupZx.setOnCheckedChangeListener((group, checkedId) -> onBfCheckChanged(clxxBean, group, checkedId));
        // The divider is hidden on the last row. After a deletion every row rebinds, so the new
        // last row also loses it.
        if (position == list.size() - 1) {
            holder.viewLine.setVisibility(View.GONE);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses its own item layout, itme_car_xx_list.
        View holder = LayoutInflater.from(context).inflate(R.layout.itme_car_xx_list, parent, false);
        return new Holder(holder);
    }

    private void nextAdd(ClxxBean carListEntity, int position) {
        Bundle bundle = new Bundle();
        // "from" is set to "car" and the bean is sent under "car", unlike the "jz" key used for
        // licences in CarJzListAdapter.
        bundle.putString("from", "car");
        bundle.putSerializable("car", carListEntity);
        bundle.putInt("pos", position);
        XIntentUtil.redirectToNextActivity(context, CarJzAddActivity.class, bundle);
    }

    private void del(int position) {
        // remove(int) shifts later beans. The full rebind from notifyDataSetChanged renumbers the
        // 车辆N labels and refreshes the captured positions.
        list.remove(position);
        notifyDataSetChanged();
        // Listeners of CarHcNoDataBean receive "2" after a vehicle row is removed.
        EventBus.getDefault().post(new CarHcNoDataBean("2"));
    }

    /**
     * Static entry points forward to the private del and nextAdd; the view argument is not used.
     */
    public static void onDeleteClick(CarXxListAdapter adapter, int position, View view) {
        adapter.del(position);
    }

    public static void onItemClick(CarXxListAdapter adapter, ClxxBean clxxBean, int position, View view) {
        adapter.nextAdd(clxxBean, position);
    }
}
