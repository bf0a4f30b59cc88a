/*
 * Binds a QuarterlyDetailsEntity into a row that shows one of two report kinds and opens the
 * matching screen on tap. A record with an update date (gxrq) is shown as a yearly quarter
 * summary; any other record is shown as a quarterly thought report. onBindData and
 * redirectToQuarter test gxrq in the same way, so a row's look and its destination always agree.
 * initView keeps the two caption texts from the layout so the summary branch can restore what the
 * report branch overwrites.
 */
package com.norvotec.jd831.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.QuarterlyDetailsEntity;
import com.norvotec.jd831.constants.KhReportType;
import com.norvotec.jd831.ui.works.jidu.QuarterBaseDetailActivity;
import com.norvotec.jd831.ui.works.jidu.QuarterPreAddActivity;
import com.norvotec.jd831.utils.StrUtils;

public class QuarterListHolder extends IViewHolder {

    @Override
    public int getLayout() {
        return R.layout.item_quarter_list;
    }

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    public class ViewHolder extends XViewHolder<QuarterlyDetailsEntity> {

        private TextView dateTitle;
        private ImageView mIvSpTag;
        private TextView mTvManager;
        private TextView mTvTime;
        private TextView mTvTitle;
        private TextView title;
        private CharSequence titleCaption;
        private CharSequence dateTitleCaption;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);

        }

        @Override
        public void onBindData(QuarterlyDetailsEntity itemViewType) {
            // When the year is null, no view is updated here and only the click listener below is
            // set.
            if (itemViewType.getNian() != null) {
                if (itemViewType.getGxrq() != null) {
                    // Summary rows hide the approval tag and put back the layout captions, because
                    // a reused holder may last have shown a report row.
                    mTvTitle.setText(itemViewType.getNian() + "年-季度小结");
                    mIvSpTag.setVisibility(View.GONE);
                    title.setText(titleCaption);
                    dateTitle.setText(dateTitleCaption);
                    mTvManager.setText(itemViewType.getGzry());
                    mTvTime.setText(itemViewType.getGxrq());
                } else {
                    // Report rows reuse the same two value views with their meaning swapped. The
                    // first caption becomes the report date and mTvManager shows hbrq. The second
                    // caption becomes the manager and mTvTime shows gzry.
                    mTvTitle.setText(itemViewType.getNian() + "年第" + itemViewType.getJd() + "季度-季度思想汇报");
                    StrUtils.showSpStatusTag(itemViewType.getApproval(), mIvSpTag);
                    title.setText("汇报日期：　　");
                    mTvManager.setText(itemViewType.getHbrq());
                    dateTitle.setText("管理人员：　　");
                    mTvTime.setText(itemViewType.getGzry());
                }
            }

            itemView.setOnClickListener(v -> redirectToQuarter(itemViewType, v));
        }

        private void redirectToQuarter(QuarterlyDetailsEntity data, View view) {
            Bundle bundle = new Bundle();
            if (data.getGxrq() != null) {
                // The summary screen gets the person number under both "id" and "yjztbh", along
                // with the year and the JDXJ report type.
                bundle.putString("id", data.getXyrbh());
                bundle.putString("yjztbh", data.getXyrbh());
                bundle.putSerializable("year", data.getNian());
                bundle.putSerializable("reportType", KhReportType.JDXJ);
                XIntentUtil.redirectToNextActivity(mContext, QuarterPreAddActivity.class, bundle);
            } else {
                // The detail screen gets the person number and, under "ywbbh", the record's own
                // number, along with the JDSXHB report type.
                bundle.putString("id", data.getXyrbh());
                bundle.putString("ywbbh", data.getBh());
                bundle.putSerializable("reportType", KhReportType.JDSXHB);
                XIntentUtil.redirectToNextActivity(mContext, QuarterBaseDetailActivity.class, bundle);
            }
        }

        @Override
        public void initView(View itemView) {
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvManager = itemView.findViewById(R.id.tv_manager);
            mTvTime = itemView.findViewById(R.id.tv_update_time);

            title = itemView.findViewById(R.id.title);
            dateTitle = itemView.findViewById(R.id.date_title);
            mIvSpTag = itemView.findViewById(R.id.iv_sp_tag);
            // The captions are captured right after lookup, before any bind replaces them.
            titleCaption = title.getText();
            dateTitleCaption = dateTitle.getText();
        }

        public static void openQuarter(ViewHolder holder, QuarterlyDetailsEntity data, View view) {
            holder.redirectToQuarter(data, view);
        }
    }
}
