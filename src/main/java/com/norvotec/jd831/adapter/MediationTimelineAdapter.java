/*
 * Draws a vertical mediation timeline. Each row shows a time, title, submitter and status badge,
 * plus the mediator and result on every step except the report step, beside a dot joined to its
 * neighbours by line segments. onBindViewHolder first cuts the entity's time down to the hour and
 * fills the texts inside a try block. It then sizes the dot and lines from display density outside
 * that block, so the geometry is applied even when the text step throws. The first row gets a
 * hollow dot and no top line; the last row gets no bottom line.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.MediationTimelineEntity;
import com.norvotec.jd831.utils.StrUtils;

import java.util.List;

public class MediationTimelineAdapter extends RecyclerView.Adapter<MediationTimelineAdapter.ViewHolder> {
    private Context context;
    private List<MediationTimelineEntity> dataList;

    public MediationTimelineAdapter(Context context, List<MediationTimelineEntity> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mediation_timeline_new, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            MediationTimelineEntity item = dataList.get(position);
            // 处理时间格式，只保留到时
            String originalTime = item.getTime();
            // Rewrites the entity in place. The result, for example "10-18 19时", has no colon, so
            // later binds of the same item skip this block.
            if (!TextUtils.isEmpty(originalTime) && originalTime.contains(":")) {
                // 处理包含时间部分的情况（如 "10-18 19:52:33"）
                if (originalTime.matches(".*\\d{2}:\\d{2}:\\d{2}.*")) {
                    // 查找最后一个空格，分割日期和时间
                    int lastSpaceIndex = originalTime.lastIndexOf(" ");
                    // The last space splits date from time: "10-18 19:52:33" gives date "10-18"
                    // and time "19:52:33", whose hour "19" is stored as "10-18 19时".
                    if (lastSpaceIndex != -1 && lastSpaceIndex < originalTime.length() - 1) {
                        String datePart = originalTime.substring(0, lastSpaceIndex);
                        String timePart = originalTime.substring(lastSpaceIndex + 1);
                        // 只保留时间的小时部分
                        if (timePart.length() >= 2) {
                            String hour = timePart.substring(0, 2);
                            item.setTime(datePart + " " + hour + "时");
                        }
                    } else if (originalTime.matches("\\d{2}:\\d{2}:\\d{2}")) {
                        // 只有时间部分的情况，直接取小时
                        String hour = originalTime.substring(0, 2);
                        // Reached when there is no space or the space ends the string. Only an
                        // exact hh:mm:ss value such as "19:52:33" becomes "19时"; other values stay
                        // unchanged.
                        item.setTime(hour + "时");
                    }
                }
            }
            holder.tvTime.setText(StrUtils.getDev(item.getTime(),"-"));
            holder.tvTitle.setText(StrUtils.getDev(item.getTitle(),"-"));
            holder.tvSubmitter.setText(StrUtils.getDev(item.getSubmitter(),"-"));
            // 判断是否为“矛盾纠纷上报”节点
            boolean isReportNode = "矛盾纠纷上报".equals(item.getTitle());
            // The report step (title "矛盾纠纷上报") hides both the mediator and result containers.
            // Every other step shows them and fills them with "-" fallbacks. Visibility is set in
            // both branches because rows are reused.
            if (isReportNode) {
                holder.mediatorContainer.setVisibility(View.GONE);
            } else {
                holder.mediatorContainer.setVisibility(View.VISIBLE);
                holder.tvMediator.setText(StrUtils.getDev(item.getMediator(),"-"));
            }
            if (isReportNode) {
                holder.resultContainer.setVisibility(View.GONE);
            } else {
                holder.resultContainer.setVisibility(View.VISIBLE);
                holder.tvResult.setText(StrUtils.getDev(item.getResult(),"-"));
            }
            // 根据状态设置样式
            String status = item.getStatus();
            // A null status is mapped to "", which matches no case. Statuses outside the three
            // listed leave the badge background unchanged.
            switch (status != null ? status : "") {
                case "已结束":
                case "已调解":
                    holder.tvStatus.setBackgroundResource(R.drawable.ic_mediation_complete);
                    break;
                case "调解中":
                    holder.tvStatus.setBackgroundResource(R.drawable.ic_mediation_processing);
                    break;
            }
            // 已结案且为第一条时，显示完成样式
            if ("1".equals(item.getSfJa())){
                // A closed case (getSfJa "1") on its first entry shows the complete badge,
                // overriding the status switch above.
                if (item.isFirst()){
                    holder.tvStatus.setBackgroundResource(R.drawable.ic_mediation_complete);
                }
            }
        } catch (Exception e) {
        }

        // 设置点的大小和位置
        ViewGroup.LayoutParams dotParams = holder.timelineDot.getLayoutParams();
        // The cast requires the dot's layout params to be MarginLayoutParams.
        ViewGroup.MarginLayoutParams dotMarginParams = (ViewGroup.MarginLayoutParams) dotParams;
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are converted from dp to pixels: at density 2.0 the dot is 40 px wide and high
        // with a 20 px top margin.
        int dotTopMargin = (int) (10 * density);
        int dotSize = (int) (density * 20);
        dotParams.width = dotSize;
        dotParams.height = dotSize;
        dotMarginParams.topMargin = dotTopMargin;

        // 第一条数据使用空心边框样式，其他使用实心样式
        if (position == 0) {
            holder.timelineDot.setBackgroundResource(R.drawable.circle_blue_border);
        } else {
            holder.timelineDot.setBackgroundResource(R.drawable.circle_blue_15dp);
        }
        holder.timelineDot.setLayoutParams(dotParams);

        // 设置线条参数
        ViewGroup.LayoutParams topLineParams = holder.timeline_line_top.getLayoutParams();
        // At density 2.0 the top line is 20 + 40 / 2 = 40 px high, ending at the dot's centre. The
        // bottom line starts 40 px down and fills the rest of the row, so the two segments meet at
        // the centre.
        ViewGroup.LayoutParams bottomLineParams = holder.timeline_line_bottom.getLayoutParams();

        // 顶部线条：高度延伸到圆形中心
        topLineParams.height = dotTopMargin + dotSize / 2;
        // 底部线条：从圆形中心开始
        ((ViewGroup.MarginLayoutParams) bottomLineParams).topMargin = topLineParams.height;
        bottomLineParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

        holder.timeline_line_top.setLayoutParams(topLineParams);
        holder.timeline_line_bottom.setLayoutParams(bottomLineParams);

        // 控制线条显示
        boolean isFirst = (position == 0);
        // dataList is non-null here, because getItemCount returns 0 for a null list. In a
        // single-row list both lines are hidden.
        boolean isLast = (position == dataList.size() - 1);

        holder.timeline_line_top.setVisibility(isFirst ? View.INVISIBLE : View.VISIBLE);
        holder.timeline_line_bottom.setVisibility(isLast ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvTitle;
        TextView tvSubmitter;
        TextView tvMediator;    // 调解人
        TextView tvResult;      // 调解结果
        TextView tvStatus;      // 状态
        View timelineDot;
        View timeline_line_top;
        View timeline_line_bottom;
        View mediatorContainer; // 调解人
        View resultContainer;   // 调解结果

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSubmitter = itemView.findViewById(R.id.tv_submitter);
            tvMediator = itemView.findViewById(R.id.tv_mediator);
            tvResult = itemView.findViewById(R.id.tv_result);
            tvStatus = itemView.findViewById(R.id.tv_status);
            timelineDot = itemView.findViewById(R.id.timeline_dot);
            timeline_line_top = itemView.findViewById(R.id.timeline_line_top);
            timeline_line_bottom = itemView.findViewById(R.id.timeline_line_bottom);
            mediatorContainer = itemView.findViewById(R.id.mediator_container);  // 调解人容器
            resultContainer = itemView.findViewById(R.id.result_container);      // 调解结果容器
        }
    }
}
