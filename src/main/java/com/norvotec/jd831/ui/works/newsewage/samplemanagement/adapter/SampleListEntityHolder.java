/*
 * Binds one sample row of a RecyclerView and runs a multi-select mode over the adapter's data. The
 * outer holder keeps the state all rows share: selection mode, the current status tab, whether the
 * send button is hidden, and the listeners. Each inner ViewHolder reads that state at bind time.
 * onBindData fills the common fields, works out a distance from two coordinate strings, shows the
 * fields and buttons for the status, and wires the clicks. Selection lives in each item's choice
 * flag, so the list-wide methods walk adapter.getData(0) and then call notifyDataSetChanged to
 * rebind the rows.
 */
package com.norvotec.jd831.ui.works.newsewage.samplemanagement.adapter;

import android.location.Location;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannelix.base.view.recycle.IViewHolder;
import com.lannelix.base.view.recycle.XRecyclerViewAdapter;
import com.lannelix.base.view.recycle.XViewHolder;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.SampleEntity;
import com.norvotec.jd831.bean.SampleListEntity;
import com.norvotec.jd831.utils.StrUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SampleListEntityHolder extends IViewHolder {

    /**
     * Read by updateCheckboxState and handleItemClick on every bind and tap, so a change only
     * shows once the rows are rebound; setSelectionMode does that rebind itself.
     */
    private boolean isSelectionMode = false;
    /**
     * Only ever reset to null in the shown code, by selectAll(false) and by leaving selection
     * mode; selecting all leaves it as it is.
     */
    private String selectedTaskGroupId = null; // 选中的任务组ID
    /**
     * Chooses the branch in both setupFieldsByStatus and setupButtonsByStatus; the starting 0, or
     * any value outside 1 to 5, falls into their default branches (the summary fields and no
     * buttons).
     */
    private int fragmentStatus = 0; // 当前Fragment状态：1-待接收，2-检测中，3-已检测，4-拒收，5-待送样
    private OnItemClickListener onItemClickListener;
    private OnSelectionChangeListener onSelectionChangeListener;
    private OnSampleActionListener onSampleActionListener;
    private OnToastListener onToastListener;
    /**
     * Only has an effect when fragmentStatus is 5; the other statuses ignore it when laying out
     * the buttons.
     */
    private boolean hideSendButton = false;

    /**
     * 获取选中的样本列表
     */
    public List<SampleListEntity> getSelectedItems() {
        // Always returns a new list, which is empty when there is no adapter or no data, so
        // callers can check size() without a null check.
        List<SampleListEntity> selectedItems = new ArrayList<>();
        if (adapter != null) {
            // Relies on the adapter being an XRecyclerViewAdapter whose data at index 0 holds
            // SampleListEntity items; any other adapter type throws ClassCastException here.
            List<SampleListEntity> dataList = ((XRecyclerViewAdapter) adapter).getData(0); // 获取实际数据
            if (dataList != null) {
                for (SampleListEntity item : dataList) {
                    // An item counts as selected only through its own choice flag, so the result
                    // follows the adapter's list order, not the order in which rows were tapped.
                    if (item.isChoice()) {
                        selectedItems.add(item);
                    }
                }
            }
        }
        return selectedItems;
    }

    /**
     * 全选/取消全选
     */
    public void selectAll(boolean selectAll) {
        if (adapter != null) {
            List<SampleListEntity> dataList = ((XRecyclerViewAdapter) adapter).getData(0); // 获取实际数据
            // With an empty or missing list the method returns without rebinding and without
            // firing onSelectionChanged, so listeners see no change.
            if (dataList != null && dataList.size() > 0) {
                if (selectAll) {
                    // 全选时，选择所有项目
                    for (SampleListEntity item : dataList) {
                        // Selecting all marks every loaded item, with no task-group check, and
                        // leaves selectedTaskGroupId untouched.
                        item.setChoice(true);
                    }
                } else {
                    // 取消全选时，清除所有选择和任务组限制
                    selectedTaskGroupId = null;
                    for (SampleListEntity item : dataList) {
                        item.setChoice(false);
                    }
                }
                // 通知adapter数据已改变
                adapter.notifyDataSetChanged();
                // 触发选择变化回调
                if (onSelectionChangeListener != null) {
                    // Fired after notifyDataSetChanged, so a listener that reads getSelectedItems
                    // already sees the new flags.
                    onSelectionChangeListener.onSelectionChanged();
                }
            }
        }
    }

    /**
     * 设置Fragment状态
     */
    public void setFragmentStatus(int status) {
        // Does not rebind anything; rows already on screen keep their old fields and buttons until
        // the adapter is notified.
        this.fragmentStatus = status;
    }

    /**
     * 设置是否隐藏发送按钮
     */
    public void setHideSendButton(boolean hide) {
        this.hideSendButton = hide;
        // 通知适配器数据改变，以便重新绑定视图
        if (adapter != null) {
            // Needed because setupButtonsByStatus reads hideSendButton only during binding;
            // without this rebind, visible rows would keep showing or hiding the send button.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置列表项点击监听器
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * 设置样本操作监听器
     */
    public void setOnSampleActionListener(OnSampleActionListener listener) {
        this.onSampleActionListener = listener;
    }

    /**
     * 设置选择变化监听器
     */
    public void setOnSelectionChangeListener(OnSelectionChangeListener listener) {
        this.onSelectionChangeListener = listener;
    }

    /**
     * 设置Toast监听器
     */
    public void setOnToastListener(OnToastListener listener) {
        this.onToastListener = listener;
    }

    /**
     * 设置是否为选择模式
     */
    public void setSelectionMode(boolean selectionMode) {
        this.isSelectionMode = selectionMode;
        // Leaving selection mode clears every choice flag, so re-entering starts with nothing
        // selected; entering it keeps any existing flags.
        if (!selectionMode) {
            // 退出选择模式时，清除所有选择状态和任务组限制
            selectedTaskGroupId = null;
            if (adapter != null) {
                List<SampleListEntity> dataList = ((XRecyclerViewAdapter) adapter).getData(0); // 获取实际数据
                if (dataList != null) {
                    for (SampleListEntity item : dataList) {
                        item.setChoice(false);
                    }
                }
            }
        }
        // 通知adapter数据已改变
        if (adapter != null) {
            // Runs in both directions, so every row binds again and shows or hides its checkbox to
            // match the new mode.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayout() {
        // Every view id that initView looks up has to exist in this layout.
        return R.layout.item_sample_list;
    }

    @Override
    public XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        // Hands the outer adapter to each inner ViewHolder, and the row-level code then reads the
        // shared fields above through the enclosing instance.
        return new SampleListEntityHolder.ViewHolder(itemView, adapter);
    }

    /**
     * 列表项点击监听器接口
     */
    public interface OnItemClickListener {
        void onItemClick(SampleListEntity item);
    }

    /**
     * 样本操作监听器接口
     */
    public interface OnSampleActionListener {
        /**
         * Each callback receives a SampleEntity built by convertToSampleEntity, not the list item
         * itself, so changes made to the argument do not reach the adapter's data.
         */
        void onConfirm(SampleEntity item);

        void onReject(SampleEntity item);

        /**
         * Called both by the send button in status 5 and by the upload-results button in status 2;
         * fragmentStatus is the only way to tell the two apart.
         */
        void onSendSample(SampleEntity item);
    }

    /**
     * 选择变化监听器接口
     */
    public interface OnSelectionChangeListener {
        void onSelectionChanged();
    }

    /**
     * Toast监听器接口
     */
    public interface OnToastListener {
        void showToast(String message);
    }

    /**
     * A single row view; it caches its child views once in initView and rebinds them for whatever
     * item the adapter recycles it onto.
     */
    public class ViewHolder extends XViewHolder<SampleListEntity> {
        // 通用字段
        private TextView tvSampleId;        // 样本编号
        private TextView tvLocationName;    // 页面上方任务地点名称
        private TextView tvLocationAddress; // 页面上方任务地点地址
        private TextView tvSamplingAddress; // 采样点地址（字段cydz）
        private TextView tvSamplingDistance;// 距离采样点距离
        private TextView tvSampleTime;      // 采样时间（字段lrsj）

        // 动态字段
        private TextView tvSampler;         // 采样人
        private TextView tvContactPhone;    // 联系电话
        private TextView tvTestInstitution; // 检测机构
        private TextView tvSendTime;        // 送样时间
        private TextView tvSender;          // 送样人
        private TextView tvReceiveTime;     // 接收时间
        private TextView tvReceiver;        // 接收人
        private TextView tvRejectTime;      // 拒收时间
        private TextView tvRejecter;        // 拒收人
        private TextView tvRejectReason;    // 拒收理由
        private TextView tvTestTime;        // 检测时间
        private TextView tvTaskGroup;       // 任务组
        private TextView tvSampleType;      // 样本类型
        private TextView tvStatus;          // 状态

        // 按钮
        private TextView btnSendSample;      // 操作按钮（根据状态显示不同文本）
        private TextView btnReject;         // 拒收按钮
        private View btnDivider;            // 左右按钮分割线
        private LinearLayout llButtons;     // 按钮容器

        // 复选框
        private android.widget.ImageView ivCheckbox;

        // 区域容器
        private LinearLayout llSampler;
        private LinearLayout llContactPhone;
        private LinearLayout llTestInstitution;
        private LinearLayout llSendTime;
        private LinearLayout llSender;
        private LinearLayout llReceiveTime;
        private LinearLayout llReceiver;
        private LinearLayout llRejectTime;
        private LinearLayout llRejecter;
        private LinearLayout llRejectReason;
        private LinearLayout llTestTime;
        private LinearLayout llTaskGroup;
        private LinearLayout llSampleType;
        private LinearLayout llStatus;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            // The adapter is passed on to XViewHolder; the inner code reaches the list-wide
            // adapter through SampleListEntityHolder.this.adapter.
            super(itemView, adapter);
        }

        /**
         * Runs once per created row. Most later calls use these references with no null check, so
         * any missing id makes binding fail; tvSamplingDistance is the only view checked for null
         * before use.
         */
        @Override
        public void initView(View itemView) {
            // 通用字段
            tvSampleId = itemView.findViewById(R.id.tv_sample_id);
            tvLocationName = itemView.findViewById(R.id.tv_location_name);
            tvLocationAddress = itemView.findViewById(R.id.tv_location_address);
            tvSamplingAddress = itemView.findViewById(R.id.tv_sampling_address);
            tvSamplingDistance = itemView.findViewById(R.id.tv_sampling_distance);
            tvSampleTime = itemView.findViewById(R.id.tv_sample_time);

            // 动态字段
            tvSampler = itemView.findViewById(R.id.tv_sampler);
            tvContactPhone = itemView.findViewById(R.id.tv_contact_phone);
            tvTestInstitution = itemView.findViewById(R.id.tv_test_institution);
            tvSendTime = itemView.findViewById(R.id.tv_send_time);
            tvSender = itemView.findViewById(R.id.tv_sender);
            tvReceiveTime = itemView.findViewById(R.id.tv_receive_time);
            tvReceiver = itemView.findViewById(R.id.tv_receiver);
            tvRejectTime = itemView.findViewById(R.id.tv_reject_time);
            tvRejecter = itemView.findViewById(R.id.tv_rejecter);
            tvRejectReason = itemView.findViewById(R.id.tv_reject_reason);
            tvTestTime = itemView.findViewById(R.id.tv_test_time);
            tvTaskGroup = itemView.findViewById(R.id.tv_task_group);
            tvSampleType = itemView.findViewById(R.id.tv_sample_type);
            tvStatus = itemView.findViewById(R.id.tv_status);

            // 按钮
            btnSendSample = itemView.findViewById(R.id.btn_send_sample);
            btnReject = itemView.findViewById(R.id.btn_reject);
            btnDivider = itemView.findViewById(R.id.btn_divider);
            llButtons = itemView.findViewById(R.id.ll_buttons);

            // 复选框
            ivCheckbox = itemView.findViewById(R.id.iv_checkbox);

            // 区域容器
            llSampler = itemView.findViewById(R.id.ll_sampler);
            llContactPhone = itemView.findViewById(R.id.ll_contact_phone);
            llTestInstitution = itemView.findViewById(R.id.ll_test_institution);
            llSendTime = itemView.findViewById(R.id.ll_send_time);
            llSender = itemView.findViewById(R.id.ll_sender);
            llReceiveTime = itemView.findViewById(R.id.ll_receive_time);
            llReceiver = itemView.findViewById(R.id.ll_receiver);
            llRejectTime = itemView.findViewById(R.id.ll_reject_time);
            llRejecter = itemView.findViewById(R.id.ll_rejecter);
            llRejectReason = itemView.findViewById(R.id.ll_reject_reason);
            llTestTime = itemView.findViewById(R.id.ll_test_time);
            llTaskGroup = itemView.findViewById(R.id.ll_task_group);
            llSampleType = itemView.findViewById(R.id.ll_sample_type);
            llStatus = itemView.findViewById(R.id.ll_status);
        }

        @Override
        public void onBindData(final SampleListEntity item) {
            // A null item returns early and leaves the recycled row showing whatever it held
            // before.
            if (item == null) return;

            // 设置通用字段
            tvSampleId.setText(StrUtils.getDev(item.getYbBh(), "-"));
            // Each text falls back to "-", so empty values still take up their line instead of
            // collapsing.
            tvLocationName.setText(StrUtils.getDev(item.getCydMc(), "-"));
            tvLocationAddress.setText(StrUtils.getDev(item.getDz(), "-"));
            tvSamplingAddress.setText(buildSamplingAddressText(item));
            // Shows or hides its own view rather than returning text, because the distance line
            // disappears when it cannot be computed.
            bindSamplingDistance(item);
            tvSampleTime.setText(StrUtils.getDev(item.getLrsj(), "-"));

            // The order matters here: fields first, then the checkbox, then the buttons and the
            // click listener, each one resetting state that a recycled row may carry over from its
            // last item.
            setupFieldsByStatus(item);
            updateCheckboxState(item);
            setupButtonsByStatus(item);
            // Set again on every bind so the lambda holds the item now bound, not the one the
            // recycled view showed before.
            setupItemClickListener(item);
        }

        private void bindSamplingDistance(SampleListEntity item) {
            // The only view this holder checks for null before use, so the layout may leave the
            // distance view out.
            if (tvSamplingDistance == null) {
                return;
            }
            String distanceText = buildSamplingDistanceText(item);
            // Text is also cleared when the view is hidden, so a recycled row cannot show an old
            // distance once it is made visible again.
            if (TextUtils.isEmpty(distanceText)) {
                tvSamplingDistance.setVisibility(View.GONE);
                tvSamplingDistance.setText("");
            } else {
                tvSamplingDistance.setVisibility(View.VISIBLE);
                tvSamplingDistance.setText(distanceText);
            }
        }

        private String buildSamplingAddressText(SampleListEntity item) {
            return StrUtils.getDev(item.getCydz(), "-");
        }

        private String buildSamplingDistanceText(SampleListEntity item) {
            // With no sampling address the distance is dropped even when both coordinates parse.
            if (TextUtils.isEmpty(item.getCydz())) {
                return null;
            }

            // The two coordinate strings come from item.getCyjwd() and item.getYsdzjwd(); if
            // either one fails to parse, the whole distance line is hidden.
            String distance = formatDistance(item.getCyjwd(), item.getYsdzjwd());
            if (TextUtils.isEmpty(distance)) {
                return null;
            }
            // For example, a result of "850米" becomes "距离采样点850米".
            return "距离采样点" + distance;
        }

        private String formatDistance(String samplingLngLat, String locationLngLat) {
            // parseCoordinate returns {longitude, latitude}, so index 1 is the latitude and index
            // 0 the longitude.
            double[] samplingPoint = parseCoordinate(samplingLngLat);
            double[] locationPoint = parseCoordinate(locationLngLat);
            if (samplingPoint == null || locationPoint == null) {
                return null;
            }

            float[] results = new float[1];
            // Location.distanceBetween takes latitude before longitude, which is why the indices
            // are swapped from the storage order, and it writes the metres into results[0].
            Location.distanceBetween(samplingPoint[1], samplingPoint[0], locationPoint[1], locationPoint[0], results);
            float meters = results[0];
            // A NaN or negative result is treated as no distance, so the line is hidden instead of
            // showing a nonsense value.
            if (Float.isNaN(meters) || meters < 0) {
                return null;
            }

            // Below 1000 metres the value is cut to whole metres, not rounded: 999.9 gives "999米".
            if (meters < 1000f) {
                return new StringBuilder().append((int) meters).append("米").toString();
            }

            // From 1000 metres up, one decimal is shown in the device locale; 1534 metres gives
            // "1.5千米", and some locales print a comma as the decimal separator.
            return String.format(Locale.getDefault(), "%.1f千米", meters / 1000f);
        }

        private double[] parseCoordinate(String lngLat) {
            if (TextUtils.isEmpty(lngLat)) {
                return null;
            }

            // A full-width comma is turned into an ASCII one before splitting, so "120.1，30.2" and
            // "120.1,30.2" both give {120.1, 30.2}.
            String normalized = lngLat.replace("，", ",").trim();
            String[] parts = normalized.split(",");
            // Exactly two parts are required. "120.1,30.2,5" gives three, and "120.1," gives one
            // because split drops trailing empty strings, so both return null.
            if (parts.length != 2) {
                return null;
            }

            try {
                // Each part is trimmed, so spaces around the comma are allowed; text that is not a
                // number is caught below and yields null, not an exception.
                double lng = Double.parseDouble(parts[0].trim());
                double lat = Double.parseDouble(parts[1].trim());
                return new double[]{lng, lat};
            } catch (NumberFormatException e) {
                return null;
            }
        }

        /**
         * 根据状态设置字段显示
         */
        private void setupFieldsByStatus(SampleListEntity item) {
            // 隐藏所有动态字段
            hideAllOptionalFields();

            // 根据状态显示对应字段
            switch (fragmentStatus) {
                // Each case only makes its own rows visible; it relies on hideAllOptionalFields
                // having hidden the rest first.
                case 1: // 待接收
                    setupPendingReceiveFields(item);
                    break;
                case 2: // 检测中
                    setupTestingFields(item);
                    break;
                case 3: // 已检测
                    setupTestedFields(item);
                    break;
                case 4: // 拒收
                    setupRejectedFields(item);
                    break;
                case 5: // 待送样
                    setupPendingSendFields(item);
                    break;
                // Covers status 0 as well as any unknown value, and shows a summary of sampler,
                // task group, sample type and status.
                default:
                    setupDefaultFields(item);
                    break;
            }
        }

        /**
         * 隐藏所有动态字段
         */
        private void hideAllOptionalFields() {
            // Every optional row is hidden on each bind because rows are recycled; without this,
            // rows visible for an earlier item would stay on screen.
            llSampler.setVisibility(View.GONE);
            llContactPhone.setVisibility(View.GONE);
            llTestInstitution.setVisibility(View.GONE);
            llSendTime.setVisibility(View.GONE);
            llSender.setVisibility(View.GONE);
            llReceiveTime.setVisibility(View.GONE);
            llReceiver.setVisibility(View.GONE);
            llRejectTime.setVisibility(View.GONE);
            llRejecter.setVisibility(View.GONE);
            llRejectReason.setVisibility(View.GONE);
            llTestTime.setVisibility(View.GONE);
            llTaskGroup.setVisibility(View.GONE);
            llSampleType.setVisibility(View.GONE);
            llStatus.setVisibility(View.GONE);
        }

        /**
         * 设置待接收状态字段
         */
        private void setupPendingReceiveFields(SampleListEntity item) {
            // 采样人
            llSampler.setVisibility(View.VISIBLE);
            // The sampler name and phone are shown the same way in statuses 1, 2, 3 and 5; only
            // the default branch joins them on one line.
            String samplerName = StrUtils.getDev(item.getLrrXm(), "-");
            tvSampler.setText(samplerName);

            // 联系电话
            llContactPhone.setVisibility(View.VISIBLE);
            tvContactPhone.setText(StrUtils.getDev(item.getDh(), "-"));

            // 送样时间
            llSendTime.setVisibility(View.VISIBLE);
            tvSendTime.setText(StrUtils.getDev(item.getJySj(), "-"));

            // 送样人
            llSender.setVisibility(View.VISIBLE);
            tvSender.setText(StrUtils.getDev(item.getJyrXm(), "-"));
        }

        /**
         * 设置检测中状态字段
         */
        private void setupTestingFields(SampleListEntity item) {
            // 采样人
            llSampler.setVisibility(View.VISIBLE);
            String samplerName = StrUtils.getDev(item.getLrrXm(), "-");
            tvSampler.setText(samplerName);

            // 联系电话
            llContactPhone.setVisibility(View.VISIBLE);
            tvContactPhone.setText(StrUtils.getDev(item.getDh(), "-"));

            // 接收时间
            llReceiveTime.setVisibility(View.VISIBLE);
            tvReceiveTime.setText(StrUtils.getDev(item.getSySj(), "-"));

            // 接收人
            llReceiver.setVisibility(View.VISIBLE);
            tvReceiver.setText(StrUtils.getDev(item.getSyrXm(), "-"));

            // 检测机构
            llTestInstitution.setVisibility(View.VISIBLE);
            tvTestInstitution.setText(StrUtils.getDev(item.getJgMc(), "-"));
        }

        /**
         * 设置已检测状态字段
         */
        private void setupTestedFields(SampleListEntity item) {
            // 采样人
            llSampler.setVisibility(View.VISIBLE);
            String samplerName = StrUtils.getDev(item.getLrrXm(), "-");
            tvSampler.setText(samplerName);

            // 联系电话
            llContactPhone.setVisibility(View.VISIBLE);
            tvContactPhone.setText(StrUtils.getDev(item.getDh(), "-"));

            // 接收时间
            llReceiveTime.setVisibility(View.VISIBLE);
            tvReceiveTime.setText(StrUtils.getDev(item.getSySj(), "-"));

            // 接收人
            llReceiver.setVisibility(View.VISIBLE);
            tvReceiver.setText(StrUtils.getDev(item.getSyrXm(), "-"));

            // 检测时间
            llTestTime.setVisibility(View.VISIBLE);
            tvTestTime.setText(StrUtils.getDev(item.getScJgSj(), "-"));
        }

        /**
         * 设置拒收状态字段
         */
        private void setupRejectedFields(SampleListEntity item) {
            // 拒收时间
            llRejectTime.setVisibility(View.VISIBLE);
            // The rejected tab shows only rejection time, person and reason, with no sampler or
            // contact rows.
            tvRejectTime.setText(StrUtils.getDev(item.getJssj(), "-"));

            // 拒收人
            llRejecter.setVisibility(View.VISIBLE);
            tvRejecter.setText(StrUtils.getDev(item.getJsrxm(), "-"));

            // 拒收理由
            llRejectReason.setVisibility(View.VISIBLE);
            tvRejectReason.setText(StrUtils.getDev(item.getJsyy(), "-"));
        }

        /**
         * 设置待送样状态字段
         */
        private void setupPendingSendFields(SampleListEntity item) {
            // 采样人
            llSampler.setVisibility(View.VISIBLE);
            String samplerName = StrUtils.getDev(item.getLrrXm(), "-");
            tvSampler.setText(samplerName);

            // 联系电话
            llContactPhone.setVisibility(View.VISIBLE);
            tvContactPhone.setText(StrUtils.getDev(item.getDh(), "-"));

            // 检测机构
            llTestInstitution.setVisibility(View.VISIBLE);
            tvTestInstitution.setText(StrUtils.getDev(item.getJgMc(), "-"));

            // 任务组
            llTaskGroup.setVisibility(View.VISIBLE);
            tvTaskGroup.setText(StrUtils.getDev(item.getRwzMc(), "-"));
        }

        /**
         * 设置默认字段
         */
        private void setupDefaultFields(SampleListEntity item) {
            // 采样人
            llSampler.setVisibility(View.VISIBLE);
            String samplerName = StrUtils.getDev(item.getLrrXm(), "-");
            // The fallback here is "" rather than "-", so a missing phone can be found by
            // comparing against the empty string below.
            String samplerPhone = StrUtils.getDev(item.getDh(), "");
            // A name "X" with phone "123" shows as "X（123）"; with no phone only the name, or "-",
            // is shown.
            if(!samplerPhone.equals("")){
                samplerName = samplerName + "（" + samplerPhone + "）";
            }
            tvSampler.setText(samplerName);

            // 任务组
            llTaskGroup.setVisibility(View.VISIBLE);
            tvTaskGroup.setText(StrUtils.getDev(item.getRwzMc(), "-"));

            // 样本类型
            llSampleType.setVisibility(View.VISIBLE);
            tvSampleType.setText(StrUtils.getDev(item.getYbLxName(), "-"));

            // 状态
            llStatus.setVisibility(View.VISIBLE);
            tvStatus.setText(StrUtils.getDev(item.getSyZtName(), "-"));
        }

        /**
         * 根据状态设置按钮显示
         */
        private void setupButtonsByStatus(SampleListEntity item) {
            // Every case sets llButtons and each button's visibility again, because a recycled row
            // may still show the buttons of another status.
            switch (fragmentStatus) {
                case 5: // 待送样 - 根据hideSendButton控制是否显示
                    // With the button hidden, the whole container goes and no click listener is
                    // wired for this bind.
                    if (hideSendButton) {
                        // 隐藏送样按钮
                        llButtons.setVisibility(View.GONE);
                    } else {
                        // 显示送样按钮
                        llButtons.setVisibility(View.VISIBLE);
                        btnReject.setVisibility(View.GONE);
                        btnDivider.setVisibility(View.GONE);
                        btnSendSample.setVisibility(View.VISIBLE);
                        btnSendSample.setText("送样");
                        // The single button fills the row; resetButtonLayout undoes this when
                        // status 1 needs two buttons side by side.
                        setButtonFullWidth();
                        setupSendingButtons(item);
                    }
                    break;
                case 1: // 待接收
                    llButtons.setVisibility(View.VISIBLE);
                    btnReject.setVisibility(View.VISIBLE);
                    btnDivider.setVisibility(View.VISIBLE);
                    btnSendSample.setVisibility(View.VISIBLE);
                    btnSendSample.setText("确认接收");
                    // Width 0 with weight 1 lets the confirm button share the row with the reject
                    // button and divider.
                    resetButtonLayout();
                    setupReceivingButtons(item);
                    break;
                case 2: // 检测中
                    llButtons.setVisibility(View.VISIBLE);
                    btnReject.setVisibility(View.GONE);
                    btnDivider.setVisibility(View.GONE);
                    btnSendSample.setVisibility(View.VISIBLE);
                    btnSendSample.setText("上传检测结果");
                    // Status 2 reuses the send button view with a different label and handler.
                    setButtonFullWidth();
                    setupTestingButtons(item);
                    break;
                // Statuses 3 and 4 and the default show no action buttons; the container is simply
                // hidden.
                default: // 其他状态不显示按钮
                    llButtons.setVisibility(View.GONE);
                    break;
            }
        }

        /**
         * 设置更新复选框状态
         */
        private void updateCheckboxState(SampleListEntity item) {
            // 根据选择模式显示/隐藏复选框
            if (isSelectionMode) {
                // Both branches below keep the checkbox enabled and fully opaque, and only the
                // selected state, which drives the drawable, differs.
                ivCheckbox.setVisibility(android.view.View.VISIBLE);

                if (item.isChoice()) {
                    // 项目已选中，正常状态
                    ivCheckbox.setEnabled(true);
                    ivCheckbox.setAlpha(1.0f);
                    ivCheckbox.setSelected(true);
                } else {
                    // 项目未选中，正常显示
                    ivCheckbox.setEnabled(true);
                    ivCheckbox.setAlpha(1.0f);
                    ivCheckbox.setSelected(false);
                }
            } else {
                // Outside selection mode the checkbox is removed from the layout, not just made
                // invisible.
                ivCheckbox.setVisibility(android.view.View.GONE);
            }
        }

        /**
         * 设置列表项点击监听
         */
        private void setupItemClickListener(final SampleListEntity item) {
            // The listener reads isSelectionMode when tapped, not when bound, so switching modes
            // changes what a tap does even on rows that have not been rebound.
            itemView.setOnClickListener(view -> handleItemClick(item, view));
        }

        /**
         * 设置待接收状态按钮
         */
        private void setupReceivingButtons(final SampleListEntity item) {
            // 拒收按钮
            btnReject.setOnClickListener(view -> handleReject(item, view));
            // 确认接收按钮
            btnSendSample.setOnClickListener(view -> handleConfirm(item, view));
        }

        /**
         * 设置检测中状态按钮
         */
        private void setupTestingButtons(final SampleListEntity item) {
            // 上传检测结果按钮
            btnSendSample.setOnClickListener(view -> handleTestingSend(item, view));
        }

        /**
         * 设置送样按钮（待送样状态）
         */
        private void setupSendingButtons(final SampleListEntity item) {
            // 送样按钮
            btnSendSample.setOnClickListener(view -> handleSendSample(item, view));
        }

        // ==================== 事件处理方法 ====================

        /**
         * 处理列表项点击事件
         */
        private void handleItemClick(SampleListEntity item, View view) {
            // In selection mode a tap toggles the item, so tapping twice deselects it; no
            // task-group limit is checked here.
            if (isSelectionMode) {
                // 在选择模式下切换选中状态
                item.setChoice(!item.isChoice());

                // 更新复选框显示状态
                updateCheckboxState(item);

                // 触发选择变化回调
                if (onSelectionChangeListener != null) {
                    // The listener runs before the adapter rebinds; the flag and this row's
                    // checkbox are already updated, so getSelectedItems returns the new selection.
                    onSelectionChangeListener.onSelectionChanged();
                }
                // 通知adapter数据已改变
                if (SampleListEntityHolder.this.adapter != null) {
                    // Rebinds every row, not just this one, which keeps all checkboxes in line
                    // with the data.
                    SampleListEntityHolder.this.adapter.notifyDataSetChanged();
                }
            } else {
                // 正常模式下回调列表项点击
                if (onItemClickListener != null) {
                    // The raw list item is passed on here, unlike the action buttons, which pass a
                    // converted SampleEntity.
                    onItemClickListener.onItemClick(item);
                }
            }
        }

        /**
         * 处理拒收事件
         */
        private void handleReject(final SampleListEntity item, View view) {
            // Each action handler builds a new SampleEntity on every tap and does nothing when no
            // action listener is set.
            if (onSampleActionListener != null) {
                SampleEntity sampleEntity = convertToSampleEntity(item);
                onSampleActionListener.onReject(sampleEntity);
            }
        }

        /**
         * 处理确认接收事件
         */
        private void handleConfirm(final SampleListEntity item, View view) {
            if (onSampleActionListener != null) {
                SampleEntity sampleEntity = convertToSampleEntity(item);
                onSampleActionListener.onConfirm(sampleEntity);
            }
        }

        /**
         * 处理送样事件
         */
        private void handleSendSample(final SampleListEntity item, View view) {
            if (onSampleActionListener != null) {
                SampleEntity sampleEntity = convertToSampleEntity(item);
                onSampleActionListener.onSendSample(sampleEntity);
            }
        }

        /**
         * 处理检测中发送结果事件
         */
        private void handleTestingSend(SampleListEntity item, View view) {
            if (onSampleActionListener != null) {
                SampleEntity sampleEntity = convertToSampleEntity(item);
                // The upload-results button in status 2 goes through onSendSample, the same
                // callback as the send button in status 5.
                onSampleActionListener.onSendSample(sampleEntity); // 复用送样方法
            }
        }

        /**
         * 将SampleListEntity转换为SampleEntity
         */
        private SampleEntity convertToSampleEntity(SampleListEntity item) {
            // Copies a fixed set of fields into a fresh SampleEntity; list fields not named here,
            // such as the rejection or testing details, are not carried over.
            SampleEntity sampleEntity = new SampleEntity();
            // The number is turned into text with String.valueOf, the same way as the three ids
            // below.
            sampleEntity.setBh(String.valueOf(item.getBh()));
            sampleEntity.setYbBh(item.getYbBh());
            sampleEntity.setDwmc(item.getCydMc());
            sampleEntity.setDwdz(item.getDz());
            // The same getLrsj() value fills both the sampling time and the entry time of the new
            // entity.
            sampleEntity.setCysj(item.getLrsj());
            sampleEntity.setCyr(item.getLrrXm());
            sampleEntity.setCyrDh(item.getDh());
            sampleEntity.setZt(item.getSyZt());
            sampleEntity.setZtMc(item.getSyZtName());
            sampleEntity.setLrsj(item.getLrsj());
            // 设置Entity中缺失的字段
            sampleEntity.setCydBh(String.valueOf(item.getCydBh()));
            // The task-group and task numbers are also turned into text with String.valueOf, as
            // the entity expects strings.
            sampleEntity.setRwzBh(String.valueOf(item.getRwzBh()));
            sampleEntity.setRwBh(String.valueOf(item.getRwBh()));
            sampleEntity.setScJg(item.getScJg());
            return sampleEntity;
        }

        /**
         * 设置按钮为全宽显示
         */
        private void setButtonFullWidth() {
            // The cast needs btnSendSample to sit directly inside a LinearLayout; under any other
            // parent this throws ClassCastException.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btnSendSample.getLayoutParams();
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            // The weight is set back to 0 so MATCH_PARENT takes effect; a leftover weight of 1
            // from resetButtonLayout would otherwise change how the width is measured.
            params.weight = 0;
            btnSendSample.setLayoutParams(params);
        }

        /**
         * 重置按钮布局为原始状态
         */
        private void resetButtonLayout() {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btnSendSample.getLayoutParams();
            // Restores the shared-row sizing, because this view may still carry full-width params
            // from a bind in status 2 or 5.
            params.width = 0;
            params.weight = 1;
            btnSendSample.setLayoutParams(params);
        }
    }
}
