/*
 * Loads one sampling device's detail record and shows one kind of its logs, chosen by the
 * DeviceLogType passed in the intent. initView reads the type and device id, sets the title and
 * binds a holder for that type. getData requests the detail, stores it in deviceDetailData and
 * calls initUI, which fills adapter section 0 from the array that matches the type.
 * Pull-to-refresh, the keyboard action and any XResultData posted on the EventBus all re-run
 * getData. A posted CyDeviceDetailEntity replaces the list with its sampling-log entries directly.
 */
package com.norvotec.jd831.ui.works.sewage.sampledevice;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XAppUtil;
import com.lannelix.base.utils.XKLog;
import com.lannelix.base.utils.XShareCacheUtils;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.bean.CyDeviceDetailEntity;
import com.norvotec.jd831.constants.DeviceLogType;
import com.norvotec.jd831.databinding.ActivitySampleDeviceLogListBinding;
import com.norvotec.jd831.ui.works.sewage.sampledevice.adapter.SampleDeviceLogListHolder;
import com.norvotec.jd831.utils.XHttpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.StringHelper;

public class SampleDeviceLogListActivity extends XBaseActivity<ActivitySampleDeviceLogListBinding> implements XRefreshLayout.PullLoadMoreListener, TextView.OnEditorActionListener {

    private String deviceID;
    private DeviceLogType type;
    private CyDeviceDetailEntity deviceDetailData;
    private String zkcy;
    private int page = 1;
    private int totalPage = 0;
    private boolean isShow = true;
    private boolean icCheck = true;//是否调接口 true调    false不调

    @Override
    public ActivitySampleDeviceLogListBinding getViewBinding() {
        return ActivitySampleDeviceLogListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void getData() {
        String token = XShareCacheUtils.getInstance().getString("params_token");
        // The request URL is assembled by StringHelper from the detail path, the device id set in
        // initView and the token cached under params_token.
        String enString = StringHelper.appendEncrypted(new StringBuilder("id="), deviceID, token);
        RequestParams requestParams = new RequestParams(StringHelper.appendHostUrlAndTwo(new StringBuilder(), "/sewage/cysb/xq?query=", enString));
        XHttpUtils.get(this, requestParams, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                isShow = true;
                XResultData<CyDeviceDetailEntity> responseData = new Gson().fromJson(result, new TypeToken<XResultData<CyDeviceDetailEntity>>() {
                }.getType());
                // Status 0 with data stores the detail and redraws the list. Status 0 with null
                // data leaves the list as it was, and any other status shows the server's error
                // text. Exceptions from initUI are caught and printed inside the callback.
                if (responseData.getStatus() == 0) {
                    if (responseData.getData() != null) {
                        deviceDetailData = responseData.getData();
                        try {
                            initUI();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    XToastUtil.showToast(SampleDeviceLogListActivity.this, responseData.getErrorInfo());
                }
            }

            @Override
            public void onFailed(int errorCode, String failedMsg) {
                isShow = true;
                XKLog.e("onFailed code: " + errorCode + " failedMsg: " + failedMsg);
            }

            // onFinished stops the pull-refresh spinner and sets icCheck back to true, which
            // re-enables the keyboard-triggered fetch that onEditorAction blocks while a request
            // is out.
            @Override
            public void onFinished() {
                isShow = true;
                binding.recycler.setPullLoadMoreCompleted();
                icCheck = true;
            }

        });
    }

    /**
     * Picks the array in deviceDetailData that matches type and shows it in section 0. When the
     * detail or the array is missing or empty, it clears the section and shows the no-data label.
     * Types not listed in the switch leave the screen unchanged.
     */
    private void initUI(){
        switch (type){
            case ALARM_INFO:
                if(deviceDetailData != null && deviceDetailData.getGjxxs() != null && deviceDetailData.getGjxxs().length > 0){
                    CyDeviceDetailEntity.Gjxx[] gjxxs = deviceDetailData.getGjxxs();
                    List<CyDeviceDetailEntity.Gjxx> unprocessedList = new ArrayList<>();
                    List<CyDeviceDetailEntity.Gjxx> processedList = new ArrayList<>();

                    // 按照 state.code 将 Gjxx 分组
                    for (CyDeviceDetailEntity.Gjxx gjxx : gjxxs) {
                        try {
                            // 确保 state 不为 null
                            if (gjxx.getState() != null) {
                                String stateCode = gjxx.getState().getCode();
                                if ("0".equals(stateCode)) {
                                    unprocessedList.add(gjxx);
                                } else if ("1".equals(stateCode)) {
                                    processedList.add(gjxx);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // 将已排序的列表合并
                    List<CyDeviceDetailEntity.Gjxx> sortedGjxxs = new ArrayList<>(unprocessedList);
                    sortedGjxxs.addAll(processedList);

                    // 使用排序后的列表更新 UI
                    binding.recycler.getAdapter().setData(0, sortedGjxxs);

                    binding.tvNoData.setVisibility(View.GONE);
                } else {
                    XKLog.d("deviceDetailData 或 gjxxs 为空");
                    binding.tvNoData.setVisibility(View.VISIBLE);
                    AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(),0);
                }
                break;
            case BOTTLE_LOG:
                if(deviceDetailData != null && deviceDetailData.getPzrzs() != null && deviceDetailData.getPzrzs().length > 0){
                    CyDeviceDetailEntity.Pzrz[] pzrzs = deviceDetailData.getPzrzs();
                    // The section is cleared before adding, so a refresh does not append the same
                    // entries again; items go in one by one in array order.
                    AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(),0);
                    for (CyDeviceDetailEntity.Pzrz pzrz : pzrzs) {
                        binding.recycler.getAdapter().addData(0, pzrz);
                    }
                    binding.tvNoData.setVisibility(View.GONE);
                } else {
                    XKLog.d("deviceDetailData 或 pzrzs 为空");
                    binding.tvNoData.setVisibility(View.VISIBLE);
                    AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(),0);
                }
                break;
            case SAMPLING_LOG:
                if(deviceDetailData != null && deviceDetailData.getCyrzs() != null && deviceDetailData.getCyrzs().length > 0){
                    CyDeviceDetailEntity.Cyrz[] cyrzs = deviceDetailData.getCyrzs();
                    AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(),0);
                    for (CyDeviceDetailEntity.Cyrz cyrz : cyrzs) {
                        binding.recycler.getAdapter().addData(0, cyrz);
                    }
                    binding.tvNoData.setVisibility(View.GONE);
                } else {
                    XKLog.d("deviceDetailData 或 cyrzs 为空");
                    binding.tvNoData.setVisibility(View.VISIBLE);
                    AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(),0);
                }
                break;
            case DOOR_LOG:
                if(deviceDetailData != null && deviceDetailData.getKgmrzs() != null && deviceDetailData.getKgmrzs().length > 0){
                    CyDeviceDetailEntity.Kgmrz[] kgmrzs = deviceDetailData.getKgmrzs();
                    AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(),0);
                    for (CyDeviceDetailEntity.Kgmrz kgmrz : kgmrzs) {
                        binding.recycler.getAdapter().addData(0, kgmrz);
                    }
                    binding.tvNoData.setVisibility(View.GONE);
                } else {
                    XKLog.d("deviceDetailData 或 kgmrzs 为空");
                    binding.tvNoData.setVisibility(View.VISIBLE);
                    AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(),0);
                }
                break;

        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        // A missing logType ends the screen right after a toast, before the title or adapter are
        // set up.
        type = (DeviceLogType) getIntent().getSerializableExtra("logType");
        deviceID = getIntent().getStringExtra("id");
        CyDeviceDetailEntity data = getIntent().getParcelableExtra("data");
        if (type == null) {
            XToastUtil.showToast(this, "选择出错，请重新选择。");
            finish();
            return;
        }
        // A type text containing 信息 is shown with 日志 in place of every occurrence; other texts are
        // used as they are.
        if(type.getText().contains("信息")){
            setTitle(type.getText().replace("信息","日志"));
        }else{
            setTitle(type.getText());
        }
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // The holder receives the type, matching the four item classes (Gjxx, Pzrz, Cyrz, Kgmrz)
        // that initUI may place in section 0.
        binding.recycler.getAdapter().bindHolder(new SampleDeviceLogListHolder(type));
        binding.recycler.setOnPullLoadMoreListener(this);
        zkcy = getIntent().getStringExtra("zkcy");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // icCheck stays false from the start of a keyboard-triggered fetch until onFinished, so
        // repeated editor actions in that window only close the keyboard. Returning false leaves
        // the action to its default handling.
        if (icCheck) {
            page = 1;
            isShow = true;
            getData();
            icCheck = false;
        }
        XAppUtil.closeSoftInput(this);
        return false;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh fetches without the icCheck gate used by onEditorAction.
        page = 1;
        isShow = false;
        getData();
    }

    @Override
    public boolean onLoadMore() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CyDeviceDetailEntity entity) {
        if(entity != null){
            XKLog.d("CyDeviceDetailEntity.Cyrz[]" + entity);
            page = 1;
            isShow = false;
            CyDeviceDetailEntity.Cyrz[] cyrzs = entity.getCyrzs();
            if (cyrzs != null && cyrzs.length > 0) {
                binding.recycler.getAdapter().setData(0,cyrzs);
                binding.tvNoData.setVisibility(View.GONE);
            }else{
                binding.tvNoData.setVisibility(View.VISIBLE);
                binding.recycler.getAdapter().setData(0,new CyDeviceDetailEntity.Cyrz[0]);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(XResultData xResultData) {
        if(xResultData != null){
            getData();
        }
    }
}
