/*
 * Shows an editable RecyclerView list of JzxxBean licence records, with two yes/no radio groups
 * per row whose answers are written straight back into the bean. onBindViewHolder first detaches
 * both radio listeners, restores the checks and the visibility of the 注销 row from sfBrzj and sfZx,
 * and then reattaches listeners that route to onBrzjCheckChanged and onZxCheckChanged. Rows whose
 * sjly is 2 get a delete button and open CarJzAddActivity when tapped. Deleting removes the bean
 * from the list passed to the constructor and posts CarHcNoDataBean("1") on the default EventBus.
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
import com.norvotec.jd831.bean.JzxxBean;
import com.norvotec.jd831.ui.works.task.CarJzAddActivity;
import com.norvotec.jd831.utils.StrUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @功能: 车辆驾照信息
 **/
public class CarJzListAdapter extends RecyclerView.Adapter<CarJzListAdapter.Holder> {

    private Context context;
    /**
     * The caller's list, stored by reference: the radio listeners and del() change it in place, so
     * the caller sees those edits.
     */
    private List<JzxxBean> list;

    public CarJzListAdapter(Context context, List<JzxxBean> list) {
        this.context = context;
        this.list = list;
    }
    /**
     * Maps rb_yes to sfBrzj "1" and shows the 注销 row. Maps rb_no to "2", hides the row and clears
     * both the 注销 group and sfZx, so a hidden answer is not left in the bean. Any other id, such
     * as -1 from clearCheck, changes nothing.
     */
    @SuppressLint("NonConstantResourceId")
    static void onBrzjCheckChanged(JzxxBean bean, Holder holder, RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_yes:
                bean.setSfBrzj("1");
                holder.linZx.setVisibility(View.VISIBLE);//显示注销
                break;
            case R.id.rb_no:
                bean.setSfBrzj("2");
                holder.linZx.setVisibility(View.GONE);//隐藏注销
                // clearCheck fires the 注销 group's listener with -1, which onZxCheckChanged
                // ignores, so sfZx is blanked explicitly on the next line.
                holder.mRadioGroupZx.clearCheck();
                bean.setSfZx("");//1已注销，2未注销
                break;
        }
    }
    /**
     * Only the two 注销 ids write sfZx: rb_zx_yes writes "1" and rb_zx_no writes "2". A cleared
     * group (-1) leaves the bean unchanged.
     */
    @SuppressLint("NonConstantResourceId")
    static void onZxCheckChanged(JzxxBean bean, RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_zx_yes:
                bean.setSfZx("1");
                break;
            case R.id.rb_zx_no:
                bean.setSfZx("2");
                break;
        }
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return null == list ? 0 : list.size();
    }
    @Override
    public long getItemId(int position) {
        // The id is just the row index, so after a deletion a bean's id changes with its index.
        return position;
    }
    /**
     * Caches the row's views once per inflated layout. linZx holds the 注销 group and viewLine is
     * the divider below the row.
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
        JzxxBean jzxxBean = list.get(position);
        // Detach before check() and clearCheck(). A recycled holder still carries listeners bound
        // to the previous bean, and restoring this row's state would otherwise write into that
        // other bean.
        holder.mRadioGroup.setOnCheckedChangeListener(null);
        holder.mRadioGroupZx.setOnCheckedChangeListener(null);
        // The label is 1-based: position 0 shows 驾照1.
        holder.mTvPo.setText("驾照" + (position + 1));
        holder.mTvJzlx.setText(jzxxBean.getJzlx());//驾照类型
        holder.mTvJzTime.setText(StrUtils.jieQuTime(jzxxBean.getFzsj()));//发证时间
        // sfBrzj "2" means no. Any other non-empty value counts as yes. Empty means unanswered, so
        // neither button is checked.
        if (!TextUtils.isEmpty(jzxxBean.getSfBrzj())) {
            if(jzxxBean.getSfBrzj().equals("2")){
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
        if (!TextUtils.isEmpty(jzxxBean.getSfZx())) {
            // This runs after the 本人 block: a non-empty sfZx shows the 注销 row, an empty one keeps
            // the visibility that follows sfBrzj.
            holder.linZx.setVisibility(View.VISIBLE);//显示注销栏
            // sfZx "2" checks 未注销. Any other non-empty value checks 已注销.
            if(jzxxBean.getSfZx().equals("2")){
                holder.mRadioGroupZx.check(R.id.rb_zx_no);
            }else{
                holder.mRadioGroupZx.check(R.id.rb_zx_yes);
            }
        } else {
            holder.mRadioGroupZx.clearCheck();
            // Uses the same rule as the 本人 block: the row is visible only when sfBrzj is set and
            // is not "2". For example, sfBrzj "1" with sfZx "" shows the row with nothing checked.
            holder.linZx.setVisibility(TextUtils.isEmpty(jzxxBean.getSfBrzj()) || jzxxBean.getSfBrzj().equals("2") ? View.GONE : View.VISIBLE);//隐藏注销栏
        }
        //手动添加
        if (jzxxBean.getSjly() == 2) {
            // Manual rows (sjly 2) hide linBr and become deletable and editable. The other branch
            // clears both click listeners so a recycled row does not keep a previous row's
            // handlers.
            holder.linBr.setVisibility(View.GONE);
            holder.mIvDel.setVisibility(View.VISIBLE);//显示删除图标
            // The position is captured at bind time and later used as the index for list.remove.
            holder.mBtDel.setOnClickListener(v -> del(position));
            holder.itemView.setOnClickListener(v -> nextAdd(jzxxBean, position));
        } else {
            holder.linBr.setVisibility(View.VISIBLE);
            holder.mIvDel.setVisibility(View.GONE);//隐藏删除图标
            holder.mBtDel.setOnClickListener(null);
            holder.itemView.setOnClickListener(null);
        }
        // Reattached only after all state is restored. Each lambda captures this row's bean and
        // holder, so answers go to the bean that is now shown.
        holder.mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> onBrzjCheckChanged(jzxxBean, holder, group, checkedId));
        holder.mRadioGroupZx.setOnCheckedChangeListener((group, checkedId) -> onZxCheckChanged(jzxxBean, group, checkedId));
        // The divider is hidden only on the last row. Because del() rebinds every row, the row
        // that becomes last also loses its divider.
        if (position == list.size() - 1) {
            holder.viewLine.setVisibility(View.GONE);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false; RecyclerView adds the view to the parent itself.
        View holder = LayoutInflater.from(context).inflate(R.layout.itme_car_jz_list_add, parent, false);
        return new Holder(holder);
    }

    //删除
    private void del(int position) {
        // remove(int) shifts later beans down by one. notifyDataSetChanged rebinds every row, so
        // the 驾照N labels and the positions captured in the click lambdas match the new indexes.
        list.remove(position);
        notifyDataSetChanged();
        // Listeners of CarHcNoDataBean receive "1" after a licence row is removed.
        EventBus.getDefault().post(new CarHcNoDataBean("1"));
    }

    //添加跳转
    private void nextAdd(JzxxBean jzxxBean, int position) {
        // Sends the row index as "pos" and the bean as Serializable "jz" to CarJzAddActivity.
        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        bundle.putSerializable("jz", jzxxBean);
        XIntentUtil.redirectToNextActivity(context, CarJzAddActivity.class, bundle);
    }

    /**
     * Static entry points forward to the private del and nextAdd; the view argument is not used.
     */
    public static void onDeleteClick(CarJzListAdapter adapter, int position, View view) {
        adapter.del(position);
    }

    public static void onItemClick(CarJzListAdapter adapter, int position, JzxxBean jzxxBean, View view) {
        adapter.nextAdd(jzxxBean, position);
    }
}
