/*
 * Binds hair-sample task rows for a RecyclerView: the outer class gives the row layout and builds
 * the inner ViewHolder, which fills the text fields and wires the click handlers on each bind. The
 * per-instance showAssign flag picks the row's role. When it is false, a tap opens the collection
 * screen. When it is true, the row shows either an assign button or a batch-selection marker. The
 * selected ids and the batch flag are static, so every holder instance and every list using this
 * class share one selection. Visibility is computed at bind time, so a change made through
 * setBatchMode shows only on rows bound after it.
 */
package com.norvotec.jd831.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.HairTaskListEntity;
import com.norvotec.jd831.ui.works.hairsample.HairSampleCollectActivity;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import unnamed.CommonHelper;

public class TaskHairListHolder extends IViewHolder {
    /**
     * Holds the getBh() values of the tapped rows; a HashSet, so tapping the same id twice removes
     * it rather than adding a duplicate.
     */
    private static final Set<Long> selectedTaskIds = new HashSet<>();
    private static boolean batchMode;
    /**
     * False makes a tap open the collection screen. True hides that behaviour and shows the assign
     * button or the batch marker instead.
     */
    private boolean showAssign;

    public TaskHairListHolder() {
        this(false);
    }

    /**
     * Returns a copy, so a caller can keep or change the result without touching the live
     * selection that row taps keep toggling.
     */
    public static Set<Long> getSelectedTaskIds() {
        return new HashSet<>(selectedTaskIds);
    }

    public static void clearSelectedTaskIds() {
        selectedTaskIds.clear();
    }

    public static boolean isBatchMode() {
        return batchMode;
    }

    /**
     * Leaving batch mode empties the selection, so the next batch session starts with no rows
     * marked.
     */
    public static void setBatchMode(boolean batchMode) {
        TaskHairListHolder.batchMode = batchMode;
        if (!batchMode) {
            selectedTaskIds.clear();
        }
    }

    public TaskHairListHolder(boolean showAssign) {
        this.showAssign = showAssign;
    }

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_task_hair_list;
    }

    public class ViewHolder extends XViewHolder<HairTaskListEntity> {
        private TextView tvTitle;
        private TextView tvName;
        private TextView tvStatus;
        private TextView tvTag;
        private TextView tvEndDay;
        private TextView tvPeriod;
        private TextView tvArea;
        private TextView tvPhone;
        private TextView tvAddress;
        private View viewDivider;
        private TextView btAssign;
        private TextView tvBatchSelect;

        public ViewHolder(View view, RecyclerView.Adapter adapter) {
            super(view, adapter);
        }

        @Override
        public void initView(View view) {
            tvTitle = view.findViewById(R.id.tv_title);
            tvName = view.findViewById(R.id.tv_name);
            tvStatus = view.findViewById(R.id.tv_status);
            tvTag = view.findViewById(R.id.tv_tag);
            tvEndDay = view.findViewById(R.id.tv_end_day);
            tvPeriod = view.findViewById(R.id.tv_period);
            tvArea = view.findViewById(R.id.tv_area);
            tvPhone = view.findViewById(R.id.tv_phone);
            tvAddress = view.findViewById(R.id.tv_address);
            viewDivider = view.findViewById(R.id.view_divider);
            btAssign = view.findViewById(R.id.bt_assign);
            tvBatchSelect = view.findViewById(R.id.tv_batch_select);
        }

        @Override
        public void onBindData(HairTaskListEntity entity) {
            tvTitle.setText("毛发检测采样");
            // A missing or unparsable end value shows a dash in place of the day count.
            tvEndDay.setText(getEndDayText(entity.getZqJssj()));
            tvName.setText(StrUtils.getDev(entity.getXm(), "无"));
            tvStatus.setVisibility(View.GONE);
            tvTag.setText(StrUtils.getDev(entity.getRybqMc(), "无"));

            CommonHelper.appendToView(new StringBuilder("任务周期："), getPeriod(entity), tvPeriod);
            tvPhone.setText("联系电话：" + StrUtils.getDev(entity.getLxdh(), "无"));
            tvArea.setText("归属辖区：" + StrUtils.getDev(entity.getXzqhMc(), "无"));
            tvAddress.setText("居住地址：" + StrUtils.getDev(entity.getJzdz(), "无"));

            // With showAssign true, batch off shows the divider and assign button. Batch on shows
            // only the select marker. With showAssign false, all three stay hidden.
            boolean visible = showAssign && !batchMode;
            viewDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
            btAssign.setVisibility(visible ? View.VISIBLE : View.GONE);
            tvBatchSelect.setVisibility(showAssign && batchMode ? View.VISIBLE : View.GONE);
            // Holders are recycled, so the marker background is reset from this row's id on every
            // bind and never keeps the previous row's state.
            setSelectView(entity.getBh());

            // The listeners are replaced on each bind so they capture the entity now shown, not
            // one bound earlier to this recycled view.
            btAssign.setOnClickListener(v -> onAssignClick(entity, v));
            itemView.setOnClickListener(v -> onItemClick(entity, v));
        }

        private String getEndDayText(String zqJssj) {
            if (TextUtils.isEmpty(zqJssj)) {
                return "距离结束：-";
            }
            try {
                DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                // A value longer than ten characters, such as one with a time part, is cut to its
                // leading "yyyy-MM-dd" part before parsing.
                Date end = sdf.parse(zqJssj.length() > 10 ? zqJssj.substring(0, 10) : zqJssj);
                // Formatting and then reparsing today drops the time of day, so both dates fall at
                // midnight and the difference counts whole days. For example, an end three days
                // ahead gives 3.
                Date today = sdf.parse(sdf.format(new Date()));
                if (end != null && today != null) {
                    long days = TimeUnit.MILLISECONDS.toDays(end.getTime() - today.getTime());
                    // An end date already past yields 0 rather than a negative count.
                    if (days < 0) {
                        days = 0;
                    }
                    return "距离结束：" + days + "天";
                }
            } catch (Exception ignored) {
            }
            return "距离结束：-";
        }

        private String getPeriod(HairTaskListEntity entity) {
            String startTime = StrUtils.getDev(entity.getZqKssj(), "-");
            // Each side falls back to "-" on its own, so a missing start still shows the end date.
            return startTime + " 至 " + StrUtils.getDev(entity.getZqJssj(), "-");
        }

        /**
         * With showAssign true and batch mode off, a tap does nothing; the assign button handles
         * that state.
         */
        private void onItemClick(HairTaskListEntity entity, View view) {
            if (!showAssign) {
                Intent intent = new Intent(TaskHairListHolder.this.mContext, HairSampleCollectActivity.class);
                intent.putExtra("data", entity);
                // Passes the logged-in user's region code along with the entity under the key
                // "xzqhdm".
                intent.putExtra("xzqhdm", UserInfoUtils.getUserInfo().getYhXzqhdm());
                TaskHairListHolder.this.mContext.startActivity(intent);
            } else {
                if (!batchMode) {
                    return;
                }
                long bh = entity.getBh();
                if (selectedTaskIds.contains(bh)) {
                    selectedTaskIds.remove(bh);
                } else {
                    selectedTaskIds.add(bh);
                }
                // Only this row's marker is redrawn, so the toggle needs no adapter notification.
                setSelectView(bh);
            }
        }

        private void onAssignClick(HairTaskListEntity entity, View view) {
            // The cast needs the holder's context to be an Activity; another context type throws
            // ClassCastException here.
            DialogUtils.showHairFenPeiDialog((Activity) TaskHairListHolder.this.mContext, entity);
        }

        private void setSelectView(long bh) {
            if (selectedTaskIds.contains(bh)) {
                tvBatchSelect.setBackgroundResource(R.drawable.bg_hair_select_checked);
            } else {
                tvBatchSelect.setBackgroundResource(R.drawable.bg_hair_select_unchecked);
            }
        }

        /**
         * Static entry points that let outside code run the private click handlers on a given
         * holder.
         */
        public static void openHairDetail(ViewHolder holder, HairTaskListEntity entity, View view) {
            holder.onItemClick(entity, view);
        }

        public static void showHairActions(ViewHolder holder, HairTaskListEntity entity, View view) {
            holder.onAssignClick(entity, view);
        }
    }
}
