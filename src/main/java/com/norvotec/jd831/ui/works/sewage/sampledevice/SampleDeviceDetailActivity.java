/*
 * Shows the detail screen for one sampling device. It fetches the device record by id, builds base
 * info, a monitor grid, a control grid and a log grid from it, and sends grid taps to other
 * screens. getData requests the record with an encrypted id query; on status 0 with data it stores
 * the record in deviceDetailData and calls initUI, which runs the four builders in order. The
 * builders and click handlers all read that one shared field. isOnline and the door state decide
 * what is shown and which door button appears. Refresh, editor actions and three EventBus event
 * types each call getData again, so the screen is rebuilt from the latest record.
 */
package com.norvotec.jd831.ui.works.sewage.sampledevice;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultSampleData;
import com.lannelix.base.net.XResultSampleLoginData;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XKLog;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.BottleEntity;
import com.norvotec.jd831.bean.CyDeviceDetailEntity;
import com.norvotec.jd831.bean.XuanJiaoListEntity;
import com.norvotec.jd831.constants.DeviceControlType;
import com.norvotec.jd831.constants.DeviceLogType;
import com.norvotec.jd831.databinding.ActivitySampleDeviceDetailBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.ReverseGeocoder;
import com.norvotec.jd831.utils.SM2Utils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.StringHelper;
import unnamed.StringHelpers;
import unnamed.ViewClickDispatcher;

/**
 * Each listener callback it implements restarts the fetch. The EventBus registration made in
 * initView is undone in onDestroy.
 */
public class SampleDeviceDetailActivity extends XBaseActivity<ActivitySampleDeviceDetailBinding> implements XRefreshLayout.PullLoadMoreListener, TextView.OnEditorActionListener {

    private static final int GRID_COLUMN_COUNT = 4;

    /**
     * Every refresh path resets page to 1; only onLoadMore advances it, and only while it is below
     * totalPage.
     */
    private int page = 1;
    private int totalPage = 0;
    private boolean isShow = true;

    /**
     * onEditorAction clears this before fetching, and the request's onFinished sets it again, so
     * editor actions are ignored while a fetch is in flight.
     */
    private boolean icCheck = true; // IC防连点处理,防止快速点击

    /**
     * Read from the "id" intent extra. When the extra is absent it is -1, which is sent unchanged
     * in the query.
     */
    private int deviceId;
    /**
     * Set only by a successful getData and null until then. The try blocks and isOnline turn a
     * null record into "-" text or offline state instead of a crash.
     */
    private CyDeviceDetailEntity deviceDetailData;

    private String zkcy;

    private boolean isDoorState = false;

    private List<String> deviceMonitorInfo; // 设备监控信息列表
    /**
     * The same view as binding.deviceMonitorLayout, cached in initView. It must be set before
     * addDeviceMonitorInfo adds TextViews to it.
     */
    private GridLayout deviceMonitorLayout; // 设备监控信息容器

    @Override
    public void initView() {
        deviceId = getIntent().getIntExtra("id", -1);
        deviceMonitorLayout = binding.deviceMonitorLayout;

        // Registration must come before any event can arrive. onDestroy unregisters so the bus
        // stops calling getData on a destroyed screen.
        EventBus.getDefault().register(this);
    }

    /**
     * 加载数据
     */
    @Override
    public void getData() {
        // The token comes from the shared cache key params_token. It is passed with the plain
        // "id=" query to SM2Utils.encrypt, and the returned text replaces the query in the URL.
        String token = XShareCacheUtils.getInstance().getString("params_token");
        String queryString = "id=" + deviceId;
        queryString = SM2Utils.encrypt(token, queryString);

        RequestParams params = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/sewage/cysb/xq?query=", queryString));
        XHttpUtils.get(this, params, null, new XHttpResponseCallBack() {
            @Override
            public void onFailed(int failedCode, String failedMsg) {
                // On failure the call only logs, so the screen keeps whatever it showed before.
                XKLog.e("onFailed code: " + failedCode + " failedMsg: " + failedMsg);
            }

            @Override
            public void onFinished() {
                // Runs after both success and failure, which re-arms onEditorAction.
                icCheck = true;
            }

            @Override
            public void onSuccess(String responseData) {
                Gson gson = new Gson();
                XResultData<CyDeviceDetailEntity> result = gson.fromJson(responseData, new TypeToken<XResultData<CyDeviceDetailEntity>>() {
                }.getType());
                // Status 0 with data replaces the record and rebuilds the UI. Status 0 with null
                // data changes nothing. Any other status shows the server's error text.
                if (result.getStatus() == 0) {
                    if (result.getData() != null) {
                        deviceDetailData = result.getData();
                        // The builders run one after another inside this single try, so an
                        // exception stops the remaining sections while earlier ones keep their new
                        // content.
                        try {
                            initUI();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    XToastUtil.showToast(SampleDeviceDetailActivity.this, result.getErrorInfo());
                }
            }
        });
    }

    /**
     * Order matters: the monitor pass decides whether bgDeviceStatus is visible, and the control
     * grid then sets its background and text through the door status helpers.
     */
    private void initUI() throws Exception {
        addBaseInfo();
        addDeviceMonitorInfo();
        addDeviceControlGrid();
        addDeviceLogGrid();
    }

    /**
     * Each field has its own try, so a failure such as a null record shows "-" for that field only
     * and the others still fill.
     */
    private void addBaseInfo() {
        try {
            binding.tvTitle.setText(deviceDetailData.getName());
        } catch (Exception e) {
            binding.tvTitle.setText("-");
        }
        try {
            binding.tvImei.setText(deviceDetailData.getImeiID());
        } catch (Exception e) {
            binding.tvImei.setText("-");
        }
        try {
            binding.tvSlotNum.setText(String.valueOf(deviceDetailData.getSlotNum()));
        } catch (Exception e) {
            binding.tvSlotNum.setText("-");
        }
        try {
            binding.tvUnit.setText(String.valueOf(deviceDetailData.getDwmc()));
        } catch (Exception e) {
            binding.tvUnit.setText("-");
        }
    }

    private void addDeviceControlGrid() {
        // isOffline starts from isOnline. A missing sbzt or door state forces it true, which shows
        // both door buttons and paints the badge as closed.
        boolean isOffline = !isOnline();
        boolean isDoorOpen = false;
        try {
            if (deviceDetailData.getSbzt() == null || deviceDetailData.getSbzt().getDoorState() == null) {
                isOffline = true;
                changeDoorOfflineStatus();
            } else if (deviceDetailData.getSbzt().getDoorState().getCode() == 1) {
                isDoorOpen = true;
                changeDoorOnlineStatus();
            } else {
                isDoorOpen = false;
                changeDoorOfflineStatus();
            }
        } catch (Exception e) {
            // An exception, for example from a null record, shows the closed badge. isOffline
            // keeps its value from isOnline.
            isDoorOpen = false;
            changeDoorOfflineStatus();
        }

        GridLayout gridLayout = new GridLayout(this);
        gridLayout.setColumnCount(4);
        DeviceControlType[] items = DeviceControlType.values();
        // Offline drops only HIDE_ITEM; online also drops the door button that matches the current
        // state. With a five-value enum, for example, offline gives 4 items and online gives 3.
        int itemCount = isOffline ? items.length - 1 : items.length - 2;
        // Ceiling division: 3 items give (3+3)/4 = 1 row, and 5 items give (5+3)/4 = 2 rows.
        int rowCount = (itemCount + 4 - 1) / 4; // 向上取整
        gridLayout.setRowCount(rowCount);
        LinearLayout.LayoutParams gridParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        gridParams.setMargins(0, 0, 0, dpToPx(16));
        gridLayout.setLayoutParams(gridParams);

        int itemIndex = 0;
        // The break in the loop stops adding items once every cell the rows declared is filled.
        int totalCells = rowCount * 4;
        for (DeviceControlType item : items) {
            if (itemIndex >= totalCells) break;
            if (!isOffline) {
                // 非离线状态：跳过 HIDE_ITEM，根据门状态决定跳过开门/关门按钮
                if (item == DeviceControlType.HIDE_ITEM) {
                    continue;
                }
                if (isDoorOpen && item == DeviceControlType.OPEN_DOOR) {
                    continue; // 开门状态，不显示开门按钮
                }
                if (!isDoorOpen && item == DeviceControlType.CLOSE_DOOR) {
                    continue; // 关门状态，不显示关门按钮
                }
            } else {
                // 离线状态：只跳过 HIDE_ITEM
                if (item == DeviceControlType.HIDE_ITEM) {
                    continue;
                }
            }

            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            // Width 0 with column weight 1 makes the four columns share the width equally, so each
            // cell is a quarter of the grid.
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
            params.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
            params.width = 0;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.setGravity(Gravity.FILL_HORIZONTAL);

            LinearLayout itemView = createGridItem(item.getText(), item.getIconResId());
            itemView.setOnClickListener(new ViewClickDispatcher(8, this, item));
            gridLayout.addView(itemView, params);
            itemIndex++;
        }

        // 填充空白项
        while (itemIndex < totalCells) {
            GridLayout.LayoutParams emptyParams = new GridLayout.LayoutParams();
            emptyParams.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
            emptyParams.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
            emptyParams.width = 0;
            emptyParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            emptyParams.setGravity(Gravity.FILL_HORIZONTAL);
            gridLayout.addView(new View(this), emptyParams);
            itemIndex++;
        }

        // Clearing first means a refetch replaces the grid instead of stacking a second one.
        binding.deviceControlContainer.removeAllViews();
        binding.deviceControlContainer.addView(gridLayout);
    }

    /**
     * Unlike the control grid, this grid shows every DeviceLogType value whatever the online or
     * door state.
     */
    private void addDeviceLogGrid() {
        GridLayout gridLayout = new GridLayout(this);
        gridLayout.setColumnCount(4);
        int itemCount = DeviceLogType.values().length;
        // With six values, rowCount = (6+3)/4 = 2, so the loop fills 8 cells and indices 6 and 7
        // become blank Views.
        int rowCount = (itemCount + 4 - 1) / 4; // 向上取整
        gridLayout.setRowCount(rowCount);
        LinearLayout.LayoutParams gridParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        gridParams.setMargins(0, 0, 0, dpToPx(16));
        gridLayout.setLayoutParams(gridParams);

        DeviceLogType[] items = DeviceLogType.values();
        for (int i = 0; i < rowCount * 4; i++) {
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
            params.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
            params.width = 0;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.setGravity(Gravity.FILL_HORIZONTAL);

            if (i < items.length) {
                DeviceLogType item = items[i];
                LinearLayout itemView = createGridItem(item.getText(), item.getIconResId());
                itemView.setOnClickListener(new ViewClickDispatcher(7, this, item));
                gridLayout.addView(itemView, params);
            } else {
                gridLayout.addView(new View(this), params);
            }
        }

        // Clearing first lets a refetch replace the old log grid.
        binding.deviceLogContainer.removeAllViews();
        binding.deviceLogContainer.addView(gridLayout);
    }

    private void addDeviceMonitorInfo() throws Exception {
        // Offline path: hides the badge and the monitor grid, sets the location to "-", shows the
        // offline text, and returns before reading any status field.
        if (!isOnline()) {
            binding.bgDeviceStatus.setVisibility(View.GONE);
            binding.tvLocation.setText("-");
            changeOfflineStatus();
            binding.deviceMonitorLayout.setVisibility(View.GONE);
            return;
        }
        binding.deviceMonitorLayout.setVisibility(View.VISIBLE);
        binding.bgDeviceStatus.setVisibility(View.VISIBLE);
        // Geocoding reports back through a callback, so tvLocation is updated after this method
        // returns.
        if (deviceDetailData.getSbzt() != null && deviceDetailData.getSbzt().getLocation() != null) {
            getLocation(deviceDetailData.getSbzt().getLocation());
        }

        // The badge is hidden when the door state is null, and also when reading it throws.
        try {
            if (deviceDetailData.getSbzt().getDoorState() == null) {
                binding.bgDeviceStatus.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            binding.bgDeviceStatus.setVisibility(View.GONE);
        }
        changeOnlineStatus();

        XKLog.d("addDeviceMonitorInfo", isOnline());
        if (deviceDetailData.getSbzt() == null) {
            return;
        }

        // Each value starts as "-", and its own try absorbs null nested objects, so one missing
        // value does not blank the others.
        String insideBoxTemp = "-";
        try {
            if (!TextUtils.isEmpty(deviceDetailData.getSbzt().getTempNow())) {
                insideBoxTemp = deviceDetailData.getSbzt().getTempNow() + "°C";
            }
        } catch (Exception ignored) {
        }

        String outsideBoxTemp = "-";
        try {
            if (!TextUtils.isEmpty(deviceDetailData.getSbzt().getTempSet())) {
                outsideBoxTemp = deviceDetailData.getSbzt().getTempSet() + "°C";
            }
        } catch (Exception ignored) {
        }

        String batteryLevel = "-";
        try {
            if (!TextUtils.isEmpty(deviceDetailData.getSbzt().getPower())) {
                batteryLevel = deviceDetailData.getSbzt().getPower() + "%";
            }
        } catch (Exception ignored) {
        }

        // This default includes its label. A non-empty name replaces the whole string with the
        // name plus a suffix, so the label is then absent.
        String powerMode = "供电方式：-";
        try {
            if (!TextUtils.isEmpty(deviceDetailData.getSbzt().getPowerMode().getName())) {
                powerMode = deviceDetailData.getSbzt().getPowerMode().getName() + "连接";
            }
        } catch (Exception ignored) {
        }

        String airPressure = "-";
        try {
            if (!TextUtils.isEmpty(deviceDetailData.getSbzt().getAir())) {
                airPressure = deviceDetailData.getSbzt().getAir() + "帕";
            }
        } catch (Exception ignored) {
        }

        String refrigeration = "-";
        try {
            if (!TextUtils.isEmpty(deviceDetailData.getSbzt().getFrigerState().getName())) {
                refrigeration = deviceDetailData.getSbzt().getFrigerState().getName();
            }
        } catch (Exception ignored) {
        }

        // 采样状态
        String samStatus = "采样状态：-";
        try {
            if (!TextUtils.isEmpty(deviceDetailData.getSbzt().getSamStatus().getName())) {
                samStatus = deviceDetailData.getSbzt().getSamStatus().getName();
            }
        } catch (Exception ignored) {
        }


        String lidLockStatus = "-";
        try {
            if (!TextUtils.isEmpty(deviceDetailData.getSbzt().getLockState().getName())) {
                lidLockStatus = deviceDetailData.getSbzt().getLockState().getName();
            }
        } catch (Exception ignored) {
        }

        String lidStatus = "-";
        try {
            if (!TextUtils.isEmpty(deviceDetailData.getSbzt().getDoorState().getName())){
                lidStatus = deviceDetailData.getSbzt().getDoorState().getName();
            }
        }catch (Exception ignored){

        }
        // 整合信息
        deviceMonitorInfo = Arrays.asList(
                StringHelper.concatTwo("设备：", insideBoxTemp),
                StringHelper.concatTwo("冰箱：", outsideBoxTemp),
                powerMode,
                StringHelper.concatTwo("冰箱制冷：", refrigeration),
                StringHelper.concatTwo("电池：", batteryLevel),
                StringHelper.concatTwo("气压：", airPressure),
                samStatus,
                StringHelper.concatTwo("上盖锁：", lidLockStatus),
                StringHelper.concatTwo("上盖：", lidStatus)
        );




        // Old entries are removed so a rebuild does not append a second set.
        deviceMonitorLayout.removeAllViews();
        for (String info : deviceMonitorInfo) {
            TextView tv = createInfoTextView(info);
            deviceMonitorLayout.addView(tv);
        }
    }

    /**
     * Sets the red status text and shows the offline banner. addDeviceMonitorInfo calls it on its
     * offline path.
     */
    private void changeOfflineStatus() {
        binding.tvStatus.setText("离线");
        binding.tvStatus.setTextColor(0xFFFF2D2D);
        binding.offlineStatus.setVisibility(View.VISIBLE);
        binding.offlineStatus.setText("设备离线，无法获取运行状态。");
    }

    /**
     * Sets the green status text and hides the offline banner.
     */
    private void changeOnlineStatus() {
        binding.tvStatus.setText("在线");
        binding.tvStatus.setTextColor(0xFF00CC6A);
        binding.offlineStatus.setVisibility(View.GONE);
    }

    /**
     * The door helpers change only the badge's drawable, text and color. Whether the badge is
     * visible is left to addDeviceMonitorInfo.
     */
    private void changeDoorOnlineStatus() {
        binding.bgDeviceStatus.setBackground(getDrawable(R.drawable.bg_sesage_device_online));
        binding.deviceStatus.setText("当前开门");
        binding.deviceStatus.setTextColor(0xFF5384F6);
    }

    private void changeDoorOfflineStatus() {
        binding.bgDeviceStatus.setBackground(getDrawable(R.drawable.bg_sesage_device_offline));
        binding.deviceStatus.setText("当前关门");
        binding.deviceStatus.setTextColor(0xFF7B66F5);
    }

    /**
     * Returns true only when the state code is 1. A null record, sbzt or state, or any exception
     * while reading them, gives false. It reads the current record on every call.
     */
    private boolean isOnline() {
        try {
            if (deviceDetailData.getSbzt() != null &&
                    deviceDetailData.getSbzt().getState() != null &&
                    deviceDetailData.getSbzt().getState().getCode() == 1) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Gives the same vertical layout and 8dp padding as createGridItem, but with no children.
     */
    private LinearLayout createEmptyGridItem() {
        LinearLayout itemLayout = new LinearLayout(this);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        itemLayout.setGravity(Gravity.CENTER);
        itemLayout.setPadding(0, dpToPx(8), 0, dpToPx(8));
        return itemLayout;
    }

    /**
     * A vertical cell: a full-width, 40dp-tall frame centers a 40dp icon, with a centered label
     * 7dp below it.
     */
    private LinearLayout createGridItem(String text, int iconResId) {
        LinearLayout itemLayout = new LinearLayout(this);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        itemLayout.setGravity(Gravity.CENTER);
        int padding = dpToPx(8);
        itemLayout.setPadding(0, padding, 0, padding);

        FrameLayout iconContainer = new FrameLayout(this);
        iconContainer.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                dpToPx(40)
        ));

        ImageView iconView = new ImageView(this);
        FrameLayout.LayoutParams ivParams = new FrameLayout.LayoutParams(
                dpToPx(40), dpToPx(40)
        );
        ivParams.gravity = Gravity.CENTER;
        iconView.setLayoutParams(ivParams);
        iconView.setImageResource(iconResId);
        iconContainer.addView(iconView);

        TextView textView = new TextView(this);
        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        tvParams.topMargin = dpToPx(7);
        textView.setLayoutParams(tvParams);
        textView.setText(text);
        textView.setTextSize(14f);
        textView.setTextColor(Color.parseColor("#595959"));
        textView.setGravity(Gravity.CENTER);

        itemLayout.addView(iconContainer);
        itemLayout.addView(textView);
        return itemLayout;
    }

    /**
     * Builds a monitor entry for the GridLayout: column weight 1, 2dp side and 4dp vertical
     * margins, a light rounded background and 6dp padding.
     */
    private TextView createInfoTextView(String text) {
        TextView textView = new TextView(this);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
        int margin = dpToPx(2);
        params.setMargins(margin, dpToPx(4), margin, dpToPx(4));
        params.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        textView.setLayoutParams(params);
        textView.setText(text);
        textView.setTextSize(14f);
        textView.setTextColor(getResources().getColor(android.R.color.black));
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(Color.parseColor("#F5F5F5"));
        drawable.setCornerRadius(dpToPx(4));
        textView.setBackground(drawable);
        textView.setPadding(dpToPx(6), dpToPx(6), dpToPx(6), dpToPx(6));
        textView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        return textView;
    }

    /**
     * Rounds dp times the screen density. For example, 8dp at density 2.75 gives round(22.0) =
     * 22px, and 40dp at density 3 gives 120px.
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    /**
     * Static entry points that hand a clicked item to the instance handlers. The view argument is
     * not passed on past the forward methods.
     */
    public static void deviceControlClick(SampleDeviceDetailActivity activity, DeviceControlType data, View v) {
        activity.forwardDeviceControlClick(data, v);
    }

    public static void deviceLogClick(SampleDeviceDetailActivity activity, DeviceLogType data, View v) {
        activity.forwardDeviceLogClick(data, v);
    }

    private void forwardDeviceControlClick(DeviceControlType data, View v) {
        handleDeviceControlItemClick(data);
    }

    private void forwardDeviceLogClick(DeviceLogType data, View v) {
        handleDeviceLogItemClick(data);
    }

    // 获取设备位置相关
    private void getLocation(String location) throws Exception {
        // tvLocation shows either the resolved text or the error message from the geocoder.
        ReverseGeocoder geocoder = new ReverseGeocoder(this);
        geocoder.getLocation(location, new ReverseGeocoder.OnReverseGeocodeListener() {
            @Override
            public void onSuccess(String result) {
                binding.tvLocation.setText(result);
            }

            @Override
            public void onError(String errorMessage) {
                binding.tvLocation.setText(errorMessage);
            }
        });
    }

    // 处理设备控制点击事件
    private void handleDeviceControlItemClick(DeviceControlType data) {
        Bundle bundle = new Bundle();
        // True when the door state is null or cannot be read. It blocks the door screen further
        // down.
        boolean needGetData = false;
        try {
            if (deviceDetailData.getSbzt().getDoorState() == null) {
                needGetData = true;
            }
        } catch (Exception ignored) {
            needGetData = true;
        }

        // Enum values with no case here, such as HIDE_ITEM, do nothing.
        switch (data) {

            // The door screen sends the opposite of the state it is given: 0 to open, 1 to close.
            case OPEN_DOOR:
            case CLOSE_DOOR:
                bundle.putInt("doorState", data == DeviceControlType.CLOSE_DOOR ? 1 : 0);
                bundle.putString("hint", "请输入开关门原因，比如放置采样瓶/拿去采样瓶， 不超过200字。");
                bundle.putString("len", "200");

                // URL and IMEI are read before any check. A failure here, such as a null record,
                // triggers a refetch and stops the click.
                try {
                    bundle.putString("remoteUrl", deviceDetailData.getUrl());
                    bundle.putString("imeiId", deviceDetailData.getImeiID());
                } catch (Exception ignored) {
                    getData();
                    XToastUtil.showToast(this, "获取设备信息失败");
                    return;
                }

                // An unknown door state blocks the door screen even when the device is online.
                if (needGetData) {
                    XToastUtil.showToast(this, "无法准确获取开关门信息，请现场检查设备。");
                    return;
                }

                // The door screen opens only for an online device; otherwise a toast explains why.
                if (isOnline()) {
                    XIntentUtil.redirectToNextActivity(SampleDeviceDetailActivity.this, SampleDeviceDoorActivity.class, bundle);
                } else {
                    XToastUtil.showToast(this, "设备离线，无法获取运行状态。");
                }

                break;

            // Issuing a task needs the device online. The id and the IMEI are passed as strings and
            // slotNum as a long.
            case ISSUE_TASK:
                if (isOnline()) {
                    bundle.putString("id", String.valueOf(deviceId));
                    bundle.putLong("slotNum", deviceDetailData.getSlotNum());
                    bundle.putString("imei", deviceDetailData.getImeiID());
                    XIntentUtil.redirectToNextActivity(SampleDeviceDetailActivity.this, SampleDeviceAddActivity.class, bundle);
                } else {
                    XToastUtil.showToast(this, "设备离线，无法获取运行状态。");
                }

                break;
        }
    }

    // 处理设备日志点击事件
    private void handleDeviceLogItemClick(DeviceLogType data) {
        Bundle bundle = new Bundle();
        switch (data) {
            // The four log types share one list screen. The enum itself is passed as a
            // Serializable so that screen knows which log to show.
            case SAMPLING_LOG:
            case BOTTLE_LOG:
            case DOOR_LOG:
            case ALARM_INFO:
                bundle.putString("id", String.valueOf(deviceId));
                bundle.putSerializable("logType", data);
                XIntentUtil.redirectToNextActivity(SampleDeviceDetailActivity.this, SampleDeviceLogListActivity.class, bundle);
                break;
            case VIDEO_MONITOR:
                // The IMEI is read without a try, so this case relies on a record already being
                // loaded.
                bundle.putString("imei", deviceDetailData.getImeiID());
                XIntentUtil.redirectToNextActivity(mContext, SampleJkCenInfoActivity.class, bundle);
                break;
            case HISTORY_TASK:
                bundle.putString("id", String.valueOf(deviceId));
                XIntentUtil.redirectToNextActivity(mContext, SampleDeviceHistoryListActivity.class, bundle);
                break;
        }
    }

    @Override
    public void initListener() {

    }

    /**
     * 设备连接
     */
    private void loginDevice() {
        // Returns silently when the device is offline.
        if (!isOnline()) {
            return;
        }
        String remoteUrl = deviceDetailData.getUrl();

        // The login URL is the device's own url with "/openLogin" appended, sent with JSON
        // content-type headers.
        RequestParams params = new RequestParams(StringHelpers.concatTwo(remoteUrl, "/openLogin"));
        params.addHeader("Content-Type", "application/json");
        params.addHeader("Origin-Content-Type", "application/json");

        try {
            // A null username or password stops with a toast. An exception, such as a null record,
            // refetches and stops.
            if (deviceDetailData.getUserName() == null || deviceDetailData.getPassword() == null) {
                XToastUtil.showToast(this, "设备连接失败-缺少用户名或密码");
                return;
            }
        } catch (Exception e) {
            getData();
            XToastUtil.showToast(this, "设备连接失败");
            return;
        }

        // The body is JSON with phoneNumber and password taken from the record and cast to String.
        Map<String, String> param = new HashMap<>();
        param.put("phoneNumber", (String) deviceDetailData.getUserName());
        param.put("password", (String) deviceDetailData.getPassword());
        Gson gson = new Gson();
        String json = gson.toJson(param);
        XHttpUtils.postJson(this, params, json, DialogUtils.showLoadDialog(this, ""), true, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                XResultSampleLoginData xResultData = gson.fromJson(result, new TypeToken<XResultSampleLoginData>() {
                }.getType());

                // A code other than 200 shows the device's message. The token write below runs
                // whatever the code was.
                if (xResultData.getCode() != 200) {
                    XToastUtil.showToast(SampleDeviceDetailActivity.this, "设备连接失败:" + xResultData.getMsg());
                }

                // 存入token到对应的key中
                XShareCacheUtils.getInstance().putString(deviceDetailData.getImeiID() + "DEVICETOKEN", xResultData.getToken());
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onFailed(int failedCode, String failedMsg) {
                XToastUtil.showToast(SampleDeviceDetailActivity.this, "操作失败：" + failedMsg);
            }
        });
    }


    @Override
    public ActivitySampleDeviceDetailBinding getViewBinding() {
        return ActivitySampleDeviceDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Resets paging and fetches only when no earlier editor-triggered fetch is still running.
        // The soft keyboard closes either way.
        if (icCheck) {
            page = 1;
            isShow = true;
            getData();
            icCheck = false;
        }
        XAppUtil.closeSoftInput(this);
        // Returning false lets the default editor action handling continue.
        return false;
    }

    @Override
    public boolean onLoadMore() {
        // Returns true and fetches only while page is below totalPage; otherwise it reports that
        // nothing more is loading.
        if (page < totalPage) {
            page++;
            isShow = false;
            getData();
            return true;
        }
        return false;
    }

    @Override
    public void onRefresh() {
        // Refresh always restarts from page 1 without the editor-action guard.
        page = 1;
        isShow = false;
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each of the three subscribers runs on the main thread and refetches for a non-null event of
     * its type, so changes elsewhere refresh this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(XuanJiaoListEntity event) {
        if (event != null) {
            page = 1;
            isShow = false;
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BottleEntity event) {
        if (event != null) {
            page = 1;
            isShow = false;
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(XResultSampleData event) {
        if (event != null) {
            page = 1;
            isShow = false;
            getData();
        }
    }

}
