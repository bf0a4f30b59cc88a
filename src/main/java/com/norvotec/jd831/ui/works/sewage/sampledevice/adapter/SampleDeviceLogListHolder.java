/*
 * Renders one row of a sample device's log list, where content depends on the DeviceLogType given
 * to the outer holder: sampling logs, bottle logs, door-sensor logs or alarm records. create
 * builds a ViewHolder per row. onBindData clears the content area, casts the item to the entity
 * class for that type, writes a time title and builds label/value rows in code. It then attaches a
 * HolderClickListener with code 3, which calls back into dispatchItemClick, and only alarm rows
 * then open a detail activity.
 */
package com.norvotec.jd831.ui.works.sewage.sampledevice.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.CyDeviceDetailEntity;
import com.norvotec.jd831.constants.DeviceLogType;
import com.norvotec.jd831.ui.widget.RoundImageView;
import com.norvotec.jd831.ui.works.sewage.sampledevice.SampleDeviceAlarmActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 采样设备日志ViewHolder
 * <p>
 * 展示各类日志：采样日志、瓶子日志、门磁日志和告警信息
 */

public class SampleDeviceLogListHolder extends IViewHolder {
    

    /**
     * Factory the adapter uses for each row. Every ViewHolder it returns reads this instance's
     * logType, so all rows built from one instance share a single log type.
     */
    @Override
    public XViewHolder create(View view, RecyclerView.Adapter adapter) {
        return new ViewHolder(view, adapter);
    }

    /**
     * Inner class so it can read the outer logType. Its content area is rebuilt from scratch on
     * every bind rather than inflated from the layout.
     */
    public class ViewHolder extends XViewHolder<Object> {
        private TextView mTvTitle;
        private RoundImageView mIvIcon;
        private LinearLayout mTopStatus;
        private TextView tvTopStatus;
        private LinearLayout llContent;
        private LinearLayout llTop;
        private View line;
        
        // 用于存储标签的最大长度
        private int maxLabelLength = 0;

        // 用于存储标签列表
        private String[] labels;

        public ViewHolder(View view, RecyclerView.Adapter adapter) {
            super(view, adapter);
        }

        /**
         * 点击监听器回调入口
         */
        public static void dispatchItemClick(ViewHolder holder, Object item, View view) {
            // Reached from the default branch of HolderClickListener.onClick. It goes through the
            // holder argument because onItemClick is private to the instance.
            holder.onItemClick(item, view);
        }

        @Override
        public void initView(View view) {
            // Every id looked up here must exist in the layout returned by getLayout; a missing id
            // leaves its field null and the first bind throws when that field is used.
            mTvTitle = view.findViewById(R.id.tv_title);
            mIvIcon = view.findViewById(R.id.iv_icon);
            mTopStatus = view.findViewById(R.id.top_status);
            tvTopStatus = view.findViewById(R.id.tv_top_status);
            llContent = view.findViewById(R.id.ll_content);
            llTop = view.findViewById(R.id.ll_top);
            line = view.findViewById(R.id.line);
        }

        @Override
        public void onBindData(Object data) {
            // 设置基本信息
            setupBasicInfo();
            
            // 根据日志类型处理数据
            if (data != null) {
                // The cast is chosen by the holder's logType, not by the item's class, so the
                // adapter must only feed items of the matching entity type. For example, a Pzrz
                // bound in a SAMPLING_LOG holder throws ClassCastException here.
                switch (logType) {
                    case SAMPLING_LOG:
                        addSamplingLogData((CyDeviceDetailEntity.Cyrz) data);
                        break;
                    case BOTTLE_LOG:
                        addBottleLogData((CyDeviceDetailEntity.Pzrz) data);
                        break;
                    case DOOR_LOG:
                        addDoorLogData((CyDeviceDetailEntity.Kgmrz) data);
                        break;
                    case ALARM_INFO:
                        addAlarmInfoData((CyDeviceDetailEntity.Gjxx) data);
                        break;
                }
            } else {
                // 没有数据时显示空视图
                mTvTitle.setText("");
                // A listener is still attached below for null data, so a click on this placeholder
                // reaches handleItemClick with a null item.
                mTopStatus.setVisibility(View.GONE);
                addEmptyDataView();
            }
            
            // 设置点击监听
            setItemClickListener(data);
        }
        
        /**
         * 设置基本信息
         */
        private void setupBasicInfo() {
            // Holders are recycled, so removing the previous row's label/value views below is
            // required; without it each rebind would append onto the old content.
            llTop.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            mIvIcon.setImageResource(logType.getIconResId());
            // 清空内容区域
            llContent.removeAllViews();
        }
        
        /**
         * 设置点击监听器
         */
        private void setItemClickListener(Object data) {
            // Code 3 falls into HolderClickListener's default branch, the one that casts back to
            // this ViewHolder class. A new listener is made per bind so it carries the current
            // item.
            itemView.setOnClickListener(new HolderClickListener(this, data, 3));
        }

        /**
         * 显示门磁日志详情
         */
        private void showDoorLogDetails(CyDeviceDetailEntity.Kgmrz item) {

        }

        /**
         * 显示瓶子日志详情
         */
        private void showBottleLogDetails(CyDeviceDetailEntity.Pzrz item) {

            
        }

        /**
         * 显示告警详情
         */
        private void showAlarmDetails(CyDeviceDetailEntity.Gjxx item) {


        }


        /**
         * 处理列表项点击事件
         */
        private void onItemClick(Object item, View view) {
            handleItemClick(item);
        }
        
        /**
         * 添加采样日志数据
         */
        private void addSamplingLogData(CyDeviceDetailEntity.Cyrz item) {
            // 处理时间标题
            if (item.getLogTime() != null) {
                try {
                    // The server time may use a 'T' separator and more fraction digits than SSS
                    // can take. Replacing the T and cutting to 23 chars keeps at most
                    // milliseconds: a 26-char value with six fraction digits becomes 23 chars and
                    // parses with the millisecond pattern. A 19-char value has no '.', so it fails
                    // that pattern and is parsed by the short one. The output drops milliseconds
                    // either way.
                    String originalDateTime = item.getLogTime().replace("T", " ");
                    // 最多保留到毫秒
                    String nanoSecond = originalDateTime.substring(0, Math.min(originalDateTime.length(), 23));
                    DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
                    DateFormat inputFormatShort = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    Date date;
                    try {
                        date = inputFormat.parse(nanoSecond);
                    } catch (Exception e) {
                        date = inputFormatShort.parse(nanoSecond);
                    }
                    String formattedDateTime = outputFormat.format(date);
                    mTvTitle.setText(formattedDateTime);
                } catch (Exception e) {
                    // If both patterns fail, the raw server string is shown unchanged.
                    mTvTitle.setText(item.getLogTime());
                }
            } else {
                mTvTitle.setText("-");
            }

            mTopStatus.setVisibility(View.GONE);
            
            // 添加内容项
            String slotIndex;
            try {
                // Each try block turns any exception from a getter, such as one thrown on a null
                // nested object, into the same "-" placeholder used for an empty value.
                if (!TextUtils.isEmpty(item.getSlotIndex())){
                    slotIndex = item.getSlotIndex();
                }else {
                    slotIndex = "-";
                }
            }catch (Exception e){
                slotIndex = "-";
            }

            String bottleCode;
            try {
                if (!TextUtils.isEmpty(item.getBottleCode())){
                    bottleCode = item.getBottleCode();
                }else {
                    bottleCode = "-";
                }
            }catch (Exception e){
                bottleCode = "-";
            }

            String sampleAmount;
            try {
                if (!TextUtils.isEmpty(item.getLog())){
                    // Only the unit is appended; the value is shown as received, so "50" becomes
                    // "50ml".
                    sampleAmount= item.getLog()+"ml";
                }else {
                    sampleAmount = "-";
                }
            }catch (Exception e){
                sampleAmount = "-";
            }

            String samplingLocation;
            try {
                if (!TextUtils.isEmpty(item.getAddress())){
                    samplingLocation= item.getAddress();
                }else {
                    samplingLocation= "-";
                }
            }catch (Exception e){
                samplingLocation= "-";
            }

            // Labels and values are matched by index, so the two arrays must keep the same order
            // and the values array must be at least as long as the labels.
            addContentItems(
                    new String[]{"槽位：","瓶子编号：","采样量：","采样地点："},
                    new String[]{slotIndex,bottleCode, sampleAmount,samplingLocation});
        }
        
        /**
         * 添加瓶子日志数据
         */
        private void addBottleLogData(CyDeviceDetailEntity.Pzrz item) {
            mTvTitle.setText(item.getAssignTime());
            // 处理时间标题
            if (item.getAssignTime() != null) {
                try {
                    String originalDateTime = item.getAssignTime().replace("T", " ");
                    // 最多保留到毫秒
                    String nanoSecond = originalDateTime.substring(0, Math.min(originalDateTime.length(), 23));
                    DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
                    DateFormat inputFormatShort = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    Date date;
                    try {
                        date = inputFormat.parse(nanoSecond);
                    } catch (Exception e) {
                        date = inputFormatShort.parse(nanoSecond);
                    }
                    String formattedDateTime = outputFormat.format(date);
                    mTvTitle.setText(formattedDateTime);
                } catch (Exception e) {
                    // Same fallback as the sampling log: an unparseable assign time is shown raw.
                    mTvTitle.setText(item.getAssignTime());
                }
            } else {
                mTvTitle.setText("-");
            }
            
            mTopStatus.setVisibility(View.GONE);
            
            // 添加内容项
            String slotIndex;
            try {
                if (!TextUtils.isEmpty(item.getSlotIndex())){
                    slotIndex = item.getSlotIndex();
                }else {
                    slotIndex = "-";
                }
            }catch (Exception e){
                slotIndex = "-";
            }

            String bottleCode;
            try {
                if (!TextUtils.isEmpty(item.getCode())){
                    bottleCode = item.getCode();
                }else {
                    bottleCode = "-";
                }
            }catch (Exception e){
                bottleCode = "-";
            }

            String useAmount;
            try {
                if (!TextUtils.isEmpty(item.getUseCapacity())){
                    useAmount= item.getUseCapacity()+"ml";
                }else {
                    useAmount = "-";
                }
            }catch (Exception e){
                useAmount = "-";
            }

            String remainAmount;
            try {
                if (!TextUtils.isEmpty(item.getResidueCapacity())){
                    remainAmount= item.getResidueCapacity()+"ml";
                }else {
                    remainAmount= "-";
                }
            }catch (Exception e){
                remainAmount= "-";
            }

            String operationMethod;
            try {
                // A null action makes getName() throw, and the catch turns that into "-".
                if (!TextUtils.isEmpty(item.getAction().getName())){
                    operationMethod= item.getAction().getName();
                }else {
                    operationMethod= "-";
                }
            }catch (Exception e){
                operationMethod= "-";
            }

            String operationPerson;
            try {
                if (!TextUtils.isEmpty(item.getAssignUser())){
                    operationPerson= item.getAssignUser();
                }else {
                    operationPerson= "-";
                }
            }catch (Exception e){
                operationPerson= "-";
            }
            addContentItems(
                    new String[]{"槽位：","瓶子编号：","已使用容量：","剩余容量：","操作方式：","操作人："},
                    new String[]{slotIndex,bottleCode, useAmount,remainAmount,operationMethod,operationPerson});
        }
        
        /**
         * 添加门磁日志数据
         */
        private void addDoorLogData(CyDeviceDetailEntity.Kgmrz item) {

            // 处理时间标题
            if (item.getCreateTime() != null) {
                try {
                    String originalDateTime = item.getCreateTime().replace("T", " ");
                    // 最多保留到毫秒
                    String nanoSecond = originalDateTime.substring(0, Math.min(originalDateTime.length(), 23));
                    DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
                    DateFormat inputFormatShort = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    DateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    Date date;
                    try {
                        date = inputFormat.parse(nanoSecond);
                    } catch (Exception e) {
                        date = inputFormatShort.parse(nanoSecond);
                    }
                    String formattedDateTime = outputFormat.format(date);
                    mTvTitle.setText(formattedDateTime);
                } catch (Exception e) {
                    // Unlike the sampling and bottle logs, an unparseable time here shows a fixed
                    // message instead of the raw value.
                    mTvTitle.setText("无效时间格式");
                }
            } else {
                mTvTitle.setText("-");
            }
            
            mTopStatus.setVisibility(View.GONE);
            
            // 操作类型 , 操作描述
            String useAmount;
            // Despite their names, useAmount and remainAmount hold the door state's display name
            // and the log label, shown as operation type and operation description.
            try {
                if (!TextUtils.isEmpty(item.getDoorState().getName())){
                    useAmount= item.getDoorState().getName();
                }else {
                    useAmount = "-";
                }
            }catch (Exception e){
                useAmount = "-";
            }

            String remainAmount;
            try {
                if (!TextUtils.isEmpty(item.getLabel())){
                    remainAmount= item.getLabel();
                }else {
                    remainAmount= "-";
                }
            }catch (Exception e){
                remainAmount= "-";
            }
            addContentItems(
                    new String[]{"操作类型：","操作描述："},
                    new String[]{useAmount, remainAmount});
        }



        /**
         * 处理项目点击事件
         */
        private void handleItemClick(Object item) {
            Bundle bundle = new Bundle();
            // Only ALARM_INFO rows react to a click; the other log types end without any
            // navigation.
            switch (logType) {
                case SAMPLING_LOG: //采样日志

                    break;
                case BOTTLE_LOG: //瓶子日志

                    break;
                case DOOR_LOG: //门磁日志

                    break;
                case ALARM_INFO: // 告警信息
                    // The cast assumes the row was bound as an alarm. The entity is passed whole
                    // under the key "gjxx", so Gjxx must be a type Intent.putExtra accepts, and
                    // the receiving activity has to read the same key.
                    CyDeviceDetailEntity.Gjxx gjxxItem = (CyDeviceDetailEntity.Gjxx) item;
                    Intent intent = new Intent(mContext, SampleDeviceAlarmActivity.class);
                    intent.putExtra("gjxx", gjxxItem);
                    mContext.startActivity(intent);
                    break;
            }
        }

        /**
         * 添加空数据视图
         */
        private void addEmptyDataView() {
            // Built in code rather than inflated; its grey is the same color addContentItem uses
            // for labels.
            TextView emptyView = new TextView(mContext);
            emptyView.setText("暂无数据");
            emptyView.setTextColor(0xFF8C8C8C);
            emptyView.setTextSize(14);
            llContent.addView(emptyView);
        }

        /**
         * 添加告警信息数据
         */
        private void addAlarmInfoData(CyDeviceDetailEntity.Gjxx item) {
            // Unlike the other log types, the alarm time is shown as received, without T
            // replacement, truncation or reformatting.
            mTvTitle.setText(item.getLogTime());

            // -1 stays when the state, its code or the number is missing or unparseable. Only a
            // code that parses to 1, such as "1" or "01", counts as handled; every other value,
            // including -1, shows the red unhandled badge.
            long state = -1;
            try {
                state = Long.parseLong(item.getState().getCode());
            }catch (Exception e){

            }
            // The badge is visible only on alarm rows; every other bind path sets it GONE.
            mTopStatus.setVisibility(View.VISIBLE);
            if (state == 1){
                tvTopStatus.setText("已处理");
                tvTopStatus.setTextColor(0xFF08CC7A);
                mTopStatus.setBackground(mContext.getDrawable(R.drawable.bg_sewage_device_alarm_done));
            }else {
                tvTopStatus.setText("未处理");
                tvTopStatus.setTextColor(0xFFFB381A);
                mTopStatus.setBackground(mContext.getDrawable(R.drawable.bg_sewage_device_alarm_todo));
            }

            String theme;
            try {
                if (!TextUtils.isEmpty(item.getAlarm())){
                    theme= item.getAlarm();
                }else {
                    theme= "-";
                }
            }catch (Exception e){
                theme= "-";
            }

            String description;
            try {
                if (!TextUtils.isEmpty(item.getMessage())){
                    description= item.getMessage();
                }else {
                    description= "-";
                }
            }catch (Exception e){
                description= "-";
            }
            addContentItems(
                    new String[]{"告警主题：","告警详情："},
                    new String[]{theme,description});
        }
        /**
         * 添加内容项到布局
         */
        private void addContentItem(String label, String value) {
            // Each label/value pair becomes a new horizontal LinearLayout appended to llContent,
            // so the row count equals the number of labels passed to addContentItems.
            LinearLayout itemLayout = createContentItemLayout();
            TextView tvLabel = createTextView(label, 0xFF8C8C8C);
            TextView tvValue = createTextView(value, 0xFF333333);

            // setPadding takes pixels, not dp, so the vertical gap between rows varies with screen
            // density.
            itemLayout.setPadding(0,10,0,10);
            itemLayout.addView(tvLabel);
            itemLayout.addView(tvValue);
            llContent.addView(itemLayout);
        }

        /**
         * 创建内容项布局
         */
        private LinearLayout createContentItemLayout() {
            LinearLayout itemLayout = new LinearLayout(mContext);
            itemLayout.setOrientation(LinearLayout.HORIZONTAL);
            // Horizontal, so the padded label and its value sit on one line with the label first.
            itemLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            return itemLayout;
        }

        /**
         * 创建文本视图
         */
        private TextView createTextView(String text, int color) {
            TextView textView = new TextView(mContext);
            // setTextSize(float) uses sp, so 14 here scales with the user's font size setting.
            textView.setTextColor(color);
            textView.setTextSize(14);
            textView.setText(text);
            return textView;
        }

        /**
         * 添加内容项（自动处理标签对齐）
         */
        private void addContentItems(String[] labels, String[] values) {
            // 获取最大标签长度
            int maxLength = getMaxLabelLength(labels);

            // 添加所有内容项
            for (int i = 0; i < labels.length; i++) {
                // Labels are padded to the longest one in the same call. In the sampling log,
                // "槽位：" has 3 chars and "瓶子编号：" has 5, giving a max of 5, so "槽位：" gets two
                // padding spaces and the values start in the same column.
                String paddedLabel = padLabel(labels[i], maxLength);
                addContentItem(paddedLabel, values[i]);
            }
        }

        /**
         * 获取最大标签长度
         */
        private int getMaxLabelLength(String[] labels) {
            int maxLength = 0;
            for (String label : labels) {
                // Length counts UTF-16 chars, which for these CJK labels equals the number of
                // full-width glyphs. An empty array yields 0, so nothing is padded.
                maxLength = Math.max(maxLength, label.length());
            }
            return maxLength;
        }

        /**
         * 对齐标签文本
         */
        private String padLabel(String label, int targetLength) {
            StringBuilder paddedLabel = new StringBuilder(label);
            while (paddedLabel.length() < targetLength) {
                // U+3000 is as wide as a CJK character, so counting chars lines the values up only
                // while every label character is full-width.
                paddedLabel.append('　'); // 添加全角空格用于对齐
            }
            return paddedLabel.toString();
        }

    }






    // 日志类型
    private final DeviceLogType logType;

    /**
     * 构造函数
     */
    public SampleDeviceLogListHolder(DeviceLogType logType) {
        // Each instance serves one log type for its whole life, since logType is final and read by
        // every ViewHolder it creates.
        this.logType = logType;
    }

    @Override
    public int getLayout() {
        // The one row layout shared by all four log types; it must provide every id read in
        // initView.
        return R.layout.item_sampling_device_list;
    }
}
