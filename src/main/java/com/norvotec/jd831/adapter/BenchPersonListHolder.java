/*
 * Binds one BenchPersonVO into a person-list row and opens a detail screen when the row is tapped.
 * getLayout and create supply the row layout and the inner ViewHolder to the IViewHolder base.
 * initView finds the views and computes the tag stroke width once. onBindData then runs four bind
 * steps that set their views on every path, empty data included, so a recycled row keeps nothing
 * from its previous item. The holder remembers the last tag stroke colour so it can skip
 * rebuilding the tag background.
 */
package com.norvotec.jd831.adapter;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.BenchPersonVO;
import com.norvotec.jd831.ui.works.tuoshi.TuoShiDetailListActivity;
import com.norvotec.jd831.utils.StrUtils;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 人员列表 Holder
 *
 */
public class BenchPersonListHolder extends IViewHolder {

    /**
     * Placeholder shown after a label when the value is null or empty.
     */
    private static final String DEFAULT_TEXT = "-";
    /**
     * U+3000 ideographic space, repeated after each label as padding before the value.
     */
    private static final String UNICODE_SPACE = "\u3000";
    private static final String YES_TEXT = "是";
    private static final String NO_TEXT = "否";
    private static final String NOT_VERIFIED_TEXT = "未查证";
    private static final String PENDING_ASSESSMENT = "待评估";
    private static final String LOST_CONTACT_TEXT = "已查证未找到";
    private static final String CAN_LOCATE_TEXT = "已查证且找到";

    /**
     * Opaque ARGB colours used for both the tag border and the tag text, chosen by
     * resolveRiskStrokeColor.
     */
    private static final int COLOR_HIGH_RISK = 0xFFFF4444;
    private static final int COLOR_MEDIUM_RISK = 0xFFFF9800;
    private static final int COLOR_LOW_RISK = 0xFF66BB6A;
    private static final int COLOR_SUPER_HIGH_RISK = 0xFFCC0000;
    private static final int COLOR_PENDING = 0xFF606266;

    @Override
    public int getLayout() {
        return R.layout.item_bench_person_list;
    }

    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    public class ViewHolder extends XViewHolder<BenchPersonVO> {

        private RoundedImageView ivHead;
        private TextView tvTag;
        private TextView tvName;
        private TextView tvInfo;
        private TextView tvOne;
        private TextView tvTwo;
        private TextView tvIdcard;
        private TextView tvNotifyPolice;
        private TextView tvFeedback;
        private TextView tvSituation;
        private TextView tvArea;
        private TextView tvSubmitter;
        private TextView tvSubmitTime;

        /**
         * Tag border width in pixels, set once in initView; lastStrokeColor stays null until the
         * first call to setRiskTagStyle.
         */
        private int tagStrokeWidthPx;
        private Integer lastStrokeColor;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View view) {
            ivHead = view.findViewById(R.id.iv_head);
            tvTag = view.findViewById(R.id.tv_tag);
            tvName = view.findViewById(R.id.tv_name);
            tvInfo = view.findViewById(R.id.tv_info);
            tvOne = view.findViewById(R.id.tv_one);
            tvTwo = view.findViewById(R.id.tv_two);
            tvIdcard = view.findViewById(R.id.tv_id_card);
            tvNotifyPolice = view.findViewById(R.id.tv_notify_police);
            tvFeedback = view.findViewById(R.id.tv_feedback);
            tvSituation = view.findViewById(R.id.tv_situation);
            tvArea = view.findViewById(R.id.tv_area);
            tvSubmitter = view.findViewById(R.id.tv_submitter);
            tvSubmitTime = view.findViewById(R.id.tv_submit_time);

            // Converts 1.5dp to pixels and truncates with the int cast: at density 2.0 this gives
            // 3px, and at 1.5 it gives 2.25, which becomes 2px.
            tagStrokeWidthPx = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    1.5f,
                    view.getResources().getDisplayMetrics()
            );
        }

        @Override
        public void onBindData(BenchPersonVO data) {
            // Each step overwrites its own views, so the order only matters in that the click
            // listener is replaced last with the current item.
            bindBasicInfo(data);
            bindRiskLevelTag(data);
            bindPersonStatus(data);
            bindDetailInfo(data);
            setItemClickListener(data);
        }

        private void bindBasicInfo(BenchPersonVO data) {
            tvName.setText(data.getXm());
            tvIdcard.setText(StrUtils.hideIdCard(data.getZjhm()));

            // 性别后接状态
            String name = data.getXbdm() != null ? data.getXbdm().getName() : "";
            String info = data.getZxzt() != null ? name + "  " + data.getZxzt().getName() : name;
            tvInfo.setText(info);
        }

        private void bindRiskLevelTag(BenchPersonVO data) {
            // safeTrim makes a whitespace-only or null level count as empty, so such rows show the
            // pending label in the grey COLOR_PENDING.
            String riskLevel = data.getFxdj() == null ? "" : safeTrim(data.getFxdj().getName());
            if (riskLevel.isEmpty()) {
                tvTag.setText(PENDING_ASSESSMENT);
                setRiskTagStyle(COLOR_PENDING, COLOR_PENDING);
            } else {
                tvTag.setText(riskLevel);
                int color = resolveRiskStrokeColor(riskLevel);
                setRiskTagStyle(color, color);
            }
        }

        private void bindPersonStatus(BenchPersonVO data) {
            // A null or empty list hides both status views; otherwise a recycled row would keep
            // the previous item's visibility.
            if (data.getRyejzt() != null && data.getRyejzt().size() > 0) {
                tvOne.setVisibility(View.VISIBLE);
                tvTwo.setVisibility(View.VISIBLE);
                StrUtils.showPeoTYpe(data.getRyejzt(), tvOne, tvTwo);
            } else {
                tvOne.setVisibility(View.GONE);
                tvTwo.setVisibility(View.GONE);
            }
        }

        private void bindDetailInfo(BenchPersonVO data) {
            tvNotifyPolice.setText(formatNotifyPolice(data.getSftzga()));
            tvFeedback.setText(formatFeedback(data.getTstgfk()));
            tvSituation.setText(formatSituation(data.getQksm()));
            tvArea.setText(formatArea(data.getAreaStr()));
            tvSubmitter.setText(formatSubmitter(data.getTjrxm()));
            tvSubmitTime.setText(formatSubmitTime(data.getSbsj()));
        }

        private String formatNotifyPolice(String value) {
            // "1" maps to the yes text; "0" or any other non-empty value maps to the no text; null
            // or empty shows the placeholder.
            String prefix = "是否通知公安: " + UNICODE_SPACE.repeat(4);
            if (value == null || value.isEmpty()) {
                return prefix + DEFAULT_TEXT;
            }
            return prefix + ("1".equals(value) ? YES_TEXT : NO_TEXT);
        }

        private String formatFeedback(BenchPersonVO.TstgfkEntity entity) {
            String prefix = "最新查证反馈: " + UNICODE_SPACE.repeat(4);
            // A null entity, a null Czjg or an empty Czjg all fall back to the not-verified text.
            if (entity == null || entity.getCzjg() == null || entity.getCzjg().isEmpty()) {
                return prefix + NOT_VERIFIED_TEXT;
            }
            // Only the exact string "1" selects LOST_CONTACT_TEXT; any other non-empty value, such
            // as "2", selects CAN_LOCATE_TEXT.
            return prefix + ("1".equals(entity.getCzjg()) ? LOST_CONTACT_TEXT : CAN_LOCATE_TEXT);
        }

        private String formatSituation(String value) {
            // The pad counts (4, 6, 7) differ between labels to offset the labels' different
            // lengths.
            String prefix = "情况说明: " + UNICODE_SPACE.repeat(6);
            return prefix + (value == null || value.isEmpty() ? DEFAULT_TEXT : value);
        }

        private String formatArea(String value) {
            String prefix = "所属辖区: " + UNICODE_SPACE.repeat(6);
            return prefix + (value == null || value.isEmpty() ? DEFAULT_TEXT : value);
        }

        private String formatSubmitter(String value) {
            String prefix = "提交人: " + UNICODE_SPACE.repeat(7);
            return prefix + (value == null || value.isEmpty() ? DEFAULT_TEXT : value);
        }

        private String formatSubmitTime(String value) {
            String prefix = "上报时间: " + UNICODE_SPACE.repeat(6);
            return prefix + (value == null || value.isEmpty() ? DEFAULT_TEXT : value);
        }

        private void setItemClickListener(BenchPersonVO data) {
            // A new listener is set on every bind, so a recycled row opens the item it now shows
            // and not its previous one.
            itemView.setOnClickListener(new MultiItemClickListener(13, ViewHolder.this, data));
        }

        private String safeTrim(String input) {
            return input == null ? "" : input.trim();
        }

        private void setRiskTagStyle(int strokeColor, int textColor) {
            // The background is only reset and restroked when the colour changes; binding two
            // high-risk rows in a row on the same holder skips this block the second time.
            if (lastStrokeColor == null || !lastStrokeColor.equals(strokeColor)) {
                tvTag.setBackgroundResource(R.drawable.bg_tag_base);
                Drawable background = tvTag.getBackground();
                if (background instanceof GradientDrawable) {
                    // mutate() gives this view its own drawable state, so setStroke does not
                    // change the shared bg_tag_base instance used by other rows.
                    GradientDrawable drawable = (GradientDrawable) background.mutate();
                    drawable.setStroke(tagStrokeWidthPx, strokeColor);
                }
                lastStrokeColor = strokeColor;
            }
            // The text colour and visibility are applied on every call, even when the background
            // step was skipped.
            tvTag.setTextColor(textColor);
            tvTag.setVisibility(View.VISIBLE);
        }

        private int resolveRiskStrokeColor(String riskLevel) {
            String text = safeTrim(riskLevel);
            if (text.isEmpty()) {
                return COLOR_PENDING;
            }

            // The checks run in order and the first match wins. Text containing 特 is checked
            // before 高, so "特高" gets COLOR_SUPER_HIGH_RISK. Text containing both 中 and 高, such as
            // "中高", hits the 高 check first and gets COLOR_HIGH_RISK.
            if (text.contains("特高") || text.contains("特")) {
                return COLOR_SUPER_HIGH_RISK;
            }
            if (text.contains("高")) {
                return COLOR_HIGH_RISK;
            }
            if (text.contains("中")) {
                return COLOR_MEDIUM_RISK;
            }
            if (text.contains("低") || text.contains("无")) {
                return COLOR_LOW_RISK;
            }
            // Non-empty text that matches none of the characters above is coloured the same as the
            // pending state.
            return COLOR_PENDING;
        }

        /**
         * Static entry point that forwards to the given holder's openDetail with the item.
         */
        public static void invokeItemClick(ViewHolder holder, BenchPersonVO data, View itemView) {
            holder.openDetail(data, itemView);
        }

        private void openDetail(BenchPersonVO data, View v) {
            Bundle bundle = new Bundle();
            // Xyrbh is passed as "id" after string concatenation, and Ejztbh is passed as is. The
            // Activity is started from the outer holder's mContext.
            bundle.putString("id", "" + data.getXyrbh());
            bundle.putString("ejztbh", data.getEjztbh());
            XIntentUtil.redirectToNextActivity(BenchPersonListHolder.this.mContext, TuoShiDetailListActivity.class, bundle);
        }
    }
}
