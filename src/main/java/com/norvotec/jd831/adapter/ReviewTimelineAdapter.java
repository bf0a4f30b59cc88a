/*
 * Binds a list of review timeline entries into the rows of a vertical timeline, one row per entry.
 * onCreateViewHolder inflates the row layout, and the ViewHolder looks up its views once.
 * onBindViewHolder then fills the texts and picks colours from the result and status strings. It
 * also sizes the dot and the two connector lines from the screen density so that the lines meet at
 * the dot's centre. The list passed to the constructor is kept as given and read at bind time, so
 * changes to it show only after the caller notifies the adapter.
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
import com.norvotec.jd831.bean.ReviewTimelineEntity;
import com.norvotec.jd831.utils.StrUtils;

import java.util.List;

/**
 * 审核历史可视化时间轴适配器
 */
public class ReviewTimelineAdapter extends RecyclerView.Adapter<ReviewTimelineAdapter.ViewHolder> {

    private Context context;
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private List<ReviewTimelineEntity> dataList;

    public ReviewTimelineAdapter(Context context, List<ReviewTimelineEntity> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row its parent's layout
        // params without attaching it; RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_review_timeline, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Any exception while filling the texts is printed and swallowed, so the dot and line
        // sizing below still runs for the row.
        try {
            // 绑定数据
            ReviewTimelineEntity entity = dataList.get(position);

            holder.tvDepartment.setText(StrUtils.getDev(entity.getTitle(), "-"));
            holder.tvReviewer.setText(StrUtils.getDev(entity.getReviewer(), "-"));

            // "-" is the fallback handed to StrUtils.getDev here and for the other text fields.
            String resultText = StrUtils.getDev(entity.getResult(), "-");
            holder.tvResult.setText(resultText);

            // 根据结果设置颜色
            switch (resultText) {
                // Only these four exact strings get a colour; any other value, including the "-"
                // fallback, takes the default branch. Every branch sets a colour because recycled
                // rows would otherwise keep the previous row's colour.
                case "同意":
                case "通过":
                    holder.tvResult
                            .setTextColor(context.getResources().getColor(R.color.color_green));
                    break;
                case "驳回":
                case "不通过":
                    holder.tvResult.setTextColor(context.getResources().getColor(R.color.red));
                    break;
                default:
                    holder.tvResult.setTextColor(
                            context.getResources().getColor(R.color.text_primary));
                    break;
            }

            // 设置审核意见
            String opinion = entity.getOpinion();
            // The opinion is read raw, without getDev, so null, empty and a literal "-" all hide
            // the container. GONE also removes its space from the row, and both branches run so
            // that recycled rows are reset.
            if (!TextUtils.isEmpty(opinion) && !"-".equals(opinion)) {
                holder.opinionContainer.setVisibility(View.VISIBLE);
                holder.tvOpinion.setText(opinion);
            } else {
                holder.opinionContainer.setVisibility(View.GONE);
            }

            holder.tvTime.setText(StrUtils.getDev(entity.getTime(), "-"));

            // The fallback here is "待审核", which is also a case below, so a fallback status gets
            // that case's badge.
            String status = StrUtils.getDev(entity.getStatus(), "待审核");
            holder.tvStatus.setText(status);

            // 根据状态设置颜色
            switch (status) {
                // Each branch sets both the background and the text colour, so a reused holder
                // never keeps the previous row's badge.
                case "已通过":
                case "已提交":
                    holder.tvStatus.setBackgroundResource(R.drawable.bg_status_green);
                    holder.tvStatus
                            .setTextColor(context.getResources().getColor(R.color.color_green));
                    break;
                case "已驳回":
                    holder.tvStatus.setBackgroundResource(R.drawable.bg_status_red);
                    holder.tvStatus.setTextColor(context.getResources().getColor(R.color.color_red));
                    break;
                case "待审核":
                    holder.tvStatus.setBackgroundResource(R.drawable.bg_status_orange);
                    holder.tvStatus
                            .setTextColor(context.getResources().getColor(R.color.color_orange));
                    break;
                default:
                    holder.tvStatus.setBackgroundResource(R.drawable.bg_status_gray);
                    holder.tvStatus
                            .setTextColor(context.getResources().getColor(R.color.color_text_gray));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The dp sizes are multiplied by density and truncated to whole pixels. For example,
        // density 2.0 gives a 40 px dot and a 20 px top margin, and density 1.5 gives 30 px and 15
        // px.
        int dotSizeDp = 20;
        float density = context.getResources().getDisplayMetrics().density;
        int dotSizePx = (int) (dotSizeDp * density);
        int marginTopPx = (int) (10 * density);

        // 设置圆点的尺寸、颜色和位置
        ViewGroup.LayoutParams params = holder.timelineDot.getLayoutParams();
        // The dot's parent must supply margin-capable params for this cast. This code is outside
        // the try, so a failure here is not caught.
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
        params.width = dotSizePx;
        params.height = dotSizePx;
        marginParams.topMargin = marginTopPx;
        // Row 0 gets the bordered drawable and every later row the filled one. Both branches
        // assign a drawable because holders are reused.
        if (position == 0) {
            holder.timelineDot.setBackgroundResource(R.drawable.circle_blue_border); // 空心蓝色圆点
        } else {
            holder.timelineDot.setBackgroundResource(R.drawable.circle_blue_15dp); // 实心蓝色圆点
        }
        // Reassigning the params makes the view request a new layout; changing the fields alone
        // would not.
        holder.timelineDot.setLayoutParams(params);

        // 设置时间轴线和点的位置
        ViewGroup.LayoutParams lineParamsTop =
                holder.timeline_line_top.getLayoutParams();
        // Both lines are keyed to the dot centre, marginTopPx + dotSizePx / 2. At density 2.0 that
        // is 20 + 20 = 40 px, so the top line is 40 px tall and the bottom line starts 40 px down,
        // meeting at the centre.
        ViewGroup.LayoutParams lineParamsBottom =
                holder.timeline_line_bottom.getLayoutParams();

        // 上方线止于圆点中心，下方线从圆点中心开始
        lineParamsTop.height = (marginTopPx + (dotSizePx / 2));
        ((ViewGroup.MarginLayoutParams) lineParamsBottom).topMargin = (marginTopPx
                + (dotSizePx / 2));
        // The bottom line fills the row's remaining height below its margin.
        lineParamsBottom.height = ViewGroup.LayoutParams.MATCH_PARENT;

        // 更新布局参数
        holder.timeline_line_top.setLayoutParams(lineParamsTop);
        // INVISIBLE, not GONE, keeps each line's space so the layout does not shift. The first row
        // hides its top line and the last row hides its bottom line, so a one-item list hides
        // both.
        holder.timeline_line_bottom.setLayoutParams(lineParamsBottom);

        // 第一个元素不显示上方连线
        holder.timeline_line_top.setVisibility(
                (position == 0) ? View.INVISIBLE : View.VISIBLE);

        // 最后一个元素不显示下方连线
        holder.timeline_line_bottom.setVisibility(
                (position == dataList.size() - 1) ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // With a null list this returns zero, so onBindViewHolder is never asked for a row.
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvDepartment;
        TextView tvReviewer;
        TextView tvResult;
        TextView tvOpinion;
        TextView tvTime;
        TextView tvStatus;
        View timelineDot;
        View opinionContainer;
        View timeline_line_top;
        View timeline_line_bottom;

        /**
         * The views are looked up once per inflated row and reused across binds.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDepartment = itemView.findViewById(R.id.tv_department);
            tvReviewer = itemView.findViewById(R.id.tv_reviewer);
            tvResult = itemView.findViewById(R.id.tv_result);
            tvOpinion = itemView.findViewById(R.id.tv_opinion);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvStatus = itemView.findViewById(R.id.tv_status);
            timelineDot = itemView.findViewById(R.id.timeline_dot);
            timeline_line_top = itemView.findViewById(R.id.timeline_line_top);
            timeline_line_bottom =
                    itemView.findViewById(R.id.timeline_line_bottom);
            opinionContainer = itemView.findViewById(R.id.opinion_container);
        }
    }
}
