/*
 * An item type for a recycle list of WsCyRwListEntity tasks, plugged into the base framework
 * through getLayout and create. The outer object holds the list-wide values rwzt, city and from,
 * which every ViewHolder it creates shares. Binding uses them to pick the countdown text and the
 * assign button label. Each bind fills the title, address, description, sampling dates,
 * fixed-point flag, type tag and time slots from the entity. It then wires the button to
 * onAssignClick, which acts only when rwzt is "1".
 */
package com.norvotec.jd831.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.WsCyRwListEntity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;

public class TaskWSJdbListHolder extends IViewHolder {
    /**
     * from stays null with the two-argument constructor, and the first assign click then sets it
     * to "other".
     */
    private String rwzt,from;
    private String city;

    public TaskWSJdbListHolder(String rwzt,String city) {
        this.rwzt=rwzt;
        this.city=city;
    }
    public TaskWSJdbListHolder(String rwzt,String city,String from) {
        this.rwzt=rwzt;
        this.city=city;
        this.from=from;
    }

    @Override
    public int getLayout() {
        return R.layout.item_task_wsjc_jdb_list;
    }

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    public class ViewHolder extends XViewHolder<WsCyRwListEntity>{
        private ImageView mIvTag;
        private TextView mTvTitle;
        private TextView mTvTag;
        private TextView mTvDay;
        private TextView mTvInfo;
        private TextView mTvKsTime;
        private TextView mBtFp;
        private TextView mTvDate;
        private TextView tvSfDd,tvSfjc;
        private TextView mTvMs;
        private View view1;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }
        @Override
        public void initView(View view) {
            mIvTag = view.findViewById(R.id.iv_tag);
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvTag = view.findViewById(R.id.tv_tag);
            mTvDay = view.findViewById(R.id.tv_day);
            mTvInfo = view.findViewById(R.id.tv_info);
            mTvKsTime = view.findViewById(R.id.tv_ks_time);
            mBtFp = view.findViewById(R.id.bt_fp);
            mTvDate = view.findViewById(R.id.tv_cy_date);
            tvSfDd = view.findViewById(R.id.tv_sf_dd);
            view1 = view.findViewById(R.id.view1);
            // view1 and the button are made visible once, when the row is created, and binding
            // never hides them.
            view1.setVisibility(View.VISIBLE);
            mBtFp.setVisibility(View.VISIBLE);
            tvSfjc = view.findViewById(R.id.tv_sfjc);
            mTvMs = view.findViewById(R.id.tv_ms);
        }
        @Override
        public void onBindData(WsCyRwListEntity entity) {
            // Long titles get width 0 with weight 1, so they take the remaining width and can
            // shrink, while short titles wrap their content. A 14-character title takes the
            // weighted branch and a 13-character title does not.
            if (StrUtils.getDev(entity.getCsMc(),entity.getCydMc()).length()>13){
                mTvTitle.setLayoutParams(new LinearLayout.LayoutParams( 0, LinearLayout.LayoutParams.WRAP_CONTENT,1f));
            }else{
                mTvTitle.setLayoutParams(new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            mTvMs.setText(StrUtils.getDev(entity.getMs(),"-"));
            mTvTitle.setText(StrUtils.getDev(entity.getCsMc(),entity.getCydMc()));
            mTvInfo.setText(""+ StrUtils.getDev(entity.getCsDz(),entity.getCydDz()));
            if (entity.getSfJccy() ==1){
                tvSfjc.setVisibility(View.VISIBLE);
            }else{
                tvSfjc.setVisibility(View.GONE);
            }
            // With an end date, type codes "2" and "3" still show only the start, and any other
            // code or a null type shows the start-to-end range. Without an end date, only the
            // start is shown.
            if (!TextUtils.isEmpty(entity.getCyRqJssj())){
                if(entity.getWsCyLx() != null){
                    if(entity.getWsCyLx().getCode().equals("2") || entity.getWsCyLx().getCode().equals("3")){

                        mTvKsTime.setText("取样日期："+ entity.getCyRqKssj());
                    }else{
                        mTvKsTime.setText("取样日期："+ entity.getCyRqKssj()+" 至 "+entity.getCyRqJssj());
                    }
                }else{
                    mTvKsTime.setText("取样日期："+ entity.getCyRqKssj()+" 至 "+entity.getCyRqJssj());
                }
            }else{
                mTvKsTime.setText("取样日期："+ entity.getCyRqKssj());
            }
            // In state "1", a day count of 0 shows the same-day text and 5 shows the
            // remaining-days text with 5. The button label then depends on whether city is
            // non-empty. Any other state clears the day text and shows a fixed label.
            if (rwzt.equals("1")){
                if (entity.getJlzxts() == 0){
                    mTvDay.setText("今日执行");
                }else{
                    mTvDay.setText("距离结束："+entity.getJlzxts()+"天");
                }
                if (!TextUtils.isEmpty(city)){
                    mBtFp.setText("重新分配");
                }else{
                    mBtFp.setText("去分配");
                }
            }else{
                mTvDay.setText("");
                mBtFp.setText("已逾期");
            }
            // Values 1 and 0 map to the two answers, and any other value leaves the label without
            // one.
            if(entity.getWzXz() == 1){
                tvSfDd.setText("是否定点：是");
            }else if(entity.getWzXz() == 0){
                tvSfDd.setText("是否定点：否");
            }else{
                tvSfDd.setText("是否定点：");
            }
            if (entity.getWsCyLx() != null) {
                // The tag shows at most the first two characters of the type name. An empty name
                // gives an empty tag.
                mTvTag.setText(TextUtils.isEmpty(entity.getWsCyLx().getName()) ? "" : entity.getWsCyLx().getName()
                        .substring(0, Math.min(2, entity.getWsCyLx().getName().length())));
                mTvTag.setVisibility(View.VISIBLE);
                // Code "1" shows only the first slot, using the second space-separated token of
                // its start and end. For example, "d 08:00" and "d 10:00" give "08:00 至 10:00".
                if (entity.getWsCyLx().getCode().equals("1")) {
                    if (entity.getQysjd() != null && entity.getQysjd().size() > 0) {
                        String[] ksSj = entity.getQysjd().get(0).getKsSj().split(" ");
                        String[] jsSj = entity.getQysjd().get(0).getJsSj().split(" ");
                        mTvDate.setText("" + ksSj[1] + " 至 " + jsSj[1]);
                    } else {
                        mTvDate.setText("-");
                    }
                } else if (entity.getWsCyLx().getCode().equals("2")) {
                    if (entity.getQysjd() != null && entity.getQysjd().size() > 0) {
                        // Code "2" shows one line per slot. The trailing newline is cut, so two
                        // slots give "08:00 至 10:00\n14:00 至 16:00".
                        StringBuffer periods = new StringBuffer();
                        for (int i = 0; i < entity.getQysjd().size(); i++) {
                            String[] ksSj = entity.getQysjd().get(i).getKsSj().split(" ");
                            String[] jsSj = entity.getQysjd().get(i).getJsSj().split(" ");
                            periods.append(ksSj[1] + " 至 " + jsSj[1] + "\n");
                        }
                        if(periods.length() > 0){
                            mTvDate.setText(""+periods.substring(0,periods.length()-1));
                        }else{
                            mTvDate.setText("-");
                        }
                    } else {
                        mTvDate.setText("-");
                    }

                } else if (entity.getWsCyLx().getCode().equals("3")) {
                    mTvDate.setText("-");
                }else{
                    mTvDate.setText("-");
                }
            } else {
                // Without a type, the tag is cleared and hidden, and mTvDate keeps whatever text
                // the row showed before.
                mTvTag.setText("");
                mTvTag.setVisibility(View.GONE);
            }
            // The listener is set again on every bind, so a recycled row assigns the entity it
            // currently shows.
            mBtFp.setOnClickListener(v -> onAssignClick(entity, v));
        }

        // Opens the assignment dialog only for tasks in state "1"
        private void onAssignClick(WsCyRwListEntity entity, View view) {
            // Once from has been set to "other", it keeps that value for later clicks on any row.
            // mContext is cast to Activity, so this holder must be created with an Activity
            // context.
            if (rwzt.equals("1")){
                if (TextUtils.isEmpty(from)){
                    from="other";
                }
                DialogUtils.showWuShuiFenPeiDialog((Activity) TaskWSJdbListHolder.this.mContext,entity,from);
            }
        }

        /**
         * Routes a click into the given holder's onAssignClick, with the same state check as a tap
         * on its button.
         */
        public static void dispatchAssignClick(ViewHolder holder, WsCyRwListEntity entity, View view) {
            holder.onAssignClick(entity, view);
        }
    }
}
