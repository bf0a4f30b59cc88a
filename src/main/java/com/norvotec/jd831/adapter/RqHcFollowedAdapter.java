/*
 * Binds each YzdQyListVO in the list to an inflated item_rqhc_followed card. Text fields fall back
 * to "-", a risk image is chosen by characters in the level name, and tags fill a flow layout that
 * can be expanded or collapsed. Per-row expansion lives in expandedState keyed by adapter
 * position: it is read at bind time and flipped by a toggle that a one-shot pre-draw listener adds
 * when the tags overflow. Card and button clicks go through the handle methods, which resolve the
 * holder's current position and forward the item and position to the registered
 * OnItemClickListener; the static dispatch methods reach the same handlers.
 */
package com.norvotec.jd831.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.YzdQyListVO;
import com.norvotec.jd831.widget.XFlowLayout;

import java.util.List;

/**
 * 已关注企业列表适配器<br>
 * 卡片展示企业基本信息、标签(支持展开收起)、员工/进入按钮
 */
public class RqHcFollowedAdapter extends RecyclerView.Adapter<RqHcFollowedAdapter.Holder> {

    private Context context;
    /**
     * Stored as passed, not copied. getItemCount treats null as empty, but binding and the click
     * handlers index it directly.
     */
    private List<YzdQyListVO> list;
    /**
     * Null until setOnItemClickListener is called; clicks before that are ignored.
     */
    private OnItemClickListener onItemClickListener;

    /** 标签展开状态（key = 列表位置） */
    final SparseBooleanArray expandedState = new SparseBooleanArray();

    public RqHcFollowedAdapter(Context context, List<YzdQyListVO> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Looks up each card view once per inflated item so rebinding only sets values. llTags is
     * package-visible while the other views are private.
     */
    public class Holder extends RecyclerView.ViewHolder {

        private TextView tvCompanyName;
        private ImageView ivRiskLabel;
        private TextView tvQylxValue;
        private TextView tvStatusValue;
        private TextView tvBusinessValue;
        private TextView tvCodeValue;
        XFlowLayout llTags;
        private TextView tvDistrictValue;
        private TextView tvLegalValue;
        private TextView tvCameraValue;
        private TextView tvZcrsValue;
        private TextView tvZxdjValue;
        private TextView tvZxpfValue;
        private TextView tvBtnEmployee;
        private TextView tvBtnEnter;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvCompanyName = itemView.findViewById(R.id.tv_company_name);
            ivRiskLabel = itemView.findViewById(R.id.iv_risk_label);
            tvQylxValue = itemView.findViewById(R.id.tv_qylx_value);
            tvStatusValue = itemView.findViewById(R.id.tv_status_value);
            tvBusinessValue = itemView.findViewById(R.id.tv_business_value);
            tvCodeValue = itemView.findViewById(R.id.tv_code_value);
            llTags = itemView.findViewById(R.id.ll_tags);
            tvDistrictValue = itemView.findViewById(R.id.tv_district_value);
            tvLegalValue = itemView.findViewById(R.id.tv_legal_value);
            tvCameraValue = itemView.findViewById(R.id.tv_camera_value);
            tvZcrsValue = itemView.findViewById(R.id.tv_zcrs_value);
            tvZxdjValue = itemView.findViewById(R.id.tv_zxdj_value);
            tvZxpfValue = itemView.findViewById(R.id.tv_zxpf_value);
            tvBtnEmployee = itemView.findViewById(R.id.tv_btn_employee);
            tvBtnEnter = itemView.findViewById(R.id.tv_btn_enter);
        }
    }

    @Override
    @NonNull
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the card the parent's layout params and
        // leaves attaching to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_rqhc_followed, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        YzdQyListVO item = list.get(position);

        // 企业名称
        holder.tvCompanyName.setText(TextUtils.isEmpty(item.getMc()) ? "-" : item.getMc());

        // 风险标签
        String fxdjName = item.getFxdjName();
        // The image visibility is set in every branch because a recycled holder keeps the last
        // row's state. "高" is tested first, so a name containing both "高" and "中" gets the high
        // image. A name with none of the three is hidden.
        if (!TextUtils.isEmpty(fxdjName)) {
            holder.ivRiskLabel.setVisibility(View.VISIBLE);
            if (fxdjName.contains("高")) {
                holder.ivRiskLabel.setImageResource(R.drawable.label_gao_feng_xian);
            } else if (fxdjName.contains("中")) {
                holder.ivRiskLabel.setImageResource(R.drawable.label_zhong_feng_xian);
            } else if (fxdjName.contains("低")) {
                holder.ivRiskLabel.setImageResource(R.drawable.label_di_feng_xian);
            } else {
                holder.ivRiskLabel.setVisibility(View.GONE);
            }
        } else {
            holder.ivRiskLabel.setVisibility(View.GONE);
        }

        // 企业类型
        holder.tvQylxValue.setText(TextUtils.isEmpty(item.getQylxName()) ? "-" : item.getQylxName());

        // 经营状态
        if (item.getJyzt() != null && !TextUtils.isEmpty(item.getJyzt().getName())) {
            holder.tvStatusValue.setText(item.getJyzt().getName());
        } else {
            holder.tvStatusValue.setText("-");
        }

        // 业务类型
        if (item.getYwlx() != null && !TextUtils.isEmpty(item.getYwlx().getName())) {
            holder.tvBusinessValue.setText(item.getYwlx().getName());
        } else {
            holder.tvBusinessValue.setText("-");
        }

        // 统一信用代码
        holder.tvCodeValue.setText(TextUtils.isEmpty(item.getTyshxydm()) ? "-" : item.getTyshxydm());

        // 标签列表（支持展开收起）
        final boolean isExpanded = expandedState.get(position, false);
        // The collapsed flag comes from expandedState before children are rebuilt. removeAllViews
        // is needed because a recycled layout still holds the previous row's tags and toggle.
        holder.llTags.setMaxLines(2);
        holder.llTags.setCollapsed(!isExpanded);
        holder.llTags.removeAllViews();

        // Tags with null or empty names are skipped. A non-empty list whose names are all empty
        // leaves the layout empty, with no placeholder.
        if (item.getBqxxList() != null && !item.getBqxxList().isEmpty()) {
            for (YzdQyListVO.BqxxBean bqxx : item.getBqxxList()) {
                if (bqxx.getBqmc() != null && !bqxx.getBqmc().isEmpty()) {
                    holder.llTags.addView(createTagView(bqxx.getBqmc()));
                }
            }
        } else {
            holder.llTags.addView(createPlaceholderView());
        }

        // 监听是否溢出 → 添加展开/收起按钮
        holder.llTags.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed first so it runs once per bind. Otherwise every later frame would append
                // another toggle.
                holder.llTags.getViewTreeObserver().removeOnPreDrawListener(this);
                // Reads the live position, since the row may have moved or been removed between
                // binding and drawing.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return true;

                // Returning false after adding the toggle cancels this frame, so the next pass
                // measures and draws the layout with the button included.
                if (holder.llTags.isOverflow()) {
                    boolean expanded = expandedState.get(pos, false);
                    TextView toggle = createToggleView(expanded ? "收起" : "展开");
                    holder.llTags.addView(toggle);
                    // The position is read at click time. The stored flag is flipped and the
                    // layout and label are updated in place without a rebind.
                    toggle.setOnClickListener(v -> {
                        int p = holder.getAdapterPosition();
                        if (p == RecyclerView.NO_POSITION) return;
                        boolean newExpanded = !expandedState.get(p, false);
                        expandedState.put(p, newExpanded);
                        holder.llTags.setCollapsed(!newExpanded);
                        toggle.setText(newExpanded ? "收起" : "展开");
                    });
                    // 已添加按钮，跳过本次绘制
                    return false;
                }
                // No overflow, so drawing continues without a toggle.
                return true;
            }
        });

        // 所属地区
        holder.tvDistrictValue.setText(TextUtils.isEmpty(item.getXzqh()) ? "-" : item.getXzqh());

        // 法人代表
        holder.tvLegalValue.setText(TextUtils.isEmpty(item.getLegalperson()) ? "-" : item.getLegalperson());

        // 摄像头
        holder.tvCameraValue.setText(item.getSfSxtText());

        // 人数
        String zcrs = formatInt(item.getZcrs());
        // formatInt drops the fraction, so "12.0" shows "12人"; a null or empty count shows "-".
        holder.tvZcrsValue.setText(TextUtils.isEmpty(zcrs) ? "-" : (zcrs + "人"));

        // 等级
        String zxdj = item.getZxdj();
        // An empty grade shows "暂未评级" instead of the "-" used elsewhere.
        holder.tvZxdjValue.setText(TextUtils.isEmpty(zxdj) ? "暂未评级" : zxdj);

        // 评分
        String zxpf = formatInt(item.getZxpf());
        // Truncates the score, not rounds: "85.6" becomes "85分".
        holder.tvZxpfValue.setText(TextUtils.isEmpty(zxpf) ? "-" : (zxpf + "分"));

        // 点击事件
        holder.tvBtnEmployee.setOnClickListener(v -> handleEmployeeClick(holder, v));

        holder.tvBtnEnter.setOnClickListener(v -> handleEnterClick(holder, v));

        // Listeners capture the holder, not the bind position, so a click reports the row's
        // position at the time of the click.
        holder.itemView.setOnClickListener(v -> handleItemClick(holder, v));
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so binding is never reached.
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * The position passed to each callback is the binding adapter position when the click
     * happened.
     */
    public interface OnItemClickListener {
        void onItemClick(YzdQyListVO item, int position);

        void onEmployeeClick(YzdQyListVO item, int position);

        void onEnterClick(YzdQyListVO item, int position);
    }

    // ==================== 内部方法 ====================

    /**
     * 创建标签 TextView
     */
    private TextView createTagView(String text) {
        TextView tag = new TextView(context);
        tag.setText(text);
        tag.setTextSize(12);
        tag.setTextColor(Color.parseColor("#1663FE"));
        tag.setBackgroundResource(R.drawable.shape_tag_blue_light_corner_4);
        int hPad = dp2px(8);
        int vPad = dp2px(3);
        tag.setPadding(hPad, vPad, hPad, vPad);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = dp2px(6);
        lp.bottomMargin = dp2px(6);
        tag.setLayoutParams(lp);
        return tag;
    }

    /**
     * 创建展开/收起按钮
     */
    final TextView createToggleView(String text) {
        // Matches the tag styling except for the border background and bold type, so the toggle
        // fits the same flow line.
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(12);
        tv.setTextColor(Color.parseColor("#1663FE"));
        tv.setBackgroundResource(R.drawable.shape_toggle_border);
        tv.setTypeface(Typeface.DEFAULT_BOLD);
        int hPad = dp2px(8);
        int vPad = dp2px(3);
        tv.setPadding(hPad, vPad, hPad, vPad);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = dp2px(6);
        lp.bottomMargin = dp2px(6);
        tv.setLayoutParams(lp);
        return tv;
    }

    /**
     * 创建占位标签
     */
    private TextView createPlaceholderView() {
        // Has no margin params, unlike tags, and uses darker, larger text.
        TextView tv = new TextView(context);
        tv.setText("-");
        tv.setTextSize(14);
        tv.setTextColor(Color.parseColor("#333333"));
        return tv;
    }

    private int dp2px(int dp) {
        // Rounds to the nearest pixel: with density 2.75, 8 dp gives 22.5, cast to 22; 3 dp gives
        // 8.75, cast to 8.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    private String formatInt(String value) {
        // Null or empty gives null so callers show "-". Parsing as double then casting truncates
        // toward zero ("3.9" to "3", "-2.5" to "-2") and clamps huge values to the int range.
        // Unparsable text is returned unchanged.
        if (value == null || value.isEmpty()) return null;
        try {
            double dv = Double.parseDouble(value);
            return String.valueOf((int) dv);
        } catch (Exception e) {
            return value;
        }
    }

    private void handleItemClick(Holder holder, View view) {
        // NO_POSITION means the holder is no longer bound to a row, so the click is dropped.
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(list.get(position), position);
        }
    }

    private void handleEmployeeClick(Holder holder, View view) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        if (onItemClickListener != null) {
            onItemClickListener.onEmployeeClick(list.get(position), position);
        }
    }

    private void handleEnterClick(Holder holder, View view) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        if (onItemClickListener != null) {
            onItemClickListener.onEnterClick(list.get(position), position);
        }
    }

    /**
     * Lets code that holds an adapter and holder trigger the same path as a card tap.
     */
    public static void dispatchItemClick(RqHcFollowedAdapter adapter, Holder holder, View view) {
        adapter.handleItemClick(holder, view);
    }

    public static void dispatchEmployeeClick(RqHcFollowedAdapter adapter, Holder holder, View view) {
        adapter.handleEmployeeClick(holder, view);
    }

    public static void dispatchEnterClick(RqHcFollowedAdapter adapter, Holder holder, View view) {
        adapter.handleEnterClick(holder, view);
    }
}
