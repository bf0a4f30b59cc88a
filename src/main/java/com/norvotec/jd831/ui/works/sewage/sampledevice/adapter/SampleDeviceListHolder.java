/*
 * Shows one sampling device as a list row with its name, an online/offline badge and icon, and
 * label/value lines, and opens the device detail screen on tap. onBindData runs in order: show the
 * header, clear the lines of the previous bind, fill title, badge and lines, then attach the
 * listener. It uses the same row layout as the history rows but shows the header those rows hide,
 * and pads labels with full-width spaces so values start in one column.
 */
package com.norvotec.jd831.ui.works.sewage.sampledevice.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.CyDeviceListEntity;
import com.norvotec.jd831.ui.works.sewage.sampledevice.SampleDeviceDetailActivity;

public class SampleDeviceListHolder extends IViewHolder {
    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_sampling_device_list;
    }

    public static class ViewHolder extends XViewHolder<CyDeviceListEntity> {

        // 供监听器类调用的静态入口
        public static void onItemClick(ViewHolder holder, CyDeviceListEntity data, View view) {
            // Forwards to the instance onItemClick, so this entry applies the same id check as a
            // tap.
            holder.onItemClick(data, view);
        }


        private TextView mTvTitle,mtvTopStatus;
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
            mtvTopStatus = view.findViewById(R.id.tv_top_status);
            llContent = view.findViewById(R.id.ll_content);
            llTop = view.findViewById(R.id.ll_top);
            line = view.findViewById(R.id.line);
        }

        @Override
        public void onBindData(CyDeviceListEntity data) {
            setupBasicInfo();
            addLogTypeSpecificData(data);
            setItemClickListener(data);
        }
        private void setupBasicInfo() {
            // Header and divider are shown here; removing old lines keeps a recycled row from
            // stacking the previous device's lines over the new ones.
            llTop.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            llContent.removeAllViews();

        }

        private void addLogTypeSpecificData(CyDeviceListEntity data) {


            addSamplingLogData(data);


        }

        private void addSamplingLogData( CyDeviceListEntity data) {

            // A null or empty name shows "-" as the title.
            if (TextUtils.isEmpty(data.getName())) {
                mTvTitle.setText("-");
            } else {
                mTvTitle.setText(data.getName());
            }
            // Status follows: a null state counts as offline (code 0); code 1 shows online; any
            // other code leaves the badge, text and icon as the view had them.
            String imei = TextUtils.isEmpty(data.getImeiId()) ? "-" : data.getImeiId();
            // 状态码 0 离线，1 在线
            if(data.getState()==null||data.getState().getCode().intValue()==0)
                changeOfflineStatus();
            else if(data.getState().getCode().intValue()==1)
                changeOnlineStatus();

            // A null status object or an empty name both give "-".
            String samStatus = data.getSamStatus() ==null  ||TextUtils.isEmpty(data.getSamStatus().getName())? "-" : data.getSamStatus().getName();
            String dwmc = TextUtils.isEmpty(data.getDwmc()) ? "-" : data.getDwmc();
            // Counts above zero get the unit appended, e.g. 3 gives "3项"; zero or less shows "-".
            String wclgjs = data.getWclgjs() > 0 ? data.getWclgjs() + "项" : "-";

            String[] labels = {"设备IMEI：", "采样状态：", "所属单位：","未处理告警："};
            String[] values ={ imei,samStatus,dwmc,wclgjs};
            // Label widths are 10, 10, 10 and 12 ("设备IMEI：" counts its four ASCII letters as 1
            // each), so the max is 12 and each of the first three gets one full-width space.
            int maxLength = getMaxLabelWidth(labels);
            for (int i = 0; i < values.length; i++) {
                String paddedLabel = padLabel(labels[i], maxLength);
                addContentItem(paddedLabel, values[i]);
            }
        }

        /**
         * Badge uses the offline background with red text and the offline icon; the online version
         * mirrors it in green. Both make the badge visible.
         */
        private void changeOfflineStatus() {
            mTopStatus.setVisibility(View.VISIBLE);
            mTopStatus.setBackground(mContext.getDrawable(R.drawable.bg_sewage_device));
            mtvTopStatus.setText("离线");
            mtvTopStatus.setTextColor(0xFFFB381A);
            mIvIcon.setImageResource(R.mipmap.ic_cydevice_offline);
        }

        private void changeOnlineStatus() {
            mTopStatus.setVisibility(View.VISIBLE);
            mTopStatus.setBackground(mContext.getDrawable(R.drawable.bg_sewage_device_online));
            mtvTopStatus.setText("在线");
            mtvTopStatus.setTextColor(0xFF00CC6A);
            mIvIcon.setImageResource(R.mipmap.ic_cydevice_online);
        }



        private void addContentItem(String label, String value) {
            LinearLayout layout = createContentItemLayout();
            TextView labelView = createTextView(label, 0xFF8C8C8C);
            TextView valueView = createTextView(value, 0xFF333333);
            // Padding is in pixels: 10 above and below each line, not scaled by density.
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

        private void setItemClickListener(CyDeviceListEntity data) {
            // Replaced on each bind so a tap opens the device the recycled row now shows.
            itemView.setOnClickListener(view -> onItemClick(data, view));
        }

        /**
         * 用全角空格把标签补齐到最大宽度
         */

        private String padLabel(String label, int maxLength) {
            StringBuilder sb = new StringBuilder(label);
            int currentWidth = getStringWidth(label);
            // Each full-width space adds 2, so an odd gap overshoots by one unit; with these
            // labels every gap is 2, so one space is added.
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
                // Estimate from character codes, not measured width: up to 127 counts 1, all
                // others 2, so "IMEI" is 4 and "设备" is 4.
                width += (c <= 127) ? 1 : 2; // ASCII字符视为1个字符宽度，其他字符视为2个字符宽度
            }
            return width;
        }

        private void onItemClick(CyDeviceListEntity data, View view) {
            handleItemClick(data);
        }

        private void handleItemClick(CyDeviceListEntity data) {
            // A missing entity or id shows a toast and opens nothing; otherwise the id is put in
            // the bundle under "id", e.g. id 42 as the int 42, and handed to XIntentUtil with
            // SampleDeviceDetailActivity.
            if(null==data || data.getId()==null)
            {
                XToastUtil.showToast(mContext,"数据错误，请联系管理员");
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putInt("id", data.getId());
            XIntentUtil.redirectToNextActivity(mContext, SampleDeviceDetailActivity.class, bundle);

        }
    }

}
