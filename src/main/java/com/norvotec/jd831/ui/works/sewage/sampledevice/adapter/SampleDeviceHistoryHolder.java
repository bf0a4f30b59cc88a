/*
 * Shows one sampling task (Cyrw) as a list row of label/value lines and opens
 * SampleDeviceHistoryDetailActivity for it on tap. onBindData runs three steps in order: clear the
 * lines left by the previous bind and hide the header, build the new lines, then attach the click
 * listener. Labels are padded with full-width spaces to the widest label's estimated width so the
 * values start in one column.
 */
package com.norvotec.jd831.ui.works.sewage.sampledevice.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.CyDeviceDetailEntity;
import com.norvotec.jd831.ui.works.sewage.sampledevice.SampleDeviceHistoryDetailActivity;

public class SampleDeviceHistoryHolder extends IViewHolder {
    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_sampling_device_list;
    }
    public class ViewHolder extends XViewHolder<CyDeviceDetailEntity.Cyrw> {

        // 供监听器类调用的静态入口
        public static void onItemClick(ViewHolder holder, CyDeviceDetailEntity.Cyrw data, View view) {
            // Forwards to the instance onItemClick, which opens the detail screen.
            holder.onItemClick(data, view);
        }


        private TextView mTvTitle;
        private ImageView mIvIcon;
        private LinearLayout mTopStatus;
        private LinearLayout llContent, llTop;
        private View line;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void initView(View view) {
            mTvTitle = view.findViewById(R.id.tv_title);
            mIvIcon = view.findViewById(R.id.iv_icon);
            mTopStatus = view.findViewById(R.id.top_status);
            llContent = view.findViewById(R.id.ll_content);
            llTop = view.findViewById(R.id.ll_top);
            line = view.findViewById(R.id.line);
        }

        @Override
        public void onBindData(CyDeviceDetailEntity.Cyrw data) {
            setupBasicInfo();
            addLogTypeSpecificData(data);
            setItemClickListener(data);
        }
        private void setupBasicInfo() {
            // Must run before lines are added: a recycled holder still holds the lines of its last
            // item and would otherwise show both sets.
            llContent.removeAllViews();
            // The top bar and divider stay hidden for task rows.
            llTop.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }

        private void addLogTypeSpecificData(CyDeviceDetailEntity.Cyrw data) {


            addSamplingLogData(data);


        }

        private void addSamplingLogData( CyDeviceDetailEntity.Cyrw data) {

            String[] labels = {"下发人：", "占用槽位：", "开始采样时间："};
            // Missing names and times show "-" rather than an empty cell.
            String xfr = TextUtils.isEmpty(data.getXfrXm()) ? "-" : data.getXfrXm();
            // A null or empty array gives "-", otherwise entries are joined by commas, so 3 and 5
            // give "3,5".
            String slwz = data.getPzcws() == null||data.getPzcws().length==0 ? "-" : TextUtils.join(",",data.getPzcws());
            String  startTime = TextUtils.isEmpty(data.getStartTime()) ? "-" : data.getStartTime();
            String[] values ={xfr,slwz,startTime};
            // Computed once for all labels: "下发人：" counts 8, "占用槽位：" 10 and "开始采样时间：" 14, so the
            // max is 14 and the first label gets three full-width spaces, the second two.
            int maxLength = getMaxLabelWidth(labels);
            for (int i = 0; i < values.length; i++) {
                String paddedLabel = padLabel(labels[i], maxLength);
                addContentItem(paddedLabel, values[i]);
            }
        }

        private void addContentItem(String label, String value) {
            LinearLayout layout = createContentItemLayout();
            TextView labelView = createTextView(label, 0xFF8C8C8C);
            TextView valueView = createTextView(value, 0xFF333333);
            // setPadding takes pixels, so the 10 above and below is not scaled by screen density.
            layout.setPadding(0, 10, 0, 10);
            layout.addView(labelView);
            layout.addView(valueView);
            llContent.addView(layout);
        }

        private LinearLayout createContentItemLayout() {
            LinearLayout layout = new LinearLayout(mContext);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));
            return layout;
        }

        private TextView createTextView(String text, int color) {
            TextView textView = new TextView(mContext);
            textView.setTextColor(color);
            textView.setTextSize(14);
            textView.setText(text);
            return textView;
        }

        private void setItemClickListener(CyDeviceDetailEntity.Cyrw data) {
            // Replaced on each bind so a tap opens the task the recycled row now shows.
            itemView.setOnClickListener(view -> onItemClick(data, view));
        }

        /**
         * 用全角空格把标签补齐到最大宽度
         */

        private String padLabel(String label, int maxLength) {
            StringBuilder sb = new StringBuilder(label);
            int currentWidth = getStringWidth(label);
            // Each full-width space adds 2, so an odd gap rounds up by one: a width of 9 against
            // 14 gets three spaces and ends at 15.
            while (currentWidth < maxLength) {
                sb.append('　'); // 全角空格
                currentWidth += 2; // 全角空格按2个宽度计
            }
            return sb.toString();
        }

        private int getMaxLabelWidth(String[] labels) {
            int maxWidth = 0;
            for (String label : labels) {
                int width = getStringWidth(label);
                maxWidth = Math.max(maxWidth, width);
            }
            return maxWidth;
        }

        private int getStringWidth(String s) {
            int width = 0;
            for (char c : s.toCharArray()) {
                // A char-count estimate, not measured text width; characters up to 127 count 1,
                // all others 2.
                width += (c <= 127) ? 1 : 2; // ASCII字符视为1个字符宽度，其他字符视为2个字符宽度
            }
            return width;
        }

        private void onItemClick(CyDeviceDetailEntity.Cyrw data, View view) {
            handleItemClick(data);
        }

        private void handleItemClick(CyDeviceDetailEntity.Cyrw data) {
            Intent intent = new Intent(mContext, SampleDeviceHistoryDetailActivity.class);
            // The whole task goes under the key "cyrw"; the receiving screen has to read that same
            // key back.
            intent.putExtra("cyrw",data);
            mContext.startActivity(intent);

        }
    }

}
