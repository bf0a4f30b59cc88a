/*
 * For the metric picked by the "type" intent extra, this screen shows a title, a summary for the
 * current xzqhdm (rate text plus an fz/fm count) and a list of per-row rates. initView reads the
 * dates, type and starting xzqhdm, binds the list holder and registers with EventBus. getData maps
 * the type to two requests: one fills the summary views and one fills the recycler and caches its
 * rows. Picking an area, posted events and pull refresh all rerun getData. The sort button
 * reverses the cached rows in place. The fields xzqhdm, isShow, the two sort flags and the cached
 * list are shared between these paths.
 */
package com.norvotec.jd831.ui.works.kaohe;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lannelix.base.base.XBaseActivity;
import com.lannelix.base.net.XHttpResponseCallBack;
import com.lannelix.base.net.XResultData;
import com.lannelix.base.utils.XToastUtil;
import com.lannelix.base.view.recycle.XRefreshLayout;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.adapter.KaoHeAreaHolder;
import com.norvotec.jd831.bean.KaoHeUrineEntity;
import com.norvotec.jd831.bean.LoginEntity;
import com.norvotec.jd831.bean.PeoTypeListEntity;
import com.norvotec.jd831.bean.PingGuListEntity;
import com.norvotec.jd831.bean.PlaceTaskListEntity;
import com.norvotec.jd831.bean.SignListEntity;
import com.norvotec.jd831.bean.TalkListEntity;
import com.norvotec.jd831.bean.UrineListEntity;
import com.norvotec.jd831.databinding.ActivityKaoHeAreaBinding;
import com.norvotec.jd831.utils.DialogUtils;
import com.norvotec.jd831.utils.StrUtils;
import com.norvotec.jd831.utils.UserInfoUtils;
import com.norvotec.jd831.utils.XHttpUtils;
import com.norvotec.jd831.widget.AreaPickerViewDialog;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

import unnamed.AppUiHelpers;
import unnamed.CollectionHelpers;
import unnamed.CommonHelper;
import unnamed.StringHelper;

/**
 * Handles clicks for the three header buttons and pull-to-refresh for the recycler; loading more
 * is not supported.
 */
public class KaoHeAreaActivity extends XBaseActivity<ActivityKaoHeAreaBinding> implements View.OnClickListener, XRefreshLayout.PullLoadMoreListener {
    /**
     * Built once from the intent's dates and type and bound to the adapter in initView.
     */
    private KaoHeAreaHolder heAreaHolder;
    private String startDate;
    private String endDate;
    /**
     * Passed to XHttpUtils.get by getLvAll and getAppUserLv. It is set false by onRefresh and set
     * true again by area changes and events; the POST loaders do not use it.
     */
    private boolean isShow = true;//是否显示进度条
    /**
     * While true, the next tap on bt_sx reverses the rows into the alternate order. It flips on
     * every tap, even when there are no rows.
     */
    private boolean isPaiXu = true;//是否顺序排序
    /**
     * True only while the sort button has reversed a non-empty list; onRefresh checks it so a pull
     * does not reload and reset the order the user chose.
     */
    private boolean isPaiXuSx = false;
    /**
     * Starts empty and is sent as-is, so requests carry an empty xzqhdm until initView, the area
     * picker or a KaoHeUrineEntity event sets it.
     */
    private String xzqhdm = "";
    /**
     * Nothing in this class changes page, so getTotalAll always requests page 1.
     */
    private int page = 1;
    private String type;
    /**
     * Rows from the last non-empty list response. Only a non-empty response replaces them, and the
     * sort button reverses them in place.
     */
    private List<KaoHeUrineEntity> kaoHeUrineEntityList;

    @Override
    public ActivityKaoHeAreaBinding getViewBinding() {
        return ActivityKaoHeAreaBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        //列表
        binding.recycler.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // The date strings get " 00:00:00" and " 23:59:59" appended in every request, so the range
        // covers whole days.
        startDate = getIntent().getStringExtra("kssj");
        endDate = getIntent().getStringExtra("jssj");
        type = getIntent().getStringExtra("type");
        String xzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
        // The user's code is used only when it is non-empty and starts with "43"; otherwise xzqhdm
        // stays "".
        if (!TextUtils.isEmpty(xzqhdm) && xzqhdm.startsWith("43")) {
            this.xzqhdm = UserInfoUtils.getUserInfo().getYhXzqhdm();
        }

        // The holder gets the same dates and type read above; they do not change later on this
        // screen.
        heAreaHolder = new KaoHeAreaHolder(startDate,endDate,type);
        binding.recycler.getAdapter().bindHolder(heAreaHolder);
        binding.recycler.setOnPullLoadMoreListener(this);
        //区域
        binding.tvArea.setText(UserInfoUtils.getUserInfo().getXzqhmc());

        // Needed for the onEvent handlers to run; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListener() {
        binding.btTitle.setOnClickListener(this);
        binding.btArea.setOnClickListener(this);
        binding.btSx.setOnClickListener(this);
    }

    @Override
    public void getData() {
        // Each branch sets the title and starts one list request and one summary request. For
        // example, "nj" calls getLvAll with "/rule/web/rwzq/listKhlByXzqh/nj", then choiceAreaAll
        // calls getAppUserLv with "/rule/web/rwzq/getKhlByXzqh/nj". An empty or unknown type loads
        // nothing.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("app")){
                setTitle("APP使用率");
                getLvAll("/personinfo/xdry/kh/listAppRateDown","");
                choiceAreaAll();
            }else if (type.equals("nj")){
                setTitle("尿检率");
                getLvAll("/rule/web/rwzq/listKhlByXzqh/nj","");
                choiceAreaAll();
            }else if (type.equals("fj")){
                setTitle("发检率");
                getLvAll("/rule/web/rwzq/listKhlByXzqh/mj","");
                choiceAreaAll();
            }else if (type.equals("jf")){
                setTitle("家访率");
                getLvAll("/rule/app/kh/jf","");
                choiceAreaAll();
            }else if (type.equals("th")){
                setTitle("谈话率");
                getLvAll("/rule/app/kh/th","");
                choiceAreaAll();
            }else if(type.equals("xxwzd")){
                setTitle("信息完整度");
                getLvAll("/personinfo/app/xxwzd/xxwzdList","");
                choiceAreaAll();
            }else if (type.equals("zxl")){
                setTitle("执行率");
                getLvAll("/personinfo/app/kh/zx","");
                choiceAreaAll();
            }else if (type.equals("zqpc")){
                setTitle("周期排查完成率");
                getLvAll("/sdpc/rwxf/getKhlByXzqh/zqrw","");
                choiceAreaAll();
            }else if (type.equals("zqpcls")){
                setTitle("临时排查完成率");
                getLvAll("/sdpc/rwxf/getKhlByXzqh/lsrw","");
                choiceAreaAll();
            }else if (type.equals("sign")){
                setTitle("签到率");
                getLvAll("/rule/web/rwzq/listKhlByXzqh/qd","");
                choiceAreaAll();
            }else if (type.equals("pinggu")){
                setTitle("评估率");
                getLvAll("/rule/web/rwzq/listKhlByXzqh/pg","");
                choiceAreaAll();
            }else if (type.equals("xuanjiao")){
                setTitle("禁毒宣教任务完成率");
                // For xuanjiao, mubiao and guanai, both requests are POSTs and the area button is
                // disabled with its arrow hidden. The area can then only change through a
                // KaoHeUrineEntity event.
                careAndMuBiaoTopData("/propaganda/app/xjkh/rwwclApp");   //顶
                getTotalAll("/propaganda/app/xjkh/xjrwqkApp");
                binding.btArea.setEnabled(false);
                binding.ivArea.setVisibility(View.GONE);
            }else if (type.equals("mubiao")){
                setTitle("目标任务完成率");
                careAndMuBiaoTopData("/organize/mb/kh/app/getMbRwRate");   //顶
                getTotalAll("/organize/mb/kh/app/listMbRwForApp");
                binding.btArea.setEnabled(false);
                binding.ivArea.setVisibility(View.GONE);
            }else if (type.equals("guanai")){
                setTitle("平安关爱协同完成率");
                careAndMuBiaoTopData("/care/kh/app/getGaXtRate");   //顶
                getTotalAll("/care/kh/app/listGaXtForApp");
                binding.btArea.setEnabled(false);
                binding.ivArea.setVisibility(View.GONE);
            }else if(type.equals("xjkh_zq")){
                setTitle("周期任务完成率");
                // xjkh_zq and xjkh_ls share one endpoint and differ only in the rwlx value "zqrw"
                // or "lsrw"; choiceAreaAll does the same.
                getLvAll("/propaganda/app/rwzx/listZqlsXjRwRateApp","zqrw");
                choiceAreaAll();
            }else if(type.equals("xjkh_ls")){
                setTitle("临时任务完成率");
                getLvAll("/propaganda/app/rwzx/listZqlsXjRwRateApp","lsrw");
                choiceAreaAll();
            }else if(type.equals("jdsxhb")){
                setTitle("季度思想汇报率");
                getLvAll("/rule/app/kh/jdsxhblb","");
                choiceAreaAll();
            }else if(type.equals("jdxj")){
                setTitle("季度小结率");
                getLvAll("/rule/app/kh/jdxjlb","");
                choiceAreaAll();
            }else if(type.equals("tsl")){
                setTitle("脱失率");
                getLvAll("/personinfo/xdry/kh/listAppTs","");
                // tsl and fxl also relabel the rate and count headers in both header rows.
                binding.rateTitle.setText("脱失率");
                binding.tabRateTitle.setText("脱失率");
                binding.numTitle.setText("人数");
                binding.tabNumTitle.setText("人数");
                choiceAreaAll();
            }else if(type.equals("fxl")){
                setTitle("复吸率");
                getLvAll("/personinfo/xdry/kh/listAppFx","");
                binding.rateTitle.setText("复吸率");
                binding.tabRateTitle.setText("复吸率");
                binding.numTitle.setText("人数");
                binding.tabNumTitle.setText("人数");
                choiceAreaAll();
            }
        }
    }

    @Override
    public boolean onLoadMore() {
        // Returning false keeps the list to a single load.
        return false;
    }

    @Override
    public void onRefresh() {
        // A pull reloads with isShow false; it stays false until an event or area change sets it
        // back.
        isShow = false;
            // While the rows are reversed, reloading would reset the order, so the pull only ends
            // the spinner.
            if (!isPaiXuSx) {
                getData();
            }else {
                binding.recycler.setPullLoadMoreCompleted();
            }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_title) {
            finish();
        } else if (v.getId() == R.id.bt_area) {
            LoginEntity login = UserInfoUtils.getUserInfo();
            // A missing login, an empty xzqhdj or an xzqhdj of "5" shows a toast and opens no
            // picker.
            if (login == null || TextUtils.isEmpty(login.getXzqhdj()) || login.getXzqhdj().equals("5")) {
                XToastUtil.showToast(this, "您只能查看当前辖区内容");
                return;
            }
            // The picker starts from the user's own code. The callback goes through
            // applyAreaChoice, which stores the choice and reloads.
            AreaPickerViewDialog areaPickerViewDialog = new AreaPickerViewDialog(this, UserInfoUtils.getUserInfo().getYhXzqhdm(), "1");
            areaPickerViewDialog.show();
            areaPickerViewDialog.setAreaPickerViewCallback((names, codes) -> applyAreaChoice(names, codes));
        } else if(v.getId() == R.id.bt_sx){
            // First tap (isPaiXu true): the icon becomes ic_kglx, the rows reverse and isPaiXuSx
            // becomes true, then isPaiXu turns false. Second tap: the icon returns to ic_kgls, the
            // rows reverse back and isPaiXuSx clears.
            if (isPaiXu){
                binding.ivSx.setImageResource(R.mipmap.ic_kglx);
                if (kaoHeUrineEntityList!=null && kaoHeUrineEntityList.size() >0){
                    // The cached list is reversed in place and the same list is handed back to the
                    // adapter at position 0.
                    Collections.reverse(kaoHeUrineEntityList);
                    binding.recycler.getAdapter().setData(0,kaoHeUrineEntityList);
                    isPaiXuSx = true;
                }
            }else {
                isPaiXuSx = false;
                binding.ivSx.setImageResource(R.mipmap.ic_kgls);
                if (kaoHeUrineEntityList!=null && kaoHeUrineEntityList.size() >0) {
                    Collections.reverse(kaoHeUrineEntityList);
                    binding.recycler.getAdapter().setData(0, kaoHeUrineEntityList);
                }
            }
            // Flipped even when there were no rows to reverse, so the icon and flag can change
            // with an empty list.
            isPaiXu = !isPaiXu;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in initView, so no event reaches a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. A posted KaoHeUrineEntity switches the screen to its xzqhdm and
     * name, scrolls to the top and reloads with progress shown, the same effect as picking an
     * area.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(KaoHeUrineEntity kaoHeUrineEntity){
        if (kaoHeUrineEntity != null){
            xzqhdm = kaoHeUrineEntity.getXzqhdm();
            binding.tvArea.setText(kaoHeUrineEntity.getXzqhmc());
            isShow = true;
            binding.recycler.getRecyclerView().scrollToPosition(0);
            getData();
        }
    }

    /**
     * This and the handlers below only use the payload for a null check; each reloads the current
     * area with progress shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlaceTaskListEntity placeTaskListEntity){
        if (placeTaskListEntity != null){
            isShow = true;
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TalkListEntity talkListEntity){
        if (talkListEntity != null){
            isShow = true;
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UrineListEntity urineListEntity){
        if (urineListEntity != null){
            isShow = true;
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PeoTypeListEntity peoTypeListEntity){
        if (peoTypeListEntity != null){
            isShow = true;
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SignListEntity entity){
        if (entity != null){
            isShow = true;
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PingGuListEntity entity){
        if (entity != null){
            isShow = true;
            getData();
        }
    }

    //设置标题
    private void setTitle(String title) {
        binding.tvTitle.setText(title);
    }

    //得到各区域列表数据
    private void getLvAll(String api,String rwlxString) {
        //地址
        StringBuilder url = new StringBuilder();
        url.append(ApiHostUtils.getHostUrl()).append(api);
        //map
        StringBuilder map = new StringBuilder("startDate=");
        StringHelper.appendEncoded(map, this.startDate, " 00:00:00", "utf-8", "&endDate=");
        StringHelper.appendWithSuffix(map, this.endDate, " 23:59:59", "&xzqhdm=");
        // rylx is always 1; the rwlx part comes from StrUtils.getDev1 with rwlxString, which is ""
        // for most types and "zqrw" or "lsrw" for the xjkh types.
        map.append(this.xzqhdm).append(StrUtils.getDev1(rwlxString, "&rwlx=" + rwlxString)).append("&rylx=1");
        //query
        String query = CommonHelper.encryptQuery("params_token", map.toString());
        //参数
        RequestParams requestParams = new RequestParams(url.toString() + "?query=" + query);
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(this, ""), isShow, false, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String json) {
                XResultData<List<KaoHeUrineEntity>> resultData = new Gson().fromJson(json, new TypeToken<XResultData<List<KaoHeUrineEntity>>>() {}.getType());
                if (resultData.getStatus() == 0 && resultData.getData() != null) {
                    if (resultData.getData().size() > 0) {
                        kaoHeUrineEntityList = resultData.getData();
                        // Server order is reversed before display. The sort flags and icon reset
                        // to their defaults so they match the fresh rows.
                        Collections.reverse(kaoHeUrineEntityList);
                        isPaiXu = true;
                        isPaiXuSx = false;
                        binding.ivSx.setImageResource(R.mipmap.ic_kgls);
                        binding.recycler.getAdapter().setData(0,kaoHeUrineEntityList);
                        binding.ivNoData.setVisibility(View.GONE);
                    }else {
                        // A non-zero status or an empty list clears the adapter and shows the
                        // no-data image.
                        AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(),0);
                        binding.ivNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(),0);
                    binding.ivNoData.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onFailed(int code, String failedJson) {}
            @Override
            public void onFinished() {
                // Ends the pull-to-refresh spinner whether the request succeeded or failed.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }

    //得到本单位数据，顶部数据
    private void careAndMuBiaoTopData(String api) {
        RequestParams requestParams = new RequestParams(StringHelper.buildUrl(new StringBuilder(), api));//URL
        HashMap<String, Object> map = CommonHelper.addHeadersAndNewMap(requestParams, "Content-Type", "text/plain", "Origin-Content-Type", "application/json");
        map.put("startDate", this.startDate + " 00:00:00");
        map.put("endDate", this.endDate + " 23:59:59");
        //加入区划代码并加密后生成请求体
        XHttpUtils.postJson(this, requestParams, CommonHelper.createJsonBody(map, CommonHelper.putAndEncrypt(map, "xzqhdm", this.xzqhdm, "params_token")), DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String json) {
                XResultData<KaoHeUrineEntity> resultData = new Gson().fromJson(json, new TypeToken<XResultData<KaoHeUrineEntity>>() {}.getType());
                if (resultData.getStatus() == 0 && resultData.getData() != null) {
                    //完成率
                    binding.tvWcl.setText(StrUtils.getDev(resultData.getData().getKhlStr(), "暂无"));
                    //fz/fm
                    if (TextUtils.isEmpty(resultData.getData().getFz()) || TextUtils.isEmpty(resultData.getData().getFm())) {
                        binding.tvSl.setText("暂无");
                    } else {
                        binding.tvSl.setText(resultData.getData().getFz() + "/" + resultData.getData().getFm());
                    }
                } else {
                    binding.tvWcl.setText("暂无");
                    binding.tvSl.setText("暂无");
                }
            }
            @Override
            public void onFailed(int code, String failedJson) {

            }
            // Nothing here ends the pull spinner; for these types getTotalAll does that.
            @Override
            public void onFinished() {

            }
        });
    }

    //得到本单位数据
    private void getAppUserLv(String api,String rwlxString) {
        StringBuilder map = new StringBuilder("startDate=");
        StringHelper.appendEncoded(map, this.startDate, " 00:00:00", "utf-8", "&endDate=");
        StringHelper.appendWithSuffix(map, this.endDate, " 23:59:59", "&xzqhdm=");
        map.append(this.xzqhdm).append(StrUtils.getDev1(rwlxString, "&rwlx=" + rwlxString)).append("&rylx=1");

        //query
        String query = CommonHelper.encryptQuery("params_token", map.toString());
        //参数
        RequestParams requestParams = new RequestParams(ApiHostUtils.getHostUrl() + api + "?query=" + query);
        requestParams.addHeader("Content-Type", "application/x-www-form-urlencoded");
        requestParams.addHeader("Origin-Content-Type", "application/json");
        //请求
        XHttpUtils.get(this, requestParams, DialogUtils.showLoadDialog(this, ""), isShow, true, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String json) {
                XResultData<KaoHeUrineEntity> resultData = new Gson().fromJson(json, new TypeToken<XResultData<KaoHeUrineEntity>>() {}.getType());
                if (resultData.getStatus() == 0 && resultData.getData() != null) {
                    //完成率
                    binding.tvWcl.setText(StrUtils.getDev(resultData.getData().getKhlStr(), "暂无"));
                    //fz/fm
                    if (TextUtils.isEmpty(resultData.getData().getFz()) || TextUtils.isEmpty(resultData.getData().getFm())) {
                        binding.tvSl.setText("暂无");
                    } else {
                        binding.tvSl.setText(resultData.getData().getFz() + "/" + resultData.getData().getFm());
                    }
                } else {
                    binding.tvWcl.setText("暂无");
                    binding.tvSl.setText("暂无");
                }
            }

            @Override
            public void onFailed(int code, String failedJson) {

            }

            @Override
            public void onFinished() {
                // getLvAll also ends the spinner, so whichever of the two requests finishes first
                // ends it.
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }


    //得到总体数据
    private void getTotalAll(String api) {
        RequestParams requestParams = new RequestParams(StringHelper.buildUrl(new StringBuilder(), api));//URL
        HashMap<String, Object> map = CommonHelper.addHeadersAndNewMap(requestParams, "Content-Type", "text/plain", "Origin-Content-Type", "application/json");
        map.put("startDate", this.startDate + " 00:00:00");
        map.put("endDate", this.endDate + " 23:59:59");
        map.put("xzqhdm", xzqhdm);
        //加入分页参数并加密后生成请求体
        XHttpUtils.postJson(this, requestParams, CommonHelper.createJsonBody(map, CollectionHelpers.putPageAndEncrypt(page, map, "page", 0, "rows", "params_token")), DialogUtils.showLoadDialog(this, ""), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String json) {
                XResultData<List<KaoHeUrineEntity>> resultData = new Gson().fromJson(json, new TypeToken<XResultData<List<KaoHeUrineEntity>>>() {}.getType());
                if (resultData.getStatus() == 0 && resultData.getData() != null) {
                    if (resultData.getData().size() > 0) {
                        // The response is handled exactly as in getLvAll: rows are reversed, the
                        // sort state is reset, and empty or failed results clear the list.
                        kaoHeUrineEntityList = resultData.getData();
                        Collections.reverse(kaoHeUrineEntityList);
                        isPaiXu = true;
                        isPaiXuSx = false;
                        binding.ivSx.setImageResource(R.mipmap.ic_kgls);
                        binding.recycler.getAdapter().setData(0,kaoHeUrineEntityList);
                        binding.ivNoData.setVisibility(View.GONE);
                    }else {
                        AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(),0);
                        binding.ivNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    AppUiHelpers.setDataEmpty(binding.recycler.getAdapter(),0);
                    binding.ivNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(int code, String failedJson) {

            }

            @Override
            public void onFinished() {
                binding.recycler.setPullLoadMoreCompleted();
            }
        });
    }

    /**
     * Static entry that forwards to the private applyAreaChoice.
     */
    public static void onAreaSelected(KaoHeAreaActivity activity, List<String> names, List<String> codes) {
        activity.applyAreaChoice(names, codes);
    }

    //选择区域后刷新数据
    private void applyAreaChoice(List<String> names, List<String> codes) {
        // getFromEnd is called with the same offset on codes and names, so the stored code and the
        // shown label come from the same level.
        xzqhdm = (String) CollectionHelpers.getFromEnd(codes, 1);
        binding.tvArea.setText((CharSequence) CollectionHelpers.getFromEnd(names, 1));
        isShow = true;
        getData();
    }

    /**
     * Picks the summary endpoint for each type handled by getLvAll in getData, so a new type must
     * be added in both places. For example, "jf" maps to "/rule/app/kh/jf/dq". getData only calls
     * this after checking that type is non-empty.
     */
    private void choiceAreaAll() {
        if (type.equals("app")){
            getAppUserLv("/personinfo/xdry/kh/getAppRateDown","");
        } else if(type.equals("jf")){
            getAppUserLv("/rule/app/kh/jf/dq","");
        } else if(type.equals("th")){
            getAppUserLv("/rule/app/kh/th/dq","");
        } else if(type.equals("nj")){
            getAppUserLv("/rule/web/rwzq/getKhlByXzqh/nj","");
        } else if(type.equals("fj")){
            getAppUserLv("/rule/web/rwzq/getKhlByXzqh/mj","");
        } else if(type.equals("zxl")){
            getAppUserLv("/personinfo/app/kh/zx/dq","");
        } else if(type.equals("xxwzd")){
            getAppUserLv("/personinfo/app/xxwzd/dqjXzqh","");
        } else if(type.equals("zqpc")){
            getAppUserLv("/sdpc/rwxf/getKhlByXzqh/zqrwOne","");
        }else if(type.equals("zqpcls")){
            getAppUserLv("/sdpc/rwxf/getKhlByXzqh/lsrwOne","");
        }else if(type.equals("sign")){
            getAppUserLv("/rule/web/rwzq/getKhlByXzqh/qd","");
        }else if (type.equals("pinggu")){
            getAppUserLv("/rule/web/rwzq/getKhlByXzqh/pg","");
        }else if (type.equals("xjkh_zq")){
            getAppUserLv("/propaganda/app/rwzx/zqlsXjRwRateApp","zqrw");
        }else if(type.equals("xjkh_ls")){
            getAppUserLv("/propaganda/app/rwzx/zqlsXjRwRateApp","lsrw");
        }else if(type.equals("jdsxhb")){
            getAppUserLv("/rule/app/kh/jdsxhbxq","");
        }else if(type.equals("jdxj")){
            getAppUserLv("/rule/app/kh/jdxjxq","");
        }else if(type.equals("tsl")){
            getAppUserLv("/personinfo/xdry/kh/getAppTs","");
        }else if(type.equals("fxl")){
            getAppUserLv("/personinfo/xdry/kh/getAppFx","");
        }
    }
}
