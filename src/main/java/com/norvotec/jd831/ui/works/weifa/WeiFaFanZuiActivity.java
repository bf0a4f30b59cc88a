/*
 * Shows one person's records as a paged list and opens an add screen from the floating button.
 * initView reads the intent extras and fills adapter slots 1 and 2 with the person entity. getData
 * posts an encrypted JSON body with the page number and a row count of 20. Its callback stores
 * totalPage and either replaces or appends slot 3, with slot 0 taking the page's extra. Load-more
 * raises page before the request, and every failure path lowers it again. Pull-to-refresh and
 * three EventBus events reset page to 1 and reload.
 */
package com.norvotec.jd831.ui.works.weifa;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.net.XResultPageData;
import com.lannelix.base.utils.XIntentUtil;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.adapter.JdTimeHolder;
import com.norvotec.jd831.adapter.PeoTypeAllTopHolder;
import com.norvotec.jd831.bean.PeopleInfoEntity;
import com.norvotec.jd831.bean.PingGuListEntity;
import com.norvotec.jd831.bean.UrineListEntity;
import com.norvotec.jd831.bean.WFFZDetailsEntity;
import com.norvotec.jd831.bean.YjztbhListBean;
import com.norvotec.jd831.constants.KhReportType;
import com.norvotec.jd831.databinding.ActivityWeifafanzuiBinding;
import com.norvotec.jd831.utils.ButtonUtils;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.XHttpUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CommonHelper;
import unnamed.ProviderHelpers;
import unnamed.StringHelper;
import unnamed.StringHelpers;

public class WeiFaFanZuiActivity extends XBaseActivity<ActivityWeifafanzuiBinding> implements XRefreshLayout.PullLoadMoreListener {

    /**
     * One-based page for the request in flight, or the last one loaded; only getData's callbacks
     * lower it.
     */
    private int page = 1;
    /**
     * Stays 0 until a successful response arrives, so onLoadMore refuses to page before the first
     * load.
     */
    private int totalPage = 0;
    private String peoId;
    private PeopleInfoEntity peopleListEntity;
    /**
     * Mirrors the rows shown in adapter slot 3: it is cleared on page 1 and appended on later
     * pages.
     */
    private List<WFFZDetailsEntity> quarterlyDetailsEntities = new ArrayList<>();
    /**
     * Passed to XHttpUtils.postJson with the load dialog; it starts true, and every refresh,
     * load-more and event path sets it false before calling getData.
     */
    private boolean isShow = true;
    private String yjztbh;
    private KhReportType reportType;

    /**
     * Static entry point used by the fab lambda in initListener to reach the private
     * openAddActivity.
     */
    public static void forwardFabClick(WeiFaFanZuiActivity activity, View v) {
        activity.openAddActivity(v);
    }

    /**
     * Only the first page clears the screen. An empty later page leaves the rows already loaded in
     * place.
     */
    private void handleEmptyData() {
        if (page == 1) {
            binding.tvNoData.setVisibility(View.VISIBLE);
            AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(), 3);
        }
    }

    private void openAddActivity(View v) {
        // Continues only when ButtonUtils.isFastClick() returns true, and returns silently
        // otherwise.
        if (!ButtonUtils.isFastClick()) return;
        Bundle bundle = new Bundle();
        bundle.putString("id", peoId);
        bundle.putSerializable("info", peopleListEntity);
        bundle.putSerializable("reportType", reportType);
        XIntentUtil.redirectToNextActivity(this, WeiFaFanZuiAddActivity.class, bundle);
    }

    /**
     * Returns null after a toast when the JSON is malformed; onSuccess treats null like a server
     * error and rolls back page.
     */
    private XResultData<XResultPageData<WFFZDetailsEntity>> parseResult(String result) {
        try {
            return new Gson().fromJson(result, new TypeToken<XResultData<XResultPageData<WFFZDetailsEntity>>>() {
            }.getType());
        } catch (JsonSyntaxException e) {
            XToastUtil.showToast(WeiFaFanZuiActivity.this, "数据解析错误");
            return null;
        }
    }
    private void updateRecyclerView(XResultPageData<WFFZDetailsEntity> entity) {
        // The no-data label is hidden first, and handleEmptyData shows it again if page 1 comes
        // back empty.
        binding.tvNoData.setVisibility(View.GONE);
        // Slot 0 is updated from extra even when the records list turns out empty.
        if (entity.getExtra() != null) {
            binding.recycler.getAdapter().setData(0, entity.getExtra());
        }
        List<WFFZDetailsEntity> records = entity.getRecords();
        if (records == null || records.isEmpty()) {
            handleEmptyData();
            return;
        }
        // Stamps each row with the current person's id before it reaches the adapter or the local
        // list.
        for (WFFZDetailsEntity record : records) {
            record.setXyrbh(peoId);
        }
        // Page 1 replaces both the local list and slot 3, so a refresh drops older pages. Later
        // pages append to both.
        if (page == 1) {
            quarterlyDetailsEntities.clear();
            quarterlyDetailsEntities.addAll(records);
            binding.recycler.getAdapter().setData(3, records);
        } else {
            quarterlyDetailsEntities.addAll(records);
            binding.recycler.getAdapter().addDataAll(3, records);
        }
    }
    @Override
    public void getData() {
        RequestParams params = new RequestParams(StringHelper.appendHostUrl(new StringBuilder(), "/personinfo/app/wffz/list"));
        HashMap<String, Object> map = CommonHelper.addHeadersAndNewMap(params, "Content-Type", "application/json", "Origin-Content-Type", "application/json");

        // xyrbh is sent only when peoId is non-empty; new BigInteger throws NumberFormatException
        // if peoId holds non-digit text.
        if (!TextUtils.isEmpty(peoId)) {
            map.put("xyrbh", new BigInteger(peoId));
        }

        String token = ProviderHelpers.putAndGetString(page, map, "page", 20, "rows", "params_token");
        String paramStr = CommonHelper.encryptMapAsJson(map, token);

        XHttpUtils.postJson(WeiFaFanZuiActivity.this, params, paramStr, DialogUtils.showLoadDialog(WeiFaFanZuiActivity.this, ""), isShow, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                XResultData<XResultPageData<WFFZDetailsEntity>> response = parseResult(result);
                // Rolling back keeps page on the last page that loaded. For example, page 1
                // becomes 2 in onLoadMore, parsing fails, and page returns to 1, so the next
                // load-more asks for page 2 again.
                if (response == null) {
                    if (page > 1) {
                        page = page - 1;
                    }
                    return;
                }
                if (response.getStatus() != 0) {
                    XToastUtil.showToast(WeiFaFanZuiActivity.this, response.getErrorInfo());
                    if (page > 1) {
                        page = page - 1;
                    }
                    return;
                }
                XResultPageData<WFFZDetailsEntity> entity = response.getData();
                // A successful response without data is handled like an empty page; totalPage
                // keeps its old value.
                if (entity == null) {
                    handleEmptyData();
                    return;
                }
                // totalPage is stored before the rows are applied, so the next onLoadMore compares
                // against the latest server count.
                totalPage = entity.getTotalPage();
                updateRecyclerView(entity);
            }


            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // Network failures roll back page the same way as parse and status errors.
                if (page > 1) {
                    page = page - 1;
                }
            }

            @Override
            public void onFinished() {
                // Runs after success or failure and ends the pull or load-more indicator either
                // way.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }

    @Override
    public void initListener() {
        binding.fab.setOnClickListener(v -> WeiFaFanZuiActivity.forwardFabClick(this, v));
    }

    @Override
    public void initView() {
        // Registration here is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        peoId = getIntent().getStringExtra("id");
        yjztbh = getIntent().getStringExtra("yjztbh");
        // The extra is upper-cased to match the enum constant. A missing extra throws
        // NullPointerException, and text matching no constant throws IllegalArgumentException.
        reportType = KhReportType.valueOf(getIntent().getStringExtra("reportType").toUpperCase());
        peopleListEntity = (PeopleInfoEntity) getIntent().getSerializableExtra("info");
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.getAdapter().bindHolder(new JdTimeHolder());
        StringHelpers.bindTopHolder(binding.recycler.getAdapter());
        binding.recycler.getAdapter().bindHolder(new PeoTypeAllTopHolder());
        binding.recycler.getAdapter().bindHolder(new WeiFaFanZuiListHolder());
        // The header slots are filled only when the info extra is present; otherwise they stay
        // empty.
        if (peopleListEntity != null) {
            binding.recycler.getAdapter().setData(1, peopleListEntity);
            binding.recycler.getAdapter().setData(2, peopleListEntity);

        }
        binding.recycler.setOnPullLoadMoreListener(this);
        try {
            setTitle("违法犯罪记录");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PingGuListEntity data) {
        if (data != null) {
            page = 1;
            isShow = false;
            getData();
        }
    }

    @Override
    public boolean onLoadMore() {
        // Returns true only while another page exists. With totalPage 3, page 2 becomes 3 and
        // loads, and at page 3 the method returns false without a request.
        if (page < totalPage) {
            page = page + 1;
            isShow = false;
            getData();
            return true;
        }


        return false;
    }

    @Override
    public void onRefresh() {
        // Resets to the first page so updateRecyclerView replaces the list instead of appending.
        page = 1;
        isShow = false;
        getData();
    }

    @Override
    public ActivityWeifafanzuiBinding getViewBinding() {
        return ActivityWeifafanzuiBinding.inflate(getLayoutInflater());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UrineListEntity data) {
        // Same reset and reload as onRefresh, triggered by an event posted elsewhere.
        if (data != null) {
            page = 1;
            isShow = false;
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(YjztbhListBean data) {
        if (data != null) {
            page = 1;
            isShow = false;
            // Stores the event's yjztbh before reloading from page 1.
            yjztbh = data.getYjztbh();
            getData();
        }
    }

}
