/*
 * Shows a list of name/value rows in a RecyclerView, where each entity's sjCode picks the colour
 * of the value and what tapping the row does. Code "1" opens a call dialog and then dials the
 * value. Code "3" opens LiShiLoginCodeActivity, code "4" reports the row position to the listener
 * from setOnItemClickListener, code "2" shows red text with no action, and code "5" moves the
 * value into a second text view. An empty sjCode gives plain dark text with no action. The static
 * bridge methods let callers outside the class reach the private click handlers.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XTelUtils;
import com.lannelix.base.utils.XToastUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.CodeNameEntity;
import com.norvotec.jd831.ui.works.yujing.LiShiLoginCodeActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;

import java.util.List;

public class CodeNameComListAdapter extends RecyclerView.Adapter<CodeNameComListAdapter.Holder> {
    private Context        context;
    private List<CodeNameEntity> list;
    public CodeNameComListAdapter(Context context, List<CodeNameEntity> list) {
        this.context = context;
        this.list    = list;
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return list==null?0:list.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not follow an entity when the list is reordered.
        return position;
    }

    @NonNull
    @Override
    public CodeNameComListAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_yu_jing_common_list,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CodeNameComListAdapter.Holder holder, int position) {
        CodeNameEntity entity = list.get(position);
        holder.mTvName.setText(entity.getName());
        // Recycled holders keep their old listener, so it is cleared first. Only branches "1", "3"
        // and "4" install a new one.
        holder.itemView.setOnClickListener(null);
        // The second value view starts hidden on every bind, and only sjCode "5" shows it again.
        holder.mTvCode1.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(entity.getSjCode())){
            // The code is passed to StrUtils.getDev along with the fallback text "暂无". Branches
            // "2" to "4" set the same text again.
            holder.mTvCode.setText(StrUtils.getDev(entity.getCode(),"暂无"));
            if (entity.getSjCode().equals("1")){
               // 拨打电话
                holder.mTvCode.setVisibility(View.VISIBLE);
                holder.mTvCode.setTextColor(Color.parseColor("#0053E2"));
                // The whole row, not just the value text, starts the call flow.
                holder.itemView.setOnClickListener(v -> onCallClick(entity, v));
            }else if (entity.getSjCode().equals("2")){
                holder.mTvCode.setVisibility(View.VISIBLE);
                holder.mTvCode.setText(StrUtils.getDev(entity.getCode(),"暂无"));
                holder.mTvCode.setTextColor(Color.parseColor("#DD392F"));
            }else if (entity.getSjCode().equals("3")){
                holder.mTvCode.setVisibility(View.VISIBLE);
                holder.mTvCode.setText(StrUtils.getDev(entity.getCode(),"暂无"));
                holder.mTvCode.setTextColor(Color.parseColor("#0053E2"));
                holder.itemView.setOnClickListener(v -> onDetailClick(entity, v));
            }else if (entity.getSjCode().equals("4")){
                holder.mTvCode.setVisibility(View.VISIBLE);
                holder.mTvCode.setTextColor(Color.parseColor("#0053E2"));
                holder.mTvCode.setText(StrUtils.getDev(entity.getCode(),"暂无"));
                // The lambda captures the position at bind time, not a position looked up when the
                // row is tapped.
                holder.itemView.setOnClickListener(v -> onItemClick(position, v));
            }else if (entity.getSjCode().equals("5")){
                // 用药状态
                holder.mTvCode.setVisibility(View.GONE);
                holder.mTvCode1.setVisibility(View.VISIBLE);
                // StrUtils.setYyZtUI1 fills this view from the raw code, without going through
                // getDev.
                StrUtils.setYyZtUI1(entity.getCode(),holder.mTvCode1);
            }
        }else {
           // 其他属性没有事件
            holder.mTvCode.setVisibility(View.VISIBLE);
            holder.mTvCode.setText(StrUtils.getDev(entity.getCode(),"暂无"));
            holder.mTvCode.setTextColor(Color.parseColor("#262626"));
        }
    }

    /**
     * Does nothing when no listener has been set, so tapping a code "4" row is harmless before
     * setOnItemClickListener is called.
     */
    private void onItemClick(int position, View view) {
        if (onItemClickListener==null)return;
        onItemClickListener.onSuccess(position);
    }

    private void onDetailClick(CodeNameEntity beanCode, View view) {
        // Passes the entity's sjName, not its code, as the "bh" extra.
        XIntentUtil.redirectToNextActivity(context, LiShiLoginCodeActivity.class,"bh",beanCode.getSjName());
    }

    private void onCallClick(CodeNameEntity bean, View view) {
        // With an empty code no dialog opens and a toast is shown instead. So callPhone is only
        // reached with a non-empty code.
        if (!TextUtils.isEmpty(bean.getCode())){
            DialogUtils.showCallDialog(context,bean.getCode(),(title, btnName) -> callPhone(bean, title, btnName));
        }else {
            XToastUtil.showToast(context,"暂无联系电话");
        }
    }

    /**
     * The dialog's title and button name are accepted but not used; only the entity's code is
     * dialled.
     */
    private void callPhone(CodeNameEntity bean,String title,String btnName){
        XTelUtils.callPhone(context,bean.getCode());
    }

    public void setOnItemClickListener(CodeNameComListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Looks up the three text views once, when the view is created, so binds can reuse them.
     */
    public class Holder extends RecyclerView.ViewHolder{
        TextView mTvName;
        TextView mTvCode;
        TextView mTvCode1;
        public Holder(@NonNull View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvCode = itemView.findViewById(R.id.tv_code);
            mTvCode1 = itemView.findViewById(R.id.tv_code1);
        }
    }

    /**
     * Stays null until setOnItemClickListener is called; onItemClick checks for that.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener{
        void onSuccess(int position);
    }

    /**
     * These static methods forward straight to the matching private handlers, so they run the same
     * checks and side effects.
     */
    public static void bridgeCallPhone(CodeNameComListAdapter adapter, CodeNameEntity bean, String title, String btnName) {
        adapter.callPhone(bean, title, btnName);
    }

    public static void bridgeItemClick(CodeNameComListAdapter adapter, int position, View view) {
        adapter.onItemClick(position, view);
    }

    public static void bridgeCallClick(CodeNameComListAdapter adapter, CodeNameEntity bean, View view) {
        adapter.onCallClick(bean, view);
    }

    public static void bridgeDetailClick(CodeNameComListAdapter adapter, CodeNameEntity beanCode, View view) {
        adapter.onDetailClick(beanCode, view);
    }
}
